package agro.tasclient.clientestablet.envios;

import java.nio.charset.StandardCharsets;

import com.google.gson.Gson;

import agro.tasclient.clientestablet.ApiClient;
import agro.tasclient.clientestablet.ApiException;
import agro.tasclient.clientestablet.ApiResponse;

/**
 * Envío de documentos: POST /envios/{codigoPerito}?version=&idEnvio= con el zip como cuerpo. Los datos
 * de la respuesta son el JSON leído por Gson sin tipo (un LinkedTreeMap).
 */
public class ProcesarDocumentosApi {

	private final ApiClient apiClient = new ApiClient();

	public ApiClient getApiClient() {
		return apiClient;
	}

	public ApiResponse<Object> procesarEnvioWithHttpInfo(int codigoPerito, String version, byte[] zip, String idEnvio,
			String accessToken) throws ApiException {
		ApiResponse<byte[]> respuesta = apiClient.invocar("POST", "/envios/" + codigoPerito + "?version="
				+ ApiClient.codificar(version) + "&idEnvio=" + ApiClient.codificar(idEnvio), "application/zip", zip, accessToken);
		return new ApiResponse<>(respuesta.getStatusCode(),
				new Gson().fromJson(new String(respuesta.getData(), StandardCharsets.UTF_8), Object.class));
	}
}
