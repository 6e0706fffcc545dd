package agro.tasclient.clientestablet;

/**
 * Respuesta correcta (2xx) del servidor: el código HTTP y los datos ya convertidos.
 */
public class ApiResponse<T> {

	private final int statusCode;
	private final T data;

	public ApiResponse(int statusCode, T data) {
		this.statusCode = statusCode;
		this.data = data;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public T getData() {
		return data;
	}
}
