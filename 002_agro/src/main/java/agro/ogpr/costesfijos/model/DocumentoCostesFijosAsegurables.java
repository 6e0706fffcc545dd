/*
 * Holds a fixed insurable costs document: yearly production per crop, machinery endowments, loans,
 * cost inputs, declared totals and the totals it recomputes. recalcularDocumento runs a fixed
 * chain of steps. It sums yearly production across crops into produccionesSocioAnio, derives the
 * average production and the interest and amortization totals, then computes other costs, the
 * insurable total, the real cost and the unit cost. Each step reads fields that earlier steps
 * wrote. calculoIncorrecto then compares the recomputed totals with the declared ones, while
 * cultivosRepetidos and fechaIncorrecta check for repeated crops and the signing date.
 */
package agro.ogpr.costesfijos.model;

import agro.ogpr.core.util.Calculos;
import agro.ogpr.costesfijos.model.id.IdDocumentoCostesFijosAsegurables;
import agro.poliza.bean.PolizaAgricola;
import agro.util.Fechas;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class DocumentoCostesFijosAsegurables {

	private IdDocumentoCostesFijosAsegurables id;

	/**
	 * Per-year totals across all crops; recalcularTotalesProduccion overwrites its five year
	 * values and recalcularProduccionMedia reads them back.
	 */
	private ProduccionSociosAnio produccionesSocioAnio;

	private List<ProduccionAnio> aniosProduccion;

	/**
	 * One row per crop, each with five yearly productions; they are summed per year and keyed by
	 * crop in cultivosRepetidos.
	 */
	private List<ProduccionCultivoAnio> produccionesCultivoAnio;

	/**
	 * Source of the amortization annuities that are summed into
	 * totalAnualidadAmortizacionCalculado.
	 */
	private List<DotacionMaterial> dotacionesMaterial;

	/**
	 * Source of the interest annuities that are summed into totalAnualidadInteresesCalculado.
	 */
	private List<PrestamoMaterial> prestamosMaterial;

	// Otros Datos
	private Integer numeroPersonas = new Integer(0);
	/**
	 * Tributos and seguros are two of the seven terms that recalcularOtrosCostes adds up.
	 */
	private Double tributos = 0.00;
	private Double seguros = 0.00;
	private Double otrosCostes = 0.00;
	/**
	 * Added to otrosCostes to give the insurable total; no recalculation step writes it.
	 */
	private Double otrosCostesAplicado = 0.00;

	/**
	 * A percentage: 80 means the real cost is 80% of the insurable total.
	 */
	private Double porcentajeAjuste = 0.00;
	private Double costeFijoReales = 0.00;
	private Double costeFijoUnitario = 0.00;
	private Double gastosPrestamos = 0.00;

	/**
	 * Salaries and social security are the first two terms of recalcularOtrosCostes.
	 */
	private Double salariosPersonal = 0.00;
	private Double seguridadSocialPersonal = 0.00;

	// Totales Otros Costes = S.Plo + S.S. + Intereses + Prest + C.Van + Trib +
	// Segur

	private Double totalAnualidadIntereses = 0.00;
	/**
	 * Declared values, set from outside, which calculoIncorrecto compares with the matching fields
	 * ending in Calculado below.
	 */
	private Double totalAnualidadAmortizacion = 0.00;
	private Double totalCostesFijosAsegurables = 0.00;
	private Long produccionMedia = new Long(0);
	private String factores = "";

	// Datos calculados
	private Double totalAnualidadInteresesCalculado = 0.00;
	/**
	 * Written by the recalculation steps or their setters. They start at zero, so they can be
	 * compared before any recalculation has run.
	 */
	private Double totalAnualidadAmortizacionCalculado = 0.00;
	private Double totalCostesFijosAsegurablesCalculado = 0.00;
	private Long produccionMediaCalculada = new Long(0);
	private Double costeFijoUnitarioCalculado = 0.00;
	private Double costeFijoRealesCalculado = 0.00;
	private Double otrosCostesCalculado = 0.00;
	private String usuario;
	private Date fechaFirma;
	private PolizaAgricola poliza;

	/**
	 * Creates empty crop, endowment and loan lists and a per-year total holder for the same id, so
	 * recalcularDocumento can run straight away.
	 */
	public DocumentoCostesFijosAsegurables(IdDocumentoCostesFijosAsegurables id) {
		super();
		this.id = id;
		this.produccionesCultivoAnio = new ArrayList<ProduccionCultivoAnio>();
		this.produccionesSocioAnio = new ProduccionSociosAnio(id);
		this.dotacionesMaterial = new ArrayList<DotacionMaterial>();
		this.prestamosMaterial = new ArrayList<PrestamoMaterial>();
	}

	/**
	 * Leaves the lists and produccionesSocioAnio null. They must be set before
	 * recalcularDocumento, which iterates over them without null checks.
	 */
	public DocumentoCostesFijosAsegurables() {
		super();
	}

	public ProduccionSociosAnio getProduccionesSocioAnio() {
		return produccionesSocioAnio;
	}

	public void setProduccionesSocioAnio(ProduccionSociosAnio produccionesSocioAnio) {
		this.produccionesSocioAnio = produccionesSocioAnio;
	}

	public List<ProduccionCultivoAnio> getProduccionesCultivoAnio() {
		return produccionesCultivoAnio;
	}

	public void setProduccionesCultivoAnio(List<ProduccionCultivoAnio> produccionesCultivoAnio) {
		this.produccionesCultivoAnio = produccionesCultivoAnio;
	}

	public List<DotacionMaterial> getDotacionesMaterial() {
		return dotacionesMaterial;
	}

	public void setDotacionesMaterial(List<DotacionMaterial> dotacionesMaterial) {
		this.dotacionesMaterial = dotacionesMaterial;
	}

	public List<PrestamoMaterial> getPrestamosMaterial() {
		return prestamosMaterial;
	}

	public void setPrestamosMaterial(List<PrestamoMaterial> interesesMaterial) {
		this.prestamosMaterial = interesesMaterial;
	}

	public IdDocumentoCostesFijosAsegurables getId() {
		return id;
	}

	public void setId(IdDocumentoCostesFijosAsegurables id) {
		this.id = id;
	}

	public Double getTotalAnualidadAmortizacionCalculado() {
		return totalAnualidadAmortizacionCalculado;
	}

	public void setTotalAnualidadAmortizacionCalculado(Double totalAnualidadAmortizacion) {
		this.totalAnualidadAmortizacionCalculado = totalAnualidadAmortizacion;
	}

	public Double getTotalAnualidadInteresesCalculado() {
		return totalAnualidadInteresesCalculado;
	}

	public void setTotalAnualidadInteresesCalculado(Double totalAnualidadIntereses) {
		this.totalAnualidadInteresesCalculado = totalAnualidadIntereses;
	}

	public Double getCosteFijoReales() {
		return costeFijoReales;
	}

	public void setCosteFijoReales(Double costeFijoReales) {
		this.costeFijoReales = costeFijoReales;
	}

	public Double getCosteFijoUnitario() {
		return costeFijoUnitario;
	}

	public void setCosteFijoUnitario(Double costeFijoUnitario) {
		this.costeFijoUnitario = costeFijoUnitario;
	}

	public Double getOtrosCostes() {
		return otrosCostes;
	}

	public void setOtrosCostes(Double otrosCostes) {
		this.otrosCostes = otrosCostes;
	}

	public Double getPorcentajeAjuste() {
		return porcentajeAjuste;
	}

	public void setPorcentajeAjuste(Double porcentajeAjuste) {
		this.porcentajeAjuste = porcentajeAjuste;
	}

	public Double getSeguros() {
		return seguros;
	}

	public void setSeguros(Double seguros) {
		this.seguros = seguros;
	}

	public Double getTotalCostesFijosAsegurablesCalculado() {
		return totalCostesFijosAsegurablesCalculado;
	}

	public void setTotalCostesFijosAsegurablesCalculado(Double totalCostesFijosAsegurables) {
		this.totalCostesFijosAsegurablesCalculado = totalCostesFijosAsegurables;
	}

	public Double getTributos() {
		return tributos;
	}

	public void setTributos(Double tributos) {
		this.tributos = tributos;
	}

	public Integer getNumeroPersonas() {
		return numeroPersonas;
	}

	public void setNumeroPersonas(Integer numeroPersonas) {
		this.numeroPersonas = numeroPersonas;
	}

	public Double getSalariosPersonal() {
		return salariosPersonal;
	}

	public void setSalariosPersonal(Double salariosPersonal) {
		this.salariosPersonal = salariosPersonal;
	}

	public Double getSeguridadSocialPersonal() {
		return seguridadSocialPersonal;
	}

	public void setSeguridadSocialPersonal(Double seguridadSocialPersonal) {
		this.seguridadSocialPersonal = seguridadSocialPersonal;
	}

	public Double getGastosPrestamos() {
		return gastosPrestamos;
	}

	public void setGastosPrestamos(Double gastosPrestamos) {
		this.gastosPrestamos = gastosPrestamos;
	}

	public Double getOtrosCostesAplicado() {
		return otrosCostesAplicado;
	}

	public void setOtrosCostesAplicado(Double otrosCostesAplicado) {
		this.otrosCostesAplicado = otrosCostesAplicado;
	}

	public Long getProduccionMediaCalculada() {
		return produccionMediaCalculada;
	}

	public void setProduccionMedia(Long produccionMedia) {
		this.produccionMedia = produccionMedia;
	}

	/**
	 * Order matters. The average needs the per-year totals, and other costs read the interest and
	 * amortization totals and then overwrite otrosCostes. The insurable total reads otrosCostes,
	 * and the real and unit costs follow from that total.
	 */
	public void recalcularDocumento() {
		this.recalcularTotalesProduccion();

		this.recalcularProduccionMedia();

		this.recalcularTotalesInteres();

		this.recalcularTotalesMateriales();

		this.recalcularOtrosCostes();

		this.recalcularCosteFijoAsegurables();

		this.recalcularCosteFijoReal();

		this.recalcularCosteFijoUnitario();

	}

	/**
	 * Adds each crop's production for year n into the n-th total, passing each value through
	 * Calculos.evitaNull, then stores the five sums; with no crops all five become 0.
	 */
	private void recalcularTotalesProduccion() {
		Long totalesAnio1 = new Long(0);
		Long totalesAnio2 = new Long(0);
		Long totalesAnio3 = new Long(0);
		Long totalesAnio4 = new Long(0);
		Long totalesAnio5 = new Long(0);

		for (int i = 0; i < this.produccionesCultivoAnio.size(); i++) {
			totalesAnio1 = totalesAnio1 + Calculos.evitaNull(this.produccionesCultivoAnio.get(i).getProduccionAnio1());
			totalesAnio2 = totalesAnio2 + Calculos.evitaNull(this.produccionesCultivoAnio.get(i).getProduccionAnio2());
			totalesAnio3 = totalesAnio3 + Calculos.evitaNull(this.produccionesCultivoAnio.get(i).getProduccionAnio3());
			totalesAnio4 = totalesAnio4 + Calculos.evitaNull(this.produccionesCultivoAnio.get(i).getProduccionAnio4());
			totalesAnio5 = totalesAnio5 + Calculos.evitaNull(this.produccionesCultivoAnio.get(i).getProduccionAnio5());

		}
		this.produccionesSocioAnio.setProduccionAnio1(totalesAnio1);
		this.produccionesSocioAnio.setProduccionAnio2(totalesAnio2);
		this.produccionesSocioAnio.setProduccionAnio3(totalesAnio3);
		this.produccionesSocioAnio.setProduccionAnio4(totalesAnio4);
		this.produccionesSocioAnio.setProduccionAnio5(totalesAnio5);

	}

	/**
	 * Keeps a running sum of each loan's interest annuity through Calculos.calcular and rounds it
	 * to 2 decimals only at the end.
	 */
	private void recalcularTotalesInteres() {
		Double total = 0.00;

		for (int i = 0; i < this.prestamosMaterial.size(); i++) {

			total = Calculos.calcular(
					total + this.prestamosMaterial.get(i).getAnualidadInteres());
		}
		this.setTotalAnualidadInteresesCalculado(redondear(total, 2));
	}

	/**
	 * Same pattern as the interest total, applied to the amortization annuity of each endowment.
	 */
	private void recalcularTotalesMateriales() {
		Double total = 0.00;

		for (int i = 0; i < this.dotacionesMaterial.size(); i++) {

			total = Calculos.calcular(total + this.dotacionesMaterial.get(i).getAnualidadAmortizacion());
		}
		this.setTotalAnualidadAmortizacionCalculado(redondear(total, 2));

	}

	/**
	 * Other costs are salaries, social security, interest, loan expenses, amortization, taxes and
	 * insurance, rounded to 2 decimals.
	 */
	private void recalcularOtrosCostes() {
		otrosCostesCalculado = Calculos.evitaNull(Double.valueOf(redondear(

				this.salariosPersonal + this.seguridadSocialPersonal + this.totalAnualidadInteresesCalculado
						+ this.gastosPrestamos + this.totalAnualidadAmortizacionCalculado + this.tributos + this.seguros,
				2)));

		// This replaces the declared otrosCostes with the computed value, and the insurable total
		// step reads it from there.
		this.otrosCostes = otrosCostesCalculado;

	}

	/**
	 * Example: otrosCostes 1500.25 plus otrosCostesAplicado 200 gives 1700.25.
	 */
	private void recalcularCosteFijoAsegurables() {
		totalCostesFijosAsegurablesCalculado = Calculos
				.evitaNull(Double.valueOf(redondear(this.otrosCostes + this.otrosCostesAplicado, 2)));

	}

	private void recalcularCosteFijoReal() {
		// Example: an insurable total of 1700.25 at 80 percent gives 1360.2.
		costeFijoRealesCalculado = redondear(this.totalCostesFijosAsegurablesCalculado * this.porcentajeAjuste / 100, 2);

	}

	/**
	 * Divides by the average from recalcularProduccionMedia, so that step must run first; the
	 * result is rounded to 4 decimals. Example: 1360.2 over an average of 30 gives 45.34.
	 */
	private void recalcularCosteFijoUnitario() {
		costeFijoUnitarioCalculado = redondear(
				Calculos.evitaNull(this.costeFijoRealesCalculado) / this.produccionMediaCalculada, 4);

	}

	/**
	 * Media de las cinco producciones anuales descartando la menor y la mayor.
	 */
	public void recalcularProduccionMedia() {
		// Reads the five yearly totals as Long. A null year value would throw when it is unboxed
		// in the comparisons below.
		List<Long> producciones = new ArrayList<Long>();

		producciones.add(this.produccionesSocioAnio.getProduccionAnio1());
		producciones.add(this.produccionesSocioAnio.getProduccionAnio2());
		producciones.add(this.produccionesSocioAnio.getProduccionAnio3());
		producciones.add(this.produccionesSocioAnio.getProduccionAnio4());
		producciones.add(this.produccionesSocioAnio.getProduccionAnio5());

		// The first year seeds both extremes. An else-if is enough because a value below the
		// minimum cannot also be above the maximum.
		Long produccionAuxMenor = producciones.get(0);
		Long produccionAuxMayor = producciones.get(0);
		for (int i = 1; i < producciones.size(); i++) {
			if (producciones.get(i) < produccionAuxMenor) {
				produccionAuxMenor = producciones.get(i);

			} else if (producciones.get(i) > produccionAuxMayor) {
				produccionAuxMayor = producciones.get(i);
			}
		}

		produccionMediaCalculada = new Long(0);
		long produccionMediaCalculadaAux = 0;
		for (int i = 0; i < producciones.size(); i++) {

			produccionMediaCalculadaAux += producciones.get(i);

		}
		// Removes one occurrence each of the smallest and the largest year. Example: 10, 11, 12,
		// 13, 100 sums to 146, and removing 10 and 100 leaves 36.
		produccionMediaCalculadaAux = produccionMediaCalculadaAux - produccionAuxMenor.longValue()
				- produccionAuxMayor.longValue();
		// Rounded to whole units, and a negative quotient becomes 0 through redondear. Example: 1,
		// 2, 2, 3, 9 leaves 7, and 7 / 3 = 2.33 is stored as 2.
		produccionMediaCalculada = (long) redondear(((double) produccionMediaCalculadaAux / 3), 0);
	}

	public void setProduccionMediaCalculada(Long produccionMediaCalculada) {
		this.produccionMediaCalculada = produccionMediaCalculada;
	}

	public Double getTotalAnualidadAmortizacion() {
		return totalAnualidadAmortizacion;
	}

	public void setTotalAnualidadAmortizacion(Double totalAnualidadAmortizacion) {
		this.totalAnualidadAmortizacion = totalAnualidadAmortizacion;
	}

	public Double getTotalAnualidadIntereses() {
		return totalAnualidadIntereses;
	}

	public void setTotalAnualidadIntereses(Double totalAnualidadIntereses) {
		this.totalAnualidadIntereses = totalAnualidadIntereses;
	}

	public Double getTotalCostesFijosAsegurables() {
		return totalCostesFijosAsegurables;
	}

	public void setTotalCostesFijosAsegurables(Double totalCostesFijosAsegurables) {
		this.totalCostesFijosAsegurables = totalCostesFijosAsegurables;
	}

	public Long getProduccionMedia() {
		return produccionMedia;
	}

	public Double getCosteFijoUnitarioCalculado() {
		return costeFijoUnitarioCalculado;
	}

	public void setCosteFijoUnitarioCalculado(Double costeFijoUnitarioCalculado) {
		this.costeFijoUnitarioCalculado = costeFijoUnitarioCalculado;
	}

	public Double getCosteFijoRealesCalculado() {
		return costeFijoRealesCalculado;
	}

	public void setCosteFijoRealesCalculado(Double costeFijoRealesCalculado) {
		this.costeFijoRealesCalculado = costeFijoRealesCalculado;
	}

	public Double getOtrosCostesCalculado() {
		return otrosCostesCalculado;
	}

	public void setOtrosCostesCalculado(Double otrosCostesCalculado) {
		this.otrosCostesCalculado = otrosCostesCalculado;
	}

	/**
	 * Uses the crop from each row's id as a map key, so repeated crops collapse into one entry. A
	 * map smaller than the list means a crop is repeated. Example: A, B, A gives 2 keys for 3 rows
	 * and returns true.
	 */
	public boolean cultivosRepetidos() {
		HashMap<String, String> hm = new HashMap<String, String>();
		for (int i = 0; i < this.produccionesCultivoAnio.size(); i++) {
			hm.put(this.produccionesCultivoAnio.get(i).getId().getCultivo(), this.produccionesCultivoAnio.get(i).getId().getCultivo());

		}
		if (this.produccionesCultivoAnio.size() != hm.size()) {
			return true;
		} else {
			return false;
		}
	}

	public boolean fechaIncorrecta() {
		// Formats fechaFirma with Fechas.aStringFecha and reports true when Fechas.isCorrecta
		// rejects that text.
		if (!Fechas.isCorrecta(Fechas.aStringFecha(this.fechaFirma))) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Uses Double.equals and Long.equals, so values must match exactly, and a null declared value
	 * counts as a mismatch. Returns true at the first of the five differences; the real and unit
	 * costs are not compared.
	 */
	public boolean calculoIncorrecto() {
		if (!this.totalAnualidadInteresesCalculado.equals(this.totalAnualidadIntereses)) {
			return true;
		}
		if (!this.totalAnualidadAmortizacionCalculado.equals(this.totalAnualidadAmortizacion)) {
			return true;
		}
		if (!this.totalCostesFijosAsegurablesCalculado.equals(this.totalCostesFijosAsegurables)) {
			return true;
		}
		if (!this.produccionMediaCalculada.equals(this.produccionMedia)) {
			return true;
		}
		if (!this.otrosCostesCalculado.equals(this.otrosCostes)) {
			return true;
		}
		return false;
	}

	/**
	 * @return the usuario
	 */
	public String getUsuario() {
		return this.usuario;
	}

	/**
	 * @param usuario
	 *            the usuario to set
	 */
	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	/**
	 * @return the fechaFirma
	 */
	public Date getFechaFirma() {
		return this.fechaFirma;
	}

	/**
	 * @param date
	 *            the fechaFirma to set
	 */
	public void setFechaFirma(Date date) {
		this.fechaFirma = date;
	}

	/**
	 * @return the poliza
	 */
	public PolizaAgricola getPoliza() {
		return this.poliza;
	}

	/**
	 * @param poliza
	 *            the poliza to set
	 */
	public void setPoliza(PolizaAgricola poliza) {
		this.poliza = poliza;
	}

	/**
	 * @return the factores
	 */
	public String getFactores() {
		return this.factores;
	}

	/**
	 * @param factores
	 *            the factores to set
	 */
	public void setFactores(String factores) {
		this.factores = factores;
	}

	/**
	 * @return the aniosProduccion
	 */
	public List<ProduccionAnio> getAniosProduccion() {
		return aniosProduccion;
	}

	/**
	 * @param aniosProduccion the aniosProduccion to set
	 */
	public void setAniosProduccion(List<ProduccionAnio> aniosProduccion) {
		this.aniosProduccion = aniosProduccion;
	}
	
	/**
	 * Rounds half up to the given number of decimals by scaling with 10 to that power; zero or
	 * negative decimals give a scale of 1. Example: 12.3456 with 2 decimals becomes 1234.56, which
	 * rounds to 1235 and gives 12.35.
	 */
	public static double redondear(double valor, int decimales) {
	    int cantidad = 1;
	    double resultado = 0;
	    for( int i = 1; i <= decimales; i ++ ) {
	        cantidad *= 10;
	    }
	    try {
	        resultado = (double)Math.round(valor * cantidad ) / cantidad;
	        if (new Double(resultado).isNaN()) {
	        	resultado = 0.00;
	        }
	        // Math.round turns infinity into Long.MAX_VALUE, which is finite, so the input is
	        // checked as well as the result.
	        if (new Double(resultado).isInfinite() || new Double(valor).isInfinite()) {
	        	resultado = 0.00;
	        }
	    } catch (Exception e) {
	    	resultado = 0.00;
	    }
	    // Results whose text uses exponent notation, such as 1.23456789E7, are returned from this
	    // branch through a plain-string round trip, before the negative check below.
	    if ((String.valueOf(resultado).indexOf('E')) > 0) { 
	    	// Convertir notación E a String.
	    	String valorSTR = BigDecimal.valueOf(resultado).toPlainString();
	    	// Parsear a double el resultado.
			return Double.parseDouble(valorSTR);
	    }
	    // Example: -3.456 with 2 decimals rounds to -3.46, which then becomes 0.
	    if (resultado < 0) {
	    	resultado = 0.00;
	    }
	    return resultado;
	}

}
