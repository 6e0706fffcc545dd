package agro.tasclient.entorno.service;
import agro.impresionhc.sisco.modelos.VisitaDefinitivaHC;
import agro.tasclient.muestreo.service.MuestreoService;
import agro.tasclient.utils.FormatUtils;
import agro.tasclient.utils.Formatos;
import es.agroseguro.tablet2020.model.tasacionhc.RiesgoTasar;
import es.agroseguro.tablet2020.model.tasacionhc.TasacionHC;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the final-visit print rows from a TasacionHC. The two flags below are instance state, so
 * they persist across calls on the same EntornoService instance.
 */
public class EntornoService{
	
	
	
	/**
	 * Set to true by the cereal branch when PRE, PRF and the expected total format to the same
	 * text. It is only read there, together with riesgoUnicoNoNascencia.
	 */
	private boolean produccionesIguales = false;
	/**
	 * True only when every risk to assess uses the no-nascencia calculation system and there is at
	 * least one such risk. It is recomputed at the start of each call that has risks.
	 */
	private boolean riesgoUnicoNoNascencia = false;
		
	/**
	 * Returns one VisitaDefinitivaHC per RiesgoTasar, in list order. The list is empty, never
	 * null, when the peritacion, its risks block or the risk list is missing. totalPrevisto may be
	 * null and then counts as 0 in the cereal comparison.
	 */
	private List<VisitaDefinitivaHC> crearResultadoVisitaDefinitiva(TasacionHC tas, BigDecimal totalPrevisto){
		List<VisitaDefinitivaHC> res = new ArrayList<VisitaDefinitivaHC>();
		
		if(tas.getPeritacion()!=null && tas.getPeritacion().getRiesgosPeritacion()!=null && tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar()!=null){
			// Classification pass. It must finish before the build loop below, because the cereal
			// branch reads riesgoUnicoNoNascencia.
			int nNascencia=0;
			int nTotal=0;
			MuestreoService muestreoService = new MuestreoService();
			for(RiesgoTasar riesgo : tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar()){
				if(muestreoService.esSistemaCalculoNoNascencia(riesgo.getCodigo())){
					nNascencia++;
				}
				else{
					nTotal++;
				}
			}
			// Two no-nascencia risks give nNascencia=2 and nTotal=0, so the flag is true. One of
			// each gives false. An empty list gives nNascencia=0, so it is false.
			riesgoUnicoNoNascencia = nNascencia>0 && nTotal<=0;
			// Each risk gets exactly one row, including risks whose datos block matches none of
			// the branches below. Those rows carry only id, description, real surface and dates.
			for(int i=0;i<tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().size();i++){
				VisitaDefinitivaHC visitaDefinitiva = new VisitaDefinitivaHC();
				
				visitaDefinitiva.setRiesgoId(tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getCodigo());
				visitaDefinitiva.setRiesgo(tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDescriptivo());
				// getDatosVariablesPeritacion() must be non-null here. Only the inner
				// superficieReal value is null-checked.
				visitaDefinitiva.setSuperficieReal(tas.getPeritacion().getDatosVariablesPeritacion().getSuperficieReal() == null  ? null : tas.getPeritacion().getDatosVariablesPeritacion().getSuperficieReal().getValor());
				
				// getFechasOcurrencia() must be non-null. Dates are joined in list order with ";
				// ", so two dates print as "d1; d2".
				List fechas = new ArrayList();
				for (int x=0;x<tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getFechasOcurrencia().getFechaOcurrencia().size();x++){
					fechas.add(tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getFechasOcurrencia().getFechaOcurrencia().get(x).getFecha());
				}
				visitaDefinitiva.setFechasOcurrencia(Formatos.formatearFechas(fechas,"; "));				
				// The first non-null datos block wins, checked in this order: generica, cereales,
				// instalaciones, frutales, viña, cítricos, olivar. Reordering the branches changes
				// which block fills a row that carries more than one.
				if (tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaGenerica()!=null){			
					
					// String values are parsed with new BigDecimal, which throws
					// NumberFormatException on non-numeric text.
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
					// Only the code before the first "-" is kept and trimmed, so "12 - text"
					// stores "12". A value without "-" is kept whole, trimmed.
					visitaDefinitiva.setComDeduccionCodigo(tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaGenerica().getCodCompensacionDecuccion()==null ? null : tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaGenerica().getCodCompensacionDecuccion().split("-")[0].trim());
					
					// Generic crops read PRE and PRF from the generic result block, which must be
					// non-null when this branch runs.
					visitaDefinitiva.setProduccionEsperada(
							tas.getPeritacion().getResultadoPeritacion().getResultadoPeritacionDefinitivaGenerica().getPre()==null ? null : new BigDecimal(tas.getPeritacion().getResultadoPeritacion().getResultadoPeritacionDefinitivaGenerica().getPre()));
					visitaDefinitiva.setProduccionFinal(
							tas.getPeritacion().getResultadoPeritacion().getResultadoPeritacionDefinitivaGenerica().getPrf()==null ? null : new BigDecimal(tas.getPeritacion().getResultadoPeritacion().getResultadoPeritacionDefinitivaGenerica().getPrf()));
					
					//DatosControl
					Integer kilosPerdidosCantidad=0;
					// A missing kilos value counts as 0, so control data is never null in this
					// branch.
					Integer kilosPerdidosCalidad=0;
					
					if(tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaGenerica().getKilosPerdidosCantidad()!= null){
						kilosPerdidosCantidad = tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaGenerica().getKilosPerdidosCantidad();
					}
					
					if(tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaGenerica().getKilosPerdidosCalidad()!= null){
						kilosPerdidosCalidad = tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaGenerica().getKilosPerdidosCalidad();
					}
					
					// Control data is the total kilos lost, for example 120 by quantity plus 30 by
					// quality gives 150.
					visitaDefinitiva.setDatosControl(new BigDecimal(kilosPerdidosCalidad+kilosPerdidosCantidad));
					
					// A null or empty state leaves estadoTasacion and its description unset on the
					// row.
					if(tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaGenerica().getEstadoTasacion()!= null &&
							!tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaGenerica().getEstadoTasacion().equals("")){
						// The state text is "number - description". "3 - cerrada" gives 3 and
						// "CERRADA". Only the first two pieces are used, and a non-numeric number
						// part makes Integer.valueOf throw NumberFormatException.
						String[] estado= tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaGenerica().getEstadoTasacion().split("-");
						if(estado.length>1){
							visitaDefinitiva.setEstadoTasacion(Integer.valueOf(estado[0].trim()));
							visitaDefinitiva.setEstadoTasacionDesc(estado[1].trim().toUpperCase());
						}
						else{
							// With no "-" the whole text must be the number, and the description
							// becomes an empty string.
							visitaDefinitiva.setEstadoTasacion(Integer.valueOf(estado[0].trim()));
							visitaDefinitiva.setEstadoTasacionDesc("");
						}
					}
				}
				else if(tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCereales()!=null){
					
					visitaDefinitiva.setProduccionAfectada(
							tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCereales().getProduccionAfectada() == null ? 
							null : new BigDecimal(tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCereales().getProduccionAfectada()));
					visitaDefinitiva.setSuperficieAfectada(
							tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCereales().getSuperficieAfectada());
					
					visitaDefinitiva.setPorcentajeDanoCantidad(
							tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCereales().getDanio());
					
					// Cereals carry a single damage percentage, stored as the quantity damage.
					// Quality damage is cleared.
					visitaDefinitiva.setPorcentajeDanoCalidad(null);
					
					visitaDefinitiva.setComDeduccionImporte(
							tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCereales().getImporteCD());
					
					visitaDefinitiva.setComDeduccionCodigo(
							tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCereales().getCodCompensacionDecuccion()==null ? null : tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCereales().getCodCompensacionDecuccion().split("-")[0].trim());
					
					visitaDefinitiva.setProduccionEsperada(
							tas.getPeritacion().getResultadoPeritacion().getResultadoPeritacionDefinitivaCereales().getPre()==null ? null : new BigDecimal(tas.getPeritacion().getResultadoPeritacion().getResultadoPeritacionDefinitivaCereales().getPre()));
					visitaDefinitiva.setProduccionFinal(
							tas.getPeritacion().getResultadoPeritacion().getResultadoPeritacionDefinitivaCereales().getPrf()==null ? null : new BigDecimal(tas.getPeritacion().getResultadoPeritacion().getResultadoPeritacionDefinitivaCereales().getPrf()));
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
					
					
					// PRE and PRF must be non-null here, since doubleValue is called on both.
					String strProduccion1=FormatUtils.doubleToLocalCurrencyStringFormatted(visitaDefinitiva.getProduccionEsperada().doubleValue(), false);
					String strProduccion2=FormatUtils.doubleToLocalCurrencyStringFormatted(visitaDefinitiva.getProduccionFinal().doubleValue(), false);
					// The values are compared as formatted currency text, not numerically, so two
					// values that round to the same text count as equal. A null expected total is
					// compared as 0.
					String strTotalPrevisto=FormatUtils.doubleToLocalCurrencyStringFormatted((totalPrevisto!=null ? totalPrevisto.doubleValue():0.), false);
					
					if(strProduccion1.equals(strProduccion2) && strProduccion2.equals(strTotalPrevisto)){
						produccionesIguales = true;
					}
					
					// When the three amounts match and every risk is no-nascencia, PRE and PRF are
					// left off this row.
					if(produccionesIguales && riesgoUnicoNoNascencia){
						visitaDefinitiva.setProduccionEsperada(null);
						visitaDefinitiva.setProduccionFinal(null);
					}
					
					
				}
				else if(tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosInstalaciones()!=null){
					
					// Installations carry total value and compensation or deduction data only.
					// Production, surface and damage fields stay unset.
					visitaDefinitiva.setValorDanosImporte(
							tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosInstalaciones().getImporteVT());
					
					visitaDefinitiva.setValorDanosCod(
							tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosInstalaciones().getCodValorTotal());
					
					visitaDefinitiva.setComDeduccionImporte(
							tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosInstalaciones().getImporteCD());
					
					visitaDefinitiva.setComDeduccionCodigo(tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosInstalaciones().getCodCompensacionDecuccion()==null ? null : tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosInstalaciones().getCodCompensacionDecuccion().split("-")[0].trim());
					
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
					
					visitaDefinitiva.setProduccionAfectada(
							tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaFrutales().getProduccionAfectada() == null ? 
							null : new BigDecimal(tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaFrutales().getProduccionAfectada()));
					visitaDefinitiva.setSuperficieAfectada(
							tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaFrutales().getSuperficieAfectada());
					
					// Fruit trees read PRE and PRF from the plain definitive result block, not the
					// generic or cereal ones.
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
					
					// The coefficient must be non-null, because intValue is called on it below.
					visitaDefinitiva.setPorcentajePenalBonif(
							tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaFrutales().getCoeficienteExtGarantias());
					
					// The integer form drops the fraction, so 1.75 becomes 1.
					visitaDefinitiva.setPenalBonif(
							tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaFrutales().getCoeficienteExtGarantias().intValue());
					
					// The same coefficient is stored in three fields: percentage, integer form and
					// extension coefficient.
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
					
					// Viña has no null guard on PRE or PRF. Both, and the plain definitive result
					// block, must be present.
					visitaDefinitiva.setSuperficieAfectada(
							tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaVinia().getSuperficieAfectada());
					// new BigDecimal(double) keeps the exact binary value of the double. For
					// example, 0.1 becomes 0.1000000000000000055511151231257827….
					visitaDefinitiva.setProduccionEsperada(
							new BigDecimal(tas.getPeritacion().getResultadoPeritacion().getResultadoPeritacionDefinitiva().getPre().doubleValue()));
					// PRF goes through intValue, so its fraction is dropped, for example 1234.7
					// becomes 1234. PRE keeps its fraction.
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
					
					// Cítricos reads PRE and PRF without a null guard, the same way as viña. PRF
					// is truncated to a whole number.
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
					
					visitaDefinitiva.setCoefExtensionGarantias(
							tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCitricos().getCoeficienteExtGarantias());
					
					// Only cítricos fill the harvest coefficient.
					visitaDefinitiva.setCoefExtensionRecoleccion(
							tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCitricos().getCoeficienteRecoleccion());
					
				}
				else if(tas.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaOlivar()!=null){
					
					// Olivar reads PRE and PRF without a null guard, the same way as viña. PRF is
					// truncated to a whole number.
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
				// Every risk is added here, whichever branch ran. The row count therefore always
				// equals the size of the risk list.
				res.add(visitaDefinitiva);
			}
		}
		return res;
	}
}
