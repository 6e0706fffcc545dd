package agro.tasclient.condicionado.model;

/**
 * Longitud máxima de un campo de la hoja de campo, por nombre.
 */
public class TasacionHCPropiedades {

	private String nombre;
	private Integer longitud;

	public String getNombre() {
		return nombre;
	}

	public Integer getLongitud() {
		return longitud;
	}
}
