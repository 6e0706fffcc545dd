package agro.condicionado;

/**
 * Clase que define un tipo de encargos de seguimiento 
 */
public class TipoEncargoSeguimiento extends CondicionadoBean {

	/**
	 * Only the implicit no-argument constructor exists, so the fields are filled in through the
	 * setters.
	 */
	private static final long serialVersionUID = -7980829182179188300L;

}
