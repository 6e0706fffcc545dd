/*
 * Represents an intermediary attached to a policy: its codes, personal data, type, remuneration
 * flag and amount. The constructor makes personal data, type and flag non-null from the start. The
 * flag getter keeps that flag non-null even after the setter stores a null.
 */
package agro.poliza.bean;

import agro.condicionado.TipoMediador;

import java.io.Serializable;

public class Mediador implements Serializable {

    private static final long serialVersionUID = -2312676473064366204L;

    private int                  codigo;
    private DatosPersonales      datosPersonales;
    /**
     * Defaults to an empty string here, and the constructor assigns the empty string again.
     */
    private String               recibeRetribucionAgroseguro = "";
    private double               importeRetribucion;
    private TipoMediador         tipoMediador;
    private int                  codigoInterno;
    private IdentificadorPoliza  identificadorPoliza;


    /**
     * Sets non-null defaults so that code reading nested properties of a new instance does not
     * meet null. tipoMediador gets a TipoMediador built from two empty strings, and
     * datosPersonales gets a fresh DatosPersonales.
     */
    public Mediador() {
      this.recibeRetribucionAgroseguro = "";
      this.importeRetribucion = 0.0;
      setTipoMediador(new TipoMediador("",""));
      setDatosPersonales(new DatosPersonales());
    }

    public void setCodigo(int codigo) {
        this.codigo = codigo;
    }

    public int getCodigo() {
        return codigo;
    }

    public void setDatosPersonales(DatosPersonales datosPersonales) {
        this.datosPersonales = datosPersonales;
    }

    public DatosPersonales getDatosPersonales() {
        return datosPersonales;
    }


  public void setImporteRetribucion(double importeRetribucion) {
    this.importeRetribucion = importeRetribucion;
  }


    public double getImporteRetribucion() {
        return importeRetribucion;
    }


  public String getRecibeRetribucionAgroseguro() {
    // A null left by the setter is replaced by an empty string and stored back, so the field
    // itself holds the empty value from then on.
    if ( this.recibeRetribucionAgroseguro == null )
      this.recibeRetribucionAgroseguro = "";
    return recibeRetribucionAgroseguro;
  }


  public void setRecibeRetribucionAgroseguro(String recibeRetribucionAgroseguro) {
    this.recibeRetribucionAgroseguro = recibeRetribucionAgroseguro;
  }

  public void setTipoMediador(TipoMediador tipoMediador) {
    this.tipoMediador = tipoMediador;
  }

  public TipoMediador getTipoMediador() {
    return tipoMediador;
  }


  public IdentificadorPoliza getIdentificadorPoliza() {
    return identificadorPoliza;
  }

  public void setIdentificadorPoliza(IdentificadorPoliza identificadorPoliza) {
    this.identificadorPoliza = identificadorPoliza;
  }

  public int getCodigoInterno() {
    return codigoInterno;
  }

  public void setCodigoInterno(int codigoInterno) {
    this.codigoInterno = codigoInterno;
  }

}
