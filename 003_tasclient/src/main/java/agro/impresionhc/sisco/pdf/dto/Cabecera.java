/*
 * Immutable header of the printed field sheet. Having no getters, its values reach the PDF only by
 * reflection, where a null field is left out and fechaTasacion prints as dd/MM/yyyy.
 */
package agro.impresionhc.sisco.pdf.dto;

import java.util.Date;

/**
 * Cabecera de la hoja de campo impresa.
 */
public class Cabecera {

	private final Integer plan;
	private final String linea;
	private final String hojaCampo;
	private final String tipoDocumento;
	private final String modulo;
	private final Date fechaTasacion;

	public Cabecera(Integer plan, String linea, String hojaCampo, String tipoDocumento, String modulo, Date fechaTasacion) {
		this.plan = plan;
		this.linea = linea;
		this.hojaCampo = hojaCampo;
		this.tipoDocumento = tipoDocumento;
		this.modulo = modulo;
		this.fechaTasacion = fechaTasacion;
	}
}
