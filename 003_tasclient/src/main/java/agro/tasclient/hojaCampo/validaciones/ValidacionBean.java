package agro.tasclient.hojaCampo.validaciones;

/**
 * Una validación de la tabla VALIDACIONES: código, texto, tipo ("E" error, otro aviso) y si su
 * texto pasa a las observaciones de la firma ("S").
 */
public class ValidacionBean {

	private String codigoError;
	private String descriptivoError;
	private String tipoError;
	private String genObservaciones;

	public String getCodigoError() {
		return codigoError;
	}

	public String getDescriptivoError() {
		return descriptivoError;
	}

	public String getTipoError() {
		return tipoError;
	}

	public String getGenObservaciones() {
		return genObservaciones;
	}
}
