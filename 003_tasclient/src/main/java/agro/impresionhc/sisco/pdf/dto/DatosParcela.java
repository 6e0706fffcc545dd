/*
 * Immutable parcel data fixed by the constructor and read by reflection when printed, so any null
 * argument simply drops that line from the sheet.
 */
package agro.impresionhc.sisco.pdf.dto;

import java.math.BigDecimal;

/**
 * Parcela tasada y su capital asegurado.
 */
public class DatosParcela {

	private final Integer hoja;
	private final Integer parcela;
	private final String tipoCapital;
	private final String cultivo;
	private final String variedad;
	private final BigDecimal superficieAsegurada;
	/**
	 * Productions print via toPlainString, so a value built as 1E+3 shows as 1000 rather than in
	 * exponent form. A null complementary production prints nothing.
	 */
	private final BigDecimal produccionAseguradaPrincipal;
	private final BigDecimal produccionAseguradaComplementaria;
	private final String penalizacionSigpac;

	public DatosParcela(Integer hoja, Integer parcela, String tipoCapital, String cultivo, String variedad,
			BigDecimal superficieAsegurada, BigDecimal produccionAseguradaPrincipal,
			BigDecimal produccionAseguradaComplementaria, String penalizacionSigpac) {
		this.hoja = hoja;
		this.parcela = parcela;
		this.tipoCapital = tipoCapital;
		this.cultivo = cultivo;
		this.variedad = variedad;
		this.superficieAsegurada = superficieAsegurada;
		this.produccionAseguradaPrincipal = produccionAseguradaPrincipal;
		this.produccionAseguradaComplementaria = produccionAseguradaComplementaria;
		this.penalizacionSigpac = penalizacionSigpac;
	}
}
