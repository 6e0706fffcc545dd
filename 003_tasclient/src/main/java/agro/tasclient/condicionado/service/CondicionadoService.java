/*
 * Serves the local condition reference tables (provinces, comarcas, terms, crops, varieties,
 * capital types, fees) by passing each query to a CondicionadoMapper that getDao obtains anew on
 * every call. Several of those result lists are turned into code-to-label maps sorted by key for
 * selection lists. It also refreshes the conditions: descargarCondicionadosPendientes reads the
 * pending plan and linea pairs and sends them through actualizarCondicionadosDescargarXML to the
 * download web service. tratarRespuesta writes the zipped reply under tmpPeticiones, unzips it,
 * parses it and clears the folder, and the received tables are then rewritten inside one
 * TransactionManager transaction. Separately, the two validarPlanLinea methods pick one of four
 * PDF table names by comparing a line's contract start date with the control date and by the
 * operating system. The listado fields keep the last collection each getListado method built.
 */
package agro.tasclient.condicionado.service;

import agro.tasclient.MainApp;
import agro.tasclient.clientestablet.ApiException;
import agro.tasclient.clientestablet.ApiResponse;
import agro.tasclient.clientestablet.ZuulException;
import agro.tasclient.clientestablet.descargaCondicionados.ApiRequestDescargaCondicionados;
import agro.tasclient.clientestablet.descargaCondicionados.Condicionado;
import agro.tasclient.clientestablet.descargaCondicionados.DescargaCondicionadosApi;
import agro.tasclient.condicionado.dao.CondicionadoMapper;
import agro.tasclient.condicionado.model.Comarca;
import agro.tasclient.condicionado.model.Cultivo;
import agro.tasclient.condicionado.model.DescripcionLineaCondicionado;
import agro.tasclient.condicionado.model.DescripcionTipoCapitalCondicionado;
import agro.tasclient.condicionado.model.DescripcionVariedad;
import agro.tasclient.condicionado.model.Honorario;
import agro.tasclient.condicionado.model.Ntfc205Bean;
import agro.tasclient.condicionado.model.Provincia;
import agro.tasclient.condicionado.model.Subtermino;
import agro.tasclient.condicionado.model.TasacionHCPropiedades;
import agro.tasclient.condicionado.model.Termino;
import agro.tasclient.condicionado.model.TipoCapital;
import agro.tasclient.condicionado.model.Variedad;
import agro.tasclient.dao.mybatis.DAOFactory;
import agro.tasclient.dao.mybatis.TransactionManager;
import agro.tasclient.dashboard.service.DashboardJAXBService;
import agro.tasclient.encargos.model.CondicionadoBody;
import agro.tasclient.encargos.service.EncargosService;
import agro.tasclient.perfil.service.PerfilService;
import agro.tasclient.root.service.IdentificacionService;

import com.google.gson.Gson;

import es.agroseguro.tablet2020.comunicacion.respuestadescargacondicionados.ResponseDescargaCondicionados;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.log4j.Logger;

public class CondicionadoService {
	
	static Logger logger = Logger.getLogger(CondicionadoService.class);

	/**
	 * Each listado field holds the collection its matching getListado method built last. A call
	 * that finds no rows returns null and leaves the field as it was, except
	 * listadoDescripcionVariedades, which is reset first.
	 */
	private TreeMap<Integer, String> listadoProvincias = null;
	private TreeMap<Integer, String> listadoComarcas = null;
	private TreeMap<Integer, String> listadoTerminos = null;
	private TreeMap<String, String> listadoSubterminos = null;
	private TreeMap<Integer, String> listadoCultivos = null;
	private TreeMap<Integer, String> listadoVariedades = null;
	private List<String> listadoDescripcionVariedades = null;
	private TreeMap<Integer, String> listadoTipoCapital = null;
	
	/**
	 * These are the table names the two validarPlanLinea methods return: the 08 pair when the
	 * contract starts on or after the control date, the 04 pair otherwise, and the S variants only
	 * for call type "S" on a system not taken as AS400.
	 */
	private String PFFM04="PFFM04";
	private String PFFM04S="PFFM04S";
	private String PFFM08="PFFM08";
	private String PFFM08S="PFFM08S";
	
	/**
	 * A new mapper is requested from DAOFactory on every call, so no mapper is kept in a field
	 * between methods.
	 */
	private CondicionadoMapper getDao() {
		return DAOFactory.INSTANCE.createDAO(CondicionadoMapper.class);
	}
	
	public List<Provincia> obtenerProvincias() {
		return getDao().obtenerProvincias();
	}

	public List<Comarca> obtenerComarcas(Integer provincia) {
		return getDao().obtenerComarcas(provincia);
	}

	public List<Termino> obtenerTerminos(Integer provincia, Integer comarca, String codigo) {
		return getDao().obtenerTerminos(provincia, comarca, codigo);
	}

	public List<Subtermino> obtenerSubterminos(Integer provincia, Integer comarca, Integer termino, String codigo) {
		return getDao().obtenerSubterminos(provincia, comarca, termino, codigo);
	}

	public List<Cultivo> obtenerCultivos(Integer plan, Integer linea) {
		return getDao().obtenerCultivos(plan, linea);
	}

	public List<Variedad> obtenerVariedades(Integer plan, Integer linea, Integer cultivo) {
		return getDao().obtenerVariedades(plan, linea, cultivo);
	}

	public List<DescripcionVariedad> obtenerDescripcionVariedad(Integer plan, Integer linea, String cultivo, String variedad, String desvdc) {
		return getDao().obtenerDescripcionVariedad(plan, linea, cultivo, variedad, desvdc);
	}

	public List<TipoCapital> obtenerTipoCapital(Integer plan, Integer linea, String tipoRM) {
		// A null tipoRM is sent as an empty string and any other value is trimmed, so " R " is
		// queried as "R".
		String tipoRM1 = (tipoRM != null) ? tipoRM.trim() : "";
		return getDao().obtenerTipoCapital(plan, linea, tipoRM1);
	}
	
	/**
	 * Turns the province rows into a code-to-name map sorted by code. Rows sharing a code keep the
	 * last name read, and a null or empty result gives null rather than an empty map; the other
	 * getListado map builders follow the same pattern.
	 */
	public TreeMap<Integer, String> getListadoProvincias(){
		List<Provincia> listado = obtenerProvincias();
		if (listado!=null && !listado.isEmpty()){
			Map<Integer, String> map = new HashMap<Integer, String>();
			for (int i=0;i<listado.size();i++){
				map.put(listado.get(i).getCopr02(), listado.get(i).getCodi123());
				
			}
			listadoProvincias = new TreeMap<Integer, String>(map);
			return listadoProvincias;
		}else{
			return null;
		}
	}
	
	public TreeMap<Integer, String> getListadoComarcas(Integer provincia){
		List<Comarca> listado = obtenerComarcas(provincia);
		if (listado!=null && !listado.isEmpty()){
			Map<Integer, String> map = new HashMap<Integer, String>();
			for (int i=0;i<listado.size();i++){
				map.put(listado.get(i).getFgcomarc(), listado.get(i).getFgdenoc());
			}
			listadoComarcas = new TreeMap<Integer, String>(map);
			return listadoComarcas;
		}else{
			return null;
		}
	}
	
	public TreeMap<Integer, String> getListadoTerminos(Integer provincia, Integer comarca, String codigo){
		List<Termino> listado = obtenerTerminos(provincia, comarca, codigo);
		if (listado!=null && !listado.isEmpty()){
			Map<Integer, String> map = new HashMap<Integer, String>();
			for (int i=0;i<listado.size();i++){
				map.put(listado.get(i).getFgtmunm(), listado.get(i).getFgdenom());
			}
			listadoTerminos = new TreeMap<Integer, String>(map);
			return listadoTerminos;
		}else{
			return null;
		}
	}
	
	public TreeMap<String, String> getListadoSubterminos(Integer provincia, Integer comarca, Integer termino, String codigo){
		List<Subtermino> listado = obtenerSubterminos(provincia, comarca, termino, codigo);
		if (listado!=null && !listado.isEmpty()){		
			Map<String, String> map = new HashMap<String, String>();
			for (int i=0;i<listado.size();i++){
				// A null or empty subterm code is stored under the key "" with an empty label, so
				// all such rows collapse into one blank entry. The String keys sort as text, so
				// "10" comes before "9".
				if ("".equals(listado.get(i).getFgsubtm()) || listado.get(i).getFgsubtm() == null){
					map.put("", "");
				}else{
					map.put(listado.get(i).getFgsubtm().toString(), listado.get(i).getFgdenom());
				}
			}
			listadoSubterminos = new TreeMap<String, String>(map);
			return listadoSubterminos;
		}else{
			return null;
		}
	}
	
	public TreeMap<Integer, String> getListadoCultivos(Integer plan, Integer linea){
		List<Cultivo> listado = obtenerCultivos(plan, linea);
		if (listado!=null && !listado.isEmpty()){	
			Map<Integer, String> map = new HashMap<Integer, String>();
			for (int i=0;i<listado.size();i++){
				// Labels join code and name, so code 5 with name X shows as "5 - X", while the map
				// is still sorted by the numeric code.
				map.put(listado.get(i).getFgcultic(), listado.get(i).getFgcultic()+" - "+listado.get(i).getFgdenoc());
			}
			listadoCultivos = new TreeMap<Integer, String>(map);
			return listadoCultivos;
		}else{
			return null;
		}
	}
	
	public TreeMap<Integer, String> getListadoVariedades(Integer plan, Integer linea, Integer cultivo){
		List<Variedad> listado = obtenerVariedades(plan, linea, cultivo);
		if (listado!=null && !listado.isEmpty()){	
			Map<Integer, String> map = new HashMap<Integer, String>();
			for (int i=0;i<listado.size();i++){
				map.put(listado.get(i).getVarvar(), listado.get(i).getVarvar()+" - "+listado.get(i).getVarden());
			}
			listadoVariedades = new TreeMap<Integer, String>(map);
			return listadoVariedades;
		}else{
			return null;
		}
	}
	
	/**
	 * Arguments are handed on in order, so tipo, cultivo and variedad fill the mapper's cultivo,
	 * variedad and desvdc parameters.
	 */
	public List<String> getListadoDescripcionVariedades(Integer plan, Integer linea, String tipo, String cultivo, String variedad){
		List<DescripcionVariedad> listado = obtenerDescripcionVariedad(plan, linea, tipo, cultivo, variedad);
		// The field is replaced by a new list before the row check, so after an empty result it
		// holds an empty list while the method returns null.
		listadoDescripcionVariedades = new ArrayList<String>();
		if (listado!=null && !listado.isEmpty()){			
			for (int i=0;i<listado.size();i++){
				listadoDescripcionVariedades.add(listado.get(i).getDesv79());
			}
			return listadoDescripcionVariedades;
		}else{
			return null;
		}
	}
	
	public TreeMap<Integer, String> getListadoTipoCapital(Integer plan, Integer linea, String tipoRM){
		List<TipoCapital> listado = obtenerTipoCapital(plan, linea, tipoRM);
		if (listado!=null && !listado.isEmpty()){	
			Map<Integer, String> map = new HashMap<Integer, String>();
			for (int i=0;i<listado.size();i++){
				map.put(listado.get(i).getCcapm213(), listado.get(i).getCcapm213() +" - "+listado.get(i).getDcapm213());
			}
			listadoTipoCapital = new TreeMap<Integer, String>(map);
			return listadoTipoCapital;
		}else{
			return null;
		}
	}
	
	public String getDescripcionLinea(Integer plan){
		return getDao().obtenerDescripcionLinea(plan);
	}
	
	public String getDescripcionModulo(String modulo, Integer plan, Integer linea){
		return getDao().obtenerDescripcionModulo(modulo,plan,linea);
	}
	
	public List<Honorario> obtenerHonorarios(Integer plan){
		return getDao().obtenerHonorarios(plan);
	}
	
	public List<TasacionHCPropiedades> obtenerTasacionHCPropiedades(){
		return getDao().obtenerTasacionHCPropiedades();
	}
	
	public List<DescripcionLineaCondicionado> obtenerLineaDescripcionPorPlan(Integer plan){
		return getDao().obtenerLineaDescripcionPorPlan(plan);
	}
	
	public List<DescripcionTipoCapitalCondicionado> obtenerTipoCapitalPorPlanYLinea(Integer plan, String linea){
		return getDao().obtenerTipoCapitalPorPlanYLinea(plan, linea);
	}
	
	public List<String> getComboModulo(Integer plan, String linea){
		return getDao().obtenerComboModulo(plan, linea);
	}

	//obtiene los condicionados pendientes de actualizar
	public List<Condicionado> obtenerCondicPdtesAct(){
		logger.info("EJECUTAMOS obtenerCondicPdtesAct");
		List<Condicionado> condicionados = new ArrayList<Condicionado>();
		try {
		// The mapper's rows are copied field by field into the web-service Condicionado type. An
		// empty or null result gives null, not an empty list, and any failure is logged and
		// rethrown as RuntimeException, which descargarCondicionadosPendientes catches.
		List<CondicionadoBody> listado = getDao().obtenerCondicPdtesAct();
		
		if (listado != null && !listado.isEmpty()) {
			for (int i = 0; i < listado.size(); i++) {
				Condicionado condicionado = new Condicionado();
				condicionado.setPlan(listado.get(i).getPlan());
				condicionado.setLinea(listado.get(i).getLinea());
				condicionado.setFechaCliente(listado.get(i).getFecha_cliente());
				condicionado.setFechaServidor(listado.get(i).getFecha_servidor());
				condicionados.add(condicionado);
			}
			logger.info("RESULTADO obtenerCondicPdtesAct: " + condicionados);
			return condicionados;
		}else {
			logger.info("RESULTADO DE QUERY obtenerCondicPdtesAct: " + null);
			return null;
		}
		
		} catch (Exception e) {
			logger.error("ERROR EN obtenerCondicPdtesAct: " + e);
			throw new RuntimeException(e);
		}	
	}
		
	/**
	 * Returns one of three things: the parsed ResponseDescargaCondicionados on status 200; a
	 * String message for the caller to show, or "NUEVO TOKEN" for it to act on; or null when the
	 * list is null, the status is not 200, or the ApiException code has no case below.
	 */
	private Object llamarWebServiceCondicionados(List<Condicionado> condicionados) {

		ResponseDescargaCondicionados responseDescargaCondicionados = null;	

		if (condicionados != null) {

			ApiRequestDescargaCondicionados apiRequestDescargaCondicionados = new ApiRequestDescargaCondicionados();
			apiRequestDescargaCondicionados.setCondicionados(condicionados);

			try {
				// Only ApiException is caught here, so any runtime failure from the profile,
				// version or token lookups leaves the method unhandled.
				int codigoPerito = new PerfilService().obtenerCodigoPeritoPrincipal();

				DescargaCondicionadosApi apiInstance = new DescargaCondicionadosApi();
				// 3600000 ms is 60 × 60 × 1000, sixty minutes, for both connecting and reading.
				apiInstance.getApiClient().setConnectTimeout(3600000);// 60minutos
				apiInstance.getApiClient().setReadTimeout(3600000);// 60minutos
				ApiResponse<byte[]> response = apiInstance.descargarCondicionadosWithHttpInfo(codigoPerito,
						new EncargosService().obtenerVersion(), apiRequestDescargaCondicionados,
						MainApp.getAccessToken());

				// Any other status that does not raise ApiException falls through, and the method
				// returns null.
				if (response.getStatusCode() == 200) {
					// llamar a un metodo para tratar la respuesta del servicio de descarga
					responseDescargaCondicionados = tratarRespuesta(response.getData());
					
					// A null here means the zip could not be written, unpacked or parsed. It is
					// reported as a server error message instead of null, so
					// descargarCondicionadosPendientes returns that text.
					if (responseDescargaCondicionados != null) {
						return responseDescargaCondicionados;
					} else {
						logger.error("Respuesta del servicio de descarga NULL");
						return "Internal Server Error";
					}
				}			

			} catch (ApiException e) {
				Gson gson = new Gson();
				ZuulException zuul = null;
				// Code 0 is reported as a connection failure. Codes 401 and 406 may renew the
				// login and ask the caller to retry by returning "NUEVO TOKEN", and any code
				// without a case ends the switch and gives null.
				switch (e.getCode()) {
				case 0:
					logger.error("ERROR llamada a WS descarga de condicionados ", e);
					return "Error de conexion con el servidor";
				case 400:
					logger.error("ERROR llamada a WS descarga de condicionados ", e);
					return "Parametros Erroneos. Bad Request.";
				case 401:
					logger.error("ERROR llamada a WS descarga de condicionados ", e);
					// A 401 body that parses to a non-null ZuulException triggers a new login and
					// returns "NUEVO TOKEN". The caller uses that string to retry once.
					try {
						zuul = gson.fromJson(e.getResponseBody(), ZuulException.class);
						if (zuul != null) {
							new IdentificacionService().obtenerIdentificacion(MainApp.getUsuarioAcceso(), MainApp.getPasswordUsuarioAcceso(), 1);
							return "NUEVO TOKEN";
						} else {
							return "Operacion No Autorizada. Unauthorized.";
						}
					} catch (Exception e1) {
						logger.error("ERROR al crear ZuulException: " + e1.getMessage());
						return "Operacion No Autorizada. Unauthorized.";
					}
				case 403:
					logger.error("ERROR llamada a WS descarga de documentos ", e);
					return "Identificación incorrecta del usuario.";
				case 404:
					logger.error("ERROR llamada a WS descarga de condicionados ", e);
					return "Condicionados no encontrados";
				case 406:
					logger.error("ERROR llamada a WS descarga de documentos ", e);
					// Unlike 401, a 406 renews the login with the stored user and password without
					// inspecting the body. A failed renewal returns the 406 message instead.
					IdentificacionService identificacionService = new IdentificacionService();
					try {
						identificacionService.obtenerIdentificacion(MainApp.getUsuarioAcceso(), MainApp.getPasswordUsuarioAcceso(), 1);
						return "NUEVO TOKEN";
					} catch (Exception e1) {
						logger.error("ERROR al obtener identificador ", e1);
						return "Error 406: Not Acceptable";
					}
				case 500:
					logger.error("ERROR llamada a WS descarga de condicionados ", e);
					return "Internal Server Error";
				}
			}

		}

		return responseDescargaCondicionados;		

	}
	
	/**
	 * Retries exactly once, and only when the first call returns "NUEVO TOKEN". A second "NUEVO
	 * TOKEN" is returned as an unauthorized operation.
	 */
	public Object actualizarCondicionadosDescargarXML (List<Condicionado> condicionados) {
		Object mensaje = null;
		mensaje = llamarWebServiceCondicionados(condicionados);
		// The instanceof test keeps a parsed response or null from being compared as text. Any
		// other message is returned unchanged after the first call.
		if (mensaje instanceof String && ((String) mensaje).equals("NUEVO TOKEN")) {
			mensaje = llamarWebServiceCondicionados(condicionados);
			if ("NUEVO TOKEN".equals(mensaje)) {
				mensaje = "Operacion No Autorizada. Unauthorized.";
			}
		}	
		return mensaje;
	}
	
	// metodo para tratar la respuesta del servicio de descarga
	private ResponseDescargaCondicionados tratarRespuesta(byte[] byteResponse) {

		ResponseDescargaCondicionados responseDescargaCondicionados = null;

		try {
			// obtenerYDescomprimirFichero returns null on failure. The XML is then looked for
			// under a directory named "null", and when it is not there the catch below returns
			// null.
			String dirTmp = obtenerYDescomprimirFichero(new ByteArrayInputStream(byteResponse));	
			File file = new File(dirTmp + "/ResponseDescargaCondicionado.xml");
			// The reply must hold ResponseDescargaCondicionado.xml at the top level of the zip. It
			// is parsed into the response object through DashboardJAXBService.
			responseDescargaCondicionados = DashboardJAXBService.INSTANCE.getResponseDescargaCondicionadosDesdeXML(new FileInputStream(file));
			// The temporary files are deleted only after a successful parse; on failure they stay
			// in tmpPeticiones.
			borrarContenidoCarpeta(new File(dirTmp).getPath());
			return responseDescargaCondicionados;

		} catch (Exception e) {
			logger.error("ERROR al tratarRespuesta: " + e);
			// Any failure also calls rollback on the shared TransactionManager before null is
			// returned.
			TransactionManager.INSTANCE.rollback();
			return null;
		}	

	}
	
	private String obtenerYDescomprimirFichero (InputStream inputStream) {

		// The relative directory resolves against the working directory. The zip is saved there as
		// ResponseXML.zip and its entries are unpacked beside it, so each download overwrites the
		// same zip file.
		String strDirDestino = "tmpPeticiones";	

		try {

			int size;		
			File dirdestino = new File(strDirDestino);		    
			if(!dirdestino.exists()){		    	
				dirdestino.mkdirs();
			}		    
			FileOutputStream fos = new FileOutputStream(strDirDestino + "/ResponseXML.zip");
			byte[] buffer = new byte[4096];
			int read = 0;
			// The reply stream is copied in 4096-byte chunks. A short read writes only the bytes
			// actually read, so the last chunk adds no stale bytes from the previous one.
			while ((read = inputStream.read(buffer)) != -1 ) {
				if (read < 4096 ) {
					fos.write(buffer, 0, read);
				} else {
					fos.write(buffer);
				}
			}
			fos.close();
			inputStream.close();		

			byte[] buf = new byte[4096];
			ZipInputStream zin = null;
			try {
				zin = new ZipInputStream(new BufferedInputStream(new FileInputStream(strDirDestino + "/ResponseXML.zip")));
				String rutaCanonicaDestino = dirdestino.getCanonicalPath();
				ZipEntry entrada;
				while ((entrada = zin.getNextEntry()) != null) {			    
					String outpath = dirdestino + File.separator + entrada.getName();		           
					String rutaCanonicaSalida = new File(outpath).getCanonicalPath();
					// Each entry's canonical path must equal the destination or lie under it
					// followed by a separator. An entry named ../x resolves outside and throws,
					// and the outer catch then returns null. Requiring the separator also stops a
					// sibling such as tmpPeticionesX from passing the prefix test.
					if (!rutaCanonicaSalida.equals(rutaCanonicaDestino)
							&& !rutaCanonicaSalida.startsWith(rutaCanonicaDestino + File.separator)) {
						throw new IOException("Entrada fuera del directorio de destino: " + entrada.getName());
					}
					// Directory entries are only created, and mkdir makes a single level. File
					// entries are written from 4096-byte reads until the entry ends.
					if (entrada.isDirectory()) {
						new File(outpath).mkdir();		            	
						continue;
					}

					BufferedOutputStream bout = null;
					try {
						bout = new BufferedOutputStream(new FileOutputStream(outpath), 4096);
						while ((size = zin.read(buf, 0, 4096)) != -1) {
							bout.write(buf, 0, size);
						}
					} 				        
					finally {
						if (bout != null) {
							bout.close();
						}
					}
				}
			}
			finally {
				if (zin != null) {
					zin.close();
				}
			}

			// The relative directory name is returned, not the canonical one, and tratarRespuesta
			// builds the XML path from it.
			return strDirDestino;

		} catch (Exception e) {
			logger.error("ERROR al obtenerYDescomprimirFichero: " + e);
			return null;
		}	

	}
	
	// metodo para borrar el contenido de la carpeta tmp
	private void borrarContenidoCarpeta(String pathCarpetaTmpPeticiones) {
		// Only the direct children are deleted. File.delete removes files and empty directories,
		// so a non-empty subdirectory remains, and the folder itself is kept.
		File folderToDeleteContentFrom = new File(pathCarpetaTmpPeticiones);           
        // listFiles gives null for a missing folder, which is why the loop runs only inside the
        // exists check.
        File contenido[]=folderToDeleteContentFrom.listFiles();
        
        // si existe el path especificado:        
        if (folderToDeleteContentFrom.exists()) {     
            for (int i=0; i<contenido.length; i++) {
            	File nuevo = new File(contenido[i].toString());
            	nuevo.delete();
            }    			
        }	
	}
	
	public int actualizarCondicionadoDescargado (Integer plan, Integer linea, String fechacliente, String fechaservidor){	
		CondicionadoMapper dao = getDao();
		return dao.actualizarCondicionadoDescargado(plan, linea, fechacliente, fechaservidor);
		
	}
	
	public void eliminarCondicionadoAvisosActivos() {
		getDao().eliminarCondicionadoAvisosActivos();
	}

	/**
	 * Downloads the conditions waiting for an update and, in one transaction, replaces the rows of
	 * their plan and linea in each table received (all its rows in a table with no plan and linea
	 * columns, such as ECFM0138), records the client date (now) and the server's,
	 * and removes the pending-condition avisos. Returns null when stored, or the message to show.
	 */
	public String descargarCondicionadosPendientes() {
		List<Condicionado> pendientes;
		try {
			// A failure reading the pending list becomes a message before anything is downloaded
			// or written.
			pendientes = obtenerCondicPdtesAct();
		} catch (RuntimeException e) {
			return "Error al obtener los condicionados pendientes";
		}
		// With no pending conditions, a new ResponseDescargaCondicionados is used in place of a
		// reply. No request is sent, and the transaction below still runs.
		Object respuesta = pendientes == null ? new ResponseDescargaCondicionados() : actualizarCondicionadosDescargarXML(pendientes);
		if (!(respuesta instanceof ResponseDescargaCondicionados)) {
			// Anything but a parsed response ends here. A message string is returned as is, and
			// null, from a non-200 status or an unmatched error code, becomes "Internal Server
			// Error".
			return respuesta == null ? "Internal Server Error" : respuesta.toString();
		}
		// One client timestamp, taken before the transaction begins, is recorded for every
		// condition in this download.
		String fechaCliente = new Timestamp(System.currentTimeMillis()).toString();
		TransactionManager.INSTANCE.begin();
		try {
			for (ResponseDescargaCondicionados.Condicionado condicionado : ((ResponseDescargaCondicionados) respuesta).getCondicionado()) {
				for (ResponseDescargaCondicionados.Tabla tabla : condicionado.getTabla()) {
					List<String> columnas = getDao().obtenerColumnas(tabla.getNombre());
					// An empty column list means the table is not known locally. The exception
					// reaches the catch below, which rolls back the transaction and returns a
					// message.
					if (columnas.isEmpty()) {
						throw new IllegalArgumentException("Tabla desconocida: " + tabla.getNombre());
					}
					// Rows are deleted by plan and linea only when there are at least two columns
					// and the first name contains PLAN; the first two names are then used as the
					// plan and linea columns. A single-column list, or one whose first name lacks
					// PLAN, sends both names as null.
					boolean porPlanLinea = columnas.size() > 1 && columnas.get(0).contains("PLAN");
					getDao().borrarCondicionadoTabla(tabla.getNombre(), porPlanLinea ? columnas.get(0) : null, porPlanLinea ? columnas.get(1) : null,
							condicionado.getPlan(), condicionado.getLinea());
					for (String fila : tabla.getFila()) {
						// The limit -1 keeps trailing empty fields, so the row "7;;" gives three
						// values, 7 and two empty strings, where split(";") alone would give only
						// one.
						getDao().insertarFilaCondicionado(tabla.getNombre(), fila.split(";", -1));
					}
				}
				// The server date stored is the one the reply carries for this condition, next to
				// the shared client timestamp.
				actualizarCondicionadoDescargado(condicionado.getPlan(), condicionado.getLinea(), fechaCliente, condicionado.getFechaServidor());
			}
			eliminarCondicionadoAvisosActivos();
			TransactionManager.INSTANCE.commit();
			return null;
		} catch (Exception e) {
			TransactionManager.INSTANCE.rollback();
			logger.error("ERROR al grabar los condicionados descargados: " + e);
			return "Error al grabar los condicionados descargados";
		}
	}
	
	/**
	 * Any mapper failure is logged and turned into null, so null stands for either no row or a
	 * failed query.
	 */
	public Ntfc205Bean getCalculo(int codProv, int codCome, int plan) {
		Ntfc205Bean calculo;
		try {
			calculo = getDao().obtenerCalculo(codProv, codCome, plan);
			return calculo;
		} catch (Exception e) {
			logger.error("ERROR getCalculo: " + e);
			return null;
		}
	}
	
	public String obtenerDescripcionTipoCapital (Integer plan, Integer linea, String ccapm, Integer varvar){
		return getDao().obtenerDescripcionTipoCapital(plan, linea, ccapm, varvar);
	}
	
	public String obtenerDescripcionCultivo (Integer plan, Integer linea, Integer fgcult){
		return getDao().obtenerDescripcionCultivo(plan, linea, fgcult);
	}
	
	public String obtenerVariedadDescripcion(Integer plan, Integer linea, Integer fgcult, Integer vartpr) {
		return getDao().obtenerVariedadDesc(plan, linea, fgcult, vartpr);
	}
	
	public String obtenerDescripcionProvincia (Integer fgprov) {
		return getDao().obtenerDescripcionProvincia(fgprov);
	}
	
	public String obtenerDescripcionComarca (Integer fgprov, Integer fgcomar) {
		return getDao().obtenerDescripcionComarca(fgprov, fgcomar);
	}
	
	public String obtenerDescripcionTermino (Integer fgprov, Integer fgcomar, Integer codigoIne, String fgtmun) {
		return getDao().obtenerDescripcionTermino(fgprov, fgcomar, codigoIne, fgtmun);
	}
	
	public String validarPlanLineaPCFM06S(Integer plan, Integer linea, String tipoLlamada) {
		
		String nombreTablaPdf=PFFM04;
		
		
		
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("plan", plan);
		param.put("linea", linea);

		// The start date comes back as an integer in yyyyMMdd form. Null or 0 means no date, and
		// today at midnight is used instead, which counts as a new plan when the control date is
		// today or earlier.
		Integer fechaContratacion = getDao().obtenerFechaInicioContratacion(plan, linea);
		Date iniContratacion = null;
		
		if (fechaContratacion!=null && fechaContratacion!=0) {
			try {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
				// SimpleDateFormat is lenient by default, so an out-of-range part such as month 13
				// rolls into the next year instead of throwing.
				iniContratacion = sdf.parse(fechaContratacion.toString());		
			} catch (Exception e) {
				logger.error("ERROR fechaInicioContratacion: " + e);
				return null;
			}
		}else {
			Calendar calendar = Calendar.getInstance();
			calendar.set(Calendar.HOUR_OF_DAY, 0);
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.SECOND, 0);	
			calendar.set(Calendar.MILLISECOND, 0);
			iniContratacion = calendar.getTime();
		}
		
		
		
		// The control date is read from ECFM0138 on every call. Without it, or when neither date
		// format parses it, the method returns null.
		String fechaControlString=getDao().recuperarFechaControlECFM0138();
		if (fechaControlString == null) {
			return null;
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date fechaControl = null;
		try {
			// DateFormat.parse may stop before the end of the text, so a value with a time after
			// the date still parses. The dd/MM/yy format is tried only when yyyy-MM-dd fails.
			fechaControl = sdf.parse(fechaControlString);
		} catch (ParseException e) {
			// Pruebo a recuperar la fecha con otro formato
			SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yy");
			try {
				fechaControl = sdf2.parse(fechaControlString);
			} catch (ParseException e1) {
				logger.error("ERROR EN validarPlanLineaPCFM06S: " + e);
			}
			logger.error("ERROR EN validarPlanLineaPCFM06S2: " + e);
		}
		
		
		if (fechaControl == null) {
			return null;
		}
		boolean origenLlamada = recuperarOrigenLlamada();
		// nuevosPlanes is true when contracting starts on or after the control date.
		boolean nuevosPlanes = iniContratacion.after(fechaControl) || iniContratacion.equals(fechaControl);
		
		if (nuevosPlanes) {
			// On AS400, or for call type "T", the general table is chosen, and "S" picks the S
			// variant. Any other type keeps PFFM04 even for new plans. tipoLlamada must be
			// non-null unless the system is AS400, because equals is called on it.
			if(origenLlamada || tipoLlamada.equals("T")) {
				nombreTablaPdf= PFFM08;
			}else if(tipoLlamada.equals("S")){
				nombreTablaPdf= PFFM08S;
			}
		}else {
			if(origenLlamada || tipoLlamada.equals("T")) {
				nombreTablaPdf= PFFM04;
			}else if(tipoLlamada.equals("S")){
				nombreTablaPdf= PFFM04S;
			}
		}
		
		logger.info("PLAN:" + plan + ":LINEA:" + linea + ":TIPO:" + tipoLlamada + ":TABLA:" + nombreTablaPdf + ":");
		return nombreTablaPdf;
	}
	
	/**
	 * Makes the same choice as validarPlanLineaPCFM06S, but the caller passes the control date,
	 * for instance one read once through obtenerFechaControl. A null date returns null before the
	 * database is queried.
	 */
	public String validarPlanLineaPCFM06SSinRecuperarFechaControl(Integer plan, Integer linea, String tipoLlamada, String fechaControlString) {
		if (fechaControlString == null) {
			return null;
		}
		
		String nombreTablaPdf=PFFM04;
		
		
		
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("plan", plan);
		param.put("linea", linea);
		Date iniContratacion = null;
		Integer fechaContratacion = getDao().obtenerFechaInicioContratacion(plan, linea);
		
		if (fechaContratacion!=null && fechaContratacion!=0) {
			try {
				SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
				iniContratacion = sdf.parse(fechaContratacion.toString());		
			} catch (Exception e) {
				logger.error("ERROR fechaInicioContratacion: " + e);
				return null;
			}
		}else {
			Calendar calendar = Calendar.getInstance();
			calendar.set(Calendar.HOUR_OF_DAY, 0);
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.SECOND, 0);	
			calendar.set(Calendar.MILLISECOND, 0);
			iniContratacion = calendar.getTime();
		}
		
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date fechaControl = null;
		try {
			fechaControl = sdf.parse(fechaControlString);
		} catch (ParseException e) {
			// Pruebo a recuperar la fecha con otro formato
			SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yy");
			try {
				fechaControl = sdf2.parse(fechaControlString);
			} catch (ParseException e1) {
				logger.error("ERROR EN validarPlanLineaPCFM06S: " + e);
			}
			logger.error("ERROR EN validarPlanLineaPCFM06S2: " + e);
		}
		
		if (fechaControl == null) {
			return null;
		}
		boolean origenLlamada = recuperarOrigenLlamada();
		boolean nuevosPlanes = iniContratacion.after(fechaControl) || iniContratacion.equals(fechaControl);
		
		// These branches return directly. Only a type that is neither "T" nor "S" on a system not
		// taken as AS400 falls through to PFFM04.
		if (nuevosPlanes) {
			if(origenLlamada || tipoLlamada.equals("T")) {
				return PFFM08;
			}else if(tipoLlamada.equals("S")){
				return PFFM08S;
			}
		}else {
			if(origenLlamada || tipoLlamada.equals("T")) {
				return PFFM04;
			}else if(tipoLlamada.equals("S")){
				return PFFM04S;
			}
		}
		
		return nombreTablaPdf;
	}
	
	public String obtenerFechaControl() {
		
		String fechaControl=getDao().recuperarFechaControlECFM0138();
		return fechaControl;
	}
	
	/**
	 * Decides from the os.name system property whether the program runs on AS400, and logs the
	 * name before and after deciding.
	 */
	public boolean recuperarOrigenLlamada() {
		String windows = "Windows";
		String as400 = "as400";
		String as400Agrinfo = "as400_agrinfo";
		boolean origenLlamada=false;
		
		//Obtener el sistema operativo del equipo
		String nombreSO = System.getProperty("os.name");
		logger.info("SISTEMA OPERATIVO GESTOR PDF:" + nombreSO + ":");
		
		// Matching is a case-sensitive substring search. A name containing Windows gives false,
		// one containing as400 gives true, and as400_agrinfo already contains as400, so both AS400
		// branches return true.
		if (nombreSO.indexOf(windows)>-1) {
			//Windows
			origenLlamada = false;
		}else {
			//AS400
			if (nombreSO.indexOf(as400Agrinfo)>-1) {
				//AS400 con Agrinfo
				origenLlamada = true;
			}else {
				if (nombreSO.indexOf(as400)>-1) {
					origenLlamada = true;
				}else {
					origenLlamada = false;
				}
			}
		}
		logger.info("SISTEMA OPERATIVO GESTOR PDF2:" + nombreSO + ":ES AS400:" + origenLlamada + ":");
		
		return origenLlamada;
	}
}
