package agro.tasclient.utils;

import java.util.Optional;

import javafx.scene.Node;
import javafx.scene.control.Alert;
import javafx.scene.control.ButtonType;
import javafx.stage.Window;

/**
 * Ventanas emergentes (Alert) con la hoja de estilos de la aplicación.
 */
public final class AlertUtils {

	private AlertUtils() {
	}

	/**
	 * Muestra un aviso con texto. Con esperar, espera a que se cierre y devuelve el botón
	 * pulsado; si no, lo muestra y devuelve vacío. La hoja de estilos y el id se ponen en el
	 * panel del diálogo.
	 */
	public static Optional<ButtonType> generarVentanaEmergente(Alert.AlertType tipo, String titulo, String cabecera,
			String contenido, boolean esperar, Window propietario, String hojaEstilo, String id) {
		Alert alerta = crear(tipo, titulo, cabecera, propietario, hojaEstilo, id);
		alerta.setContentText(contenido);
		return mostrar(alerta, esperar);
	}

	/** Como generarVentanaEmergente, con un nodo como contenido. */
	public static Optional<ButtonType> generarVentanaEmergenteContenido(Alert.AlertType tipo, String titulo, String cabecera,
			Node contenido, boolean esperar, Window propietario, String hojaEstilo, String id) {
		Alert alerta = crear(tipo, titulo, cabecera, propietario, hojaEstilo, id);
		alerta.getDialogPane().setContent(contenido);
		return mostrar(alerta, esperar);
	}

	private static Alert crear(Alert.AlertType tipo, String titulo, String cabecera, Window propietario, String hojaEstilo,
			String id) {
		Alert alerta = new Alert(tipo);
		alerta.setTitle(titulo);
		alerta.setHeaderText(cabecera);
		if (propietario != null) {
			alerta.initOwner(propietario);
		}
		if (hojaEstilo != null) {
			alerta.getDialogPane().getStylesheets().add(hojaEstilo);
		}
		alerta.getDialogPane().setId(id);
		return alerta;
	}

	private static Optional<ButtonType> mostrar(Alert alerta, boolean esperar) {
		if (esperar) {
			return alerta.showAndWait();
		}
		alerta.show();
		return Optional.empty();
	}
}
