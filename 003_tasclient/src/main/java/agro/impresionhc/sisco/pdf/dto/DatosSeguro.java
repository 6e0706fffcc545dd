/*
 * Immutable policy data and, optionally, its extension, set once by the constructor and read by
 * reflection when printed.
 */
package agro.impresionhc.sisco.pdf.dto;

import java.util.Date;

/**
 * Datos del seguro (y de su extensión, si la hay) de la hoja de campo impresa.
 */
public class DatosSeguro {

	private final String referencia;
	private final String colectivo;
	private final String nif;
	private final String nombre;
	private final Date fechaEntradaVigor;
	/**
	 * The extension fields may be null, and each null one is skipped, so a policy with no
	 * extension prints no extension lines. Both entry dates print as dd/MM/yyyy.
	 */
	private final String referenciaExtension;
	private final String colectivoExtension;
	private final Date fechaEntradaVigorExtension;

	public DatosSeguro(String referencia, String colectivo, String nif, String nombre, Date fechaEntradaVigor,
			String referenciaExtension, String colectivoExtension, Date fechaEntradaVigorExtension) {
		this.referencia = referencia;
		this.colectivo = colectivo;
		this.nif = nif;
		this.nombre = nombre;
		this.fechaEntradaVigor = fechaEntradaVigor;
		this.referenciaExtension = referenciaExtension;
		this.colectivoExtension = colectivoExtension;
		this.fechaEntradaVigorExtension = fechaEntradaVigorExtension;
	}
}
