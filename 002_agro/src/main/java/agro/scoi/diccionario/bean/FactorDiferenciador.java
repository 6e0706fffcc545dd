package agro.scoi.diccionario.bean;

import agro.condicionado.CondicionadoBean;

/**
 * Factor diferenciador de un uso.
 */
public class FactorDiferenciador extends CondicionadoBean {

	private static final long serialVersionUID = 375149959723601595L;
}
