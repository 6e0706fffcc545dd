package agro.tasclient.entorno.service;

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
import agro.tasclient.utils.FechaUtils;
import agro.tasclient.utils.Formatos;
import es.agroseguro.tablet2020.model.inspeccionstc.Firma;
import es.agroseguro.tablet2020.model.inspeccionstc.Identificador;
import es.agroseguro.tablet2020.model.inspeccionstc.InspeccionSTC;
import es.agroseguro.tablet2020.model.inspeccionstc.Parcela;
import es.agroseguro.tablet2020.model.tasacionhc.TasacionHC;
import java.io.IOException;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.apache.log4j.Logger;

public class EntornoService {

	private Logger LOGGER = Logger.getLogger(EntornoService.class);
	private boolean produccionesIguales;
	private boolean sinMuestreo;
	private boolean riesgoUnicoNoNascencia;

	/**
	 * Builds the HC tasación plantilla from the tablet model. It returns null when no common data
	 * can be built.
	 */
	public PlantillaTasacionHC cargarInformacionTasacionHC(TasacionHC tasacionHC)
	        throws NumberFormatException, IOException, SQLException, ParseException {

		// These instance flags are reset at the start of every call so values left by an earlier
		// tasación do not carry over. Because they live on the instance, one EntornoService should
		// not serve two calls at the same time.
		produccionesIguales = false;
		riesgoUnicoNoNascencia = false;
		sinMuestreo = false;
		InformacionHCService informacionHCService = new InformacionHCService();
		ComunHC comunHC = new ComunHC();
		PeritacionHC peritacionHC = new PeritacionHC();
			
		String condicionesAdicionales = "";
		List<String> siniestros = new ArrayList<String>();
		PlantillaTasacionHC plantillaTasacionHC = new PlantillaTasacionHC();

		List resultadoVisitas = new ArrayList<Object>();

		// Genero el comunHC independientemente del tipo
		comunHC = crearComunHC(tasacionHC);

		// obtener listado de siniestros
		if (tasacionHC.getSiniestros() != null && tasacionHC.getSiniestros().getSiniestro() != null && tasacionHC.getSiniestros().getSiniestro().size() > 0) {

			for (int i = 0; i < tasacionHC.getSiniestros().getSiniestro().size(); i++) {
				// Each siniestro is written as "anio/numero". For example, anio 24 and numero 7
				// give "24/7".
				siniestros.add(tasacionHC.getSiniestros().getSiniestro().get(i).getAnioSiniestro() + "/" + tasacionHC.getSiniestros().getSiniestro().get(i).getNumeroSiniestro());
			}

		}

		// Generación del Resultado Visita
		if (tasacionHC.getIdentificador().getTipoTrabajoServidor().equals(2)) {
			peritacionHC = crearPeritacionHC(tasacionHC);
			// The definitiva result needs prodAseguradaPrincipal, so crearComunHC must run before
			// this point.
			resultadoVisitas = informacionHCService.rellenarResultadoVisitaDefinitiva(crearResultadoVisitaDefinitiva(tasacionHC, comunHC.getProdAseguradaPrincipal()));

		} else if (tasacionHC.getIdentificador().getTipoTrabajoServidor().equals(1)) {
			peritacionHC = crearPeritacionHC(tasacionHC);
			resultadoVisitas = informacionHCService.rellenarResultadoVisitaInmediata(crearResultadoVisitaInmediata(tasacionHC), peritacionHC);

		}
		
		List riesgos = crearCondicionadoRiesgos(tasacionHC);
		Muestreo muestreo = creacionMuestreo(tasacionHC);

		List rellenarDatosEstructurales = null;

		if (comunHC != null) {
			// Generacion de los bloques de información de la Tasación HC.
			Cabecera cabecera = informacionHCService.rellenarCabecera(comunHC);
			DatosSeguro datosSeguro = informacionHCService.rellenarDatosSeguro(comunHC);
			SituacionRiesgo situacionRiesgo = informacionHCService.rellenarSituacionRiesgo(comunHC);
			Expediente expediente = informacionHCService.rellenarExpediente(comunHC);
			DatosParcela datosParcela = informacionHCService.rellenarDatosParcela(comunHC);

			// Rellenar el valor del parametro siniestros con el listado de siniestros,
			// separados por "; ".
			String formatearSiniestros = Formatos.formatearCadena(siniestros, "; ");

			try {
				// get(0) takes the tipo from the first capital asegurado, so at least one must
				// exist. Any exception in this block is logged, the structural data stays null,
				// and the plantilla is still built without it.
				List<String> datosVariablesAMostrar = getDao().obtenerDatosVariablesAMostrar(comunHC.getPlanHC(), comunHC.getLinea(), comunHC.getModulo(), tasacionHC.getCabecera().getModelo(), tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getTipo());
				rellenarDatosEstructurales = informacionHCService.rellenarDatosEstructuralesTasacionHC(comunHC, peritacionHC, obtenerDatosVariables(comunHC, datosVariablesAMostrar), datosVariablesAMostrar);
			} catch (Exception e) {
				LOGGER.error("Error al obtener los datos estructurales: ", e);
				rellenarDatosEstructurales = null;
			}

			String anulaIncluyeHC = comunHC.getAnulaIncluyeHC();

			Perito perito = informacionHCService.rellenarPerito(comunHC);
			Asegurado asegurado = informacionHCService.rellenarAsegurado(comunHC);
			Croquis croquis = informacionHCService.rellenarCroquis(comunHC);
			String conforme = Formatos.formatearConfirmacion(comunHC.getConforme());

			String fechaHC = comunHC.getFechaHC();
			String nombrePerito = null;
			// Without a firma, the declaración adicional is an empty string.
			String declaracionAdicional = tasacionHC.getFirma() != null ? tasacionHC.getFirma().getObservaciones() : "";

			String tasadasConjuntamente = crearTasadasConjuntamente(tasacionHC);
					
			// Generacion de la Plantilla Tasación HC con la información de los bloques
			plantillaTasacionHC = new PlantillaTasacionHC(cabecera, datosSeguro, situacionRiesgo, expediente, datosParcela, resultadoVisitas, formatearSiniestros, rellenarDatosEstructurales, anulaIncluyeHC, perito, asegurado, fechaHC, conforme, declaracionAdicional, croquis, riesgos, muestreo, tasadasConjuntamente, tasacionHC.getMuestreo());
			
			return plantillaTasacionHC;
			
		}

		// sin datos comunes no se genera plantilla
		return null;

	}

	private String crearTasadasConjuntamente(TasacionHC tasacionHC) {
		String tasadasConjuntamente = "";
		if(tasacionHC.getTasadasConjuntamente()!= null && tasacionHC.getTasadasConjuntamente().getHojaCampoTasadaConjunta()!=null && tasacionHC.getTasadasConjuntamente().getHojaCampoTasadaConjunta().size()>0) {
			for (int i = 0; i < tasacionHC.getTasadasConjuntamente().getHojaCampoTasadaConjunta().size(); i++) {
				// Every hoja is followed by ", ", and the last two characters are cut after the
				// final one. For example, hojas 12 and 15 give "12, 15".
				tasadasConjuntamente = tasadasConjuntamente+ tasacionHC.getTasadasConjuntamente().getHojaCampoTasadaConjunta().get(i).toString()+ ", ";
				if (i == tasacionHC.getTasadasConjuntamente().getHojaCampoTasadaConjunta().size()-1) {	
					tasadasConjuntamente = tasadasConjuntamente.substring(0, tasadasConjuntamente.length()-2);
				}
			}
			return tasadasConjuntamente;
		}
		
		// With no hojas tasadas conjuntamente this returns null, not an empty string.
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
		InformacionISTCService informacionISTCService = new InformacionISTCService();
		PlantillaInspeccionSTC plantillaInspeccionSTC = null;
		String declaracionAdicional = "";
		// A null inspección gives a null plantilla.
		if(inspeccion != null) {
			Identificador identificador = informacionISTCService.rellenarIndentificador(inspeccion);
			es.agroseguro.tablet2020.model.inspeccionstc.Cabecera cabecera = informacionISTCService.rellenarCabecera(inspeccion);
			agro.impresionistc.sisco.pdf.dto.parcela.Parcela parcela = null;
			List<agro.impresionistc.sisco.pdf.dto.parcela.Parcela> listParc = new ArrayList<agro.impresionistc.sisco.pdf.dto.parcela.Parcela>();
			agro.impresionistc.sisco.pdf.dto.parcela.FilaSiniestro fila = null;
			HashMap<String, FilaSiniestro> aux = null;
			for(Parcela par: inspeccion.getListParcelas()) {
				parcela = new agro.impresionistc.sisco.pdf.dto.parcela.Parcela();
				parcela.setHoja(par.getHoja());
				parcela.setParcela(par.getParcela());
				parcela.setSiniestros(par.getListSiniestros());
				parcela.setObservaciones(par.getObservaciones());
				parcela.setEstadoTasacion(par.getEstadoTasacion());
				// The ubicación is shown as "provincia - comarca - termino - subtermino".
				parcela.setUbicacion(par.getUbicacion().getProvincia()+" - "+par.getUbicacion().getComarca()+" - "+par.getUbicacion().getTermino()+" - "+par.getUbicacion().getSubtermino());
				String codCultivo = String.valueOf(par.getCosecha().getCultivo());
				// The crop and capital-type descriptions are looked up once per parcela, using the
				// plan, línea and módulo from the inspección cabecera.
				String descCultivo = getDaoCondicionado().obtenerDescripcionCultivo(inspeccion.getCabecera().getDatosSeguro().getPlan(), inspeccion.getCabecera().getDatosSeguro().getLinea(), par.getCosecha().getCultivo());
				parcela.setCultivoInforme(codCultivo+" - "+descCultivo);
				parcela.setFechaRecoleccion(par.getFechaRecoleccion());
				String  descTipo = getDaoCondicionado().obtenerDescripcionTipoCapital(inspeccion.getCabecera().getDatosSeguro().getPlan(), inspeccion.getCabecera().getDatosSeguro().getLinea(), inspeccion.getCabecera().getDatosSeguro().getModulo(), par.getTipo());
				parcela.setTipo(par.getTipo()+"-"+descTipo);
				parcela.setVariedad(par.getCosecha().getVariedad()+"-"+par.getCosecha().getVariedadDescriptivo());
				for(es.agroseguro.tablet2020.model.inspeccionstc.Siniestro sin: par.getListSiniestros()) {
					fila = new FilaSiniestro();
					aux = new HashMap<String, FilaSiniestro>();
					aux.put(" ", fila);
					String s1 =String.valueOf(sin.getAnioSiniestro());
					String s2 =String.valueOf(sin.getNumeroSiniestro());
					// STC siniestros are joined with "-" rather than the "/" used for HC. For
					// example, anio 24 and numero 7 give "24-7".
					fila.setCampo1(s1+"-"+s2);
					fila.setCampo2(sin.getRiesgoDeclarado());
					// The declared date is printed as dd/MM/yyyy. A new formatter is created on
					// each pass, so no SimpleDateFormat instance is shared.
					SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
					fila.setCampo3(formatter.format(sin.getFechaDeclarada()));
					FechaUtils.DateToString(inspeccion.getFirma().getFechaFirma(), "dd/MM/yyyy");
					parcela.getFilas().add(fila);	
				}
				listParc.add(parcela);
				
			}
			
			List listPeritos = informacionISTCService.rellenalistPeritos(inspeccion.getListPeritos());
			List listHojasInc = informacionISTCService.rellenarHojasIncluidas(inspeccion.getListHojasIncluidas());
			// The service receives the raw parcelas here, while the parcelas built in the loop
			// above are passed separately in listParc.
			List listparcelas = informacionISTCService.rellenarParcelas(inspeccion.getListParcelas());
			// Any conforme value other than "S" is stored back as "N" before the firma is filled,
			// so the firma only ever sees "S" or "N". A null conforme throws here.
			if( inspeccion.getFirma().getConforme().equals("S")) {
				inspeccion.getFirma().setConforme("S");
			} else {
				inspeccion.getFirma().setConforme("N");
			}
			
			Firma firma = informacionISTCService.rellenarFirma(inspeccion);
			plantillaInspeccionSTC = new PlantillaInspeccionSTC(identificador, cabecera, listPeritos, listHojasInc, listparcelas, firma, listParc, null, null);
			return plantillaInspeccionSTC;
		}
		return null;
	} 
	
}
