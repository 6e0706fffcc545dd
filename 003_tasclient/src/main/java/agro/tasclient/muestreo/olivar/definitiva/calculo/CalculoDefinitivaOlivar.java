/*
 * Works out the final olive-grove loss figures for one parcel from field samples taken in three
 * strata of trees, reading every input from the shared MainApp.tasacionHC model and writing the
 * results back into it. realizarCalculos drives the run: it loads the parcel inputs, then for each
 * stratum averages the production and damage samples, copies those averages into per-stratum
 * arrays, derives kilos per tree and affected production, and writes the stratum back.
 * calculoTotalesParcela then folds the strata into parcel totals, damage percentages, the pre and
 * prf values and a variety deduction, which setDatosParcela stores in the summary and in matching
 * risks. Nearly all intermediate values live in instance fields, so the methods must run in the
 * order realizarCalculos uses.
 */
package agro.tasclient.muestreo.olivar.definitiva.calculo;

import agro.tasclient.MainApp;
import agro.tasclient.constants.ConstantesValidaciones;
import agro.tasclient.muestreo.calculo.CalculoDefinitiva;
import agro.tasclient.muestreo.service.MuestreoService;
import agro.tasclient.utils.Calculos;
import agro.tasclient.utils.FormatUtils;
import agro.tasclient.utils.HojaCampoUtils;
import agro.tasclient.utils.Utils;
import agro.tasclient.utils.ValidacionesUtils;

import es.agroseguro.tablet2020.model.predocumento.CapitalAsegurado;
import es.agroseguro.tablet2020.model.tasacionhc.RiesgoTasar;
import es.agroseguro.tablet2020.model.tasacionhc.TasacionHC;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosolivar.definitivaunico.Estrato4625;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosolivar.definitivaunico.MuestraAfeccion;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosolivar.definitivaunico.MuestraProduccion;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosolivar.definitivaunico.MuestreoOlivarDefinitivaUnico;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosolivar.definitivaunico.TablaPorcentajesAfeccion;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CalculoDefinitivaOlivar implements CalculoDefinitiva{
	
	/**
	 * Fixed number of strata; every loop indexes getEstrato().get(i) for 0 to 2, so the model must
	 * hold at least three strata or the run throws IndexOutOfBoundsException.
	 */
	public static final int NUM_ESTRATOS = 3;
	/**
	 * Factor used by calculoDanioAcumuladoCalidad in place of the service deduction when
	 * accumulated quality damage is 15 or less.
	 */
	private static double DESCUENTO_MENOR_15_PORCIENTO = 0.15;
	
	/**
	 * Total trees over the three strata, summed inside the stratum loop and reset at the start of
	 * each run; every parcel-level weighted mean divides by it.
	 */
	private long numeroArboles = 0l;
	private double superficieBaseMedia = 0;
	private double indiceProductivoMedio = 0; 
	private double capacidadProductivaProyeccion = 0;
	private double produccionArbol = 0;
	private double produccionAfectadaArbol = 0;
	private double produccionAfectadaSuelo = 0;
	private double produccionAfectadaHCParcela = 0;
	private double produccionTotal = 0;
	private double afeccionAC = 0; 
	private double porcentajeAfeccionCantidad = 0;
	private double porcentajeAfeccionCalidad = 0;
	private double kilosPerdidosCalidad = 0;
	private double kilosPerdidosCantidad = 0;
	/**
	 * Ground kilos lost to quantity damage, first computed in calculoKilosPerdidosCantidad2 and
	 * later replaced by a percentage of pre in calculoDanioAcumuladoCantidad when danioCantidad1
	 * is zero.
	 */
	private double kilosPerdidosCantidad2 = 0;
	/**
	 * Smaller of the previous productive capacity and the principal production; only set when
	 * there is no previous pre and the previous capacity is non-zero.
	 */
	private double preInicial = 0;
	private double preAnterior = 0;
	private double danioCantidad1 = 0; 
	/**
	 * Loaded from the summary in getDatosParcela, but calculoPREDanioCantidad1 assigns it on every
	 * path, so the stored value comes from that method.
	 */
	private double pre = 0;
	/**
	 * Loaded from the summary, then always recomputed by calculoPRF from pre and the total damage
	 * before being written back.
	 */
	private double prf = 0;
	private double kilosPerdidosCantidad1 = 0;
	private double danioCantidad2 = 0;
	private double danioTotalCantidad = 0; 
	private double kilosPerdidasAptitud = 0; 
	private double porcentajePerdidaAptitud = 0; 
	private double danioCalidad = 0; 
	private double danioCalidadVisitaAnterior = 0; 
	private double danioCantidadVisitaAnterior = 0; 
	private double danioAcumuladoCantidad = 0; 
	private double incrementoDanio = 0; 
	private double danioAcumuladoCalidad = 0; 
	/**
	 * Final damage percentage written to the summary; calculoDanioAcumuladoCantidad may set it to
	 * 100, but calculoDanioTotal reassigns it afterwards.
	 */
	private double danioTotal = 0;
	private int numMuestrasAforo = 0; 
	private int numMuestrasAfeccion = 0; 
	private int capacidadProductivaAnterior = 0; 
	private double produccionPrincipal = 0; 
	private double produccionComplementaria = 0;
	private double superficieReal = 0; 
	private double marco1 = 0; 
	private double marco2 = 0; 
	private double marcoPlantacion = 0; 
	/**
	 * Selects how ground samples are read: 2 means fruit counts that are turned into kilos with
	 * frutosKilo, any other value means samples already in kilos.
	 */
	private int tipoMuestra = 0; 
	/**
	 * Units per sample; multiplies the sample counts both when averaging and when reporting the
	 * number of samples.
	 */
	private long unidadesMuestreadas = 0; 
	/**
	 * Ground fruit from previous visits, added to each stratum's ground kilos after dividing by
	 * frutosKilo.
	 */
	private double frutosSueloOlivo = 0;
	private double frutosKilo = 0;
	/**
	 * Enum text of the aptitude-loss flag; calculoPerdidaAptitud acts only when it contains "S".
	 */
	private String tipoPerdidaAptitud = "";
	private double deduccionVariedad = 0;
	private double precioAsegurado = 0;
	private double indiceCapacidadProductivaProyeccion = 0;
	
	/**
	 * Per-stratum working arrays, all indexed by stratum 0 to 2; the int ones hold kilos rounded
	 * to whole units.
	 */
	protected int [] listadoArbolesRecolectadosTotalmente = new int[NUM_ESTRATOS];
	protected double [] listadoProduccionRecolectadaEstrato = new double [NUM_ESTRATOS] ;
	/**
	 * Trees counted in each stratum, used as the weight of every per-stratum value in the parcel
	 * means.
	 */
	private int [] listadoNumeroArbolesEstrato = new int [NUM_ESTRATOS];
	private double [] listadoAfeccionCalidadEstrato = new double [NUM_ESTRATOS];
	private double [] listadoKilosArbolArbolEstrato = new double [NUM_ESTRATOS];
	private double [] listadoKilosArbolSueloEstrato = new double [NUM_ESTRATOS];
	private double [] listadoKilosArbolTotalEstrato = new double [NUM_ESTRATOS];
	/**
	 * Whole production per stratum, kilos per tree times all trees, including trees already
	 * harvested.
	 */
	protected int [] listadoProduccionEstratoArbol = new int [NUM_ESTRATOS];
	protected int [] listadoProduccionAfectadaEstratoArbol = new int [NUM_ESTRATOS];
	protected int [] listadoProduccionAfectadaEstratoSuelo = new int [NUM_ESTRATOS];
	protected int [] listadoProduccionAfectadaEstratoHC = new int [NUM_ESTRATOS];
	/**
	 * Per-stratum total including the production already harvested; only strata with trees count
	 * toward the parcel total.
	 */
	protected int [] listadoProduccionAfectadaEstratoTotalTotal = new int [NUM_ESTRATOS];
	protected int [] listadoNumMuestrasAforoEstrato = new int [NUM_ESTRATOS]; 
	protected int [] listadoNumMuestrasAfeccionEstrato = new int [NUM_ESTRATOS]; 
	protected double [] listadoFrutosSueloMedia = new double [NUM_ESTRATOS]; 
	protected double [] listadoDiametro1Media = new double [NUM_ESTRATOS]; 
	protected double [] listadoDiametro2Media = new double [NUM_ESTRATOS]; 
	protected double [] listadoIndiceProductivoMedia = new double [NUM_ESTRATOS]; 
	protected double [] listadoCapacidadProductivaProyeccion = new double [NUM_ESTRATOS]; 
	protected double [] listadoKilosOlivoCalculadoMedia = new double [NUM_ESTRATOS]; 
	protected double [] listadoKilosOlivoMedia = new double [NUM_ESTRATOS];
	protected double [] listadoKilosSueloMedia = new double [NUM_ESTRATOS]; 
	protected double [] listadoSuperficieBaseCalculadaMedia = new double [NUM_ESTRATOS]; 
	protected double [] listadoSuperficieBaseMedia = new double[NUM_ESTRATOS]; 
	/**
	 * Insured yield figures set by calculoInfoAdicionalParcela and written into the summary's
	 * rendimientoAsegurado.
	 */
	protected double kgMarco = 0;
	protected double kgArbol = 0;
	protected double rdtoAsegSupReal = 0;
	
	/**
	 * Supplies the variety list and the deduction factor looked up in
	 * calculoDanioAcumuladoCalidad.
	 */
	MuestreoService muestreoService = new MuestreoService();
		
	public void realizarCalculos() {
		
		// Reset needed because the loop below adds to it; a second call on the same instance would
		// otherwise double the tree count.
		numeroArboles = 0l;
		getDatosParcela();
		
		for( int i = 0; i < NUM_ESTRATOS; i++){
			// The two averaging methods write their means straight into the stratum model, and
			// getDatosEstrato then reads them back into the arrays, so they must run before it.
			calculoMediasYTotalesAforo(i);
			calculoMediasYTotalesAfeccion(i);
			getDatosEstrato(i);
			calculoTotalesEstrato(i);
			// Summed after calculoTotalesEstrato, so numeroArboles is only complete once all three
			// strata are done, which is why parcel totals run after the loop.
			numeroArboles  += listadoNumeroArbolesEstrato[i];
			setDatosEstrato(i);
		}
		
		// Parcel totals read the per-stratum arrays filled above and the inputs from
		// getDatosParcela.
		calculoTotalesParcela();
		setDatosParcela();
	}	
	
	/**
	 * Left empty; the pre value is set during calculoTotalesParcela instead.
	 */
	public void realizarCalculosPRE(){
		//Este método no lo utilizo
	}
		
	/**
	 * Copies the parcel inputs from the model into fields; optional values that are null become 0,
	 * so a missing previous-visit figure behaves as no earlier damage or capacity.
	 */
	public void getDatosParcela() {

		// Read as whole numbers; decimals in the stored pre or prf are dropped.
		pre = getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().getPre().intValue();
		prf = getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().getPrf().intValue();
		// Only the first insured capital is read, so that list must not be empty.
		produccionPrincipal = getTasacionHC().getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getCantidadPrincipal() == null ?0: getTasacionHC().getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getCantidadPrincipal().doubleValue();
		produccionComplementaria = getTasacionHC().getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getCantidadComplementaria() == null ? 0: getTasacionHC().getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getCantidadComplementaria().doubleValue();
		
		// Real surface and the two planting distances feed calculoInfoAdicionalParcela; a missing
		// value gives 0 and makes the dependent yield figures 0.
		superficieReal  = getTasacionHC().getPeritacion().getDatosVariablesPeritacion().getSuperficieReal() == null || getTasacionHC().getPeritacion().getDatosVariablesPeritacion().getSuperficieReal().getValor() == null ? 0: getTasacionHC().getPeritacion().getDatosVariablesPeritacion().getSuperficieReal().getValor().doubleValue();
		marco1  = getTasacionHC().getPeritacion().getDatosVariablesPeritacion().getMarcoPlantacion1() == null || getTasacionHC().getPeritacion().getDatosVariablesPeritacion().getMarcoPlantacion1().getValor() == null ? 0: getTasacionHC().getPeritacion().getDatosVariablesPeritacion().getMarcoPlantacion1().getValor().doubleValue();
		marco2  = getTasacionHC().getPeritacion().getDatosVariablesPeritacion().getMarcoPlantacion2() == null || getTasacionHC().getPeritacion().getDatosVariablesPeritacion().getMarcoPlantacion2().getValor() == null ? 0: getTasacionHC().getPeritacion().getDatosVariablesPeritacion().getMarcoPlantacion2().getValor().doubleValue();
		
		// Stored as an int, so any fraction in the previous productive capacity is dropped before
		// the comparison in calculoPREDanioCantidad1.
		capacidadProductivaAnterior  = getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().getDatosVisitasAnteriores().getCapacidadProductiva() == null ? 0: getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().getDatosVisitasAnteriores().getCapacidadProductiva().intValue();
		danioCalidadVisitaAnterior  = getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().getDatosVisitasAnteriores().getDanioCalidad() == null ? 0: getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().getDatosVisitasAnteriores().getDanioCalidad().doubleValue();
		danioCantidadVisitaAnterior  = getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().getDatosVisitasAnteriores().getDanioCantidad() == null ? 0: getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().getDatosVisitasAnteriores().getDanioCantidad().doubleValue();
		preAnterior  = getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().getDatosVisitasAnteriores().getPreAnterior() == null ? 0: getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().getDatosVisitasAnteriores().getPreAnterior().intValue();
		
		produccionAfectadaArbol  = getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().getProduccionAfectadaArbolParcela() == null ? 0: getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().getProduccionAfectadaArbolParcela().doubleValue();
		produccionAfectadaSuelo  = getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().getProduccionAfectadaSueloParcela() == null ? 0: getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().getProduccionAfectadaSueloParcela().doubleValue();
		produccionAfectadaHCParcela  = getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().getProduccionAfectadaHCParcela() == null ? 0: getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().getProduccionAfectadaHCParcela().doubleValue(); 
		afeccionAC  = getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().getAfeccionAC() == null ? 0: getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().getAfeccionAC().doubleValue(); 
		porcentajeAfeccionCalidad  = getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().getAfeccionCalidad() == null ? 0: getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().getAfeccionCalidad().doubleValue(); 
		porcentajeAfeccionCantidad  = getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().getAfeccionCantidad() == null ? 0: getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().getAfeccionCantidad().doubleValue(); 
		// These seed values are replaced in calculoTotalesParcela; porcentajeAfeccionCantidad,
		// however, keeps the loaded value when the parcel HC production is zero.
		kilosPerdidosCantidad  = getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().getKilosPerdidosCantidad().doubleValue(); 
		kilosPerdidosCalidad  = getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().getKilosPerdidosCalidad().doubleValue(); 
		danioCantidad1  = getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().getDanioCantidad1() == null ? 0: getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().getDanioCantidad1().doubleValue(); 
		danioCantidad2  = getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().getDanioCantidad2() == null ? 0: getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().getDanioCantidad2().doubleValue(); 
		danioCalidad  = getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().getDanioCalidad() == null ? 0: getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().getDanioCalidad().doubleValue();
		unidadesMuestreadas  = getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().getUnidadesMuestreadas().intValue();
		numMuestrasAfeccion  = getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().getNumeroMuestrasAfeccion();
		numMuestrasAforo  = getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().getNumeroMuestrasProduccion();
		// Read before the stratum loop because calculoMediasYTotalesAforo needs it to pick which
		// ground field to average.
		tipoMuestra  = getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().getTipoMuestra();
		frutosSueloOlivo  = getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().getDatosVisitasAnteriores().getFrutosSueloOlivo() == null ? 0: getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().getDatosVisitasAnteriores().getFrutosSueloOlivo().doubleValue();
		frutosKilo  = getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().getFrutosKg() == null ? 0 : getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().getFrutosKg().doubleValue();
		// The flag is read through value(), so the summary must hold a non-null value here.
		tipoPerdidaAptitud  = getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().getPerdidaActitudSN().value();
		precioAsegurado = getTasacionHC().getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getPrecio() == null ? 0: getTasacionHC().getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getPrecio().doubleValue();
		indiceCapacidadProductivaProyeccion = getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().getIndiceCapacidadProductivaProyeccion() == null ? 0: getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().getIndiceCapacidadProductivaProyeccion().doubleValue();
		
	}
	
	/**
	 * Reads stratum i back from the model, including the means and quality affection that the
	 * averaging methods have just written; optional values that are null become 0.
	 */
	private void getDatosEstrato(int i) {
		
		listadoNumeroArbolesEstrato [i] = getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getNumeroArboles();
		listadoProduccionRecolectadaEstrato [i] = getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getProduccionRecolectada().doubleValue();
		listadoArbolesRecolectadosTotalmente [i] = getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getArbolesRecolectadosTotalmente();
		// At this point this holds the weighted table percentage set by
		// calculoMediasYTotalesAfeccion; calculoAfeccionCalidad may raise it to 100.
		listadoAfeccionCalidadEstrato [i] = getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getAfeccionCalidad()==null ? 0: getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getAfeccionCalidad().doubleValue();
		listadoKilosArbolArbolEstrato[i] = getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getKilosArbol() == null ? 0: getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getKilosArbol().doubleValue();
		listadoKilosArbolSueloEstrato[i] = getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getKilosSuelo() == null ? 0: getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getKilosSuelo().doubleValue();
		listadoKilosArbolTotalEstrato[i] = getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getKilosTotal() == null ? 0: getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getKilosTotal().doubleValue();
		listadoProduccionEstratoArbol[i] = getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getProduccionAfectadaTotal()==null ? 0 :getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getProduccionAfectadaTotal().intValue();
		listadoProduccionAfectadaEstratoArbol[i] = getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getProduccionAfectadaArbol()==null ? 0: getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getProduccionAfectadaArbol().intValue();
		listadoProduccionAfectadaEstratoSuelo[i] = getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getProduccionAfectadaSuelo()==null ? 0: getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getProduccionAfectadaSuelo().intValue();
		listadoProduccionAfectadaEstratoHC[i] = getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getProduccionAfectadaHC() == null ? 0: getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getProduccionAfectadaHC().intValue();
		listadoProduccionAfectadaEstratoTotalTotal[i] = getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getProduccionAfectadaTotalTotal() == null ? 0 : getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getProduccionAfectadaTotalTotal().intValue(); 
		listadoFrutosSueloMedia[i] = getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getFrutosSueloMedia() == null ? 0: getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getFrutosSueloMedia().doubleValue();
		listadoDiametro1Media[i] = getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getDiametro1Media() == null ? 0: getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getDiametro1Media().doubleValue();
		listadoDiametro2Media[i] = getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getDiametro2Media() == null ? 0: getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getDiametro2Media().doubleValue();
		listadoIndiceProductivoMedia[i] = getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getIndiceProductivoMEdia() == null ? 0: getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getIndiceProductivoMEdia().doubleValue();
		listadoKilosOlivoCalculadoMedia[i] = getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getKilosOlivoCalculadoMedia() == null ? 0: getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getKilosOlivoCalculadoMedia().doubleValue();
		listadoKilosOlivoMedia[i] = getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getKilosOlivoMedia() == null ? 0: getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getKilosOlivoMedia().doubleValue();
		listadoKilosSueloMedia[i] = getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getKilosSueloMedia() == null ? 0: getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getKilosSueloMedia().doubleValue();
		listadoSuperficieBaseCalculadaMedia[i] = getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getSuperficieBaseCalculadaMedia() == null ? 0: getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getSuperficieBaseCalculadaMedia().doubleValue();
		listadoSuperficieBaseMedia[i] = getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getSuperficieBaseMedia() == null ? 0: getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getSuperficieBaseMedia().doubleValue();
	}


	/**
	 * Writes stratum i's results to the model, rounding each double to two decimals; int
	 * production figures are stored as they are.
	 */
	private void setDatosEstrato(int i){
		getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).setAfeccionCalidad(Calculos.redondearBigdecimal(new BigDecimal(listadoAfeccionCalidadEstrato [i]), 2));
		// The total affection percentage is given the same value as the quality affection.
		getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).setPorcentajeAfeccionTotal(Calculos.redondearBigdecimal(new BigDecimal(listadoAfeccionCalidadEstrato [i]), 2));
		getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).setKilosArbol(Calculos.redondearBigdecimal(new BigDecimal(listadoKilosArbolArbolEstrato[i]), 2));
		getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).setKilosSuelo(Calculos.redondearBigdecimal(new BigDecimal(listadoKilosArbolSueloEstrato[i]), 2));
		getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).setKilosTotal(Calculos.redondearBigdecimal(new BigDecimal(listadoKilosArbolTotalEstrato[i]), 2));
		// Receives the whole production of the stratum from calculoProduccionArbol, not the value
		// named ProduccionAfectadaTotal in the arrays.
		getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).setProduccionAfectadaTotal(listadoProduccionEstratoArbol[i]);
		getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).setProduccionAfectadaArbol(listadoProduccionAfectadaEstratoArbol[i]);
		getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).setProduccionAfectadaSuelo(listadoProduccionAfectadaEstratoSuelo[i]);
		getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).setProduccionAfectadaHC(listadoProduccionAfectadaEstratoHC[i]);
		getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).setProduccionAfectadaTotalTotal(listadoProduccionAfectadaEstratoTotalTotal[i]);
		getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).setNumeroMuestrasProduccionEstrato(listadoNumMuestrasAforoEstrato[i]);
		getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).setNumeroMuestrasAfeccionEstrato(listadoNumMuestrasAfeccionEstrato[i]);
		getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).setDiametro1Media (Calculos.redondearBigdecimal (new BigDecimal(listadoDiametro1Media[i]), 2));
		getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).setDiametro2Media (Calculos.redondearBigdecimal (new BigDecimal(listadoDiametro2Media[i]), 2));
		getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).setSuperficieBaseMedia(Calculos.redondearBigdecimal (new BigDecimal(listadoSuperficieBaseMedia[i]), 2));
		getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).setSuperficieBaseCalculadaMedia(Calculos.redondearBigdecimal (new BigDecimal(listadoSuperficieBaseCalculadaMedia[i]), 2));
		getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).setIndiceProductivoMEdia(Calculos.redondearBigdecimal (new BigDecimal(listadoIndiceProductivoMedia[i]), 2));
		getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).setKilosOlivoMedia(Calculos.redondearBigdecimal (new BigDecimal(listadoKilosOlivoMedia[i]), 2));
		getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).setKilosOlivoCalculadoMedia (Calculos.redondearBigdecimal (new BigDecimal(listadoKilosOlivoCalculadoMedia[i]), 2));
		getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).setFrutosSueloMedia (Calculos.redondearBigdecimal (new BigDecimal(listadoFrutosSueloMedia[i]), 2));
		getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).setKilosSueloMedia (Calculos.redondearBigdecimal (new BigDecimal(listadoKilosSueloMedia[i]), 2));
		getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).setCapacidadProductivaProyeccionEstrato (Calculos.redondearBigdecimal (new BigDecimal(listadoCapacidadProductivaProyeccion[i]), 2));
		
	}
	
	/**
	 * Writes the parcel results to the summary; percentages are rounded to two decimals and kilos
	 * truncated to int through intValue.
	 */
	public void setDatosParcela() {
		
		getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().setSuperficieBaseMedia (Calculos.redondearBigdecimal (new BigDecimal(superficieBaseMedia), 2));
		getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().setIndiceProductivoMedio (Calculos.redondearBigdecimal (new BigDecimal(indiceProductivoMedio), 2));
		getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().setCapacidadProductivaProyeccion (Calculos.redondearBigdecimal (new BigDecimal(capacidadProductivaProyeccion), 2));
		
		// intValue truncates toward zero, so 1415.9 kilos is stored as 1415.
		getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().setProduccionArbol (new Double (produccionArbol).intValue());
		getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().setProduccionAfectadaArbolParcela (new Double (produccionAfectadaArbol).intValue());
		getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().setProduccionAfectadaSueloParcela (new Double (produccionAfectadaSuelo).intValue());
		getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().setProduccionAfectadaHCParcela (new Double (produccionAfectadaHCParcela).intValue());
		getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().setProduccionAfectadaTotalParcela (new Double (produccionTotal).intValue());
		
		getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().setAfeccionAC (Calculos.redondearBigdecimal (new BigDecimal(afeccionAC), 2));
		getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().setAfeccionCalidad (Calculos.redondearBigdecimal (new BigDecimal(porcentajeAfeccionCalidad), 2));
		getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().setAfeccionCantidad (Calculos.redondearBigdecimal (new BigDecimal(porcentajeAfeccionCantidad), 2));
		getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().setKilosPerdidosCantidad (new Double (kilosPerdidosCantidad).intValue());
		getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().setKilosPerdidosCalidad (new Double (kilosPerdidosCalidad).intValue());
		getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().setKilosPerdidosAptitud (new Double (kilosPerdidasAptitud).intValue());
		getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().setDanioCantidad1 (Calculos.redondearBigdecimal (new BigDecimal(danioCantidad1), 2));
		getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().setDanioCantidad2 (Calculos.redondearBigdecimal (new BigDecimal(danioCantidad2), 2));
		// Total damage is the sum from calculoDanio Total, and danioCalidad here receives the
		// accumulated quality damage that includes the previous visit.
		getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().setDanio (Calculos.redondearBigdecimal (new BigDecimal(danioTotal), 2));
		getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().setPerdidaActitud (Calculos.redondearBigdecimal (new BigDecimal(porcentajePerdidaAptitud), 2));
		getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().setDanioCalidad (Calculos.redondearBigdecimal (new BigDecimal(danioAcumuladoCalidad), 2));
		
		// pre and prf are doubles already rounded to whole kilos, so intValue only changes the
		// type.
		getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().setPre (new Double(pre).intValue());
		getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().setPrf (new Double(prf).intValue());
		getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().getDatosVisitasAnteriores().setCapacidadProductiva(capacidadProductivaAnterior);
		getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().getDatosVisitasAnteriores().setDanioCalidad(Calculos.redondearBigdecimal (new BigDecimal(danioCalidadVisitaAnterior), 2));
		getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().setNumeroMuestrasProduccion (numMuestrasAforo);
		getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().setNumeroMuestrasAfeccion (numMuestrasAfeccion);
		
		getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().setIncrementoDanios (Calculos.redondearBigdecimal (new BigDecimal(incrementoDanio), 2));
		getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().getRendimientoAsegurado().setKgArbol (Calculos.redondearBigdecimal (new BigDecimal(kgArbol), 2));
		getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().getRendimientoAsegurado().setKgMarco (Calculos.redondearBigdecimal (new BigDecimal(kgMarco), 2));
		getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().getRendimientoAsegurado().setPAsegSReal (new Double (rdtoAsegSupReal).intValue());
		getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().setUnidadesMuestreadas (new Double(unidadesMuestreadas).intValue());
		getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().setDeduccion	(Calculos.redondearBigdecimal (new BigDecimal(deduccionVariedad), 2));
		
		// The deduction is also copied as importeCD into each risk whose code is "34", "01" or
		// "1"; other risks keep their value.
		List<RiesgoTasar> riesgoTasar  = HojaCampoUtils.getRiesgoTasar(getTasacionHC());
		
		for (int i=0; i<riesgoTasar.size(); i++){
			
			if (riesgoTasar.get(i).getCodigo().equals("34") || riesgoTasar.get(i).getCodigo().equals("01") || riesgoTasar.get(i).getCodigo().equals("1")){
				riesgoTasar.get(i).getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaOlivar().setImporteCD(Calculos.redondearBigdecimal (new BigDecimal(deduccionVariedad), 2));
				
			}
			
		}
		
	}

	/**
	 * Averages the production samples of stratum i into eight slots in the order of the comment
	 * below, counting only positive non-null values in most slots.
	 */
	private void calculoMediasYTotalesAforo(int i) {
		
		//Diametro 1 - 2 - SuperficieBase - Indice Productivo - KilosOlivo - SuelosTotal - SuperficieBaseCalculada - KilosOlivoCalculado
		int totalMuestras = getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getMuestrasProduccion().size();
		// One counter and one sum per slot, so each mean divides by the samples that actually gave
		// a value.
		int [] sumaTotalMuestras = {0,0,0,0,0,0,0,0};
		double [] listadoSumaDatosDiferentesProduccion = {0,0,0,0,0,0,0,0};
		
		// Tree kilos and the ground value always count each sample, even when zero; the other
		// slots skip null and non-positive entries.
		for (int j=0; j<totalMuestras; j++){
			
			if (getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getMuestrasProduccion().get(j).getDiametro1()!=null && getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getMuestrasProduccion().get(j).getDiametro1().doubleValue() > 0) {
				listadoSumaDatosDiferentesProduccion[0] += getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getMuestrasProduccion().get(j).getDiametro1().doubleValue();
				sumaTotalMuestras[0]++;
			}
			
			if (getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getMuestrasProduccion().get(j).getDiametro2()!=null && getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getMuestrasProduccion().get(j).getDiametro2().doubleValue() > 0) {
				listadoSumaDatosDiferentesProduccion[1] += getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getMuestrasProduccion().get(j).getDiametro2().doubleValue();
				sumaTotalMuestras[1]++;
			}
			
			if (getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getMuestrasProduccion().get(j).getSuperficieBase()!=null && getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getMuestrasProduccion().get(j).getSuperficieBase().doubleValue() > 0) {
				listadoSumaDatosDiferentesProduccion[2] += getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getMuestrasProduccion().get(j).getSuperficieBase().doubleValue();
				sumaTotalMuestras[2]++;
			}
			
			if (getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getMuestrasProduccion().get(j).getIndiceProductivo()!=null && getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getMuestrasProduccion().get(j).getIndiceProductivo().doubleValue() > 0) {
				listadoSumaDatosDiferentesProduccion[3] += getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getMuestrasProduccion().get(j).getIndiceProductivo().doubleValue();
				sumaTotalMuestras[3]++;
			}
			
			listadoSumaDatosDiferentesProduccion[4] += getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getMuestrasProduccion().get(j).getKilosOlivo().doubleValue();
			sumaTotalMuestras[4]++;
			
			// Slot 5 holds fruit counts when tipoMuestra is 2 and ground kilos otherwise; only the
			// matching model field is written below.
			if (tipoMuestra==2) {
				listadoSumaDatosDiferentesProduccion[5] += getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getMuestrasProduccion().get(j).getFrutosSuelo().doubleValue();
				sumaTotalMuestras[5]++;
			}
			else {			
				listadoSumaDatosDiferentesProduccion[5] += getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getMuestrasProduccion().get(j).getKilosSuelo().doubleValue();	
				sumaTotalMuestras[5]++;
			}
			
			if (getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getMuestrasProduccion().get(j).getSuperficieBaseCalculada()!=null && getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getMuestrasProduccion().get(j).getSuperficieBaseCalculada().doubleValue() > 0) {
				listadoSumaDatosDiferentesProduccion[6] += getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getMuestrasProduccion().get(j).getSuperficieBaseCalculada().doubleValue();
				sumaTotalMuestras[6]++;
			}
			
			if (getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getMuestrasProduccion().get(j).getKilosOlivoCalculado()!=null && getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getMuestrasProduccion().get(j).getKilosOlivoCalculado().doubleValue() > 0) {
				listadoSumaDatosDiferentesProduccion[7] += getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getMuestrasProduccion().get(j).getKilosOlivoCalculado().doubleValue();
				sumaTotalMuestras[7]++;
			}
			
		}
		
		// Each mean is the sum over count times units per sample, so it is a value per sampled
		// unit: three samples of 30, 24 and 36 kilos with 2 units each give 90 / 6 = 15.00.
		for (int j=0; j<sumaTotalMuestras.length; j++) {
			
			// Uses the units value from the model, the same source getDatosParcela used for
			// unidadesMuestreadas.
			BigDecimal divisor = new BigDecimal(sumaTotalMuestras[j]).multiply(new BigDecimal(getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().getUnidadesMuestreadas().intValue()));
		
			// With no counted samples the mean is set to 0 below anyway; with samples but zero
			// units the divisor becomes 1 and the raw sum is stored.
			if (divisor.intValue()==0) divisor = new BigDecimal(1);
			
			// Results are rounded HALF_EVEN to two decimals, except the productive index, which
			// keeps one.
			if (j==0) getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).setDiametro1Media(sumaTotalMuestras[0] == 0 ? new BigDecimal(0): new BigDecimal(listadoSumaDatosDiferentesProduccion[0]).divide((divisor), 2, RoundingMode.HALF_EVEN));
			else if (j==1) getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).setDiametro2Media(sumaTotalMuestras[1] == 0 ? new BigDecimal(0): new BigDecimal(listadoSumaDatosDiferentesProduccion[1]).divide(divisor, 2, RoundingMode.HALF_EVEN));
			else if (j==2) getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).setSuperficieBaseMedia(sumaTotalMuestras[2] == 0 ? new BigDecimal(0): new BigDecimal(listadoSumaDatosDiferentesProduccion[2]).divide(divisor, 2, RoundingMode.HALF_EVEN));
			else if (j==3) getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).setIndiceProductivoMEdia(sumaTotalMuestras[3] == 0 ? new BigDecimal(0): new BigDecimal(listadoSumaDatosDiferentesProduccion[3]).divide(divisor, 1, RoundingMode.HALF_EVEN));
			else if (j==4) getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).setKilosOlivoMedia(sumaTotalMuestras[4] == 0 ? new BigDecimal(0): new BigDecimal(listadoSumaDatosDiferentesProduccion[4]).divide(divisor, 2, RoundingMode.HALF_EVEN));
			else if (j==5) {
				// Only one of the two ground means is written per run, so the other keeps whatever
				// the model held before.
				if (tipoMuestra==2) getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).setFrutosSueloMedia(sumaTotalMuestras[5] == 0 ? new BigDecimal(0): new BigDecimal(listadoSumaDatosDiferentesProduccion[5]).divide(divisor, 2, RoundingMode.HALF_EVEN));
				else getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).setKilosSueloMedia(sumaTotalMuestras[5] == 0 ? new BigDecimal(0): new BigDecimal(listadoSumaDatosDiferentesProduccion[5]).divide(divisor, 2, RoundingMode.HALF_EVEN));
			
			}
			else if (j==6) getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).setSuperficieBaseCalculadaMedia(sumaTotalMuestras[6] == 0 ? new BigDecimal(0): new BigDecimal(listadoSumaDatosDiferentesProduccion[6]).divide(divisor, 2, RoundingMode.HALF_EVEN));
			else if (j==7) getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).setKilosOlivoCalculadoMedia(sumaTotalMuestras[7] == 0 ? new BigDecimal(0): new BigDecimal(listadoSumaDatosDiferentesProduccion[7]).divide(divisor, 2, RoundingMode.HALF_EVEN));
		}
	}
	
	/**
	 * Runs the affection averaging on stratum i's own affection sample list.
	 */
	private void calculoMediasYTotalesAfeccion(int i) {
		List<MuestraAfeccion> listado =getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getMuestrasAfeccion();
		calculoMediasYTotalesAfeccion(i,listado);
	}

	/**
	 * Stores per-sample and stratum quality affection as the weighted mean of the two table
	 * percentages over the counts of affected fruit.
	 */
	private void calculoMediasYTotalesAfeccion(int i, List<MuestraAfeccion> listado) {
		TablaPorcentajesAfeccion tablaporcentajes = getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().getTablaPorcentajesAfeccion();
		int totalAfectados1 = 0;
		int totalAfectados2 = 0;
		double afeccion = 0;
		int totalMuestras = listado.size();
		String aux;
		BigDecimal divisor;
		double tabla1 = 0;
		double tabla2 = 0;
		// Both counts are summed across samples, and each sample also gets its own percentage from
		// calculoPorcAfeccionMuestra.
		for (int j=0; j<totalMuestras; j++){
			totalAfectados1 +=listado.get(j).getAfectados1().intValue();
			totalAfectados2 +=listado.get(j).getAfectados2().intValue();
			
			aux = calculoPorcAfeccionMuestra(String.valueOf(listado.get(j).getAfectados1()), String.valueOf(listado.get(j).getAfectados2()));
			// The replaces treat '.' as a grouping mark and ',' as the decimal mark, turning the
			// formatted text back into a number; a blank result stores 0.
			listado.get(j).setPorcentajeAfeccionMuestra(StringUtils.isBlank(aux) ? new BigDecimal(0): Utils.stringToBigDecimal((aux.replace(".", "").replace(",", "."))));
		}
		
		// Each class count is weighted by its table percentage: 6 samples at 10 and 4 at 40 give
		// 60 + 160 = 220.
		tabla1 = totalAfectados1 * tablaporcentajes.getAfeccionCalidad1().doubleValue();
		tabla2 = totalAfectados2 * tablaporcentajes.getAfeccionCalidad2().doubleValue();
		afeccion = tabla1 + tabla2;
			
		// Dividing by all affected fruit gives the weighted mean, 220 / 10 = 22.00 in that
		// example; with no affected fruit it is 0.
		divisor = new BigDecimal(totalAfectados1).add(new BigDecimal(totalAfectados2));
		BigDecimal afeccionCalidad = divisor.doubleValue()==0? new BigDecimal(0) : new BigDecimal(Calculos.redondear(afeccion/divisor.doubleValue(), 2));
			
		// The totals stored here are read again by calcularRelacionAfeccionCalidad for the over-15
		// check.
		getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).setAfectados1Total(totalAfectados1);
		getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).setAfectados2Total(totalAfectados2);
		getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).setAfeccionCalidad(afeccionCalidad);
	}
			
	
	/**
	 * Applies the same weighted-percentage formula to one sample and returns it as trimmed
	 * formatted text; no affected fruit gives 0.
	 */
	private String calculoPorcAfeccionMuestra(String afect1, String afect2) {
		
		TablaPorcentajesAfeccion tablaporcentajes = getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().getTablaPorcentajesAfeccion();
		
		int totalAfectados1 = 0;
		int totalAfectados2 = 0;
		
		double afeccion = 0;
		double tabla1 = 0;
		double tabla2 = 0;
		
		// Dots are stripped before parsing so a grouped figure still parses as an integer; blank
		// input counts as 0.
		totalAfectados1 = StringUtils.isBlank(afect1) ? 0: Integer.parseInt(afect1.replace(".", ""));
		totalAfectados2 = StringUtils.isBlank(afect2) ? 0: Integer.parseInt(afect2.replace(".", ""));
				
		tabla1 = totalAfectados1 * tablaporcentajes.getAfeccionCalidad1().doubleValue();
		tabla2 = totalAfectados2 * tablaporcentajes.getAfeccionCalidad2().doubleValue();
		afeccion = tabla1 + tabla2;
			
		// The result is rounded to two decimals here and again before formatting.
		BigDecimal divisor = new BigDecimal(totalAfectados1+totalAfectados2);
		afeccion = divisor.doubleValue()==0?0:Calculos.redondear(afeccion/divisor.doubleValue(), 2);
		
		return FormatUtils.doubleToLocalCurrencyStringFormatted(Calculos.redondear(new BigDecimal(afeccion).doubleValue(),  2), false).trim();
	}
	
	/**
	 * The steps depend on each other: kilos per tree and ground kilos feed the total kilos, and
	 * both affected productions must exist before their HC sum.
	 */
	public void calculoTotalesEstrato(int i) {
		calculoCapacidadProductivaProyeccion(i);
		calculoAfeccionCalidad(i);
		calculoKilosArbolPorArbol(i);
		calculoKilosPorArbolSuelo(i);
		calculoKilosArbol(i);
		calculoProduccionAfectadaArbol(i);
		calculoProduccionAfectadaSuelo(i);
		calculoProduccionAfectadaHC(i);
		calculoProduccionArbol(i);
		calculoProduccionTotal(i);
		calculoNumeroMuestrasAforo(i);
		calculoNumeroMuestrasAfeccion(i);
	}
	
	
	/**
	 * Stratum base surface times the parcel projection index: 12.5 with an index of 1.2 gives
	 * 15.00.
	 */
	private void calculoCapacidadProductivaProyeccion(int i) {
		listadoCapacidadProductivaProyeccion[i] = Calculos.redondear (listadoSuperficieBaseMedia[i]*indiceCapacidadProductivaProyeccion, 2);
		
	}

	/**
	 * A weighted affection above 15 marks the whole stratum as 100 percent quality-affected; at 15
	 * or below the averaged value stays.
	 */
	private void calculoAfeccionCalidad(int i) {
		
		// The 22.00 from the averaging example exceeds 15, so that stratum's quality affection
		// becomes 100.
		if (calcularRelacionAfeccionCalidad(i) > 15d) {
			listadoAfeccionCalidadEstrato[i] = 100;
		}
		
	}

	/**
	 * Recomputes the weighted percentage from the totals stored on the stratum; null totals count
	 * as 0.
	 */
	private double calcularRelacionAfeccionCalidad(int i) {
		Estrato4625 estrato = getMuestreoOlivarDefinitivaUnico().getEstrato().get(i); 
		int afectados1Total = (estrato.getAfectados1Total() == null ) ? 0:estrato.getAfectados1Total().intValue();
		int afectados2Total = (estrato.getAfectados2Total() == null ) ? 0:estrato.getAfectados2Total().intValue();
		
		return calculoRelacionMayor15(afectados1Total , afectados2Total );
	}
	
	/**
	 * Weighted mean of the two table percentages over the affected counts, rounded to two
	 * decimals.
	 */
	private double calculoRelacionMayor15 (int afectados1 , int afectados2){
		Integer totalMuestras2 = afectados1 + afectados2 ;
		
		TablaPorcentajesAfeccion tablaporcentajes = getMuestreoOlivarDefinitivaUnico().getResumenMuestreo().getTablaPorcentajesAfeccion();
		
		// No affected fruit returns 0 and so never triggers the 100 percent rule.
		if (totalMuestras2 == 0) return 0;
		
		return Calculos.redondear(((afectados1 * tablaporcentajes.getAfeccionCalidad1().doubleValue())+ (afectados2 *  tablaporcentajes.getAfeccionCalidad2().doubleValue())) / totalMuestras2.doubleValue(),2);
	}

	/**
	 * Tree kilos per tree are the averaged tree-kilos sample mean of the stratum.
	 */
	private void calculoKilosArbolPorArbol(int i){
		listadoKilosArbolArbolEstrato[i] = 0;
		listadoKilosArbolArbolEstrato[i] = listadoKilosOlivoMedia[i];
	}
	
	
	/**
	 * Ground kilos per tree, which stays 0 whenever frutosKilo is 0, even when the samples are
	 * already in kilos.
	 */
	private void calculoKilosPorArbolSuelo(int i){
		listadoKilosArbolSueloEstrato[i] = 0;
		
		if (frutosKilo!=0) {
			// Fruit counts become kilos by dividing by fruits per kilo, plus earlier ground fruit:
			// 300 / 150 + 60 / 150 = 2.40.
			if (tipoMuestra==2) listadoKilosArbolSueloEstrato[i] = Calculos.redondear(listadoFrutosSueloMedia[i]/(frutosKilo) + (frutosSueloOlivo/(frutosKilo)),  2);
			else listadoKilosArbolSueloEstrato[i] = Calculos.redondear(listadoKilosSueloMedia[i] + (frutosSueloOlivo/(frutosKilo)),  2);
		}
	}
	
	
	/**
	 * Total kilos per tree on tree and ground, for example 15.20 + 2.40 = 17.60.
	 */
	private void calculoKilosArbol(int i) {
		listadoKilosArbolTotalEstrato[i] = 0;
		listadoKilosArbolTotalEstrato[i] =   Calculos.redondear(listadoKilosArbolArbolEstrato[i] + listadoKilosArbolSueloEstrato[i], 2);
	}
	
	/**
	 * Only trees not fully harvested count as affected: 15.2 kilos times (100 minus 20) trees
	 * gives 1216.
	 */
	private void calculoProduccionAfectadaArbol(int i) {
		listadoProduccionAfectadaEstratoArbol[i] = 0; 
		listadoProduccionAfectadaEstratoArbol[i] =   new Double (Calculos.redondear (listadoKilosArbolArbolEstrato[i] * (listadoNumeroArbolesEstrato[i] - listadoArbolesRecolectadosTotalmente[i]), 0)).intValue();	
	}
	
	/**
	 * Ground kilos per tree over the same unharvested trees: 2.4 times 80 gives 192.
	 */
	private void calculoProduccionAfectadaSuelo(int i) {
		listadoProduccionAfectadaEstratoSuelo[i] = 0;
		listadoProduccionAfectadaEstratoSuelo[i] =   new Double(Calculos.redondear (listadoKilosArbolSueloEstrato[i] * (listadoNumeroArbolesEstrato[i] - listadoArbolesRecolectadosTotalmente[i]), 0)).intValue();
	}
	
	/**
	 * Sum of the two already rounded affected productions, 1216 + 192 = 1408.
	 */
	private void calculoProduccionAfectadaHC(int i) {
		listadoProduccionAfectadaEstratoHC[i] = 0;
		listadoProduccionAfectadaEstratoHC[i] =   new Double (Calculos.redondear (listadoProduccionAfectadaEstratoArbol[i] + listadoProduccionAfectadaEstratoSuelo[i], 0)).intValue();
	}
	
	/**
	 * Total kilos per tree times every tree in the stratum: 17.6 times 100 gives 1760.
	 */
	private void calculoProduccionArbol(int i) {
		listadoProduccionEstratoArbol[i] = 0; 
		listadoProduccionEstratoArbol[i] =   new Double (Calculos.redondear (listadoKilosArbolTotalEstrato[i] * listadoNumeroArbolesEstrato[i], 0)).intValue();
	}
	
	
	/**
	 * Kilos per tree on all trees plus the production already harvested: 17.6 times 100 plus 500
	 * gives 2260.
	 */
	private void calculoProduccionTotal(int i) {
		listadoProduccionAfectadaEstratoTotalTotal[i] = 0;
		listadoProduccionAfectadaEstratoTotalTotal[i] =   new Double(Calculos.redondear (((listadoKilosArbolSueloEstrato[i] + listadoKilosArbolArbolEstrato[i]) * listadoNumeroArbolesEstrato[i]) + listadoProduccionRecolectadaEstrato[i],  0)).intValue();
	}
	
	/**
	 * Number of production samples reported as sample count times units per sample.
	 */
	private void calculoNumeroMuestrasAforo(int i){
		listadoNumMuestrasAforoEstrato[i] = 0; 
		listadoNumMuestrasAforoEstrato[i] =   new Double(Calculos.redondear (unidadesMuestreadas * getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getMuestrasProduccion().size(),  0)).intValue();
	}
	
	/**
	 * Number of affection samples reported as sample count times units per sample.
	 */
	private void calculoNumeroMuestrasAfeccion(int i){
		listadoNumMuestrasAfeccionEstrato[i] = 0; 
		listadoNumMuestrasAfeccionEstrato[i] =   new Double(Calculos.redondear (unidadesMuestreadas * getMuestreoOlivarDefinitivaUnico().getEstrato().get(i).getMuestrasAfeccion().size(),  0)).intValue();
	}
	
	/**
	 * Builds the parcel results from the stratum arrays; later steps read fields set by earlier
	 * ones, and several fields are overwritten along the way, so the order must not change.
	 */
	public void calculoTotalesParcela() {
		produccionAfectadaArbol = 0; 
		produccionAfectadaSuelo = 0;
		produccionTotal = 0;
		kilosPerdidosCalidad = 0;
		kilosPerdidosCantidad = 0;
		
		// The three means are weighted by tree count and need numeroArboles from the stratum loop.
		calculoSuperficieBaseMedia();
		calculoIndiceProductivoMedio();
		calculoCapacidadProductivaProyeccion();
		calculoProduccionArbolParcela();
		calculoProduccionAfectadaArbolParcela();
		calculoProduccionAfectadaSueloParcela();
		calculoProduccionAfectadaHCParcela();
		calculoProduccionTotalParcela();
		calculoAfeccionAC();
		calculoPorcentajeAfeccionCantidad();
		calculoPorcentajeAfeccionCalidad();
		calculoKilosPerdidosCalidad();
		calculoKilosPerdidosCantidad2();
		calculoPREDanioCantidad1();
		calculoKilosPerdidosCantidad1();
		calculoDanioCantidad2();
		calculoDanioTotalCantidad();
		calculoPerdidaAptitud();
		calculoDanioCalidad();
		calculoDanioAcumuladoCantidad();
		calculoDanioAcumuladoCalidad();
		calculoDanioTotalCantidadFinal();
		calculoDanioTotal();
		calculoKilosPerdidosCalidadFinal();
		calculoKilosPerdidosCantidadFinal();
		calculoPRF();
		calculoNumeroMuestrasAforo();
		calculoNumeroMuestrasAfeccion();
		calculoInfoAdicionalParcela();
		
	}

	/**
	 * Tree-weighted mean of the stratum base surfaces: 10 on 100 trees and 14 on 50 give 1700 /
	 * 150 = 11.33; with no trees it stays 0.
	 */
	private void calculoSuperficieBaseMedia(){
		superficieBaseMedia = 0;
		
		if (numeroArboles > 0){
			for (int j=0; j < NUM_ESTRATOS; j++){
				superficieBaseMedia =  superficieBaseMedia + (listadoSuperficieBaseMedia[j] * listadoNumeroArbolesEstrato[j]);
			}
			superficieBaseMedia = Calculos.redondear(superficieBaseMedia/numeroArboles, 2);
		}
		
	}
	
	
	/**
	 * Tree-weighted mean of the stratum productive indexes, 0 when there are no trees.
	 */
	private void calculoIndiceProductivoMedio(){
		indiceProductivoMedio = 0;
		if (numeroArboles > 0){
			for (int j=0; j < NUM_ESTRATOS; j++){
				indiceProductivoMedio =  indiceProductivoMedio + ((listadoIndiceProductivoMedia[j] * listadoNumeroArbolesEstrato[j]));
			}
			indiceProductivoMedio = Calculos.redondear(indiceProductivoMedio/numeroArboles, 2);
		}
	}
	
	/**
	 * Tree-weighted mean of the per-stratum projections from
	 * calculoCapacidadProductivaProyeccion(int), 0 when there are no trees.
	 */
	private void calculoCapacidadProductivaProyeccion(){
		capacidadProductivaProyeccion = 0;
		if (numeroArboles > 0){
			for (int j=0; j < NUM_ESTRATOS; j++){
				capacidadProductivaProyeccion = capacidadProductivaProyeccion + (listadoCapacidadProductivaProyeccion[j] * listadoNumeroArbolesEstrato[j]);
			}
			capacidadProductivaProyeccion = Calculos.redondear(capacidadProductivaProyeccion / numeroArboles, 2);
		}
	}
	
	/**
	 * Parcel whole production as the plain sum of the three stratum figures.
	 */
	private void calculoProduccionArbolParcela(){
		produccionArbol = 0; 
		
		for (int j=0; j < NUM_ESTRATOS; j++){
			produccionArbol = produccionArbol + listadoProduccionEstratoArbol[j];
		}
	}
	
	/**
	 * Parcel tree-affected production; it also weights calculoAfeccionAC and feeds
	 * calculoPerdidaAptitud.
	 */
	private void calculoProduccionAfectadaArbolParcela(){
		produccionAfectadaArbol = 0; 
		
		for (int j=0; j < NUM_ESTRATOS; j++){
			produccionAfectadaArbol = produccionAfectadaArbol + listadoProduccionAfectadaEstratoArbol[j];
		}
	}
	
	/**
	 * Parcel ground-affected production; it becomes kilosPerdidosCantidad2 when there is no
	 * previous quality damage.
	 */
	private void calculoProduccionAfectadaSueloParcela(){
		produccionAfectadaSuelo = 0;
		
		for (int j=0; j < NUM_ESTRATOS; j++){
			produccionAfectadaSuelo = produccionAfectadaSuelo + listadoProduccionAfectadaEstratoSuelo[j];
		}
	}
	
	/**
	 * Parcel HC production, the divisor of the quantity affection share.
	 */
	private void calculoProduccionAfectadaHCParcela(){
		produccionAfectadaHCParcela = 0;
		
		for (int j=0; j < NUM_ESTRATOS; j++){
			produccionAfectadaHCParcela = produccionAfectadaHCParcela + listadoProduccionAfectadaEstratoHC[j];
		}
	}
	
	/**
	 * Parcel total including harvested production; a stratum with no trees is left out even if it
	 * reports harvested kilos.
	 */
	private void calculoProduccionTotalParcela() {
		produccionTotal = 0;
		
		for (int j=0; j < NUM_ESTRATOS; j++){
			if (listadoNumeroArbolesEstrato[j] > 0) produccionTotal = produccionTotal + listadoProduccionAfectadaEstratoTotalTotal[j];
		}
	}
	
	/**
	 * Parcel quality affection as the mean of stratum quality affection weighted by tree-affected
	 * production.
	 */
	private void calculoAfeccionAC(){
			
		double auxiliar = 0;
		
		double totalDividendo = produccionAfectadaArbol;
		
		// With 10 percent on 1000 kilos and 100 percent on 200 kilos the weighted sum is 30000,
		// and 30000 / 1200 gives 25.00.
		for (int i=0; i < NUM_ESTRATOS; i++){
			// afeccion calidad de parcela
			auxiliar += (listadoAfeccionCalidadEstrato[i] * listadoProduccionAfectadaEstratoArbol[i]); 
			
		}
		
		// No tree-affected production gives 0 rather than dividing by zero.
		afeccionAC =  (totalDividendo != 0? new BigDecimal(Calculos.redondearPorcentaje(auxiliar/totalDividendo, 2)): new BigDecimal(0)).doubleValue();
		
	}
			
	/**
	 * Share of ground kilos in the HC production: 192 of 1408 gives 13.64 percent.
	 */
	private void calculoPorcentajeAfeccionCantidad() {
		// When HC production is zero nothing is assigned and the value loaded in getDatosParcela
		// stays.
		if (produccionAfectadaHCParcela != 0){
			porcentajeAfeccionCantidad = Calculos.redondearPorcentaje(((produccionAfectadaSuelo/produccionAfectadaHCParcela)*100),  2);
		}
	}
	
	/**
	 * Quality affection applied only to the non-ground share: 25 times (1 minus 0.1364) gives
	 * 21.59.
	 */
	private void calculoPorcentajeAfeccionCalidad() {
		porcentajeAfeccionCalidad = Calculos.redondearPorcentaje(afeccionAC*(1-(porcentajeAfeccionCantidad/100)), 2);
	}
	
	/**
	 * Quality kilos lost per stratum, minus the tree kilos already counted as quality damage on
	 * earlier visits, each stratum rounded to whole kilos and summed.
	 */
	private void calculoKilosPerdidosCalidad() {
		double perdidosos = 0;
		
		double auxiliar1 = 0;
		double auxiliar2 = 0;
		
		
		for (int j=0; j<NUM_ESTRATOS; j++){
			//Calcula y Acumula por cada estrato...
			auxiliar1 = Calculos.redondear((Calculos.doble(String.valueOf(listadoProduccionAfectadaEstratoArbol[j])) + Calculos.doble(String.valueOf(listadoProduccionAfectadaEstratoSuelo[j]))) * porcentajeAfeccionCalidad / 100, 2 );
			// With 1408 affected kilos at 21.59 percent (303.99) and 1216 tree kilos at 5 percent
			// earlier (60.80), the stratum adds 243.
			auxiliar2 = Calculos.redondear(Calculos.doble(String.valueOf(listadoProduccionAfectadaEstratoArbol[j])) * Calculos.doble(String.valueOf(danioCalidadVisitaAnterior)) / 100, 2);
			
			perdidosos = perdidosos + Calculos.redondear(auxiliar1 - auxiliar2, 0);
		}	
		
		kilosPerdidosCalidad = perdidosos;
	}
	
	/**
	 * Ground kilos lost to quantity, reduced by the earlier quality damage when there is any.
	 */
	private void calculoKilosPerdidosCantidad2() {
		
		double perdidosos = 0;
		double auxiliar = 0;
				
		// With 5 percent earlier quality damage, 192 ground kilos lose 9.60 and leave 182.
		if(danioCalidadVisitaAnterior > 0) {
			
			for (int j=0; j<listadoProduccionAfectadaEstratoSuelo.length; j++){
				perdidosos = perdidosos + listadoProduccionAfectadaEstratoSuelo[j];
			}
			
			// The array sum equals produccionAfectadaSuelo, computed earlier from the same values.
			auxiliar =  Calculos.redondear(perdidosos * danioCalidadVisitaAnterior/100, 2);
			kilosPerdidosCantidad2 = Calculos.redondear(perdidosos - auxiliar, 0); 
		
		} else {
			// With no earlier quality damage the whole ground-affected production counts.
			kilosPerdidosCantidad2 = produccionAfectadaSuelo;
		}
		
	}
	
	/**
	 * Sets pre and the first quantity damage; a stored previous pre wins, otherwise pre comes from
	 * the previous capacity and the principal production.
	 */
	private void calculoPREDanioCantidad1() {
		
		if (preAnterior==0){
			if (capacidadProductivaAnterior!=0){
				// Capacity 3000 and principal production 2800 give a starting pre of 2800.
				preInicial = Math.min(capacidadProductivaAnterior, produccionPrincipal);
				
				// When the measured total reaches the starting value, the measured total becomes
				// pre and there is no first quantity damage.
				if (produccionTotal>=preInicial){
					danioCantidad1 = 0;
					pre = produccionTotal;
				} 
				else {
					pre = preInicial;
					danioCantidad1 = 0;
					
					// Otherwise the shortfall is the damage: total 2260 against pre 2800 gives 540
					// / 2800 = 19.29 percent.
					if (pre!=0) danioCantidad1 = Calculos.redondearPorcentaje(((pre-produccionTotal)/pre) * 100, 2); 
					
				}
			}
			
			// Without a previous capacity the measured total is used as pre, with no first
			// quantity damage.
			if (capacidadProductivaAnterior==0){
				danioCantidad1 = 0;
				pre = produccionTotal;
			}
		}
		else{
			// A previous pre is reused unchanged and the first quantity damage is zero on this
			// visit.
			danioCantidad1 = 0;
			pre = preAnterior;
		}
	}
	
	/**
	 * When danioCantidad1 is zero this product is zero, and when it is not,
	 * calculoDanioAcumuladoCantidad replaces it.
	 */
	private void calculoKilosPerdidosCantidad1() {
		kilosPerdidosCantidad1 = 0;
		kilosPerdidosCantidad1 = Calculos.redondear(danioCantidad1 * pre, 0);
	}
	
	/**
	 * Ground kilos as a percentage of pre: 182 / 2800 gives 6.50; pre 0 gives 0.
	 */
	private void calculoDanioCantidad2() {
		danioCantidad2 = 0;
		if (pre!=0) danioCantidad2 = Calculos.redondearPorcentaje((kilosPerdidosCantidad2/pre)*100, 2);
	}
	
	/**
	 * Quantity damage of this visit, for example 19.29 + 6.50 = 25.79.
	 */
	private void calculoDanioTotalCantidad() {
		danioTotalCantidad = Calculos.redondear(danioCantidad1 + danioCantidad2, 2);
	}
	
	/**
	 * Aptitude loss is 20 percent of tree-affected kilos not already lost to earlier quality
	 * damage, added to quantity damage.
	 */
	private void calculoPerdidaAptitud() {
		kilosPerdidasAptitud = 0;
		porcentajePerdidaAptitud = 0;
		
		if (tipoPerdidaAptitud.contains("S")){
			// 1216 kilos times 0.20 times 0.95 gives 231.04, stored as 231.
			kilosPerdidasAptitud = Calculos.redondear(produccionAfectadaArbol * 0.20 * (1 - (danioCalidadVisitaAnterior/100)), 0);
			// As a share of pre, 231 / 2800 gives 8.25 percent.
			porcentajePerdidaAptitud = Calculos.redondearPorcentaje((kilosPerdidasAptitud/pre)*100, 2);
			danioTotalCantidad = Calculos.redondear(danioTotalCantidad + porcentajePerdidaAptitud, 2);
			// Clearing the quality kilos makes calculoDanioCalidad yield 0, so these kilos are not
			// counted twice.
			kilosPerdidosCalidad = 0;
		}
	}
	
	/**
	 * Quality kilos as a percentage of pre: 243 / 2800 gives 8.68; pre 0 gives 0.
	 */
	private void calculoDanioCalidad() {
		danioCalidad = 0;
		
		if (pre!=0){
			danioCalidad = Calculos.redondear((kilosPerdidosCalidad/pre)*100, 2);
		}
	}
	
	/**
	 * Adds previous-visit quantity damage, caps the combined damage at 100 when it is above 90,
	 * and folds both into one of the two quantity damages.
	 */
	private void calculoDanioAcumuladoCantidad() {
		
		// 25.79 this visit plus 10 before gives 35.79, which is not above 90, so no increment
		// applies.
		danioAcumuladoCantidad = Calculos.redondear(danioTotalCantidad + danioCantidadVisitaAnterior, 2);
		incrementoDanio = 0;
		
		if (danioAcumuladoCantidad > 90.0) {
			danioTotal = 100.0; 
			// The increment brings quantity plus quality damage to 100: 92 + 3 + 2 gives +3, while
			// 95 + 4 + 2 gives -1.
			incrementoDanio = Calculos.redondear(100 - (danioAcumuladoCantidad + danioCalidad + danioCalidadVisitaAnterior),2);
		}
		
		// The previous damage and increment go to the first quantity damage when it is non-zero:
		// 19.29 + 0 + 10 = 29.29, or 820 kilos on a pre of 2800.
		if (danioCantidad1!=0) {
			danioCantidad1 = Calculos.redondearPorcentaje(danioCantidad1+incrementoDanio+danioCantidadVisitaAnterior,2);
			kilosPerdidosCantidad1 = Calculos.redondear((danioCantidad1 * pre/100),0);
		}
		else {
			// Otherwise they go to the second quantity damage, whose kilos are recomputed from
			// pre.
			danioCantidad2 = Calculos.redondearPorcentaje(danioCantidad2+incrementoDanio+danioCantidadVisitaAnterior,2);
			kilosPerdidosCantidad2 = Calculos.redondear((danioCantidad2 * pre/100),0);
		}
		
	}
	
	/**
	 * Sums this visit's quality damage with the earlier one and, when positive, derives a money
	 * deduction from the variety factor, insured price and the smaller of pre and insured
	 * production.
	 */
	private void calculoDanioAcumuladoCalidad() {
		deduccionVariedad = 0;
		
		// 8.68 this visit plus 5 earlier gives 13.68.
		danioAcumuladoCalidad = Calculos.redondearPorcentaje(danioCalidad + danioCalidadVisitaAnterior, 2);
		
		if ((danioAcumuladoCalidad > 0) && getTasacionHC().getParcelaReal().getCosecha().getVariedad() != null) {
			// Checks whether the parcel's variety is in the service list for the plan and line;
			// that choice only matters above 15 percent.
			boolean esta = muestreoService.obtenerListadoVariaciones(getTasacionHC().getIdentificador().getPlan(), getTasacionHC().getCabecera().getLinea()).contains(getTasacionHC().getParcelaReal().getCosecha().getVariedad());
			
				// Above 15 percent the factor comes from the service, by variety when listed and
				// with 0 otherwise.
				if (danioAcumuladoCalidad > 15.0) {
					
					double min = Math.min(pre, (produccionPrincipal+produccionComplementaria));
					double d = 0;
					
					 if (esta) d = muestreoService.obtenerDecuccion(getTasacionHC().getIdentificador().getPlan(), getTasacionHC().getCabecera().getLinea(), getTasacionHC().getParcelaReal().getCosecha().getVariedad());
					 else d = muestreoService.obtenerDecuccion(getTasacionHC().getIdentificador().getPlan(), getTasacionHC().getCabecera().getLinea(),0);
					 
					 // The deduction is the damage fraction times factor, price and capped
					 // production.
					 deduccionVariedad = Calculos.redondear(((danioAcumuladoCalidad/100) * d * precioAsegurado * min), 2);
					 
				}
				else if(danioAcumuladoCalidad <= 15.0){
					
					 // At 15 percent or less the fixed factor 0.15 is used: 0.1368 times 0.15
					 // times a price of 0.6 times 2800 gives 34.47.
					 double min = Math.min(pre, (produccionPrincipal+produccionComplementaria));
					 double d = DESCUENTO_MENOR_15_PORCIENTO; 
					 deduccionVariedad = Calculos.redondear(((danioAcumuladoCalidad/100) * d * precioAsegurado * min), 2);
					 
				}
		}
		
		// The deduction stays only when the first insured capital's destination value is 20.
		if(MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().size() > 0 && MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getDatosVariables().getDest().getValor().intValue() != 20)
			deduccionVariedad = 0;
		
		boolean tieneRiesgo=false;
		ValidacionesUtils.getSourceByModel(MainApp.tasacionHC, "getDatosTasacionRiesgos().", ConstantesValidaciones.LISTADO_METODOS_ACCESO_TASACION);
		List<RiesgoTasar> riesgoTasar =MainApp.tasacionHC.getPeritacion().getRiesgosPeritacion().getRiesgoTasar();
		// It also needs a risk with code "1", "01" or "34" in the peritación risk list; a null
		// list counts as none.
		for (int i=0; riesgoTasar != null && i < riesgoTasar.size();i++){
			String codigo = riesgoTasar.get(i).getCodigo();
			if(codigo.equals("1") || codigo.equals("01") || codigo.equals("34"))
				tieneRiesgo = true;
		}
		
		if (!tieneRiesgo) deduccionVariedad=0;
		
	}

	/**
	 * Rebuilds accumulated quantity damage from its parts, which now include the previous visit:
	 * 29.29 + 6.50 + 0 gives 35.79.
	 */
	private void calculoDanioTotalCantidadFinal() {
		danioAcumuladoCantidad = Calculos.redondear(danioCantidad1 + danioCantidad2 + porcentajePerdidaAptitud, 2);
	}
	
	/**
	 * Total damage is accumulated quantity plus accumulated quality: 35.79 + 13.68 gives 49.47.
	 */
	private void calculoDanioTotal() {
		danioTotal = Calculos.redondearPorcentaje(danioAcumuladoCantidad + danioAcumuladoCalidad, 2);
	}
	
	/**
	 * Quality kilos restated from the accumulated percentage: 13.68 percent of 2800 gives 383.
	 */
	private void calculoKilosPerdidosCalidadFinal() {
		kilosPerdidosCalidad = Calculos.redondear(danioAcumuladoCalidad * pre / 100, 0);
	}
	
	/**
	 * Quantity kilos from the two quantity damages only, without aptitude loss: 35.79 percent of
	 * 2800 gives 1002.
	 */
	public void calculoKilosPerdidosCantidadFinal() {
		kilosPerdidosCantidad = Calculos.redondear((danioCantidad1 + danioCantidad2) * pre / 100, 0);
	}
	
	/**
	 * Remaining production after total damage: 2800 minus 49.47 percent gives 1414.84, rounded to
	 * 1415.
	 */
	private void calculoPRF(){
		prf = Calculos.redondear(pre - (pre * danioTotal / 100), 0);
	}
	
	/**
	 * Parcel sample count as the sum of the stratum counts.
	 */
	private void calculoNumeroMuestrasAforo() {
		numMuestrasAforo = 0;
		for (int j=0; j<NUM_ESTRATOS; j++){
			numMuestrasAforo = numMuestrasAforo + listadoNumMuestrasAforoEstrato[j];
		}
	}
	
	/**
	 * Parcel affection sample count as the sum of the stratum counts.
	 */
	private void calculoNumeroMuestrasAfeccion() {
		numMuestrasAfeccion = 0;
		for (int j=0; j<NUM_ESTRATOS; j++){
			numMuestrasAfeccion = numMuestrasAfeccion + listadoNumMuestrasAfeccionEstrato[j];
		}
	}
	
	/**
	 * Derives insured yield per planting unit, per tree and per real surface from the principal
	 * plus complementary production.
	 */
	public void calculoInfoAdicionalParcela() {
		double densidadRealPlantacion = 0;
		double kilosProd = 0;
		int unidadesPlantadas = 0;
		
		calculoMarcoPlantacion();

		// Planted units come from the peritación data; null gives 0, which makes the per-tree and
		// per-unit yields 0.
		unidadesPlantadas = MainApp.tasacionHC.getPeritacion().getDatosVariablesPeritacion().getNumUnidReales() == null || MainApp.tasacionHC.getPeritacion().getDatosVariablesPeritacion().getNumUnidReales().getValor() == null ? 0: MainApp.tasacionHC.getPeritacion().getDatosVariablesPeritacion().getNumUnidReales().getValor().intValue();
		kilosProd = produccionPrincipal + produccionComplementaria;
		// With a 7 by 7 planting distance (49) and 200 units this gives 49 times 200 / 10000 =
		// 0.98.
		densidadRealPlantacion = marcoPlantacion * unidadesPlantadas/10000;
		
		// 2800 kilos over 0.98 gives 2857.14 per planting unit, and 2800 over 200 units gives
		// 14.00 per tree.
		kgMarco =  densidadRealPlantacion == 0 ?0: Calculos.redondear(kilosProd/densidadRealPlantacion, 2);
		kgArbol = unidadesPlantadas == 0 ?0:Calculos.redondear(kilosProd/unidadesPlantadas, 2);
		// Yield per real surface rounded to whole kilos; zero surface gives 0.
		rdtoAsegSupReal = superficieReal == 0 ?0:Calculos.redondear (kilosProd/superficieReal,0);
	}

	/**
	 * Planting distance product rounded to two decimals; a missing distance makes it 0.
	 */
	public void calculoMarcoPlantacion() {
		marcoPlantacion = Calculos.redondear(marco1 * marco2, 2);
	}
	
	/**
	 * Every read and write goes through this shared static model, so it must be loaded before any
	 * calculation runs.
	 */
	public TasacionHC getTasacionHC() {
		return MainApp.tasacionHC;
	}
	
	/**
	 * Goes through the model on each call without caching, so changes made to the model show up
	 * right away.
	 */
	public MuestreoOlivarDefinitivaUnico getMuestreoOlivarDefinitivaUnico(){
		return MainApp.tasacionHC.getMuestreo().getMuestreoOlivarDefinitivaUnico();
	}
}
