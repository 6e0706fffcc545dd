package agro.tasclient.perfil.model;

/**
 * Perito del usuario: código y tipo ("1" el principal).
 */
public class Perito {

	private String codPerito;
	private String tipo;

	public String getCodPerito() {
		return codPerito;
	}

	public String getTipo() {
		return tipo;
	}
}
