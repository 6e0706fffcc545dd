package agro.tasclient.entorno.controller;

/**
 * Controlador de la pantalla Entornos (entorno/view/Entorno.fxml), la lista de documentos de
 * trabajo. La hoja de campo lo guarda como la pantalla a la que vuelve.
 */
public class EntornoController {
}
