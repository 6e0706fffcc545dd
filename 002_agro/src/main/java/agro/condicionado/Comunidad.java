/*
 * Adds no fields or methods of its own; it only inherits id and descriptivo from CondicionadoBean.
 */
package agro.condicionado;

/**
 * Bean Comunidad.
 */
public class Comunidad extends CondicionadoBean {

	private static final long serialVersionUID = -229628622174757497L;

}
