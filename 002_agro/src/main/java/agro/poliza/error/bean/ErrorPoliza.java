/*
 * Holds one validation error found on a policy, as a plain serializable bean with a getter and
 * setter for each field and no logic of its own. Its fields place the error on a policy, sheet,
 * plot and capital type, link it to a catalogue entry and business concept, and record its
 * severity, operation timestamp and approval flags. ErrorDao uses a partly filled instance, with
 * only the policy and timestamp set, as the parameter for its error query, and flips vistoBueno on
 * the returned instances.
 */
package agro.poliza.error.bean;

import agro.poliza.bean.IdentificadorPoliza;
import agro.poliza.bean.variable.ConceptoNegocioPoliza;

import java.io.Serializable;

public class ErrorPoliza implements Serializable{

	/** serialVersionUID */
	private static final long serialVersionUID = -2391830454617104836L;
	private long directorio;
	private agro.poliza.bean.IdentificadorPoliza poliza;
	private int hoja;	
	/**
	 * ErrorDao treats 0 here as an error on the policy header and any other value as an error on a
	 * plot, and picks its approval lookup on that basis.
	 */
	private int parcela;
	private int tipoCapital;
	private ErrorCatalogo errorCatalogo;
	private ConceptoNegocioPoliza conceptoPoliza;
	private String gravedadError;
	/**
	 * Kept as text, not a date type; ErrorDao fills it with the latest operation date it finds for
	 * the policy, which can be null when no audit row matches.
	 */
	private String fechaTimestampOperacion;
	/**
	 * Stays false unless ErrorDao finds an existing approval record for this error.
	 */
	private boolean vistoBueno = false;
	private boolean admiteVistoBueno = false;
	
	
	public ConceptoNegocioPoliza getConceptoPoliza() {
		return conceptoPoliza;
	}
	public void setConceptoPoliza(ConceptoNegocioPoliza conceptoPoliza) {
		this.conceptoPoliza = conceptoPoliza;
	}
	public long getDirectorio() {
		return directorio;
	}
	public void setDirectorio(long directorio) {
		this.directorio = directorio;
	}
	public ErrorCatalogo getErrorCatalogo() {
		return errorCatalogo;
	}
	public void setErrorCatalogo(ErrorCatalogo errorCatalogo) {
		this.errorCatalogo = errorCatalogo;
	}
	public String getFechaTimestampOperacion() {
		return fechaTimestampOperacion;
	}
	public void setFechaTimestampOperacion(String fechaTimestamp) {
		this.fechaTimestampOperacion = fechaTimestamp;
	}
	public String getGravedadError() {
		return gravedadError;
	}
	public void setGravedadError(String gravedadError) {
		this.gravedadError = gravedadError;
	}
	public int getHoja() {
		return hoja;
	}
	public void setHoja(int hoja) {
		this.hoja = hoja;
	}
	public int getParcela() {
		return parcela;
	}
	public void setParcela(int parcela) {
		this.parcela = parcela;
	}
	public IdentificadorPoliza getPoliza() {
		return poliza;
	}
	public void setPoliza(IdentificadorPoliza poliza) {
		this.poliza = poliza;
	}
	public int getTipoCapital() {
		return tipoCapital;
	}
	public void setTipoCapital(int tipoCapital) {
		this.tipoCapital = tipoCapital;
	}
	public boolean isVistoBueno() {
		return vistoBueno;
	}
	public void setVistoBueno(boolean vistoBueno) {
		this.vistoBueno = vistoBueno;
	}
	public boolean isAdmiteVistoBueno() {
		return admiteVistoBueno;
	}
	public void setAdmiteVistoBueno(boolean admiteVistoBueno) {
		this.admiteVistoBueno = admiteVistoBueno;
	}
	

}
