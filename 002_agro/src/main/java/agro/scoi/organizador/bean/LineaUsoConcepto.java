package agro.scoi.organizador.bean;

/**
 * Linea del listado de usos y conceptos de un seguro.
 */
public class LineaUsoConcepto extends UsoConcepto {

	private static final long serialVersionUID = 6677515960385340884L;
}
