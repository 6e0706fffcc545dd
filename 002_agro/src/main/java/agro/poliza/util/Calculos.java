/*
 * Clamps doubles to non-negative finite values: NaN, infinities, negatives and values printed in E
 * notation all become 0.
 */
package agro.poliza.util;

public class Calculos {


	public static double calcular(double expresion) {
		if (new Double(expresion).isNaN())
			return 0;
		if (new Double(expresion).isInfinite())
			return 0;

		try {
			// String.valueOf uses E notation from 1.0E7 upward and for non-zero values below
			// 0.001, so 12345678.0 or 0.0005 becomes 0.
			if (String.valueOf(expresion).indexOf('E') > 0)
				expresion = 0;
			if (expresion < 0)
				expresion = 0;

		} catch (Exception e) {
			return 0;
		}
		return expresion;
	}



	public static double redondear(double valor, int decimales) {
		double resultado = 0;
		int cantidad = 1;
		for (int i = 1; i <= decimales; i++)
			cantidad *= 10;

		try {
			// With decimales 2, cantidad is 100: 3.14159 becomes 314.159, rounds to 314 and gives
			// 3.14.
			resultado = (double) (Math.round(valor * cantidad)) / cantidad;
			if (new Double(resultado).isNaN())
				resultado = 0;
			if (new Double(resultado).isInfinite())
				resultado = 0;
		} catch (Exception e) {
			resultado = 0;
		}

		if (String.valueOf(resultado).indexOf('E') > 0)
			resultado = 0;
		if (resultado < 0)
			resultado = 0;

		return resultado;
	}
	
}
