/*
 * Holds the averages of the samples of sampling type 32, stored as ready-made text. The raw
 * per-sample values in Muestra3232 are BigDecimal instead.
 */
package agro.impresionhc.sisco.pdf.dto.muestreos.genericainmediata32;

/**
 * Medias de las muestras del muestreo genérico inmediata 32.
 */
public class Media3232 {

	/**
	 * Each average is a String, so whoever calls the setter chooses its number format.
	 */
	private String frutosTotalesMedia;
	private String frutosRecolectablesMedia;
	private String botritisMedia;
	private String deformesMedia;
	private String otrosMedia;
	/**
	 * This total is text like the averages and is set apart from them.
	 */
	private String totalMalos;

	public void setFrutosTotalesMedia(String frutosTotalesMedia) { this.frutosTotalesMedia = frutosTotalesMedia; }
	public void setFrutosRecolectablesMedia(String frutosRecolectablesMedia) { this.frutosRecolectablesMedia = frutosRecolectablesMedia; }
	public void setBotritisMedia(String botritisMedia) { this.botritisMedia = botritisMedia; }
	public void setDeformesMedia(String deformesMedia) { this.deformesMedia = deformesMedia; }
	public void setOtrosMedia(String otrosMedia) { this.otrosMedia = otrosMedia; }
	public void setTotalMalos(String totalMalos) { this.totalMalos = totalMalos; }
}
