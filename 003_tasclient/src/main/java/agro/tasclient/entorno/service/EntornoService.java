package agro.tasclient.entorno.service;
import agro.tasclient.MainApp;
import agro.tasclient.clientestablet.ApiException;
import agro.tasclient.clientestablet.ApiResponse;
import agro.tasclient.clientestablet.ZoolException;
import agro.tasclient.clientestablet.aceptarRechazarEncargo.ApiResponseBadRequest;
import agro.tasclient.clientestablet.envios.ProcesarDocumentosApi;
import agro.tasclient.clientestablet.parcelasActualizar.ActualizaApi;
import agro.tasclient.clientestablet.parcelasActualizar.Parcelas;
import agro.tasclient.condicionado.dao.CondicionadoMapper;
import agro.tasclient.configuracion.dao.ConfiguracionMapper;
import agro.tasclient.dao.mybatis.DAOFactory;
import agro.tasclient.dao.mybatis.TransactionManager;
import agro.tasclient.dashboard.dao.DashboardMapper;
import agro.tasclient.encargos.dao.EncargosMapper;
import agro.tasclient.encargos.model.CondicionadoBody;
import agro.tasclient.encargos.service.EncargosService;
import agro.tasclient.entorno.dao.EntornoMapper;
import agro.tasclient.entorno.model.Entorno;
import agro.tasclient.inspeccionSTC.dao.InspeccionSTCMapper;
import agro.tasclient.papelera.model.Papelera;
import agro.tasclient.perfil.service.PerfilService;
import agro.tasclient.root.service.IdentificacionService;
import agro.tasclient.utils.FilesUtils;
import agro.util.ZipCompressor;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import es.agroseguro.tablet2020.comunicacion.requestenvio.CondicionadosRQ;
import es.agroseguro.tablet2020.comunicacion.requestenvio.DocumentosRQ;
import es.agroseguro.tablet2020.comunicacion.requestenvio.IdCondicionadoRQ;
import es.agroseguro.tablet2020.comunicacion.requestenvio.IdDocumentoRQ;
import es.agroseguro.tablet2020.comunicacion.requestenvio.RequestEnvio;
import es.agroseguro.tablet2020.comunicacion.responseenvio.ResponseEnvio;

import java.io.File;
import java.io.FileInputStream;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.json.JSONArray;

/**
 * Service behind the entorno screens: reads and counts through the mapper, builds the zip of
 * documents to send, and calls the send and parcel-update web services.
 */
public class EntornoService {


	//variables
	private Logger LOGGER = Logger.getLogger(EntornoService.class);
	private boolean produccionesIguales = false;
	private boolean sinMuestreo = false;
	private boolean riesgoUnicoNoNascencia = false;
	private static final int NUMERO_CELDAS_AFORO = 9;
	
	//sentencias SQL
	private EntornoMapper getDao() {
		return DAOFactory.INSTANCE.createDAO(EntornoMapper.class);
	}
	private ConfiguracionMapper getDaoConfiguracion() {
		return DAOFactory.INSTANCE.createDAO(ConfiguracionMapper.class);
	}
	private CondicionadoMapper getDaoCondicionado() {
		return DAOFactory.INSTANCE.createDAO(CondicionadoMapper.class);
	}
	private EncargosMapper getDaoEncargos() {
		return DAOFactory.INSTANCE.createDAO(EncargosMapper.class);
	}
	private DashboardMapper getDaoDashboard() {
		return DAOFactory.INSTANCE.createDAO(DashboardMapper.class);
	}
	private InspeccionSTCMapper getISTCDao() {
		return DAOFactory.INSTANCE.createDAO(InspeccionSTCMapper.class);
	}
	
	public void guardarDatosEntorno(Entorno entorno){
		TransactionManager.INSTANCE.begin();	

		TransactionManager.INSTANCE.commit();	
			
	}
	
	public String buscarEstado(int plan) {
		String estado = null;
		
			estado = getDao().buscarEstado(plan);
		
		return estado;
	}
	
	public String buscarNombre(int plan) {
		String nombre = null;
		
			nombre = getDao().buscarNombre(plan);
		
		return nombre;
	}
	public int buscarAncho(int plan) {
		int ancho = 0;
		
			ancho = getDao().buscarAncho(plan);
		
		return ancho;
	}

	public int buscarNaturaleza(int plan) {
		int naturaleza = 0;
		
			naturaleza = getDao().buscarNaturaleza(plan);
		
		return naturaleza;
	}


	public List<Entorno> cargarDatosEntorno(){
		return getDao().cargarDatosEntorno();
	}

	public List<Entorno> cargarDatosEntornoTC(){
		return getDao().cargarDatosEntornoTC();
	}
	
	public List<Entorno> cargarDatosEntornoISTC(){
		return getDao().cargarDatosEntornoISTC();
	}

	/**
	 * A blank risk code returns an empty string without querying.
	 */
	public String obtenerDescripcionRiesgo(String variableRiesgo){
		
		
		if(StringUtils.isNotBlank(variableRiesgo)){
			return getDao().obtenerDescripcionRiesgo(variableRiesgo);
		}else {
			return "";
		}
	}
	
	public List<Papelera> cargarDatosPapelera(){
		LOGGER.debug("cargarDatosPapelera();");
		return getDao().cargarDatosPapelera();
	}

	public List<Entorno> cargarDatosEntornoAgenda(LocalDate fecha,String filtro){
		return getDao().cargarDatosEntornoAgenda(fecha,filtro);
	}
	
	public List<Entorno> cargarDatosEntornoAgendaTC(LocalDate fecha, String filtro){
		return getDao().cargarDatosEntornoAgendaTC(fecha,filtro);
	}
	
	public String comprobarCitaEntorno(LocalDate fecha, String filtro){
		return getDao().comprobarCitaEntorno(fecha,filtro);
	}
	
	public String comprobarCitaAgendaEntorno(LocalDate fecha, String filtro){
		return getDao().comprobarCitaAgendaEntorno(fecha,filtro);
	}

	public String comprobarCitaAgendaDetalleEntorno(LocalDate fecha, String agrupacion, String comentario, String comentario2){
		return getDao().comprobarCitaAgendaDetalleEntorno(fecha, agrupacion, comentario, comentario2);
	}

	public void deleteDatosEntornoAgendaDetalle(LocalDate fecha, String filtro, int index, int diabetico){


		// Begin and commit bracket the delete so it is committed on its own.
		TransactionManager.INSTANCE.begin();		
	
		getDao().deleteDatosEntornoAgendaDetalle(fecha, filtro, index, diabetico);

		
		TransactionManager.INSTANCE.commit();	
	
			
	}
	
	public int contarDatosAgendaPendientes(LocalDate fecha, String filtro){
		return getDao().contarDatosAgendaPendientes(fecha, filtro);
	}
	
	public void deleteDatosEntornoAgenda(LocalDate fecha, String filtro){


		// Begin and commit bracket the delete so it is committed on its own.
		TransactionManager.INSTANCE.begin();		
		
		getDao().deleteDatosEntornoAgenda(fecha, filtro);

		
		TransactionManager.INSTANCE.commit();	
	
			
	}
	
	public int contarEntornoParcelas(){
		return getDao().contarEntornoParcelas();
	}
	
	public int contarEntornoReferencias(){
		return getDao().contarEntornoReferencias();
	}
	
	public double contarEntornoSuperficie(){
		return getDao().contarEntornoSuperficie();
	}
	
	public int contarEntornoProduccion(){
		return getDao().contarEntornoProduccion();
	}
	
	public int contarEntornoParcelasTC(){
		return getDao().contarEntornoParcelasTC();
	}
	
	public int contarEntornoReferenciasTC(){
		return getDao().contarEntornoReferenciasTC();
	}
	
	public double contarEntornoSuperficieTC(){
		return getDao().contarEntornoSuperficieTC();
	}
	
	public int contarEntornoProduccionTC(){
		return getDao().contarEntornoProduccionTC();
	}
	
	public int contarEntornoParcelasISTC(){
		return getDao().contarEntornoParcelasISTC();
	}
	
	public int contarEntornoReferenciasISTC(){
		return getDao().contarEntornoReferenciasISTC();
	}
	
	public int contarEntornoAgendaParcelas(LocalDate fecha, String filtro){
		return getDao().contarEntornoAgendaParcelas(fecha, filtro);
	}
	
	public int contarEntornoAgendaReferencias(LocalDate fecha, String filtro){
		return getDao().contarEntornoAgendaReferencias(fecha, filtro);
	}
	
	public double contarEntornoAgendaSuperficie(LocalDate fecha, String filtro){
		return getDao().contarEntornoAgendaSuperficie(fecha, filtro);
	}
	
	public int contarEntornoAgendaProduccion(LocalDate fecha, String filtro){
		return getDao().contarEntornoAgendaProduccion(fecha, filtro);
	}
	
	public int contarEntornoAgendaParcelasTC(LocalDate fecha, String filtro){
		return getDao().contarEntornoAgendaParcelasTC(fecha, filtro);
	}
	
	public int contarEntornoAgendaReferenciasTC(LocalDate fecha, String filtro){
		return getDao().contarEntornoAgendaReferenciasTC(fecha, filtro);
	}
	
	public double contarEntornoAgendaSuperficieTC(LocalDate fecha, String filtro){
		return getDao().contarEntornoAgendaSuperficieTC(fecha, filtro);
	}
	
	public int contarEntornoAgendaProduccionTC(LocalDate fecha, String filtro){
		return getDao().contarEntornoAgendaProduccionTC(fecha, filtro);
	}
	
	public int contarEntornoNuevas(){
		return getDao().contarEntornoNuevas();
	}
	
	public int contarEntornoAbiertas(){
		return getDao().contarEntornoAbiertas();
	}
	
	public int contarEntornoPendientes(){
		return getDao().contarEntornoPendientes();
	}
	
	public int contarEntornoAgendaNuevas(LocalDate fecha, String filtro){
		return getDao().contarEntornoAgendaNuevas(fecha, filtro);
	}
	
	public int contarEntornoAgendaAbiertas(LocalDate fecha, String filtro){
		return getDao().contarEntornoAgendaAbiertas(fecha, filtro);
	}
	
	public int contarEntornoAgendaPendientes(LocalDate fecha, String filtro){
		return getDao().contarEntornoAgendaPendientes(fecha, filtro);
	}
	
	public List<String> cargarDatosRiesgos(){
		return getDao().cargarDatosRiesgos();
	}
	



	/**
	 * Returns [zip bytes, idEnvio] on success, or [-1, message] when the documents are too large
	 * to send. Returns null if any step throws. The success shape is the one
	 * llamarWebServiceEnvios reads by index.
	 */
	public List<Object> crearZip(List<Entorno> listEntorno, String agrio, String ruta, Timestamp fechaActual) {
		List<Object> parametros = new ArrayList<Object>();
		byte[] zip = null;

		try {
			File carpetaDestino = new File(ruta);
			if(!carpetaDestino.exists()) {
				carpetaDestino.mkdirs();
			}
			// Empties the destination folder so only this send's zip is left in it. Only direct
			// entries are removed, and File.delete does not remove a non-empty subfolder.
			borrarContenidoCarpeta(carpetaDestino.getPath());
			
			// Timestamp.toString has colons in the time part, and colons are not allowed in
			// Windows file names. The same text is used as both the zip name and the idEnvio.
			String fecha = fechaActual.toString().replace(":", "-");
			ZipCompressor compresor = new ZipCompressor(ruta + "/" + fecha + ".zip");

			// Inicializamos la clase con los datos necesarios
			RequestEnvio requestEnvio = new RequestEnvio();
			requestEnvio.setUsuario(agrio.toUpperCase());
			requestEnvio.setIdEnvio(fecha);
			requestEnvio.setDocumentos(new DocumentosRQ());
			requestEnvio.setCondicionados(new CondicionadosRQ());

			for (int i = 0; i < listEntorno.size(); i++) {
				String xml = null;
				Integer modelo = null;

				//Extraemos los XML almacenados en la B.D.
				if(MainApp.tipologia == 3){
					xml = getISTCDao().consultarInspeccionesSTCXML(Integer.valueOf(listEntorno.get(i).getANIO()),Integer.valueOf(listEntorno.get(i).getINSPECCION()));
					modelo = 100;
				}else{
					xml = getDao().obtenerXMLTasacion(Integer.valueOf(listEntorno.get(i).getPLAN()),listEntorno.get(i).getREFERENCIA_POLIZA(),listEntorno.get(i).getNIF_ASEGURADO(),Integer.valueOf(listEntorno.get(i).getHOJA_CAMPO()));
					modelo = getDao().obtenerModeloTasacion(Integer.valueOf(listEntorno.get(i).getPLAN()),listEntorno.get(i).getREFERENCIA_POLIZA(),listEntorno.get(i).getNIF_ASEGURADO(),Integer.valueOf(listEntorno.get(i).getHOJA_CAMPO()));;
				}

				
				
				//inicializamos y cargamos los datos del IdDocumentoRQ
				IdDocumentoRQ documento = new IdDocumentoRQ();
				
				documento.setModelo(modelo.toString());
				//construimos el nombre del documento dentro del request de envio.
				if(MainApp.tipologia == 3){
					documento.setNombre(listEntorno.get(i).getANIO()+"_"+listEntorno.get(i).getINSPECCION()+".xml");	
				}else {
					documento.setNombre(listEntorno.get(i).getPLAN() + "_" + listEntorno.get(i).getREFERENCIA_POLIZA() + "_" + listEntorno.get(i).getHOJA_CAMPO()+".xml");	
				}
					
				requestEnvio.getDocumentos().getLista().add(documento);
				
				
				//Grabamos a varios ficheros de 100 en 100
				FilesUtils.grabarAFicheroDe100En100Bytes(xml, "tmpEnvios/tmpFicheros", documento.getNombre());

			}

			// obtenerCondicionados returns null rather than an empty list when there are no rows
			// or the query fails.
			requestEnvio.getCondicionados().getLista().addAll(obtenerCondicionados());

			//Pasar el requestEnvio a XML
			byte[] xmlRequestEnvio = EntornoJAXBService.INSTANCE.RequestEnvioToXML(requestEnvio);
			
			// The request XML is written into the same temp folder as the documents, so it goes
			// into the zip alongside them.
			FilesUtils.grabarAFicheroDe100En100Bytes(new String(xmlRequestEnvio), "tmpEnvios/tmpFicheros", "RequestEnvio.xml");

			File carpetaTmp = new File("tmpEnvios/tmpFicheros");
			// Every file present in the temp folder at this point is compressed, not only the ones
			// written in this call.
			File files[] = carpetaTmp.listFiles();
			
			// Integer division truncates to whole MB. For example, 53,000,000 bytes / 1,048,576
			// gives 50, which still passes, so the limit only trips from 51 MB (53,477,376 bytes)
			// up.
			Long tamanoCarpeta = (Long)FileUtils.sizeOfDirectory(carpetaTmp)/(1024*1024);
			if(tamanoCarpeta>50) {
				parametros.add(-1);
				String msg = "Fichero actual: " + tamanoCarpeta + "MB\nSeleccione menos hojas para enviar";
				parametros.add(msg);
			} else {
				compresor.comprimir(files);
				// The compressor must be closed before the zip is read back, or the file on disk
				// may be incomplete.
				compresor.cerrar();
				File archivo = new File(ruta + "/" + fecha + ".zip");
				zip = new byte[(int) archivo.length()];
				FileInputStream fis = new FileInputStream(archivo);
				fis.read(zip);
				fis.close();

				parametros.add(zip);
				parametros.add(requestEnvio.getIdEnvio());
			}
			
			//Borramos todos los ficheros y carpeta del tmpEnvios/tmpFicheros
			borrarContenidoCarpeta("tmpEnvios/tmpFicheros");
			borrarCarpeta("tmpEnvios/tmpFicheros");

		} catch (Exception e) {
			LOGGER.error("ERROR EN LA CREACION DEL ZIP: ", e);
			return null;
		}
		return parametros;
	}
	
	/**
	 * Maps each row to the request type, converting plan and line to text. Returns null, not an
	 * empty list, when there are no rows or on any error.
	 */
	public List<IdCondicionadoRQ> obtenerCondicionados(){
		LOGGER.info("EJECUTAMOS obtenerCondicionados");
		List<IdCondicionadoRQ> listaCondicionados = new ArrayList<IdCondicionadoRQ>();
		try {
			List<CondicionadoBody> condicionados = getDao().obtenerCondicionados();

			if (condicionados != null && !condicionados.isEmpty()) {
				for (int i = 0; i < condicionados.size(); i++) {
					IdCondicionadoRQ condicionado = new IdCondicionadoRQ();
					condicionado.setPlan(condicionados.get(i).getPlan().toString());
					condicionado.setLinea(condicionados.get(i).getLinea().toString());
					condicionado.setFechaCliente(condicionados.get(i).getFecha_cliente());
					condicionado.setFechaServidor(condicionados.get(i).getFecha_servidor());
					listaCondicionados.add(condicionado);
				}
				return listaCondicionados;
			} else {
				LOGGER.info("RESULTADO DE QUERY obtenerCondicionados: null");
				return null;
			}
		} catch (Exception ex) {
			LOGGER.error("ERROR EN obtenerCondicionados: " + ex);
			return null;
		}
	}
	
	
	/**
	 * Deletes only the entries directly inside the folder. A missing folder is left as is, and
	 * files stays null without the loop running.
	 */
	public void borrarContenidoCarpeta(String ruta) {
		File carpetaDestino = new File(ruta);
		File files[] = carpetaDestino.listFiles();
		
		if(carpetaDestino.exists()) {
			for(int i = 0; i<files.length; i++) {
				File fichero = new File(files[i].toString());
				fichero.delete();
			}
		}
	}
	
	/**
	 * File.delete only removes an empty folder, so this returns false if any entry is still
	 * inside.
	 */
	public boolean borrarCarpeta(String ruta) {
		File carpetaDestino = new File(ruta);
		return carpetaDestino.delete();
	}




				//----------------------------
	//SERVICIO WEB
				//----------------------------
	
	private Object llamarWebServiceEnvios(List<Object> parametros) {
		PerfilService perfilService = new PerfilService();
		EncargosService encargosService = new EncargosService();
		ResponseEnvio responseEnvio = null;
		try {
			ProcesarDocumentosApi procesarDocumentosApi = new ProcesarDocumentosApi();
			// 1800 seconds, that is 30 minutes, for each timeout, so large zips are not cut off
			// while uploading.
			procesarDocumentosApi.getApiClient().setConnectTimeoutEnSegundos(1800);
			procesarDocumentosApi.getApiClient().setReadTimeoutEnSegundos(1800);
			procesarDocumentosApi.getApiClient().setWriteTimeoutEnSegundos(1800);
			ApiResponse<?> res = procesarDocumentosApi.procesarEnvioWithHttpInfo(perfilService.obtenerCodigoPeritoPrincipal(), encargosService.obtenerVersion(), (byte[])parametros.get(0), (String)parametros.get(1), MainApp.getAccessToken());
			if(res.getStatusCode() == 200) {
				Gson gson = new Gson();
				// Gson gives the untyped body as a LinkedTreeMap, so it is turned back into JSON
				// and parsed again as ResponseEnvio.
				String mapString = gson.toJsonTree((LinkedTreeMap) res.getData()).getAsJsonObject().toString();
				responseEnvio = gson.fromJson(mapString, ResponseEnvio.class);
				encargosService.construirClienteRecepcionAvisosEnvios(responseEnvio.getAvisos(), new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date()));
			} 
		} catch (ApiException e) {
			Gson gson = new Gson();
			switch (e.getCode()) {
			// Code 0 means no HTTP response came back at all.
			case 0:
				LOGGER.error("ERROR llamada a WS envio de documentos ", e);
				return "Error de conexion con el servidor";
			case 400:
				ApiResponseBadRequest apiResponseBadRequest = gson.fromJson(e.getResponseBody(), ApiResponseBadRequest.class);
				// On 400 the server's notices are stored before its first message is returned to
				// the user.
				encargosService.construirClienteRecepcionAvisos(apiResponseBadRequest.getAvisos().getAviso() ,new EncargosService(), new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date()));
				LOGGER.error("ERROR llamada a WS envio de documentos ", e);
				return apiResponseBadRequest.getApiResponseBadRequest().get(0).getMensaje();
				
			case 403:
				LOGGER.error("ERROR llamada a WS envio de documentos ", e);
				return "Identificación incorrecta del usuario , Revise estado de los documentos enviados";
			// On 406 credentials are sent again for a new token. "NUEVO TOKEN" tells the caller to
			// repeat the call once.
			case 406:
				LOGGER.error("ERROR llamada a WS envio de documentos", e);
				IdentificacionService identificacionService = new IdentificacionService();
				try {
					identificacionService.obtenerIdentificacion(MainApp.getUsuarioAcceso(), MainApp.getPasswordUsuarioAcceso(), 1);
					return "NUEVO TOKEN";
				} catch (Exception e1) {
					LOGGER.error("ERROR al obtener identificador ", e1);
					return "Error 406. Not Acceptable";
				}
				
			case 500:
				LOGGER.error("ERROR llamada a WS envio de documentos ", e);
				return "Internal Server Error, Revise estado de los documentos enviados ";
				
			case 401:
				LOGGER.error("ERROR llamada a WS envio de documentos ", e);
				try {
					// Gson returns null for an empty body. A 401 with no body is reported as
					// unauthorized, while a parseable one triggers a new token.
					ZoolException zoolException = gson.fromJson(e.getResponseBody(), ZoolException.class);
					if (zoolException == null) {
						return"Operacion No Autorizada. Unauthorized.";
					} else {
						IdentificacionService newIdentificacionService = new IdentificacionService();
						newIdentificacionService.obtenerIdentificacion(MainApp.getUsuarioAcceso(), MainApp.getPasswordUsuarioAcceso(), 1);
						return "NUEVO TOKEN";
					}
				} catch (Exception ex) {
					LOGGER.error("ERROR al crear ZoolException: " + ex.getMessage());
					return "Operacion No Autorizada. Unauthorized.";
				}
			
			default:
				LOGGER.error("ERROR llamada a WS envio de documentos ", e);
				return "Internal Server Error, Revise estado de los documentos enviados";
			}
		}

		return responseEnvio;
	}
	
	/**
	 * Retries exactly once after a token renewal. The second result is returned as is, even if it
	 * is "NUEVO TOKEN" again.
	 */
	public Object obtenerRespuestaEnvios(List<Object> parametros) {
		Object respuesta = null;
		respuesta = llamarWebServiceEnvios(parametros);
		if (respuesta instanceof String && ((String) respuesta).equals("NUEVO TOKEN")) {
			respuesta = llamarWebServiceEnvios(parametros);
		}
		return respuesta;
	}

				//----------------------------
	//SERVICIO WEB ESTADO HOJAS DE CAMPO
				//----------------------------
	
	private Object llamarWebServiceEstadoHojasCampo() {
		Parcelas parcelas = null;
		try {
			ActualizaApi actualizaApi = new ActualizaApi();
			actualizaApi.getApiClient().setConnectTimeoutEnSegundos(1800);
			actualizaApi.getApiClient().setReadTimeoutEnSegundos(1800);
			actualizaApi.getApiClient().setWriteTimeoutEnSegundos(1800);
			ApiResponse<?> res = actualizaApi.descargarActualizacionParcelasWithHttpInfo(new PerfilService().obtenerCodigoPeritoPrincipal(), MainApp.getAccessToken());
			if(res.getStatusCode() == 200) {
				parcelas = (Parcelas)res.getData();
			} 
		} catch (ApiException e) {
			Gson gson = new Gson();
			agro.tasclient.clientestablet.parcelasActualizar.Error error = null;
			ZoolException zoolException = null;
			switch (e.getCode()) {
			case 0:
				LOGGER.error("ERROR llamada a WS parcelas actualizar", e);
				return "Error de conexion con el servidor";
			case 401:
				LOGGER.error("ERROR llamada a WS parcelas actualizar: ", e);
				try {
					zoolException = gson.fromJson(e.getResponseBody(), ZoolException.class);
					if (zoolException == null) {
						return "Operacion No Autorizada. Unauthorized.";
					} else {
						IdentificacionService newIdentificacionService = new IdentificacionService();
						newIdentificacionService.obtenerIdentificacion(MainApp.getUsuarioAcceso(), MainApp.getPasswordUsuarioAcceso(), 1);
						return "NUEVO TOKEN";
					}
				} catch (Exception ex) {
					LOGGER.error("ERROR al crear ZoolException: " + ex.getMessage());
					return "Operacion No Autorizada. Unauthorized.";
				}
			case 404:
				LOGGER.error("Error URL llamada a WS parcelas actualizar ", e);
				return "Recurso no encontrado";
			case 406:
				LOGGER.error("ERROR llamada a WS parcelas actualizar", e);
				IdentificacionService identificacionService = new IdentificacionService();
				try {
					identificacionService.obtenerIdentificacion(MainApp.getUsuarioAcceso(), MainApp.getPasswordUsuarioAcceso(), 1);
					return "NUEVO TOKEN";
				} catch (Exception e1) {
					LOGGER.error("ERROR al obtener identificador ", e1);
					return "Error 406. Not Acceptable";
				}
			default:
				LOGGER.error("ERROR llamada a WS parcelas actualizar: ", e);
				// Other error codes are expected to carry a JSON array, and the message of its
				// first element is returned.
				JSONArray jsonArray = new JSONArray(e.getResponseBody());
				String strError = jsonArray.getJSONObject(0).toString();
				error = gson.fromJson(strError, agro.tasclient.clientestablet.parcelasActualizar.Error.class);
				return error.getMensaje();
			}
		}
		return parcelas;
	}
	
	/**
	 * Same single retry after token renewal as obtenerRespuestaEnvios.
	 */
	public Object obtenerRespuestaEstadoHojasCampo() {
		Object respuesta = null;
		respuesta = llamarWebServiceEstadoHojasCampo();
		if (respuesta instanceof String && ((String) respuesta).equals("NUEVO TOKEN")) {
			respuesta = llamarWebServiceEstadoHojasCampo();
		}
		return respuesta;
	}
	
	//----------------------------
	//FIN SERVICIO WEB ESTADO HOJAS DE CAMPO
	//----------------------------
				//----------------------------
	//FIN SERVICIO WEB
				//----------------------------
	
	//Inserta los datos de un Envio recien creado
	public int crearEnvio(String codigoEnvio, String usuario, Integer ejercicio, String entidad, Integer idEnvio, String fechaString) throws Exception {
		int res = 0;
		res = getDao().crearEnvio(codigoEnvio, usuario, ejercicio, entidad, idEnvio, fechaString);
		
		return res;
	}
	
	public int actualizarEstadoTasacionDetalle(Integer idTasacion, String estado, String fkHAMotivo, Integer tipoEnvio, Integer idIntegracionAseg) throws Exception {
		int res = 0;
		LOGGER.debug("actualizarEstadoTasacionDetalle(" + idTasacion + ", " + estado + "," +  fkHAMotivo + ", " +  tipoEnvio + ", " +  idIntegracionAseg + ");");
		res = getDao().actualizarEstadoTasacionDetalle(idTasacion, estado, fkHAMotivo, tipoEnvio, idIntegracionAseg);
		LOGGER.debug("resultado: " + res);
		return res;
	}



}
