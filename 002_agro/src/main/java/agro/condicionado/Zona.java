package agro.condicionado;

/**
 *
 * 
 *
 * Clase que representa una Zona Tasación
 *
 */
public class Zona extends CondicionadoBean {

	/**
	 * Fixed so that serialized Zona objects keep deserializing after recompiling.
	 */
	private static final long serialVersionUID = -8339065157252268211L;
	
}
