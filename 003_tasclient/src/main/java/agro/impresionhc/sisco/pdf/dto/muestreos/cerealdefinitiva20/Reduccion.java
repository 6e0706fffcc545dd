/*
 * Damage reduction over a surface. danioAReducir prints as "Danio areducir", because the label
 * splitter keeps adjacent capitals together.
 */
package agro.impresionhc.sisco.pdf.dto.muestreos.cerealdefinitiva20;

import java.math.BigDecimal;

/**
 * Reducción de daño sobre una superficie.
 */
public class Reduccion {

	private BigDecimal superficie;
	private BigDecimal danioAReducir;

	public void setSuperficie(BigDecimal superficie) { this.superficie = superficie; }
	public void setDanioAReducir(BigDecimal danioAReducir) { this.danioAReducir = danioAReducir; }
}
