/*
 * Holds the results of sampling type 31, ready to print, on top of the common data it inherits
 * from Muestreo. It mixes two kinds of field: unit counts are Integer, and quantities and
 * percentages are BigDecimal. Each field is filled only through its setter.
 */
package agro.impresionhc.sisco.pdf.dto.muestreos.genericainmediata31;

import java.math.BigDecimal;
import agro.impresionhc.sisco.pdf.dto.muestreos.Muestreo;

/**
 * Muestreo genérico inmediata 31 preparado para imprimir.
 */
public class MuestreoGenericaInmediata31 extends Muestreo {

	private BigDecimal capacidadProductiva;
	/**
	 * Whole-unit counts are Integer, so they print without decimals.
	 */
	private Integer unidadesTotales;
	private Integer unidadesRecolectadas;
	private Integer unidadesPerdidas;
	/**
	 * BigDecimal keeps decimal quantities exact. No binary rounding creeps into the printed
	 * figure.
	 */
	private BigDecimal frutosSueloUnidad;
	private BigDecimal porcentajePerdidaSuperficieFoliar;
	private BigDecimal perdidasNoAmparadas;
	private BigDecimal limiteMaximo;

	public void setCapacidadProductiva(BigDecimal capacidadProductiva) { this.capacidadProductiva = capacidadProductiva; }
	public void setUnidadesTotales(Integer unidadesTotales) { this.unidadesTotales = unidadesTotales; }
	public void setUnidadesRecolectadas(Integer unidadesRecolectadas) { this.unidadesRecolectadas = unidadesRecolectadas; }
	public void setUnidadesPerdidas(Integer unidadesPerdidas) { this.unidadesPerdidas = unidadesPerdidas; }
	public void setFrutosSueloUnidad(BigDecimal frutosSueloUnidad) { this.frutosSueloUnidad = frutosSueloUnidad; }
	public void setPorcentajePerdidaSuperficieFoliar(BigDecimal porcentajePerdidaSuperficieFoliar) { this.porcentajePerdidaSuperficieFoliar = porcentajePerdidaSuperficieFoliar; }
	public void setPerdidasNoAmparadas(BigDecimal perdidasNoAmparadas) { this.perdidasNoAmparadas = perdidasNoAmparadas; }
	public void setLimiteMaximo(BigDecimal limiteMaximo) { this.limiteMaximo = limiteMaximo; }
}
