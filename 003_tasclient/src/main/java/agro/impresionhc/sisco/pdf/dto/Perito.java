/*
 * Immutable holder for the principal expert and an optional secondary one, set once by the
 * constructor.
 */
package agro.impresionhc.sisco.pdf.dto;

/**
 * Perito principal y, si lo hay, secundario, con sus firmas.
 */
public class Perito {

	private final Integer codigo;
	private final String nif;
	private final String nombre;
	/**
	 * Signatures are byte arrays, which the printer shows as "Firma: imagen adjunta" rather than
	 * as an image. Null secondary fields, the signature included, produce no lines.
	 */
	private final byte[] firma;
	private final Integer codigoSecundario;
	private final String nifSecundario;
	private final String nombreSecundario;
	private final byte[] firmaSecundario;

	public Perito(Integer codigo, String nif, String nombre, byte[] firma, Integer codigoSecundario, String nifSecundario,
			String nombreSecundario, byte[] firmaSecundario) {
		this.codigo = codigo;
		this.nif = nif;
		this.nombre = nombre;
		this.firma = firma;
		this.codigoSecundario = codigoSecundario;
		this.nifSecundario = nifSecundario;
		this.nombreSecundario = nombreSecundario;
		this.firmaSecundario = firmaSecundario;
	}
}
