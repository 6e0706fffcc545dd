/*
 * Serves the entorno, agenda, papelera and envío screens, and turns stored tasaciones and
 * inspecciones into print and PDF data. Reads and counts go straight to mapper instances obtained
 * from DAOFactory; writes that group several statements run between TransactionManager begin and
 * commit, with rollback where a catch exists. Sending takes two steps: crearZip returns [zip
 * bytes, idEnvio], obtenerRespuestaEnvios posts them and retries once after a token renewal, and
 * registroTablaEnvios records each returned document. Printing goes through
 * cargarInformacionTasacionHC, which resets three instance flags that its helpers then set and
 * callers read through the getters.
 */
package agro.tasclient.entorno.service;
import agro.tasclient.MainApp;
import agro.tasclient.clientestablet.ApiException;
import agro.tasclient.clientestablet.ApiResponse;
import agro.tasclient.clientestablet.ZuulException;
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
import agro.stwa.ticket.model.ResumenImpresionDataBean;
import agro.stwa.ticket.model.ResumenImpresionDetalleDataBean;
import agro.tasclient.configuracion.model.Configuracion;
import agro.tasclient.constants.ConstantesMuestreos;
import agro.tasclient.constants.ConstantesValidaciones;
import agro.tasclient.hojaCampo.service.HojaCampoJAXBService;
import agro.tasclient.utils.ClaseObjetoUtils;
import agro.tasclient.utils.FechaUtils;
import agro.tasclient.utils.Formatos;
import agro.tasclient.utils.Utils;
import agro.tasclient.utils.ValidacionesUtils;
import es.agroseguro.tablet2020.model.tasacionhc.Identificador;
import es.agroseguro.tablet2020.model.tasacionhc.RiesgoTasar;
import es.agroseguro.tablet2020.model.tasacionhc.TasacionHC;
import es.agroseguro.tipostablet2020.MarcaImpresion;
import javax.xml.bind.JAXBContext;
import org.apache.ibatis.annotations.Param;
import agro.impresionhc.sisco.modelos.ComunHC;
import agro.impresionhc.sisco.modelos.PeritacionHC;
import agro.impresionhc.sisco.pdf.dto.Asegurado;
import agro.impresionhc.sisco.pdf.dto.Cabecera;
import agro.impresionhc.sisco.pdf.dto.Croquis;
import agro.impresionhc.sisco.pdf.dto.DatosParcela;
import agro.impresionhc.sisco.pdf.dto.DatosSeguro;
import agro.impresionhc.sisco.pdf.dto.Expediente;
import agro.impresionhc.sisco.pdf.dto.Perito;
import agro.impresionhc.sisco.pdf.dto.PlantillaTasacionHC;
import agro.impresionhc.sisco.pdf.dto.SituacionRiesgo;
import agro.impresionhc.sisco.pdf.dto.muestreos.Muestreo;
import agro.impresionhc.sisco.service.InformacionHCService;
import agro.impresionistc.sisco.pdf.dto.PlantillaInspeccionSTC;
import agro.impresionistc.sisco.pdf.dto.parcela.FilaSiniestro;
import agro.impresionistc.sisco.service.InformacionISTCService;
import es.agroseguro.tablet2020.model.inspeccionstc.Firma;
import es.agroseguro.tablet2020.model.inspeccionstc.InspeccionSTC;
import es.agroseguro.tablet2020.model.inspeccionstc.Parcela;
import java.io.IOException;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.HashMap;
import agro.tasclient.condicionado.service.CondicionadoService;
import agro.tasclient.utils.ImagenUtils;
import java.math.BigDecimal;
import agro.impresionhc.sisco.modelos.VisitaDefinitivaHC;
import agro.tasclient.muestreo.service.MuestreoService;
import agro.tasclient.utils.FormatUtils;
import agro.impresionhc.sisco.modelos.VisitaInmediataHC;
import es.agroseguro.tablet2020.model.tasacionhc.datostasacionriesgos.DatosTasacionRiesgosInmediataPlatano;
import agro.impresionhc.sisco.pdf.dto.CondicionadoRiesgo;
import agro.impresionhc.sisco.pdf.dto.muestreos.genericainmediata31.MuestreoGenericaInmediata31;
import agro.impresionhc.sisco.pdf.dto.muestreos.instalaciones.MuestreoInstalaciones;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosgenerica.MuestreoGenericaInmediata3132;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosinstalaciones.Muestreoinstalaciones3534;
import java.util.Map;
import agro.impresionhc.sisco.pdf.dto.muestreos.cerealdefinitiva20.Cosechadora;
import agro.impresionhc.sisco.pdf.dto.muestreos.cerealdefinitiva20.Estrato20;
import agro.impresionhc.sisco.pdf.dto.muestreos.cerealdefinitiva20.Fila;
import agro.impresionhc.sisco.pdf.dto.muestreos.cerealdefinitiva20.MuestreoCerealDefinitiva20;
import agro.impresionhc.sisco.pdf.dto.muestreos.cerealdefinitiva20.Reduccion;
import agro.impresionhc.sisco.pdf.dto.muestreos.cerealdefinitiva20.ResumenMuestreo20;
import agro.impresionhc.sisco.pdf.dto.muestreos.cerealdefinitiva20.ResumenRiesgo;
import agro.impresionhc.sisco.pdf.dto.muestreos.genericadefinitiva34.MuestreoGenericaDefinitiva34;
import agro.impresionhc.sisco.pdf.dto.muestreos.genericainmediata32.Media3232;
import agro.impresionhc.sisco.pdf.dto.muestreos.genericainmediata32.Muestra3232;
import agro.impresionhc.sisco.pdf.dto.muestreos.genericainmediata32.MuestreoGenericaInmediata32;
import agro.impresionhc.sisco.pdf.dto.muestreos.genericainmediata33.Mes3332;
import agro.impresionhc.sisco.pdf.dto.muestreos.genericainmediata33.MuestreoGenericaInmediata33;
import agro.impresionhc.sisco.pdf.dto.muestreos.genericainmediata33.RiesgoMuestreo3332;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscereal.Estrato2037;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscereal.MuestreoCerealDefinitiva2037;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscereal.ResumenMuestreo2037;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosgenerica.MuestreoGenericaDefinitiva3433;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosgenerica.MuestreoGenericaInmediata3232;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosgenerica.MuestreoGenericaInmediata3332;
import agro.impresionhc.sisco.pdf.dto.muestreos.cerealdefinitiva20.Afeccion;
import agro.impresionhc.sisco.pdf.dto.muestreos.cerealdefinitiva20.Concepto;
import agro.impresionhc.sisco.pdf.dto.muestreos.cerealdefinitiva20.Espigas;
import agro.impresionhc.sisco.pdf.dto.muestreos.cerealdefinitiva20.Pesos;
import agro.tasclient.inspeccionSTC.service.InspeccionSTCJAXBService;
import es.agroseguro.tablet2020.comunicacion.responseenvio.DocumentosRP;
import es.agroseguro.tablet2020.comunicacion.responseenvio.IdDocumentoRP;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscereal.Danio;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscereal.MuestraDanio;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscereal.MuestraEspigas;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscereal.MuestraPesos;

/**
 * Service behind the entorno screens: reads and counts through the mapper, builds the zip of
 * documents to send, and calls the send and parcel-update web services.
 * <p>
 * Service for stored tasación XML and detail rows, the papelera, and marking tasaciones for
 * printing with a summary ticket.
 * <p>
 * Builds printable field-sheet data from a tasacion.
 * <p>
 * Builds the final-visit print rows from a TasacionHC. The two flags below are instance state, so
 * they persist across calls on the same EntornoService instance.
 * <p>
 * Converts muestreo objects from the tablet2020 model into the DTOs used by the impresionhc PDF
 * printing. Lists are copied element by element into new DTO instances.
 */
public class EntornoService {


	//variables
	private Logger LOGGER = Logger.getLogger(EntornoService.class);
	/**
	 * Set to true in crearResultadoVisitaDefinitiva when a cereal risk's expected production,
	 * final production and insured total format to the same text. That method never sets it back
	 * to false, so it stays true for later risks until cargarInformacionTasacionHC clears it at
	 * its start.
	 */
	private boolean produccionesIguales = false;
	/**
	 * Set to true by crearPeritacionHC when the chosen muestreo's conMuestreo text contains "N".
	 * Only the start of cargarInformacionTasacionHC clears it; callers read it through
	 * isSinMuestreo.
	 */
	private boolean sinMuestreo = false;
	/**
	 * Assigned in crearResultadoVisitaDefinitiva: true when at least one risk uses the
	 * no-nascencia calculation system according to MuestreoService and no risk uses another.
	 * Together with produccionesIguales it blanks expected and final production on cereal rows.
	 */
	private boolean riesgoUnicoNoNascencia = false;
	/**
	 * Number of cells per Fila in the aforo and afección grids. Cell indexes run from 0 to 8, so
	 * the reflective setter calls target celda0 through celda8, and a tenth sample starts a new
	 * row.
	 */
	private static final int NUMERO_CELDAS_AFORO = 9;
	
	//sentencias SQL
	private EntornoMapper getDao() {
		// Each mapper getter asks DAOFactory.INSTANCE for a mapper on every call; this class holds
		// none, so each statement uses whatever the factory hands out, inside or outside a
		// TransactionManager transaction opened elsewhere in this class.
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
	
	/**
	 * The plan lookups below pass the plan straight to the mapper. The local default (null or 0)
	 * is only what the variable holds before the mapper's result replaces it.
	 */
	public String buscarEstado(int plan) {
		String estado = null;
		
			// The state text is returned exactly as the mapper gives it; no interpretation happens
			// here.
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


	/**
	 * Loads the rows for the three entorno views: the general one, the TC one and the ISTC one,
	 * each through its own mapper statement.
	 */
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
	 * Returns "" for a null, empty or whitespace-only code without touching the database;
	 * otherwise returns the mapper's description, which may itself be null when the code is not
	 * found.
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

	/**
	 * Agenda variants filter by day and the filtro text; the TC version uses its own mapper
	 * statement with the same parameters.
	 */
	public List<Entorno> cargarDatosEntornoAgenda(LocalDate fecha,String filtro){
		return getDao().cargarDatosEntornoAgenda(fecha,filtro);
	}
	
	public List<Entorno> cargarDatosEntornoAgendaTC(LocalDate fecha, String filtro){
		return getDao().cargarDatosEntornoAgendaTC(fecha,filtro);
	}
	
	/**
	 * Returns the mapper's text result for the given day and filter unchanged; callers decide what
	 * a null or a value means.
	 */
	public String comprobarCitaEntorno(LocalDate fecha, String filtro){
		return getDao().comprobarCitaEntorno(fecha,filtro);
	}
	
	/**
	 * Same check as comprobarCitaEntorno but on the agenda statement.
	 */
	public String comprobarCitaAgendaEntorno(LocalDate fecha, String filtro){
		return getDao().comprobarCitaAgendaEntorno(fecha,filtro);
	}

	/**
	 * Checks one agenda detail by day, agrupación and two comment texts, passed to the mapper in
	 * that order.
	 */
	public String comprobarCitaAgendaDetalleEntorno(LocalDate fecha, String agrupacion, String comentario, String comentario2){
		return getDao().comprobarCitaAgendaDetalleEntorno(fecha, agrupacion, comentario, comentario2);
	}

	/**
	 * Removes one agenda detail entry identified by day, filter, index and diabetico inside its
	 * own transaction, committed right after the single delete, so it cannot be grouped with other
	 * writes by the caller.
	 */
	public void deleteDatosEntornoAgendaDetalle(LocalDate fecha, String filtro, int index, int diabetico){


		TransactionManager.INSTANCE.begin();		
	
		getDao().deleteDatosEntornoAgendaDetalle(fecha, filtro, index, diabetico);

		
		TransactionManager.INSTANCE.commit();	
	
			
	}
	
	/**
	 * Counts the agenda entries still pending for a day and filter.
	 */
	public int contarDatosAgendaPendientes(LocalDate fecha, String filtro){
		return getDao().contarDatosAgendaPendientes(fecha, filtro);
	}
	
	/**
	 * Deletes all agenda entries for a day and filter in a dedicated transaction committed
	 * immediately after the delete.
	 */
	public void deleteDatosEntornoAgenda(LocalDate fecha, String filtro){


		TransactionManager.INSTANCE.begin();		
		
		getDao().deleteDatosEntornoAgenda(fecha, filtro);

		
		TransactionManager.INSTANCE.commit();	
	
			
	}
	
	/**
	 * Global dashboard totals: parcels, references, surface and production, each one mapper count.
	 * The TC and ISTC groups below repeat the pattern on their own statements.
	 */
	public int contarEntornoParcelas(){
		return getDao().contarEntornoParcelas();
	}
	
	public int contarEntornoReferencias(){
		return getDao().contarEntornoReferencias();
	}
	
	/**
	 * Surface is the only total returned as a double, so it can carry decimals; the other totals
	 * are whole counts.
	 */
	public double contarEntornoSuperficie(){
		return getDao().contarEntornoSuperficie();
	}
	
	public int contarEntornoProduccion(){
		return getDao().contarEntornoProduccion();
	}
	
	/**
	 * TC totals: the same four figures from the TC statements.
	 */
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
	
	/**
	 * ISTC totals cover only parcels and references; there is no surface or production count for
	 * this view.
	 */
	public int contarEntornoParcelasISTC(){
		return getDao().contarEntornoParcelasISTC();
	}
	
	public int contarEntornoReferenciasISTC(){
		return getDao().contarEntornoReferenciasISTC();
	}
	
	/**
	 * The same totals restricted to an agenda day and filter text.
	 */
	public int contarEntornoAgendaParcelas(LocalDate fecha, String filtro){
		return getDao().contarEntornoAgendaParcelas(fecha, filtro);
	}
	
	/**
	 * Reference count for the agenda day and filter.
	 */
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
	
	/**
	 * Counts of tasaciones in the nuevas, abiertas and pendientes groups as returned by the
	 * mapper, with no date filter.
	 */
	public int contarEntornoNuevas(){
		return getDao().contarEntornoNuevas();
	}
	
	public int contarEntornoAbiertas(){
		return getDao().contarEntornoAbiertas();
	}
	
	public int contarEntornoPendientes(){
		return getDao().contarEntornoPendientes();
	}
	
	/**
	 * The agenda versions restrict the same three counts to one day and filter.
	 */
	public int contarEntornoAgendaNuevas(LocalDate fecha, String filtro){
		return getDao().contarEntornoAgendaNuevas(fecha, filtro);
	}
	
	public int contarEntornoAgendaAbiertas(LocalDate fecha, String filtro){
		return getDao().contarEntornoAgendaAbiertas(fecha, filtro);
	}
	
	/**
	 * Pending count for the agenda day and filter; contarDatosAgendaPendientes above uses a
	 * different mapper statement with the same arguments.
	 */
	public int contarEntornoAgendaPendientes(LocalDate fecha, String filtro){
		return getDao().contarEntornoAgendaPendientes(fecha, filtro);
	}
	
	/**
	 * Risk codes as strings, straight from the mapper.
	 */
	public List<String> cargarDatosRiesgos(){
		return getDao().cargarDatosRiesgos();
	}
	



	/**
	 * Builds the envío package: writes each selected document's XML plus a RequestEnvio.xml into
	 * tmpEnvios/tmpFicheros, zips that folder into ruta/<fecha>.zip and reads the zip back into
	 * memory. Returns [zip bytes, idEnvio] on success, [-1, message] when the temp folder exceeds
	 * 50 MB, or null on any exception. obtenerRespuestaEnvios relies on index 0 being the byte
	 * array and index 1 the id.
	 */
	public List<Object> crearZip(List<Entorno> listEntorno, String agrio, String ruta, Timestamp fechaActual) {
		// Stays empty until the size check adds exactly two entries.
		List<Object> parametros = new ArrayList<Object>();
		byte[] zip = null;

		try {
			// Creates the output folder, including missing parents, before it is cleared.
			File carpetaDestino = new File(ruta);
			if(!carpetaDestino.exists()) {
				carpetaDestino.mkdirs();
			}
			// Removes every file already in the output folder, so only this call's zip remains
			// there; subfolders are passed to File.delete too, which removes only empty ones.
			borrarContenidoCarpeta(carpetaDestino.getPath());
			// Empties the temp folder so only the documents written in this call are zipped.
			borrarContenidoCarpeta("tmpEnvios/tmpFicheros");
			
			// Timestamp text with colons turned into hyphens so it can be part of a file name; for
			// example a time part 10:15:30.0 becomes 10-15-30.0. The same text names the zip and
			// becomes the idEnvio.
			String fecha = fechaActual.toString().replace(":", "-");
			// The compressor targets the zip path that is later reopened, so both paths must be
			// built the same way.
			ZipCompressor compresor = new ZipCompressor(ruta + "/" + fecha + ".zip");

			// Inicializamos la clase con los datos necesarios
			RequestEnvio requestEnvio = new RequestEnvio();
			// The user sent to the server is agrio in upper case; the documents and condicionados
			// lists start empty and are filled below.
			requestEnvio.setUsuario(agrio.toUpperCase());
			requestEnvio.setIdEnvio(fecha);
			requestEnvio.setDocumentos(new DocumentosRQ());
			requestEnvio.setCondicionados(new CondicionadosRQ());

			// One document per selected entorno row, in list order; request entries and temp files
			// grow together.
			for (int i = 0; i < listEntorno.size(); i++) {
				// Both locals are reset for each row, so a lookup that finds nothing leaves them
				// null.
				String xml = null;
				Integer modelo = null;

				//Extraemos los XML almacenados en la B.D.
				if(MainApp.tipologia == 3){
					xml = getISTCDao().consultarInspeccionesSTCXML(Integer.valueOf(listEntorno.get(i).getANIO()),Integer.valueOf(listEntorno.get(i).getINSPECCION()));
					modelo = 100;
				}else{
					// Year, inspection, plan and hoja de campo are held as text on Entorno and
					// converted with Integer.valueOf; non-numeric text throws and makes the whole
					// method return null.
					xml = getDao().obtenerXMLTasacion(Integer.valueOf(listEntorno.get(i).getPLAN()),listEntorno.get(i).getREFERENCIA_POLIZA(),listEntorno.get(i).getNIF_ASEGURADO(),Integer.valueOf(listEntorno.get(i).getHOJA_CAMPO()));
					// The model is a second query with the same four keys as the XML lookup.
					modelo = getDao().obtenerModeloTasacion(Integer.valueOf(listEntorno.get(i).getPLAN()),listEntorno.get(i).getREFERENCIA_POLIZA(),listEntorno.get(i).getNIF_ASEGURADO(),Integer.valueOf(listEntorno.get(i).getHOJA_CAMPO()));;
				}

				
				
				//inicializamos y cargamos los datos del IdDocumentoRQ
				IdDocumentoRQ documento = new IdDocumentoRQ();
				
				// The model is sent as text.
				documento.setModelo(modelo.toString());
				//construimos el nombre del documento dentro del request de envio.
				if(MainApp.tipologia == 3){
					// The same name is used for the request entry and for the file written below,
					// so both refer to one zip member: year_inspection.xml here, e.g. year 7 and
					// inspection 12 give 7_12.xml.
					documento.setNombre(listEntorno.get(i).getANIO()+"_"+listEntorno.get(i).getINSPECCION()+".xml");	
				}else {
					// plan_referencia_hojacampo.xml, e.g. plan 10, referencia R1 and hoja 5 give
					// 10_R1_5.xml.
					documento.setNombre(listEntorno.get(i).getPLAN() + "_" + listEntorno.get(i).getREFERENCIA_POLIZA() + "_" + listEntorno.get(i).getHOJA_CAMPO()+".xml");	
				}
					
				// The entry is added to the request before the file is written; an exception while
				// writing still ends in a null result.
				requestEnvio.getDocumentos().getLista().add(documento);
				
				
				//Grabamos a varios ficheros de 100 en 100
				FilesUtils.grabarAFicheroDe100En100Bytes(xml, "tmpEnvios/tmpFicheros", documento.getNombre());

			}

			// Appends the locally stored condicionados after all documents; null, returned for no
			// rows or a query error, leaves the list empty.
			List<IdCondicionadoRQ> condicionados = obtenerCondicionados();
			if (condicionados != null) {
				requestEnvio.getCondicionados().getLista().addAll(condicionados);
			}

			//Pasar el requestEnvio a XML
			byte[] xmlRequestEnvio = EntornoJAXBService.INSTANCE.RequestEnvioToXML(requestEnvio);
			
			// Writes the serialized request into the same temp folder so it travels inside the zip
			// next to the documents.
			FilesUtils.grabarAFicheroDe100En100Bytes(new String(xmlRequestEnvio), "tmpEnvios/tmpFicheros", "RequestEnvio.xml");

			File carpetaTmp = new File("tmpEnvios/tmpFicheros");
			// Every file present in the temp folder at this point is compressed.
			File files[] = carpetaTmp.listFiles();
			
			// Size in whole megabytes by integer division: 53,477,376 bytes (51 MiB) gives 51 and
			// is rejected, while 53,000,000 bytes gives 50 and is still zipped.
			Long tamanoCarpeta = (Long)FileUtils.sizeOfDirectory(carpetaTmp)/(1024*1024);
			// The limit applies to the uncompressed temp folder, not to the resulting zip.
			if(tamanoCarpeta>50) {
				// -1 in the first slot marks the rejection; the second slot carries the message to
				// show instead of an id.
				parametros.add(-1);
				String msg = "Fichero actual: " + tamanoCarpeta + "MB\nSeleccione menos hojas para enviar";
				parametros.add(msg);
			} else {
				// The compressor is closed before the zip is reopened, so the file on disk is
				// complete when read.
				compresor.comprimir(files);
				compresor.cerrar();
				// Reopens the zip written above using the same ruta and fecha text.
				File archivo = new File(ruta + "/" + fecha + ".zip");
				// The byte array is sized from the zip's length on disk.
				zip = new byte[(int) archivo.length()];
				FileInputStream fis = new FileInputStream(archivo);
				// A single read into the array; the stream is closed right after.
				fis.read(zip);
				fis.close();

				// Success puts the bytes first and the idEnvio second, the order
				// llamarWebServiceEnvios reads.
				parametros.add(zip);
				parametros.add(requestEnvio.getIdEnvio());
			}
			
			//Borramos todos los ficheros y carpeta del tmpEnvios/tmpFicheros
			borrarContenidoCarpeta("tmpEnvios/tmpFicheros");
			// File.delete removes a directory only when it is empty, which is why its contents are
			// deleted first.
			borrarCarpeta("tmpEnvios/tmpFicheros");

		} catch (Exception e) {
			// Any failure, including file or JAXB errors, is logged and reported as null rather
			// than as a list.
			LOGGER.error("ERROR EN LA CREACION DEL ZIP: ", e);
			return null;
		}
		return parametros;
	}
	
	/**
	 * Maps each stored CondicionadoBody to an IdCondicionadoRQ. Returns null, not an empty list,
	 * both when there are no rows and when the query or a conversion fails; crearZip treats null
	 * as nothing to add.
	 */
	public List<IdCondicionadoRQ> obtenerCondicionados(){
		LOGGER.info("EJECUTAMOS obtenerCondicionados");
		List<IdCondicionadoRQ> listaCondicionados = new ArrayList<IdCondicionadoRQ>();
		try {
			List<CondicionadoBody> condicionados = getDao().obtenerCondicionados();

			// An empty list is treated like null and logged as a null result.
			if (condicionados != null && !condicionados.isEmpty()) {
				for (int i = 0; i < condicionados.size(); i++) {
					IdCondicionadoRQ condicionado = new IdCondicionadoRQ();
					// Plan and línea are converted to text with toString; client and server dates
					// are copied unchanged.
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
			// Errors are logged with the exception text only, without stack trace.
			return null;
		}
	}
	
	
	/**
	 * Deletes the direct children of the folder at ruta. listFiles gives null for a missing
	 * folder, so the loop runs only when the folder exists; subfolders are handed to File.delete
	 * and stay when not empty.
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
	 * Returns File.delete's result: false when the folder is missing or still has content.
	 */
	public boolean borrarCarpeta(String ruta) {
		File carpetaDestino = new File(ruta);
		return carpetaDestino.delete();
	}




				//----------------------------
	//SERVICIO WEB
				//----------------------------
	
	private Object llamarWebServiceEnvios(List<Object> parametros) {
		// Posts the zip to the document-processing service and turns every outcome into one
		// Object: a ResponseEnvio on HTTP 200, null for any other success status, a user-facing
		// message String on errors, or "NUEVO TOKEN" after the stored credentials produced a new
		// identification.
		PerfilService perfilService = new PerfilService();
		EncargosService encargosService = new EncargosService();
		ResponseEnvio responseEnvio = null;
		try {
			ProcesarDocumentosApi procesarDocumentosApi = new ProcesarDocumentosApi();
			// Connect, read and write timeouts of 1800 seconds, 30 minutes each.
			procesarDocumentosApi.getApiClient().setConnectTimeoutEnSegundos(1800);
			procesarDocumentosApi.getApiClient().setReadTimeoutEnSegundos(1800);
			procesarDocumentosApi.getApiClient().setWriteTimeoutEnSegundos(1800);
			// Argument order: main perito code, application version, zip bytes from parametros[0],
			// idEnvio from parametros[1], and the access token read from MainApp at call time.
			ApiResponse<?> res = procesarDocumentosApi.procesarEnvioWithHttpInfo(perfilService.obtenerCodigoPeritoPrincipal(), encargosService.obtenerVersion(), (byte[])parametros.get(0), (String)parametros.get(1), MainApp.getAccessToken());
			if(res.getStatusCode() == 200) {
				// A new Gson per call; it holds no state between calls.
				Gson gson = new Gson();
				// The client hands back the body as a Gson LinkedTreeMap; turning it back into
				// JSON and parsing it again gives a typed ResponseEnvio.
				String mapString = gson.toJsonTree((LinkedTreeMap) res.getData()).getAsJsonObject().toString();
				responseEnvio = gson.fromJson(mapString, ResponseEnvio.class);
				// The server's avisos are handed to EncargosService together with the current time
				// formatted dd/MM/yyyy HH:mm:ss.
				encargosService.construirClienteRecepcionAvisosEnvios(responseEnvio.getAvisos(), new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date()));
			} 
		} catch (ApiException e) {
			Gson gson = new Gson();
			// Each ApiException status code maps to one result; every case logs the exception
			// before returning.
			switch (e.getCode()) {
			case 0:
				LOGGER.error("ERROR llamada a WS envio de documentos ", e);
				// Code 0 is reported as a connection error text, with no retry.
				return "Error de conexion con el servidor";
			case 400:
				// A 400 body is parsed as ApiResponseBadRequest; its avisos are recorded first,
				// then the first error's message is returned.
				ApiResponseBadRequest apiResponseBadRequest = gson.fromJson(e.getResponseBody(), ApiResponseBadRequest.class);
				if (apiResponseBadRequest != null && apiResponseBadRequest.getAvisos() != null) {
					encargosService.construirClienteRecepcionAvisos(apiResponseBadRequest.getAvisos().getAviso() ,new EncargosService(), new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date()));
				}
				LOGGER.error("ERROR llamada a WS envio de documentos ", e);
				if (apiResponseBadRequest == null || apiResponseBadRequest.getApiResponseBadRequest() == null || apiResponseBadRequest.getApiResponseBadRequest().isEmpty()) {
					// Falls back to a generic 400 text when the body is missing or has no error
					// entries.
					return "Error 400. Bad Request";
				}
				return apiResponseBadRequest.getApiResponseBadRequest().get(0).getMensaje();
				
			case 403:
				LOGGER.error("ERROR llamada a WS envio de documentos ", e);
				// 403 returns a fixed text asking the user to check the sent documents.
				return "Identificación incorrecta del usuario , Revise estado de los documentos enviados";
			// 406 triggers a new identification with the stored user and password; success returns
			// "NUEVO TOKEN" so the caller repeats the call, failure returns a 406 text.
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
				// 500 returns a fixed text asking the user to check the sent documents.
				return "Internal Server Error, Revise estado de los documentos enviados ";
				
			// 401 renews the token only when the body parses as a ZuulException; an empty body
			// parses to null and gives the unauthorized message, as does any exception during
			// parsing or identification.
			case 401:
				LOGGER.error("ERROR llamada a WS envio de documentos ", e);
				try {
					ZuulException zuulException = gson.fromJson(e.getResponseBody(), ZuulException.class);
					if (zuulException == null) {
						return"Operacion No Autorizada. Unauthorized.";
					} else {
						IdentificacionService newIdentificacionService = new IdentificacionService();
						// Re-identification uses the stored user and password; the new token is
						// not read here but on the next call.
						newIdentificacionService.obtenerIdentificacion(MainApp.getUsuarioAcceso(), MainApp.getPasswordUsuarioAcceso(), 1);
						return "NUEVO TOKEN";
					}
				} catch (Exception ex) {
					LOGGER.error("ERROR al crear ZuulException: " + ex.getMessage());
					return "Operacion No Autorizada. Unauthorized.";
				}
			
			default:
				LOGGER.error("ERROR llamada a WS envio de documentos ", e);
				return "Internal Server Error, Revise estado de los documentos enviados";
			}
		}

		// Reached only on success paths: a parsed ResponseEnvio, or null when the status was not
		// 200.
		return responseEnvio;
	}
	
	/**
	 * Retries exactly once after a token renewal. A second "NUEVO TOKEN" is returned as an
	 * unauthorized operation.
	 */
	public Object obtenerRespuestaEnvios(List<Object> parametros) {
		Object respuesta = null;
		respuesta = llamarWebServiceEnvios(parametros);
		// Compared as a String only; a ResponseEnvio or null result is returned unchanged.
		if (respuesta instanceof String && ((String) respuesta).equals("NUEVO TOKEN")) {
			// The repeat builds a new ProcesarDocumentosApi and reads MainApp.getAccessToken()
			// again, with the same zip bytes and idEnvio.
			respuesta = llamarWebServiceEnvios(parametros);
			if ("NUEVO TOKEN".equals(respuesta)) {
				respuesta = "Operacion No Autorizada. Unauthorized.";
			}
		}
		return respuesta;
	}

				//----------------------------
	//SERVICIO WEB ESTADO HOJAS DE CAMPO
				//----------------------------
	
	private Object llamarWebServiceEstadoHojasCampo() {
		// Downloads the parcel status updates for the main perito. Returns Parcelas on 200, null
		// for any other success status, message Strings on errors and "NUEVO TOKEN" after a
		// successful re-identification, following llamarWebServiceEnvios but with no body to send.
		Parcelas parcelas = null;
		try {
			// A fresh ActualizaApi per call, with 30-minute connect, read and write timeouts like
			// the envío call.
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
			ZuulException zuulException = null;
			switch (e.getCode()) {
			case 0:
				LOGGER.error("ERROR llamada a WS parcelas actualizar", e);
				return "Error de conexion con el servidor";
			case 401:
				LOGGER.error("ERROR llamada a WS parcelas actualizar: ", e);
				try {
					// A body that parses to a ZuulException triggers re-identification; an empty
					// body parses to null and gives the unauthorized text.
					zuulException = gson.fromJson(e.getResponseBody(), ZuulException.class);
					if (zuulException == null) {
						return "Operacion No Autorizada. Unauthorized.";
					} else {
						IdentificacionService newIdentificacionService = new IdentificacionService();
						newIdentificacionService.obtenerIdentificacion(MainApp.getUsuarioAcceso(), MainApp.getPasswordUsuarioAcceso(), 1);
						return "NUEVO TOKEN";
					}
				} catch (Exception ex) {
					LOGGER.error("ERROR al crear ZuulException: " + ex.getMessage());
					return "Operacion No Autorizada. Unauthorized.";
				}
			case 404:
				LOGGER.error("Error URL llamada a WS parcelas actualizar ", e);
				// 404 has its own message here; the envío call has no such case and falls to its
				// default.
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
			// Other codes expect a JSON array body; its first element is parsed as an Error and
			// that mensaje returned. Any parse failure, an empty array or a non-JSON body
			// included, yields "Internal Server Error".
			default:
				LOGGER.error("ERROR llamada a WS parcelas actualizar: ", e);
				try {
					JSONArray jsonArray = new JSONArray(e.getResponseBody());
					String strError = jsonArray.getJSONObject(0).toString();
					error = gson.fromJson(strError, agro.tasclient.clientestablet.parcelasActualizar.Error.class);
					return error.getMensaje();
				} catch (Exception ex) {
					LOGGER.error("ERROR al leer respuesta de error: " + ex.getMessage());
					return "Internal Server Error";
				}
			}
		}
		return parcelas;
	}
	
	/**
	 * Same single-retry rule as obtenerRespuestaEnvios: one repeat after "NUEVO TOKEN", and a
	 * second token request becomes the unauthorized message.
	 */
	public Object obtenerRespuestaEstadoHojasCampo() {
		Object respuesta = null;
		respuesta = llamarWebServiceEstadoHojasCampo();
		if (respuesta instanceof String && ((String) respuesta).equals("NUEVO TOKEN")) {
			respuesta = llamarWebServiceEstadoHojasCampo();
			if ("NUEVO TOKEN".equals(respuesta)) {
				respuesta = "Operacion No Autorizada. Unauthorized.";
			}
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
		// Inserts one envío row through the mapper and returns its int result; registroTablaEnvios
		// calls it inside its own transaction.
		int res = 0;
		res = getDao().crearEnvio(codigoEnvio, usuario, ejercicio, entidad, idEnvio, fechaString);
		
		return res;
	}
	
	/**
	 * Forwards the five values to the mapper and logs both the arguments and the mapper's int
	 * result at debug level.
	 */
	public int actualizarEstadoTasacionDetalle(Integer idTasacion, String estado, String fkHAMotivo, Integer tipoEnvio, Integer idIntegracionAseg) throws Exception {
		int res = 0;
		LOGGER.debug("actualizarEstadoTasacionDetalle(" + idTasacion + ", " + estado + "," +  fkHAMotivo + ", " +  tipoEnvio + ", " +  idIntegracionAseg + ");");
		res = getDao().actualizarEstadoTasacionDetalle(idTasacion, estado, fkHAMotivo, tipoEnvio, idIntegracionAseg);
		LOGGER.debug("resultado: " + res);
		return res;
	}



	
	/* ACTUALIZAR XML */
	
	public int actualizarTasacionesXML(Integer plan, String referencia, Integer hojaCampo, Integer opcion) throws Exception {
		// Reloads the tasación for plan, referencia and hoja de campo through
		// HojaCampoJAXBService, using opcion as text, serializes it with a JAXBContext built from
		// TasacionHC's package, and stores that XML through the encargos mapper under the NIF
		// found in the tasación's header.
		int resultado = 0;
		LOGGER.debug("actualizarEstadoTasacionesXML("+plan+", "+referencia+", "+hojaCampo+", "+opcion+");");
		
		JAXBContext context = JAXBContext.newInstance(TasacionHC.class.getPackage().getName());
		
		// Creamos un nuevo Identificador con los datos para tasar
		Identificador identificador = new Identificador();
		// The identifier carries only hoja de campo, plan and referencia; the NIF is read
		// afterwards from the loaded tasación.
		identificador.setHojaCampo(hojaCampo);
		identificador.setPlan(plan);
		identificador.setReferencia(referencia);
		
		// Cargar Tasación HC
		HojaCampoJAXBService.INSTANCE.cargarTasacion(identificador, opcion.toString());
		
		// Reads the tasación the service singleton loaded in the previous step, so the two calls
		// must stay in this order.
		TasacionHC tasacionHC = HojaCampoJAXBService.INSTANCE.getTasacionHC();
		// The JAXB context built above covers every class in TasacionHC's package and is created
		// on each call.
		getDaoEncargos().crearTasacionesXML(plan, referencia, tasacionHC.getCabecera().getAsegurado().getNif(), hojaCampo, HojaCampoJAXBService.INSTANCE.TasacionHCToXML(tasacionHC, context));
		
		LOGGER.debug("resultado: "+resultado);
		return resultado;
	}

	/* PAPELERA */
	
	public void insertarPapeleraDetalle(int plan, String referencia, String nif, int hojaCampo) {
		// Papelera copies: the detail row and the XML go into the papelera tables through separate
		// calls, and the two DesdePapelera methods copy them back. None opens a transaction, so
		// any grouping is left to the caller.
		LOGGER.debug("insertarPapeleraDetalle("+hojaCampo+", "+plan+", "+referencia+", "+nif+");");
		getDao().insertarPapeleraDetalle(plan, referencia, nif, hojaCampo);
	}
	
	public void insertarPapeleraXML(int plan, String referencia, String nif, int hojaCampo) {
		LOGGER.debug("insertarPapeleraXML("+hojaCampo+", "+plan+", "+referencia+", "+nif+");");
		// Same keys as the detail copy: plan, referencia, NIF and hoja de campo.
		getDao().insertarPapeleraXML(plan, referencia, nif, hojaCampo);
	}
	
	public void insertar_TasacionesDetalle_DesdePapelera(int plan, String referencia, String nif, int hojaCampo) {
		LOGGER.debug("insertarTasacionesDetalle_DesdePapelera("+hojaCampo+", "+plan+", "+referencia+", "+nif+");");
		
		// Restores the detail row from the papelera, keyed the same way.
		getDao().insertar_TasacionesDetalle_DesdePapelera(plan, referencia, nif, hojaCampo);
	}
	
	public void insertar_TasacionesXML_DesdePapelera(int plan, String referencia, String nif, int hojaCampo) {
		LOGGER.debug("insertar_TasacionesXML_DesdePapelera("+hojaCampo+", "+plan+", "+referencia+", "+nif+");");
		
		// Restores the XML from the papelera.
		getDao().insertar_TasacionesXML_DesdePapelera(plan, referencia, nif, hojaCampo);
	}
	
	/* HOJAS DE CAMPO - BORRADO DEFINITIVO DE PAPELERA */
	
	public void deleteHCTasacionDetalle(int plan, int hojaCampo, String referencia, String nif) {
		// Permanent removal from the tasación tables, keyed by plan, hoja de campo, referencia and
		// NIF in that order; no transaction is opened here.
		LOGGER.debug("deleteHCTasacionDetalle("+plan+", "+hojaCampo+", "+referencia+", "+nif+");");
		getDao().deleteHCTasacionDetalle(plan, hojaCampo, referencia, nif);
	}
	
	public void deleteHCTasacionXML(int plan, int hojaCampo, String referencia, String nif) {
		LOGGER.debug("deleteHCTasacionXML("+plan+", "+hojaCampo+", "+referencia+", "+nif+");");
		
		// Removes the stored XML with the same keys as the detail delete.
		getDao().deleteHCTasacionXML(plan, hojaCampo, referencia, nif);
	}
	
	public void deleteHCPapeleraDetalle(int plan, String referencia, String nif, int hojaCampo) {
		LOGGER.debug("deleteHCPapeleraDetalle("+hojaCampo+", "+plan+", "+referencia+", "+nif+");");
		// The mapper receives hojaCampo first, then plan, referencia and NIF, an order that
		// differs from this method's own parameters; callers use this method's order.
		getDao().deleteHCPapeleraDetalle(hojaCampo, plan, referencia, nif);
	}
	
	public void deleteHCPapeleraXML(int plan, String referencia, String nif, int hojaCampo) {
		LOGGER.debug("deleteHCPapeleraXML("+hojaCampo+", "+plan+", "+referencia+", "+nif+");");
		
		// Same reordering as deleteHCPapeleraDetalle.
		getDao().deleteHCPapeleraXML(hojaCampo, plan, referencia, nif);
	}
	
	/* HOJAS DE CAMPO - BORRADO DEFINITIVO DE PAPELERA */
		
	public String obtenerXMLTasacion(Integer plan, String referencia, String nif, Integer hojaCampo) {
		LOGGER.debug("obtenerXMLTasacion("+plan+", "+referencia+", "+nif+", "+hojaCampo+");");
		// Returns the stored XML text for one tasación, the same lookup crearZip uses.
		return getDao().obtenerXMLTasacion(plan, referencia, nif, hojaCampo);
	}
	
	/* PAPELERA */
	
	/* CONFIGURACION */
	public String obtenerRutaConfiguracionPorID(Integer id) {
		// Returns the ruta of the configuration row with that id, or null when the row is missing
		// or the query throws; the error is logged.
		String ruta = null;
		
		try {
			Configuracion configuracion = getDaoConfiguracion().recuperarRutaConfiguracionPorID(id);
			// A missing row leaves ruta null.
			if(configuracion!=null) ruta=configuracion.getRuta();			
			return ruta;
		}catch (Exception e) {
			LOGGER.error("ERROR EN obtenerRutaConfiguracionPorID: "+e);
			return null;
		}
	}
	
	
	/* CONFIGURACION */
	
	public Integer obtenerEstadoTasacion(	@Param("plan") Integer plan,
																				@Param("referencia") String referencia,
																				@Param("nif") String nif,
																				@Param("hoja") Integer hoja) {
		// Returns the status code stored for one tasación; marcarDocumentos keeps a value of 7 and
		// otherwise writes 6.
		return getDao().obtenerEstadoTasacion(plan, referencia, nif, hoja);
	}
	
	/**
	 * Marks each tasación for printing according to accion, sets its e-mail flag, optionally adds
	 * its rows to the print summary, updates its stored status and rewrites its XML, all in one
	 * transaction. Any exception rolls everything back and returns 0: three tasaciones with a
	 * failure on the third give 0, not 2.
	 */
	public int marcarDocumentos(List<TasacionHC> tasaciones, Integer accion, boolean enviarPorCorreo, ResumenImpresionDataBean resumenImpresion) {
		// Devuelve cuantas tasaciones se han podido marcar para imprimir/reimprimir/para no imprimir/enviar-por-correo
		Integer contador = 0;
		// Changed only by the branches below, so a tasación that matches none keeps its own
		// existing mark and inherits the previous tasación's value here; for the first one it is
		// true.
		boolean realizarImpresion = true;
		try {
			TransactionManager.INSTANCE.begin();
			
			// One JAXB context serves every tasación in the loop.
			JAXBContext context = JAXBContext.newInstance(TasacionHC.class.getPackage().getName());
			
			// Tasaciones are processed in list order; the first one that prints fills the summary
			// header.
			for (int indice=0; indice< tasaciones.size(); indice++) {
				TasacionHC tasacion = tasaciones.get(indice);
				// Marca de impresion de la tasación
				if(accion.equals(2)){// reimprimir
					tasacion.getFirma().setMarcaImpresion(MarcaImpresion.R);
					realizarImpresion = false;
				} else if (accion.equals(1)||accion.equals(4)) {// imprimir
					// accion 4 behaves exactly like 1 here.
					tasacion.getFirma().setMarcaImpresion(MarcaImpresion.I);
					realizarImpresion = true;
				} else if(accion.equals(3)||tasacion.getFirma().getFirmado()==null || "N".equals(tasacion.getFirma().getFirmado())){
					// This branch is also reached for accion values other than 1 to 4 whenever the
					// tasación is unsigned.
					tasacion.getFirma().setMarcaImpresion(MarcaImpresion.N);
					realizarImpresion = false;
				}

				// Set before serialization so the flag is part of the XML stored below: "S" when
				// sending by e-mail, otherwise "N".
				tasacion.getFirma().setEnvioPorCorreo(enviarPorCorreo ? "S" : "N");
				
				// Carga de informacion para crear el documento a imprimir
				if(realizarImpresion) cargarInformacionParaImprimir(tasacion, resumenImpresion);
				
				// Actualizar estado de la tasación
				Integer estado = this.obtenerEstadoTasacion(	tasacion.getIdentificador().getPlan(),
																									tasacion.getIdentificador().getReferencia(),
																									tasacion.getCabecera().getAsegurado().getNif(),
																									tasacion.getIdentificador().getHojaCampo());
				
				 // Any status other than 7, e.g. 3, is stored as 6; 7 is kept.
				 if(!estado.equals(7)) estado=6;
				 
				// Status update keyed by plan, referencia, NIF and hoja de campo, inside the same
				// transaction.
				getDao().actualizarEstadoTasacionDetalle(	tasacion.getIdentificador().getPlan(), 
																									tasacion.getIdentificador().getReferencia(), 
																									tasacion.getCabecera().getAsegurado().getNif(), 
																									tasacion.getIdentificador().getHojaCampo(), 
																									estado );
				
				// Stores the updated XML, with the new mark and e-mail flag, through the encargos
				// mapper in the same transaction.
				getDaoEncargos().crearTasacionesXML(	tasacion.getIdentificador().getPlan(), 
																						tasacion.getIdentificador().getReferencia(), 
																						tasacion.getCabecera().getAsegurado().getNif(), 
																						tasacion.getIdentificador().getHojaCampo(), 
																						HojaCampoJAXBService.INSTANCE.TasacionHCToXML(tasacion, context));
			
				// Counted only after both writes for this tasación succeeded.
				contador++; //Tasaciones marcadas para impresion/reimpresion/no-imprimir
			}
			
			// One commit for all tasaciones; nothing is stored unless every one succeeded.
			TransactionManager.INSTANCE.commit();
		} catch (Exception e) {
			LOGGER.error("marcarDocumentos: "+e);
			// Rollback discards every status and XML write made in this call.
			TransactionManager.INSTANCE.rollback();
			// The count is forced to 0 so callers cannot mistake a partial loop for success.
			contador = 0;
		}	
		
		return contador;
	}
	
	/**
	 * Fills the print summary ticket. The header comes from the first tasación, while the detail
	 * list is still empty; then every risk of the given tasación adds one detail row whose columns
	 * depend on the summary's model id. Values are read through reflective getter paths from
	 * ValidacionesUtils.getSourceByModel, so one code path serves the different data layouts.
	 */
	private void cargarInformacionParaImprimir(TasacionHC tasacion, ResumenImpresionDataBean resumenImpresion) {
		
		String cadena = "";
		
		// Later tasaciones only add rows and never change the header.
		if(resumenImpresion.getDetalle().size()==0){
			
			// The model id comes from the tasación's header model as text; establecerModeloTicket
			// decides how it is kept.
			resumenImpresion.establecerModeloTicket(tasacion.getCabecera().getModelo().toString());
			// Logo file name and footer text are fixed values set on every new summary.
			resumenImpresion.setLogotipo("LogotipoAgroseguro.jpg");
			resumenImpresion.setPie("A los efectos de proporcionar lo antes posible la información al Asegurado, se entrega en el acto mismo de la peritación del siniestro el presente resumen de las hojas de campo levantadas el día de la fecha. Las hojas de campo son los documentos que contienen todos los datos de la presente peritación y una vez impresas se le envían al Asegurado. No obstante, puede obtenerlas igualmente pidiéndoselas a su Tomador o directamente descargarla de la pagina Web de AGROSEGURO (agroseguro.es)");
			// Timestamp of this print, formatted dd-MM-yyyy HH:mm:ss.
			resumenImpresion.setFechaHora(FechaUtils.TimestampToString(new Timestamp(System.currentTimeMillis()), "dd-MM-yyyy HH:mm:ss"));
			//Se cargan los datos superiores del encabezado en el objeto contenedor:perito,capital y seguro 
			resumenImpresion.setPeritoId(tasacion.getPeritacion().getPeritos().getPerito().get(0).getCodigo().toString());
			// Perito and capital type come from the first perito and the first insured capital in
			// their lists.
			resumenImpresion.setTipoCapitalId(String.valueOf(tasacion.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getTipo()));
			resumenImpresion.setReferenciaSeguro(tasacion.getIdentificador().getReferencia());
			resumenImpresion.setPlan(tasacion.getIdentificador().getPlan().toString());
			resumenImpresion.setLineaId(tasacion.getCabecera().getLinea().toString());
			resumenImpresion.setAseguradoNif(tasacion.getCabecera().getAsegurado().getNif());
			resumenImpresion.setAseguradoNombre(tasacion.getCabecera().getAsegurado().getNombreAsegurado());
			
			//Se asigna la descripcion a  los datos del encabazado
			try{
				// Each description lookup is wrapped separately: a failure blanks only that
				// description and the rest of the header is still filled.
				resumenImpresion.establecerDescripcionModelo(resumenImpresion.getModeloId());
			}catch(Exception e){
				resumenImpresion.setModeloDes("");
			}
			try{
				// contains, not equals: any model id with the character 2 or 5, e.g. "25", takes
				// the fixed INSTALACIONES text; others look the capital type up by plan, línea,
				// module and type.
				if(resumenImpresion.getModeloId().contains("2")||resumenImpresion.getModeloId().contains("5"))
					resumenImpresion.setTipoCapitalDes("INSTALACIONES");
				else
					resumenImpresion.setTipoCapitalDes(getDaoCondicionado().obtenerDescTipoCapitalXCodigo(
												tasacion.getIdentificador().getPlan(), 
												tasacion.getCabecera().getLinea(), 
												tasacion.getCabecera().getReferContratacion().getModulo(),
												tasacion.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getTipo()));				
			}catch(Exception e){
				resumenImpresion.setTipoCapitalDes("");
			}
			try{
				// The línea description is looked up from the header's línea id parsed back to an
				// int.
				resumenImpresion.setLineaDes(getDaoCondicionado().obtenerDescripcionLinea(Integer.parseInt(resumenImpresion.getLineaId())));
			}catch(Exception e){
				resumenImpresion.setLineaDes("");
			}
			
		}//if resumen vacio
		//Se cargan los riegos y sus datos para una tasación
		if(tasacion.getPeritacion() != null && tasacion.getPeritacion().getRiesgosPeritacion() != null && tasacion.getPeritacion().getRiesgosPeritacion().getRiesgoTasar() != null){
			
			// One detail row per risk to tasar, in list order.
			for(int i = 0; i<tasacion.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().size();i++){
				
				ResumenImpresionDetalleDataBean resImpDetaille= new ResumenImpresionDetalleDataBean();
				// Risk code and description come straight from the risk; hoja de campo and
				// tasación date repeat on every row of the same tasación.
				resImpDetaille.setRiesgoId(tasacion.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getCodigo());
				resImpDetaille.setRiesgoDes(tasacion.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDescriptivo());
				resImpDetaille.setHojaCampo(tasacion.getIdentificador().getHojaCampo().toString());
				// Tasación date as dd-MM-yyyy.
				resImpDetaille.setFechaTasacion(FechaUtils.DateToString(tasacion.getCabecera().getFechaTasacion(), "dd-MM-yyyy"));
				// Conforme is upper-cased and then expanded: "s" becomes "SI", "n" becomes "NO",
				// other text stays upper-cased and blank or null becomes "".
				resImpDetaille.setConforme(tasacion.getFirma().getConforme()!=null && !"".equals(tasacion.getFirma().getConforme().trim())?tasacion.getFirma().getConforme().toUpperCase():"");
				if("S".equals(resImpDetaille.getConforme())){
					resImpDetaille.setConforme("SI");
				}else if ("N".equals(resImpDetaille.getConforme())){
					resImpDetaille.setConforme("NO");
				}
				// The row only says whether observations exist: any non-blank text gives "SI".
				if(tasacion.getFirma().getObservaciones()!=null && !"".equals(tasacion.getFirma().getObservaciones().trim())){
					resImpDetaille.setObservaciones("SI");
				}else{
					resImpDetaille.setObservaciones("NO");
				}
				// Hoja and parcela of the real plot, as text.
				resImpDetaille.setHoja(tasacion.getParcelaReal().getHoja().toString());
				resImpDetaille.setParcela(tasacion.getParcelaReal().getParcela().toString());
				// Optional columns start as "" so the ticket shows blanks when the data below is
				// absent.
				resImpDetaille.setSuperficieAfectada("");
				resImpDetaille.setCompensacionCodigo("");
				resImpDetaille.setCompensacionImporte("");
				resImpDetaille.setEstadoTasacionId("");
				resImpDetaille.setEstadoTasacionDes("");
				List<RiesgoTasar> listaRiegos = tasacion.getPeritacion().getRiesgosPeritacion().getRiesgoTasar();
				//Ruta para las listas de valores de tasaciones y resultados de peritación.
				String rutaListadoTasacion = ValidacionesUtils.getSourceByModel(tasacion, "getDatosTasacionRiesgos()", ConstantesValidaciones.LISTADO_METODOS_ACCESO_TASACION);
				String rutaListadoResultado = ValidacionesUtils.getSourceByModel(tasacion, "getResultadoPeritacion()", ConstantesValidaciones.LISTADO_METODOS_ACCESO_RESULTADO);
				//Cargando superficie afectada, en la lista de datos tasacion
				String key=tasacion.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos()!=null?"getDatosTasacionRiesgos().getSuperficieAfectada()":null;
				if(key!=null){
					// Formatted with thousands separators when the value exists, "" when the
					// getter path gives null.
					resImpDetaille.setSuperficieAfectada(ClaseObjetoUtils.getValueFromNestedGetterMethod(listaRiegos.get(i), rutaListadoTasacion+".getSuperficieAfectada()")==null?
																							"":
																							Formatos.aMilesCadenaDecimal(ClaseObjetoUtils.getValueFromNestedGetterMethod(listaRiegos.get(i), rutaListadoTasacion+".getSuperficieAfectada()").toString()));
				}
				//Cargando compensacion decuccion (codigo)
				key=tasacion.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos()!=null?"getDatosTasacionRiesgos().getCodCompensacionDecuccion())":null;
				if(key!=null){
					// Compensation code, its amount and the estado id are filled only when the
					// risk has datosTasacionRiesgos. The estado id keeps the part before the first
					// "-", e.g. "12 - ABC" gives "12".
					resImpDetaille.setCompensacionCodigo(Utils.nullCheck(ClaseObjetoUtils.getValueFromNestedGetterMethod(listaRiegos.get(i), rutaListadoTasacion+".getCodCompensacionDecuccion()")));
					//Cargado el importe de la compensacion decuccion (importeCD)
					resImpDetaille.setCompensacionImporte(ClaseObjetoUtils.getValueFromNestedGetterMethod(listaRiegos.get(i), rutaListadoTasacion+".getImporteCD()")==null?
																								"":
																								Formatos.aMilesCadenaDecimal(ClaseObjetoUtils.getValueFromNestedGetterMethod(listaRiegos.get(i), rutaListadoTasacion+".getImporteCD()").toString()));
					//Cargado del estado de tasacion (id)
					resImpDetaille.setEstadoTasacionId(ClaseObjetoUtils.getValueFromNestedGetterMethod(listaRiegos.get(i), rutaListadoTasacion+".getEstadoTasacion()")==null?
																								"":
																								ClaseObjetoUtils.getValueFromNestedGetterMethod(listaRiegos.get(i), rutaListadoTasacion+".getEstadoTasacion()").toString().split("-")[0].trim());
				}
				//Descripcion del estado de tasacion
				if(resImpDetaille.getEstadoTasacionId()!=null && !"".equals(resImpDetaille.getEstadoTasacionId().trim())){
					// The estado description is looked up only for a non-blank id; lookup failures
					// leave it blank.
					try{
						resImpDetaille.setEstadoTasacionDes(getDaoCondicionado().obtenerDescEstadoTasacion(resImpDetaille.getEstadoTasacionId()));
					}catch(Exception e){
						resImpDetaille.setEstadoTasacionDes("");
					}
				}else{
					resImpDetaille.setEstadoTasacionDes("");
				}
				// First model switch: "2" gets valor asegurable and valor total daños, "3" reads
				// DatosTasacionRiesgosInmediataPlatano, and any other model gets real surface,
				// productive capacity and the loss limit.
				if(resumenImpresion.getModeloId().equals("2")){
					// Valor asegurable comes from the peritación's variable data, not from the
					// risk, so every risk row repeats it.
					resImpDetaille.setValorAsegurable(tasacion.getPeritacion().getDatosVariablesPeritacion()!=null && tasacion.getPeritacion().getDatosVariablesPeritacion().getValorAsegurable()!=null?Formatos.aMilesCadenaDecimal(tasacion.getPeritacion().getDatosVariablesPeritacion().getValorAsegurable().getValor().toString()):"");
					resImpDetaille.setValorTotalDanios(Formatos.aMilesCadenaDecimal(Utils.nullCheck(ClaseObjetoUtils.getValueFromNestedGetterMethod(listaRiegos.get(i), rutaListadoTasacion+".getImporteVT()"))));
				}else if(resumenImpresion.getModeloId().equals("3")) {
					// Sum of three percentages, each passed through Utils.bigDecimalNullCheck:
					// defoliación 10, PM caída cantidad 5 and daño calidad 2.5 give 17.5, later
					// shown with a percent symbol.
					double porPMCC = (Double.valueOf(Utils.bigDecimalNullCheck(tasacion.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosInmediataPlatano().getPorcentajeDefoliacion()).doubleValue())
							+ Double.valueOf(Utils.bigDecimalNullCheck(tasacion.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosInmediataPlatano().getPorcentajePMCaidaCantidad()).doubleValue())
							+ Double.valueOf(Utils.bigDecimalNullCheck(tasacion.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosInmediataPlatano().getDanioCalidad()).doubleValue()));
					
					// Potential production is read from the peritación result, shared by all risk
					// rows of the tasación.
					resImpDetaille.setProduccionPotencial(Formatos.aMilesCadenaDecimal(
																					String.valueOf(
																							Utils.nullCheck(
																									ClaseObjetoUtils.getValueFromNestedGetterMethod(tasacion.getPeritacion(), rutaListadoResultado+".getProduccionPotencial()")))));
					resImpDetaille.setPorcentajePMCaidaCantidad(Formatos.aniadirSimboloPorcentaje(String.valueOf(porPMCC)));
					// Percentage of hijas read from the risk through the getter path and shown
					// with a percent symbol.
					resImpDetaille.setPorcentajeHijas(Formatos.aniadirSimboloPorcentaje((Utils.nullCheck(ClaseObjetoUtils.getValueFromNestedGetterMethod(listaRiegos.get(i), rutaListadoTasacion+".getPorcentajeHijas()")))));
				}else{
					// Real surface comes from the peritación's variable data, or "" when absent.
					resImpDetaille.setSuperficieReal(tasacion.getPeritacion().getDatosVariablesPeritacion()!=null && tasacion.getPeritacion().getDatosVariablesPeritacion().getSuperficieReal()!=null?Formatos.aMilesCadenaDecimal(tasacion.getPeritacion().getDatosVariablesPeritacion().getSuperficieReal().getValor().toString()):"");
					resImpDetaille.setCapacidadProductiva("");
					if(tasacion.getPeritacion().getResultadoPeritacion() !=null){
								// Productive capacity is filled only when a peritación result
								// exists.
								resImpDetaille.setCapacidadProductiva(Formatos.aMilesCadenaDecimal(
																							String.valueOf(Utils.nullCheck(ClaseObjetoUtils.getValueFromNestedGetterMethod(tasacion.getPeritacion(), 
																									rutaListadoResultado+".getCapacidadProductiva()")))));
					}
					resImpDetaille.setLimiteMaximoPerdidas("");
					if(tasacion.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos() !=null){
								// The loss limit is formatted with thousands separators first and
								// then gets the percent symbol.
								resImpDetaille.setLimiteMaximoPerdidas(Formatos.aniadirSimboloPorcentaje(Formatos.aMilesCadenaDecimal(Utils.nullCheck(ClaseObjetoUtils.getValueFromNestedGetterMethod(listaRiegos.get(i),  rutaListadoTasacion+".getLimiteMaxPerdidas()")))));
					}
				}
				// Second, independent switch: it runs after the first for every model, so model
				// "2" also passes through the else branch here and gets superficieReal, PRE, PRF
				// and damage percentages; "5" gets valor asegurable and valor total daños instead.
				if(resumenImpresion.getModeloId().equals("5")){
					resImpDetaille.setValorAsegurable("");
					if(tasacion.getPeritacion().getResultadoPeritacion()!= null){
								// For model "5" the valor asegurable comes from the peritación
								// result, overwriting nothing set earlier because model "5" took
								// the first switch's else branch.
								resImpDetaille.setValorAsegurable(Formatos.aMilesCadenaDecimal(Utils.nullCheck(ClaseObjetoUtils.getValueFromNestedGetterMethod(tasacion.getPeritacion(),  rutaListadoResultado+".getValorAsegurable()"))));
					}
					// Valor total daños is "" when the getter path gives null, formatted
					// otherwise.
					resImpDetaille.setValorTotalDanios(ClaseObjetoUtils.getValueFromNestedGetterMethod(listaRiegos.get(i), rutaListadoTasacion+".getImporteVT()")==null?
									"":
									Formatos.aMilesCadenaDecimal(ClaseObjetoUtils.getValueFromNestedGetterMethod(listaRiegos.get(i), rutaListadoTasacion+".getImporteVT()").toString()));
				}else {
					// Sets real surface again for non-"5" models, with the same value the first
					// switch may already have set.
					resImpDetaille.setSuperficieReal(tasacion.getPeritacion().getDatosVariablesPeritacion()!=null && tasacion.getPeritacion().getDatosVariablesPeritacion().getSuperficieReal()!=null?Formatos.aMilesCadenaDecimal(tasacion.getPeritacion().getDatosVariablesPeritacion().getSuperficieReal().getValor().toString()):"");
					resImpDetaille.setPre("");
					resImpDetaille.setPrf("");
					if(tasacion.getPeritacion().getResultadoPeritacion()!=null){
						// PRE and PRF are formatted as whole numbers with thousands separators,
						// read only when a peritación result exists.
						resImpDetaille.setPre(Formatos.aMilesCadenaEntero(Utils.nullCheck(ClaseObjetoUtils.getValueFromNestedGetterMethod(tasacion.getPeritacion(),  rutaListadoResultado+".getPre()"))));
								
					}
					if(tasacion.getPeritacion().getResultadoPeritacion()!=null){
							resImpDetaille.setPrf(Formatos.aMilesCadenaEntero(Utils.nullCheck(ClaseObjetoUtils.getValueFromNestedGetterMethod(tasacion.getPeritacion(),  rutaListadoResultado+".getPrf()"))));
								
					}
					// Both damage columns start blank.
					resImpDetaille.setPorcentajeDanioCantidad("");
					resImpDetaille.setPorcentajeDanioCalidad(""); 
					// The definitive cereal model reads a single damage figure, so only the
					// cantidad column is filled; other models fill cantidad and calidad from the
					// risk's data.
					if(tasacion.getCabecera().getModelo().intValue()==ConstantesMuestreos.MODELO_DEFINITIVA_CEREALES){
						resImpDetaille.setPorcentajeDanioCantidad(Formatos.aniadirSimboloPorcentaje(Utils.nullCheck(ClaseObjetoUtils.getValueFromNestedGetterMethod(listaRiegos.get(i),  rutaListadoTasacion+".getDanio()"))));
					}else{
						if(tasacion.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos() !=null){
							resImpDetaille.setPorcentajeDanioCantidad(Formatos.aniadirSimboloPorcentaje(Utils.nullCheck(ClaseObjetoUtils.getValueFromNestedGetterMethod(listaRiegos.get(i), rutaListadoTasacion+".getDanioCantidad()"))));
						}
						if(tasacion.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos() !=null){
							resImpDetaille.setPorcentajeDanioCalidad(Formatos.aniadirSimboloPorcentaje(Utils.nullCheck(ClaseObjetoUtils.getValueFromNestedGetterMethod(listaRiegos.get(i), rutaListadoTasacion+".getDanioCalidad()"))));
						}
					}
				}
				// The row is added even when most optional columns stayed blank.
				resumenImpresion.getDetalle().add(resImpDetaille);
			}//for riesgos
			
		}
		
	}

	/**
	 * Builds the PDF template for one tasación. Builds the shared ComunHC and the siniestro list,
	 * and for tipoTrabajoServidor 2 or 1 builds the peritación block and the definitive or
	 * immediate visit rows; then risks, muestreo and the printed blocks are assembled through
	 * InformacionHCService. Other job types produce an empty visit list and a fresh PeritacionHC.
	 */
	public PlantillaTasacionHC cargarInformacionTasacionHC(TasacionHC tasacionHC)
	        throws NumberFormatException, IOException, SQLException, ParseException {

		// Reset first because crearPeritacionHC and the cereal branch of
		// crearResultadoVisitaDefinitiva only ever set their flags to true.
		produccionesIguales = false;
		riesgoUnicoNoNascencia = false;
		sinMuestreo = false;
		// A new InformacionHCService per call turns the intermediate models into the template
		// blocks.
		InformacionHCService informacionHCService = new InformacionHCService();
		ComunHC comunHC = new ComunHC();
		PeritacionHC peritacionHC = new PeritacionHC();
			
		String condicionesAdicionales = "";
		List<String> siniestros = new ArrayList<String>();
		PlantillaTasacionHC plantillaTasacionHC = new PlantillaTasacionHC();

		// Raw list; stays empty for job types other than 1 and 2.
		List resultadoVisitas = new ArrayList<Object>();

		// Genero el comunHC independientemente del tipo
		comunHC = crearComunHC(tasacionHC);

		// obtener listado de siniestros
		if (tasacionHC.getSiniestros() != null && tasacionHC.getSiniestros().getSiniestro() != null && tasacionHC.getSiniestros().getSiniestro().size() > 0) {

			for (int i = 0; i < tasacionHC.getSiniestros().getSiniestro().size(); i++) {
				// Each siniestro is shown as year/number, e.g. year 23 and number 15 give "23/15".
				siniestros.add(tasacionHC.getSiniestros().getSiniestro().get(i).getAnioSiniestro() + "/" + tasacionHC.getSiniestros().getSiniestro().get(i).getNumeroSiniestro());
			}

		}

		// Generación del Resultado Visita
		if (tasacionHC.getIdentificador().getTipoTrabajoServidor().equals(2)) {
			// crearPeritacionHC runs before the visit rows; on the definitive path the insured
			// principal production from ComunHC is passed as the total used in the
			// equal-productions check.
			peritacionHC = crearPeritacionHC(tasacionHC);
			resultadoVisitas = informacionHCService.rellenarResultadoVisitaDefinitiva(crearResultadoVisitaDefinitiva(tasacionHC, comunHC.getProdAseguradaPrincipal()));

		} else if (tasacionHC.getIdentificador().getTipoTrabajoServidor().equals(1)) {
			peritacionHC = crearPeritacionHC(tasacionHC);
			// The immediate path also hands the peritación block to the row filler.
			resultadoVisitas = informacionHCService.rellenarResultadoVisitaInmediata(crearResultadoVisitaInmediata(tasacionHC), peritacionHC);

		}
		
		// Risks come from MainApp.tasacionHC inside crearCondicionadoRiesgos, not from this
		// argument; the muestreo is built from the argument.
		List riesgos = crearCondicionadoRiesgos(tasacionHC);
		Muestreo muestreo = creacionMuestreo(tasacionHC);

		List rellenarDatosEstructurales = null;

		if (comunHC != null) {
			// Generacion de los bloques de información de la Tasación HC.
			Cabecera cabecera = informacionHCService.rellenarCabecera(comunHC);
			// Each block is filled from the same ComunHC, so their values stay consistent with
			// each other.
			DatosSeguro datosSeguro = informacionHCService.rellenarDatosSeguro(comunHC);
			SituacionRiesgo situacionRiesgo = informacionHCService.rellenarSituacionRiesgo(comunHC);
			Expediente expediente = informacionHCService.rellenarExpediente(comunHC);
			DatosParcela datosParcela = informacionHCService.rellenarDatosParcela(comunHC);

			// Rellenar el valor del parametro siniestros con el listado de siniestros,
			// separados por "; ".
			String formatearSiniestros = Formatos.formatearCadena(siniestros, "; ");

			try {
				// The variable data to show depend on plan, línea, module, model and the first
				// capital type; any failure here is logged and the structural block is left null,
				// while the rest of the template is still built.
				List<String> datosVariablesAMostrar = getDao().obtenerDatosVariablesAMostrar(comunHC.getPlanHC(), comunHC.getLinea(), comunHC.getModulo(), tasacionHC.getCabecera().getModelo(), tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getTipo());
				rellenarDatosEstructurales = informacionHCService.rellenarDatosEstructuralesTasacionHC(comunHC, peritacionHC, obtenerDatosVariables(comunHC, datosVariablesAMostrar), datosVariablesAMostrar);
			} catch (Exception e) {
				LOGGER.error("Error al obtener los datos estructurales: ", e);
				rellenarDatosEstructurales = null;
			}

			// Text of the cancelled hoja de campo, or null, as set by crearComunHC.
			String anulaIncluyeHC = comunHC.getAnulaIncluyeHC();

			Perito perito = informacionHCService.rellenarPerito(comunHC);
			Asegurado asegurado = informacionHCService.rellenarAsegurado(comunHC);
			Croquis croquis = informacionHCService.rellenarCroquis(comunHC);
			// The stored conforme value is turned into its printed form by
			// Formatos.formatearConfirmacion.
			String conforme = Formatos.formatearConfirmacion(comunHC.getConforme());

			// Place and date text built in crearComunHC; null when there was no signature or no
			// signature date.
			String fechaHC = comunHC.getFechaHC();
			String nombrePerito = null;
			// Observations come from the signature block, or "" when there is no signature.
			String declaracionAdicional = tasacionHC.getFirma() != null ? tasacionHC.getFirma().getObservaciones() : "";

			// Null when no jointly valued hojas are listed.
			String tasadasConjuntamente = crearTasadasConjuntamente(tasacionHC);
					
			// Generacion de la Plantilla Tasación HC con la información de los bloques
			plantillaTasacionHC = new PlantillaTasacionHC(cabecera, datosSeguro, situacionRiesgo, expediente, datosParcela, resultadoVisitas, formatearSiniestros, rellenarDatosEstructurales, anulaIncluyeHC, perito, asegurado, fechaHC, conforme, declaracionAdicional, croquis, riesgos, muestreo, tasadasConjuntamente, tasacionHC.getMuestreo());
			
			return plantillaTasacionHC;
			
		}

		// sin datos comunes no se genera plantilla
		return null;

	}

	/**
	 * Joins the jointly valued hoja de campo numbers with ", ": [101, 102] gives "101, 102".
	 * Returns null, not "", when the list is missing or empty.
	 */
	private String crearTasadasConjuntamente(TasacionHC tasacionHC) {
		String tasadasConjuntamente = "";
		if(tasacionHC.getTasadasConjuntamente()!= null && tasacionHC.getTasadasConjuntamente().getHojaCampoTasadaConjunta()!=null && tasacionHC.getTasadasConjuntamente().getHojaCampoTasadaConjunta().size()>0) {
			for (int i = 0; i < tasacionHC.getTasadasConjuntamente().getHojaCampoTasadaConjunta().size(); i++) {
				tasadasConjuntamente = tasadasConjuntamente+ tasacionHC.getTasadasConjuntamente().getHojaCampoTasadaConjunta().get(i).toString()+ ", ";
				if (i == tasacionHC.getTasadasConjuntamente().getHojaCampoTasadaConjunta().size()-1) {	
					// Drops the last two characters, the trailing ", ", only after the final item
					// is appended.
					tasadasConjuntamente = tasadasConjuntamente.substring(0, tasadasConjuntamente.length()-2);
				}
			}
			return tasadasConjuntamente;
		}
		
		return null;
	}

	/** Inicia la carga de la información de una Inspección ISTC
	 * 
	 * @param inspeccion
	 * @return PlantillaInspeccionSTC
	 * @throws SQLException 
	 * @throws IOException 
	 */
	public PlantillaInspeccionSTC cargarInformacionISTC(InspeccionSTC inspeccion) throws IOException, SQLException {
		// Builds the inspección template: one DTO per parcela with location, crop, type and
		// variety descriptions plus one FilaSiniestro per siniestro, then the peritos, hojas
		// incluidas, parcelas and signature blocks from InformacionISTCService. Returns null for a
		// null inspección.
		InformacionISTCService informacionISTCService = new InformacionISTCService();
		PlantillaInspeccionSTC plantillaInspeccionSTC = null;
		String declaracionAdicional = "";
		if(inspeccion != null) {
			es.agroseguro.tablet2020.model.inspeccionstc.Identificador identificador = informacionISTCService.rellenarIndentificador(inspeccion);
			es.agroseguro.tablet2020.model.inspeccionstc.Cabecera cabecera = informacionISTCService.rellenarCabecera(inspeccion);
			agro.impresionistc.sisco.pdf.dto.parcela.Parcela parcela = null;
			List<agro.impresionistc.sisco.pdf.dto.parcela.Parcela> listParc = new ArrayList<agro.impresionistc.sisco.pdf.dto.parcela.Parcela>();
			agro.impresionistc.sisco.pdf.dto.parcela.FilaSiniestro fila = null;
			HashMap<String, FilaSiniestro> aux = null;
			// Parcelas are converted in list order, one DTO each.
			for(Parcela par: inspeccion.getListParcelas()) {
				parcela = new agro.impresionistc.sisco.pdf.dto.parcela.Parcela();
				parcela.setHoja(par.getHoja());
				parcela.setParcela(par.getParcela());
				// The siniestro list is shared with the DTO as well as turned into rows below.
				parcela.setSiniestros(par.getListSiniestros());
				parcela.setObservaciones(par.getObservaciones());
				parcela.setEstadoTasacion(par.getEstadoTasacion());
				// Location text joins provincia, comarca, término and subtérmino with " - ", e.g.
				// 28, 1, 79 and 0 give "28 - 1 - 79 - 0".
				parcela.setUbicacion(par.getUbicacion().getProvincia()+" - "+par.getUbicacion().getComarca()+" - "+par.getUbicacion().getTermino()+" - "+par.getUbicacion().getSubtermino());
				String codCultivo = String.valueOf(par.getCosecha().getCultivo());
				// Crop description looked up by plan, línea and crop code, shown as "code -
				// description".
				String descCultivo = getDaoCondicionado().obtenerDescripcionCultivo(inspeccion.getCabecera().getDatosSeguro().getPlan(), inspeccion.getCabecera().getDatosSeguro().getLinea(), par.getCosecha().getCultivo());
				parcela.setCultivoInforme(codCultivo+" - "+descCultivo);
				parcela.setFechaRecoleccion(par.getFechaRecoleccion());
				// The capital type description needs the module too and is shown as
				// "type-description" with no spaces.
				String  descTipo = getDaoCondicionado().obtenerDescripcionTipoCapital(inspeccion.getCabecera().getDatosSeguro().getPlan(), inspeccion.getCabecera().getDatosSeguro().getLinea(), inspeccion.getCabecera().getDatosSeguro().getModulo(), par.getTipo());
				parcela.setTipo(par.getTipo()+"-"+descTipo);
				// Variety shown as "code-descriptive", both taken from the parcela's harvest data.
				parcela.setVariedad(par.getCosecha().getVariedad()+"-"+par.getCosecha().getVariedadDescriptivo());
				for(es.agroseguro.tablet2020.model.inspeccionstc.Siniestro sin: par.getListSiniestros()) {
					fila = new FilaSiniestro();
					aux = new HashMap<String, FilaSiniestro>();
					aux.put(" ", fila);
					String s1 =String.valueOf(sin.getAnioSiniestro());
					String s2 =String.valueOf(sin.getNumeroSiniestro());
					// Siniestro id as year-number, e.g. 23 and 15 give "23-15"; the third column
					// is the declared date as dd/MM/yyyy.
					fila.setCampo1(s1+"-"+s2);
					fila.setCampo2(sin.getRiesgoDeclarado());
					SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
					fila.setCampo3(formatter.format(sin.getFechaDeclarada()));
					FechaUtils.DateToString(inspeccion.getFirma().getFechaFirma(), "dd/MM/yyyy");
					parcela.getFilas().add(fila);	
				}
				listParc.add(parcela);
				
			}
			
			// These lists are built by InformacionISTCService from the inspección's own lists.
			List listPeritos = informacionISTCService.rellenalistPeritos(inspeccion.getListPeritos());
			List listHojasInc = informacionISTCService.rellenarHojasIncluidas(inspeccion.getListHojasIncluidas());
			List listparcelas = informacionISTCService.rellenarParcelas(inspeccion.getListParcelas());
			// Any conforme value other than "S" is rewritten as "N" on the inspección itself
			// before rellenarFirma reads it.
			if( inspeccion.getFirma().getConforme().equals("S")) {
				inspeccion.getFirma().setConforme("S");
			} else {
				inspeccion.getFirma().setConforme("N");
			}
			
			Firma firma = informacionISTCService.rellenarFirma(inspeccion);
			// listParc carries the per-parcela rows built above, alongside the list from
			// rellenarParcelas; the last two constructor arguments are null.
			plantillaInspeccionSTC = new PlantillaInspeccionSTC(identificador, cabecera, listPeritos, listHojasInc, listparcelas, firma, listParc, null, null);
			return plantillaInspeccionSTC;
		}
		return null;
	} 

	/*
	 * Vuelca los datos de la tasacion en el modelo comun usado para
	 * imprimir la hoja de campo.
	 */
	private ComunHC crearComunHC(TasacionHC hc) {
		// Copies the tasación into ComunHC, resolving code descriptions through the condicionado
		// mapper. Values read from the first insured capital and the first perito expect those
		// lists to be non-empty; optional variable data become null when absent.
		ComunHC comunHC = new ComunHC();
		// Hoja de campo number and job type come from the identifier; the check digit is left
		// null.
		comunHC.setNumHC(hc.getIdentificador().getHojaCampo());
		comunHC.setTipoDocumento(hc.getIdentificador().getTipoTrabajoServidor());
		comunHC.setDigitoHC(null);
		comunHC.setPlanHC(hc.getIdentificador().getPlan());
		comunHC.setLinea(hc.getCabecera().getLinea());
		// Línea description from the condicionado mapper.
		comunHC.setLineaDes(getDaoCondicionado().obtenerDescripcionLinea(
				hc.getCabecera().getLinea()));
		// Module code and its description, looked up by module, plan and línea.
		comunHC.setModulo(hc.getCabecera().getReferContratacion().getModulo());
		comunHC.setDescripcionModulo(getDaoCondicionado()
				.obtenerDescripcionModulo(
						hc.getCabecera().getReferContratacion().getModulo(),
						hc.getIdentificador().getPlan(),
						hc.getCabecera().getLinea()));
		comunHC.setSeguroRef(hc.getIdentificador().getReferencia());
		comunHC.setDigitoSeguroRef(hc.getCabecera().getReferContratacion()
				.getDigitoControlReferencia());
		comunHC.setSeguroColectivo(hc.getCabecera().getReferContratacion()
				.getReferenciaColectivo());
		comunHC.setDigitoSeguroCol(hc.getCabecera().getReferContratacion()
				.getDigitoControlColectivo());
		// Asegurado NIF and name as held in the header; a signature further down may replace them.
		comunHC.setSeguroDni(hc.getCabecera().getAsegurado().getNif());
		comunHC.setSeguroNombre(hc.getCabecera().getAsegurado()
				.getNombreAsegurado());
		comunHC.setSeguroFechaPago(hc.getCabecera().getReferContratacion()
				.getFechaEntradaVigorP());
		comunHC.setProvincia(hc.getParcelaReal().getUbicacion().getProvincia());
		// La descripcion viene como "codigo-nombre"; se queda solo el nombre
		comunHC.setProvinciaDesc(hc.getParcelaReal().getUbicacion()
				.getProvincia() == null ? null : getDaoCondicionado()
				.obtenerDescripcionProvincia(
						hc.getParcelaReal().getUbicacion().getProvincia())
				.split("-")[1]);
		comunHC.setComarca(hc.getParcelaReal().getUbicacion().getComarca());
		comunHC.setTerminoMunicipal(hc.getParcelaReal().getUbicacion()
				.getTermino());
		comunHC.setSubtermino(hc.getParcelaReal().getUbicacion()
				.getSubtermino());

		// Extension data are copied only when referenciaExtension is non-empty; otherwise those
		// three fields keep ComunHC's defaults.
		if (hc.getCabecera().getReferContratacion().getReferenciaExtension() != null
				&& !hc.getCabecera().getReferContratacion()
						.getReferenciaExtension().equals("")) {
			comunHC.setSeguroRefExt(hc.getCabecera().getReferContratacion()
					.getReferenciaExtension());
			comunHC.setSeguroColectivoExt(hc.getCabecera()
					.getReferContratacion().getReferenciaColectivoExtension());
			comunHC.setFechaEntradaVigorExt(hc.getCabecera()
					.getReferContratacion().getFechaEntradaVigorE());
		}

		// With a non-blank subtérmino the municipality name comes from the subtérmino lookup
		// validated with "S", otherwise from the término lookup with "T". Either way the text
		// after the first "-" is kept: "079-NAME" gives "NAME", and text without "-" is kept whole
		// because indexOf returns -1.
		if (hc.getParcelaReal().getUbicacion().getSubtermino() != null
				&& !"".equals(hc.getParcelaReal().getUbicacion()
						.getSubtermino().trim())) {
			String codigoValidacion = new CondicionadoService()
					.validarPlanLineaPCFM06S(hc.getIdentificador().getPlan(),
							hc.getCabecera().getLinea(), "S");
			String descripcionTermino = getDaoCondicionado()
					.obtenerDescripcionSubtermino(
							hc.getParcelaReal().getUbicacion().getProvincia(),
							hc.getParcelaReal().getUbicacion().getComarca(),
							hc.getParcelaReal().getUbicacion().getTermino(),
							hc.getParcelaReal().getUbicacion().getSubtermino(),
							codigoValidacion);
			comunHC.setTermMunicipalDesc(descripcionTermino
					.substring(descripcionTermino.indexOf("-") + 1));
		} else {
			String codigoValidacion = new CondicionadoService()
					.validarPlanLineaPCFM06S(hc.getIdentificador().getPlan(),
							hc.getCabecera().getLinea(), "T");
			String descripcionTermino = getDaoCondicionado()
					.obtenerDescripcionTermino(
							hc.getParcelaReal().getUbicacion().getProvincia(),
							hc.getParcelaReal().getUbicacion().getComarca(),
							hc.getParcelaReal().getUbicacion().getTermino(),
							codigoValidacion);
			comunHC.setTermMunicipalDesc(descripcionTermino
					.substring(descripcionTermino.indexOf("-") + 1));
		}

		// Expediente zone, year and number are set only when the header has an expediente.
		if (hc.getCabecera().getExpedienteArchivo() != null) {
			comunHC.setExpedienteZona(hc.getCabecera().getExpedienteArchivo()
					.getZonaExpedienteArchivo());
			comunHC.setExpedienteAnio(hc.getCabecera().getExpedienteArchivo()
					.getAnioExpedienteArchivo());
			comunHC.setExpedienteNum(hc.getCabecera().getExpedienteArchivo()
					.getNumeroExpedienteArchivo());
		}

		comunHC.setHoja(hc.getParcelaReal().getHoja());
		comunHC.setParcela(hc.getParcelaReal().getParcela());
		// Capital type description, surface and principal and complementary production come from
		// the first insured capital.
		comunHC.setTipoCapital(getDaoCondicionado()
				.obtenerDescripcionTipoCapital(
						hc.getIdentificador().getPlan(),
						hc.getCabecera().getLinea(),
						hc.getCabecera().getReferContratacion().getModulo(),
						hc.getParcelaReal().getCosecha()
								.getCapitalesAsegurados().getCapitalAsegurado()
								.get(0).getTipo()));
		comunHC.setSuperficieAsegurada(hc.getParcelaReal().getCosecha()
				.getCapitalesAsegurados().getCapitalAsegurado().get(0)
				.getSuperficie());
		comunHC.setProdAseguradaPrincipal(hc.getParcelaReal().getCosecha()
				.getCapitalesAsegurados().getCapitalAsegurado().get(0)
				.getCantidadPrincipal());
		comunHC.setProdAseguradaComp(hc.getParcelaReal().getCosecha()
				.getCapitalesAsegurados().getCapitalAsegurado().get(0)
				.getCantidadComplementaria());
		// SIGPAC reference as seven values separated by single spaces: provincia, término,
		// agregado, zona, polígono, parcela and recinto.
		comunHC.setSigPag(hc.getParcelaReal().getSIGPAC().getProvincia() + " "
				+ hc.getParcelaReal().getSIGPAC().getTermino() + " "
				+ hc.getParcelaReal().getSIGPAC().getAgregado() + " "
				+ hc.getParcelaReal().getSIGPAC().getZona() + " "
				+ hc.getParcelaReal().getSIGPAC().getPoligono() + " "
				+ hc.getParcelaReal().getSIGPAC().getParcela() + " "
				+ hc.getParcelaReal().getSIGPAC().getRecinto());
		comunHC.setCultivo(hc.getParcelaReal().getCosecha().getCultivo());
		comunHC.setCultivoDes(hc.getParcelaReal().getCosecha().getCultivo() == null ? null
				: getDaoCondicionado().obtenerDescripcionCultivo(
						hc.getIdentificador().getPlan(),
						hc.getCabecera().getLinea(),
						hc.getParcelaReal().getCosecha().getCultivo()));
		comunHC.setVariedad(hc.getParcelaReal().getCosecha().getVariedad());
		comunHC.setVariedadDes(hc.getParcelaReal().getCosecha().getVariedad() == null ? null
				: getDaoCondicionado().obtenerVariedadDesc(
						hc.getIdentificador().getPlan(),
						hc.getCabecera().getLinea(),
						hc.getParcelaReal().getCosecha().getCultivo(),
						hc.getParcelaReal().getCosecha().getVariedad()));
		// The unit count goes through longValue, so any fractional part is dropped, e.g. 12.7
		// becomes 12; density and units per m2 below are converted the same way.
		comunHC.setNumeroUnidades(hc.getParcelaReal().getCosecha()
				.getCapitalesAsegurados().getCapitalAsegurado().get(0)
				.getDatosVariables().getNumUnid() == null ? null
				: new BigDecimal(hc.getParcelaReal().getCosecha()
						.getCapitalesAsegurados().getCapitalAsegurado().get(0)
						.getDatosVariables().getNumUnid().getValor()
						.longValue()));
		// Sowing and harvest dates come from the peritación's variable data, null when absent.
		comunHC.setFechaSiembra(hc.getPeritacion().getDatosVariablesPeritacion()
				.getFecSiemTrasp() == null ? null : hc.getPeritacion()
				.getDatosVariablesPeritacion().getFecSiemTrasp().getValor());
		comunHC.setFechaRecoleccion(hc.getPeritacion()
				.getDatosVariablesPeritacion().getFecRecol() == null ? null
				: hc.getPeritacion().getDatosVariablesPeritacion()
						.getFecRecol().getValor());
		comunHC.setTipoPlantacion(hc.getParcelaReal().getCosecha()
				.getCapitalesAsegurados().getCapitalAsegurado().get(0)
				.getDatosVariables().getTipPlant() == null ? null
				: hc.getParcelaReal().getCosecha().getCapitalesAsegurados()
						.getCapitalAsegurado().get(0).getDatosVariables()
						.getTipPlant().getValor());
		comunHC.setPracCultural(hc.getParcelaReal().getCosecha()
				.getCapitalesAsegurados().getCapitalAsegurado().get(0)
				.getDatosVariables().getPraCult() == null ? null
				: hc.getParcelaReal().getCosecha().getCapitalesAsegurados()
						.getCapitalAsegurado().get(0).getDatosVariables()
						.getPraCult().getValor());
		comunHC.setCicloCultivo(hc.getParcelaReal().getCosecha()
				.getCapitalesAsegurados().getCapitalAsegurado().get(0)
				.getDatosVariables().getCiCul() == null ? null
				: hc.getParcelaReal().getCosecha().getCapitalesAsegurados()
						.getCapitalAsegurado().get(0).getDatosVariables()
						.getCiCul().getValor());
		comunHC.setSistemaConduccion(hc.getParcelaReal().getCosecha()
				.getCapitalesAsegurados().getCapitalAsegurado().get(0)
				.getDatosVariables().getSisCond() == null ? null
				: hc.getParcelaReal().getCosecha().getCapitalesAsegurados()
						.getCapitalAsegurado().get(0).getDatosVariables()
						.getSisCond().getValor());
		comunHC.setSistemaCultivo(hc.getParcelaReal().getCosecha()
				.getCapitalesAsegurados().getCapitalAsegurado().get(0)
				.getDatosVariables().getSisCult() == null ? null
				: hc.getParcelaReal().getCosecha().getCapitalesAsegurados()
						.getCapitalAsegurado().get(0).getDatosVariables()
						.getSisCult().getValor());
		comunHC.setSistemaProduccion(hc.getParcelaReal().getCosecha()
				.getCapitalesAsegurados().getCapitalAsegurado().get(0)
				.getDatosVariables().getSisProd() == null ? null
				: hc.getParcelaReal().getCosecha().getCapitalesAsegurados()
						.getCapitalAsegurado().get(0).getDatosVariables()
						.getSisProd().getValor());
		comunHC.setSistemaProteccion(hc.getParcelaReal().getCosecha()
				.getCapitalesAsegurados().getCapitalAsegurado().get(0)
				.getDatosVariables().getSisProt() == null ? null
				: hc.getParcelaReal().getCosecha().getCapitalesAsegurados()
						.getCapitalAsegurado().get(0).getDatosVariables()
						.getSisProt().getValor());
		comunHC.setEdad(hc.getParcelaReal().getCosecha()
				.getCapitalesAsegurados().getCapitalAsegurado().get(0)
				.getDatosVariables().getEdad() == null ? null
				: hc.getParcelaReal().getCosecha().getCapitalesAsegurados()
						.getCapitalAsegurado().get(0).getDatosVariables()
						.getEdad().getValor());
		comunHC.setDestino(hc.getParcelaReal().getCosecha()
				.getCapitalesAsegurados().getCapitalAsegurado().get(0)
				.getDatosVariables().getDest() == null ? null
				: hc.getParcelaReal().getCosecha().getCapitalesAsegurados()
						.getCapitalAsegurado().get(0).getDatosVariables()
						.getDest().getValor());
		comunHC.setDensidad(hc.getParcelaReal().getCosecha()
				.getCapitalesAsegurados().getCapitalAsegurado().get(0)
				.getDatosVariables().getDens() == null ? null
				: new BigDecimal(hc.getParcelaReal().getCosecha()
						.getCapitalesAsegurados().getCapitalAsegurado().get(0)
						.getDatosVariables().getDens().getValor().longValue()));
		// Units per m2 are truncated to a whole number like the unit count.
		comunHC.setUnidadesM2(hc.getPeritacion().getDatosVariablesPeritacion()
				.getNumUnidM2() == null ? null : new BigDecimal(hc
				.getPeritacion().getDatosVariablesPeritacion().getNumUnidM2()
				.getValor().longValue()));
		comunHC.setUnidadesReales(hc.getPeritacion()
				.getDatosVariablesPeritacion().getNumUnidReales() == null ? null
				: hc.getPeritacion().getDatosVariablesPeritacion()
						.getNumUnidReales().getValor());
		comunHC.setValorAsegurable(hc.getPeritacion()
				.getDatosVariablesPeritacion().getValorAsegurable() == null ? null
				: hc.getPeritacion().getDatosVariablesPeritacion()
						.getValorAsegurable().getValor());
		comunHC.setTipoInstalacion(hc.getParcelaReal().getCosecha()
				.getCapitalesAsegurados().getCapitalAsegurado().get(0)
				.getDatosVariables().getTipInst() == null ? null
				: hc.getParcelaReal().getCosecha().getCapitalesAsegurados()
						.getCapitalAsegurado().get(0).getDatosVariables()
						.getTipInst().getValor());
		comunHC.setEdadCubierta(hc.getParcelaReal().getCosecha()
				.getCapitalesAsegurados().getCapitalAsegurado().get(0)
				.getDatosVariables().getEdadCubi() == null ? null
				: hc.getParcelaReal().getCosecha().getCapitalesAsegurados()
						.getCapitalAsegurado().get(0).getDatosVariables()
						.getEdadCubi().getValor());
		comunHC.setMaterialCubierta(hc.getParcelaReal().getCosecha()
				.getCapitalesAsegurados().getCapitalAsegurado().get(0)
				.getDatosVariables().getMatCubi() == null ? null
				: hc.getParcelaReal().getCosecha().getCapitalesAsegurados()
						.getCapitalAsegurado().get(0).getDatosVariables()
						.getMatCubi().getValor());
		comunHC.setMaterialEstructura(hc.getParcelaReal().getCosecha()
				.getCapitalesAsegurados().getCapitalAsegurado().get(0)
				.getDatosVariables().getMatEstr() == null ? null
				: hc.getParcelaReal().getCosecha().getCapitalesAsegurados()
						.getCapitalAsegurado().get(0).getDatosVariables()
						.getMatEstr().getValor());
		comunHC.setEdadEstructura(hc.getParcelaReal().getCosecha()
				.getCapitalesAsegurados().getCapitalAsegurado().get(0)
				.getDatosVariables().getEdadEstr() == null ? null
				: hc.getParcelaReal().getCosecha().getCapitalesAsegurados()
						.getCapitalAsegurado().get(0).getDatosVariables()
						.getEdadEstr().getValor());
		comunHC.setMetrosCuadrados(hc.getPeritacion()
				.getDatosVariablesPeritacion().getM2Reales() == null ? null
				: hc.getPeritacion().getDatosVariablesPeritacion()
						.getM2Reales().getValor());
		comunHC.setMetrosLineales(hc.getPeritacion()
				.getDatosVariablesPeritacion().getMetReales() == null ? null
				: hc.getPeritacion().getDatosVariablesPeritacion()
						.getMetReales().getValor());
		// The SIGPAC penalty flag is copied as is.
		comunHC.setPenalizacionSigpac(hc.getParcelaReal().getPenalizar());
		comunHC.setDenominacionOrigen(hc.getParcelaReal().getCosecha()
				.getCapitalesAsegurados().getCapitalAsegurado().get(0)
				.getDatosVariables().getCodDO() == null ? null
				: hc.getParcelaReal().getCosecha().getCapitalesAsegurados()
						.getCapitalAsegurado().get(0).getDatosVariables()
						.getCodDO().getValor());
		comunHC.setParcelaRecolectada(hc.getPeritacion()
				.getDatosVariablesPeritacion().getParcelaRecolectada() == null ? null
				: hc.getPeritacion().getDatosVariablesPeritacion()
						.getParcelaRecolectada().getValor());
		// Text of the cancelled hoja de campo number, or null when none.
		comunHC.setAnulaIncluyeHC(hc.getCabecera().getHojaCampoAnulada() == null ? null
				: hc.getCabecera().getHojaCampoAnulada().toString());

		// El primer perito de la lista es el principal
		comunHC.setPeritoNombre(hc.getPeritacion().getPeritos().getPerito()
				.get(0).getNombrePerito());
		// The principal perito's NIF, code and signature come from the same first entry as the
		// name.
		comunHC.setPeritoDni(hc.getPeritacion().getPeritos().getPerito().get(0)
				.getNif());
		comunHC.setPeritoCodigo(hc.getPeritacion().getPeritos().getPerito()
				.get(0).getCodigo());
		comunHC.setFirmaPeritoPrincipal(hc.getPeritacion().getPeritos()
				.getPerito().get(0).getFirma());
		// A second perito is optional; without one, all secondary perito fields are set to null
		// explicitly.
		if (hc.getPeritacion().getPeritos().getPerito().size() > 1) {
			comunHC.setPeritoSecunNombre(hc.getPeritacion().getPeritos()
					.getPerito().get(1).getNombrePerito());
			comunHC.setPeritoSecunDni(hc.getPeritacion().getPeritos()
					.getPerito().get(1).getNif());
			comunHC.setPeritoSecunCodigo(hc.getPeritacion().getPeritos()
					.getPerito().get(1).getCodigo());
			comunHC.setFirmaPeritoSecundario(hc.getPeritacion().getPeritos()
					.getPerito().get(1).getFirma());
		} else {
			comunHC.setPeritoSecunNombre(null);
			comunHC.setPeritoSecunDni(null);
			comunHC.setPeritoSecunCodigo(null);
			comunHC.setFirmaPeritoSecundario(null);
		}

		comunHC.setNombreAsegurado(hc.getCabecera().getAsegurado()
				.getNombreAsegurado() != null ? hc.getCabecera().getAsegurado()
				.getNombreAsegurado() : "");
		// NIF set from the asegurado here and replaced by the signer's NIF when a signature
		// exists.
		comunHC.setDniAsegurado(hc.getCabecera().getAsegurado().getNif());

		// Si hay firma, los datos del firmante sustituyen a los del asegurado
		if (hc.getFirma() != null) {
			// The signer type is upper-cased.
			comunHC.setFirmante(hc.getFirma().getFirmante().toUpperCase());
			comunHC.setNombreAsegurado(hc.getFirma().getNombreFirmante() != null ? hc
					.getFirma().getNombreFirmante() : "");
			comunHC.setDniAsegurado(hc.getFirma().getNifFirma());
			comunHC.setConforme(hc.getFirma().getConforme());
			comunHC.setLugarFirma(hc.getFirma().getLugar());
			// Builds "lugar, dd de <month> de yyyy" from the dd/MM/yyyy text: day and year are
			// copied as text and the month number goes through Utils.obtenerMes; without a
			// signature date fechaHC is left unset.
			if (hc.getFirma().getFechaFirma() != null) {
				String fechaFirma = FechaUtils.DateToString(hc.getFirma()
						.getFechaFirma(), "dd/MM/yyyy");
				comunHC.setFechaHC(comunHC.getLugarFirma() + ", "
						+ fechaFirma.split("/")[0] + " de "
						+ Utils.obtenerMes(Integer.parseInt(fechaFirma.split("/")[1]))
						+ " de " + fechaFirma.split("/")[2]);
			}
			// The asegurado's signature is copied from the signature block.
			comunHC.setFirmaAsegurado(hc.getFirma().getFirmaAsegurado());
		}

		comunHC.setFechaTasacion(hc.getCabecera().getFechaTasacion());
		// Croquis image bytes are set only when both the croquis and its file exist.
		comunHC.setCroquisParcela(hc.getCroquisParcela() != null
				&& hc.getCroquisParcela().getFile() != null ? ImagenUtils
				.obtenerImagenEnBytes(hc.getCroquisParcela().getFile()) : null);
		// Rotation is null when either the variable or its value is missing.
		comunHC.setRotacion(hc.getParcelaReal().getCosecha()
				.getCapitalesAsegurados().getCapitalAsegurado().get(0)
				.getDatosVariables().getRot() != null
				&& hc.getParcelaReal().getCosecha().getCapitalesAsegurados()
						.getCapitalAsegurado().get(0).getDatosVariables()
						.getRot().getValor() != null ? hc.getParcelaReal()
				.getCosecha().getCapitalesAsegurados().getCapitalAsegurado()
				.get(0).getDatosVariables().getRot().getValor() : null);
		// Indemnifiable minimums, general and asegurado-specific, come from the peritación's
		// variable data.
		comunHC.setMinimoIndemnizable(hc.getPeritacion()
				.getDatosVariablesPeritacion().getMinimoIndemnizable() == null ? null
				: hc.getPeritacion().getDatosVariablesPeritacion()
						.getMinimoIndemnizable().getValor());
		comunHC.setMinimoIndemnizableAseg(hc.getPeritacion()
				.getDatosVariablesPeritacion().getPMinIndAseg() == null ? null
				: hc.getPeritacion().getDatosVariablesPeritacion()
						.getPMinIndAseg().getValor());
		comunHC.setValorFijo(hc.getParcelaReal().getCosecha()
				.getCapitalesAsegurados().getCapitalAsegurado().get(0)
				.getDatosVariables().getValFij() == null ? null
				: hc.getParcelaReal().getCosecha().getCapitalesAsegurados()
						.getCapitalAsegurado().get(0).getDatosVariables()
						.getValFij().getValor());
		// Storage system code, later turned into a fixed name by obtenerDatosVariables.
		comunHC.setSistemaAlmacen(hc.getPeritacion()
				.getDatosVariablesPeritacion().getSistemaAlmacen() == null ? null
				: hc.getPeritacion().getDatosVariablesPeritacion()
						.getSistemaAlmacen().getValor());
		comunHC.setDifDias(hc.getPeritacion().getDatosVariablesPeritacion()
				.getDifDias() == null ? null : hc.getPeritacion()
				.getDatosVariablesPeritacion().getDifDias().getValor());
		comunHC.setVisitaAnterior(hc.getPeritacion()
				.getDatosVariablesPeritacion().getVisitaAnterior() == null ? null
				: hc.getPeritacion().getDatosVariablesPeritacion()
						.getVisitaAnterior().getValor());
		comunHC.setFechaAnterior(hc.getPeritacion()
				.getDatosVariablesPeritacion().getFechaAnterior() == null ? null
				: hc.getPeritacion().getDatosVariablesPeritacion()
						.getFechaAnterior().getValor());
		comunHC.setNPlantas1Stro(hc.getPeritacion()
				.getDatosVariablesPeritacion().getNPlantas1Stro() == null ? null
				: hc.getPeritacion().getDatosVariablesPeritacion()
						.getNPlantas1Stro().getValor());
		comunHC.setNPlantas2Stro(hc.getPeritacion()
				.getDatosVariablesPeritacion().getNPlantas2Stro() == null ? null
				: hc.getPeritacion().getDatosVariablesPeritacion()
						.getNPlantas2Stro().getValor());
		comunHC.setPesoPina(hc.getPeritacion().getDatosVariablesPeritacion()
				.getPesoPina() == null ? null : hc.getPeritacion()
				.getDatosVariablesPeritacion().getPesoPina().getValor());
		comunHC.setHojasEFB(hc.getPeritacion().getDatosVariablesPeritacion()
				.getHojasEFB() == null ? null : hc.getPeritacion()
				.getDatosVariablesPeritacion().getHojasEFB().getValor());
		comunHC.setProdPotencial(hc.getPeritacion()
				.getDatosVariablesPeritacion().getProdPotencial() == null ? null
				: hc.getPeritacion().getDatosVariablesPeritacion()
						.getProdPotencial().getValor());
		return comunHC;
	}
		
	private List<VisitaDefinitivaHC> crearResultadoVisitaDefinitiva(TasacionHC tas, BigDecimal totalPrevisto){
		// Builds one definitive visit row per risk. The first non-null data block decides the
		// layout, checked in this order: DefinitivaGenerica, DefinitivaCereales, Instalaciones,
		// DefinitivaFrutales, DefinitivaVinia, DefinitivaCitricos, DefinitivaOlivar; a risk with
		// none gets only the common columns.
		List<VisitaDefinitivaHC> res = new ArrayList<VisitaDefinitivaHC>();
		
		if(tas.getPeritacion()!=null && tas.getPeritacion().getRiesgosPeritacion()!=null && tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar()!=null){
			int nNascencia=0;
			int nTotal=0;
			MuestreoService muestreoService = new MuestreoService();
			for(RiesgoTasar riesgo : tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar()){
				// A first pass counts risks by calculation system before any row is built, so the
				// flag is known for every row.
				if(muestreoService.esSistemaCalculoNoNascencia(riesgo.getCodigo())){
					nNascencia++;
				}
				else{
					nTotal++;
				}
			}
			// True only when at least one risk uses the no-nascencia system and none uses another:
			// one such risk alone gives true, one of each gives false, and no risks gives false.
			riesgoUnicoNoNascencia = nNascencia>0 && nTotal<=0;
			// Second pass over the same risks, in list order, building the rows.
			for(int i=0;i<tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().size();i++){
				VisitaDefinitivaHC visitaDefinitiva = new VisitaDefinitivaHC();
				
				visitaDefinitiva.setRiesgoId(tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getCodigo());
				visitaDefinitiva.setRiesgo(tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDescriptivo());
				// Real surface comes from the peritación, the same for every row.
				visitaDefinitiva.setSuperficieReal(tas.getPeritacion().getDatosVariablesPeritacion().getSuperficieReal() == null  ? null : tas.getPeritacion().getDatosVariablesPeritacion().getSuperficieReal().getValor());
				
				// Occurrence dates of the risk, joined by Formatos.formatearFechas with "; ".
				List fechas = new ArrayList();
				for (int x=0;x<tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getFechasOcurrencia().getFechaOcurrencia().size();x++){
					fechas.add(tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getFechasOcurrencia().getFechaOcurrencia().get(x).getFecha());
				}
				visitaDefinitiva.setFechasOcurrencia(Formatos.formatearFechas(fechas,"; "));				
				// DatosTasacionRiesgos is read without a null check, so every risk is expected to
				// carry it.
				if (tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaGenerica()!=null){			
					
					visitaDefinitiva.setProduccionAfectada(
							tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaGenerica().getProduccionAfectada() == null ? 
							null : new BigDecimal(tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaGenerica().getProduccionAfectada()));
					visitaDefinitiva.setSuperficieAfectada(
							tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaGenerica().getSuperficieAfectada());
					
					visitaDefinitiva.setPorcentajeDanoCantidad(
							tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaGenerica().getDanioCantidad());
					
					visitaDefinitiva.setPorcentajeDanoCalidad(
							tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaGenerica().getDanioCalidad());
					
					visitaDefinitiva.setComDeduccionImporte(
							tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaGenerica().getImporteCD());
					// The compensation code keeps the part before the first "-", e.g. "7 - X"
					// gives "7".
					visitaDefinitiva.setComDeduccionCodigo(tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaGenerica().getCodCompensacionDecuccion()==null ? null : tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaGenerica().getCodCompensacionDecuccion().split("-")[0].trim());
					
					// Expected and final production come from the peritación's result block
					// matching the risk layout, not from the risk itself.
					visitaDefinitiva.setProduccionEsperada(
							tas.getPeritacion().getResultadoPeritacion().getResultadoPeritacionDefinitivaGenerica().getPre()==null ? null : new BigDecimal(tas.getPeritacion().getResultadoPeritacion().getResultadoPeritacionDefinitivaGenerica().getPre()));
					visitaDefinitiva.setProduccionFinal(
							tas.getPeritacion().getResultadoPeritacion().getResultadoPeritacionDefinitivaGenerica().getPrf()==null ? null : new BigDecimal(tas.getPeritacion().getResultadoPeritacion().getResultadoPeritacionDefinitivaGenerica().getPrf()));
					
					//DatosControl
					Integer kilosPerdidosCantidad=0;
					Integer kilosPerdidosCalidad=0;
					
					// Each kilo figure is used only when present; absent ones stay at 0.
					if(tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaGenerica().getKilosPerdidosCantidad()!= null){
						kilosPerdidosCantidad = tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaGenerica().getKilosPerdidosCantidad();
					}
					
					if(tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaGenerica().getKilosPerdidosCalidad()!= null){
						kilosPerdidosCalidad = tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaGenerica().getKilosPerdidosCalidad();
					}
					
					// Control data is the sum of kilos lost by quantity and by quality, with null
					// counted as 0: 150 and null give 150.
					visitaDefinitiva.setDatosControl(new BigDecimal(kilosPerdidosCalidad+kilosPerdidosCantidad));
					
					if(tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaGenerica().getEstadoTasacion()!= null &&
							!tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaGenerica().getEstadoTasacion().equals("")){
						// Estado text "code - description" is split on "-": "12 - abc" gives code
						// 12 and description "ABC"; text with no "-" sets only the code and an
						// empty description. The same parsing repeats in every branch.
						String[] estado= tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaGenerica().getEstadoTasacion().split("-");
						if(estado.length>1){
							visitaDefinitiva.setEstadoTasacion(Integer.valueOf(estado[0].trim()));
							visitaDefinitiva.setEstadoTasacionDesc(estado[1].trim().toUpperCase());
						}
						else{
							visitaDefinitiva.setEstadoTasacion(Integer.valueOf(estado[0].trim()));
							visitaDefinitiva.setEstadoTasacionDesc("");
						}
					}
				}
				else if(tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCereales()!=null){
					
					// Cereal rows read one damage figure and leave quality damage null.
					visitaDefinitiva.setProduccionAfectada(
							tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCereales().getProduccionAfectada() == null ? 
							null : new BigDecimal(tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCereales().getProduccionAfectada()));
					visitaDefinitiva.setSuperficieAfectada(
							tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCereales().getSuperficieAfectada());
					
					visitaDefinitiva.setPorcentajeDanoCantidad(
							tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCereales().getDanio());
					
					visitaDefinitiva.setPorcentajeDanoCalidad(null);
					
					visitaDefinitiva.setComDeduccionImporte(
							tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCereales().getImporteCD());
					
					visitaDefinitiva.setComDeduccionCodigo(
							tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCereales().getCodCompensacionDecuccion()==null ? null : tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCereales().getCodCompensacionDecuccion().split("-")[0].trim());
					
					visitaDefinitiva.setProduccionEsperada(
							tas.getPeritacion().getResultadoPeritacion().getResultadoPeritacionDefinitivaCereales().getPre()==null ? null : new BigDecimal(tas.getPeritacion().getResultadoPeritacion().getResultadoPeritacionDefinitivaCereales().getPre()));
					visitaDefinitiva.setProduccionFinal(
							tas.getPeritacion().getResultadoPeritacion().getResultadoPeritacionDefinitivaCereales().getPrf()==null ? null : new BigDecimal(tas.getPeritacion().getResultadoPeritacion().getResultadoPeritacionDefinitivaCereales().getPrf()));
					// Control data comes straight from the cereal block here instead of being
					// summed.
					visitaDefinitiva.setDatosControl(
							tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCereales().getDatosControl() == null ? 
							null:new BigDecimal(tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCereales().getDatosControl()));
					
					if (tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCereales().getEstadoTasacion()!= null &&
							!tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCereales().getEstadoTasacion().equals("") ){
						String[] estado= tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCereales().getEstadoTasacion().split("-");
						if(estado.length>1){
							visitaDefinitiva.setEstadoTasacion(Integer.valueOf(estado[0].trim()));
							visitaDefinitiva.setEstadoTasacionDesc(estado[1].trim().toUpperCase());
						}
						else{
							visitaDefinitiva.setEstadoTasacion(Integer.valueOf(estado[0].trim()));
							visitaDefinitiva.setEstadoTasacionDesc("");
						}
					}
					
					
					// The three productions are compared as the text FormatUtils produces, not as
					// numbers; a null total is formatted as 0.
					String strProduccion1=FormatUtils.doubleToLocalCurrencyStringFormatted(visitaDefinitiva.getProduccionEsperada().doubleValue(), false);
					String strProduccion2=FormatUtils.doubleToLocalCurrencyStringFormatted(visitaDefinitiva.getProduccionFinal().doubleValue(), false);
					String strTotalPrevisto=FormatUtils.doubleToLocalCurrencyStringFormatted((totalPrevisto!=null ? totalPrevisto.doubleValue():0.), false);
					
					// Sets the instance flag but never clears it, so once one cereal risk matches,
					// later risks also see true; e.g. expected, final and total all 1000 set it.
					if(strProduccion1.equals(strProduccion2) && strProduccion2.equals(strTotalPrevisto)){
						produccionesIguales = true;
					}
					
					// With both conditions true the two production columns on this row are
					// blanked.
					if(produccionesIguales && riesgoUnicoNoNascencia){
						visitaDefinitiva.setProduccionEsperada(null);
						visitaDefinitiva.setProduccionFinal(null);
					}
					
					
				}
				else if(tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosInstalaciones()!=null){
					
					// Instalaciones rows carry the damage value with its code and the compensation
					// only, with no production or surface columns.
					visitaDefinitiva.setValorDanosImporte(
							tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosInstalaciones().getImporteVT());
					
					visitaDefinitiva.setValorDanosCod(
							tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosInstalaciones().getCodValorTotal());
					
					visitaDefinitiva.setComDeduccionImporte(
							tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosInstalaciones().getImporteCD());
					
					visitaDefinitiva.setComDeduccionCodigo(tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosInstalaciones().getCodCompensacionDecuccion()==null ? null : tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosInstalaciones().getCodCompensacionDecuccion().split("-")[0].trim());
					
					// Estado parsing identical to the other layouts.
					if(tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosInstalaciones().getEstadoTasacion()!= null &&
							!tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosInstalaciones().getEstadoTasacion().equals("")){
						String[] estado= tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosInstalaciones().getEstadoTasacion().split("-");
						if(estado.length>1){
							visitaDefinitiva.setEstadoTasacion(Integer.valueOf(estado[0].trim()));
							visitaDefinitiva.setEstadoTasacionDesc(estado[1].trim().toUpperCase());
						}
						else{
							visitaDefinitiva.setEstadoTasacion(Integer.valueOf(estado[0].trim()));
							visitaDefinitiva.setEstadoTasacionDesc("");
						}
					}	
				}
				else if(tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaFrutales()!=null){
					
					// Affected production becomes a BigDecimal only when present.
					visitaDefinitiva.setProduccionAfectada(
							tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaFrutales().getProduccionAfectada() == null ? 
							null : new BigDecimal(tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaFrutales().getProduccionAfectada()));
					visitaDefinitiva.setSuperficieAfectada(
							tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaFrutales().getSuperficieAfectada());
					
					// Final and expected production come from the general definitive result block.
					visitaDefinitiva.setProduccionFinal(
							tas.getPeritacion().getResultadoPeritacion().getResultadoPeritacionDefinitiva().getPrf()==null ? null : new BigDecimal(tas.getPeritacion().getResultadoPeritacion().getResultadoPeritacionDefinitiva().getPrf()));
					
					visitaDefinitiva.setPorcentajeDanoCantidad(
							tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaFrutales().getDanioCantidad());
					visitaDefinitiva.setPorcentajeDanoCalidad(
							tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaFrutales().getDanioCalidad());
					visitaDefinitiva.setComDeduccionImporte(
							tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaFrutales().getImporteCD());
					
					visitaDefinitiva.setComDeduccionCodigo(tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaFrutales().getCodCompensacionDecuccion()==null ? null : tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaFrutales().getCodCompensacionDecuccion().split("-")[0].trim());
					
					visitaDefinitiva.setProduccionAfectada(
							tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaFrutales().getProduccionAfectada() == null ? 
							null : new BigDecimal(tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaFrutales().getProduccionAfectada()));
					
					visitaDefinitiva.setProduccionEsperada(
							tas.getPeritacion().getResultadoPeritacion().getResultadoPeritacionDefinitiva().getPre()==null ? null : new BigDecimal(tas.getPeritacion().getResultadoPeritacion().getResultadoPeritacionDefinitiva().getPre()));
					
					visitaDefinitiva.setPorcentajePenalBonif(
							tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaFrutales().getCoeficienteExtGarantias());
					
					// The coefficient is also stored truncated to an int, e.g. 1.15 gives 1, next
					// to its full value.
					visitaDefinitiva.setPenalBonif(
							tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaFrutales().getCoeficienteExtGarantias().intValue());
					
					visitaDefinitiva.setCoefExtensionGarantias(
							tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaFrutales().getCoeficienteExtGarantias());
					
					if(tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaFrutales().getEstadoTasacion()!= null &&
							!tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaFrutales().getEstadoTasacion().equals("")){
						String[] estado= tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaFrutales().getEstadoTasacion().split("-");
						if(estado.length>1){
							visitaDefinitiva.setEstadoTasacion(Integer.valueOf(estado[0].trim()));
							visitaDefinitiva.setEstadoTasacionDesc(estado[1].trim().toUpperCase());
						}
						else{
							visitaDefinitiva.setEstadoTasacion(Integer.valueOf(estado[0].trim()));
							visitaDefinitiva.setEstadoTasacionDesc("");
						}
					}
				}
				else if(tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaVinia()!=null){
					
					// DefinitivaVinia rows read their productions from the general definitive
					// result block.
					visitaDefinitiva.setSuperficieAfectada(
							tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaVinia().getSuperficieAfectada());
					// Expected production keeps the double value while final production goes
					// through intValue, so 1234.9 is shown as 1234; the DefinitivaCitricos and
					// DefinitivaOlivar branches do the same.
					visitaDefinitiva.setProduccionEsperada(
							new BigDecimal(tas.getPeritacion().getResultadoPeritacion().getResultadoPeritacionDefinitiva().getPre().doubleValue()));
					visitaDefinitiva.setProduccionFinal(
							new BigDecimal( tas.getPeritacion().getResultadoPeritacion().getResultadoPeritacionDefinitiva().getPrf().intValue()));
					
					visitaDefinitiva.setPorcentajeDanoCantidad(
							tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaVinia().getDanioCantidad());
					visitaDefinitiva.setPorcentajeDanoCalidad(
							tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaVinia().getDanioCalidad());
					
					if(tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaVinia().getEstadoTasacion()!= null &&
							!tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaVinia().getEstadoTasacion().equals("")){
						String[] estado= tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaVinia().getEstadoTasacion().split("-");
						if(estado.length>1){
							visitaDefinitiva.setEstadoTasacion(Integer.valueOf(estado[0].trim()));
							visitaDefinitiva.setEstadoTasacionDesc(estado[1].trim().toUpperCase());
						}
						else{
							visitaDefinitiva.setEstadoTasacion(Integer.valueOf(estado[0].trim()));
							visitaDefinitiva.setEstadoTasacionDesc("");
						}
					}		
					
					visitaDefinitiva.setComDeduccionImporte(
							tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaVinia().getImporteCD());
					
					visitaDefinitiva.setComDeduccionCodigo(tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaVinia().getCodCompensacionDecuccion()==null ? null : tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaVinia().getCodCompensacionDecuccion().split("-")[0].trim());
				}
				else if(tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCitricos()!=null){
					
					// DefinitivaCitricos rows share the production handling of DefinitivaVinia.
					visitaDefinitiva.setSuperficieAfectada(
							tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCitricos().getSuperficieAfectada());
					
					visitaDefinitiva.setProduccionEsperada(
							new BigDecimal( tas.getPeritacion().getResultadoPeritacion().getResultadoPeritacionDefinitiva().getPre().doubleValue()));
					
					visitaDefinitiva.setProduccionFinal(
							new BigDecimal( tas.getPeritacion().getResultadoPeritacion().getResultadoPeritacionDefinitiva().getPrf().intValue()));
					
					visitaDefinitiva.setPorcentajeDanoCantidad(
							tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCitricos().getDanioCantidad());
					visitaDefinitiva.setPorcentajeDanoCalidad(
							tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCitricos().getDanioCalidad());
					
					visitaDefinitiva.setProduccionAfectada(
							tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCitricos().getProduccionAfectada() == null ? 
							null : new BigDecimal(tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCitricos().getProduccionAfectada()));
					
						if(tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCitricos().getEstadoTasacion()!= null &&
								!tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCitricos().getEstadoTasacion().equals("")){
						
							String[] estado= tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCitricos().getEstadoTasacion().split("-");
							
						if(estado.length>1){
							visitaDefinitiva.setEstadoTasacion(Integer.valueOf(estado[0].trim()));
							visitaDefinitiva.setEstadoTasacionDesc(estado[1].trim().toUpperCase());
						}
						else{
							visitaDefinitiva.setEstadoTasacion(Integer.valueOf(estado[0].trim()));
							visitaDefinitiva.setEstadoTasacionDesc("");
						}
					}
					
					visitaDefinitiva.setComDeduccionImporte(
							tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCitricos().getImporteCD());
					
					visitaDefinitiva.setComDeduccionCodigo(tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCitricos().getCodCompensacionDecuccion()==null ? null : tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCitricos().getCodCompensacionDecuccion().split("-")[0].trim());
					
					// DefinitivaCitricos rows also carry the guarantee-extension and harvest
					// coefficients.
					visitaDefinitiva.setCoefExtensionGarantias(
							tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCitricos().getCoeficienteExtGarantias());
					
					visitaDefinitiva.setCoefExtensionRecoleccion(
							tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCitricos().getCoeficienteRecoleccion());
					
				}
				else if(tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaOlivar()!=null){
					
					// DefinitivaOlivar rows mirror the DefinitivaCitricos fields except for the
					// two coefficients.
					visitaDefinitiva.setSuperficieAfectada(
							tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaOlivar().getSuperficieAfectada());
					
					visitaDefinitiva.setProduccionEsperada(
							new BigDecimal( tas.getPeritacion().getResultadoPeritacion().getResultadoPeritacionDefinitiva().getPre().doubleValue()));
					
					visitaDefinitiva.setProduccionFinal(
							new BigDecimal( tas.getPeritacion().getResultadoPeritacion().getResultadoPeritacionDefinitiva().getPrf().intValue()));
					
					visitaDefinitiva.setPorcentajeDanoCantidad(
							tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaOlivar().getDanioCantidad());
					visitaDefinitiva.setPorcentajeDanoCalidad(
							tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaOlivar().getDanioCalidad());
					
					
					visitaDefinitiva.setProduccionAfectada(
							tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaOlivar().getProduccionAfectada() == null ? 
							null : new BigDecimal(tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaOlivar().getProduccionAfectada()));
					
					if(tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaOlivar().getEstadoTasacion()!= null &&
							!tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaOlivar().getEstadoTasacion().equals("")){
						String[] estado= tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaOlivar().getEstadoTasacion().split("-");
						if(estado.length>1){
							visitaDefinitiva.setEstadoTasacion(Integer.valueOf(estado[0].trim()));
							visitaDefinitiva.setEstadoTasacionDesc(estado[1].trim().toUpperCase());
						}
						else{
							visitaDefinitiva.setEstadoTasacion(Integer.valueOf(estado[0].trim()));
							visitaDefinitiva.setEstadoTasacionDesc("");
						}
					}
					
					visitaDefinitiva.setComDeduccionImporte(
							tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaOlivar().getImporteCD());
					
					visitaDefinitiva.setComDeduccionCodigo(tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaOlivar().getCodCompensacionDecuccion()==null ? null : tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaOlivar().getCodCompensacionDecuccion().split("-")[0].trim());
				}
				// The row is added whichever branch ran, or none.
				res.add(visitaDefinitiva);
			}
		}
		return res;
	}

	/**
	 * Builds one immediate visit row per risk, choosing the layout from the first non-null block
	 * among InmediataGenerica, Instalaciones, InmediataPlatano and Inmediata; the estado text is
	 * parsed as in the definitive rows.
	 */
	private List<VisitaInmediataHC> crearResultadoVisitaInmediata(TasacionHC tasacion) {

		List<VisitaInmediataHC> visitas = new ArrayList<VisitaInmediataHC>();

		VisitaInmediataHC visita = null;
		List fechasOcurrencia = null;

		// No peritación or no risk list gives an empty list rather than null.
		if (tasacion.getPeritacion() != null
				&& tasacion.getPeritacion().getRiesgosPeritacion() != null
				&& tasacion.getPeritacion().getRiesgosPeritacion()
						.getRiesgoTasar() != null) {

			for (int i = 0; i < tasacion.getPeritacion()
					.getRiesgosPeritacion().getRiesgoTasar().size(); i++) {

				visita = new VisitaInmediataHC();
				visita.setRiesgoId(tasacion.getPeritacion()
						.getRiesgosPeritacion().getRiesgoTasar().get(i)
						.getCodigo());
				visita.setRiesgo(tasacion.getPeritacion()
						.getRiesgosPeritacion().getRiesgoTasar().get(i)
						.getDescriptivo());
				// Real surface comes from the peritación's variable data, null when absent.
				visita.setSuperficieReal(tasacion.getPeritacion()
						.getDatosVariablesPeritacion().getSuperficieReal() == null ? null
						: tasacion.getPeritacion()
								.getDatosVariablesPeritacion()
								.getSuperficieReal().getValor());

				fechasOcurrencia = new ArrayList();
				// Formatear fechas
				for (int f = 0; f < tasacion.getPeritacion()
						.getRiesgosPeritacion().getRiesgoTasar().get(i)
						.getFechasOcurrencia().getFechaOcurrencia().size(); f++) {

					fechasOcurrencia.add(tasacion.getPeritacion()
							.getRiesgosPeritacion().getRiesgoTasar().get(i)
							.getFechasOcurrencia().getFechaOcurrencia().get(f)
							.getFecha());
				}
				visita.setFechasOcurrencia(Formatos.formatearFechas(
						fechasOcurrencia, "; "));

				// The layout checks read DatosTasacionRiesgos without a null check, so every risk
				// is expected to carry it.
				if (tasacion.getPeritacion().getRiesgosPeritacion()
						.getRiesgoTasar().get(i).getDatosTasacionRiesgos()
						.getDatosTasacionRiesgosInmediataGenerica() != null) {

					visita.setSuperficieAfectada(tasacion.getPeritacion()
							.getRiesgosPeritacion().getRiesgoTasar().get(i)
							.getDatosTasacionRiesgos()
							.getDatosTasacionRiesgosInmediataGenerica()
							.getSuperficieAfectada());

					visita.setCompDeduccionCodigo(tasacion.getPeritacion()
							.getRiesgosPeritacion()
							.getRiesgoTasar()
							.get(i)
							.getDatosTasacionRiesgos()
							.getDatosTasacionRiesgosInmediataGenerica()
							.getCodCompensacionDecuccion() == null ? null
							: tasacion.getPeritacion().getRiesgosPeritacion()
									.getRiesgoTasar().get(i)
									.getDatosTasacionRiesgos()
									.getDatosTasacionRiesgosInmediataGenerica()
									.getCodCompensacionDecuccion()
									.split("-")[0].trim());

					visita.setCompDeduccionImporte(tasacion.getPeritacion()
							.getRiesgosPeritacion().getRiesgoTasar().get(i)
							.getDatosTasacionRiesgos()
							.getDatosTasacionRiesgosInmediataGenerica()
							.getImporteCD());

					visita.setLimitePerdidas(tasacion.getPeritacion()
							.getRiesgosPeritacion().getRiesgoTasar().get(i)
							.getDatosTasacionRiesgos()
							.getDatosTasacionRiesgosInmediataGenerica()
							.getLimiteMaxPerdidas());

					// Productive capacity for the generic layout comes from the peritación result,
					// shared by all risks.
					visita.setCapacidadProductiva(tasacion.getPeritacion()
							.getResultadoPeritacion()
							.getResultadoPeritacionInmediataGenerica()
							.getCapacidadProductiva());

					if (tasacion.getPeritacion().getRiesgosPeritacion()
							.getRiesgoTasar().get(i).getDatosTasacionRiesgos()
							.getDatosTasacionRiesgosInmediataGenerica()
							.getEstadoTasacion() != null
							&& !"".equals(tasacion.getPeritacion()
									.getRiesgosPeritacion()
									.getRiesgoTasar()
									.get(i)
									.getDatosTasacionRiesgos()
									.getDatosTasacionRiesgosInmediataGenerica()
									.getEstadoTasacion())) {
						String[] partes = tasacion
								.getPeritacion()
								.getRiesgosPeritacion()
								.getRiesgoTasar()
								.get(i)
								.getDatosTasacionRiesgos()
								.getDatosTasacionRiesgosInmediataGenerica()
								.getEstadoTasacion().split("-");
						if (partes.length > 1) {
							visita.setEstadoTasacion(Integer
									.valueOf(partes[0].trim()));
							visita.setEstadoTasacionDesc(partes[1].trim()
									.toUpperCase());
						} else {
							visita.setEstadoTasacion(Integer
									.valueOf(partes[0].trim()));
							visita.setEstadoTasacionDesc("");
						}

					}

				} else if (tasacion.getPeritacion().getRiesgosPeritacion()
						.getRiesgoTasar().get(i).getDatosTasacionRiesgos()
						.getDatosTasacionRiesgosInstalaciones() != null) {

					// Instalaciones rows carry only compensation and estado on the immediate path.
					visita.setCompDeduccionImporte(tasacion.getPeritacion()
							.getRiesgosPeritacion().getRiesgoTasar().get(i)
							.getDatosTasacionRiesgos()
							.getDatosTasacionRiesgosInstalaciones()
							.getImporteCD());

					visita.setCompDeduccionCodigo(tasacion.getPeritacion()
							.getRiesgosPeritacion()
							.getRiesgoTasar()
							.get(i)
							.getDatosTasacionRiesgos()
							.getDatosTasacionRiesgosInstalaciones()
							.getCodCompensacionDecuccion() == null ? null
							: tasacion.getPeritacion().getRiesgosPeritacion()
									.getRiesgoTasar().get(i)
									.getDatosTasacionRiesgos()
									.getDatosTasacionRiesgosInstalaciones()
									.getCodCompensacionDecuccion()
									.split("-")[0].trim());

					if (tasacion.getPeritacion().getRiesgosPeritacion()
							.getRiesgoTasar().get(i).getDatosTasacionRiesgos()
							.getDatosTasacionRiesgosInstalaciones()
							.getEstadoTasacion() != null
							&& !"".equals(tasacion.getPeritacion()
									.getRiesgosPeritacion()
									.getRiesgoTasar()
									.get(i)
									.getDatosTasacionRiesgos()
									.getDatosTasacionRiesgosInstalaciones()
									.getEstadoTasacion())) {
						String[] partes = tasacion
								.getPeritacion()
								.getRiesgosPeritacion()
								.getRiesgoTasar()
								.get(i)
								.getDatosTasacionRiesgos()
								.getDatosTasacionRiesgosInstalaciones()
								.getEstadoTasacion().split("-");
						if (partes.length > 1) {
							visita.setEstadoTasacion(Integer
									.valueOf(partes[0].trim()));
							visita.setEstadoTasacionDesc(partes[1].trim()
									.toUpperCase());
						} else {
							visita.setEstadoTasacion(Integer
									.valueOf(partes[0].trim()));
							visita.setEstadoTasacionDesc("");
						}

					}

				} else if (tasacion.getPeritacion().getRiesgosPeritacion()
						.getRiesgoTasar().get(i).getDatosTasacionRiesgos()
						.getDatosTasacionRiesgosInmediataPlatano() != null) {
					// Potential production comes from the peritación result for this layout.
					visita.setProduccionPotencial(tasacion.getPeritacion()
							.getResultadoPeritacion()
							.getResultadoPeritacionInmediataPlatano()
							.getProduccionPotencial());

					DatosTasacionRiesgosInmediataPlatano datosTasacionRiesgosInmediataPlatano = tasacion
							.getPeritacion().getRiesgosPeritacion()
							.getRiesgoTasar().get(i).getDatosTasacionRiesgos()
							.getDatosTasacionRiesgosInmediataPlatano();

					visita.setSuperficieAfectada(datosTasacionRiesgosInmediataPlatano
							.getSuperficieAfectada());
					// Defoliación, PM caída cantidad, quality and hijas percentages are copied
					// from the risk's block.
					visita.setPorcentajeDanoDefoliacion(datosTasacionRiesgosInmediataPlatano
							.getPorcentajeDefoliacion());

					visita.setPorcentajeDanoMadre(datosTasacionRiesgosInmediataPlatano
							.getPorcentajePMCaidaCantidad());

					visita.setPorcentajeDanoCalidad(datosTasacionRiesgosInmediataPlatano
							.getDanioCalidad());

					visita.setPorcentajeDanoHijas(datosTasacionRiesgosInmediataPlatano
							.getPorcentajeHijas());

					// Total damage is the BigDecimal sum of defoliación, PM caída cantidad and
					// calidad, e.g. 10 + 5 + 2.5 = 17.5; each of the three must be non-null for
					// add to succeed.
					visita.setPorcentajeDanoTotal(datosTasacionRiesgosInmediataPlatano
							.getPorcentajeDefoliacion()
							.add(datosTasacionRiesgosInmediataPlatano
									.getPorcentajePMCaidaCantidad())
							.add(datosTasacionRiesgosInmediataPlatano
									.getDanioCalidad()));

					visita.setCompDeduccionImporte(datosTasacionRiesgosInmediataPlatano
							.getImporteCD());
					// Compensation code keeps the part before the first "-".
					visita.setCompDeduccionCodigo(datosTasacionRiesgosInmediataPlatano
							.getCodCompensacionDecuccion() == null ? null
							: datosTasacionRiesgosInmediataPlatano
									.getCodCompensacionDecuccion().split("-")[0]
									.trim());

					if (datosTasacionRiesgosInmediataPlatano.getEstadoTasacion() != null
							&& !""
									.equals(datosTasacionRiesgosInmediataPlatano
											.getEstadoTasacion())) {
						String[] partes = datosTasacionRiesgosInmediataPlatano
								.getEstadoTasacion().split("-");
						if (partes.length > 1) {
							visita.setEstadoTasacion(Integer
									.valueOf(partes[0].trim()));
							visita.setEstadoTasacionDesc(partes[1].trim()
									.toUpperCase());
						} else {
							visita.setEstadoTasacion(Integer
									.valueOf(partes[0].trim()));
							visita.setEstadoTasacionDesc("");
						}
					}

				} else if (tasacion.getPeritacion().getRiesgosPeritacion()
						.getRiesgoTasar().get(i).getDatosTasacionRiesgos()
						.getDatosTasacionRiesgosInmediata() != null) {

					// Surface and loss limit come from the generic immediate block.
					visita.setSuperficieAfectada(tasacion.getPeritacion()
							.getRiesgosPeritacion().getRiesgoTasar().get(i)
							.getDatosTasacionRiesgos()
							.getDatosTasacionRiesgosInmediata()
							.getSuperficieAfectada());
					visita.setLimitePerdidas(tasacion.getPeritacion()
							.getRiesgosPeritacion().getRiesgoTasar().get(i)
							.getDatosTasacionRiesgos()
							.getDatosTasacionRiesgosInmediata()
							.getLimiteMaxPerdidas());

					// Productive capacity source by priority: the perito value of the
					// siniestros-tempranos muestreo, then the previous-visit value of the
					// cuenta-frutos-suelo muestreo, both truncated to whole numbers, otherwise the
					// peritación result.
					if (tasacion.getMuestreo()
							.getMuestreoCitricosInmediataSiniestrosTempranos() != null) {
						visita.setCapacidadProductiva(new BigDecimal(tasacion
								.getMuestreo()
								.getMuestreoCitricosInmediataSiniestrosTempranos()
								.getResumenMuestreo()
								.getCapacidadProductivaPerito().intValue()));
					} else if (tasacion.getMuestreo()
							.getMuestreoCitricosInmediataCuentaFrutosSuelo() != null) {
						visita.setCapacidadProductiva(new BigDecimal(tasacion
								.getMuestreo()
								.getMuestreoCitricosInmediataCuentaFrutosSuelo()
								.getResumenMuestreo()
								.getDatosVisitasAnteriores()
								.getCapacidadProductiva().intValue()));
					} else {
						visita.setCapacidadProductiva(tasacion
								.getPeritacion().getResultadoPeritacion()
								.getResultadoPeritacionInmediata()
								.getCapacidadProductiva());
					}

					if (tasacion.getPeritacion().getRiesgosPeritacion()
							.getRiesgoTasar().get(i).getDatosTasacionRiesgos()
							.getDatosTasacionRiesgosInmediata()
							.getEstadoTasacion() != null
							&& !""
									.equals(tasacion.getPeritacion()
											.getRiesgosPeritacion()
											.getRiesgoTasar()
											.get(i)
											.getDatosTasacionRiesgos()
											.getDatosTasacionRiesgosInmediata()
											.getEstadoTasacion())) {
						String[] partes = tasacion
								.getPeritacion()
								.getRiesgosPeritacion()
								.getRiesgoTasar()
								.get(i)
								.getDatosTasacionRiesgos()
								.getDatosTasacionRiesgosInmediata()
								.getEstadoTasacion().split("-");
						if (partes.length > 1) {
							visita.setEstadoTasacion(Integer
									.valueOf(partes[0].trim()));
							visita.setEstadoTasacionDesc(partes[1].trim()
									.toUpperCase());
						} else {
							visita.setEstadoTasacion(Integer
									.valueOf(partes[0].trim()));
							visita.setEstadoTasacionDesc("");
						}
					}

				}

				visitas.add(visita);
			}
		}

		return visitas;
	}

	private PeritacionHC crearPeritacionHC(TasacionHC tasacion) {

		// Builds the peritación block: phenological states of siniestro and visita, plantation
		// frame, productive capacity and DO indicator, each "" when absent. It also sets
		// sinMuestreo when the chosen muestreo's text contains "N" and never sets it back to
		// false.
		PeritacionHC peritacionHc = new PeritacionHC();
		String estadoSiniestro = "";
		String estadoVisita = "";
		String marcoPlantacion = "";
		String indicadorDO = "";

		// contains, not equals: any text with an N, such as "NO", sets the flag.
		if (tasacion.getPeritacion() != null
				&& tasacion.getPeritacion().getMuestroElegido() != null
				&& tasacion.getPeritacion().getMuestroElegido()
						.getConMuestreo() != null
				&& tasacion.getPeritacion().getMuestroElegido()
						.getConMuestreo().contains("N"))
			sinMuestreo = true;

		// Without variable data every text field keeps its "" default.
		if (tasacion.getPeritacion() != null
				&& tasacion.getPeritacion().getDatosVariablesPeritacion() != null) {

			// Estado Fenologico del siniestro
			if (tasacion.getPeritacion().getDatosVariablesPeritacion()
					.getEstadoFenologicoSiniestro1() != null
					&& !""
							.equals(tasacion.getPeritacion()
									.getDatosVariablesPeritacion()
									.getEstadoFenologicoSiniestro1()
									.getValor())
					&& tasacion.getPeritacion().getDatosVariablesPeritacion()
							.getEstadoFenologicoSiniestro2() != null
					&& !""
							.equals(tasacion.getPeritacion()
									.getDatosVariablesPeritacion()
									.getEstadoFenologicoSiniestro2()
									.getValor())) {

				// Both states present: joined with " - ", e.g. "A" and "B" give "A - B"; only one
				// present gives that one alone; neither leaves "". The visita states follow the
				// same rule.
				estadoSiniestro = tasacion.getPeritacion()
						.getDatosVariablesPeritacion()
						.getEstadoFenologicoSiniestro1().getValor()
						+ " - "
						+ tasacion.getPeritacion()
								.getDatosVariablesPeritacion()
								.getEstadoFenologicoSiniestro2().getValor();
			} else if (tasacion.getPeritacion().getDatosVariablesPeritacion()
					.getEstadoFenologicoSiniestro1() != null
					&& !""
							.equals(tasacion.getPeritacion()
									.getDatosVariablesPeritacion()
									.getEstadoFenologicoSiniestro1()
									.getValor())
					&& (tasacion.getPeritacion()
							.getDatosVariablesPeritacion()
							.getEstadoFenologicoSiniestro2() == null || ""
							.equals(tasacion.getPeritacion()
									.getDatosVariablesPeritacion()
									.getEstadoFenologicoSiniestro2()
									.getValor()))) {

				// Only the first state is present, or the second is empty.
				estadoSiniestro = tasacion.getPeritacion()
						.getDatosVariablesPeritacion()
						.getEstadoFenologicoSiniestro1().getValor();

			} else if ((tasacion.getPeritacion()
					.getDatosVariablesPeritacion()
					.getEstadoFenologicoSiniestro1() == null || ""
					.equals(tasacion.getPeritacion()
							.getDatosVariablesPeritacion()
							.getEstadoFenologicoSiniestro1().getValor()))
					&& tasacion.getPeritacion().getDatosVariablesPeritacion()
							.getEstadoFenologicoSiniestro2() != null
					&& !""
							.equals(tasacion.getPeritacion()
									.getDatosVariablesPeritacion()
									.getEstadoFenologicoSiniestro2().getValor())) {
				estadoSiniestro = tasacion.getPeritacion()
						.getDatosVariablesPeritacion()
						.getEstadoFenologicoSiniestro2().getValor();
			}

			// Estado Fenologico de la visita
			if (tasacion.getPeritacion().getDatosVariablesPeritacion()
					.getEstadoFenologicoVisita1() != null
					&& !""
							.equals(tasacion.getPeritacion()
									.getDatosVariablesPeritacion()
									.getEstadoFenologicoVisita1().getValor())
					&& tasacion.getPeritacion().getDatosVariablesPeritacion()
							.getEstadoFenologicoVisita2() != null
					&& !""
							.equals(tasacion.getPeritacion()
									.getDatosVariablesPeritacion()
									.getEstadoFenologicoVisita2().getValor())) {

				// Visita states joined with " - " when both are present.
				estadoVisita = tasacion.getPeritacion()
						.getDatosVariablesPeritacion()
						.getEstadoFenologicoVisita1().getValor()
						+ " - "
						+ tasacion.getPeritacion()
								.getDatosVariablesPeritacion()
								.getEstadoFenologicoVisita2().getValor();

			} else if (tasacion.getPeritacion().getDatosVariablesPeritacion()
					.getEstadoFenologicoVisita1() != null
					&& !""
							.equals(tasacion.getPeritacion()
									.getDatosVariablesPeritacion()
									.getEstadoFenologicoVisita1().getValor())
					&& (tasacion.getPeritacion()
							.getDatosVariablesPeritacion()
							.getEstadoFenologicoVisita2() == null || ""
							.equals(tasacion.getPeritacion()
									.getDatosVariablesPeritacion()
									.getEstadoFenologicoVisita2().getValor()))) {

				estadoVisita = tasacion.getPeritacion()
						.getDatosVariablesPeritacion()
						.getEstadoFenologicoVisita1().getValor();

			} else if ((tasacion.getPeritacion()
					.getDatosVariablesPeritacion()
					.getEstadoFenologicoVisita1() == null || ""
					.equals(tasacion.getPeritacion()
							.getDatosVariablesPeritacion()
							.getEstadoFenologicoVisita1().getValor()))
					&& tasacion.getPeritacion().getDatosVariablesPeritacion()
							.getEstadoFenologicoVisita2() != null
					&& !""
							.equals(tasacion.getPeritacion()
									.getDatosVariablesPeritacion()
									.getEstadoFenologicoVisita2().getValor())) {

				estadoVisita = tasacion.getPeritacion()
						.getDatosVariablesPeritacion()
						.getEstadoFenologicoVisita2().getValor();
			}

			// Marco plantación
			if (tasacion.getPeritacion().getDatosVariablesPeritacion()
					.getMarcoPlantacion1() != null
					&& tasacion.getPeritacion().getDatosVariablesPeritacion()
							.getMarcoPlantacion1().getValor() != null
					&& tasacion.getPeritacion().getDatosVariablesPeritacion()
							.getMarcoPlantacion2() != null
					&& tasacion.getPeritacion().getDatosVariablesPeritacion()
							.getMarcoPlantacion2().getValor() != null) {
				// Frame values joined with " X ", e.g. 6 and 4 give "6 X 4"; a single value is
				// shown alone. Unlike the states, presence is tested on null values, not on empty
				// text.
				marcoPlantacion = tasacion.getPeritacion()
						.getDatosVariablesPeritacion().getMarcoPlantacion1()
						.getValor()
						+ " X "
						+ tasacion.getPeritacion()
								.getDatosVariablesPeritacion()
								.getMarcoPlantacion2().getValor();
			} else if (tasacion.getPeritacion().getDatosVariablesPeritacion()
					.getMarcoPlantacion1() != null
					&& tasacion.getPeritacion().getDatosVariablesPeritacion()
							.getMarcoPlantacion1().getValor() != null
					&& (tasacion.getPeritacion()
							.getDatosVariablesPeritacion()
							.getMarcoPlantacion2() == null || tasacion
							.getPeritacion().getDatosVariablesPeritacion()
							.getMarcoPlantacion2().getValor() == null)) {
				// Only the first frame value is present.
				marcoPlantacion = tasacion.getPeritacion()
						.getDatosVariablesPeritacion().getMarcoPlantacion1()
						.getValor().toString();
			} else if ((tasacion.getPeritacion()
					.getDatosVariablesPeritacion().getMarcoPlantacion1() == null || tasacion
					.getPeritacion().getDatosVariablesPeritacion()
					.getMarcoPlantacion1().getValor() == null)
					&& tasacion.getPeritacion()
							.getDatosVariablesPeritacion().getMarcoPlantacion2() != null
					&& tasacion.getPeritacion()
							.getDatosVariablesPeritacion().getMarcoPlantacion2()
							.getValor() != null) {
				marcoPlantacion = tasacion.getPeritacion()
						.getDatosVariablesPeritacion().getMarcoPlantacion2()
						.getValor().toString();
			}

			// Capacidad productiva
			if (tasacion.getPeritacion().getResultadoPeritacion() != null
					&& tasacion.getPeritacion().getResultadoPeritacion()
							.getResultadoPeritacionInmediataGenerica() != null
					&& tasacion.getPeritacion().getResultadoPeritacion()
							.getResultadoPeritacionInmediataGenerica()
							.getCapacidadProductiva() != null) {
				// Only the immediate generic result supplies productive capacity here; otherwise
				// the block keeps its default.
				peritacionHc
						.setCapacidadProductiva(tasacion
								.getPeritacion()
								.getResultadoPeritacion()
								.getResultadoPeritacionInmediataGenerica()
								.getCapacidadProductiva());
			}

			// Indicador DO
			if (tasacion.getPeritacion().getDatosVariablesPeritacion()
					.getIndicadorDO() != null
					&& tasacion.getPeritacion().getDatosVariablesPeritacion()
							.getIndicadorDO().getValor() != null) {
				// DO indicator trimmed of surrounding spaces.
				indicadorDO = tasacion.getPeritacion()
						.getDatosVariablesPeritacion().getIndicadorDO()
						.getValor().trim();
			}
		}

		peritacionHc.setEstadoSiniestro(estadoSiniestro);
		peritacionHc.setEstadoVisita(estadoVisita);
		peritacionHc.setMarcoPlantacion(marcoPlantacion);
		peritacionHc.setIndicadorDO(indicadorDO);

		return peritacionHc;
	}
	
	private Map<String, String> obtenerDatosVariables(ComunHC hc, List<String> datos) {
		// Builds the label-to-"code-description" map for the variable data shown on the sheet.
		// Each entry needs a non-null, non-zero value and its key in datos, matched exactly;
		// sistemaAlmacen uses fixed names for 1 to 3, the others resolve through
		// obtenerDescripcionXCodigo and are skipped when no description is found, e.g. code 2 with
		// description X gives "2-X".
		Map<String, String> mapDatosVariables = new HashMap<String, String>();
		
		// Condicionado.
		if(hc.getSistemaAlmacen() != null && !hc.getSistemaAlmacen().equals(0) && datos.contains("sistemaAlmacen")) {
			String descriptivo = null;
			if(hc.getSistemaAlmacen().equals(1)) {
				descriptivo = "ALMIAR";
			} else if(hc.getSistemaAlmacen().equals(2)) {
				descriptivo = "GAVILLAS";
			} else if(hc.getSistemaAlmacen().equals(3)) {
				descriptivo = "PIE";
			}
			// Codes other than 1, 2 and 3 leave descriptivo null and add nothing.
			if(descriptivo != null) mapDatosVariables.put("SISTEMA ALMACÉN", (String.valueOf(hc.getSistemaAlmacen()) + "-" + descriptivo));
		}
		// The datos keys are the variable codes, e.g. "TipPlant", while sistemaAlmacen is matched
		// by the key "sistemaAlmacen".
		if(hc.getTipoPlantacion()!= null && !hc.getTipoPlantacion().equals(0) && datos.contains("TipPlant")) {
			String descTipoPlantacion = obtenerDescripcionXCodigo("TipPlant", String.valueOf(hc.getTipoPlantacion()), hc, hc.getTipoPlantacion());
			if(descTipoPlantacion != null) mapDatosVariables.put("TIPO DE PLANTACIÓN", (String.valueOf(hc.getTipoPlantacion()) + "-" + descTipoPlantacion));
		}
		if(hc.getPracCultural()!= null && !hc.getPracCultural().equals(0) && datos.contains("PraCult")) {
			String descPracCultural = obtenerDescripcionXCodigo("PraCult", String.valueOf(hc.getPracCultural()), hc, hc.getPracCultural());
			if(descPracCultural != null) mapDatosVariables.put("PRACTICA CULTURAL", (String.valueOf(hc.getPracCultural()) + "-" + descPracCultural));
		}
		if(hc.getSistemaConduccion()!= null && !hc.getSistemaConduccion().equals(0) && datos.contains("SisCond")) {
			String descSisCond = obtenerDescripcionXCodigo("SisCond", String.valueOf(hc.getSistemaConduccion()), hc, hc.getSistemaConduccion());
			if(descSisCond != null) mapDatosVariables.put("SISTEMA DE CONDUCCIÓN", (String.valueOf(hc.getSistemaConduccion()) + "-" + descSisCond));
		}
		if(hc.getCicloCultivo()!= null && !hc.getCicloCultivo().equals(0) && datos.contains("CiCul")) {
			String descCiCul = obtenerDescripcionXCodigo("CiCul", String.valueOf(hc.getCicloCultivo()), hc, hc.getCicloCultivo());
			if(descCiCul != null) mapDatosVariables.put("CICLO DE CULTIVO", (String.valueOf(hc.getCicloCultivo()) + "-" + descCiCul));
		}
		if(hc.getSistemaCultivo()!= null && !hc.getSistemaCultivo().equals(0) && datos.contains("SisCult")) {
			String descSisCult = obtenerDescripcionXCodigo("SisCult", String.valueOf(hc.getSistemaCultivo()), hc, hc.getSistemaCultivo());
			if(descSisCult != null) mapDatosVariables.put("SISTEMA DE CULTIVO", (String.valueOf(hc.getSistemaCultivo()) + "-" + descSisCult));
		}
		if(hc.getSistemaProduccion()!= null && !hc.getSistemaProduccion().equals(0) && datos.contains("SisProd")) {
			String descSisProd = obtenerDescripcionXCodigo("SisProd", String.valueOf(hc.getSistemaProduccion()), hc, hc.getSistemaProduccion());
			if(descSisProd != null) mapDatosVariables.put("SISTEMA DE PRODUCCIÓN", (String.valueOf(hc.getSistemaProduccion()) + "-" + descSisProd));
		}
		if(hc.getSistemaProteccion()!= null && !hc.getSistemaProteccion().equals(0) && datos.contains("SisProt")) {
			String descSisProt = obtenerDescripcionXCodigo("SisProt", String.valueOf(hc.getSistemaProteccion()), hc, hc.getSistemaProteccion());
			if(descSisProt != null) mapDatosVariables.put("SISTEMA DE PROTECCIÓN", (String.valueOf(hc.getSistemaProteccion()) + "-" + descSisProt));
		}
		if(hc.getDestino()!= null && !hc.getDestino().equals(0) && datos.contains("Dest")) {
			String descDest = obtenerDescripcionXCodigo("Dest", String.valueOf(hc.getDestino()), hc, hc.getDestino());
			if(descDest != null) mapDatosVariables.put("DESTINO", (String.valueOf(hc.getDestino()) + "-" + descDest));
		}
		if(hc.getTipoInstalacion()!= null && !hc.getTipoInstalacion().equals(0) && datos.contains("TipInst")) {
			String descTipInst = obtenerDescripcionXCodigo("TipInst", String.valueOf(hc.getTipoInstalacion()), hc, hc.getTipoInstalacion());
			if(descTipInst != null) mapDatosVariables.put("TIPO DE INSTALACIÓN", (String.valueOf(hc.getTipoInstalacion()) + "-" + descTipInst));
		}
		if(hc.getMaterialCubierta()!= null && !hc.getMaterialCubierta().equals(0) && datos.contains("MatCubi")) {
			String descMatCubi = obtenerDescripcionXCodigo("MatCubi", String.valueOf(hc.getMaterialCubierta()), hc, hc.getMaterialCubierta());
			if(descMatCubi != null) mapDatosVariables.put("MATERIAL DE CUBIERTA", (String.valueOf(hc.getMaterialCubierta()) + "-" + descMatCubi));
		}
		if(hc.getMaterialEstructura()!= null && !hc.getMaterialEstructura().equals(0) && datos.contains("MatEstr")) {
			String descMatEstr = obtenerDescripcionXCodigo("MatEstr", String.valueOf(hc.getMaterialEstructura()), hc, hc.getMaterialEstructura());
			if(descMatEstr != null) mapDatosVariables.put("MATERIAL DE ESTRUCTURA", (String.valueOf(hc.getMaterialEstructura()) + "-" + descMatEstr));
		}
		// Rotation follows the same rule as the other coded variables.
		if(hc.getRotacion()!= null && !hc.getRotacion().equals(0) && datos.contains("Rot")) {
			String descRot = obtenerDescripcionXCodigo("Rot", String.valueOf(hc.getRotacion()), hc, hc.getRotacion());
			if(descRot != null) mapDatosVariables.put("ROTACION", (String.valueOf(hc.getRotacion()) + "-" + descRot));
		}
		if(hc.getDenominacionOrigen()!= null && !hc.getDenominacionOrigen().equals(0) && datos.contains("CodDO")) {
			String descCodDO = obtenerDescripcionXCodigo("CodDO", String.valueOf(hc.getDenominacionOrigen()), hc, hc.getDenominacionOrigen());
			if(descCodDO != null) mapDatosVariables.put("DENOM. ORIGEN", (String.valueOf(hc.getDenominacionOrigen()) + "-" + descCodDO));
		}
		
		return mapDatosVariables;
	}

	private String obtenerDescripcionXCodigo(String parametro, String codigo, ComunHC hc, Integer valor) {		
		
		// Finds the description of one code: the mapper names the table for the parametro, the
		// "code - description" texts are fetched for plan, línea, module or DO code and view, and
		// the first entry whose code equals codigo wins, e.g. ["1 - A", "2 - B"] and "2" give "B".
		// No match, a null list or any exception returns null; exceptions are logged.
		String descripcion = null;
		try {					
			// 1: obtenemos el fichero donde buscar el codigo y descripción.
			String ficheroDesc = getDaoCondicionado().obtenerFicheroHTFM080(parametro);
			// The table name is trimmed and suffixed with "_" for the query, while the unsuffixed
			// name selects the view.
			List<String> descs = getDaoCondicionado().obtenerDescripcionDatoVariable(ficheroDesc.trim() + "_",
					hc.getPlanHC(), hc.getLinea(), obtenerCodigoHTFM080(parametro, hc), getVistaAS400(ficheroDesc.trim(), hc), valor);
			if (descs != null) {
				for(int i=0; i<descs.size(); i++) {
					// Only the code before the first "-" is compared, after trimming.
					if(codigo.equals(descs.get(i).split("-")[0].trim())) {
						// Returns the text between the first and second "-", trimmed.
						return descs.get(i).split("-")[1].trim();
					}
				}
			}

		} catch (Exception e) {
			LOGGER.error("Error en obtencion del descriptivo de " + parametro + " : ", e);
		}
		// Still null here when no entry matched.
		return descripcion;
	}
	
	/**
	 * Two tables are replaced by a DISTINCT subquery aliased VISTA_DES with CODIGO and DESCRIPCION
	 * columns; PCFM36's subquery is restricted to the sheet's plan and línea, written into the SQL
	 * text. Any other name is returned unchanged.
	 */
	private String getVistaAS400(String codigoFichero, ComunHC hc) {
		String vista = codigoFichero;
		// The name comparison ignores case.
		if(codigoFichero.equalsIgnoreCase("PCFM36")) {
			vista = "(SELECT DISTINCT DENOMINAC_ORIGEN_IGP AS CODIGO, D_DENOMIN_ORIGEN_IGP AS DESCRIPCION FROM PCFM36 WHERE PLAN = " + hc.getPlanHC() + " AND LINEA = " + hc.getLinea() + ") AS VISTA_DES"; 
		} else if(codigoFichero.equalsIgnoreCase("ECFM0950")) {
			vista = "(SELECT DISTINCT M950TISU AS CODIGO, M950DESC AS DESCRIPCION FROM ECFM0950) AS VISTA_DES";
		}
		return vista;
	}

	/**
	 * CodDO is looked up by the DO code itself as text, or null without one; every other parametro
	 * uses the sheet's module.
	 */
	private String obtenerCodigoHTFM080(String parametro, ComunHC hc) {
		String modulo = null;
		switch (parametro) {
		case "CodDO": {
			modulo = hc.getDenominacionOrigen() != null ? String.valueOf(hc.getDenominacionOrigen()) : null;
			break;
		}
		default:
			modulo = hc.getModulo();
			break;
		}
		return modulo;
	}	
	
	private List<CondicionadoRiesgo> crearCondicionadoRiesgos(TasacionHC hc){
		// Copies the condicionado risks from MainApp.tasacionHC, not from hc, so the output
		// follows whatever tasación MainApp holds. Percentages pass through
		// Formatos.comprobarNumericos; returns null, not an empty list, when there are none.
		List<CondicionadoRiesgo> condicionadoRiesgos = new ArrayList<CondicionadoRiesgo>();

		if (MainApp.tasacionHC.getCondicionadoRiesgos() != null
				&& MainApp.tasacionHC.getCondicionadoRiesgos().getCondicionadoRiesgo() != null
				&& MainApp.tasacionHC.getCondicionadoRiesgos().getCondicionadoRiesgo().size() > 0) {

			for (int i = 0; i < MainApp.tasacionHC.getCondicionadoRiesgos().getCondicionadoRiesgo().size(); i++) {

				CondicionadoRiesgo cr = new CondicionadoRiesgo();

				cr.setCodigoRiesgo(MainApp.tasacionHC.getCondicionadoRiesgos().getCondicionadoRiesgo().get(i).getCodigoRiesgo());
				cr.setRiesgo(MainApp.tasacionHC.getCondicionadoRiesgos().getCondicionadoRiesgo().get(i).getDescriptivoRiesgo());
				cr.setTipoRiesgo(MainApp.tasacionHC.getCondicionadoRiesgos().getCondicionadoRiesgo().get(i).getTipoRiesgo());
				// Percentages pass through Formatos.comprobarNumericos before reaching the DTO.
				cr.setPorcentajeMinimoIndemnizable(Formatos.comprobarNumericos(
						MainApp.tasacionHC.getCondicionadoRiesgos().getCondicionadoRiesgo().get(i).getPMinIndemnizable()));
				cr.setTipoFranquicia(MainApp.tasacionHC.getCondicionadoRiesgos().getCondicionadoRiesgo().get(i).getTFranquicia());
				cr.setPorcentajeFranquicia(Formatos.comprobarNumericos(
						MainApp.tasacionHC.getCondicionadoRiesgos().getCondicionadoRiesgo().get(i).getPFranquicia()));
				cr.setFechaInicioGarantiasPrincipal(
						MainApp.tasacionHC.getCondicionadoRiesgos().getCondicionadoRiesgo().get(i).getFInicioGarantiasPrincipal());
				cr.setFechaInicioGarantiasComplementaria(
						MainApp.tasacionHC.getCondicionadoRiesgos().getCondicionadoRiesgo().get(i).getFInicioGarantiasComplementaria());
				cr.setFechaFinGarantiasPrincipal(MainApp.tasacionHC.getCondicionadoRiesgos().getCondicionadoRiesgo().get(i).getFFinGarantiasPrincipal());
				cr.setFechaFinGarantiasComplementaria(
						MainApp.tasacionHC.getCondicionadoRiesgos().getCondicionadoRiesgo().get(i).getFFinGarantiasComplementaria());
				cr.setPorcentajeLimiteDanios(
						Formatos.comprobarNumericos(MainApp.tasacionHC.getCondicionadoRiesgos().getCondicionadoRiesgo().get(i).getPLimiteDanios()));
				cr.setPorcentajeMinimoAcumulable(Formatos.comprobarNumericos(
						MainApp.tasacionHC.getCondicionadoRiesgos().getCondicionadoRiesgo().get(i).getPMinAcumulable()));
				cr.setTipoDanios(
						MainApp.tasacionHC.getCondicionadoRiesgos().getCondicionadoRiesgo().get(i).getTipoDanios());
				
				condicionadoRiesgos.add(cr);
			}
		} else {
			condicionadoRiesgos = null;
		}
		
		return condicionadoRiesgos;
	}
	
	/**
	 * Also reads MainApp.tasacionHC; true only for the exact text "SI", whereas crearPeritacionHC
	 * tests for a contained "N".
	 */
	private boolean esConMuestreo() {
		if(MainApp.tasacionHC.getPeritacion().getMuestroElegido() != null && MainApp.tasacionHC.getPeritacion().getMuestroElegido().getConMuestreo() != null 
				&& MainApp.tasacionHC.getPeritacion().getMuestroElegido().getConMuestreo().equals("SI")) {
			return true;
		}
		return false;
	}

	private Muestreo creacionMuestreo(TasacionHC hc) {
		// The first non-null muestreo in this order is converted: instalaciones, genérica 31, 32,
		// 33, definitiva 34, cereal; the cereal one only when esConMuestreo is true. Returns null
		// when nothing applies.
		Muestreo muestreo = null;
		if(hc.getMuestreo() != null) {
			if(hc.getMuestreo().getMuestreoinstalaciones35() != null) {
				muestreo = obtenerMuestreoInstalaciones3534(hc.getMuestreo().getMuestreoinstalaciones35());
			} else if(hc.getMuestreo().getMuestreoGenericaInmediata31() != null) {
				muestreo = obtenerMuestreoGenericaInmediata31(hc.getMuestreo().getMuestreoGenericaInmediata31());
			} else if(hc.getMuestreo().getMuestreoGenericaInmediata32() != null) {
				muestreo = obtenerMuestreoGenericaInmediata32(hc.getMuestreo().getMuestreoGenericaInmediata32());
			} else if(hc.getMuestreo().getMuestreoGenericaInmediata33() != null) {
				muestreo = obtenerMuestreoGenericaInmediata33(hc.getMuestreo().getMuestreoGenericaInmediata33());
			} else if(hc.getMuestreo().getMuestreoGenericaDefinitiva34() != null) {
				muestreo = obtenerMuestreoGenericaDefinitiva34(hc.getMuestreo().getMuestreoGenericaDefinitiva34());
			} else if(hc.getMuestreo().getMuestreoCerealDefinitiva2037() != null) {
				// A cereal muestreo without "SI" leaves the result null.
				if(esConMuestreo()) muestreo = obtenerMuestreoCerealDefinitiva20(hc.getMuestreo().getMuestreoCerealDefinitiva2037());
			}
		}
		return muestreo;
	}

	private MuestreoInstalaciones obtenerMuestreoInstalaciones3534(Muestreoinstalaciones3534 datos) {
		MuestreoInstalaciones muestreo = new MuestreoInstalaciones();
		// Numeric values pass through Formatos.comprobarNumericos.
		muestreo.setMetrosAbatimiento(Formatos.comprobarNumericos(datos.getMetrosAbatimiento()));
		muestreo.setMetrosDestruidosCubiertaLaterales(Formatos.comprobarNumericos(datos.getMetrosDestruidosCubiertaLaterales()));
		muestreo.setMetrosDestruidosEstructura(Formatos.comprobarNumericos(datos.getMetrosDestruidosEstructura()));
		// Text containing "S" becomes "SI", otherwise text containing "N" becomes "NO"; blank or
		// null becomes null, and other non-blank text leaves the field unset.
		if(datos.getReconstruccion() != null && !"".equals(datos.getReconstruccion().trim())) {
			if(datos.getReconstruccion().contains("S")) muestreo.setReconstruccion("SI");
			else if(datos.getReconstruccion().contains("N")) muestreo.setReconstruccion("NO");
		} else {
			muestreo.setReconstruccion(null);
		}
		muestreo.setValorDepreciacionCubierta(Formatos.comprobarNumericos(datos.getValorDepreciacionCubierta()));
		muestreo.setValorDepreciacionInstalacion(Formatos.comprobarNumericos(datos.getValorDepreciacionInstalacion()));
		muestreo.setValorDesescombro(Formatos.comprobarNumericos(datos.getValorDesescombro()));
		muestreo.setValorExtincionSalvamento(Formatos.comprobarNumericos(datos.getValorExtincionSalvamento()));
		muestreo.setValorRealCubierta(Formatos.comprobarNumericos(datos.getValorRealCubierta()));
		muestreo.setValorRealInstalacion(Formatos.comprobarNumericos(datos.getValorRealInstalacion()));
		muestreo.setValorRepNuevoInstalacion(Formatos.comprobarNumericos(datos.getValorRepNuevoInstalacion()));
		muestreo.setValorTotalDanios(Formatos.comprobarNumericos(datos.getValorTotalDanios()));
		return muestreo;
	}
	
	private MuestreoGenericaInmediata31 obtenerMuestreoGenericaInmediata31(MuestreoGenericaInmediata3132 datos) {
		MuestreoGenericaInmediata31 muestreo = new MuestreoGenericaInmediata31();
		// Plain field-by-field copy of the genérica 31 values.
		muestreo.setCapacidadProductiva(datos.getCapacidadProductiva());
		muestreo.setFrutosSueloUnidad(datos.getFrutosSueloUnidad());
		muestreo.setLimiteMaximo(datos.getLimiteMaximo());
		muestreo.setPerdidasNoAmparadas(datos.getPerdidasNoAmparadas());
		muestreo.setPorcentajePerdidaSuperficieFoliar(datos.getPorcentajePerdidaSuperficieFoliar());
		muestreo.setUnidadesPerdidas(datos.getUnidadesPerdidas());
		muestreo.setUnidadesRecolectadas(datos.getUnidadesRecolectadas());
		muestreo.setUnidadesTotales(datos.getUnidadesTotales());
		return muestreo;
	}

	private MuestreoGenericaInmediata32 obtenerMuestreoGenericaInmediata32(MuestreoGenericaInmediata3232 muestreoGenericaInmediata32) {
		MuestreoGenericaInmediata32 muestreoGenericaInmediata = new MuestreoGenericaInmediata32();
		
		muestreoGenericaInmediata.setCapacidadProductiva(muestreoGenericaInmediata32.getCapacidadProductiva());
		// Cubierto follows the same S/N rule as reconstrucción.
		if(muestreoGenericaInmediata32.getCubierto() == null || "".equals(muestreoGenericaInmediata32.getCubierto().trim())){
			muestreoGenericaInmediata.setCubierto(null);
		}else{
			if(muestreoGenericaInmediata32.getCubierto().contains("S")){
				muestreoGenericaInmediata.setCubierto("SI");
			}else if(muestreoGenericaInmediata32.getCubierto().contains("N")){
				muestreoGenericaInmediata.setCubierto("NO");
			}
		}
		// Numeric values are turned into text by FormatUtils.doubleToLocalCurrencyStringFormatted
		// with its second argument false; each getter must return a non-null number.
		muestreoGenericaInmediata.setGrPlantaPerdidos(FormatUtils.doubleToLocalCurrencyStringFormatted(muestreoGenericaInmediata32.getGrPlantaPerdidos().doubleValue(), false));
		muestreoGenericaInmediata.setGrPlantaRecolectados(FormatUtils.doubleToLocalCurrencyStringFormatted(muestreoGenericaInmediata32.getGrPlantaRecolectados().doubleValue(), false));
		// Month number turned into its name by Utils.obtenerMes.
		muestreoGenericaInmediata.setMesRepercusion(Utils.obtenerMes(muestreoGenericaInmediata32.getMesRepercusion()));
		muestreoGenericaInmediata.setPesoMedioFruto(muestreoGenericaInmediata32.getPesoMedioFruto());
		muestreoGenericaInmediata.setPlantasMuestreo(muestreoGenericaInmediata32.getPlantasMuestreo());
		muestreoGenericaInmediata.setPlantasTotales(muestreoGenericaInmediata32.getPlantasTotales());
		muestreoGenericaInmediata.setPorcentajeMedioDestrio(FormatUtils.doubleToLocalCurrencyStringFormatted(muestreoGenericaInmediata32.getPorcentajeMedioDestrio().doubleValue(), false));
		muestreoGenericaInmediata.setProcentajeAfeccion(FormatUtils.doubleToLocalCurrencyStringFormatted(muestreoGenericaInmediata32.getProcentajeAfeccion().doubleValue(), false));
	
		
		Media3232 media = null;
		// Without medias the DTO gets a null media; with them, all six averages are formatted the
		// same way.
		if (muestreoGenericaInmediata32.getMedias() != null) {
			media = new Media3232();
			media.setBotritisMedia(FormatUtils.doubleToLocalCurrencyStringFormatted(muestreoGenericaInmediata32.getMedias().getBotritisMedia().doubleValue(), false));
			media.setDeformesMedia(FormatUtils.doubleToLocalCurrencyStringFormatted(muestreoGenericaInmediata32.getMedias().getDeformesMedia().doubleValue(), false));
			media.setFrutosRecolectablesMedia(FormatUtils.doubleToLocalCurrencyStringFormatted(muestreoGenericaInmediata32.getMedias().getFrutosRecolectablesMedia().doubleValue(), false));
			media.setFrutosTotalesMedia(FormatUtils.doubleToLocalCurrencyStringFormatted(muestreoGenericaInmediata32.getMedias().getFrutosTotalesMedia().doubleValue(), false));
			media.setOtrosMedia(FormatUtils.doubleToLocalCurrencyStringFormatted(muestreoGenericaInmediata32.getMedias().getOtrosMedia().doubleValue(), false));
			media.setTotalMalos(FormatUtils.doubleToLocalCurrencyStringFormatted(muestreoGenericaInmediata32.getMedias().getTotalMalos().doubleValue(), false));
		}
		muestreoGenericaInmediata.setMedia(media);
		
			// Samples are copied one by one; a missing or empty list sets null rather than an
			// empty list.
			if (muestreoGenericaInmediata32.getMuestras() != null && muestreoGenericaInmediata32.getMuestras().getMuestra() != null && muestreoGenericaInmediata32.getMuestras().getMuestra().size() > 0) {
				List<Muestra3232> muestras = new ArrayList<Muestra3232>();
				Muestra3232 muestra;
				for (int i = 0; i < muestreoGenericaInmediata32.getMuestras().getMuestra().size(); i++) {
					muestra = new Muestra3232();
					muestra.setBotritis(muestreoGenericaInmediata32.getMuestras().getMuestra().get(i).getBotritis());
					muestra.setCubierto(muestreoGenericaInmediata32.getMuestras().getMuestra().get(i).getCubierto());
					muestra.setDeformes(muestreoGenericaInmediata32.getMuestras().getMuestra().get(i).getDeformes());
					muestra.setFrutosRecolectables(muestreoGenericaInmediata32.getMuestras().getMuestra().get(i).getFrutosRecolectables());
					muestra.setFrutosTotales(muestreoGenericaInmediata32.getMuestras().getMuestra().get(i).getFrutosTotales());
					muestra.setMuestra(muestreoGenericaInmediata32.getMuestras().getMuestra().get(i).getMuestra());
					muestra.setOtros(muestreoGenericaInmediata32.getMuestras().getMuestra().get(i).getOtros());
					muestras.add(muestra);
				}
				muestreoGenericaInmediata.setMuestras(muestras);
			}else{
				muestreoGenericaInmediata.setMuestras(null);
			}
			
		
		return muestreoGenericaInmediata;
	
	}

	private MuestreoGenericaInmediata33 obtenerMuestreoGenericaInmediata33(MuestreoGenericaInmediata3332 muestreoGenericaInmediata33) {
		MuestreoGenericaInmediata33 muestreoGenericaInmediata = new MuestreoGenericaInmediata33();
		muestreoGenericaInmediata.setCapacidadProductiva(muestreoGenericaInmediata33.getCapacidadProductiva());
		
		// Risks are copied one by one with code, descriptive and order; a missing or empty list
		// becomes null.
		if (muestreoGenericaInmediata33.getRiesgosMuestreo() != null && muestreoGenericaInmediata33.getRiesgosMuestreo().getRiesgoMuestreo3332() != null
				 && muestreoGenericaInmediata33.getRiesgosMuestreo().getRiesgoMuestreo3332().size() > 0) {
			List<RiesgoMuestreo3332> riesgos = new ArrayList<RiesgoMuestreo3332>();
			RiesgoMuestreo3332 riesgo;
			for (int i = 0; i < muestreoGenericaInmediata33.getRiesgosMuestreo().getRiesgoMuestreo3332().size(); i++) {
				riesgo = new RiesgoMuestreo3332();
				riesgo.setCodigo(muestreoGenericaInmediata33.getRiesgosMuestreo().getRiesgoMuestreo3332().get(i).getCodigo());
				riesgo.setDescriptivo(muestreoGenericaInmediata33.getRiesgosMuestreo().getRiesgoMuestreo3332().get(i).getDescriptivo());
				riesgo.setOrden(muestreoGenericaInmediata33.getRiesgosMuestreo().getRiesgoMuestreo3332().get(i).getOrden());
				
				// Per-risk months are copied only when present, null otherwise.
				if (muestreoGenericaInmediata33.getRiesgosMuestreo().getRiesgoMuestreo3332().get(i).getMes3332() != null 
						&& muestreoGenericaInmediata33.getRiesgosMuestreo().getRiesgoMuestreo3332().get(i).getMes3332().size() > 0) {
					List<Mes3332> mesesList = new ArrayList<Mes3332>();
					Mes3332 mes;
					for (int j = 0; j < muestreoGenericaInmediata33.getRiesgosMuestreo().getRiesgoMuestreo3332().get(i).getMes3332().size(); j++) {
						mes = new Mes3332();
						mes.setKilosPerdidos(muestreoGenericaInmediata33.getRiesgosMuestreo().getRiesgoMuestreo3332().get(i).getMes3332().get(j).getKilosPerdidos());
						// Months are numbered by position, not from the data: the third entry
						// always becomes month 3.
						mes.setMes(j + 1);
						mes.setNombreMes(Utils.obtenerMes(mes.getMes()));
						mesesList.add(mes);
					}
					riesgo.setMeses(mesesList);
				} else {
					riesgo.setMeses(null);
				}
				riesgos.add(riesgo);
			}
			muestreoGenericaInmediata.setRiesgos(riesgos);
		} else {
			muestreoGenericaInmediata.setRiesgos(null);
		}
		

		return muestreoGenericaInmediata;
	
	}
	
	private MuestreoGenericaDefinitiva34 obtenerMuestreoGenericaDefinitiva34(MuestreoGenericaDefinitiva3433 muestreoGenericaInmediata34) {
		// Plain field-by-field copy of the definitive genérica values.
		MuestreoGenericaDefinitiva34 muestreoGenericaInmediata = new MuestreoGenericaDefinitiva34();
		muestreoGenericaInmediata.setDanioCalidad(muestreoGenericaInmediata34.getDanioCalidad());
		muestreoGenericaInmediata.setDanioCantidad(muestreoGenericaInmediata34.getDanioCantidad());
		muestreoGenericaInmediata.setKgPerdidosCalidad(muestreoGenericaInmediata34.getKgPerdidosCalidad());
		muestreoGenericaInmediata.setKgPerdidosCantidad(muestreoGenericaInmediata34.getKgPerdidosCantidad());
		muestreoGenericaInmediata.setPre(muestreoGenericaInmediata34.getPre());
		muestreoGenericaInmediata.setPrf(muestreoGenericaInmediata34.getPrf());
		muestreoGenericaInmediata.setProduccionAfectada(muestreoGenericaInmediata34.getProduccionAfectada());
		return muestreoGenericaInmediata;
	
	}	

	private MuestreoCerealDefinitiva20 obtenerMuestreoCerealDefinitiva20(MuestreoCerealDefinitiva2037 muestreoCerealDefinitiva) {
		
		MuestreoCerealDefinitiva20 muestreoCerealDefinitiva20 = new MuestreoCerealDefinitiva20(); 
		
		// Summary and stratum are converted only when present; otherwise the DTO keeps its
		// defaults.
		if (muestreoCerealDefinitiva.getResumenMuestreo() != null) {
			muestreoCerealDefinitiva20.setResumenMuestreo20(rellenarResumenMuestreo20(muestreoCerealDefinitiva.getResumenMuestreo()));
		}
		
		if (muestreoCerealDefinitiva.getEstrato() != null) {
			muestreoCerealDefinitiva20.setEstrato20(rellenarEstrato20(muestreoCerealDefinitiva.getEstrato()));
		}
		
		return muestreoCerealDefinitiva20;
	
	}
	
	private ResumenMuestreo20 rellenarResumenMuestreo20(ResumenMuestreo2037 resumenMuestreo) {
		
		ResumenMuestreo20 resumen20 = new ResumenMuestreo20();
		resumen20.setDanioPedrisco(resumenMuestreo.getDanioPedrisco());
		// The pedrisco/incendio flag is upper-cased from its enum value, or null when absent.
		resumen20.setHayPedriscoIncendio(
				resumenMuestreo.getHayPedriscoIncendio() == null ? 
						null : resumenMuestreo.getHayPedriscoIncendio().value().toUpperCase());
		resumen20.setKilosPerdidos(resumenMuestreo.getKilosPerdidos());
		resumen20.setLimiteProduccion(resumenMuestreo.getLimiteProduccion());
		resumen20.setNumMuestrasAforo(resumenMuestreo.getNumMuestrasAforo());
		resumen20.setNumMuestrasDanio(resumenMuestreo.getNumMuestrasDanio());
		resumen20.setPorcentajeNoNasc(resumenMuestreo.getPorcentajeNoNasc());
		resumen20.setPre(resumenMuestreo.getPRE());
		resumen20.setPrf(resumenMuestreo.getPRF());
		
		// Reductions and risk summaries are copied element by element into new DTOs; a missing or
		// empty list becomes null.
		if(resumenMuestreo.getReducciones() != null && resumenMuestreo.getReducciones().getReduccion() != null 
				&& resumenMuestreo.getReducciones().getReduccion().size() > 0) {
			resumen20.setReducciones(new ArrayList<Reduccion>());
			for(int i = 0; i < resumenMuestreo.getReducciones().getReduccion().size(); i++) {
				Reduccion reduccion = new Reduccion();
				reduccion.setDanioAReducir(resumenMuestreo.getReducciones().getReduccion().get(i).getDanioAReducir());
				reduccion.setSuperficie(resumenMuestreo.getReducciones().getReduccion().get(i).getSuperficie());
				resumen20.getReducciones().add(reduccion);
			}
		} else {
			resumen20.setReducciones(null);
		}
		
		if(resumenMuestreo.getResumenRiesgos() != null && resumenMuestreo.getResumenRiesgos().getResumenRiesgo() != null
				&& resumenMuestreo.getResumenRiesgos().getResumenRiesgo().size() > 0) {
			// Each risk summary copies eight fields one to one.
			resumen20.setResumenRiesgos(new ArrayList<ResumenRiesgo>());
			for(int i = 0; i < resumenMuestreo.getResumenRiesgos().getResumenRiesgo().size(); i++) {
				ResumenRiesgo resumenRiesgo = new ResumenRiesgo();
				resumenRiesgo.setDanio(resumenMuestreo.getResumenRiesgos().getResumenRiesgo().get(i).getDanio());
				resumenRiesgo.setKilosNoAmparados(resumenMuestreo.getResumenRiesgos().getResumenRiesgo().get(i).getKilosNoAmparados());
				resumenRiesgo.setKilosPerdidos(resumenMuestreo.getResumenRiesgos().getResumenRiesgo().get(i).getKilosPerdidos());
				resumenRiesgo.setNumeroOrdenRiesgo(resumenMuestreo.getResumenRiesgos().getResumenRiesgo().get(i).getNumeroOrdenRiesgo());
				resumenRiesgo.setProduccionAfectada(resumenMuestreo.getResumenRiesgos().getResumenRiesgo().get(i).getProduccionAfectada());
				resumenRiesgo.setRiesgo(resumenMuestreo.getResumenRiesgos().getResumenRiesgo().get(i).getRiesgo());
				resumenRiesgo.setSistemaCalculo(resumenMuestreo.getResumenRiesgos().getResumenRiesgo().get(i).getSistemaCalculo());
				resumenRiesgo.setSuperficie(resumenMuestreo.getResumenRiesgos().getResumenRiesgo().get(i).getSuperficie());
				resumen20.getResumenRiesgos().add(resumenRiesgo);
			}
		} else {
			resumen20.setResumenRiesgos(null);
		}
		
		return resumen20;
	}
	
	private Estrato20 rellenarEstrato20(Estrato2037 estrato2037) {
		
		Estrato20 estrato20 = new Estrato20();
		// Stratum scalars are copied as they are.
		estrato20.setDanioMuestreado(estrato2037.getDanioMuestreado());
		estrato20.setKgHAMedia(estrato2037.getKgHAMedia());
		estrato20.setKgHAPerito(estrato2037.getKgHAPerito());
		estrato20.setSuperficie(estrato2037.getSuperficie());
		estrato20.setTipoAforo(estrato2037.getTipoAforo());
		
		// The first non-null aforo kind is converted: cosechadora, then espigas, then pesos.
		if(estrato2037.getAforo() != null) {
			if(estrato2037.getAforo().getCosechadora() != null) {
				estrato20.setCosechadora(obtenerCosechadora(estrato2037.getAforo().getCosechadora()));
			} else if(estrato2037.getAforo().getEspigas() != null) {
				estrato20.setEspigas(obtenerEspigas(estrato2037.getAforo().getEspigas()));
			} else if(estrato2037.getAforo().getPesos() != null) {
				estrato20.setPesos(obtenerPesos(estrato2037.getAforo().getPesos()));
			}
		}
		
		// Afecciones are added only for a non-empty damage list.
		if(estrato2037.getDanios() != null && estrato2037.getDanios().getDanio() != null 
				&& estrato2037.getDanios().getDanio().size() > 0) {
			estrato20.setAfecciones(obtenerListaAfecciones(estrato2037.getDanios().getDanio()));
		}
		
		return estrato20;
	}
	
	private Cosechadora obtenerCosechadora(es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscereal.Cosechadora cosechadora) {
		Cosechadora cosechadora20 = new Cosechadora();
		cosechadora20.setAnchuraCorteMedia(cosechadora.getAnchuraCorteMedia());
		cosechadora20.setLongitudCorteMedia(cosechadora.getLongitudCorteMedia());
		cosechadora20.setProduccionObtenidaMedia(cosechadora.getProduccionObtenidaMedia());
		// Samples are laid out in grids of one Fila per concept per nine samples. With 20 samples,
		// rows are flushed at i = 9 and i = 18 and the last row, holding cells 0 and 1, is added
		// after the loop, giving three rows per concept.
		if(cosechadora.getMuestras() != null && cosechadora.getMuestras().getMuestra() != null && cosechadora.getMuestras().getMuestra().size() > 0) {
			cosechadora20.setConceptos(inicializarConceptos("C"));
			int j = 0;
			Fila valFilaLongitudCorte = new Fila();
			Fila valFilaProduccion = new Fila();
			Fila valFilaAnchuraCorte = new Fila();
			for(int i = 0; i < cosechadora.getMuestras().getMuestra().size(); i++) {
				// Each row holds nine cells; start new rows once they are full
				if(j  == NUMERO_CELDAS_AFORO) {
					// Full rows are appended before new ones start; indexes 0, 1 and 2 follow
					// inicializarConceptos("C"): longitud, producción, anchura.
					j = 0;
					cosechadora20.getConceptos().get(0).getValores().add(valFilaLongitudCorte);
					cosechadora20.getConceptos().get(1).getValores().add(valFilaProduccion);
					cosechadora20.getConceptos().get(2).getValores().add(valFilaAnchuraCorte);
					valFilaLongitudCorte = new Fila();
					valFilaProduccion = new Fila();
					valFilaAnchuraCorte = new Fila();
				}
				// Fills celda0 to celda8 by reflective setter name; lengths and productions are
				// truncated to whole numbers, anchura is copied as is.
				ClaseObjetoUtils.setterMethodInvocation(
						valFilaLongitudCorte, 
						"celda" + j, 
						cosechadora.getMuestras().getMuestra().get(i).getLongitudCorte() == null ? 
								null :
						new BigDecimal(cosechadora.getMuestras().getMuestra().get(i).getLongitudCorte().intValue()));
				ClaseObjetoUtils.setterMethodInvocation(
						valFilaProduccion, 
						"celda" + j, 
						cosechadora.getMuestras().getMuestra().get(i).getProduccionObtenida() == null ? 
								null :
						new BigDecimal(cosechadora.getMuestras().getMuestra().get(i).getProduccionObtenida().intValue()));
				ClaseObjetoUtils.setterMethodInvocation(
						valFilaAnchuraCorte, 
						"celda" + j, 
						cosechadora.getMuestras().getMuestra().get(i).getAnchuraCorte());
				// Advances the cell index; it reaches 9 only right before the next row starts.
				j++;
			}
			
			// The partly filled last row is always added, even with fewer than nine cells.
			cosechadora20.getConceptos().get(0).getValores().add(valFilaLongitudCorte);
			cosechadora20.getConceptos().get(1).getValores().add(valFilaProduccion);
			cosechadora20.getConceptos().get(2).getValores().add(valFilaAnchuraCorte);
		}
		
		return cosechadora20;
	}
	
	
	private Espigas obtenerEspigas(es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscereal.Espigas esp) {
		Espigas espigas = new Espigas();
		espigas.setNumeroEspigasMedia(esp.getNumeroEspigasMedia());
		espigas.setNumeroGranosEspigaMedia(esp.getNumeroGranosEspigaMedia());
		espigas.setPeso1000GranosMedia(esp.getPeso1000GranosMedia());
		espigas.setSuperficieMuestraMedia(esp.getSuperficieMuestraMedia());
		if (esp.getMuestras() != null && esp.getMuestras().getMuestra() != null && esp.getMuestras().getMuestra().size()>0) {

           // Four concepts, in the order of inicializarConceptos("E"), filled with the same
           // nine-cell rows as the cosechadora grid.
           espigas.setConceptos(inicializarConceptos("E"));  
		   
    		// Filas de 9 celdas por concepto
    		int cont = 0;
    		Fila columna1 = new Fila(); // DATOS_EC_NUM_ESPIGAS_MEDIA
    		Fila columna2 = new Fila(); // DATOS_EC_NUM_GRANOS_ESPIGA_MEDIA
    		Fila columna3 = new Fila();
    		Fila columna4 = new Fila(); // DATOS_EC_SUP_MUESTRA_MEDIA
    		
    		for (int i = 0; i < esp.getMuestras().getMuestra().size(); i++) {
    			// Same row flush as the cosechadora grid, for four concepts.
    			if (cont==NUMERO_CELDAS_AFORO) {
    				cont = 0;
    				
    				espigas.getConceptos().get(0).getValores().add(columna1);
    				espigas.getConceptos().get(1).getValores().add(columna2);
    				espigas.getConceptos().get(2).getValores().add(columna3);
    				espigas.getConceptos().get(3).getValores().add(columna4);
    				
    				columna1 = new Fila(); // DATOS_EC_NUM_ESPIGAS_MEDIA
    	    		columna2 = new Fila(); // DATOS_EC_NUM_GRANOS_ESPIGA_MEDIA
    	    		columna3 = new Fila();
    	    		columna4 = new Fila(); // DATOS_EC_SUP_MUESTRA_MEDIA
    			}
    			
    			ClaseObjetoUtils.setterMethodInvocation(columna1, "celda" + cont,esp.getMuestras().getMuestra().get(i).getNumeroEspigas()==null?null:new BigDecimal(esp.getMuestras().getMuestra().get(i).getNumeroEspigas().intValue()));
    	    	ClaseObjetoUtils.setterMethodInvocation(columna2, "celda" + cont,esp.getMuestras().getMuestra().get(i).getNumeroGranosEspiga()==null?null:new BigDecimal(esp.getMuestras().getMuestra().get(i).getNumeroGranosEspiga().intValue()));
    	    	// Peso 1000 granos is truncated to a whole number like the counts; surface is
    	    	// copied as is.
    	    	ClaseObjetoUtils.setterMethodInvocation(columna3, "celda" + cont,esp.getMuestras().getMuestra().get(i).getPeso1000Granos()==null?null:new BigDecimal(esp.getMuestras().getMuestra().get(i).getPeso1000Granos().intValue()));
    	    	ClaseObjetoUtils.setterMethodInvocation(columna4, "celda" + cont,esp.getMuestras().getMuestra().get(i).getSuperficieMuestra());
    	    	 
    			// One cell per sample in every concept row.
    			cont++;
     		}
    		
    		espigas.getConceptos().get(0).getValores().add(columna1);
			espigas.getConceptos().get(1).getValores().add(columna2);
			espigas.getConceptos().get(2).getValores().add(columna3);
			espigas.getConceptos().get(3).getValores().add(columna4);
			
    	}
		
		return espigas;
	}
	
	private Pesos obtenerPesos(es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscereal.Pesos pes ) {
		Pesos pesos = new Pesos();
		pesos.setCoeficienteGranoPajaMedia(pes.getCoeficienteGranoPajaMedia());
		pesos.setPesoGramosMedia(pes.getPesoGramosMedia());
		pesos.setSuperficieMuestraMedia(pes.getSuperficieMuestraMedia());
		if (pes.getMuestras() != null && pes.getMuestras().getMuestra() != null && pes.getMuestras().getMuestra().size()>0) {

			// Three concepts in the order of inicializarConceptos("P"); only peso gramos is
			// truncated.
			pesos.setConceptos(inicializarConceptos("P")); 
		   
    		int cont = 0;
    		Fila columna1 = new Fila(); // DATOS_PE_PESO_GRAMOS
    		Fila columna2 = new Fila(); // DATOS_PE_COEF_GRANO_PAJA
    		Fila columna3 = new Fila(); // DATOS_PE_SUP_MUESTRA
    		
    		for (int i = 0; i < pes.getMuestras().getMuestra().size(); i++) {
    			// Same nine-cell flush for the three pesos concepts.
    			if (cont==NUMERO_CELDAS_AFORO) {
    				cont = 0;
    				
    				pesos.getConceptos().get(0).getValores().add(columna1);
    				pesos.getConceptos().get(1).getValores().add(columna2);
    				pesos.getConceptos().get(2).getValores().add(columna3);
    				
    				columna1 = new Fila(); // DATOS_PE_PESO_GRAMOS
    	    		columna2 = new Fila(); // DATOS_PE_COEF_GRANO_PAJA
    	    		columna3 = new Fila(); // DATOS_PE_SUP_MUESTRA
    			}
    			
    			ClaseObjetoUtils.setterMethodInvocation(columna1, "celda" + cont,pes.getMuestras().getMuestra().get(i).getPesoGramos()==null?null:new BigDecimal(pes.getMuestras().getMuestra().get(i).getPesoGramos().intValue()));
    	    	ClaseObjetoUtils.setterMethodInvocation(columna2, "celda" + cont,pes.getMuestras().getMuestra().get(i).getCoeficienteGranoPaja());
    	    	ClaseObjetoUtils.setterMethodInvocation(columna3, "celda" + cont,pes.getMuestras().getMuestra().get(i).getSuperficieMuestra());
    	    	 
    			cont++;
     		}
    		
    		// The last, possibly partial, rows are appended after the loop.
    		pesos.getConceptos().get(0).getValores().add(columna1);
    		pesos.getConceptos().get(1).getValores().add(columna2);
    		pesos.getConceptos().get(2).getValores().add(columna3);
			
    	}
		
		return pesos;
	}
	
	/**
	 * Converts each daño into an Afeccion: riesgo upper-cased, null totals shown as 0, and its
	 * samples laid out as two concept rows of nine cells, suma afecciones and número espigas.
	 */
	private List<Afeccion> obtenerListaAfecciones(List<Danio> dan) {
		List<Afeccion> listaAfecciones = new ArrayList<Afeccion>();
		
			for (int i = 0; i < dan.size(); i++) {
				
				Afeccion afeccion = new Afeccion();
				afeccion.setDanioCalculado(dan.get(i).getDanioCalculado());
				afeccion.setDanioPerito(dan.get(i).getDanioPerito());
				// Null totals become 0, and present ones are truncated with intValue.
				afeccion.setNumeroEspigasTotal(dan.get(i).getNumeroEspigasTotal()==null?0:dan.get(i).getNumeroEspigasTotal().intValue());
				afeccion.setPraCalculada(dan.get(i).getPraCalculada());
				afeccion.setPraPerito(dan.get(i).getPraPerito());
				// Riesgo is upper-cased and must be non-null.
				afeccion.setRiesgo(dan.get(i).getRiesgo().toUpperCase());
				afeccion.setSumaAfeccionesTotal(dan.get(i).getSumaAfeccionesTotal()==null?0:dan.get(i).getSumaAfeccionesTotal().intValue());
				
				// A daño without samples gets no concepts at all.
				if (dan.get(i).getMuestras() != null && dan.get(i).getMuestras().getMuestra() != null && dan.get(i).getMuestras().getMuestra().size()>0) {

					afeccion.setConceptos(inicializarConceptos("A")); 
	    		   
		    		int cont = 0;
		    		Fila columna1 = new Fila();
		    		Fila columna2 = new Fila();
		    		
		    		for (int j = 0; j < dan.get(i).getMuestras().getMuestra().size(); j++) {
		    			// Same nine-cell flush as the aforo grids, for two concepts.
		    			if (cont==NUMERO_CELDAS_AFORO) {
		    				cont = 0;
		    				
		    				afeccion.getConceptos().get(0).getValores().add(columna1);
		    				afeccion.getConceptos().get(1).getValores().add(columna2);
		    				
		    				columna1 = new Fila();
		    	    		columna2 = new Fila();
		    			}
		    			
		    			ClaseObjetoUtils.setterMethodInvocation(columna1, "celda" + cont,dan.get(i).getMuestras().getMuestra().get(j).getSumaAfecciones()==null?null:new BigDecimal(dan.get(i).getMuestras().getMuestra().get(j).getSumaAfecciones().intValue()));
		    	    	ClaseObjetoUtils.setterMethodInvocation(columna2, "celda" + cont,dan.get(i).getMuestras().getMuestra().get(j).getNumeroEspigas()==null?null:new BigDecimal(dan.get(i).getMuestras().getMuestra().get(j).getNumeroEspigas().intValue()));
		    	    	 
		    			cont++;
		     		}
		    		
		    		// The last, possibly partial, rows are added after the loop.
		    		afeccion.getConceptos().get(0).getValores().add(columna1);
		    		afeccion.getConceptos().get(1).getValores().add(columna2);
	    	}
				
				// The afección is added with or without sample rows.
				listaAfecciones.add(afeccion);
			}
		
		return listaAfecciones;
	}
	
	/**
	 * Row titles per grid kind: "C" three, "P" three, "E" four, "A" two. The callers index the
	 * concepts by position, so the order matters; any other code gives an empty list.
	 */
	private List<Concepto> inicializarConceptos (String tipo) {
		
		List<Concepto> listaConceptos = new ArrayList<Concepto>();
		
		if ("C".equals(tipo)) {
			
			listaConceptos.add(crearConcepto("Longitud corte"));
			listaConceptos.add(crearConcepto("Producción obtenida"));
			listaConceptos.add(crearConcepto("Anchura corte"));
			
		} else if ("P".equals(tipo)) {
			
			listaConceptos.add(crearConcepto("Peso gramos"));
			listaConceptos.add(crearConcepto("Coef. Grano Paja Media"));
			listaConceptos.add(crearConcepto("Superficie"));
			
		} else if ("E".equals(tipo)) {
			
			listaConceptos.add(crearConcepto("Num. Espigas"));
			listaConceptos.add(crearConcepto("Num. Granos Espiga"));
			listaConceptos.add(crearConcepto("Peso 1000 granos"));
			listaConceptos.add(crearConcepto("Superficie"));
			
		} else if ("A".equals(tipo)) {
			
			listaConceptos.add(crearConcepto("Afección detectada"));
			listaConceptos.add(crearConcepto("Num. Unidades"));

		}
		
		return listaConceptos;
	}
	
	/**
	 * A concept starts with an empty, mutable row list that the grid builders append to.
	 */
	private Concepto crearConcepto(String nombreFila) {
		Concepto concepto = new Concepto();
		concepto.setNombreFila(nombreFila);
		List<Fila> valores = new ArrayList<Fila>();
		
		concepto.setValores(valores);
		
		return concepto;
	}
	
	/**
	 * Records one envío row per returned document in a single transaction; any failure rolls back
	 * all rows and is logged, not thrown. A null or empty list writes nothing.
	 */
	public void registroTablaEnvios(DocumentosRP doc, Timestamp fechaEnvio){

		if (doc != null && doc.getLista().size() > 0) {

			TransactionManager.INSTANCE.begin();
			try {

				for (int i = 0; i < doc.getLista().size(); i++) {
					
					// Positional arguments: the timestamp text as codigo, "TASACION" when
					// MainApp.tipoDocumento is 1 and "ISTC" otherwise as usuario, then plan,
					// referencia and hoja de campo, and "ENVIADA" for estado "C" or "RECHAZADA"
					// for any other.
					crearEnvio(fechaEnvio.toString(), MainApp.tipoDocumento==1?"TASACION":"ISTC", doc.getLista().get(i).getPlan(),
							doc.getLista().get(i).getReferencia(),
							doc.getLista().get(i).getHojaCampo(),
							"C".equals(doc.getLista().get(i).getEstado()) ? "ENVIADA" : "RECHAZADA");

				}

				// One commit after every document row was inserted.
				TransactionManager.INSTANCE.commit();

			} catch (Exception e) {

				// Rollback removes the rows already inserted for this response.
				TransactionManager.INSTANCE.rollback();
				LOGGER.error("registroTablaEnvios: ", e);
			}

		}
	}
	
/**
 * Flag accessors: read after cargarInformacionTasacionHC to learn what that call found; the
 * setters let callers change them.
 */
public boolean isProduccionesIguales() {
		return produccionesIguales;
	}

	public void setProduccionesIguales(boolean produccionesIguales) {
		this.produccionesIguales = produccionesIguales;
	}

	public boolean isSinMuestreo() {
		return sinMuestreo;
	}

	public void setSinMuestreo(boolean sinMuestreo) {
		this.sinMuestreo = sinMuestreo;
	}

	public boolean isRiesgoUnicoNoNascencia() {
		return riesgoUnicoNoNascencia;
	}

	public void setRiesgoUnicoNoNascencia(boolean riesgoUnicoNoNascencia) {
		this.riesgoUnicoNoNascencia = riesgoUnicoNoNascencia;
	}

	/**
	 * Inserts every pending parcel with its perito code as text in one transaction, committed
	 * after the loop once at least one insert ran; an exception propagates to the caller.
	 */
	public void insertarParcelasPendientes(Parcelas listaParcelas) throws Exception {
		
		boolean insertFinal = false;
		
		// A null or empty list opens no transaction.
		if(listaParcelas != null && listaParcelas.size()>0) {
			
			TransactionManager.INSTANCE.begin();
			// Parcels are inserted in list order with plan, referencia, DNI, hoja de campo and
			// estado.
			for (int i=0; i < listaParcelas.size(); i++) {
				getDao().insertarParcelasPendientes(listaParcelas.get(i).getPlan(),listaParcelas.get(i).getReferencia(),listaParcelas.get(i).getDni(),listaParcelas.get(i).getHojaCampo(),listaParcelas.get(i).getEstado(),listaParcelas.get(i).getPerito().toString());
				
				insertFinal = true;
			}
			
			// The flag is true once the loop body has run, which a non-empty list guarantees.
			if (insertFinal) {
				TransactionManager.INSTANCE.commit();
			}
		}
		
	}
	
	/**
	 * Pass-through lookup keyed by plan, referencia and hoja de campo.
	 */
	public String obtenerEstadoPeritoParcelasPendientes(Integer plan, String ref, Integer hojaCampo) throws Exception {
		return getDao().obtenerEstadoPeritoParcelasPendientes(plan, ref, hojaCampo);
	}

	/**
	 * Forwards to the dashboard mapper's statement with DNI, plan, referencia, perito and hoja de
	 * campo.
	 */
	public void actualizarRevisarTasadoTasacionesDetalle(String dni, Integer plan, String ref, String perito,
			 Integer hc) throws Exception {
		getDaoDashboard().actualizarRevisarTasadoTasacionDetalle(dni, plan, ref, perito, hc);
		
	}

	/**
	 * Loads the inspección for plan and ref through InspeccionSTCJAXBService and removes the XML
	 * and then the detail row of each listed parcela's hoja de campo. No transaction is opened
	 * here.
	 */
	public void eliminarTasacionesIncluidasEnISTC(Integer plan, Integer ref) {
		
			InspeccionSTCJAXBService.INSTANCE.cargarInspeccionSTC(plan, ref);
			// Reads the inspección the singleton loaded in the previous step, so the two calls
			// must stay in this order.
			InspeccionSTC inspeccion = InspeccionSTCJAXBService.INSTANCE.getInspeccionSTC();
			
			// One pair of deletes per parcela, in list order.
			for(int i=0; i<inspeccion.getListParcelas().size(); i++) {
				
				// Plan, referencia and NIF come from the inspección's header, not from the method
				// arguments; only the hoja de campo changes per parcela.
				getDao().deleteHCTasacionXML(inspeccion.getCabecera().getDatosSeguro().getPlan(), 
						 inspeccion.getListParcelas().get(i).getHojaCampo(), 
						 inspeccion.getCabecera().getDatosSeguro().getReferencia(),
						 inspeccion.getCabecera().getAsegurado().getNif());
				
				// The detail row is deleted after its XML, with the same four keys.
				getDao().deleteHCTasacionDetalle(inspeccion.getCabecera().getDatosSeguro().getPlan(), 
						 inspeccion.getListParcelas().get(i).getHojaCampo(), 
						 inspeccion.getCabecera().getDatosSeguro().getReferencia(),
						 inspeccion.getCabecera().getAsegurado().getNif());
			}
	}
}
