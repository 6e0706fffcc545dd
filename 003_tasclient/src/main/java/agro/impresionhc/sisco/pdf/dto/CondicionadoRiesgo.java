/*
 * Mutable holder of the guarantee conditions of one risk, filled only through setters. When listed
 * in the template's riesgos, the printer reads its fields by reflection and turns each non-null
 * one into a "Label: value" line; an empty String is skipped just like null. Labels come from
 * field names, so porcentajeMinimoIndemnizable prints as "Porcentaje minimo indemnizable".
 */
package agro.impresionhc.sisco.pdf.dto;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Condiciones de garantía de un riesgo del seguro.
 */
public class CondicionadoRiesgo {

	private String codigoRiesgo;
	private String riesgo;
	private Integer tipoRiesgo;
	private Integer tipoDanios;
	private BigDecimal tipoFranquicia;
	/**
	 * The percentages are Strings, printed exactly as given with no numeric formatting; an empty
	 * one prints nothing.
	 */
	private String porcentajeFranquicia;
	private String porcentajeMinimoIndemnizable;
	private String porcentajeMinimoAcumulable;
	private String porcentajeLimiteDanios;
	/**
	 * Three of the guarantee dates are BigDecimal and print through toPlainString as bare numbers.
	 * fechaFinGarantiasComplementaria is a Date and prints as dd/MM/yyyy.
	 */
	private BigDecimal fechaInicioGarantiasPrincipal;
	private BigDecimal fechaFinGarantiasPrincipal;
	private BigDecimal fechaInicioGarantiasComplementaria;
	private Date fechaFinGarantiasComplementaria;

	public void setCodigoRiesgo(String codigoRiesgo) { this.codigoRiesgo = codigoRiesgo; }
	public void setRiesgo(String riesgo) { this.riesgo = riesgo; }
	public void setTipoRiesgo(Integer tipoRiesgo) { this.tipoRiesgo = tipoRiesgo; }
	public void setTipoDanios(Integer tipoDanios) { this.tipoDanios = tipoDanios; }
	public void setTipoFranquicia(BigDecimal tipoFranquicia) { this.tipoFranquicia = tipoFranquicia; }
	public void setPorcentajeFranquicia(String porcentajeFranquicia) { this.porcentajeFranquicia = porcentajeFranquicia; }
	public void setPorcentajeMinimoIndemnizable(String porcentajeMinimoIndemnizable) { this.porcentajeMinimoIndemnizable = porcentajeMinimoIndemnizable; }
	public void setPorcentajeMinimoAcumulable(String porcentajeMinimoAcumulable) { this.porcentajeMinimoAcumulable = porcentajeMinimoAcumulable; }
	public void setPorcentajeLimiteDanios(String porcentajeLimiteDanios) { this.porcentajeLimiteDanios = porcentajeLimiteDanios; }
	public void setFechaInicioGarantiasPrincipal(BigDecimal fechaInicioGarantiasPrincipal) { this.fechaInicioGarantiasPrincipal = fechaInicioGarantiasPrincipal; }
	public void setFechaFinGarantiasPrincipal(BigDecimal fechaFinGarantiasPrincipal) { this.fechaFinGarantiasPrincipal = fechaFinGarantiasPrincipal; }
	public void setFechaInicioGarantiasComplementaria(BigDecimal fechaInicioGarantiasComplementaria) { this.fechaInicioGarantiasComplementaria = fechaInicioGarantiasComplementaria; }
	public void setFechaFinGarantiasComplementaria(Date fechaFinGarantiasComplementaria) { this.fechaFinGarantiasComplementaria = fechaFinGarantiasComplementaria; }
}
