/*
 * Builds a costes fijos document with two crop-year productions, one loan, one equipment
 * allocation and personnel and other costs. It recalculates the document and checks each derived
 * figure. It then changes the inputs read by calculoIncorrecto, cultivosRepetidos and
 * fechaIncorrecta and checks that each result flips.
 */
package agro.ogpr.costesfijos.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import agro.ogpr.costesfijos.model.id.IdDocumentoCostesFijosAsegurables;
import agro.ogpr.costesfijos.model.id.IdProduccionCultivoAnio;

import java.util.Date;

import org.junit.jupiter.api.Test;

/**
 * El cálculo del documento de costes fijos asegurables y sus comprobaciones.
 */
class DocumentoCostesFijosAsegurablesTest {

	@Test
	void recalculaElDocumentoYLoComprueba() {
		DocumentoCostesFijosAsegurables doc = new DocumentoCostesFijosAsegurables(new IdDocumentoCostesFijosAsegurables());
		doc.getProduccionesCultivoAnio().add(new ProduccionCultivoAnio(new IdProduccionCultivoAnio("R1", 2020, "01"), 100L, 200L, 300L, 400L, 900L));
		// Added position by position to the first production, this gives 100, 200, 300, 400 and
		// 900 + 100 = 1000, the figures averaged below.
		doc.getProduccionesCultivoAnio().add(new ProduccionCultivoAnio(new IdProduccionCultivoAnio("R1", 2020, "02"), 0L, 0L, 0L, 0L, 100L));
		PrestamoMaterial prestamo = new PrestamoMaterial();
		prestamo.setAnualidadInteres(1500.25);
		doc.getPrestamosMaterial().add(prestamo);
		DotacionMaterial dotacion = new DotacionMaterial();
		dotacion.setAnualidadAmortizacion(2499.75);
		doc.getDotacionesMaterial().add(dotacion);
		doc.setSalariosPersonal(10000.0);
		doc.setSeguridadSocialPersonal(3000.0);
		doc.setGastosPrestamos(500.0);
		doc.setTributos(250.0);
		doc.setSeguros(250.0);
		doc.setOtrosCostesAplicado(2000.0);
		doc.setPorcentajeAjuste(85.0);

		doc.recalcularDocumento();

		// Media olímpica de 100, 200, 300, 400 y 1000: (2000 - 100 - 1000) / 3.
		assertEquals(300L, doc.getProduccionMediaCalculada());
		assertEquals(18000.0, doc.getOtrosCostesCalculado());
		// Equals the sum of the inputs: 1500.25 + 2499.75 + 10000 + 3000 + 500 + 250 + 250 + 2000
		// = 20000.
		assertEquals(20000.0, doc.getTotalCostesFijosAsegurablesCalculado());
		// 85 % of 20000 is 17000.
		assertEquals(17000.0, doc.getCosteFijoRealesCalculado());
		// 17000 / 300 = 56.66666…, expected rounded to four decimals.
		assertEquals(56.6667, doc.getCosteFijoUnitarioCalculado());

		doc.setTotalAnualidadIntereses(1500.25);
		doc.setTotalAnualidadAmortizacion(2499.75);
		doc.setTotalCostesFijosAsegurables(20000.0);
		doc.setProduccionMedia(300L);
		// With the stored totals equal to the calculated ones the check passes. A production media
		// one unit off (301 against 300) makes it fail.
		assertFalse(doc.calculoIncorrecto());
		doc.setProduccionMedia(301L);
		assertTrue(doc.calculoIncorrecto());

		assertFalse(doc.cultivosRepetidos());
		// Both productions already share R1 and 2020, so giving the second crop "01" makes it
		// repeat the first.
		doc.getProduccionesCultivoAnio().get(1).getId().setCultivo("01");
		assertTrue(doc.cultivosRepetidos());

		// No fecha de firma has been set yet, so the date counts as incorrect until one is given.
		assertTrue(doc.fechaIncorrecta());
		doc.setFechaFirma(new Date());
		assertFalse(doc.fechaIncorrecta());
	}
}
