/*
 * Handles the login form. A non-blank user name and the password go to IdentificacionService. On
 * success MainApp.logueo is set and the root controller is told; on failure a message is chosen by
 * the ApiException code.
 */
package agro.tasclient.root.controller;

import agro.tasclient.MainApp;
import agro.tasclient.clientestablet.ApiException;
import agro.tasclient.root.service.IdentificacionService;
import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javafx.scene.control.PasswordField;
import javafx.scene.control.TextField;

/**
 * Identificación en el servidor (área privada); al entrar, el marco retoma la acción pendiente.
 */
public class AccesoController {

	@FXML
	private TextField usuario;
	@FXML
	private PasswordField password;
	@FXML
	private Label mensaje;

	@FXML
	public void entrar() {
		// Only the user name is checked for blankness, and it is trimmed; the password is sent
		// exactly as typed.
		if (usuario.getText().trim().isEmpty()) {
			mensaje.setText("Introduzca el usuario");
			return;
		}
		try {
			new IdentificacionService().obtenerIdentificacion(usuario.getText().trim(), password.getText(), 1);
			MainApp.logueo = true;
			RootController.mainApp.getRootController().accesoCorrecto();
		} catch (ApiException e) {
			// 401 is shown as wrong credentials and 0 as a connection error; any other code
			// appears in the message.
			if (e.getCode() == 401) {
				mensaje.setText("Usuario o contraseña incorrectos");
			} else if (e.getCode() == 0) {
				mensaje.setText("Error de conexión con el servidor");
			} else {
				mensaje.setText("Error en la identificación (" + e.getCode() + ")");
			}
		}
	}
}
