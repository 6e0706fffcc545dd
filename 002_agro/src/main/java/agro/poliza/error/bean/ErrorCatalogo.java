package agro.poliza.error.bean;

import agro.condicionado.CondicionadoBean;

/**
 * Error del catalogo de errores de poliza.
 */
public class ErrorCatalogo extends CondicionadoBean {

	private static final long serialVersionUID = -193900557546859273L;
}
