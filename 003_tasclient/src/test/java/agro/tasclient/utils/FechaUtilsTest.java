/*
 * Checks FechaUtils: round-trips a date between patterns, counts signed days between two
 * dd/MM/yyyy dates, and returns null or an empty string for impossible or absent dates.
 */
package agro.tasclient.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Date;

import org.junit.jupiter.api.Test;

/**
 * Fechas de la hoja: días entre la tasación anterior y la actual, y lectura estricta.
 */
class FechaUtilsTest {

	@Test
	void diasEntreTasaciones() {
		Date anterior = FechaUtils.stringToDate("28-02-2024", "dd-MM-yyyy");
		assertEquals("28/02/2024", FechaUtils.DateToString(anterior, "dd/MM/yyyy"));
		// 2024 is a leap year, so 28 February to 1 March spans 29 February: 2 days.
		assertEquals(2, FechaUtils.comparar(FechaUtils.aGregorianCalendar("28/02/2024"), FechaUtils.aGregorianCalendar("01/03/2024")));
		// A later first date gives a negative count; 2022 to 2023 has no 29 February, so −365.
		assertEquals(-365, FechaUtils.comparar(FechaUtils.aGregorianCalendar("01/03/2023"), FechaUtils.aGregorianCalendar("01/03/2022")));
	}

	@Test
	void fechasQueNoExistenONoHay() {
		// 31 February is rejected with null rather than rolled over into March, which shows the
		// parse is strict.
		assertNull(FechaUtils.stringToDate("31/02/2024", "dd/MM/yyyy"));
		assertNull(FechaUtils.aGregorianCalendar(""));
		assertEquals("", FechaUtils.DateToString(null, "dd/MM/yyyy"));
	}
}
