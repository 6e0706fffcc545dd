package agro.tasclient.hojaCampo.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import agro.tasclient.constants.ConstantesMuestreos;
import agro.tasclient.muestreo.citricos.definitiva.controller.Muestreo2625CitricosDefinitivaController;
import agro.tasclient.muestreo.frutales.inmediata.controller.HojaCampoMuestreo97Controller;

import org.junit.jupiter.api.Test;

/**
 * Vista y controlador del muestreo escogido: las tablas los guardan con descripciones que no
 * coinciden, así que se buscan por el código.
 */
class HojaCampoMuestreoControllerTest {

	@Test
	void vistaYControladorPorElCodigoDelMuestreo() {
		assertEquals(HojaCampoMuestreo97Controller.class,
				HojaCampoMuestreoController.buscarPorCodigo(ConstantesMuestreos.LISTADO_CONTROLADORES, "9-PEPITA (EST.DIRECTA)"));
		assertEquals(Muestreo2625CitricosDefinitivaController.class,
				HojaCampoMuestreoController.buscarPorCodigo(ConstantesMuestreos.LISTADO_CONTROLADORES, "26-DOBLE AFECCIÓN"));
		assertEquals("cereal/view/HojaCampo_Muestreo_20_Cereal.fxml",
				HojaCampoMuestreoController.buscarPorCodigo(ConstantesMuestreos.LISTADO_FXML, "20-UNICO"));
		assertNull(HojaCampoMuestreoController.buscarPorCodigo(ConstantesMuestreos.LISTADO_FXML, "2-UNICO"));
		assertNull(HojaCampoMuestreoController.buscarPorCodigo(ConstantesMuestreos.LISTADO_FXML, null));
	}
}
