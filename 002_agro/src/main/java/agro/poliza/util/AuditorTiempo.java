package agro.poliza.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * Aporta métodos para hacer diversas pruebas de rendimiento a nivel
 * de MILISEGUNDOS.
 * FORMATO: HH:mm:ss.SSS
 * Permite sobrecarga de métodos usando IDENTIFICADORES.
 * 
 */
public class AuditorTiempo {

	/**
	 * Diccionario para la CLAVE, medido en milisegundos.
	 */
	private static HashMap<String /* clave */, Long /* milisegundos *//* lo que marca la marca */> alamcenMarcasTiempo = new HashMap<String, Long>();

	/**
	 * Máscara del tiempo.
	 */
	private static SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss.SSS");
	
	/**
	 * Máscara del día.
	 */
	private static SimpleDateFormat sdf_dia = new SimpleDateFormat("yyyy-MM-dd");
	
	private static SimpleDateFormat sdf_dia_hora = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
	
	/**
	 * Marca de la CONSTANTE de tiempo
	 */
	private static final String MARCA_DEFECTO = "MARCA_DEFECTO";
	
	/**
	 * Método para hacer de cronómetro. Pone la MARCA BAJO LA CLAVE
	 * <i>MARCA_DEFECTO</i>.
	 */
	public static void marcaTiempo() {
		// All no-argument methods share this one key, so nested timings need their own ids.
		// Marking a key again overwrites its earlier start.
		marcaTiempo(AuditorTiempo.MARCA_DEFECTO);
	}

	/**
	 * Método para hacer de cronómetro. Pone la MARCA BAJO LA CLAVE proporcionada.
	 */
	public static synchronized void marcaTiempo(String id) {
		// pone la marca en milisegundos
		alamcenMarcasTiempo.put(id, System.currentTimeMillis());
	}

	/**
	 * Eliminar marca de tiempo
	 */
	public static void eliminarMarcaTiempo() {
		eliminarMarcaTiempo(MARCA_DEFECTO);
	}
	
	/**
	 * Eliminar marca de tiempo
	 */
	public static synchronized void eliminarMarcaTiempo(String id) {
		// Stores null instead of removing the key. obtenerTiempo treats a null value the same as a
		// key that was never marked.
		alamcenMarcasTiempo.put(id, null);
	}	

	/**
	 * Devuelve el tiempo transcurrido desde <code>marcaTiempo()</code> bajo la
	 * CLAVE <i>MARCA_DEFECTO</i>.
	 */
	public static String obtenerTiempo() {
		return obtenerTiempo(AuditorTiempo.MARCA_DEFECTO);
	}

	/**
	 * Devuelve el tiempo transcurrido desde <code>marcaTiempo()</code> bajo la
	 * CLAVE proporcionada.
	 */
	public static synchronized String obtenerTiempo(String id) {

		// inicializacion, sin marca de control
		if (alamcenMarcasTiempo.get(id) == null)
			return "Sin tiempo inicial.";

		// calculamos el tiempo en ese instante y formateamos
		long tiempo = System.currentTimeMillis() - alamcenMarcasTiempo.get(id) - 3600000;
		// The elapsed milliseconds are formatted as a clock time with HH, so only the part under
		// one day shows.
		return sdf.format(new Date(tiempo));
	}

	/**
	 * Día actual
	 */
	public static synchronized String obtenerDiaActual() {
		return sdf_dia.format(new Date());
	}

	/**
	 * Hora del día
	 */
	public static synchronized String obtenerHoraDelDia() {
		// Formatting today and parsing it back yields local midnight, so the difference is the
		// milliseconds into the current day. Returns null if that parse fails.
		try {
			// calculamos el tiempo en ese instante y formateamos. Hora local
			long tiempo = System.currentTimeMillis() - sdf_dia.parse(sdf_dia.format(new Date())).getTime() - 3600000;
			return sdf.format(new Date(tiempo));
		} catch ( ParseException pe ) {
			return null;
		}
	}

	public static synchronized String obtenerInstanteActual() {
		return sdf_dia_hora.format(new Date());
	}

}
