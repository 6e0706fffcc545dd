package agro.tasclient.utils;

import java.math.BigDecimal;
import java.util.function.IntPredicate;
import java.util.function.UnaryOperator;

import javafx.scene.control.TextInputControl;
import javafx.scene.input.KeyEvent;

/**
 * Validación de lo que el perito teclea en un campo de texto. Cada método se llama desde el
 * manejador de tecla pulsada del campo (cuando el carácter ya está escrito), deja en el campo
 * solo lo admitido, recortado a la longitud máxima del campo (su userData, si la tiene), y
 * devuelve el texto resultante.
 */
public final class ValidacionPeritoUtils {

	private ValidacionPeritoUtils() {
	}

	/** Solo cifras (teléfonos, códigos, SIGPAC...). */
	public static String numericValidation(KeyEvent evento) {
		return aplicar(evento, filtro(c -> c >= '0' && c <= '9'));
	}

	/** Solo cifras, como mucho longitud. */
	public static String numericValidationAndLength(KeyEvent evento, int longitud) {
		return aplicar(evento, texto -> recortar(filtro(c -> c >= '0' && c <= '9').apply(texto), longitud));
	}

	/** Letras, espacios y los signos . - ' ª º (nombres y localidades). */
	public static String letterValidation(KeyEvent evento) {
		return aplicar(evento, filtro(c -> Character.isLetter(c) || " .-'ªº".indexOf(c) >= 0));
	}

	/** Letras y cifras. */
	public static String numericAndLetterValidation(KeyEvent evento) {
		return aplicar(evento, filtro(Character::isLetterOrDigit));
	}

	/** Letras y cifras en mayúsculas (NIF/NIE). */
	public static String numericAndLetterUpperValidation(KeyEvent evento) {
		return aplicar(evento, texto -> filtro(Character::isLetterOrDigit).apply(texto).toUpperCase());
	}

	/** Caracteres de una dirección de correo: letras y cifras sin acentos y @ . _ - +. */
	public static String mailValidation(KeyEvent evento) {
		return aplicar(evento, filtro(c -> (c < 128 && Character.isLetterOrDigit(c)) || "@._-+".indexOf(c) >= 0));
	}

	/** Solo la longitud máxima del campo. */
	public static String lenghtValidation(KeyEvent evento) {
		return aplicar(evento, UnaryOperator.identity());
	}

	/**
	 * Número con coma decimal, como mucho con los enteros y decimales indicados: con (9, 2),
	 * "1234.567" queda "1234,56". Si el texto ya trae coma, los puntos son de miles y se quitan.
	 */
	public static String decimalValidationAndLengthAndDec(KeyEvent evento, int enteros, int decimales) {
		return aplicar(evento, texto -> decimal(texto, enteros, decimales));
	}

	/**
	 * Como decimalValidationAndLengthAndDec, y además el valor ha de quedar entre mínimo y máximo:
	 * se quitan por el final los caracteres que lo sacan del rango (con (1, 2, 1.0, 2.6), "2,7"
	 * queda "2,").
	 */
	public static String decimalValidationAndLengthAndDecWithRange(KeyEvent evento, int enteros, int decimales, double minimo,
			double maximo) {
		return aplicar(evento, texto -> {
			String valor = decimal(texto, enteros, decimales);
			while (fueraDeRango(valor, enteros, minimo, maximo)) {
				valor = valor.substring(0, valor.length() - 1);
			}
			return valor;
		});
	}

	private static String aplicar(KeyEvent evento, UnaryOperator<String> regla) {
		if (!(evento.getSource() instanceof TextInputControl)) {
			return "";
		}
		TextInputControl campo = (TextInputControl) evento.getSource();
		String texto = campo.getText() == null ? "" : campo.getText();
		String valido = regla.apply(texto);
		if (campo.getUserData() != null && campo.getUserData().toString().matches("\\d+")) {
			valido = recortar(valido, Integer.parseInt(campo.getUserData().toString()));
		}
		if (!valido.equals(texto)) {
			campo.setText(valido);
			campo.positionCaret(valido.length());
			evento.consume();
		}
		return valido;
	}

	private static UnaryOperator<String> filtro(IntPredicate admitido) {
		return texto -> texto.codePoints().filter(admitido)
				.collect(StringBuilder::new, StringBuilder::appendCodePoint, StringBuilder::append).toString();
	}

	private static String recortar(String texto, int longitud) {
		return texto.length() > longitud ? texto.substring(0, longitud) : texto;
	}

	private static String decimal(String texto, int enteros, int decimales) {
		char separador = texto.indexOf(',') >= 0 ? ',' : '.';
		StringBuilder entera = new StringBuilder();
		StringBuilder fraccion = null;
		for (char c : texto.toCharArray()) {
			if (c == separador && fraccion == null && decimales > 0) {
				fraccion = new StringBuilder();
			} else if (c >= '0' && c <= '9') {
				if (fraccion == null && entera.length() < enteros) {
					entera.append(c);
				} else if (fraccion != null && fraccion.length() < decimales) {
					fraccion.append(c);
				}
			}
		}
		return fraccion == null ? entera.toString() : entera + "," + fraccion;
	}

	/** Fuera de rango: mayor que el máximo, o sin poder ya llegar al mínimo tecleando más. */
	private static boolean fueraDeRango(String valor, int enteros, double minimo, double maximo) {
		String[] partes = valor.split(",", -1);
		if (partes[0].isEmpty()) {
			return false;
		}
		double numero = new BigDecimal(partes[0] + "." + (partes.length > 1 ? partes[1] : "") + "0").doubleValue();
		double resto = partes[0].length() < enteros ? Double.MAX_VALUE : Math.pow(10, -(partes.length > 1 ? partes[1].length() : 0));
		return numero > maximo || numero + resto <= minimo;
	}
}
