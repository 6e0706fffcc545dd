/*
 * Describes one insured parcel of a policy: hoja and parcela numbers, name, location, cadastral
 * and SIGPAC identification, owning policy, Linea, cosechaGeneral, one capital and a list of
 * capitals, and flags for another capital, order and complementary pairing. Beyond plain accessors
 * it offers comparar. comparar decides whether two parcels are the same parcel of the same policy
 * using only policy reference, plan, parcela and hoja, and ignores every other field.
 */
package agro.poliza.bean;

import agro.condicionado.Ambito;
import agro.condicionado.Cosecha;
import agro.condicionado.Linea;

import java.util.List;

public class ParcelaCreciente extends ObjetoAsegurado {

    private static final long             serialVersionUID         = 6978561277059773640L;

    private int                           hoja;
    private int                           parcela;
    private String                        nombre                   = "";
    private Ambito                        ubicacion;
    private IdentificacionCatastral       identificacionCatastral;
    private SIGPAC                        identificacionSigpac;

    private IdentificadorPoliza           poliza;
    private Linea                         linea;

    /**
     * The flags default to false and orden to 0. complementario and tieneParejaComplementario are
     * independent booleans, and nothing here keeps them consistent with each other.
     */
    private boolean                        otroCapital               = false;
    private int 					      orden                     = 0;
    private CapitalAsegurado              capitalAsegurado;
    /**
     * The single capitalAsegurado and the capitalesAsegurados list are separate fields; setting
     * one does not change the other.
     */
    private List<CapitalAsegurado>        capitalesAsegurados;

    private Cosecha 					  cosechaGeneral;

    private boolean						  complementario             = false;
    private boolean						  tieneParejaComplementario  = false;


    public ParcelaCreciente() {
        super();
    }

    public void setUbicacion(Ambito ambito) {
        this.ubicacion = ambito;
    }


    public Ambito getUbicacion() {
        return ubicacion;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }


    public String getNombre() {
        // Trims on read. A null name stays null, while the default value is an empty string.
        return nombre != null ? nombre.trim() : null;
    }


    public void setHoja(int hoja) {
        this.hoja = hoja;
    }


    public int getHoja() {
        return hoja;
    }


    public void setParcela(int parcela) {
        this.parcela = parcela;
    }


    public int getParcela() {
        return parcela;
    }


    public void setIdentificacionSigpac(SIGPAC identificacionSigpac) {
        this.identificacionSigpac = identificacionSigpac;
    }


    public SIGPAC getIdentificacionSigpac() {
        return identificacionSigpac;
    }


    public void setIdentificacionCatastral(IdentificacionCatastral identificacionCatastral) {
        this.identificacionCatastral = identificacionCatastral;
    }


    public IdentificacionCatastral getIdentificacionCatastral() {
        return identificacionCatastral;
    }


    public void setPoliza(IdentificadorPoliza poliza) {
        this.poliza = poliza;
    }


    public IdentificadorPoliza getPoliza() {
        return poliza;
    }


    public void setLinea(Linea linea) {
        this.linea = linea;
    }


    public Linea getLinea() {
        return linea;
    }

    public void setCapitalAsegurado(CapitalAsegurado capitalAsegurado) {
        this.capitalAsegurado = capitalAsegurado;
    }


    public CapitalAsegurado getCapitalAsegurado() {
        return capitalAsegurado;
    }

    /**
     * Returns false for null. Otherwise both parcels must have a policy, and this parcel's policy
     * reference must be non-null, because they are dereferenced without checks. Example: same
     * reference and plan, with parcela 3 hoja 1 against parcela 3 hoja 2, gives false because hoja
     * differs; matching all four fields gives true.
     */
    public boolean comparar(ParcelaCreciente parcelaAnterior) {

    	if ( parcelaAnterior == null )
    		return false;

    	// The reference is compared with equals, and plan, parcela and hoja with ==. References
    	// differing only by padding or case therefore count as different.
    	if ( this.getPoliza().getReferencia().equals(parcelaAnterior.getPoliza().getReferencia()) &&
    	 	 this.getPoliza().getPlan() == parcelaAnterior.getPoliza().getPlan() &&
    		 this.getParcela() == parcelaAnterior.getParcela() &&
    		 this.getHoja() == parcelaAnterior.getHoja())
    		return true;

    	return false;
    }


	public boolean isOtroCapital() {
		return otroCapital;
	}


	public void setOtroCapital(boolean otroCapital) {
		this.otroCapital = otroCapital;
	}


	public int getOrden() {
		return orden;
	}


	public void setOrden(int orden) {
		this.orden = orden;
	}

	public List<CapitalAsegurado> getCapitalesAsegurados() {
		return capitalesAsegurados;
	}

	public void setCapitalesAsegurados(List<CapitalAsegurado> capitalesAsegurados) {
		this.capitalesAsegurados = capitalesAsegurados;
	}

	public Cosecha getCosechaGeneral() {
		return cosechaGeneral;
	}

	public void setCosechaGeneral(Cosecha cosechaGeneral) {
		this.cosechaGeneral = cosechaGeneral;
	}

	public boolean isComplementario() {
		return complementario;
	}

	public void setComplementario(boolean complementario) {
		this.complementario = complementario;
	}

	public boolean isTieneParejaComplementario() {
		return tieneParejaComplementario;
	}

	public void setTieneParejaComplementario(boolean tieneParejaComplementario) {
		this.tieneParejaComplementario = tieneParejaComplementario;
	}


}
