package agro.tasclient.clientestablet.descargaCondicionados;

import java.nio.charset.StandardCharsets;

import com.google.gson.Gson;

import agro.tasclient.clientestablet.ApiClient;
import agro.tasclient.clientestablet.ApiException;
import agro.tasclient.clientestablet.ApiResponse;

/**
 * Descarga de condicionados: POST /descargaCondicionados/{codigoPerito}?version= con los condicionados
 * en JSON; el servidor contesta un zip con ResponseDescargaCondicionado.xml y los ficheros de tablas.
 */
public class DescargaCondicionadosApi {

	private final ApiClient apiClient = new ApiClient();

	public ApiClient getApiClient() {
		return apiClient;
	}

	public ApiResponse<byte[]> descargarCondicionadosWithHttpInfo(int codigoPerito, String version,
			ApiRequestDescargaCondicionados body, String accessToken) throws ApiException {
		return apiClient.invocar("POST", "/descargaCondicionados/" + codigoPerito + "?version=" + ApiClient.codificar(version),
				"application/json", new Gson().toJson(body).getBytes(StandardCharsets.UTF_8), accessToken);
	}
}
