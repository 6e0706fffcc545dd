/*
 * Checks the generated HTTP clients against the stub server started on a free port over a
 * temporary folder: login gives a token, a wrong password gives 401, and a download made with the
 * token returns only the parcelas of the perito asked for. A rejected token yields a 401 whose
 * body parses as a ZuulException.
 */
package agro.tasclient.clientestablet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import agro.stubs.servidor.ServidorStub;
import agro.tasclient.clientestablet.identificacion.IdentificacionApi;
import agro.tasclient.clientestablet.parcelasActualizar.ActualizaApi;
import agro.tasclient.clientestablet.parcelasActualizar.Parcelas;

class ClienteServidorTest {

	@TempDir
	File carpeta;

	@Test
	void identificaYLlamaConElToken() throws Exception {
		// Two parcelas for peritos 7 and 8; the stub serves this file for the parcela download.
		Files.writeString(new File(carpeta, "parcelas.json").toPath(),
				"[{\"plan\":2024,\"referencia\":\"A1\",\"hojaCampo\":1,\"estado\":\"C\",\"perito\":7},"
				+ "{\"plan\":2024,\"referencia\":\"B2\",\"hojaCampo\":2,\"estado\":\"C\",\"perito\":8}]");
		HttpServer servidor = ServidorStub.arrancar(0, carpeta);
		try {
			String url = "http://127.0.0.1:" + servidor.getAddress().getPort();
			IdentificacionApi identificacion = new IdentificacionApi();
			identificacion.getApiClient().setBasePath(url);
			// The WithHttpInfo call wraps the response, and getData returns the token that later
			// calls send.
			String token = identificacion.identificarWithHttpInfo("perito1", "clave1").getData();
			assertEquals(401, assertThrows(ApiException.class,
					() -> identificacion.identificarWithHttpInfo("perito1", "otra")).getCode());

			ActualizaApi actualizaApi = new ActualizaApi();
			actualizaApi.getApiClient().setBasePath(url);
			// Asking for perito 7 returns only A1, so the B2 row of perito 8 is filtered out.
			Parcelas parcelas = actualizaApi.descargarActualizacionParcelasWithHttpInfo(7, token).getData();
			assertEquals(1, parcelas.size());
			assertEquals("A1", parcelas.get(0).getReferencia());

			ApiException e = assertThrows(ApiException.class,
					() -> actualizaApi.descargarActualizacionParcelasWithHttpInfo(7, "caducado"));
			assertEquals(401, e.getCode());
			assertNotNull(new Gson().fromJson(e.getResponseBody(), ZuulException.class));
		} finally {
			servidor.stop(0);
		}
	}
}
