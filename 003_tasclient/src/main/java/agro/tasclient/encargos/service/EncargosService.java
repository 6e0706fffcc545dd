package agro.tasclient.encargos.service;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBIntrospector;
import javax.xml.bind.Unmarshaller;

import org.apache.log4j.Logger;

import com.google.gson.Gson;

import agro.tasclient.MainApp;
import agro.tasclient.clientestablet.ApiException;
import agro.tasclient.clientestablet.ZuulException;
import agro.tasclient.clientestablet.aceptarRechazarEncargo.AceptarRechazarEncargoApi;
import agro.tasclient.clientestablet.aceptarRechazarEncargo.ApiResponseBadRequest;
import agro.tasclient.clientestablet.descargaEncargos.DescargaEncargosApi;
import agro.tasclient.dao.mybatis.DAOFactory;
import agro.tasclient.dao.mybatis.TransactionManager;
import agro.tasclient.encargos.dao.EncargosMapper;
import agro.tasclient.perfil.service.PerfilService;
import agro.tasclient.root.service.IdentificacionService;
import es.agroseguro.tablet2020.model.infoadicional.polizars.PolizaRS;
import es.agroseguro.tablet2020.model.inspeccionstc.InspeccionSTC;
import es.agroseguro.tablet2020.model.inspeccionstc.Parcela;
import es.agroseguro.tablet2020.model.predocumento.ObjectFactory;
import es.agroseguro.tablet2020.model.predocumento.Predocumento;

/**
 * Versión de la aplicación (la de la base de datos local), avisos recibidos del servidor y los
 * encargos del perito: aceptarlos o rechazarlos y descargar los aceptados como hojas de campo.
 */
public class EncargosService {

	private static final Logger LOGGER = Logger.getLogger(EncargosService.class);

	private EncargosMapper getDao() {
		return DAOFactory.INSTANCE.createDAO(EncargosMapper.class);
	}

	public String obtenerVersion() {
		return getDao().obtenerVersion();
	}

	/**
	 * La versión seguida de la fecha en que se puso; sus 8 primeros caracteres son la versión.
	 */
	public String obtenerVersionFecha() {
		return getDao().obtenerVersionFecha();
	}

	/**
	 * Aviso ENVIO del dashboard con la fecha del envío y los avisos que devolvió el servidor.
	 */
	public void construirClienteRecepcionAvisosEnvios(String avisos, String fecha) {
		getDao().insertarAviso("ENVIO", avisos == null || avisos.isEmpty() ? fecha : fecha + " " + avisos);
	}

	/**
	 * Un aviso ENCARGOS por cada aviso del servidor, grabado con el servicio dado.
	 */
	public void construirClienteRecepcionAvisos(List<String> avisos, EncargosService servicio, String fecha) {
		if (avisos != null) {
			for (String aviso : avisos) {
				servicio.getDao().insertarAviso("ENCARGOS", fecha + " " + aviso);
			}
		}
	}

	/**
	 * Los encargos por aceptar (EncargoPendiente[]), o el mensaje de error.
	 */
	public Object obtenerEncargosAceptar() {
		return llamarServidor(() -> new AceptarRechazarEncargoApi()
				.obtenerEncargosPendientesWithHttpInfo(new PerfilService().obtenerCodigoPeritoPrincipal(), MainApp.getAccessToken()).getData());
	}

	/**
	 * Acepta o rechaza el encargo; los avisos del servidor quedan como avisos ENCARGOS. Devuelve el
	 * texto a mostrar: los avisos, o el mensaje de error.
	 */
	public String aceptarRechazarEncargo(String encargo, boolean aceptar) {
		Object respuesta = llamarServidor(() -> new AceptarRechazarEncargoApi().aceptarRechazarEncargoWithHttpInfo(
				new PerfilService().obtenerCodigoPeritoPrincipal(), encargo, aceptar, MainApp.getAccessToken()).getData());
		if (respuesta instanceof String[]) {
			List<String> avisos = Arrays.asList((String[]) respuesta);
			construirClienteRecepcionAvisos(avisos, this, fecha());
			return String.join("\n", avisos);
		}
		return (String) respuesta;
	}

	/**
	 * Descarga los encargos aceptados: cada predocumento es una hoja de campo nueva (estado 1) con su
	 * XML, salvo las que ya estaban; un plan y línea sin condicionado queda pendiente de descargarlo.
	 * Una inspección STC (InspeccionSTC) queda igual: nueva con su XML y sus hojas de campo incluidas.
	 * Devuelve el número de hojas nuevas, o el mensaje de error.
	 */
	public Object descargarEncargos() {
		Object respuesta = llamarServidor(() -> new DescargaEncargosApi()
				.descargarEncargosWithHttpInfo(new PerfilService().obtenerCodigoPeritoPrincipal(), MainApp.getAccessToken()).getData());
		if (!(respuesta instanceof String[])) {
			return respuesta;
		}
		int hojas = 0;
		TransactionManager.INSTANCE.begin();
		try {
			Unmarshaller lector = JAXBContext.newInstance(ObjectFactory.class, PolizaRS.class, InspeccionSTC.class).createUnmarshaller();
			Predocumento predocumento = null;
			for (String xml : (String[]) respuesta) {
				Object documento = JAXBIntrospector.getValue(lector.unmarshal(new StringReader(xml)));
				if (documento instanceof PolizaRS) {
					// la póliza del asegurado llega tras su predocumento
					getDao().crearPoliza(predocumento.getIdentificador().getPlan(), predocumento.getIdentificador().getReferencia(),
							predocumento.getCabecera().getAsegurado().getNif(), xml.getBytes(StandardCharsets.UTF_8));
					continue;
				}
				if (documento instanceof InspeccionSTC) {
					crearInspeccionSTC((InspeccionSTC) documento, xml);
					continue;
				}
				predocumento = (Predocumento) documento;
				Integer plan = predocumento.getIdentificador().getPlan();
				String referencia = predocumento.getIdentificador().getReferencia();
				String nif = predocumento.getCabecera().getAsegurado().getNif();
				Integer hojaCampo = predocumento.getIdentificador().getHojaCampo();
				if (getDao().crearTasacionDetalle(plan, referencia, nif, hojaCampo) == 1) {
					getDao().crearTasacionesXML(plan, referencia, nif, hojaCampo, xml.getBytes(StandardCharsets.UTF_8));
					hojas++;
				}
				getDao().crearCondicionado(plan, predocumento.getCabecera().getLinea());
			}
			TransactionManager.INSTANCE.commit();
			return hojas;
		} catch (Exception e) {
			TransactionManager.INSTANCE.rollback();
			LOGGER.error("ERROR al grabar los encargos descargados ", e);
			return "Error al grabar los encargos descargados";
		}
	}

	private void crearInspeccionSTC(InspeccionSTC inspeccion, String xml) {
		Integer anio = inspeccion.getIdentificador().getAnio();
		Integer numero = inspeccion.getIdentificador().getInspeccion();
		Integer plan = inspeccion.getCabecera().getDatosSeguro().getPlan();
		String referencia = inspeccion.getCabecera().getDatosSeguro().getReferencia();
		String nif = inspeccion.getCabecera().getAsegurado().getNif();
		if (getDao().crearInspeccionSTC(anio, numero, plan, referencia, nif, xml.getBytes(StandardCharsets.UTF_8)) == 1) {
			for (Parcela parcela : inspeccion.getListParcelas()) {
				if (parcela.getHojaCampo() != null) {
					getDao().crearInspeccionIncluida(anio, numero, plan, referencia, nif, parcela.getHojaCampo());
				}
			}
		}
		getDao().crearCondicionado(plan, inspeccion.getCabecera().getDatosSeguro().getLinea());
	}

	private static String fecha() {
		return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date());
	}

	/**
	 * Hace la llamada y devuelve sus datos, o el mensaje de error. Con el token caducado (401 con
	 * cuerpo ZuulException) se identifica de nuevo y la repite una vez; los avisos de un 400 quedan
	 * como avisos ENCARGOS.
	 */
	private Object llamarServidor(Callable<Object> llamada) {
		for (int intento = 1;; intento++) {
			try {
				return llamada.call();
			} catch (ApiException e) {
				LOGGER.error("ERROR llamada a WS encargos ", e);
				switch (e.getCode()) {
				case 0:
					return "Error de conexion con el servidor";
				case 400:
					ApiResponseBadRequest malaPeticion = new Gson().fromJson(e.getResponseBody(), ApiResponseBadRequest.class);
					if (malaPeticion != null && malaPeticion.getAvisos() != null) {
						construirClienteRecepcionAvisos(malaPeticion.getAvisos().getAviso(), this, fecha());
					}
					if (malaPeticion == null || malaPeticion.getApiResponseBadRequest() == null
							|| malaPeticion.getApiResponseBadRequest().isEmpty()) {
						return "Internal Server Error";
					}
					return malaPeticion.getApiResponseBadRequest().get(0).getMensaje();
				case 401:
					try {
						if (intento == 1 && new Gson().fromJson(e.getResponseBody(), ZuulException.class) != null) {
							new IdentificacionService().obtenerIdentificacion(MainApp.getUsuarioAcceso(), MainApp.getPasswordUsuarioAcceso(), 1);
							continue;
						}
					} catch (Exception e1) {
						LOGGER.error("ERROR al obtener identificador ", e1);
					}
					return "Operacion No Autorizada. Unauthorized.";
				case 404:
					return "Recurso no encontrado";
				default:
					return "Internal Server Error";
				}
			} catch (Exception e) {
				LOGGER.error("ERROR llamada a WS encargos ", e);
				return "Internal Server Error";
			}
		}
	}
}
