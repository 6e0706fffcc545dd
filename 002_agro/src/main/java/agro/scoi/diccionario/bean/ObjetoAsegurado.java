package agro.scoi.diccionario.bean;

/**
 * Concepto de tipo objeto asegurado.
 */
public class ObjetoAsegurado extends Concepto {

	private static final long serialVersionUID = -1849487041902699593L;
}
