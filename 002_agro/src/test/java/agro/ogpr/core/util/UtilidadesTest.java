/*
 * Checks padding, field formatting, sample-list handling and numeric helpers, calling some through
 * the agro.util subclasses and some through agro.poliza.util.
 */
package agro.ogpr.core.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * Las utilidades de cadenas y números.
 */
class UtilidadesTest {

	@Test
	void formateaCadenasYCalculaNumeros() {
		// 'I' pads on the left and 'D' on the right, each up to 5 characters.
		assertEquals("00042", Formatos.pad("42", "0", 5, "I"));
		assertEquals("AB   ", agro.util.Formatos.pad("AB", " ", 5, "D"));
		assertEquals("X00000123", Formatos.formatear_9("X 123"));
		assertEquals("7;6;5;4;3;", Cadenas.formatearMuestreoVista("1|2|3|4|5|6|7"));
		assertEquals("090507", agro.util.Cadenas.sustituir("09:05:07", ":", ""));
		// Weighted mean of 10 and 20 with weights 1 and 3: (10·1 + 20·3) / 4 = 17.5.
		assertEquals(17.5, Calculos.mediaPonderada(new ArrayList<>(Arrays.asList("10", "20")), new ArrayList<>(Arrays.asList("1", "3")), 2));
		assertEquals("|4|9|6", Calculos.modificarMuestreo("4|5|6", "9", 2));
		assertEquals(1.24, agro.poliza.util.Calculos.redondear(1.236, 2));
		assertEquals(0.0, agro.poliza.util.Calculos.calcular(-3.0));
	}
}
