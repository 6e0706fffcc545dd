/*
 * A read-only row holder: private upper-case fields, each exposed by a getter, with no setters, so
 * values arrive only when MyBatis fills the fields by reflection.
 */
package agro.tasclient.entorno.model;

/**
 * Fila del entorno de trabajo: una hoja de campo, o una inspección ISTC (ANIO, INSPECCION).
 */
public class Entorno {

	/**
	 * Every field is a String, so callers must parse PLAN or HOJA_CAMPO before comparing them as
	 * numbers; a column absent from the result leaves its field null.
	 */
	private String PLAN;
	private String REFERENCIA_POLIZA;
	private String NIF_ASEGURADO;
	private String HOJA_CAMPO;
	private String ESTADO_HC;
	private String ANIO;
	private String INSPECCION;
	private String PERITO;
	private String REVISAR_TASADO;

	public String getPLAN() {
		return PLAN;
	}

	public String getREFERENCIA_POLIZA() {
		return REFERENCIA_POLIZA;
	}

	public String getNIF_ASEGURADO() {
		return NIF_ASEGURADO;
	}

	public String getHOJA_CAMPO() {
		return HOJA_CAMPO;
	}

	public String getESTADO_HC() {
		return ESTADO_HC;
	}

	public String getANIO() {
		return ANIO;
	}

	public String getINSPECCION() {
		return INSPECCION;
	}

	public String getPERITO() {
		return PERITO;
	}

	public String getREVISAR_TASADO() {
		return REVISAR_TASADO;
	}
}
