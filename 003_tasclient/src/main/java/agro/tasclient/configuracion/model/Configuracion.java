package agro.tasclient.configuracion.model;

/**
 * Ruta de configuración guardada por identificador.
 */
public class Configuracion {

	private String ruta;

	public String getRuta() {
		return ruta;
	}
}
