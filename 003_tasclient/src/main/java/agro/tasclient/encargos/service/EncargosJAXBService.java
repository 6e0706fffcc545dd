/*
 * Fetches the pending encargos of the main perito code with the current access token and
 * unmarshals the XML body into EncargosPendientes. Failures come back as message Strings, and a
 * 401 carrying a ZuulException body makes the service identify again and return the internal
 * marker "NUEVO TOKEN". getEncargosPendientes turns that marker into a single retry.
 */
package agro.tasclient.encargos.service;

import java.io.ByteArrayInputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import org.apache.log4j.Logger;

import com.google.gson.Gson;

import agro.tasclient.MainApp;
import agro.tasclient.clientestablet.ApiClient;
import agro.tasclient.clientestablet.ApiException;
import agro.tasclient.clientestablet.ZuulException;
import agro.tasclient.perfil.service.PerfilService;
import agro.tasclient.root.service.IdentificacionService;
import es.agroseguro.tablet2020.comunicacion.respuestaencargospendiente.EncargosPendientes;

/**
 * Encargos pendientes del perito: GET /encargosPendientes/{perito} con el token; el servidor
 * contesta el XML EncargosPendientes.
 */
public enum EncargosJAXBService {

	INSTANCE;

	private static final Logger LOGGER = Logger.getLogger(EncargosJAXBService.class);

	/**
	 * Devuelve los EncargosPendientes, o el mensaje de error. Con el token caducado se identifica de
	 * nuevo y repite la llamada una vez.
	 */
	public Object getEncargosPendientes() {
		Object respuesta = llamarWebServiceEncargosPendientes();
		if ("NUEVO TOKEN".equals(respuesta)) {
			respuesta = llamarWebServiceEncargosPendientes();
			// A second marker means the new identification did not help, so at most two calls are
			// made and the caller never sees the marker.
			if ("NUEVO TOKEN".equals(respuesta)) {
				respuesta = "Operacion No Autorizada. Unauthorized.";
			}
		}
		return respuesta;
	}

	private Object llamarWebServiceEncargosPendientes() {
		try {
			byte[] xml = new ApiClient().invocar("GET", "/encargosPendientes/" + new PerfilService().obtenerCodigoPeritoPrincipal(),
					null, null, MainApp.getAccessToken()).getData();
			// A new JAXBContext is built on every call.
			return JAXBContext.newInstance(EncargosPendientes.class).createUnmarshaller().unmarshal(new ByteArrayInputStream(xml));
		} catch (ApiException e) {
			LOGGER.error("ERROR llamada a WS encargos pendientes ", e);
			switch (e.getCode()) {
			case 0:
				return "Error de conexion con el servidor";
			case 401:
				try {
					// Gson returns null for a null or empty body, so such a 401 is reported as
					// unauthorized without identifying again.
					if (new Gson().fromJson(e.getResponseBody(), ZuulException.class) == null) {
						return "Operacion No Autorizada. Unauthorized.";
					}
					// The retry reads MainApp.getAccessToken() again; any exception here,
					// including a body that Gson cannot parse, ends as unauthorized.
					new IdentificacionService().obtenerIdentificacion(MainApp.getUsuarioAcceso(), MainApp.getPasswordUsuarioAcceso(), 1);
					return "NUEVO TOKEN";
				} catch (Exception e1) {
					LOGGER.error("ERROR al obtener identificador ", e1);
					return "Operacion No Autorizada. Unauthorized.";
				}
			case 404:
				return "Recurso no encontrado";
			default:
				return "Internal Server Error";
			}
		} catch (JAXBException e) {
			// A body that is not a valid EncargosPendientes XML is reported like a server error.
			LOGGER.error("ERROR al leer EncargosPendientes ", e);
			return "Internal Server Error";
		}
	}
}
