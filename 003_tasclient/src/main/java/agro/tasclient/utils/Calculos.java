package agro.tasclient.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.apache.commons.lang3.StringUtils;

/**
 * Redondeos y conversiones numéricas de los cálculos de la hoja de campo.
 */
public final class Calculos {

	private Calculos() {
	}

	/**
	 * Redondea a los decimales indicados, las mitades hacia arriba (1.235 da 1.24). Un resultado
	 * negativo, infinito o no numérico da 0.
	 */
	public static double redondear(double valor, int decimales) {
		if (Double.isNaN(valor) || Double.isInfinite(valor)) {
			return 0d;
		}
		double resultado = BigDecimal.valueOf(valor).setScale(decimales, RoundingMode.HALF_UP).doubleValue();
		return resultado < 0 ? 0d : resultado;
	}

	/** Como redondear, limitando además el porcentaje a 100. */
	public static double redondearPorcentaje(double valor, int decimales) {
		return Math.min(redondear(valor, decimales), 100d);
	}

	/** Redondea a los decimales indicados, las mitades hacia arriba; null da null. */
	public static BigDecimal redondearBigdecimal(BigDecimal valor, int decimales) {
		return valor == null ? null : valor.setScale(decimales, RoundingMode.HALF_UP);
	}

	/**
	 * Número de un texto con punto o coma decimal ("12.5", "12,5" o "1.234,5"); vacío o no
	 * numérico da 0.
	 */
	public static double doble(String valor) {
		if (StringUtils.isBlank(valor)) {
			return 0d;
		}
		try {
			return Double.parseDouble(valor.trim().replace(",", "."));
		} catch (NumberFormatException e) {
			try {
				return Double.parseDouble(valor.trim().replace(".", "").replace(",", "."));
			} catch (NumberFormatException e2) {
				return 0d;
			}
		}
	}
}
