package agro.tasclient.entorno.service;

import agro.impresionhc.sisco.modelos.ComunHC;
import agro.impresionhc.sisco.pdf.dto.CondicionadoRiesgo;
import agro.impresionhc.sisco.pdf.dto.muestreos.Muestreo;
import agro.impresionhc.sisco.pdf.dto.muestreos.genericainmediata31.MuestreoGenericaInmediata31;
import agro.impresionhc.sisco.pdf.dto.muestreos.instalaciones.MuestreoInstalaciones;
import agro.tasclient.MainApp;
import agro.tasclient.utils.Formatos;
import es.agroseguro.tablet2020.model.tasacionhc.TasacionHC;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosgenerica.MuestreoGenericaInmediata3132;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosinstalaciones.Muestreoinstalaciones3534;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.log4j.Logger;

public class EntornoService  {

	private Logger LOGGER = Logger.getLogger(EntornoService.class);
	
	/**
	 * Builds label -> "code-description" entries for the printed conditions. A field is included
	 * only when it is non-null, not zero, its key is listed in datos, and a description is found
	 * for it. The result is a HashMap, so iteration order does not follow the order of the checks
	 * below.
	 */
	private Map<String, String> obtenerDatosVariables(ComunHC hc, List<String> datos) {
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
			// Only codes 1 to 3 have a description here, so any other value adds no entry. Code 2,
			// for example, is stored as "2-GAVILLAS".
			if(descriptivo != null) mapDatosVariables.put("SISTEMA ALMACÉN", (String.valueOf(hc.getSistemaAlmacen()) + "-" + descriptivo));
		}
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

	/**
	 * Looks up the description for codigo in the condition file tied to parametro. Returns null
	 * when the code is absent or the lookup fails.
	 */
	private String obtenerDescripcionXCodigo(String parametro, String codigo, ComunHC hc, Integer valor) {		
		
		String descripcion = null;
		try {					
			// 1: obtenemos el fichero donde buscar el codigo y descripción.
			String ficheroDesc = getDaoCondicionado().obtenerFicheroHTFM080(parametro);
			// The trimmed file name gets a trailing "_" for the lookup. The view is built from the
			// trimmed name without it.
			List<String> descs = getDaoCondicionado().obtenerDescripcionDatoVariable(ficheroDesc.trim() + "_",
					hc.getPlanHC(), hc.getLinea(), obtenerCodigoHTFM080(parametro, hc), getVistaAS400(ficheroDesc.trim(), hc), valor);
			if (descs != null) {
				for(int i=0; i<descs.size(); i++) {
					// Entries are expected as "code-description", and both halves are trimmed. For
					// example, "3 - PIE" matches codigo "3" and returns "PIE". Only the text
					// between the first and second hyphen is returned. An entry with no hyphen
					// makes split(...)[1] throw, and the catch below turns that into a null
					// result.
					if(codigo.equals(descs.get(i).split("-")[0].trim())) {
						return descs.get(i).split("-")[1].trim();
					}
				}
			}

		} catch (Exception e) {
			LOGGER.error("Error en obtencion del descriptivo de " + parametro + " : ", e);
		}
		return descripcion;
	}
	
	/**
	 * For PCFM36 and ECFM0950 this returns a derived table aliased VISTA_DES that exposes CODIGO
	 * and DESCRIPCION. Any other file code is returned unchanged. The PCFM36 view is limited to
	 * the plan and line of hc.
	 */
	private String getVistaAS400(String codigoFichero, ComunHC hc) {
		String vista = codigoFichero;
		if(codigoFichero.equalsIgnoreCase("PCFM36")) {
			vista = "(SELECT DISTINCT DENOMINAC_ORIGEN_IGP AS CODIGO, D_DENOMIN_ORIGEN_IGP AS DESCRIPCION FROM PCFM36 WHERE PLAN = " + hc.getPlanHC() + " AND LINEA = " + hc.getLinea() + ") AS VISTA_DES"; 
		} else if(codigoFichero.equalsIgnoreCase("ECFM0950")) {
			vista = "(SELECT DISTINCT M950TISU AS CODIGO, M950DESC AS DESCRIPCION FROM ECFM0950) AS VISTA_DES";
		}
		return vista;
	}

	/**
	 * For CodDO the denomination code itself is passed where the other parameters pass the module.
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
	
	/**
	 * Reads the risks from MainApp.tasacionHC. Returns null rather than an empty list when there
	 * are none, so callers must check for null.
	 */
	private List<CondicionadoRiesgo> crearCondicionadoRiesgos(TasacionHC hc){
		List<CondicionadoRiesgo> condicionadoRiesgos = new ArrayList<CondicionadoRiesgo>();

		if (MainApp.tasacionHC.getCondicionadoRiesgos() != null
				&& MainApp.tasacionHC.getCondicionadoRiesgos().getCondicionadoRiesgo() != null
				&& MainApp.tasacionHC.getCondicionadoRiesgos().getCondicionadoRiesgo().size() > 0) {

			for (int i = 0; i < MainApp.tasacionHC.getCondicionadoRiesgos().getCondicionadoRiesgo().size(); i++) {

				CondicionadoRiesgo cr = new CondicionadoRiesgo();

				cr.setCodigoRiesgo(MainApp.tasacionHC.getCondicionadoRiesgos().getCondicionadoRiesgo().get(i).getCodigoRiesgo());
				cr.setRiesgo(MainApp.tasacionHC.getCondicionadoRiesgos().getCondicionadoRiesgo().get(i).getDescriptivoRiesgo());
				cr.setTipoRiesgo(MainApp.tasacionHC.getCondicionadoRiesgos().getCondicionadoRiesgo().get(i).getTipoRiesgo());
				// Numeric fields go through Formatos.comprobarNumericos. Codes, descriptions and
				// dates are copied as they are.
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
	 * MainApp.tasacionHC and its peritacion must be non-null, because only the chosen sampling
	 * below them is null-checked. The comparison with "SI" is exact and case-sensitive.
	 */
	private boolean esConMuestreo() {
		if(MainApp.tasacionHC.getPeritacion().getMuestroElegido() != null && MainApp.tasacionHC.getPeritacion().getMuestroElegido().getConMuestreo() != null 
				&& MainApp.tasacionHC.getPeritacion().getMuestroElegido().getConMuestreo().equals("SI")) {
			return true;
		}
		return false;
	}

	/**
	 * Only the first non-null sampling type in this order is converted, and the rest are ignored.
	 * Returns null when hc has no sampling, or when the only one present is the cereal type and
	 * esConMuestreo() is false.
	 */
	private Muestreo creacionMuestreo(TasacionHC hc) {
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
				if(esConMuestreo()) muestreo = obtenerMuestreoCerealDefinitiva20(hc.getMuestreo().getMuestreoCerealDefinitiva2037());
			}
		}
		return muestreo;
	}

	private MuestreoInstalaciones obtenerMuestreoInstalaciones3534(Muestreoinstalaciones3534 datos) {
		MuestreoInstalaciones muestreo = new MuestreoInstalaciones();
		muestreo.setMetrosAbatimiento(Formatos.comprobarNumericos(datos.getMetrosAbatimiento()));
		muestreo.setMetrosDestruidosCubiertaLaterales(Formatos.comprobarNumericos(datos.getMetrosDestruidosCubiertaLaterales()));
		muestreo.setMetrosDestruidosEstructura(Formatos.comprobarNumericos(datos.getMetrosDestruidosEstructura()));
		// A null or blank value leaves reconstruccion null. "S" is tested before "N", so a value
		// containing both becomes "SI".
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
	
	/**
	 * Unlike the installations sampling, these values are copied without passing through
	 * Formatos.comprobarNumericos.
	 */
	private MuestreoGenericaInmediata31 obtenerMuestreoGenericaInmediata31(MuestreoGenericaInmediata3132 datos) {
		MuestreoGenericaInmediata31 muestreo = new MuestreoGenericaInmediata31();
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
	
}
