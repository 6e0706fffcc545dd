/*
 * Screen for the first start. registrar accepts only a trimmed, all-digit code and registers it as
 * the main perito. It then clears MainApp.primeraVez and sets the root option to "DASHBOARD"
 * before showing the private area.
 */
package agro.tasclient.root.controller;

import agro.tasclient.MainApp;
import agro.tasclient.perfil.service.PerfilService;
import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;

/**
 * Registro del perito principal en el primer arranque; después pide la identificación.
 */
public class RegistroController {

	@FXML
	private TextField codigoPerito;
	@FXML
	private Label mensaje;

	@FXML
	public void registrar() {
		String codigo = codigoPerito.getText().trim();
		// After the trim, " 123 " passes as "123". An empty field or "12a" fails, shows the
		// message and registers nothing.
		if (!codigo.matches("\\d+")) {
			mensaje.setText("Introduzca el código de perito (solo números)");
			return;
		}
		new PerfilService().registrarPeritoPrincipal(codigo);
		MainApp.primeraVez = false;
		RootController.mainApp.getRootController().opcion = "DASHBOARD";
		RootController.mainApp.showAreaPrivada();
	}
}
