package agro.util;

/**
 * Formatos de valores: los de agro.ogpr.core.util.Formatos y los cambios de formato de las fechas
 * entre la vista ("dd-MM-yyyy") y la base de datos ("yyyy-MM-dd").
 */
public class Formatos extends agro.ogpr.core.util.Formatos {

	/**
	 * Convierte una fecha "yyyy-MM-dd" (o con '/') en "dd-MM-yyyy". Una fecha que ya está en
	 * "dd-MM-yyyy", o que no tiene tres partes (nula, vacía), se devuelve tal cual.
	 */
	public static String fecha_ddmmaaaa(String fecha) {
		String[] partes = partesFecha(fecha);
		return partes == null || partes[2].length() == 4 ? fecha : partes[2] + "-" + partes[1] + "-" + partes[0];
	}

	/**
	 * Convierte una fecha "dd-MM-yyyy" (o con '/') en "yyyy-MM-dd". Una fecha que ya está en
	 * "yyyy-MM-dd", o que no tiene tres partes (nula, vacía), se devuelve tal cual.
	 */
	public static String fecha_aaaammdd(String fecha) {
		String[] partes = partesFecha(fecha);
		return partes == null || partes[0].length() == 4 ? fecha : partes[2] + "-" + partes[1] + "-" + partes[0];
	}

	private static String[] partesFecha(String fecha) {
		if (fecha == null) {
			return null;
		}
		String[] partes = fecha.trim().split("[-/]");
		return partes.length == 3 ? partes : null;
	}
}
