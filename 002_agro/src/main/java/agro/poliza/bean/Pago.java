/*
 * Carries a policy payment: amount, bank, payment form, the fechaTransferencia and fechaEmpate
 * dates, empate series, order and mark, directory, fraccionamiento, cuenta and domiciliado. Dates
 * are kept both as Date and as text. The text getters derive their value from the Date through
 * FechasJSF and cache it behind a formatted flag. Other getters recompute their derived field on
 * every call and overwrite whatever their setters stored.
 */
package agro.poliza.bean;

import agro.poliza.util.FechasJSF;
import agro.util.Formatos;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Pago implements Serializable {

    private static final long serialVersionUID = 6504165693225029178L;

    private double               importe;
    private String               codigoBanco;
    private String               formaPago = "";
    private String               fechaTransferencia;
    private Date                 fechaTransferenciaaaammdd;

    private Date                 fechaTransferenciaDate;
    private boolean				 fechaTransferenciaFormateada = false;

    private String               fechaEmpate =  "";
    private Date                 fechaEmpateDate;
    private boolean				 fechaEmpateFormateada = false;

    private String               serieEmpate;
    private String               ordenEmpate;
    private String               directorio;
    private String               directorioRedux;
    private String               marcaEmpate;

    private Fraccionamiento      fraccionamiento;
    private Cuenta               cuenta;
    private String      		 domiciliado;


  private IdentificadorPoliza    poliza;

    public Pago() {
        super();
    }


    public void setCodigoBanco(String codigoBanco) {
        this.codigoBanco = codigoBanco;
    }

    public String getCodigoBanco() {
        return codigoBanco;
    }


    public void setFormaPago(String formaPago) {
        this.formaPago = formaPago;
    }

    public String getFormaPago() {
      // Returns the form trimmed. A null passed to the setter comes back as null, not as an empty
      // string.
      return formaPago != null ? formaPago.trim() : null;
    }


    public void setImporte(double importe) {
        this.importe = importe;
    }

    public double getImporte() {
        return importe;
    }


    public void setFechaEmpate(String fechaEmpate) {
        this.fechaEmpate = fechaEmpate;
    }


    public String getFechaEmpate() {

    	try {

        	// On the first call the text is rebuilt from fechaEmpateDate and the flag is set. A
        	// string passed to setFechaEmpate is therefore replaced, unless
        	// setFechaEmpateFormateada(true) was called first. The flag is set before formatting,
        	// so a failure leaves it true and keeps the empty string cached.
        	if ( !this.fechaEmpateFormateada ) {
        		this.fechaEmpateFormateada = true;
        		this.fechaEmpate = FechasJSF.FechaIsoAString(this.fechaEmpateDate);
        	}
    	} catch (Exception e) {
    		this.fechaEmpate = "";
    	}

        return this.fechaEmpate;
    }


    public void setFechaTransferencia(String fechaTransferencia) {
        this.fechaTransferencia = fechaTransferencia;
    }


    public String getFechaTransferencia() {
    	try {

        	// Unlike fechaEmpate, this text is also rebuilt whenever it is null or blank, even
        	// after earlier formatting. An empty result is thus retried from
        	// fechaTransferenciaDate on each call.
        	if ( !this.fechaTransferenciaFormateada || fechaTransferencia == null || fechaTransferencia.trim().equalsIgnoreCase(""))  {
        		this.fechaTransferenciaFormateada = true;
        		this.fechaTransferencia = FechasJSF.FechaIsoAString(this.fechaTransferenciaDate);
        	}
    	} catch (Exception e) {
    		this.fechaTransferencia = "";
    	}

        return this.fechaTransferencia.trim();
    }


    public void setOrdenEmpate(String ordenEmpate) {
        this.ordenEmpate = ordenEmpate;
    }

    public String getOrdenEmpate() {
        return ordenEmpate;
    }


    public void setSerieEmpate(String serieEmpate) {
        this.serieEmpate = serieEmpate;
    }

    public String getSerieEmpate() {
        return serieEmpate;
    }

    public void setDirectorio(String directorio) {
        this.directorio = directorio;
    }

    public String getDirectorio() {
        return directorio;
    }


	public boolean isFechaEmpateFormateada() {
		return fechaEmpateFormateada;
	}


	public void setFechaEmpateFormateada(boolean fechaEmpateFormateada) {
		this.fechaEmpateFormateada = fechaEmpateFormateada;
	}


	public boolean isFechaTransferenciaFormateada() {
		return fechaTransferenciaFormateada;
	}


	public void setFechaTransferenciaFormateada(boolean fechaTransferenciaFormateada) {
		this.fechaTransferenciaFormateada = fechaTransferenciaFormateada;
	}


	public String getMarcaEmpate() {
		return marcaEmpate;
	}


	public void setMarcaEmpate(String marcaEmpate) {
		this.marcaEmpate = marcaEmpate;
	}


	public Date getFechaTransferenciaDate() {
		return fechaTransferenciaDate;
	}


	public void setFechaTransferenciaDate(Date fechaTransferenciaDate) {
		this.fechaTransferenciaDate = fechaTransferenciaDate;
	}


	public Date getFechaEmpateDate() {
		return fechaEmpateDate;
	}


	public void setFechaEmpateDate(Date fechaEmpateDate) {
		this.fechaEmpateDate = fechaEmpateDate;
	}

  public IdentificadorPoliza getPoliza() {
    return poliza;
  }


  public void setPoliza(IdentificadorPoliza poliza) {
    this.poliza = poliza;
  }


  /**
   * Recomputed on every call from the fechaTransferencia field rather than its getter, so it reads
   * the raw stored text. The value returned by Formatos.fecha_aaaammdd must parse with pattern
   * yyyy-MM-dd. Any failure yields the date parsed from 00010101 with pattern yyyyMMdd. Any value
   * given to the setter is overwritten here.
   */
  public Date getFechaTransferenciaaaammdd() {

    try {
      String valor = Formatos.fecha_aaaammdd(fechaTransferencia);
      fechaTransferenciaaaammdd = new SimpleDateFormat("yyyy-MM-dd").parse(valor);
    }
    catch (Exception e) {
      try {
        fechaTransferenciaaaammdd = new SimpleDateFormat("yyyyMMdd").parse("00010101");
      }
      catch (ParseException ex) {
        fechaTransferenciaaaammdd = null;
      }
    }

    return fechaTransferenciaaaammdd;
  }

  public void setFechaTransferenciaaaammdd(Date fechaTransferenciaaaammdd) {
    this.fechaTransferenciaaaammdd = fechaTransferenciaaaammdd;
  }

  public String getDirectorioRedux() {
    // Keeps all but the first character only when the trimmed directory is exactly eight
    // characters long; for example " 12345678 " gives "2345678". Any other length, or a null,
    // gives "0". The result replaces whatever setDirectorioRedux stored.
    if ( this.directorio != null &&  this.directorio.trim().length() == 8)
      this.directorioRedux = this.directorio.trim().substring(1 , 8);
    else
      this.directorioRedux = "0";

    return directorioRedux;
  }

  public void setDirectorioRedux(String directorioRedux) {
    this.directorioRedux = directorioRedux;
  }

  public Fraccionamiento getFraccionamiento()
  {
    return this.fraccionamiento;
  }

  public void setFraccionamiento(Fraccionamiento fraccionamiento)
  {
    this.fraccionamiento = fraccionamiento;
  }

  public Cuenta getCuenta() {
    return cuenta;
  }

  public void setCuenta(Cuenta cuenta) {
    this.cuenta = cuenta;
  }

  public String getDomiciliado() {
    return domiciliado;
  }

  public void setDomiciliado(String domiciliado) {
    this.domiciliado = domiciliado;
  }

}
