package agro.tasclient.clientestablet;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Properties;

/**
 * Cliente HTTP común de las API del servidor. La URL base se lee de servidor.properties (clave url),
 * junto a esta clase en el classpath; la propiedad de sistema tasclient.servidor da otra. Los tiempos se guardan en milisegundos; el de escritura se
 * suma al de lectura, porque la espera de la respuesta incluye el envío del cuerpo.
 */
public class ApiClient {

	private String basePath;
	private int connectTimeout = 60000;
	private int readTimeout = 60000;
	private int writeTimeout = 0;

	public ApiClient() {
		try (InputStream in = ApiClient.class.getResourceAsStream("servidor.properties")) {
			Properties propiedades = new Properties();
			propiedades.load(in);
			basePath = System.getProperty("tasclient.servidor", propiedades.getProperty("url"));
		} catch (IOException e) {
			throw new IllegalStateException("No se puede leer servidor.properties", e);
		}
	}

	public String getBasePath() {
		return basePath;
	}

	public void setBasePath(String basePath) {
		this.basePath = basePath;
	}

	public void setConnectTimeout(int milisegundos) {
		connectTimeout = milisegundos;
	}

	public void setReadTimeout(int milisegundos) {
		readTimeout = milisegundos;
	}

	public void setConnectTimeoutEnSegundos(int segundos) {
		connectTimeout = segundos * 1000;
	}

	public void setReadTimeoutEnSegundos(int segundos) {
		readTimeout = segundos * 1000;
	}

	public void setWriteTimeoutEnSegundos(int segundos) {
		writeTimeout = segundos * 1000;
	}

	/**
	 * Codifica un valor para la parte de consulta de la URL.
	 */
	public static String codificar(String valor) {
		return URLEncoder.encode(valor == null ? "" : valor, StandardCharsets.UTF_8);
	}

	/**
	 * Hace la llamada y devuelve el cuerpo en bytes. Una respuesta que no es 2xx lanza ApiException
	 * con su código y su cuerpo; un fallo de conexión, ApiException con código 0. El token, si lo
	 * hay, va en la cabecera Authorization: Bearer.
	 */
	public ApiResponse<byte[]> invocar(String metodo, String ruta, String tipoContenido, byte[] cuerpo,
			String accessToken) throws ApiException {
		HttpClient cliente = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1)
				.connectTimeout(Duration.ofMillis(connectTimeout)).build();
		HttpRequest.Builder peticion = HttpRequest.newBuilder(URI.create(basePath + ruta))
				.timeout(Duration.ofMillis(readTimeout + writeTimeout))
				.method(metodo, cuerpo == null ? HttpRequest.BodyPublishers.noBody()
						: HttpRequest.BodyPublishers.ofByteArray(cuerpo));
		if (tipoContenido != null) {
			peticion.header("Content-Type", tipoContenido);
		}
		if (accessToken != null) {
			peticion.header("Authorization", "Bearer " + accessToken);
		}
		try {
			HttpResponse<byte[]> respuesta = cliente.send(peticion.build(), HttpResponse.BodyHandlers.ofByteArray());
			if (respuesta.statusCode() / 100 != 2) {
				throw new ApiException(respuesta.statusCode(), new String(respuesta.body(), StandardCharsets.UTF_8));
			}
			return new ApiResponse<>(respuesta.statusCode(), respuesta.body());
		} catch (IOException | InterruptedException e) {
			throw new ApiException(e);
		}
	}
}
