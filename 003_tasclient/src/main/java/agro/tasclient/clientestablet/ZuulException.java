package agro.tasclient.clientestablet;

/**
 * Cuerpo JSON con el que el servidor contesta 401 cuando el token no es válido o ha caducado.
 */
public class ZuulException {

	private String mensaje;

	public String getMensaje() {
		return mensaje;
	}
}
