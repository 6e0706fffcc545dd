/*
 * Checks bean rules of PolizaCreciente that the saving code relies on: how the signing date reads
 * back, how manual codes convert between a string and an array, how receipt and preselection
 * follow the operator code, and that economic data always carries a cost distribution.
 */
package agro.poliza.bean;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * Las reglas de la póliza que la grabación (PolizaServiceDAO.modificarPoliza) lee de sus getters.
 */
class PolizaCrecienteTest {

	@Test
	void laFechaSeFormateaSoloEnLaPrimeraLectura() {
		PolizaCreciente poliza = new PolizaCreciente();
		poliza.setFechaFirmaEntidad("2024-03-15");
		// The first read turns 2024-03-15 into 15-03-2024. After a new set, the read gives
		// 2024-04-01 unchanged.
		assertEquals("15-03-2024", poliza.getFechaFirmaEntidad());
		poliza.setFechaFirmaEntidad("2024-04-01");
		assertEquals("2024-04-01", poliza.getFechaFirmaEntidad());
	}

	@Test
	void losCodigosManualesPasanDeCadenaAListaYVuelta() {
		PolizaCreciente poliza = new PolizaCreciente();
		// Surrounding spaces are dropped and each remaining character becomes one code, so " AB "
		// gives A and B.
		poliza.setTodosLoscodigosManuales(" AB ");
		assertArrayEquals(new String[] {"A", "B"}, poliza.getCodigosManuales());
		// The array is joined into "ABC", and reading it back splits by character, so "AB" becomes
		// two codes.
		poliza.setCodigosManuales(new String[] {"AB", "C"});
		assertEquals("ABC", poliza.getTodosLoscodigosManuales());
		assertArrayEquals(new String[] {"A", "B", "C"}, poliza.getCodigosManuales());
	}

	@Test
	void reciboYPreseleccionSegunElCodigoDeOperador() {
		PolizaCreciente poliza = new PolizaCreciente();
		poliza.setCodigoOperador("R");
		// Code "R" alone gives no receipt, recibo 3 then gives one, and "R " with a trailing space
		// again gives none. " P" with a leading space still counts as preselected.
		assertFalse(poliza.isTieneRecibo());
		poliza.setRecibo(3);
		assertTrue(poliza.isTieneRecibo());
		poliza.setCodigoOperador("R ");
		assertFalse(poliza.isTieneRecibo());
		poliza.setCodigoOperador(" P");
		assertTrue(poliza.isEstaPreseleccionada());
	}

	@Test
	void losDatosEconomicosTienenSiempreDistribucionDelCoste() {
		PolizaCreciente poliza = new PolizaCreciente();
		// Even after null is set, the getter returns data with a distribution that can be written
		// to.
		poliza.setDatosEconomicos(null);
		poliza.getDatosEconomicos().getDistribucionCoste().setPrimaComercialCalculada(12.5);
		assertEquals(12.5, poliza.getDatosEconomicos().getDistribucionCoste().getPrimaComercialCalculada());
	}
}
