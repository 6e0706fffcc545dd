package agro.tasclient.entorno.service;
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
import agro.tasclient.utils.ClaseObjetoUtils;
import agro.tasclient.utils.FormatUtils;
import agro.tasclient.utils.Utils;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscereal.Estrato2037;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscereal.MuestreoCerealDefinitiva2037;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscereal.ResumenMuestreo2037;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosgenerica.MuestreoGenericaDefinitiva3433;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosgenerica.MuestreoGenericaInmediata3232;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosgenerica.MuestreoGenericaInmediata3332;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Converts muestreo objects from the tablet2020 model into the DTOs used by the impresionhc PDF
 * printing. Lists are copied element by element into new DTO instances.
 */
public class EntornoService {

	/**
	 * Builds the generic immediate sampling type 32 DTO. Percentages and plant weights are
	 * formatted as local number strings, and other values are copied as they are.
	 */
	private MuestreoGenericaInmediata32 obtenerMuestreoGenericaInmediata32(MuestreoGenericaInmediata3232 muestreoGenericaInmediata32) {
		MuestreoGenericaInmediata32 muestreoGenericaInmediata = new MuestreoGenericaInmediata32();
		
		muestreoGenericaInmediata.setCapacidadProductiva(muestreoGenericaInmediata32.getCapacidadProductiva());
		// A null or blank cubierto maps to null.
		if(muestreoGenericaInmediata32.getCubierto() == null || "".equals(muestreoGenericaInmediata32.getCubierto().trim())){
			muestreoGenericaInmediata.setCubierto(null);
		}else{
			// "S" is tested before "N" and the match is case-sensitive, so a value holding both
			// letters maps to "SI". A non-blank value holding neither letter leaves cubierto
			// unset.
			if(muestreoGenericaInmediata32.getCubierto().contains("S")){
				muestreoGenericaInmediata.setCubierto("SI");
			}else if(muestreoGenericaInmediata32.getCubierto().contains("N")){
				muestreoGenericaInmediata.setCubierto("NO");
			}
		}
		// doubleValue() needs a non-null value. A null in any of these four fields throws
		// NullPointerException, while the counts copied below are passed through unformatted.
		muestreoGenericaInmediata.setGrPlantaPerdidos(FormatUtils.doubleToLocalCurrencyStringFormatted(muestreoGenericaInmediata32.getGrPlantaPerdidos().doubleValue(), false));
		muestreoGenericaInmediata.setGrPlantaRecolectados(FormatUtils.doubleToLocalCurrencyStringFormatted(muestreoGenericaInmediata32.getGrPlantaRecolectados().doubleValue(), false));
		muestreoGenericaInmediata.setMesRepercusion(Utils.obtenerMes(muestreoGenericaInmediata32.getMesRepercusion()));
		muestreoGenericaInmediata.setPesoMedioFruto(muestreoGenericaInmediata32.getPesoMedioFruto());
		muestreoGenericaInmediata.setPlantasMuestreo(muestreoGenericaInmediata32.getPlantasMuestreo());
		muestreoGenericaInmediata.setPlantasTotales(muestreoGenericaInmediata32.getPlantasTotales());
		muestreoGenericaInmediata.setPorcentajeMedioDestrio(FormatUtils.doubleToLocalCurrencyStringFormatted(muestreoGenericaInmediata32.getPorcentajeMedioDestrio().doubleValue(), false));
		muestreoGenericaInmediata.setProcentajeAfeccion(FormatUtils.doubleToLocalCurrencyStringFormatted(muestreoGenericaInmediata32.getProcentajeAfeccion().doubleValue(), false));
	
		
		Media3232 media = null;
		if (muestreoGenericaInmediata32.getMedias() != null) {
			media = new Media3232();
			// When medias is present, every average in it must be non-null for the same reason.
			media.setBotritisMedia(FormatUtils.doubleToLocalCurrencyStringFormatted(muestreoGenericaInmediata32.getMedias().getBotritisMedia().doubleValue(), false));
			media.setDeformesMedia(FormatUtils.doubleToLocalCurrencyStringFormatted(muestreoGenericaInmediata32.getMedias().getDeformesMedia().doubleValue(), false));
			media.setFrutosRecolectablesMedia(FormatUtils.doubleToLocalCurrencyStringFormatted(muestreoGenericaInmediata32.getMedias().getFrutosRecolectablesMedia().doubleValue(), false));
			media.setFrutosTotalesMedia(FormatUtils.doubleToLocalCurrencyStringFormatted(muestreoGenericaInmediata32.getMedias().getFrutosTotalesMedia().doubleValue(), false));
			media.setOtrosMedia(FormatUtils.doubleToLocalCurrencyStringFormatted(muestreoGenericaInmediata32.getMedias().getOtrosMedia().doubleValue(), false));
			media.setTotalMalos(FormatUtils.doubleToLocalCurrencyStringFormatted(muestreoGenericaInmediata32.getMedias().getTotalMalos().doubleValue(), false));
		}
		muestreoGenericaInmediata.setMedia(media);
		
			// An absent or empty sample list yields null rather than an empty list, so the PDF
			// side has to treat null as "no samples".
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

	/**
	 * Builds the generic immediate sampling type 33 DTO, with each risk carrying its monthly lost
	 * kilos.
	 */
	private MuestreoGenericaInmediata33 obtenerMuestreoGenericaInmediata33(MuestreoGenericaInmediata3332 muestreoGenericaInmediata33) {
		MuestreoGenericaInmediata33 muestreoGenericaInmediata = new MuestreoGenericaInmediata33();
		muestreoGenericaInmediata.setCapacidadProductiva(muestreoGenericaInmediata33.getCapacidadProductiva());
		
		// An absent or empty list of risks yields null. Otherwise the risks are copied in source
		// order.
		if (muestreoGenericaInmediata33.getRiesgosMuestreo() != null && muestreoGenericaInmediata33.getRiesgosMuestreo().getRiesgoMuestreo3332() != null
				 && muestreoGenericaInmediata33.getRiesgosMuestreo().getRiesgoMuestreo3332().size() > 0) {
			List<RiesgoMuestreo3332> riesgos = new ArrayList<RiesgoMuestreo3332>();
			RiesgoMuestreo3332 riesgo;
			for (int i = 0; i < muestreoGenericaInmediata33.getRiesgosMuestreo().getRiesgoMuestreo3332().size(); i++) {
				riesgo = new RiesgoMuestreo3332();
				riesgo.setCodigo(muestreoGenericaInmediata33.getRiesgosMuestreo().getRiesgoMuestreo3332().get(i).getCodigo());
				riesgo.setDescriptivo(muestreoGenericaInmediata33.getRiesgosMuestreo().getRiesgoMuestreo3332().get(i).getDescriptivo());
				riesgo.setOrden(muestreoGenericaInmediata33.getRiesgosMuestreo().getRiesgoMuestreo3332().get(i).getOrden());
				
				// A risk with no monthly entries gets null months rather than an empty list.
				if (muestreoGenericaInmediata33.getRiesgosMuestreo().getRiesgoMuestreo3332().get(i).getMes3332() != null 
						&& muestreoGenericaInmediata33.getRiesgosMuestreo().getRiesgoMuestreo3332().get(i).getMes3332().size() > 0) {
					List<Mes3332> mesesList = new ArrayList<Mes3332>();
					Mes3332 mes;
					for (int j = 0; j < muestreoGenericaInmediata33.getRiesgosMuestreo().getRiesgoMuestreo3332().get(i).getMes3332().size(); j++) {
						mes = new Mes3332();
						mes.setKilosPerdidos(muestreoGenericaInmediata33.getRiesgosMuestreo().getRiesgoMuestreo3332().get(i).getMes3332().get(j).getKilosPerdidos());
						// The month number comes from the entry's position in the list, not from
						// the source data: the first entry becomes month 1 and the third becomes
						// month 3. The source list order therefore decides the months.
						mes.setMes(j + 1);
						// Reads back the number just set so the month name matches the
						// position-derived month.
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
	
	/**
	 * Copies the definitive generic sampling values one to one with no formatting or null
	 * handling.
	 */
	private MuestreoGenericaDefinitiva34 obtenerMuestreoGenericaDefinitiva34(MuestreoGenericaDefinitiva3433 muestreoGenericaInmediata34) {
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

	/**
	 * Builds the definitive cereal sampling DTO from its summary and its stratum, converting only
	 * the parts that are present.
	 */
	private MuestreoCerealDefinitiva20 obtenerMuestreoCerealDefinitiva20(MuestreoCerealDefinitiva2037 muestreoCerealDefinitiva) {
		
		MuestreoCerealDefinitiva20 muestreoCerealDefinitiva20 = new MuestreoCerealDefinitiva20(); 
		
		// When the summary or the stratum is absent, the matching field is not set at all.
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
		
		// An absent or empty list of reductions yields null. The same rule applies to the risk
		// summaries below.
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
	
	/**
	 * Copies the stratum scalars, then at most one aforo kind and the list of afecciones.
	 */
	private Estrato20 rellenarEstrato20(Estrato2037 estrato2037) {
		
		Estrato20 estrato20 = new Estrato20();
		estrato20.setDanioMuestreado(estrato2037.getDanioMuestreado());
		estrato20.setKgHAMedia(estrato2037.getKgHAMedia());
		estrato20.setKgHAPerito(estrato2037.getKgHAPerito());
		estrato20.setSuperficie(estrato2037.getSuperficie());
		estrato20.setTipoAforo(estrato2037.getTipoAforo());
		
		if(estrato2037.getAforo() != null) {
			// Only one aforo kind is copied, with cosechadora taking priority over espigas and
			// espigas over pesos. If several are present, the later ones are ignored.
			if(estrato2037.getAforo().getCosechadora() != null) {
				estrato20.setCosechadora(obtenerCosechadora(estrato2037.getAforo().getCosechadora()));
			} else if(estrato2037.getAforo().getEspigas() != null) {
				estrato20.setEspigas(obtenerEspigas(estrato2037.getAforo().getEspigas()));
			} else if(estrato2037.getAforo().getPesos() != null) {
				estrato20.setPesos(obtenerPesos(estrato2037.getAforo().getPesos()));
			}
		}
		
		// When there are no daños, afecciones is left unset instead of being given an empty list.
		if(estrato2037.getDanios() != null && estrato2037.getDanios().getDanio() != null 
				&& estrato2037.getDanios().getDanio().size() > 0) {
			estrato20.setAfecciones(obtenerListaAfecciones(estrato2037.getDanios().getDanio()));
		}
		
		return estrato20;
	}
	
	/**
	 * Lays the harvester samples out as three parallel conceptos. Each holds rows of up to nine
	 * cells, and sample i goes in row i / 9, cell i % 9.
	 */
	private Cosechadora obtenerCosechadora(es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscereal.Cosechadora cosechadora) {
		Cosechadora cosechadora20 = new Cosechadora();
		cosechadora20.setAnchuraCorteMedia(cosechadora.getAnchuraCorteMedia());
		cosechadora20.setLongitudCorteMedia(cosechadora.getLongitudCorteMedia());
		cosechadora20.setProduccionObtenidaMedia(cosechadora.getProduccionObtenidaMedia());
		if(cosechadora.getMuestras() != null && cosechadora.getMuestras().getMuestra() != null && cosechadora.getMuestras().getMuestra().size() > 0) {
			// Index 0 receives longitud de corte, 1 receives produccion and 2 receives anchura de
			// corte. The list built for "C" must hold at least three conceptos in that order.
			cosechadora20.setConceptos(inicializarConceptos("C"));
			// j is the cell index within the current row and stays in the range 0 to 8 when a cell
			// is written.
			int j = 0;
			Fila valFilaLongitudCorte = new Fila();
			Fila valFilaProduccion = new Fila();
			Fila valFilaAnchuraCorte = new Fila();
			for(int i = 0; i < cosechadora.getMuestras().getMuestra().size(); i++) {
				// Each row holds nine cells; start new rows once they are full
				if(j  == 9) {
					// The full row is added only when a tenth sample arrives. With 20 samples,
					// rows of 9 and 9 are added here and the row of 2 is added after the loop.
					// Exactly 9 samples produce a single row, added after the loop.
					j = 0;
					cosechadora20.getConceptos().get(0).getValores().add(valFilaLongitudCorte);
					cosechadora20.getConceptos().get(1).getValores().add(valFilaProduccion);
					cosechadora20.getConceptos().get(2).getValores().add(valFilaAnchuraCorte);
					valFilaLongitudCorte = new Fila();
					valFilaProduccion = new Fila();
					valFilaAnchuraCorte = new Fila();
				}
				// The cell is addressed by the name "celda" plus j, so Fila has to accept celda0
				// through celda8. Renaming those cells breaks this call without a compile error.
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
				j++;
			}
			
			// Adds the last row, which may be partly filled. This always runs at least once
			// because the sample list is known to be non-empty here.
			cosechadora20.getConceptos().get(0).getValores().add(valFilaLongitudCorte);
			cosechadora20.getConceptos().get(1).getValores().add(valFilaProduccion);
			cosechadora20.getConceptos().get(2).getValores().add(valFilaAnchuraCorte);
		}
		
		return cosechadora20;
	}
	
	
}
