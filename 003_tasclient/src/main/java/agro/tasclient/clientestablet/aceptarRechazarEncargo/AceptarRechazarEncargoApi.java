/*
 * Wraps the two server calls for encargos waiting to be accepted. Each call builds its path from
 * the perito code, sends no content type and no body through its own ApiClient with the access
 * token, and keeps the HTTP status. It then decodes the UTF-8 reply with Gson into an array.
 * Failures reach the caller as the ApiException that invocar declares, before any decoding is
 * tried.
 */
package agro.tasclient.clientestablet.aceptarRechazarEncargo;

import java.nio.charset.StandardCharsets;

import com.google.gson.Gson;

import agro.tasclient.clientestablet.ApiClient;
import agro.tasclient.clientestablet.ApiException;
import agro.tasclient.clientestablet.ApiResponse;

/**
 * Encargos por aceptar: GET /aceptarRechazarEncargo/{codigoPerito} los lista; POST con ?encargo=&aceptar=
 * acepta o rechaza uno y el servidor contesta sus avisos (lista JSON de textos), o 400 con un
 * ApiResponseBadRequest.
 */
public class AceptarRechazarEncargoApi {

	private final ApiClient apiClient = new ApiClient();

	public ApiResponse<EncargoPendiente[]> obtenerEncargosPendientesWithHttpInfo(int codigoPerito, String accessToken)
			throws ApiException {
		ApiResponse<byte[]> respuesta = apiClient.invocar("GET", "/aceptarRechazarEncargo/" + codigoPerito, null, null, accessToken);
		// Gson returns null for an empty body, so an empty reply gives null data rather than an
		// empty array.
		return new ApiResponse<>(respuesta.getStatusCode(),
				new Gson().fromJson(new String(respuesta.getData(), StandardCharsets.UTF_8), EncargoPendiente[].class));
	}

	public ApiResponse<String[]> aceptarRechazarEncargoWithHttpInfo(int codigoPerito, String encargo, boolean aceptar,
			String accessToken) throws ApiException {
		// The encargo code goes into the query string, so it is escaped with ApiClient.codificar.
		// The boolean is appended as the literal text true or false.
		ApiResponse<byte[]> respuesta = apiClient.invocar("POST", "/aceptarRechazarEncargo/" + codigoPerito + "?encargo="
				+ ApiClient.codificar(encargo) + "&aceptar=" + aceptar, null, null, accessToken);
		// The reply holds the server's avisos as plain strings, one array element per aviso.
		return new ApiResponse<>(respuesta.getStatusCode(),
				new Gson().fromJson(new String(respuesta.getData(), StandardCharsets.UTF_8), String[].class));
	}
}
