/*
 * Fetches the perito's hoja de campo states with one GET through a private ApiClient, which
 * getApiClient exposes to callers. The UTF-8 JSON list is then decoded into Parcelas.
 */
package agro.tasclient.clientestablet.parcelasActualizar;

import java.nio.charset.StandardCharsets;

import com.google.gson.Gson;

import agro.tasclient.clientestablet.ApiClient;
import agro.tasclient.clientestablet.ApiException;
import agro.tasclient.clientestablet.ApiResponse;

/**
 * Estado de las hojas de campo del perito: GET /parcelasActualizar/{codigoPerito}, que contesta una lista JSON.
 */
public class ActualizaApi {

	private final ApiClient apiClient = new ApiClient();

	public ApiClient getApiClient() {
		return apiClient;
	}

	public ApiResponse<Parcelas> descargarActualizacionParcelasWithHttpInfo(int codigoPerito, String accessToken)
			throws ApiException {
		ApiResponse<byte[]> respuesta = apiClient.invocar("GET", "/parcelasActualizar/" + codigoPerito, null, null, accessToken);
		// Parcelas extends ArrayList<Parcela>, so Gson fills it as a list of Parcela objects. An
		// empty body gives null.
		return new ApiResponse<>(respuesta.getStatusCode(),
				new Gson().fromJson(new String(respuesta.getData(), StandardCharsets.UTF_8), Parcelas.class));
	}
}
