package agro.tasclient.utils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

/**
 * Conversiones entre números y textos para las tablas y formularios.
 */
public final class FormatUtils {

	private static final Logger LOGGER = Logger.getLogger(FormatUtils.class);

	private FormatUtils() {
	}

	/**
	 * Texto para mostrar: enteros con miles ("1.234"), decimales con miles y dos decimales
	 * ("1.234,50"), fechas en dd/MM/yyyy; null da "".
	 */
	public static String objectToString(Object valor) {
		if (valor == null) {
			return "";
		} else if (valor instanceof Integer || valor instanceof Long || valor instanceof Short || valor instanceof BigInteger) {
			return Formatos.formato("#,##0").format(valor);
		} else if (valor instanceof Number) {
			return Formatos.formato("#,##0.00").format(new BigDecimal(valor.toString()));
		} else if (valor instanceof Date) {
			return FechaUtils.DateToString((Date) valor, "dd/MM/yyyy");
		}
		return valor.toString();
	}

	/** Importe con miles y dos decimales ("1.234,50"), con " €" detrás si se pide el símbolo. */
	public static String doubleToLocalCurrencyStringFormatted(double valor, boolean conSimbolo) {
		return Formatos.formato("#,##0.00").format(valor) + (conSimbolo ? " €" : "");
	}

	/** Entero con miles ("12.345"); null da "". */
	public static String integerToStringFormatted(Integer valor) {
		return valor == null ? "" : Formatos.formato("#,##0").format(valor);
	}

	/** Número sin miles con el separador decimal indicado: (12.5, ",") da "12,5"; null da "". */
	public static String bigDecimalToString(BigDecimal valor, String separadorDecimal) {
		return valor == null ? "" : valor.toPlainString().replace(".", separadorDecimal);
	}

	/**
	 * Lee un número escrito con el separador decimal indicado; el otro signo se toma como
	 * separador de miles: ("12.345,5", ",") da 12345.5. Null si está vacío o no es un número.
	 */
	public static BigDecimal stringToBigDecimal(String valor, String separadorDecimal) {
		if (StringUtils.isBlank(valor)) {
			return null;
		}
		String miles = ",".equals(separadorDecimal) ? "." : ",";
		try {
			return new BigDecimal(valor.trim().replace(miles, "").replace(separadorDecimal, "."));
		} catch (NumberFormatException e) {
			LOGGER.error("No es un número: " + valor);
			return null;
		}
	}
}
