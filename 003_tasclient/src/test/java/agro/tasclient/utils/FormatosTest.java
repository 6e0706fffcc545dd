/*
 * Checks how numbers are shown with Spanish conventions (point for thousands, comma for decimals),
 * read back from that form, and rounded.
 */
package agro.tasclient.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

/**
 * Números como los muestran e imprimen las hojas (punto de miles, coma decimal) y su lectura de
 * vuelta.
 */
class FormatosTest {

	@Test
	void salidaConConvencionesEspanolas() {
		// Trailing decimal zeros are dropped in output: 1234.50 shows as 1.234,5.
		assertEquals("1.234,5", Formatos.formatearSalidaNumero(new BigDecimal("1234.50")));
		assertEquals("1.234.567", Formatos.aMilesCadenaEntero("1234567"));
		assertEquals("1.234,50", Formatos.aMilesCadenaDecimal("1234.5"));
		assertEquals("", Formatos.aMilesCadenaDecimal(""));
		assertEquals("12,5 %", Formatos.aniadirSimboloPorcentaje(String.valueOf(12.5)));
		// Comma decimal but no thousands separator.
		assertEquals("1234,5", Formatos.separadorMilesNO(1234.5));
		assertEquals("SI", Formatos.formatearConfirmacion("s"));
		assertEquals("1.234,50 €", FormatUtils.doubleToLocalCurrencyStringFormatted(1234.5, true));
		assertEquals("12,50", FormatUtils.bigDecimalToString(new BigDecimal("12.50"), ","));
		assertEquals("12.345", FormatUtils.integerToStringFormatted(12345));
	}

	@Test
	void lecturaDeLoMostrado() {
		// With comma as the decimal mark, the point is read as a thousands separator, so 12.345 is
		// twelve thousand three hundred forty-five.
		assertEquals(new BigDecimal("12345"), FormatUtils.stringToBigDecimal("12.345", ","));
		assertEquals(new BigDecimal("1234.5"), FormatUtils.stringToBigDecimal("1.234,5", ","));
		// Text that is not a number gives null instead of an exception.
		assertNull(FormatUtils.stringToBigDecimal("12a", ","));
		assertEquals(1234.5, Calculos.doble("1.234,5"));
		assertEquals(12.5, Calculos.doble("12,5"));
	}

	@Test
	void redondeos() {
		// 1.235 to two places comes out as 1.24, so the half is rounded up.
		assertEquals(1.24, Calculos.redondear(1.235, 2));
		assertEquals(0d, Calculos.redondear(-3.2, 0));
		// Percentages are capped at 100.
		assertEquals(100d, Calculos.redondearPorcentaje(150.456, 2));
		assertEquals(new BigDecimal("2.35"), Calculos.redondearBigdecimal(new BigDecimal("2.345"), 2));
	}
}
