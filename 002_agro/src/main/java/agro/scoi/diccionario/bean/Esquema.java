package agro.scoi.diccionario.bean;

import agro.condicionado.CondicionadoBean;

/**
 * Esquema al que se puede asociar un concepto.
 */
public class Esquema extends CondicionadoBean {

	private static final long serialVersionUID = 8685923815362394926L;
}
