package agro.tasclient.muestreo.citricos.definitiva.calculo;

import agro.tasclient.MainApp;
import agro.tasclient.hojaCampo.service.HojaCampoService;
import agro.tasclient.utils.Calculos;
import agro.tasclient.utils.HojaCampoUtils;

import es.agroseguro.tablet2020.model.tasacionhc.DatosTasacionRiesgosDefinitivaCitricos;
import es.agroseguro.tablet2020.model.tasacionhc.RiesgoTasar;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscitricos.definitivaunaafeccion.Estrato;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Coeficientes de la visita definitiva de cítricos con una afección (muestreo 25-25) sobre
 * MainApp.tasacionHC. Cada coeficiente se guarda en los datos de tasación de los riesgos del plan
 * y línea que lo aplican.
 */
public class CalculoCitricoUnaAfeccion {

	/** Tipos de riesgos de penalización (HojaCampoService.obtenerRiesgosPenalizacion). */
	private static final int PENALIZACION_EXT_GARANTIAS = 9;
	private static final int PENALIZACION_RECOLECCION = 8;

	/**
	 * Coeficiente de extensión de garantías: producción asegurada del año anterior sobre la
	 * producción de este año (la PRE, o la asegurada principal si aún no hay PRE), como mucho 1 y
	 * 0 sin producción del año anterior. tipoAfeccion "2" lo guarda en el resumen del muestreo de
	 * doble afección; otro valor, en el de una afección.
	 */
	public void calculoCoefExtensionGarantias(double produccionAnioAnterior, double produccionPrincipal, double pre, String tipoAfeccion) {
		double base = pre > 0 ? pre : produccionPrincipal;
		double coeficiente = produccionAnioAnterior <= 0 || base <= 0 ? 0 : Math.min(1, Calculos.redondear(produccionAnioAnterior / base, 2));
		BigDecimal valor = Calculos.redondearBigdecimal(BigDecimal.valueOf(coeficiente), 2);
		if ("2".equals(tipoAfeccion)) {
			MainApp.tasacionHC.getMuestreo().getMuestreoCitricosDefinitivaDobleAfeccion().getResumenMuestreo().setCoeficienteExtGarantias(valor);
		} else {
			MainApp.tasacionHC.getMuestreo().getMuestreoCitricosDefinitivaUnaAfeccion().getResumenMuestreo().setCoeficienteExtGarantias(valor);
		}
		for (DatosTasacionRiesgosDefinitivaCitricos datos : datosRiesgosPenalizados(PENALIZACION_EXT_GARANTIAS)) {
			datos.setCoeficienteExtGarantias(valor);
		}
	}

	/**
	 * Coeficiente de recolección: parte de la producción total de los estratos que queda por
	 * recolectar. Sin producción en los estratos no se calcula.
	 */
	public void calculoCoeficienteRecoleccion() {
		double total = 0;
		double recolectada = 0;
		for (BigDecimal[] estrato : getProduccionesEstratos()) {
			total += estrato[0] == null ? 0 : estrato[0].doubleValue();
			recolectada += estrato[1] == null ? 0 : estrato[1].doubleValue();
		}
		if (total <= 0) {
			return;
		}
		BigDecimal valor = Calculos.redondearBigdecimal(BigDecimal.valueOf(Math.max(0, (total - recolectada) / total)), 2);
		for (DatosTasacionRiesgosDefinitivaCitricos datos : datosRiesgosPenalizados(PENALIZACION_RECOLECCION)) {
			datos.setCoeficienteRecoleccion(valor);
		}
	}

	/** Producción total y recolectada de cada estrato del muestreo. */
	protected List<BigDecimal[]> getProduccionesEstratos() {
		List<BigDecimal[]> producciones = new ArrayList<>();
		for (Estrato estrato : MainApp.tasacionHC.getMuestreo().getMuestreoCitricosDefinitivaUnaAfeccion().getEstrato()) {
			producciones.add(new BigDecimal[] {estrato.getProduccionAfectadaTotalTotal(), estrato.getProduccionRecolectada()});
		}
		return producciones;
	}

	/**
	 * Datos de tasación de cítricos de los riesgos de la hoja que están en la lista de
	 * penalización del tipo dado; los códigos se comparan sin ceros a la izquierda.
	 */
	private List<DatosTasacionRiesgosDefinitivaCitricos> datosRiesgosPenalizados(int tipo) {
		List<String> penalizados = new ArrayList<>();
		for (String codigo : new HojaCampoService().obtenerRiesgosPenalizacion(MainApp.tasacionHC.getIdentificador().getPlan(),
				MainApp.tasacionHC.getCabecera().getLinea(), tipo)) {
			penalizados.add(sinCeros(codigo));
		}
		List<DatosTasacionRiesgosDefinitivaCitricos> datos = new ArrayList<>();
		List<RiesgoTasar> riesgos = HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC);
		for (int i = 0; riesgos != null && i < riesgos.size(); i++) {
			RiesgoTasar riesgo = riesgos.get(i);
			if (penalizados.contains(sinCeros(riesgo.getCodigo())) && riesgo.getDatosTasacionRiesgos() != null
					&& riesgo.getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCitricos() != null) {
				datos.add(riesgo.getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaCitricos());
			}
		}
		return datos;
	}

	private static String sinCeros(String codigo) {
		String texto = codigo == null ? "" : codigo.trim();
		return texto.replaceFirst("^0+(?=.)", "");
	}
}
