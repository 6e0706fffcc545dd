package agro.condicionado;

/**
 *
 * 
 * Clase que representa una Unidad Técnica de Tasación usada para la confección
 * de los condicionados.
 * 
 */

public class Utt extends CondicionadoBean {

	/**
	 * Fixed so that serialized Utt objects keep deserializing after recompiling.
	 */
	private static final long serialVersionUID = -6234950674250072947L;

}
