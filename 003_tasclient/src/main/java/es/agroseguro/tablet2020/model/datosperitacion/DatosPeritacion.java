/*
 * Appraisal data for a parcel, grouping many optional measurements, each held in its own small
 * wrapper object with a single valor field. Every reference starts null and is bound as an XML
 * field through JAXB, so callers must check both the wrapper and its valor for null before use.
 * The getters and setters only store and return references; nothing is validated, copied or
 * derived here. With field access, each XML element is named after its field, so renaming a field
 * renames the element.
 */
package es.agroseguro.tablet2020.model.datosperitacion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class DatosPeritacion {

	/**
	 * Wraps a BigDecimal surface; null means it was not recorded.
	 */
	protected ParcelaSuperficie superficieReal;
	/**
	 * These four phenological fields share the EstadoFenologico type, whose valor is a String.
	 * They are separate references, numbered 1 and 2.
	 */
	protected EstadoFenologico estadoFenologicoVisita1;
	protected EstadoFenologico estadoFenologicoVisita2;
	protected EstadoFenologico estadoFenologicoSiniestro1;
	protected EstadoFenologico estadoFenologicoSiniestro2;
	/**
	 * Both planting frames use Marco, which wraps a BigDecimal.
	 */
	protected Marco marcoPlantacion1;
	protected Marco marcoPlantacion2;
	/**
	 * CapacidadProductiva and CodReduccion have no fields, so these two record only whether the
	 * element was present.
	 */
	protected CapacidadProductiva capacidadProductiva;
	protected CodReduccion codReduccion;
	/**
	 * MinIndem wraps a BigDecimal; pMinIndAseg below uses a different wrapper, PorcentajeMinIndem,
	 * which also holds a BigDecimal.
	 */
	protected MinIndem minimoIndemnizable;
	/**
	 * Both unit counts wrap a Long, which is wider than the Integer used by MetrosCuadrados and
	 * the plant counts.
	 */
	protected NumeroUnidadesM2 numUnidM2;
	protected NumeroUnidades numUnidReales;
	/**
	 * Linear meters are BigDecimal and keep fractions, while m2Reales below wraps an Integer and
	 * holds whole square meters only.
	 */
	protected MetrosLineales metReales;
	protected MetrosCuadrados m2Reales;
	protected ParcelaRecolectada parcelaRecolectada;
	/**
	 * JAXB names this element pMinIndAseg, after the field, and not after the getter
	 * getPMinIndAseg.
	 */
	protected PorcentajeMinIndem pMinIndAseg;
	protected ValorAsegurable valorAsegurable;
	/**
	 * indicadorDO and indicadorDOOriginal share the IndicadorDO type but are independent fields,
	 * so setting one leaves the other untouched.
	 */
	protected IndicadorDO indicadorDO;
	/**
	 * The Date wrappers return their stored Date without copying it, so changing that Date changes
	 * the model in place.
	 */
	protected FechaRecoleccion fecRecol;
	protected FechaSiembraTrasplante fecSiemTrasp;
	protected Floracion floracion;
	protected Polinizador polinizador;
	/**
	 * VarPolinizador is its own type, distinct from the Integer-valued Polinizador above.
	 */
	protected VarPolinizador varPolinizador;
	protected POcupacion pOcupacion;
	protected SistemaAlmacen sistemaAlmacen;
	/**
	 * DifDias wraps an Integer. Nothing here computes it from fechaAnterior or any other date; it
	 * keeps whatever value was set.
	 */
	protected DifDias difDias;
	protected FechaAnterior fechaAnterior;
	protected VisitaAnterior visitaAnterior;
	/**
	 * The two plant counts use two distinct wrapper types, each holding an Integer valor.
	 */
	protected NPlantas1Stro nPlantas1Stro;
	protected NPlantas2Stro nPlantas2Stro;
	/**
	 * PesoPina and prodPotencial wrap BigDecimal, while hojasEFB between them wraps an Integer.
	 */
	protected PesoPina pesoPina;
	protected HojasEFB hojasEFB;
	protected ProdPotencial prodPotencial;
	/**
	 * Kept alongside indicadorDO. No code here copies one into the other, so each must be set on
	 * its own.
	 */
	protected IndicadorDO indicadorDOOriginal;

	/**
	 * Returns the wrapper, not its number; unwrap it with getValor after checking it for null.
	 */
	public ParcelaSuperficie getSuperficieReal() {
		return superficieReal;
	}

	public void setSuperficieReal(ParcelaSuperficie value) {
		this.superficieReal = value;
	}

	public EstadoFenologico getEstadoFenologicoVisita1() {
		return estadoFenologicoVisita1;
	}

	public void setEstadoFenologicoVisita1(EstadoFenologico value) {
		this.estadoFenologicoVisita1 = value;
	}

	public EstadoFenologico getEstadoFenologicoVisita2() {
		return estadoFenologicoVisita2;
	}

	public void setEstadoFenologicoVisita2(EstadoFenologico value) {
		this.estadoFenologicoVisita2 = value;
	}

	public EstadoFenologico getEstadoFenologicoSiniestro1() {
		return estadoFenologicoSiniestro1;
	}

	public void setEstadoFenologicoSiniestro1(EstadoFenologico value) {
		this.estadoFenologicoSiniestro1 = value;
	}

	public EstadoFenologico getEstadoFenologicoSiniestro2() {
		return estadoFenologicoSiniestro2;
	}

	public void setEstadoFenologicoSiniestro2(EstadoFenologico value) {
		this.estadoFenologicoSiniestro2 = value;
	}

	public Marco getMarcoPlantacion1() {
		return marcoPlantacion1;
	}

	public void setMarcoPlantacion1(Marco value) {
		this.marcoPlantacion1 = value;
	}

	public Marco getMarcoPlantacion2() {
		return marcoPlantacion2;
	}

	public void setMarcoPlantacion2(Marco value) {
		this.marcoPlantacion2 = value;
	}

	public CapacidadProductiva getCapacidadProductiva() {
		return capacidadProductiva;
	}

	public void setCapacidadProductiva(CapacidadProductiva value) {
		this.capacidadProductiva = value;
	}

	public CodReduccion getCodReduccion() {
		return codReduccion;
	}

	public void setCodReduccion(CodReduccion value) {
		this.codReduccion = value;
	}

	public MinIndem getMinimoIndemnizable() {
		return minimoIndemnizable;
	}

	public void setMinimoIndemnizable(MinIndem value) {
		this.minimoIndemnizable = value;
	}

	public NumeroUnidadesM2 getNumUnidM2() {
		return numUnidM2;
	}

	public void setNumUnidM2(NumeroUnidadesM2 value) {
		this.numUnidM2 = value;
	}

	public NumeroUnidades getNumUnidReales() {
		return numUnidReales;
	}

	public void setNumUnidReales(NumeroUnidades value) {
		this.numUnidReales = value;
	}

	public MetrosLineales getMetReales() {
		return metReales;
	}

	public void setMetReales(MetrosLineales value) {
		this.metReales = value;
	}

	public MetrosCuadrados getM2Reales() {
		return m2Reales;
	}

	public void setM2Reales(MetrosCuadrados value) {
		this.m2Reales = value;
	}

	public ParcelaRecolectada getParcelaRecolectada() {
		return parcelaRecolectada;
	}

	public void setParcelaRecolectada(ParcelaRecolectada value) {
		this.parcelaRecolectada = value;
	}

	public PorcentajeMinIndem getPMinIndAseg() {
		return pMinIndAseg;
	}

	public void setPMinIndAseg(PorcentajeMinIndem value) {
		this.pMinIndAseg = value;
	}

	public ValorAsegurable getValorAsegurable() {
		return valorAsegurable;
	}

	public void setValorAsegurable(ValorAsegurable value) {
		this.valorAsegurable = value;
	}

	public IndicadorDO getIndicadorDO() {
		return indicadorDO;
	}

	public void setIndicadorDO(IndicadorDO value) {
		this.indicadorDO = value;
	}

	public FechaRecoleccion getFecRecol() {
		return fecRecol;
	}

	public void setFecRecol(FechaRecoleccion value) {
		this.fecRecol = value;
	}

	public FechaSiembraTrasplante getFecSiemTrasp() {
		return fecSiemTrasp;
	}

	public void setFecSiemTrasp(FechaSiembraTrasplante value) {
		this.fecSiemTrasp = value;
	}

	public Floracion getFloracion() {
		return floracion;
	}

	public void setFloracion(Floracion value) {
		this.floracion = value;
	}

	public Polinizador getPolinizador() {
		return polinizador;
	}

	public void setPolinizador(Polinizador value) {
		this.polinizador = value;
	}

	public VarPolinizador getVarPolinizador() {
		return varPolinizador;
	}

	public void setVarPolinizador(VarPolinizador value) {
		this.varPolinizador = value;
	}

	public POcupacion getPOcupacion() {
		return pOcupacion;
	}

	public void setPOcupacion(POcupacion value) {
		this.pOcupacion = value;
	}

	public SistemaAlmacen getSistemaAlmacen() {
		return sistemaAlmacen;
	}

	public void setSistemaAlmacen(SistemaAlmacen value) {
		this.sistemaAlmacen = value;
	}

	public DifDias getDifDias() {
		return difDias;
	}

	public void setDifDias(DifDias value) {
		this.difDias = value;
	}

	public FechaAnterior getFechaAnterior() {
		return fechaAnterior;
	}

	public void setFechaAnterior(FechaAnterior value) {
		this.fechaAnterior = value;
	}

	public VisitaAnterior getVisitaAnterior() {
		return visitaAnterior;
	}

	public void setVisitaAnterior(VisitaAnterior value) {
		this.visitaAnterior = value;
	}

	public NPlantas1Stro getNPlantas1Stro() {
		return nPlantas1Stro;
	}

	public void setNPlantas1Stro(NPlantas1Stro value) {
		this.nPlantas1Stro = value;
	}

	public NPlantas2Stro getNPlantas2Stro() {
		return nPlantas2Stro;
	}

	public void setNPlantas2Stro(NPlantas2Stro value) {
		this.nPlantas2Stro = value;
	}

	public PesoPina getPesoPina() {
		return pesoPina;
	}

	public void setPesoPina(PesoPina value) {
		this.pesoPina = value;
	}

	public HojasEFB getHojasEFB() {
		return hojasEFB;
	}

	public void setHojasEFB(HojasEFB value) {
		this.hojasEFB = value;
	}

	public ProdPotencial getProdPotencial() {
		return prodPotencial;
	}

	public void setProdPotencial(ProdPotencial value) {
		this.prodPotencial = value;
	}

	/**
	 * Returns the separate original indicator, which can be null even when getIndicadorDO is not.
	 */
	public IndicadorDO getIndicadorDOOriginal() {
		return indicadorDOOriginal;
	}

	public void setIndicadorDOOriginal(IndicadorDO value) {
		this.indicadorDOOriginal = value;
	}

}
