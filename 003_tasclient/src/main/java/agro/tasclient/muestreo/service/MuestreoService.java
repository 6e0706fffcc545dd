package agro.tasclient.muestreo.service;

import agro.tasclient.dao.mybatis.DAOFactory;
import agro.tasclient.muestreo.dao.MuestreoCerealMapper;
import agro.tasclient.muestreo.dao.MuestreoGenericoMapper;
import agro.tasclient.muestreo.dao.MuestreoMapper;

import java.util.List;

/**
 * Clase que actúa cono 'fachada' para el acceso a datos desde la lógica de negocio.
 */
public class MuestreoService {

	/**
	 * Método de acceso al DAO a través de la fábrica.
	 */
	private MuestreoMapper getDao() {
		return DAOFactory.INSTANCE.createDAO(MuestreoMapper.class);
	}

	/**
	 * Método de acceso al Dao de aceso a los datos del cereal.
	 */
	private MuestreoCerealMapper getDaoCereal() {
		return DAOFactory.INSTANCE.createDAO(MuestreoCerealMapper.class);
	}

	/**
	 * Servicio para delegar el acceso a los datos relativos al genérico.
	 */
	private MuestreoGenericoMapper getDaoGenerico() {
		return DAOFactory.INSTANCE.createDAO(MuestreoGenericoMapper.class);
	}

	/**
	 * Devuelve la deducción de una variedad para el plan y la linea.
	 */
	public Double obtenerDecuccion(Integer plan, Integer linea, Integer variedad) {
		return getDaoGenerico().obtenerDeduccion(plan, linea, variedad);
	}

	/**
	 * Obtiene un listado de las variedades que hay para el plan y la linea.
	 */
	public List<Integer> obtenerListadoVariaciones(Integer plan, Integer linea) {
		return getDaoGenerico().obtenerListadoVariedades(plan, linea);
	}

	/**
	 * Carga el muestreo para un plan especificado.
	 */
	public List<String> cargarMuestreo(Integer plan) {
		return getDao().cargarMuestreo(plan);
	}

	/**
	 * Carga el sistema de cálculo para un plan y una linea especificados .
	 */
	public List<String> cargarSistemaCalculo(Integer plan, Integer linea) {
		return getDao().cargarSistemaCalculo(plan, linea);
	}

	/**
	 * Método de acceso al Dao de acceso a los datos del cereal para obtener el sistema de cálculo.
	 * Devuelve null si falla la consulta.
	 */
	public String obtenerSistemaCalculo(String codigoVariedad) {
		try {
			// Any exception from the query is swallowed, so a failure and a missing row both reach
			// the caller as null.
			return getDaoCereal().obtenerSistemaCalculo(codigoVariedad);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Indica si el sistema de cálculo de la variedad es de "No Nascencia".
	 */
	public boolean esSistemaCalculoNoNascencia(String codigoVariedad) {
		 boolean devuelve;
		try {
			// A null system, from a failed query or no row, makes contains throw, which is caught
			// and read as false. The match is case-sensitive and may fall anywhere in the text.
			devuelve = this.obtenerSistemaCalculo(codigoVariedad).contains("No Nascencia");
		} catch (Exception e) {
			devuelve = false;
		}
		return devuelve;
	}

	/**
	 * This returns whatever the mapper gives, with no exception handling, unlike
	 * obtenerSistemaCalculo.
	 */
	public String cargarMuestreoXTipoMuestreo(Integer tipoMuestreo) {
		return getDao().cargarMuestreoXTipoMuestreo(tipoMuestreo);
	}

	public String cargarCalculoXTipoCalculo(Integer tipoCalculo) {
		return getDao().cargarCalculoXTipoCalculo(tipoCalculo);
	}
}
