package agro.tasclient.clientestablet.descargaEncargos;

import java.nio.charset.StandardCharsets;

import com.google.gson.Gson;

import agro.tasclient.clientestablet.ApiClient;
import agro.tasclient.clientestablet.ApiException;
import agro.tasclient.clientestablet.ApiResponse;

/**
 * Descarga de los encargos aceptados: POST /descargaEncargos/{codigoPerito}; el servidor contesta el XML
 * Predocumento de cada documento (lista JSON de textos) y los da por descargados.
 */
public class DescargaEncargosApi {

	private final ApiClient apiClient = new ApiClient();

	public ApiResponse<String[]> descargarEncargosWithHttpInfo(int codigoPerito, String accessToken) throws ApiException {
		ApiResponse<byte[]> respuesta = apiClient.invocar("POST", "/descargaEncargos/" + codigoPerito, null, null, accessToken);
		return new ApiResponse<>(respuesta.getStatusCode(),
				new Gson().fromJson(new String(respuesta.getData(), StandardCharsets.UTF_8), String[].class));
	}
}
