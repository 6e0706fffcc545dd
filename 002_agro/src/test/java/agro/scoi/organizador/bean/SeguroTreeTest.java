package agro.scoi.organizador.bean;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

/**
 * El visto bueno que decide si al grabar el seguro se marca el organizador para su envío.
 */
class SeguroTreeTest {

	@Test
	void tieneVistoBuenoSoloConUnaFechaQueNoEsLaVacia() {
		SeguroTree seguro = new SeguroTree();
		assertFalse(seguro.getVistoBuenoBoolean());
		seguro.setVistoBueno(new GregorianCalendar(1970, 0, 1).getTime());
		assertFalse(seguro.getVistoBuenoBoolean());
		seguro.setVistoBueno(new GregorianCalendar(2024, 4, 20).getTime());
		assertTrue(seguro.getVistoBuenoBoolean());
	}
}
