package agro.impresionhc.sisco.pdf.dto;

/**
 * Asegurado (o quien firma por él) y su firma.
 */
public class Asegurado {

	private final String nif;
	private final String nombre;
	private final String firmante;
	private final byte[] firma;

	public Asegurado(String nif, String nombre, String firmante, byte[] firma) {
		this.nif = nif;
		this.nombre = nombre;
		this.firmante = firmante;
		this.firma = firma;
	}
}
