package agro.impresionhc.sisco.pdf.dto;

/**
 * Expediente de archivo de la hoja de campo.
 */
public class Expediente {

	private final Integer zona;
	private final Integer anio;
	private final Integer numero;

	public Expediente(Integer zona, Integer anio, Integer numero) {
		this.zona = zona;
		this.anio = anio;
		this.numero = numero;
	}
}
