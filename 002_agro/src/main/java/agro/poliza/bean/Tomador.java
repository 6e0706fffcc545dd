package agro.poliza.bean;

/**
 * Datos referentes al tomador de la poliza.
 */
public class Tomador extends Persona {

	/**
	 * Adds no fields; all of its data is inherited.
	 */
	private static final long serialVersionUID = -2593735585407846418L;


}
