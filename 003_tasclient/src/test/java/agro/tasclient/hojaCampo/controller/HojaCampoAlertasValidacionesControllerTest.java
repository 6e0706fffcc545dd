package agro.tasclient.hojaCampo.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import agro.tasclient.MainApp;
import agro.tasclient.hojaCampo.service.HojaCampoService;

import es.agroseguro.tablet2020.model.tasacionhc.Cabecera;
import es.agroseguro.tablet2020.model.tasacionhc.Firma;
import es.agroseguro.tablet2020.model.tasacionhc.Identificador;
import es.agroseguro.tablet2020.model.tasacionhc.TasacionHC;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.testfx.api.FxRobot;
import org.testfx.api.FxToolkit;
import org.testfx.util.WaitForAsyncUtils;

/**
 * La ventana de alertas de la hoja de campo, sin pantalla (Monocle), abierta como lo hace el botón
 * de errores de HojaCampoController.
 */
class HojaCampoAlertasValidacionesControllerTest {

	private final FxRobot robot = new FxRobot();

	@BeforeAll
	static void registrar() throws Exception {
		FxToolkit.registerPrimaryStage();
	}

	@AfterEach
	void limpiar() {
		MainApp.tasacionHC = null;
		MainApp.oListErrores.clear();
	}

	/** Con el correo mal al dejar un paso, la ventana de errores lo lista; Cerrar la oculta. */
	@Test
	void laVentanaDeErroresListaLosDeLaHoja() throws Exception {
		MainApp.tasacionHC = new TasacionHC();
		MainApp.tasacionHC.setIdentificador(new Identificador());
		MainApp.tasacionHC.setCabecera(new Cabecera());
		MainApp.tasacionHC.setFirma(new Firma());
		MainApp.tasacionHC.getFirma().setMailAsegurado("asegurado.sin.arroba");
		WaitForAsyncUtils.asyncFx(() -> {
			new HojaCampoService().iniciarValidaciones(1);
			new HojaCampoController().showPopUpAlertasErrores();
		}).get();
		WaitForAsyncUtils.waitForFxEvents();

		assertEquals(List.of("00128: El correo del asegurado no tiene un formato correcto"), WaitForAsyncUtils
				.asyncFx(() -> List.copyOf(robot.lookup("#listaAlertas").queryListView().getItems())).get());
		robot.clickOn("Cerrar");
		WaitForAsyncUtils.waitForFxEvents();
		assertTrue(robot.lookup("#listaAlertas").tryQuery().isEmpty());
	}
}
