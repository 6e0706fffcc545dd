/*
 * One stratum of the cereal sampling: surface, gauging type, averages, and its gauging and
 * affection blocks, filled by setters and expanded by reflection.
 */
package agro.impresionhc.sisco.pdf.dto.muestreos.cerealdefinitiva20;

import java.math.BigDecimal;
import java.util.List;

/**
 * Estrato del muestreo de cereal: medias, aforo y afecciones.
 */
public class Estrato20 {

	private BigDecimal superficie;
	private String tipoAforo;
	/**
	 * The label splitter keeps runs of capitals joined, so kgHAMedia prints as "Kg hamedia" and
	 * kgHAPerito as "Kg haperito".
	 */
	private BigDecimal kgHAMedia;
	private BigDecimal kgHAPerito;
	private BigDecimal danioMuestreado;
	/**
	 * Any of the three gauging blocks left null, or holding only null fields, is left out of the
	 * sheet.
	 */
	private Cosechadora cosechadora;
	private Espigas espigas;
	private Pesos pesos;
	private List<Afeccion> afecciones;

	public void setSuperficie(BigDecimal superficie) { this.superficie = superficie; }
	public void setTipoAforo(String tipoAforo) { this.tipoAforo = tipoAforo; }
	public void setKgHAMedia(BigDecimal kgHAMedia) { this.kgHAMedia = kgHAMedia; }
	public void setKgHAPerito(BigDecimal kgHAPerito) { this.kgHAPerito = kgHAPerito; }
	public void setDanioMuestreado(BigDecimal danioMuestreado) { this.danioMuestreado = danioMuestreado; }
	public void setCosechadora(Cosechadora cosechadora) { this.cosechadora = cosechadora; }
	public void setEspigas(Espigas espigas) { this.espigas = espigas; }
	public void setPesos(Pesos pesos) { this.pesos = pesos; }
	public void setAfecciones(List<Afeccion> afecciones) { this.afecciones = afecciones; }
}
