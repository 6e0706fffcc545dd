/*
 * Holds the keys that locate one value within a policy module: plan, modulo, conceptoPrincipal,
 * riesgoCubierto, referencia, complementario and alias, plus a grid position given by fila and
 * columna. It is a mutable serializable bean. The no-argument constructor leaves every field at
 * its default. The eight-argument constructor fills every field except the grid position.
 */
package agro.poliza.bean;

import java.io.Serializable;

public class IdentificadorValorModuloPoliza implements Serializable {

    private static final long serialVersionUID = -2440872917687843102L;

    private String referencia;
    private String complementario;
    private int    plan;
    private String modulo;
    private int    conceptoPrincipal;
    private int    riesgoCubierto;
    /**
     * fila and columna are set only through their setters, so both stay 0 after either
     * constructor. Callers that build this object with a constructor must set them afterwards if
     * the position matters.
     */
    private int    fila;
    private int    columna;
    private String alias;


    public IdentificadorValorModuloPoliza() {
        super();
    }


    public IdentificadorValorModuloPoliza(int plan, int linea,
                                          String modulo, int conceptoPrincipal, int riesgoCubierto,
                                          String referencia, String complementario, String alias) {

        // Delegates to the no-argument constructor before assigning, so any initialisation added
        // there also runs here.
        this();

        this.plan = plan;
        this.modulo = modulo;
        this.conceptoPrincipal = conceptoPrincipal;
        this.riesgoCubierto = riesgoCubierto;

        this.referencia = referencia;
        this.complementario = complementario;
        this.alias = alias;
    }


    public void setComplementario(String complementario) {
        this.complementario = complementario;
    }

    public String getComplementario() {
        return complementario;
    }


    public void setModulo(String modulo) {
        this.modulo = modulo;
    }

    public String getModulo() {
        return modulo;
    }


    public void setPlan(int plan) {
        this.plan = plan;
    }

    public int getPlan() {
        return plan;
    }


    public void setReferencia(String referencia) {
        this.referencia = referencia;
    }

    public String getReferencia() {
        return referencia;
    }


    public void setColumna(int columna) {
        this.columna = columna;
    }

    public int getColumna() {
        return columna;
    }


    public void setConceptoPrincipal(int conceptoPrincipal) {
        this.conceptoPrincipal = conceptoPrincipal;
    }

    public int getConceptoPrincipal() {
        return conceptoPrincipal;
    }


    public void setFila(int fila) {
        this.fila = fila;
    }

    public int getFila() {
        return fila;
    }


    public void setRiesgoCubierto(int riesgoCubierto) {
        this.riesgoCubierto = riesgoCubierto;
    }

    public int getRiesgoCubierto() {
        return riesgoCubierto;
    }


    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getAlias() {
        return alias;
    }
}
