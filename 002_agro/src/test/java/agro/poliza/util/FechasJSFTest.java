/*
 * Checks conversions between Date, GregorianCalendar, slash and dash strings, and eight-digit
 * numbers, plus an inclusive date range check.
 */
package agro.poliza.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

/**
 * Las funciones de fechas.
 */
class FechasJSFTest {

	@Test
	void convierteYComparaFechas() {
		// GregorianCalendar months start at zero, so (2021, 2, 5) is 5 March, formatted as
		// dd-MM-yyyy.
		assertEquals("05-03-2021", FechasJSF.FechaIsoAString(new GregorianCalendar(2021, 2, 5).getTime()));
		// A year-1 date formats as an empty string.
		assertEquals("", FechasJSF.FechaIsoAString(new GregorianCalendar(1, 0, 1).getTime()));
		assertEquals(new GregorianCalendar(2021, 2, 5), FechasJSF.aGregorianCalendar("2021/03/05"));
		// Equal start and end dates count as a valid range; a start after the end does not.
		assertTrue(FechasJSF.validarRangoFechas("2021-03-05", "2021-03-05"));
		assertFalse(FechasJSF.validarRangoFechas("2021-03-06", "2021-03-05"));
		// Round trip: "05-03-2021" becomes a Date and then the eight-digit number 20210305.
		assertEquals(20210305, FechasJSF.fecha_dateAnumerico(agro.util.Formatos.fecha_aaaammdd("05-03-2021"), 8));
		assertEquals("05-03-2021", agro.util.Formatos.fecha_ddmmaaaa("2021-03-05"));
	}
}
