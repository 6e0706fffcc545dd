/*
 * Holds one sample of sampling type 32. The sample number and the fruit counts are kept as
 * BigDecimal, and a coverage flag is kept as text.
 */
package agro.impresionhc.sisco.pdf.dto.muestreos.genericainmediata32;

import java.math.BigDecimal;

/**
 * Una muestra del muestreo genérico inmediata 32.
 */
public class Muestra3232 {

	private BigDecimal muestra;
	/**
	 * This is the only text field of a sample. It shares its name with the header field in
	 * MuestreoGenericaInmediata32.
	 */
	private String cubierto;
	private BigDecimal frutosTotales;
	private BigDecimal frutosRecolectables;
	private BigDecimal botritis;
	private BigDecimal deformes;
	private BigDecimal otros;

	public void setMuestra(BigDecimal muestra) { this.muestra = muestra; }
	public void setCubierto(String cubierto) { this.cubierto = cubierto; }
	public void setFrutosTotales(BigDecimal frutosTotales) { this.frutosTotales = frutosTotales; }
	public void setFrutosRecolectables(BigDecimal frutosRecolectables) { this.frutosRecolectables = frutosRecolectables; }
	public void setBotritis(BigDecimal botritis) { this.botritis = botritis; }
	public void setDeformes(BigDecimal deformes) { this.deformes = deformes; }
	public void setOtros(BigDecimal otros) { this.otros = otros; }
}
