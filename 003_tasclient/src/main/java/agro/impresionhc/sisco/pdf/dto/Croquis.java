package agro.impresionhc.sisco.pdf.dto;

/**
 * Croquis de la parcela, como imagen.
 */
public class Croquis {

	private final byte[] imagen;

	public Croquis(byte[] imagen) {
		this.imagen = imagen;
	}
}
