package agro.scoi.diccionario.bean;

import agro.condicionado.CondicionadoBean;

/**
 * Valor disponible de un concepto en el condicionado.
 */
public class ValorDisponibleCondicionado extends CondicionadoBean {

	private static final long serialVersionUID = -2102507432526167455L;
}
