package agro.scoi.diccionario.bean;

/**
 * Concepto de tipo ubicacion.
 */
public class Ubicacion extends Concepto {

	private static final long serialVersionUID = 932295789307891119L;
}
