// Stand-in del servidor remoto del fabricante (servicios REST de la tablet), que no se puede obtener.
// Atiende en 127.0.0.1 la identificación, los encargos (aceptar, rechazar, descargar y sus contadores), la
// descarga de condicionados, el envío de documentos y el estado de las hojas de campo, trabajando sobre los
// ficheros de su carpeta de datos.
package agro.stubs.servidor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.helpers.DefaultHandler;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * Servidor HTTP de la tablet. Arranca con los ajustes de servidor-stub.properties (puerto, carpeta,
 * usuarios, minutosToken). Toda llamada salvo la identificación exige un token vigente en la cabecera
 * Authorization: Bearer; si no, contesta 401 con un cuerpo ZuulException ({"mensaje": …}).
 */
public class ServidorStub {

	private static final String JSON = "application/json";

	private final File carpeta;
	private final Map<String, String> usuarios = new HashMap<>();
	private final long duracionToken;
	private final Map<String, Long> tokens = new ConcurrentHashMap<>();

	private interface Servicio {
		void atender(HttpExchange intercambio) throws Exception;
	}

	private ServidorStub(Properties ajustes, File carpeta) {
		this.carpeta = carpeta;
		for (String usuario : ajustes.getProperty("usuarios", "").split(",")) {
			String[] partes = usuario.trim().split(":", 2);
			if (partes.length == 2) {
				usuarios.put(partes[0], partes[1]);
			}
		}
		duracionToken = Long.parseLong(ajustes.getProperty("minutosToken", "60")) * 60000;
	}

	public static void main(String[] args) throws IOException {
		Properties ajustes = ajustes();
		HttpServer servidor = arrancar(Integer.parseInt(ajustes.getProperty("puerto")), new File(ajustes.getProperty("carpeta")));
		System.out.println("Servidor stand-in en http://127.0.0.1:" + servidor.getAddress().getPort());
	}

	/**
	 * Arranca el servidor en 127.0.0.1 (puerto 0: uno libre) con los usuarios de los ajustes y la carpeta dada.
	 */
	public static HttpServer arrancar(int puerto, File carpeta) throws IOException {
		ServidorStub stub = new ServidorStub(ajustes(), carpeta);
		HttpServer servidor = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), puerto), 0);
		servidor.createContext("/identificacion", stub.manejador(stub::identificacion, false));
		servidor.createContext("/descargaCondicionados/", stub.manejador(stub::descargaCondicionados, true));
		servidor.createContext("/envios/", stub.manejador(stub::envios, true));
		servidor.createContext("/parcelasActualizar/", stub.manejador(stub::parcelasActualizar, true));
		servidor.createContext("/encargosPendientes/", stub.manejador(stub::encargosPendientes, true));
		servidor.createContext("/aceptarRechazarEncargo/", stub.manejador(stub::aceptarRechazarEncargo, true));
		servidor.createContext("/descargaEncargos/", stub.manejador(stub::descargaEncargos, true));
		servidor.start();
		return servidor;
	}

	private static Properties ajustes() throws IOException {
		Properties ajustes = new Properties();
		try (InputStream in = ServidorStub.class.getResourceAsStream("servidor-stub.properties")) {
			ajustes.load(in);
		}
		return ajustes;
	}

	private HttpHandler manejador(Servicio servicio, boolean conToken) {
		return intercambio -> {
			try {
				if (conToken && !tokenVigente(intercambio)) {
					responder(intercambio, 401, JSON, mensaje("Token no válido o caducado").toString());
				} else {
					servicio.atender(intercambio);
				}
			} catch (Exception e) {
				responder(intercambio, 500, JSON, errores(e.toString()));
			} finally {
				intercambio.close();
			}
		};
	}

	private boolean tokenVigente(HttpExchange intercambio) {
		String cabecera = intercambio.getRequestHeaders().getFirst("Authorization");
		Long caducidad = cabecera != null && cabecera.startsWith("Bearer ") ? tokens.get(cabecera.substring(7)) : null;
		return caducidad != null && caducidad > System.currentTimeMillis();
	}

	/** POST /identificacion {usuario, password}: 200 con un token nuevo, o 401. */
	private void identificacion(HttpExchange intercambio) throws IOException {
		JsonObject credenciales = JsonParser.parseString(leerCuerpo(intercambio)).getAsJsonObject();
		String password = texto(credenciales, "password");
		if (password == null || !password.equals(usuarios.get(texto(credenciales, "usuario")))) {
			responder(intercambio, 401, JSON, mensaje("Usuario o contraseña incorrectos").toString());
			return;
		}
		String token = UUID.randomUUID().toString();
		tokens.put(token, System.currentTimeMillis() + duracionToken);
		responder(intercambio, 200, "text/plain", token);
	}

	/**
	 * POST /descargaCondicionados/{perito}?version= con {condicionados: [{plan, linea, …}]}: zip con
	 * ResponseDescargaCondicionado.xml, que lleva de cada plan/línea pedido que tiene carpeta
	 * condicionados/{plan}_{linea} su fecha (la de la carpeta) y las filas de sus ficheros {TABLA}.txt
	 * (una por línea, valores separados por ';'); 404 si no hay ninguno.
	 */
	private void descargaCondicionados(HttpExchange intercambio) throws IOException {
		StringBuilder xml = new StringBuilder();
		for (JsonElement pedido : JsonParser.parseString(leerCuerpo(intercambio)).getAsJsonObject().getAsJsonArray("condicionados")) {
			int plan = pedido.getAsJsonObject().get("plan").getAsInt();
			int linea = pedido.getAsJsonObject().get("linea").getAsInt();
			File datos = new File(carpeta, "condicionados/" + plan + "_" + linea);
			File[] tablas = datos.listFiles(f -> f.getName().endsWith(".txt"));
			if (tablas == null) {
				continue;
			}
			xml.append("<condicionado><plan>").append(plan).append("</plan><linea>").append(linea).append("</linea><fechaServidor>")
					.append(new Timestamp(datos.lastModified())).append("</fechaServidor>");
			for (File tabla : tablas) {
				xml.append("<tabla><nombre>").append(tabla.getName().replaceFirst("\\.txt$", "")).append("</nombre>");
				for (String fila : Files.readAllLines(tabla.toPath())) {
					if (!fila.isBlank()) {
						xml.append("<fila>").append(fila.replace("&", "&amp;").replace("<", "&lt;")).append("</fila>");
					}
				}
				xml.append("</tabla>");
			}
			xml.append("</condicionado>");
		}
		if (xml.length() == 0) {
			responder(intercambio, 404, JSON, errores("No hay condicionados que descargar"));
			return;
		}
		ByteArrayOutputStream zip = new ByteArrayOutputStream();
		try (ZipOutputStream salida = new ZipOutputStream(zip)) {
			salida.putNextEntry(new ZipEntry("ResponseDescargaCondicionado.xml"));
			salida.write(("<?xml version=\"1.0\" encoding=\"UTF-8\"?><ResponseDescargaCondicionados>" + xml
					+ "</ResponseDescargaCondicionados>").getBytes(StandardCharsets.UTF_8));
			salida.closeEntry();
		}
		responder(intercambio, 200, "application/zip", zip.toByteArray());
	}

	/**
	 * POST /envios/{perito}?version=&idEnvio= con el zip: lo guarda en envios/{idEnvio}.zip y contesta
	 * {avisos: texto, documentos: {lista: [{plan, referencia, hojaCampo, estado}]}}, cada documento de
	 * RequestEnvio.xml con estado "C" (enviada) o "R" (rechazada: falta o no es XML).
	 */
	private void envios(HttpExchange intercambio) throws IOException {
		String idEnvio = parametros(intercambio).get("idEnvio");
		byte[] zip = intercambio.getRequestBody().readAllBytes();
		if (idEnvio == null || idEnvio.isEmpty() || idEnvio.contains("/") || idEnvio.contains("\\") || idEnvio.contains("..")) {
			responder(intercambio, 400, JSON, malaPeticion("idEnvio no válido"));
			return;
		}
		Map<String, byte[]> entradas = new HashMap<>();
		try (ZipInputStream entrada = new ZipInputStream(new ByteArrayInputStream(zip))) {
			for (ZipEntry e; (e = entrada.getNextEntry()) != null;) {
				entradas.put(e.getName(), entrada.readAllBytes());
			}
		}
		Document peticion = leerXml(entradas.get("RequestEnvio.xml"));
		if (peticion == null) {
			responder(intercambio, 400, JSON, malaPeticion("El envío no trae un RequestEnvio.xml válido"));
			return;
		}
		File envios = new File(carpeta, "envios");
		envios.mkdirs();
		Files.write(new File(envios, idEnvio + ".zip").toPath(), zip);

		JsonArray lista = new JsonArray();
		List<String> avisos = new ArrayList<>();
		NodeList documentos = peticion.getElementsByTagNameNS("*", "documentos");
		NodeList nombres = documentos.getLength() == 0 ? null : ((Element) documentos.item(0)).getElementsByTagNameNS("*", "nombre");
		for (int i = 0; nombres != null && i < nombres.getLength(); i++) {
			String nombre = nombres.item(i).getTextContent().trim();
			// PLAN_REFERENCIA_HOJA.xml (tasación) o ANIO_INSPECCION.xml (inspección STC)
			String[] partes = nombre.replaceFirst("\\.xml$", "").split("_");
			boolean valido = leerXml(entradas.get(nombre)) != null;
			JsonObject documento = new JsonObject();
			documento.addProperty("plan", partes[0]);
			documento.addProperty("referencia", partes.length > 1 ? partes[1] : null);
			documento.addProperty("hojaCampo", partes.length > 2 ? partes[2] : null);
			documento.addProperty("estado", valido ? "C" : "R");
			lista.add(documento);
			if (!valido) {
				avisos.add("Documento " + nombre + " rechazado: falta o no es un XML válido");
			}
		}
		JsonObject respuesta = new JsonObject();
		respuesta.addProperty("avisos", String.join("\n", avisos));
		JsonObject documentosRP = new JsonObject();
		documentosRP.add("lista", lista);
		respuesta.add("documentos", documentosRP);
		responder(intercambio, 200, JSON, respuesta.toString());
	}

	/** GET /parcelasActualizar/{perito}: las entradas de parcelas.json de ese perito ([] si no hay fichero). */
	private void parcelasActualizar(HttpExchange intercambio) throws IOException {
		String path = intercambio.getRequestURI().getPath();
		String perito = path.substring(path.lastIndexOf('/') + 1);
		File fichero = new File(carpeta, "parcelas.json");
		JsonArray delPerito = new JsonArray();
		if (fichero.exists()) {
			for (JsonElement parcela : JsonParser.parseString(Files.readString(fichero.toPath())).getAsJsonArray()) {
				if (perito.equals(texto(parcela.getAsJsonObject(), "perito"))) {
					delPerito.add(parcela);
				}
			}
		}
		responder(intercambio, 200, JSON, delPerito.toString());
	}

	/**
	 * GET /encargosPendientes/{perito}: el XML encargosPendientes.xml de la carpeta si lo hay; si no, los
	 * contadores de los encargos del perito por aceptar y aceptados (por descargar).
	 */
	private void encargosPendientes(HttpExchange intercambio) throws IOException {
		File fichero = new File(carpeta, "encargosPendientes.xml");
		if (fichero.exists()) {
			responder(intercambio, 200, "application/xml", Files.readAllBytes(fichero.toPath()));
			return;
		}
		File[] pendientes = subcarpetas(encargos(intercambio, "pendientes"));
		StringBuilder xml = new StringBuilder("<EncargosPendientes><encargosAceptar>").append(pendientes.length).append("</encargosAceptar>");
		contadores(xml, "Aceptar", pendientes);
		contadores(xml, "Descargar", subcarpetas(encargos(intercambio, "aceptados")));
		responder(intercambio, 200, "application/xml", xml.append("</EncargosPendientes>").toString());
	}

	private static void contadores(StringBuilder xml, String sufijo, File[] encargos) throws IOException {
		int documentos = 0;
		BigDecimal superficie = BigDecimal.ZERO;
		for (File encargo : encargos) {
			documentos += documentos(encargo).length;
			superficie = superficie.add(superficie(encargo));
		}
		xml.append("<documentos").append(sufijo).append('>').append(documentos).append("</documentos").append(sufijo)
				.append("><superficie").append(sufijo).append('>').append(superficie).append("</superficie").append(sufijo).append('>');
	}

	/**
	 * GET /aceptarRechazarEncargo/{perito}: los encargos por aceptar, [{encargo, documentos, superficie}];
	 * POST ?encargo=&aceptar=true|false: pasa el encargo a aceptados o a rechazados y contesta sus avisos
	 * (lista de textos), o 400 si no está por aceptar.
	 */
	private void aceptarRechazarEncargo(HttpExchange intercambio) throws IOException {
		File[] pendientes = subcarpetas(encargos(intercambio, "pendientes"));
		if ("GET".equals(intercambio.getRequestMethod())) {
			JsonArray lista = new JsonArray();
			for (File encargo : pendientes) {
				JsonObject datos = new JsonObject();
				datos.addProperty("encargo", encargo.getName());
				datos.addProperty("documentos", documentos(encargo).length);
				datos.addProperty("superficie", superficie(encargo));
				lista.add(datos);
			}
			responder(intercambio, 200, JSON, lista.toString());
			return;
		}
		Map<String, String> parametros = parametros(intercambio);
		String nombre = parametros.get("encargo");
		File encargo = Arrays.stream(pendientes).filter(f -> f.getName().equals(nombre)).findFirst().orElse(null);
		if (encargo == null) {
			responder(intercambio, 400, JSON, malaPeticion("El encargo " + nombre + " no está pendiente de aceptar"));
			return;
		}
		boolean aceptar = Boolean.parseBoolean(parametros.get("aceptar"));
		File destino = encargos(intercambio, aceptar ? "aceptados" : "rechazados");
		destino.mkdirs();
		Files.move(encargo.toPath(), new File(destino, nombre).toPath());
		JsonArray avisos = new JsonArray();
		avisos.add("Encargo " + nombre + (aceptar ? " aceptado" : " rechazado"));
		responder(intercambio, 200, JSON, avisos.toString());
	}

	/**
	 * POST /descargaEncargos/{perito}: los predocumentos de los encargos aceptados (lista JSON de textos
	 * XML), cada uno seguido de la póliza (PolizaRS) de su fichero .poliza si lo hay; los encargos pasan a descargados.
	 */
	private void descargaEncargos(HttpExchange intercambio) throws IOException {
		File descargados = encargos(intercambio, "descargados");
		descargados.mkdirs();
		JsonArray documentos = new JsonArray();
		for (File encargo : subcarpetas(encargos(intercambio, "aceptados"))) {
			for (File documento : documentos(encargo)) {
				documentos.add(Files.readString(documento.toPath()));
				File poliza = new File(encargo, documento.getName().replaceAll("xml$", "poliza"));
				if (poliza.isFile()) {
					documentos.add(Files.readString(poliza.toPath()));
				}
			}
			Files.move(encargo.toPath(), new File(descargados, encargo.getName()).toPath());
		}
		responder(intercambio, 200, JSON, documentos.toString());
	}

	/** Carpeta encargos/{perito}/{estado}: una subcarpeta por encargo, con un predocumento XML por documento. */
	private File encargos(HttpExchange intercambio, String estado) {
		String path = intercambio.getRequestURI().getPath();
		return new File(carpeta, "encargos/" + Integer.parseInt(path.substring(path.lastIndexOf('/') + 1)) + "/" + estado);
	}

	private static File[] subcarpetas(File carpeta) {
		File[] subcarpetas = carpeta.listFiles(File::isDirectory);
		return subcarpetas == null ? new File[0] : subcarpetas;
	}

	private static File[] documentos(File encargo) {
		File[] documentos = encargo.listFiles(f -> f.getName().endsWith(".xml"));
		return documentos == null ? new File[0] : documentos;
	}

	/** Suma de los elementos superficie de los predocumentos del encargo. */
	private static BigDecimal superficie(File encargo) throws IOException {
		BigDecimal total = BigDecimal.ZERO;
		for (File documento : documentos(encargo)) {
			Document xml = leerXml(Files.readAllBytes(documento.toPath()));
			NodeList superficies = xml == null ? null : xml.getElementsByTagNameNS("*", "superficie");
			for (int i = 0; superficies != null && i < superficies.getLength(); i++) {
				total = total.add(new BigDecimal(superficies.item(i).getTextContent().trim()));
			}
		}
		return total;
	}

	private static Document leerXml(byte[] xml) {
		if (xml == null) {
			return null;
		}
		try {
			DocumentBuilderFactory fabrica = DocumentBuilderFactory.newInstance();
			fabrica.setNamespaceAware(true);
			DocumentBuilder lector = fabrica.newDocumentBuilder();
			lector.setErrorHandler(new DefaultHandler());
			return lector.parse(new ByteArrayInputStream(xml));
		} catch (Exception e) {
			return null;
		}
	}

	private static Map<String, String> parametros(HttpExchange intercambio) {
		Map<String, String> parametros = new HashMap<>();
		String consulta = intercambio.getRequestURI().getRawQuery();
		for (String par : consulta == null ? new String[0] : consulta.split("&")) {
			String[] partes = par.split("=", 2);
			parametros.put(URLDecoder.decode(partes[0], StandardCharsets.UTF_8),
					partes.length > 1 ? URLDecoder.decode(partes[1], StandardCharsets.UTF_8) : "");
		}
		return parametros;
	}

	private static String texto(JsonObject objeto, String clave) {
		JsonElement valor = objeto.get(clave);
		return valor == null || valor.isJsonNull() ? null : valor.getAsString();
	}

	private static String leerCuerpo(HttpExchange intercambio) throws IOException {
		return new String(intercambio.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
	}

	private static JsonObject mensaje(String texto) {
		JsonObject mensaje = new JsonObject();
		mensaje.addProperty("mensaje", texto);
		return mensaje;
	}

	private static JsonObject avisos(JsonArray lista) {
		JsonObject avisos = new JsonObject();
		avisos.add("aviso", lista);
		return avisos;
	}

	/** Cuerpo de un fallo: lista JSON de {mensaje}. */
	private static String errores(String texto) {
		JsonArray errores = new JsonArray();
		errores.add(mensaje(texto));
		return errores.toString();
	}

	/** Cuerpo de un 400: {avisos: {aviso: []}, apiResponseBadRequest: [{mensaje}]}. */
	private static String malaPeticion(String texto) {
		JsonObject cuerpo = new JsonObject();
		cuerpo.add("avisos", avisos(new JsonArray()));
		JsonArray mensajes = new JsonArray();
		mensajes.add(mensaje(texto));
		cuerpo.add("apiResponseBadRequest", mensajes);
		return cuerpo.toString();
	}

	private static void responder(HttpExchange intercambio, int codigo, String tipo, String cuerpo) throws IOException {
		responder(intercambio, codigo, tipo + "; charset=UTF-8", cuerpo.getBytes(StandardCharsets.UTF_8));
	}

	private static void responder(HttpExchange intercambio, int codigo, String tipo, byte[] cuerpo) throws IOException {
		intercambio.getResponseHeaders().set("Content-Type", tipo);
		intercambio.sendResponseHeaders(codigo, cuerpo.length == 0 ? -1 : cuerpo.length);
		try (OutputStream salida = intercambio.getResponseBody()) {
			salida.write(cuerpo);
		}
	}
}
