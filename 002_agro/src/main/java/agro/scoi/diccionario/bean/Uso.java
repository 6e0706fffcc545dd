package agro.scoi.diccionario.bean;

/**
 * Concepto de tipo uso.
 */
public class Uso extends Concepto {

	private static final long serialVersionUID = 2614918661222557027L;
}
