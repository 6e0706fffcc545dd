package agro.tasclient.hojaCampo.validaciones;

import agro.tasclient.MainApp;
import agro.tasclient.hojaCampo.validaciones.service.ValidacionesService;
import agro.tasclient.utils.HojaCampoUtils;

import es.agroseguro.tablet2020.model.predocumento.CapitalAsegurado;
import es.agroseguro.tablet2020.model.tasacionhc.RiesgoTasar;
import es.agroseguro.tablet2020.model.tasacionhc.TasacionHC;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Ejecuta sobre MainApp.tasacionHC las validaciones que aplican a su plan, línea, módulo, tipos de
 * capital, cultivo, riesgos, tipo de documento y modelo, a la acción, al modo de apertura y de
 * peritación y al paso del asistente (1 a 6; 0 son todos los pasos). Cada validación se carga por
 * el nombre de su clase; una clase que no existe o que falla se salta y sigue la siguiente.
 */
public class Validador {

	private static final Logger LOGGER = Logger.getLogger(Validador.class);
	private static final int ULTIMO_PASO = 6;

	private final String accion;
	private final int paso;
	private final ValidacionesService validacionesService = new ValidacionesService();

	public Validador(String accion, int paso) {
		this.accion = accion;
		this.paso = paso;
	}

	public void ejecutarValidaciones() {
		TasacionHC tasacion = MainApp.tasacionHC;
		if (tasacion == null || tasacion.getIdentificador() == null || tasacion.getCabecera() == null) {
			return;
		}
		Set<String> clases = new LinkedHashSet<>();
		for (int p = paso == 0 ? 1 : paso; p <= (paso == 0 ? ULTIMO_PASO : paso); p++) {
			clases.addAll(cargarValidaciones(tasacion, p));
		}
		for (String clase : clases) {
			try {
				IValidacion validacion = (IValidacion) Class.forName(clase).getDeclaredConstructor().newInstance();
				validacion.ejecutar(validacionesService.codigoError(clase.substring(clase.lastIndexOf('.') + 1)));
			} catch (ClassNotFoundException e) {
				LOGGER.warn("No existe la clase de validación " + clase);
			} catch (Exception | LinkageError e) {
				LOGGER.error("Error al ejecutar la validación " + clase, e);
			}
		}
	}

	private List<String> cargarValidaciones(TasacionHC tasacion, int pasoValidacion) {
		List<CapitalAsegurado> capitales = HojaCampoUtils.getCapitalAsegurado(tasacion);
		Integer[] tiposCapital = null;
		if (capitales != null) {
			tiposCapital = capitales.stream().map(CapitalAsegurado::getTipo).toArray(Integer[]::new);
		}
		List<RiesgoTasar> riesgos = HojaCampoUtils.getRiesgoTasar(tasacion);
		String[] codigosRiesgo = riesgos == null ? null : riesgos.stream().map(RiesgoTasar::getCodigo).toArray(String[]::new);
		String modulo = tasacion.getCabecera().getReferContratacion() == null ? null
				: tasacion.getCabecera().getReferContratacion().getModulo();
		Integer cultivo = tasacion.getParcelaReal() == null || tasacion.getParcelaReal().getCosecha() == null ? null
				: tasacion.getParcelaReal().getCosecha().getCultivo();

		return validacionesService.cargarValidaciones(new Integer[] {tasacion.getIdentificador().getPlan()},
				new Integer[] {tasacion.getCabecera().getLinea()}, new String[] {modulo}, tiposCapital, new Integer[] {cultivo},
				codigosRiesgo, new Integer[] {tasacion.getCabecera().getTipodocumento()}, new Integer[] {tasacion.getCabecera().getModelo()},
				accion, MainApp.controlHojaCampo, tasacion.getCabecera().getModoPeritacion(), pasoValidacion);
	}
}
