package agro.tasclient.clientestablet;

/**
 * Error de una llamada al servidor: el código HTTP y el cuerpo de la respuesta, o el código 0
 * cuando no llegó respuesta (sin conexión).
 */
public class ApiException extends Exception {

	private static final long serialVersionUID = 1L;

	private final int code;
	private final String responseBody;

	public ApiException(int code, String responseBody) {
		super("HTTP " + code + ": " + responseBody);
		this.code = code;
		this.responseBody = responseBody;
	}

	public ApiException(Throwable causa) {
		super(causa);
		this.code = 0;
		this.responseBody = null;
	}

	public int getCode() {
		return code;
	}

	public String getResponseBody() {
		return responseBody;
	}
}
