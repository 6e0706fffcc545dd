package agro.tasclient.hojaCampo.validaciones.service;

import agro.tasclient.condicionado.service.CondicionadoService;
import agro.tasclient.constants.ConstantesEntorno;
import agro.tasclient.dao.mybatis.DAOFactory;
import agro.tasclient.hojaCampo.validaciones.ValidacionBean;
import agro.tasclient.hojaCampo.validaciones.ValidacionListaService;
import agro.tasclient.hojaCampo.validaciones.dao.ValidacionesMapper;
import agro.tasclient.utils.Utils;

import es.agroseguro.tablet2020.model.predocumento.CondicionadoRiesgo;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * Clase que actúa cono 'fachada' para el acceso a datos desde la lógica de negocio.
 */
public class ValidacionesService {

	private static final Logger LOGGER = Logger.getLogger(ValidacionesService.class);

	/**
	 * Método de acceso al DAO a través de la fábrica.
	 */
	private ValidacionesMapper getDao() {
		return DAOFactory.INSTANCE.createDAO(ValidacionesMapper.class);
	}

	/**
	 * Carga las validaciones que aplican.
	 */
	public List<String> cargarValidaciones(Integer[] planes, Integer[] lineas, String[] codigosRiesgo, Integer[] riesgos,
                                           Integer[] ambitos, String[] nombres, Integer[] provincias, Integer[] comarcas, String modo,
                                           String usuario, String dominio, Integer ambito) {
		return getDao().cargarValidaciones(planes, lineas, codigosRiesgo, riesgos, ambitos, nombres, provincias, comarcas,
				modo, usuario, dominio, ambito);
	}

	/**
	 * Comprueba si un código debe validarse o no.
	 */
	public String comprobarQueValida(String codigoError) {
		return getDao().comprobarQueValida(codigoError);
	}

	/**
	 * Recupera el codigo de error.
	 */
	public String codigoError(String nombreValidacion) {
		return getDao().codigoError(nombreValidacion);
	}

	/**
	 * Obtiene el descriptivo del error.
	 */
	public String descriptivoError(String codigoError) {
		String resultado = null;
		for (ValidacionBean v: ValidacionListaService.INSTANCE.getListaValidaciones()) {
			// A bean whose error code is null would throw here. A null argument never matches, so
			// the method returns null. Only the first bean with the code is used.
			if (v.getCodigoError().equals(codigoError)) {
				resultado = v.getDescriptivoError();
				break;
			}
		}

		return resultado;
	}

	/**
	 * Obtiene el tipo de error y las gen_observaciones para la validación del error.
	 *
	 * @param codigoError El código del error.
	 */
	public String datosError(String codigoError) {
		String resultado = null;
		for (ValidacionBean v: ValidacionListaService.INSTANCE.getListaValidaciones()) {
			if (v.getCodigoError().equals(codigoError)) {
				// Type and observations are joined by a hyphen, e.g. type "A" and observations "B"
				// give "A-B". A null part appears as the text "null".
				resultado = v.getTipoError() + "-" + v.getGenObservaciones();
				break;
			}
		}
		return resultado;
	}

	/**
	 * Obtiene el riesgo de plantación para la variedad.
	 */
	public String obtenerRiesgoPlantacion(String codigoRiesgo, String plan, String linea, String modulo) {
		return getDao().obtenerRiesgoPlantacion(codigoRiesgo, plan, linea, modulo);
	}

	/**
	 * Obtiene si un código de plan, linea y riesgo son o no riesgo independiente.
	 */
	public List<String> obtenerRiesgoIndependiente(Integer plan, Integer linea, String codigoRiesgo) {
		return getDao().obtenerRiesgoIndependiente(plan, linea, codigoRiesgo);
	}

	/**
	 * Obtiene el riesgo de cubierto, al igual que obtenerRiesgoPlantacion llama al dao / mapper XML de plantación.
	 */
	public String obtenerRiesgoCubierto(String codigoRiesgo, String plan, String linea, String modulo) {
		// This uses the plantation query, so it returns the same value as obtenerRiesgoPlantacion
		// for the same arguments.
		return getDao().obtenerRiesgoPlantacion(codigoRiesgo, plan, linea, modulo);
	}

	/**
	 * Obtiene el ámbito del condicionado para la provincia, comarca, término y riesgo,
	 * según el plan y la linea validados.
	 */
	public Integer obtenerAmbitoCondicionado(Integer provincia, Integer comarca, Integer termino, String riesgo, Integer plan, Integer linea) {
		// Only province, county, term and risk go into the trace. Plan and line are left out of
		// the message.
		Utils.printTrace(LOGGER, ConstantesEntorno.Trazas.DEBUG.getTipo(),
				"ValidacionesService.obtenerAmbitoCondicionado (" + Utils.integerNullCheck(provincia)
						+ ", " + Utils.integerNullCheck(comarca)
						+ ", " + Utils.integerNullCheck(termino)
						+ ", " + Utils.stringNullCheck(riesgo) + ", );");

		// The query receives the value returned for the plan and line, not the plan and line
		// themselves. Both must therefore be resolved through the conditioned service first.
		String planLinea = new CondicionadoService().validarPlanLineaPCFM06S(plan, linea, "S");
		return getDao().obtenerAmbitoCondicionado(provincia, comarca, termino, riesgo, planLinea);
	}

	/**
	 * Obtiene el orden del riesgo.
	 */
	public Integer obtenerOrdenRiesgosService(String riesgos) {
		return getDao().obtenerOrdenRiesgos(riesgos);
	}

	/**
	 * Obtiene el condicionado del riesgo.
	 */
	public List<CondicionadoRiesgo> obtenerCondicionadoRiesgo(Integer plan, Integer linea, String codigoRiesgo) {
		return getDao().obtenerCondicionadoRiesgo(plan, linea, codigoRiesgo);
	}
}
