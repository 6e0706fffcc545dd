/*
 * Immutable location of the insured parcel, fixed by the constructor. comarca is an Integer, so a
 * value of 0 still prints, while null is skipped.
 */
package agro.impresionhc.sisco.pdf.dto;

/**
 * Situación de la parcela asegurada: ámbito y referencia SIGPAC.
 */
public class SituacionRiesgo {

	private final String provincia;
	private final Integer comarca;
	private final String terminoMunicipal;
	private final String subtermino;
	private final String sigpac;

	public SituacionRiesgo(String provincia, Integer comarca, String terminoMunicipal, String subtermino, String sigpac) {
		this.provincia = provincia;
		this.comarca = comarca;
		this.terminoMunicipal = terminoMunicipal;
		this.subtermino = subtermino;
		this.sigpac = sigpac;
	}
}
