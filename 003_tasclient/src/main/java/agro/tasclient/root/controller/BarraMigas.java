package agro.tasclient.root.controller;

import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.layout.HBox;

/**
 * Migas de pan del marco: una etiqueta por pantalla; la seleccionada se resalta.
 */
public class BarraMigas extends HBox {

	public void setSelectedCrumb(Label miga) {
		for (Node nodo : getChildren()) {
			nodo.getStyleClass().remove("textoColorNaranja");
		}
		miga.getStyleClass().add("textoColorNaranja");
	}
}
