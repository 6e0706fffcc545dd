package agro.tasclient.clientestablet.parcelasActualizar;

/**
 * Elemento de la lista JSON de errores con la que el servidor contesta un fallo.
 */
public class Error {

	private String mensaje;

	public String getMensaje() {
		return mensaje;
	}
}
