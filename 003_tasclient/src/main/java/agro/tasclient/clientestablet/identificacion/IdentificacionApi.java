package agro.tasclient.clientestablet.identificacion;

import java.nio.charset.StandardCharsets;

import com.google.gson.JsonObject;

import agro.tasclient.clientestablet.ApiClient;
import agro.tasclient.clientestablet.ApiException;
import agro.tasclient.clientestablet.ApiResponse;

/**
 * Identificación: POST /identificacion con {usuario, password} en JSON; el servidor contesta el token de
 * acceso como texto, o 401 si el usuario o la contraseña no son válidos.
 */
public class IdentificacionApi {

	private final ApiClient apiClient = new ApiClient();

	public ApiClient getApiClient() {
		return apiClient;
	}

	public ApiResponse<String> identificarWithHttpInfo(String usuario, String password) throws ApiException {
		JsonObject credenciales = new JsonObject();
		credenciales.addProperty("usuario", usuario);
		credenciales.addProperty("password", password);
		ApiResponse<byte[]> respuesta = apiClient.invocar("POST", "/identificacion", "application/json",
				credenciales.toString().getBytes(StandardCharsets.UTF_8), null);
		return new ApiResponse<>(respuesta.getStatusCode(), new String(respuesta.getData(), StandardCharsets.UTF_8));
	}
}
