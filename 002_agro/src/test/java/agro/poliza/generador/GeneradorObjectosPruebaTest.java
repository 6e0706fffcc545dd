/*
 * Generates an audit bean filled with test data and checks its date fields: the Date falls in
 * years 2020 to 2025, and the eight-digit numeric and string forms both match a yyyymmdd pattern
 * restricted to those years and to limited month and day digits.
 */
package agro.poliza.generador;

import static org.junit.jupiter.api.Assertions.assertTrue;

import agro.poliza.bean.Auditoria;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

/**
 * El generador de objetos de prueba con los patrones de DatosProperties.properties.
 */
class GeneradorObjectosPruebaTest {

	@Test
	void rellenaLasFechasConLosPatrones() {
		Auditoria auditoria = (Auditoria) GeneradorObjectosPrueba.generarObjeto(Auditoria.class);
		GregorianCalendar fecha = new GregorianCalendar();
		fecha.setTime(auditoria.getFechaDateDate());
		assertTrue(fecha.get(Calendar.YEAR) >= 2020 && fecha.get(Calendar.YEAR) <= 2025);
		assertTrue(String.valueOf(auditoria.getFechaNumerica8()).matches("202[0-5]0[1-9][0-2][1-8]"));
		assertTrue(auditoria.getFechaDate().matches("202[0-5]0[1-9][0-2][1-8]"));
	}
}
