/*
 * Adds no members of its own; it only inherits id and descriptivo from CondicionadoBean.
 */
package agro.condicionado;

/**
 * Bean TipoComunicacion
 */
public class TipoComunicacion extends CondicionadoBean {

	private static final long serialVersionUID = 8140852985378561984L;

}
