/*
 * Holds one insurance module's data: its identifier and description, variable data concepts,
 * coverage grouping and header concept maps, selected concepts, per-parcel concepts, grid size in
 * rows and columns, and three message texts. Every collection getter returns the stored reference
 * itself. A caller that changes the returned list or map therefore changes it for every other
 * holder of this bean. Only the per-parcel list and the messages have non-null defaults; all other
 * members stay null until they are set.
 */
package agro.poliza.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class Modulo implements Serializable {

    private static final long serialVersionUID = -5323994401874760511L;

    private String                                   descriptivo;
    private IdentificadorModulo                      id;
    private List<ConceptoModulo>                     datosVariables;
    /**
     * LinkedHashMap keeps keys in insertion order, so iterating agrupacionDeCoberturas or cabecera
     * returns concepts in the order they were added.
     */
    private LinkedHashMap<String,ConceptoNegocioModulo>                   agrupacionDeCoberturas;
    private LinkedHashMap<String,ConceptoNegocioModulo>                   cabecera;
    private List<ConceptoNegocioModulo>              conceptosSeleccionadosModulo;
    /**
     * Starts as an empty list rather than null, so a new module can be iterated or appended to at
     * once. Its element type is Object, so readers must cast the elements.
     */
    private ArrayList<Object>							conceptosModuloParcela = new ArrayList<Object>();


    /**
     * Row and column counts are plain fields, not derived from any collection here. Keeping them
     * consistent with the concepts is up to the caller.
     */
    private int                                      filas;
    private int                                      columnas;
    private String									  msg =  "";
    private String									  msgError =  "";
    private String									  msgSelecciones =  "";


    public Modulo() {
        super();
    }

    public Modulo(IdentificadorModulo id) {
        this();
        this.id = id;
    }


    public void setAgrupacionDeCoberturas(LinkedHashMap<String,ConceptoNegocioModulo> agrupacionDeCoberturas) {
        this.agrupacionDeCoberturas = agrupacionDeCoberturas;
    }

    public LinkedHashMap<String,ConceptoNegocioModulo> getAgrupacionDeCoberturas() {
        return agrupacionDeCoberturas;
    }


    public void setDescriptivo(String descriptivo) {
        this.descriptivo = descriptivo;
    }

    public String getDescriptivo() {
        return descriptivo;
    }


    public void setId(IdentificadorModulo id) {
        this.id = id;
    }

    public IdentificadorModulo getId() {
        return id;
    }

    public LinkedHashMap<String,ConceptoNegocioModulo> getCabecera() {
		return cabecera;
	}

	public void setCabecera(LinkedHashMap<String,ConceptoNegocioModulo> cabecera) {
		this.cabecera = cabecera;
	}

	public void setFilas(int filas) {
        this.filas = filas;
    }

    public int getFilas() {
        return filas;
    }

	public ArrayList<Object> getConceptosModuloParcela() {
		return conceptosModuloParcela;
	}

	public void setConceptosModuloParcela(ArrayList<Object> conceptosModuloParcela) {
		this.conceptosModuloParcela = conceptosModuloParcela;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public int getColumnas() {
		return columnas;
	}

	public void setColumnas(int columnas) {
		this.columnas = columnas;
	}


	public String getMsgError() {
		return msgError;
	}

	public void setMsgError(String msgError) {
		this.msgError = msgError;
	}

	public String getMsgSelecciones() {
		return msgSelecciones;
	}

	public void setMsgSelecciones(String msgSelecciones) {
		this.msgSelecciones = msgSelecciones;
	}

	public List<ConceptoNegocioModulo> getConceptosSeleccionadosModulo() {
		return conceptosSeleccionadosModulo;
	}

	public void setConceptosSeleccionadosModulo(List<ConceptoNegocioModulo> conceptosSeleccionadosModulo) {
		this.conceptosSeleccionadosModulo = conceptosSeleccionadosModulo;
	}

	public List<ConceptoModulo> getDatosVariables() {
		return datosVariables;
	}

	public void setDatosVariables(List<ConceptoModulo> datosVariables) {
		this.datosVariables = datosVariables;
	}

}
