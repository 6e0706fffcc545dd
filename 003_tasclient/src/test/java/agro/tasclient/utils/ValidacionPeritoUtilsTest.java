/*
 * Checks the key-typed validators of the signature fields on a real JavaFX TextField. The field
 * already holds the typed character when the validator runs, as in the UI. JavaFX is started once,
 * headless, before any test. teclear builds the field and event and returns both the validator's
 * string and the text left in the field. Some asserts check the one, others the other.
 */
package agro.tasclient.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.function.Function;

import javafx.application.Platform;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Lo que queda en los campos de la firma al teclear (el carácter ya está escrito en el campo
 * cuando se valida). JavaFX arranca sin pantalla (Monocle).
 */
class ValidacionPeritoUtilsTest {

	@BeforeAll
	static void arrancarJavaFX() throws InterruptedException {
		// Monocle, headless mode and the software pipeline must be chosen before Platform.startup,
		// or JavaFX looks for a screen.
		System.setProperty("glass.platform", "Monocle");
		System.setProperty("monocle.platform", "Headless");
		System.setProperty("prism.order", "sw");
		CountDownLatch arrancado = new CountDownLatch(1);
		// Platform.startup throws IllegalStateException when the toolkit is already running, so
		// the latch is also released there and await never blocks.
		try {
			Platform.startup(arrancado::countDown);
		} catch (IllegalStateException yaArrancado) {
			arrancado.countDown();
		}
		arrancado.await();
	}

	/** Valida el texto del campo como tras teclear su último carácter; devuelve {resultado, campo}. */
	private static String[] teclear(String texto, Object longitud, Function<KeyEvent, String> validacion) {
		TextField campo = new TextField(texto);
		// The field's userData carries the maximum length the validators read: 9, 50 or none.
		campo.setUserData(longitud);
		// A KEY_TYPED event whose character is the last one of the text, matching the state after
		// typing it.
		KeyEvent tecla = new KeyEvent(campo, campo, KeyEvent.KEY_TYPED, texto.substring(texto.length() - 1), "",
				KeyCode.UNDEFINED, false, false, false, false);
		String resultado = validacion.apply(tecla);
		// A validator must either accept the text unchanged or consume the event.
		assertTrue(resultado.equals(texto) || tecla.isConsumed());
		return new String[] { resultado, campo.getText() };
	}

	@Test
	void nifCorreoYTelefonoDeLaFirma() {
		// The dash and space are removed, letters uppercased and the result kept to 9 characters.
		assertEquals("X1234567L", teclear("x-1234567 l", 9, ValidacionPeritoUtils::numericAndLetterUpperValidation)[1]);
		// The accented letter and the space are dropped from the email.
		assertEquals("ana.prez+1@correo.es", teclear("ana.pérez +1@correo.es", 50, ValidacionPeritoUtils::mailValidation)[0]);
		// The space is removed and digits beyond the 9 allowed are cut.
		assertEquals("600112233", teclear("600 11223344", 9, ValidacionPeritoUtils::numericValidation)[1]);
		// The digit is removed from the name, while ª, accents and the apostrophe stay.
		assertEquals("Mª José L'Hospitalet", teclear("Mª José3 L'Hospitalet", null, ValidacionPeritoUtils::letterValidation)[0]);
	}

	@Test
	void decimalesConComaYLimites() {
		// A typed point becomes the decimal comma.
		assertEquals("12,5", teclear("12.5", null, e -> ValidacionPeritoUtils.decimalValidationAndLengthAndDec(e, 9, 2))[1]);
		// The thousands point is removed and decimals are cut to the 2 allowed.
		assertEquals("1234,56", teclear("1.234,567", null, e -> ValidacionPeritoUtils.decimalValidationAndLengthAndDec(e, 9, 2))[1]);
		// With 3 integer digits allowed, the fourth is dropped.
		assertEquals("100", teclear("1000", null, e -> ValidacionPeritoUtils.decimalValidationAndLengthAndDec(e, 3, 2))[1]);
		assertEquals("12345", teclear("123456", null, e -> ValidacionPeritoUtils.numericValidationAndLength(e, 5))[0]);
	}

	@Test
	void coeficienteDentroDelRango() {
		Function<KeyEvent, String> rango = e -> ValidacionPeritoUtils.decimalValidationAndLengthAndDecWithRange(e, 1, 2, 1.0, 2.6);
		assertEquals("2,6", teclear("2,6", null, rango)[1]);
		// 2,7 is above the 2.6 limit, so the last character is removed, leaving 2,.
		assertEquals("2,", teclear("2,7", null, rango)[1]);
		// Whole values outside 1.0 to 2.6, below or above, empty the field.
		assertEquals("", teclear("0", null, rango)[1]);
		assertEquals("", teclear("3", null, rango)[1]);
	}
}
