package agro.tasclient.entorno.service;
import agro.stwa.ticket.model.ResumenImpresionDataBean;
import agro.stwa.ticket.model.ResumenImpresionDetalleDataBean;
import agro.tasclient.configuracion.model.Configuracion;
import agro.tasclient.constants.ConstantesValidaciones;
import agro.tasclient.dao.mybatis.TransactionManager;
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
import java.sql.Timestamp;
import java.util.List;

import javax.xml.bind.JAXBContext;
import org.apache.ibatis.annotations.Param;
import org.apache.log4j.Logger;

/**
 * Service for stored tasación XML and detail rows, the papelera, and marking tasaciones for
 * printing with a summary ticket.
 */
public class EntornoService {

	private Logger LOGGER = Logger.getLogger(EntornoService.class);
	
	/* ACTUALIZAR XML */
	
	public int actualizarTasacionesXML(Integer plan, String referencia, Integer hojaCampo, Integer opcion) throws Exception {
		int resultado = 0;
		LOGGER.debug("actualizarEstadoTasacionesXML("+plan+", "+referencia+", "+hojaCampo+", "+opcion+");");
		
		// The JAXB context is built once per call and reused for the serialization below.
		JAXBContext context = JAXBContext.newInstance(TasacionHC.class.getPackage().getName());
		
		// Creamos un nuevo Identificador con los datos para tasar
		Identificador identificador = new Identificador();
		identificador.setHojaCampo(hojaCampo);
		identificador.setPlan(plan);
		identificador.setReferencia(referencia);
		
		// Cargar Tasación HC
		HojaCampoJAXBService.INSTANCE.cargarTasacion(identificador, opcion.toString());
		
		// Reads the tasacion that cargarTasacion just loaded into the shared INSTANCE, so these
		// two calls must stay in this order and on the same instance.
		TasacionHC tasacionHC = HojaCampoJAXBService.INSTANCE.getTasacionHC();
		getDaoEncargos().crearTasacionesXML(plan, referencia, tasacionHC.getCabecera().getAsegurado().getNif(), hojaCampo, HojaCampoJAXBService.INSTANCE.TasacionHCToXML(tasacionHC, context));
		
		LOGGER.debug("resultado: "+resultado);
		return resultado;
	}

	/* PAPELERA */
	
	public void insertarPapeleraDetalle(int plan, String referencia, String nif, int hojaCampo) {
		LOGGER.debug("insertarPapeleraDetalle("+hojaCampo+", "+plan+", "+referencia+", "+nif+");");
		getDao().insertarPapeleraDetalle(plan, referencia, nif, hojaCampo);
	}
	
	public void insertarPapeleraXML(int plan, String referencia, String nif, int hojaCampo) {
		LOGGER.debug("insertarPapeleraXML("+hojaCampo+", "+plan+", "+referencia+", "+nif+");");
		getDao().insertarPapeleraXML(plan, referencia, nif, hojaCampo);
	}
	
	public void insertar_TasacionesDetalle_DesdePapelera(int plan, String referencia, String nif, int hojaCampo) {
		LOGGER.debug("insertarTasacionesDetalle_DesdePapelera("+hojaCampo+", "+plan+", "+referencia+", "+nif+");");
		
		getDao().insertar_TasacionesDetalle_DesdePapelera(plan, referencia, nif, hojaCampo);
	}
	
	public void insertar_TasacionesXML_DesdePapelera(int plan, String referencia, String nif, int hojaCampo) {
		LOGGER.debug("insertar_TasacionesXML_DesdePapelera("+hojaCampo+", "+plan+", "+referencia+", "+nif+");");
		
		getDao().insertar_TasacionesXML_DesdePapelera(plan, referencia, nif, hojaCampo);
	}
	
	/* HOJAS DE CAMPO - BORRADO DEFINITIVO DE PAPELERA */
	
	public void deleteHCTasacionDetalle(int plan, int hojaCampo, String referencia, String nif) {
		LOGGER.debug("deleteHCTasacionDetalle("+plan+", "+hojaCampo+", "+referencia+", "+nif+");");
		getDao().deleteHCTasacionDetalle(plan, hojaCampo, referencia, nif);
	}
	
	public void deleteHCTasacionXML(int plan, int hojaCampo, String referencia, String nif) {
		LOGGER.debug("deleteHCTasacionXML("+plan+", "+hojaCampo+", "+referencia+", "+nif+");");
		
		getDao().deleteHCTasacionXML(plan, hojaCampo, referencia, nif);
	}
	
	public void deleteHCPapeleraDetalle(int plan, String referencia, String nif, int hojaCampo) {
		LOGGER.debug("deleteHCPapeleraDetalle("+hojaCampo+", "+plan+", "+referencia+", "+nif+");");
		// The DAO takes hojaCampo first here, unlike this method's own signature, so keep the
		// argument order when editing either side.
		getDao().deleteHCPapeleraDetalle(hojaCampo, plan, referencia, nif);
	}
	
	public void deleteHCPapeleraXML(int plan, String referencia, String nif, int hojaCampo) {
		LOGGER.debug("deleteHCPapeleraXML("+hojaCampo+", "+plan+", "+referencia+", "+nif+");");
		
		// Same reordering as deleteHCPapeleraDetalle: hojaCampo goes first to the DAO.
		getDao().deleteHCPapeleraXML(hojaCampo, plan, referencia, nif);
	}
	
	/* HOJAS DE CAMPO - BORRADO DEFINITIVO DE PAPELERA */
		
	public String obtenerXMLTasacion(Integer plan, String referencia, String nif, Integer hojaCampo) {
		LOGGER.debug("obtenerXMLTasacion("+plan+", "+referencia+", "+nif+", "+hojaCampo+");");
		return getDao().obtenerXMLTasacion(plan, referencia, nif, hojaCampo);
	}
	
	/* PAPELERA */
	
	/* CONFIGURACION */
	public String obtenerRutaConfiguracionPorID(Integer id) {
		String ruta = null;
		
		try {
			Configuracion configuracion = getDaoConfiguracion().recuperarRutaConfiguracionPorID(id);
			// Returns null both when no configuration row exists and when the lookup throws, so
			// callers cannot tell the two apart.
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
		return getDao().obtenerEstadoTasacion(plan, referencia, nif, hoja);
	}
	
	public int marcarDocumentos(List<TasacionHC> tasaciones, Integer accion, boolean enviarPorCorreo, ResumenImpresionDataBean resumenImpresion) {
		// Devuelve cuantas tasaciones se han podido marcar para imprimir/reimprimir/para no imprimir/enviar-por-correo
		Integer contador = 0;
		// Declared outside the loop, so when no branch below matches, this flag keeps the value
		// left by the previous tasacion, which is true for the first one.
		boolean realizarImpresion = true;
		try {
			// One transaction covers every tasacion. Any exception, including one thrown while
			// building the print summary, rolls back all state and XML updates of this call, and
			// it is logged, not rethrown.
			TransactionManager.INSTANCE.begin();
			
			JAXBContext context = JAXBContext.newInstance(TasacionHC.class.getPackage().getName());
			
			// The TasacionHC objects are changed in place, so the caller's list keeps the new
			// marks even when the transaction is rolled back.
			for (int indice=0; indice< tasaciones.size(); indice++) {
				TasacionHC tasacion = tasaciones.get(indice);
				// Marca de impresion de la tasación
				if(accion.equals(2)){// reimprimir
					tasacion.getFirma().setMarcaImpresion(MarcaImpresion.R);
					realizarImpresion = false;
				} else if (accion.equals(1)||accion.equals(4)) {// imprimir
					tasacion.getFirma().setMarcaImpresion(MarcaImpresion.I);
					realizarImpresion = true;
				} else if(accion.equals(3)||tasacion.getFirma().getFirmado()==null || "N".equals(tasacion.getFirma().getFirmado())){
					tasacion.getFirma().setMarcaImpresion(MarcaImpresion.N);
					realizarImpresion = false;
				}

				// The correo flag is written for every tasacion, whatever the accion.
				tasacion.getFirma().setEnvioPorCorreo(enviarPorCorreo ? "S" : "N");
				
				// Carga de informacion para crear el documento a imprimir
				if(realizarImpresion) cargarInformacionParaImprimir(tasacion, resumenImpresion);
				
				// Actualizar estado de la tasación
				Integer estado = this.obtenerEstadoTasacion(	tasacion.getIdentificador().getPlan(),
																									tasacion.getIdentificador().getReferencia(),
																									tasacion.getCabecera().getAsegurado().getNif(),
																									tasacion.getIdentificador().getHojaCampo());
				
				 // State 7 is kept as it is. Any other state, including 6 itself, is stored as 6.
				 // A null state throws here and rolls back the whole batch.
				 if(!estado.equals(7)) estado=6;
				 
				getDao().actualizarEstadoTasacionDetalle(	tasacion.getIdentificador().getPlan(), 
																									tasacion.getIdentificador().getReferencia(), 
																									tasacion.getCabecera().getAsegurado().getNif(), 
																									tasacion.getIdentificador().getHojaCampo(), 
																									estado );
				
				// The XML is serialized after the firma fields were set, so the stored XML carries
				// the new marca and envío por correo.
				getDaoEncargos().crearTasacionesXML(	tasacion.getIdentificador().getPlan(), 
																						tasacion.getIdentificador().getReferencia(), 
																						tasacion.getCabecera().getAsegurado().getNif(), 
																						tasacion.getIdentificador().getHojaCampo(), 
																						HojaCampoJAXBService.INSTANCE.TasacionHCToXML(tasacion, context));
			
				contador++; //Tasaciones marcadas para impresion/reimpresion/no-imprimir
			}
			
			TransactionManager.INSTANCE.commit();
		} catch (Exception e) {
			LOGGER.error("marcarDocumentos: "+e);
			TransactionManager.INSTANCE.rollback();
		}	
		
		return contador;
	}
	
	/**
	 * Fills the print summary header once, then adds one detail row per riesgo of this tasacion.
	 * Which columns are filled depends on the modelo id.
	 */
	private void cargarInformacionParaImprimir(TasacionHC tasacion, ResumenImpresionDataBean resumenImpresion) {
		
		String cadena = "";
		
		// Only the first tasacion that reaches an empty summary fills the header. Later ones only
		// add detail rows. If that tasacion has no riesgos, the summary stays empty and the next
		// one fills the header again.
		if(resumenImpresion.getDetalle().size()==0){
			
			resumenImpresion.establecerModeloTicket(tasacion.getCabecera().getModelo().toString());
			resumenImpresion.setLogotipo("LogotipoAgroseguro.jpg");
			resumenImpresion.setPie("A los efectos de proporcionar lo antes posible la información al Asegurado, se entrega en el acto mismo de la peritación del siniestro el presente resumen de las hojas de campo levantadas el día de la fecha. Las hojas de campo son los documentos que contienen todos los datos de la presente peritación y una vez impresas se le envían al Asegurado. No obstante, puede obtenerlas igualmente pidiéndoselas a su Tomador o directamente descargarla de la pagina Web de AGROSEGURO (agroseguro.es)");
			// The ticket date is the moment of printing, not the fecha de tasación.
			resumenImpresion.setFechaHora(FechaUtils.TimestampToString(new Timestamp(System.currentTimeMillis()), "dd-MM-yyyy HH:mm:ss"));
			//Se cargan los datos superiores del encabezado en el objeto contenedor:perito,capital y seguro 
			resumenImpresion.setPeritoId(tasacion.getPeritacion().getPeritos().getPerito().get(0).getCodigo().toString());
			resumenImpresion.setTipoCapitalId(String.valueOf(tasacion.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getTipo()));
			resumenImpresion.setReferenciaSeguro(tasacion.getIdentificador().getReferencia());
			resumenImpresion.setPlan(tasacion.getIdentificador().getPlan().toString());
			resumenImpresion.setLineaId(tasacion.getCabecera().getLinea().toString());
			resumenImpresion.setAseguradoNif(tasacion.getCabecera().getAsegurado().getNif());
			resumenImpresion.setAseguradoNombre(tasacion.getCabecera().getAsegurado().getNombreAsegurado());
			
			//Se asigna la descripcion a  los datos del encabazado
			try{
				// Description lookups fall back to "" on any failure, so a missing description
				// never stops the summary.
				resumenImpresion.establecerDescripcionModelo(resumenImpresion.getModeloId());
			}catch(Exception e){
				resumenImpresion.setModeloDes("");
			}
			try{
				// Uses contains, not equals, so any modelo id holding a "2" or "5" character takes
				// INSTALACIONES without a lookup.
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
				resumenImpresion.setLineaDes(getDaoCondicionado().obtenerDescripcionLinea(Integer.parseInt(resumenImpresion.getLineaId())));
			}catch(Exception e){
				resumenImpresion.setLineaDes("");
			}
			
		}//if resumen vacio
		//Se cargan los riegos y sus datos para una tasación
		if(tasacion.getPeritacion() != null && tasacion.getPeritacion().getRiesgosPeritacion() != null && tasacion.getPeritacion().getRiesgosPeritacion().getRiesgoTasar() != null){
			
			for(int i = 0; i<tasacion.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().size();i++){
				
				ResumenImpresionDetalleDataBean resImpDetaille= new ResumenImpresionDetalleDataBean();
				resImpDetaille.setRiesgoId(tasacion.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getCodigo());
				resImpDetaille.setRiesgoDes(tasacion.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDescriptivo());
				resImpDetaille.setHojaCampo(tasacion.getIdentificador().getHojaCampo().toString());
				resImpDetaille.setFechaTasacion(FechaUtils.DateToString(tasacion.getCabecera().getFechaTasacion(), "dd-MM-yyyy"));
				// Blank or null conforme prints as empty. After upper-casing, only an exact "S" or
				// "N" becomes SI or NO. Any other value is printed as it stands.
				resImpDetaille.setConforme(tasacion.getFirma().getConforme()!=null && !"".equals(tasacion.getFirma().getConforme().trim())?tasacion.getFirma().getConforme().toUpperCase():"");
				if("S".equals(resImpDetaille.getConforme())){
					resImpDetaille.setConforme("SI");
				}else if ("N".equals(resImpDetaille.getConforme())){
					resImpDetaille.setConforme("NO");
				}
				// Only the presence of observaciones is printed, as SI or NO, never their text.
				if(tasacion.getFirma().getObservaciones()!=null && !"".equals(tasacion.getFirma().getObservaciones().trim())){
					resImpDetaille.setObservaciones("SI");
				}else{
					resImpDetaille.setObservaciones("NO");
				}
				resImpDetaille.setHoja(tasacion.getParcelaReal().getHoja().toString());
				resImpDetaille.setParcela(tasacion.getParcelaReal().getParcela().toString());
				// Defaults so these columns print blank when the data below is absent.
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
					resImpDetaille.setSuperficieAfectada(ClaseObjetoUtils.getValueFromNestedGetterMethod(listaRiegos.get(i), rutaListadoTasacion+".getSuperficieAfectada()")==null?
																							"":
																							Formatos.aMilesCadenaDecimal(ClaseObjetoUtils.getValueFromNestedGetterMethod(listaRiegos.get(i), rutaListadoTasacion+".getSuperficieAfectada()").toString()));
				}
				//Cargando compensacion decuccion (codigo)
				key=tasacion.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos()!=null?"getDatosTasacionRiesgos().getCodCompensacionDecuccion())":null;
				if(key!=null){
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
					try{
						resImpDetaille.setEstadoTasacionDes(getDaoCondicionado().obtenerDescEstadoTasacion(resImpDetaille.getEstadoTasacionId()));
					}catch(Exception e){
						resImpDetaille.setEstadoTasacionDes("");
					}
				}else{
					resImpDetaille.setEstadoTasacionDes("");
				}
				// The two modelo chains are independent. Modelo "2" also runs the non-"5" branch
				// below, and modelo "5" runs the final else of this chain, so both fill more
				// columns than their own branch shows.
				if(resumenImpresion.getModeloId().equals("2")){
					resImpDetaille.setValorAsegurable(tasacion.getPeritacion().getDatosVariablesPeritacion()!=null && tasacion.getPeritacion().getDatosVariablesPeritacion().getValorAsegurable()!=null?Formatos.aMilesCadenaDecimal(tasacion.getPeritacion().getDatosVariablesPeritacion().getValorAsegurable().getValor().toString()):"");
					resImpDetaille.setValorTotalDanios(Formatos.aMilesCadenaDecimal(Utils.nullCheck(ClaseObjetoUtils.getValueFromNestedGetterMethod(listaRiegos.get(i), rutaListadoTasacion+".getImporteVT()"))));
				}else if(resumenImpresion.getModeloId().equals("3")) {
					// Sum of defoliación, pérdida por caída and daño de calidad. For example 10 +
					// 5.5 + 2 gives 17.5, printed with a percent sign. It expects
					// DatosTasacionRiesgos and its plátano block to be present.
					double porPMCC = (Double.valueOf(Utils.bigDecimalNullCheck(tasacion.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosInmediataPlatano().getPorcentajeDefoliacion()).doubleValue())
							+ Double.valueOf(Utils.bigDecimalNullCheck(tasacion.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosInmediataPlatano().getPorcentajePMCaidaCantidad()).doubleValue())
							+ Double.valueOf(Utils.bigDecimalNullCheck(tasacion.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosInmediataPlatano().getDanioCalidad()).doubleValue()));
					
					resImpDetaille.setProduccionPotencial(Formatos.aMilesCadenaDecimal(
																					String.valueOf(
																							Utils.nullCheck(
																									ClaseObjetoUtils.getValueFromNestedGetterMethod(tasacion.getPeritacion(), rutaListadoResultado+".getProduccionPotencial()")))));
					resImpDetaille.setPorcentajePMCaidaCantidad(Formatos.aniadirSimboloPorcentaje(String.valueOf(porPMCC)));
					resImpDetaille.setPorcentajeHijas(Formatos.aniadirSimboloPorcentaje((Utils.nullCheck(ClaseObjetoUtils.getValueFromNestedGetterMethod(listaRiegos.get(i), rutaListadoTasacion+".getPorcentajeHijas()")))));
				}else{
					resImpDetaille.setSuperficieReal(tasacion.getPeritacion().getDatosVariablesPeritacion()!=null && tasacion.getPeritacion().getDatosVariablesPeritacion().getSuperficieReal()!=null?Formatos.aMilesCadenaDecimal(tasacion.getPeritacion().getDatosVariablesPeritacion().getSuperficieReal().getValor().toString()):"");
					resImpDetaille.setCapacidadProductiva("");
					if(tasacion.getPeritacion().getResultadoPeritacion() !=null){
								resImpDetaille.setCapacidadProductiva(Formatos.aMilesCadenaDecimal(
																							String.valueOf(Utils.nullCheck(ClaseObjetoUtils.getValueFromNestedGetterMethod(tasacion.getPeritacion(), 
																									rutaListadoResultado+".getCapacidadProductiva()")))));
					}
					resImpDetaille.setLimiteMaximoPerdidas("");
					if(tasacion.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos() !=null){
								resImpDetaille.setLimiteMaximoPerdidas(Formatos.aniadirSimboloPorcentaje(Formatos.aMilesCadenaDecimal(Utils.nullCheck(ClaseObjetoUtils.getValueFromNestedGetterMethod(listaRiegos.get(i),  rutaListadoTasacion+".getLimiteMaxPerdidas()")))));
					}
				}
				if(resumenImpresion.getModeloId().equals("5")){
					resImpDetaille.setValorAsegurable("");
					if(tasacion.getPeritacion().getResultadoPeritacion()!= null){
								resImpDetaille.setValorAsegurable(Formatos.aMilesCadenaDecimal(Utils.nullCheck(ClaseObjetoUtils.getValueFromNestedGetterMethod(tasacion.getPeritacion(),  rutaListadoResultado+".getValorAsegurable()"))));
					}
					resImpDetaille.setValorTotalDanios(ClaseObjetoUtils.getValueFromNestedGetterMethod(listaRiegos.get(i), rutaListadoTasacion+".getImporteVT()")==null?
									"":
									Formatos.aMilesCadenaDecimal(ClaseObjetoUtils.getValueFromNestedGetterMethod(listaRiegos.get(i), rutaListadoTasacion+".getImporteVT()").toString()));
				}else {
					resImpDetaille.setSuperficieReal(tasacion.getPeritacion().getDatosVariablesPeritacion()!=null && tasacion.getPeritacion().getDatosVariablesPeritacion().getSuperficieReal()!=null?Formatos.aMilesCadenaDecimal(tasacion.getPeritacion().getDatosVariablesPeritacion().getSuperficieReal().getValor().toString()):"");
					resImpDetaille.setPre("");
					resImpDetaille.setPrf("");
					if(tasacion.getPeritacion().getResultadoPeritacion()!=null){
						resImpDetaille.setPre(Formatos.aMilesCadenaEntero(Utils.nullCheck(ClaseObjetoUtils.getValueFromNestedGetterMethod(tasacion.getPeritacion(),  rutaListadoResultado+".getPre()"))));
								
					}
					if(tasacion.getPeritacion().getResultadoPeritacion()!=null){
							resImpDetaille.setPrf(Formatos.aMilesCadenaEntero(Utils.nullCheck(ClaseObjetoUtils.getValueFromNestedGetterMethod(tasacion.getPeritacion(),  rutaListadoResultado+".getPrf()"))));
								
					}
					resImpDetaille.setPorcentajeDanioCantidad("");
					resImpDetaille.setPorcentajeDanioCalidad(""); 
					// Modelo 105 reads a single getDanio value into the cantidad column and leaves
					// calidad blank.
					if(tasacion.getCabecera().getModelo().intValue()==105){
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
				// One detail row per riesgo, appended to the shared summary passed in by the
				// caller.
				resumenImpresion.getDetalle().add(resImpDetaille);
			}//for riesgos
			
		}
		
	}
	
}
