package agro.tasclient;

import javafx.application.Application;

/**
 * Clase de arranque: una Application de JavaFX no puede ser la clase principal en el classpath.
 */
public class Lanzador {

	public static void main(String[] args) {
		Application.launch(MainApp.class, args);
	}
}
