package agro.pool;

/**
 * Un pool no puede dar una conexión con el sistema.
 */
public class AgroPoolException extends Exception {

	private static final long serialVersionUID = 1L;

	public AgroPoolException(String mensaje) {
		super(mensaje);
	}
}
