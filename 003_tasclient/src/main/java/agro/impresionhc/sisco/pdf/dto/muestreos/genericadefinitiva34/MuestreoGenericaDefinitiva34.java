/*
 * Generic definitive sampling subclass of Muestreo. When placed in the template's muestreo field,
 * its seven values are printed by reflection under labels taken from their names; for example,
 * kgPerdidosCantidad prints as "Kg perdidos cantidad".
 */
package agro.impresionhc.sisco.pdf.dto.muestreos.genericadefinitiva34;

import java.math.BigDecimal;
import agro.impresionhc.sisco.pdf.dto.muestreos.Muestreo;

/**
 * Muestreo genérico definitiva 34 preparado para imprimir.
 */
public class MuestreoGenericaDefinitiva34 extends Muestreo {

	private Integer produccionAfectada;
	/**
	 * Quantity and quality are kept as separate damage values and separate lost kilos, and nothing
	 * here adds them together.
	 */
	private BigDecimal danioCantidad;
	private BigDecimal danioCalidad;
	private Integer kgPerdidosCantidad;
	private Integer kgPerdidosCalidad;
	private Integer pre;
	private Integer prf;

	public void setProduccionAfectada(Integer produccionAfectada) { this.produccionAfectada = produccionAfectada; }
	public void setDanioCantidad(BigDecimal danioCantidad) { this.danioCantidad = danioCantidad; }
	public void setDanioCalidad(BigDecimal danioCalidad) { this.danioCalidad = danioCalidad; }
	public void setKgPerdidosCantidad(Integer kgPerdidosCantidad) { this.kgPerdidosCantidad = kgPerdidosCantidad; }
	public void setKgPerdidosCalidad(Integer kgPerdidosCalidad) { this.kgPerdidosCalidad = kgPerdidosCalidad; }
	public void setPre(Integer pre) { this.pre = pre; }
	public void setPrf(Integer prf) { this.prf = prf; }
}
