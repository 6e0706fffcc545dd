package agro.scabr.basico;

/**
 * Usuario con el que se trabaja en el sistema.
 */
public class Usuario {

	private String id;
	private String contraseña;
	/** Si la contraseña vale para las sesiones que se abran con este usuario. */
	private boolean contraseñaSesion;

	public Usuario(String id, String contraseña) {
		this.id = id;
		this.contraseña = contraseña;
	}

	public String getID() {
		return id;
	}

	/**
	 * Deja la contraseña del usuario habilitada para las sesiones. Sin contraseña no hay nada que
	 * habilitar.
	 */
	public void habilitarContraseñaSesion() {
		contraseñaSesion = contraseña != null;
	}
}
