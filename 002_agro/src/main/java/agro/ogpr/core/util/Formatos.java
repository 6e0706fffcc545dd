package agro.ogpr.core.util;

import agro.depuracion.AgroLogger;

import java.text.NumberFormat;

/**
 * Clase Formatos. <br>
 * Formatea valores de todo tipo. <br>
 * Las llamadas al procedimiento mediante return, simplifican el código en el
 * llamador.
 * 
 */
public class Formatos {

	/**
	 * Every method catches Exception, logs it here at trace level and returns a fallback value
	 * instead of throwing.
	 */
	private static AgroLogger logger = new AgroLogger(Formatos.class);

	/**
	 * Formatea un String str_cadena, completándolo con caracteres
	 * str_caracter hasta int_long caracteres, por la izquierda o derecha,
	 * según str_donde I o D.
	 * 
	 * @param str_cadena
	 *            String
	 * @param str_caracter
	 *            String un carácter
	 * @param int_long
	 *            int
	 * @param str_donde
	 *            String. Puede ser I o D.
	 * @return String la cadena con el formato.
	 */
	public static String pad(String str_cadena, String str_caracter, int int_long, String str_donde) {
		String str_cadenaAux = null;
		try {
			int i;
			str_cadenaAux = str_cadena;
			// One copy of str_caracter is added per missing character, and a string already at or
			// over int_long comes back unchanged. For example, pad("42", "0", 5, "I") gives
			// "00042".
			for (i = 1; i <= (int_long - str_cadena.length()); i++) {
				str_cadenaAux = str_donde.equalsIgnoreCase("I") ? str_caracter + str_cadenaAux
						: str_donde.equalsIgnoreCase("D") ? str_cadenaAux + str_caracter : "";
			}
		} catch (Exception e) {
			logger.trace("No se logró terminar la petición correctamente.", e);
		}
		return str_cadenaAux;
	}

	/**
	 * Formatea Nifs y Cifs. <br>
	 * Formatea el Nif añadiéndole ceros a la izquierda y suprimiendo los espacios
	 * intermedios. <br>
	 * Si el Nif es numérico añade ceros a la izquierda hasta completar 9. <br>
	 * Si el Nif es alfanumérico añade ceros a la izquierda a partir del 2º
	 * carácter
	 * 
	 * @param nifcif
	 *            String
	 * @return String
	 */
	public static String formatear_9(String nifcif) {
		String nifcif9 = null;
		try {
			nifcif9 = Formatos.sustituir(nifcif, " ", "");
			if (nifcif9.length() > 0) {
				int i;
				// Suprimir ceros a la izquierda.
				for (i = 0; i < nifcif9.length(); i++) {
					if (nifcif9.charAt(i) == '0')
						;
					else
						break;
				}
				nifcif9 = nifcif9.substring(i);
				// An all-zero input strips to "", so charAt(0) throws and the catch returns "".
				// Values longer than 9 lose spaces and leading zeros but are not padded. For
				// example, "00 1234 5" gives "000012345", and "X 123" gives "X00000123".
				if (nifcif9.length() <= 9) {
					if (Character.isDigit(nifcif9.charAt(0))) {
						nifcif9 = Formatos.pad(nifcif9, "0", 9, "I");
					} else {
						nifcif9 = nifcif9.charAt(0) + Formatos.pad(nifcif9.substring(1), "0", 8, "I");
					}
				}
			}
		} catch (Exception e) {
			logger.trace("No se logró terminar la petición correctamente.", e);
		}
		return nifcif9;
	}

	/**
	 * Indica si la cadena es un número doble. <br>
	 * Si en el String la coma es sustituible por punto.
	 * 
	 * @param cadena
	 *            Strng
	 * @return boolean
	 */
	public static boolean isDouble(String cadena) {
		try {
			// Only the comma is swapped, so "3,5" passes but "1.234,5" becomes "1.234.5" and
			// fails. A null cadena reaches parseDouble and gives false.
			cadena = Formatos.sustituir(cadena, ",", ".");
			Double.parseDouble(cadena);
			return true;
		} catch (Exception e) {
			logger.trace("No se logró terminar la petición correctamente.", e);
			return false;
		}
	}

	/**
	 * Indica si la cadena es numérica entera. <br>
	 * Si la cadena es nula, sin contenido o con algún carácter distinto de
	 * dígito numérico, devuelve false.
	 * 
	 * @param cadena
	 *            String
	 * @return boolean
	 */
	public static boolean isNumerica(String cadena) {
		try {
			if (cadena == null)
				return false;
			else if (cadena.equals(""))
				return false;
			else {
				for (int i = 0; i < cadena.length(); i++) {
					// Character.isDigit also accepts non-ASCII digits, while signs and separators
					// make the result false.
					if (!Character.isDigit(cadena.charAt(i))) {
						return false;
					}
				}
				return true;
			}
		} catch (Exception e) {
			logger.trace("No se logró terminar la petición correctamente.", e);
			return false;
		}
	}

	/**
	 * Sustituir cadenas.
	 * 
	 * @param str_cadena
	 *            String
	 * @param str_buscar
	 *            String
	 * @param str_sust
	 *            String
	 * @return String
	 */
	public static String sustituir(String str_cadena, String str_buscar, String str_sust) {
		int i, lenbus, lensus;
		String str_cadRet = null;
		// A null str_cadena returns null. An exception inside the loop returns the text as
		// replaced so far.
		if (str_cadena != null) {
			try {
				str_cadRet = str_cadena;
				i = str_cadRet.indexOf(str_buscar);
				if (i < 0)
					return str_cadRet;
				lenbus = str_buscar.length();
				lensus = str_sust.length();
				i = str_cadRet.indexOf(str_buscar);
				while (i != -1) {
					str_cadRet = str_cadRet.substring(0, i) + str_sust + str_cadRet.substring(i + lenbus);
					// Searching resumes after the inserted text, so a replacement that contains
					// str_buscar is not replaced again. For example, sustituir("a", "a", "aa")
					// returns "aa".
					i = str_cadRet.indexOf(str_buscar, i + lensus);
				}
			} catch (Exception e) {
				logger.trace("No se logró terminar la petición correctamente.", e);
			}
		}
		return str_cadRet;
	}

	/**
	 * Redondea el double numero con precision de decimales.
	 * 
	 * @param numero
	 *            double
	 * @param precision
	 *            int
	 * @return double
	 */
	public static double redondear(double numero, int precision) {
		double factor, resultado;
		try {
			factor = Math.pow(10, precision);
			// redondear(3.14159, 2) gives 3.14. A negative precision rounds to tens, hundreds and
			// so on, so redondear(1234, -2) gives 1200.0.
			resultado = (double) Math.round(numero * factor) / factor;
			return resultado;
		} catch (Exception e) {
			logger.trace("No se logró terminar la petición correctamente.", e);
			return numero;
		}
	}

	/**
	 * Comparar dos Strings. <br>
	 * Si los dos valores son String nulos o "null", igualamos a "".
	 * 
	 * @param s
	 *            String
	 * @param s2
	 *            String
	 * @return boolean
	 */
	public static boolean comparar(String s, String s2) {
		try {
			if (s == null)
				s = "";
			if (s2 == null)
				s2 = "";
			// The literal "null" is matched before trimming, so " null " is not treated as empty.
			if (s.equals("null"))
				s = "";
			if (s2.equals("null"))
				s2 = "";
			return s.trim().equals(s2.trim());
		} catch (Exception e) {
			logger.trace("No se logró terminar la petición correctamente.", e);
			return false;
		}
	}

	/**
	 * Obtener una cadena de espacios.<br>
	 * La cadena tendrá lng_numero caracteres " ".
	 * 
	 * @param lng_numero
	 *            int
	 * @return String
	 */
	public static String espacios(int lng_numero) {
		String str_resultado = "";
		try {
			// A zero or negative lng_numero returns "".
			for (int i = 0; i < lng_numero; i++)
				str_resultado += " ";
		} catch (Exception e) {
			logger.trace("No se logró terminar la petición correctamente.", e);
		}
		return str_resultado;
	}

	/**
	 * Evitar los Strings nulos o null
	 * 
	 * @param valor
	 *            String
	 * @return String
	 */
	public static String evitaNull(String valor) {
		String str_resultado = "";
		try {
			if (valor == null)
				return str_resultado;
			// Only the exact lowercase "null" is replaced, so "NULL" or " null" pass through.
			if (valor.equals("null"))
				return str_resultado;
			str_resultado = valor;
		} catch (Exception e) {
			logger.trace("No se logró terminar la petición correctamente.", e);
		}
		return str_resultado;
	}

	/**
	 * Formatea un número entero con separador de miles.
	 * 
	 * @param valor
	 *            String
	 * @return String
	 */
	public static String aMilesCadenaEntero(String valor) {
		String str_resultado = "0";
		try {
			if (valor == null)
				return str_resultado;
			if (valor.trim().length() == 0)
				valor = "0";
			else
				str_resultado = valor;
			// Grouping follows the default locale, so with a Spanish locale 1234567 becomes
			// "1.234.567". Blank input formats as 0. Input that Long cannot parse, including input
			// with surrounding spaces, is returned unchanged.
			return NumberFormat.getInstance().format(Long.parseLong(str_resultado));
		} catch (Exception e) {
			logger.trace("No se logró terminar la petición correctamente.", e);
		}
		return str_resultado;
	}

	/**
	 * Formatea un número decimal con separador de miles.
	 * 
	 * @param valor
	 *            String
	 * @return String
	 */
	public static String aMilesCadenaDoble(String valor) {
		String str_resultado = "0";
		try {
			if (valor == null)
				return str_resultado;
			if (valor.trim().length() == 0)
				valor = "0";
			else
				str_resultado = valor;
			// The default NumberFormat keeps at most three decimals, so 1234.5678 prints as
			// "1.234,568" in a Spanish locale. Unparseable input is returned unchanged.
			return NumberFormat.getInstance().format(Double.parseDouble(str_resultado));
		} catch (Exception e) {
			logger.trace("No se logró terminar la petición correctamente.", e);
		}
		return str_resultado;
	}

	/**
	 * @param valor
	 *            double
	 * @return String
	 */
	public static String aMiles(double valor) {
		String strValor = "0";
		try {
			strValor = NumberFormat.getInstance().format(valor);
		} catch (Exception e) {
			logger.trace("No se logró terminar la petición correctamente.", e);
		}
		return strValor;
	}

	/**
	 * @param valor
	 *            long
	 * @return String
	 */
	public static String aMiles(long valor) {
		String strValor = "0";
		try {
			strValor = NumberFormat.getInstance().format(valor);
		} catch (Exception e) {
			logger.trace("No se logró terminar la petición correctamente.", e);
		}
		return strValor;
	}

	/**
	 * A partir de una cadena con formato numérico entero quita los separadores
	 * de miles y entrega una cadena.
	 * 
	 * @param valor
	 *            String
	 * @return String
	 */
	public static String aCadenaEntero(String valor) {
		String str_resultado = "";
		try {
			if (valor == null)
				return str_resultado;
			if (valor.trim().length() == 0)
				str_resultado = "0";
			else
				str_resultado = Cadenas.sustituir(valor, ".", "");
			// Blank input gives "0". The round trip through Long drops leading zeros.
			str_resultado = String.valueOf(Long.parseLong(str_resultado));
		} catch (Exception e) {
			logger.trace("No se logró terminar la petición correctamente.", e);
		}
		return str_resultado;
	}

}
