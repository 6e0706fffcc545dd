package agro.tasclient.utils;

import javafx.geometry.Insets;
import javafx.scene.control.Label;
import javafx.scene.layout.GridPane;

/**
 * Construcción de componentes para los diálogos.
 */
public final class ComponentUtils {

	private ComponentUtils() {
	}

	/**
	 * Rejilla con un texto por fila. Cada texto lleva las clases de estilo de su posición en
	 * estilos, separadas por comas ("textoTam16, textoNegrita").
	 */
	public static GridPane generarGrid(String[] textos, String hojaEstilo, String[] estilos, Insets margen) {
		GridPane rejilla = new GridPane();
		if (hojaEstilo != null) {
			rejilla.getStylesheets().add(hojaEstilo);
		}
		rejilla.setPadding(margen);
		for (int i = 0; i < textos.length; i++) {
			Label texto = new Label(textos[i]);
			texto.setWrapText(true);
			if (estilos != null && i < estilos.length && estilos[i] != null) {
				for (String estilo : estilos[i].split(",")) {
					texto.getStyleClass().add(estilo.trim());
				}
			}
			rejilla.add(texto, 0, i);
		}
		return rejilla;
	}
}
