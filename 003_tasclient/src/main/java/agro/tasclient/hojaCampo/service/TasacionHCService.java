package agro.tasclient.hojaCampo.service;

import agro.tasclient.MainApp;
import agro.tasclient.constants.ConstantesValidaciones;
import agro.tasclient.utils.ClaseObjetoUtils;
import agro.tasclient.utils.HojaCampoUtils;

import es.agroseguro.tablet2020.model.tasacionhc.DatosTasacionRiesgos;
import es.agroseguro.tablet2020.model.tasacionhc.ResultadoPeritacion;
import es.agroseguro.tablet2020.model.tasacionhc.RiesgoTasar;

import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Rehace en MainApp.tasacionHC las estructuras de resultado que dependen del modelo: tras un
 * cambio de modelo, el resultado de la peritación y los datos de tasación de cada riesgo quedan
 * vacíos y con solo la parte del modelo nuevo.
 */
public enum TasacionHCService {

	INSTANCE;

	private static final Logger LOGGER = Logger.getLogger(TasacionHCService.class);

	public void construirResultadoPeritacionTasacion() {
		ResultadoPeritacion resultado = new ResultadoPeritacion();
		crearParteDelModelo(resultado, ConstantesValidaciones.LISTADO_METODOS_ACCESO_RESULTADO);
		MainApp.tasacionHC.getPeritacion().setResultadoPeritacion(resultado);
	}

	public void construirDatosTasacionRiesgos() {
		List<RiesgoTasar> riesgos = HojaCampoUtils.getRiesgoTasar(MainApp.tasacionHC);
		if (riesgos == null) {
			return;
		}
		for (RiesgoTasar riesgo : riesgos) {
			DatosTasacionRiesgos datos = new DatosTasacionRiesgos();
			crearParteDelModelo(datos, ConstantesValidaciones.LISTADO_METODOS_ACCESO_TASACION);
			riesgo.setDatosTasacionRiesgos(datos);
		}
	}

	/**
	 * Crea vacía la propiedad del contenedor que corresponde al modelo de la hoja (p. ej.
	 * "getResultadoPeritacionDefinitivaCereales()"); un modelo sin entrada deja el contenedor vacío.
	 */
	private void crearParteDelModelo(Object contenedor, Map<Integer, String> metodos) {
		String getter = metodos.get(MainApp.tasacionHC.getCabecera().getModelo());
		if (getter == null) {
			return;
		}
		String propiedad = getter.replace("()", "").substring("get".length());
		try {
			Object parte = contenedor.getClass().getMethod("get" + propiedad).getReturnType().getDeclaredConstructor().newInstance();
			ClaseObjetoUtils.setterMethodInvocation(contenedor, propiedad, parte);
		} catch (ReflectiveOperationException e) {
			LOGGER.error("No se puede crear " + propiedad, e);
		}
	}
}
