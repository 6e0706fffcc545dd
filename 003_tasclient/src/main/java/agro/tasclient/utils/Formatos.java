package agro.tasclient.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.StringJoiner;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

/**
 * Formatos de salida de números y textos con las convenciones españolas: punto de miles y coma
 * decimal.
 */
public final class Formatos {

	private static final Logger LOGGER = Logger.getLogger(Formatos.class);

	static final DecimalFormatSymbols SIMBOLOS = DecimalFormatSymbols.getInstance(new Locale("es", "ES"));

	private Formatos() {
	}

	/** Número con miles y hasta dos decimales: 1234.5 da "1.234,5"; null da "". */
	public static String formatearSalidaNumero(Object valor) {
		BigDecimal numero = aNumero(valor);
		return numero == null ? (valor == null ? "" : valor.toString()) : formato("#,##0.##").format(numero);
	}

	/** Como formatearSalidaNumero, pero un valor nulo sale como "0". */
	public static String comprobarNumericos(Object valor) {
		return valor == null ? "0" : formatearSalidaNumero(valor);
	}

	/** Texto numérico ("1234.5") con miles y dos decimales: "1.234,50"; "" si no es un número. */
	public static String aMilesCadenaDecimal(String valor) {
		BigDecimal numero = aNumero(valor);
		return numero == null ? "" : formato("#,##0.00").format(numero);
	}

	/** Texto numérico entero con miles: "1234567" da "1.234.567"; "" si no es un número. */
	public static String aMilesCadenaEntero(String valor) {
		BigDecimal numero = aNumero(valor);
		return numero == null ? "" : formato("#,##0").format(numero);
	}

	/** Texto numérico con miles y hasta tres decimales; "" si no es un número. */
	public static String aMilesCadenaDoble(String valor) {
		BigDecimal numero = aNumero(valor);
		return numero == null ? "" : formato("#,##0.###").format(numero);
	}

	/** Número sin separador de miles y con coma decimal: 1234.5 da "1234,5". */
	public static String separadorMilesNO(Object valor) {
		BigDecimal numero = aNumero(valor);
		return numero == null ? "" : formato("0.##").format(numero);
	}

	/** Añade " %"; un número con punto decimal se pasa antes a coma ("12.5" da "12,5 %"). */
	public static String aniadirSimboloPorcentaje(String valor) {
		if (StringUtils.isBlank(valor)) {
			return "";
		}
		BigDecimal numero = aNumero(valor);
		return (numero == null ? valor.trim() : formatearSalidaNumero(numero)) + " %";
	}

	/** Fechas en dd/MM/yyyy unidas por el separador. */
	public static String formatearFechas(List<?> fechas, String separador) {
		StringJoiner texto = new StringJoiner(separador);
		if (fechas != null) {
			for (Object fecha : fechas) {
				texto.add(fecha instanceof Date ? FechaUtils.DateToString((Date) fecha, "dd/MM/yyyy") : String.valueOf(fecha));
			}
		}
		return texto.toString();
	}

	public static String formatearCadena(List<String> valores, String separador) {
		return valores == null ? "" : String.join(separador, valores);
	}

	/** "S" da "SI" y "N" da "NO"; vacío da "" y cualquier otro valor se devuelve tal cual. */
	public static String formatearConfirmacion(String confirmacion) {
		if (StringUtils.isBlank(confirmacion)) {
			return "";
		}
		String valor = confirmacion.trim().toUpperCase();
		return "S".equals(valor) ? "SI" : "N".equals(valor) ? "NO" : confirmacion;
	}

	static DecimalFormat formato(String patron) {
		return new DecimalFormat(patron, SIMBOLOS);
	}

	/** Número de un Number o de un texto con punto decimal; null si no lo es. */
	private static BigDecimal aNumero(Object valor) {
		if (valor == null || StringUtils.isBlank(valor.toString())) {
			return null;
		}
		try {
			return new BigDecimal(valor.toString().trim());
		} catch (NumberFormatException e) {
			LOGGER.debug("No es un número: " + valor);
			return null;
		}
	}
}
