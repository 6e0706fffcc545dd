/*
 * Read-only record of a field sheet in the trash: four string fields, each exposed by a getter
 * named exactly like its upper-case field.
 */
package agro.tasclient.papelera.model;

/**
 * Hoja de campo en la papelera.
 */
public class Papelera {

	private String PLAN;
	private String REFERENCIA_POLIZA;
	private String NIF_ASEGURADO;
	private String HOJA_CAMPO;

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
}
