/*
 * Stores the resolved values for printing one sheet in private fields, each reached through a
 * public getter and setter that only read or assign it, with no checks, conversions or derived
 * values. Only the implicit no-argument constructor exists, so an instance starts with every field
 * null and is filled by setter calls in any order. Getters hand back the stored references as they
 * are, so the byte arrays and Date objects are shared between this object and whoever set or read
 * them. Because equals and hashCode are inherited from Object, two instances count as equal only
 * when they are the same object.
 */
package agro.impresionhc.sisco.modelos;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Datos comunes de una hoja de campo ya resueltos para imprimirla: identificación, seguro,
 * situación, parcela, datos variables, peritos, firma y croquis.
 */
public class ComunHC {

	/**
	 * Identifier parts are wrapper Integers, so an unset value is null rather than 0, and unboxing
	 * one into an int, as in int n = getNumHC() before setNumHC was called, throws
	 * NullPointerException.
	 */
	private Integer numHC;
	private Integer tipoDocumento;
	private Integer digitoHC;
	private Integer planHC;
	/**
	 * Each code here and its text (linea with lineaDes, and likewise modulo, provincia,
	 * terminoMunicipal, cultivo and variedad with their descriptions) is stored on its own;
	 * setting the code leaves the description untouched, so both must be set together to stay in
	 * step.
	 */
	private Integer linea;
	private String lineaDes;
	private String modulo;
	private String descripcionModulo;
	/**
	 * The insurance references and their digits are Strings, so they keep exactly the characters
	 * given, leading zeros included; a value such as "007" survives here, while an Integer field
	 * would hold only 7.
	 */
	private String seguroRef;
	private String digitoSeguroRef;
	private String seguroColectivo;
	private String digitoSeguroCol;
	/**
	 * seguroDni and seguroNombre are held apart from nombreAsegurado and dniAsegurado further
	 * down; setting one pair does not fill the other, so code reading both needs both set.
	 */
	private String seguroDni;
	private String seguroNombre;
	/**
	 * java.util.Date is mutable and the setter stores the reference it receives, so a caller that
	 * later calls setTime on that same Date changes the value this object reports too.
	 */
	private Date seguroFechaPago;
	private String seguroRefExt;
	private String seguroColectivoExt;
	private Date fechaEntradaVigorExt;
	/**
	 * provincia, comarca and terminoMunicipal are Integers while subtermino and sigPag are
	 * Strings; nothing here checks that these location parts agree with each other or with the
	 * descriptions beside them.
	 */
	private Integer provincia;
	private String provinciaDesc;
	private Integer comarca;
	private Integer terminoMunicipal;
	private String subtermino;
	private String termMunicipalDesc;
	private String sigPag;
	/**
	 * The three expediente parts are kept apart and no method here joins them, so any combined
	 * expediente number has to be assembled by the caller from zone, year and number.
	 */
	private Integer expedienteZona;
	private Integer expedienteAnio;
	private Integer expedienteNum;
	private Integer hoja;
	private Integer parcela;
	private String tipoCapital;
	/**
	 * Quantities use BigDecimal, which keeps its scale, so equals treats 12.5 and 12.50 as
	 * different while compareTo returns 0 for them; compare amounts with compareTo.
	 */
	private BigDecimal superficieAsegurada;
	private BigDecimal prodAseguradaPrincipal;
	private BigDecimal prodAseguradaComp;
	private Integer cultivo;
	private String cultivoDes;
	private Integer variedad;
	private String variedadDes;
	private String penalizacionSigpac;
	/**
	 * numeroUnidades is a BigDecimal while unidadesReales is a Long, so Long.equals on a
	 * BigDecimal is always false; convert one side before comparing the two counts.
	 */
	private BigDecimal numeroUnidades;
	private Date fechaSiembra;
	private Date fechaRecoleccion;
	/**
	 * The attributes from tipoPlantacion to destino are Integer codes whose meaning is not defined
	 * in this class; any value, negative or out of range, is accepted and kept as is.
	 */
	private Integer tipoPlantacion;
	private Integer pracCultural;
	private Integer cicloCultivo;
	private Integer sistemaConduccion;
	private Integer sistemaCultivo;
	private Integer sistemaProduccion;
	private Integer sistemaProteccion;
	private Integer edad;
	private Integer destino;
	private BigDecimal densidad;
	private BigDecimal unidadesM2;
	/**
	 * A Long rather than an Integer, so counts above Integer.MAX_VALUE (2147483647) fit here
	 * without overflow.
	 */
	private Long unidadesReales;
	private BigDecimal valorAsegurable;
	private Integer tipoInstalacion;
	private Integer edadCubierta;
	private Integer materialCubierta;
	private Integer materialEstructura;
	private Integer edadEstructura;
	/**
	 * metrosCuadrados is an Integer and holds only whole square metres, while metrosLineales is a
	 * BigDecimal and can keep fractions such as 12.75.
	 */
	private Integer metrosCuadrados;
	private BigDecimal metrosLineales;
	private Integer denominacionOrigen;
	private String parcelaRecolectada;
	private Integer rotacion;
	/**
	 * minimoIndemnizable and minimoIndemnizableAseg are separate BigDecimals; neither is derived
	 * from the other or from the capital fields above.
	 */
	private BigDecimal minimoIndemnizable;
	private BigDecimal minimoIndemnizableAseg;
	private Integer valorFijo;
	private Integer sistemaAlmacen;
	/**
	 * difDias is stored as given and is not computed from fechaAnterior or any other date, so
	 * changing a date leaves it unchanged.
	 */
	private Integer difDias;
	private Integer visitaAnterior;
	private Date fechaAnterior;
	private Integer nPlantas1Stro;
	private Integer nPlantas2Stro;
	private BigDecimal pesoPina;
	private Integer hojasEFB;
	/**
	 * prodPotencial is set directly and not computed here from superficieAsegurada, densidad or
	 * any other quantity.
	 */
	private BigDecimal prodPotencial;
	private String anulaIncluyeHC;
	/**
	 * The main perito and the secondary perito are two independent groups of name, DNI, code and
	 * signature; the secondary group stays null unless its own setters are called.
	 */
	private String peritoNombre;
	private String peritoDni;
	private Integer peritoCodigo;
	/**
	 * Signatures and the croquis are raw byte arrays stored by reference without copying; a null
	 * array and an empty one are different states, and nothing here reads or validates their
	 * content.
	 */
	private byte[] firmaPeritoPrincipal;
	private String peritoSecunNombre;
	private String peritoSecunDni;
	private Integer peritoSecunCodigo;
	private byte[] firmaPeritoSecundario;
	private String nombreAsegurado;
	private String dniAsegurado;
	/**
	 * firmante, conforme and lugarFirma are free text stored exactly as set, with no allowed set
	 * of values enforced.
	 */
	private String firmante;
	private String conforme;
	private String lugarFirma;
	/**
	 * fechaHC is a String kept exactly as set, with no parsing or formatting, while fechaTasacion
	 * below is a Date; the two are not linked.
	 */
	private String fechaHC;
	private byte[] firmaAsegurado;
	private Date fechaTasacion;
	private byte[] croquisParcela;

	/**
	 * Every accessor below only reads or writes its field: setters accept null and any value, and
	 * getters return whatever was last set, or null if nothing was.
	 */
	public Integer getNumHC() { return numHC; }
	public void setNumHC(Integer numHC) { this.numHC = numHC; }
	public Integer getTipoDocumento() { return tipoDocumento; }
	public void setTipoDocumento(Integer tipoDocumento) { this.tipoDocumento = tipoDocumento; }
	public Integer getDigitoHC() { return digitoHC; }
	public void setDigitoHC(Integer digitoHC) { this.digitoHC = digitoHC; }
	public Integer getPlanHC() { return planHC; }
	public void setPlanHC(Integer planHC) { this.planHC = planHC; }
	public Integer getLinea() { return linea; }
	public void setLinea(Integer linea) { this.linea = linea; }
	public String getLineaDes() { return lineaDes; }
	public void setLineaDes(String lineaDes) { this.lineaDes = lineaDes; }
	public String getModulo() { return modulo; }
	public void setModulo(String modulo) { this.modulo = modulo; }
	public String getDescripcionModulo() { return descripcionModulo; }
	public void setDescripcionModulo(String descripcionModulo) { this.descripcionModulo = descripcionModulo; }
	public String getSeguroRef() { return seguroRef; }
	public void setSeguroRef(String seguroRef) { this.seguroRef = seguroRef; }
	public String getDigitoSeguroRef() { return digitoSeguroRef; }
	public void setDigitoSeguroRef(String digitoSeguroRef) { this.digitoSeguroRef = digitoSeguroRef; }
	public String getSeguroColectivo() { return seguroColectivo; }
	public void setSeguroColectivo(String seguroColectivo) { this.seguroColectivo = seguroColectivo; }
	public String getDigitoSeguroCol() { return digitoSeguroCol; }
	public void setDigitoSeguroCol(String digitoSeguroCol) { this.digitoSeguroCol = digitoSeguroCol; }
	public String getSeguroDni() { return seguroDni; }
	public void setSeguroDni(String seguroDni) { this.seguroDni = seguroDni; }
	public String getSeguroNombre() { return seguroNombre; }
	public void setSeguroNombre(String seguroNombre) { this.seguroNombre = seguroNombre; }
	/**
	 * Returns the same Date instance that was set, so a caller that changes it also changes the
	 * value held here.
	 */
	public Date getSeguroFechaPago() { return seguroFechaPago; }
	public void setSeguroFechaPago(Date seguroFechaPago) { this.seguroFechaPago = seguroFechaPago; }
	public String getSeguroRefExt() { return seguroRefExt; }
	public void setSeguroRefExt(String seguroRefExt) { this.seguroRefExt = seguroRefExt; }
	public String getSeguroColectivoExt() { return seguroColectivoExt; }
	public void setSeguroColectivoExt(String seguroColectivoExt) { this.seguroColectivoExt = seguroColectivoExt; }
	public Date getFechaEntradaVigorExt() { return fechaEntradaVigorExt; }
	public void setFechaEntradaVigorExt(Date fechaEntradaVigorExt) { this.fechaEntradaVigorExt = fechaEntradaVigorExt; }
	public Integer getProvincia() { return provincia; }
	public void setProvincia(Integer provincia) { this.provincia = provincia; }
	public String getProvinciaDesc() { return provinciaDesc; }
	public void setProvinciaDesc(String provinciaDesc) { this.provinciaDesc = provinciaDesc; }
	public Integer getComarca() { return comarca; }
	public void setComarca(Integer comarca) { this.comarca = comarca; }
	public Integer getTerminoMunicipal() { return terminoMunicipal; }
	public void setTerminoMunicipal(Integer terminoMunicipal) { this.terminoMunicipal = terminoMunicipal; }
	public String getSubtermino() { return subtermino; }
	public void setSubtermino(String subtermino) { this.subtermino = subtermino; }
	public String getTermMunicipalDesc() { return termMunicipalDesc; }
	public void setTermMunicipalDesc(String termMunicipalDesc) { this.termMunicipalDesc = termMunicipalDesc; }
	public String getSigPag() { return sigPag; }
	public void setSigPag(String sigPag) { this.sigPag = sigPag; }
	public Integer getExpedienteZona() { return expedienteZona; }
	public void setExpedienteZona(Integer expedienteZona) { this.expedienteZona = expedienteZona; }
	public Integer getExpedienteAnio() { return expedienteAnio; }
	public void setExpedienteAnio(Integer expedienteAnio) { this.expedienteAnio = expedienteAnio; }
	public Integer getExpedienteNum() { return expedienteNum; }
	public void setExpedienteNum(Integer expedienteNum) { this.expedienteNum = expedienteNum; }
	public Integer getHoja() { return hoja; }
	public void setHoja(Integer hoja) { this.hoja = hoja; }
	public Integer getParcela() { return parcela; }
	public void setParcela(Integer parcela) { this.parcela = parcela; }
	public String getTipoCapital() { return tipoCapital; }
	public void setTipoCapital(String tipoCapital) { this.tipoCapital = tipoCapital; }
	public BigDecimal getSuperficieAsegurada() { return superficieAsegurada; }
	public void setSuperficieAsegurada(BigDecimal superficieAsegurada) { this.superficieAsegurada = superficieAsegurada; }
	public BigDecimal getProdAseguradaPrincipal() { return prodAseguradaPrincipal; }
	public void setProdAseguradaPrincipal(BigDecimal prodAseguradaPrincipal) { this.prodAseguradaPrincipal = prodAseguradaPrincipal; }
	public BigDecimal getProdAseguradaComp() { return prodAseguradaComp; }
	public void setProdAseguradaComp(BigDecimal prodAseguradaComp) { this.prodAseguradaComp = prodAseguradaComp; }
	public Integer getCultivo() { return cultivo; }
	public void setCultivo(Integer cultivo) { this.cultivo = cultivo; }
	public String getCultivoDes() { return cultivoDes; }
	public void setCultivoDes(String cultivoDes) { this.cultivoDes = cultivoDes; }
	public Integer getVariedad() { return variedad; }
	public void setVariedad(Integer variedad) { this.variedad = variedad; }
	public String getVariedadDes() { return variedadDes; }
	public void setVariedadDes(String variedadDes) { this.variedadDes = variedadDes; }
	public String getPenalizacionSigpac() { return penalizacionSigpac; }
	public void setPenalizacionSigpac(String penalizacionSigpac) { this.penalizacionSigpac = penalizacionSigpac; }
	public BigDecimal getNumeroUnidades() { return numeroUnidades; }
	public void setNumeroUnidades(BigDecimal numeroUnidades) { this.numeroUnidades = numeroUnidades; }
	public Date getFechaSiembra() { return fechaSiembra; }
	public void setFechaSiembra(Date fechaSiembra) { this.fechaSiembra = fechaSiembra; }
	public Date getFechaRecoleccion() { return fechaRecoleccion; }
	public void setFechaRecoleccion(Date fechaRecoleccion) { this.fechaRecoleccion = fechaRecoleccion; }
	public Integer getTipoPlantacion() { return tipoPlantacion; }
	public void setTipoPlantacion(Integer tipoPlantacion) { this.tipoPlantacion = tipoPlantacion; }
	public Integer getPracCultural() { return pracCultural; }
	public void setPracCultural(Integer pracCultural) { this.pracCultural = pracCultural; }
	public Integer getCicloCultivo() { return cicloCultivo; }
	public void setCicloCultivo(Integer cicloCultivo) { this.cicloCultivo = cicloCultivo; }
	public Integer getSistemaConduccion() { return sistemaConduccion; }
	public void setSistemaConduccion(Integer sistemaConduccion) { this.sistemaConduccion = sistemaConduccion; }
	public Integer getSistemaCultivo() { return sistemaCultivo; }
	public void setSistemaCultivo(Integer sistemaCultivo) { this.sistemaCultivo = sistemaCultivo; }
	public Integer getSistemaProduccion() { return sistemaProduccion; }
	public void setSistemaProduccion(Integer sistemaProduccion) { this.sistemaProduccion = sistemaProduccion; }
	public Integer getSistemaProteccion() { return sistemaProteccion; }
	public void setSistemaProteccion(Integer sistemaProteccion) { this.sistemaProteccion = sistemaProteccion; }
	public Integer getEdad() { return edad; }
	public void setEdad(Integer edad) { this.edad = edad; }
	public Integer getDestino() { return destino; }
	public void setDestino(Integer destino) { this.destino = destino; }
	public BigDecimal getDensidad() { return densidad; }
	public void setDensidad(BigDecimal densidad) { this.densidad = densidad; }
	public BigDecimal getUnidadesM2() { return unidadesM2; }
	public void setUnidadesM2(BigDecimal unidadesM2) { this.unidadesM2 = unidadesM2; }
	public Long getUnidadesReales() { return unidadesReales; }
	public void setUnidadesReales(Long unidadesReales) { this.unidadesReales = unidadesReales; }
	public BigDecimal getValorAsegurable() { return valorAsegurable; }
	public void setValorAsegurable(BigDecimal valorAsegurable) { this.valorAsegurable = valorAsegurable; }
	public Integer getTipoInstalacion() { return tipoInstalacion; }
	public void setTipoInstalacion(Integer tipoInstalacion) { this.tipoInstalacion = tipoInstalacion; }
	public Integer getEdadCubierta() { return edadCubierta; }
	public void setEdadCubierta(Integer edadCubierta) { this.edadCubierta = edadCubierta; }
	public Integer getMaterialCubierta() { return materialCubierta; }
	public void setMaterialCubierta(Integer materialCubierta) { this.materialCubierta = materialCubierta; }
	public Integer getMaterialEstructura() { return materialEstructura; }
	public void setMaterialEstructura(Integer materialEstructura) { this.materialEstructura = materialEstructura; }
	public Integer getEdadEstructura() { return edadEstructura; }
	public void setEdadEstructura(Integer edadEstructura) { this.edadEstructura = edadEstructura; }
	public Integer getMetrosCuadrados() { return metrosCuadrados; }
	public void setMetrosCuadrados(Integer metrosCuadrados) { this.metrosCuadrados = metrosCuadrados; }
	public BigDecimal getMetrosLineales() { return metrosLineales; }
	public void setMetrosLineales(BigDecimal metrosLineales) { this.metrosLineales = metrosLineales; }
	public Integer getDenominacionOrigen() { return denominacionOrigen; }
	public void setDenominacionOrigen(Integer denominacionOrigen) { this.denominacionOrigen = denominacionOrigen; }
	public String getParcelaRecolectada() { return parcelaRecolectada; }
	public void setParcelaRecolectada(String parcelaRecolectada) { this.parcelaRecolectada = parcelaRecolectada; }
	public Integer getRotacion() { return rotacion; }
	public void setRotacion(Integer rotacion) { this.rotacion = rotacion; }
	public BigDecimal getMinimoIndemnizable() { return minimoIndemnizable; }
	public void setMinimoIndemnizable(BigDecimal minimoIndemnizable) { this.minimoIndemnizable = minimoIndemnizable; }
	public BigDecimal getMinimoIndemnizableAseg() { return minimoIndemnizableAseg; }
	public void setMinimoIndemnizableAseg(BigDecimal minimoIndemnizableAseg) { this.minimoIndemnizableAseg = minimoIndemnizableAseg; }
	public Integer getValorFijo() { return valorFijo; }
	public void setValorFijo(Integer valorFijo) { this.valorFijo = valorFijo; }
	public Integer getSistemaAlmacen() { return sistemaAlmacen; }
	public void setSistemaAlmacen(Integer sistemaAlmacen) { this.sistemaAlmacen = sistemaAlmacen; }
	public Integer getDifDias() { return difDias; }
	public void setDifDias(Integer difDias) { this.difDias = difDias; }
	public Integer getVisitaAnterior() { return visitaAnterior; }
	public void setVisitaAnterior(Integer visitaAnterior) { this.visitaAnterior = visitaAnterior; }
	public Date getFechaAnterior() { return fechaAnterior; }
	public void setFechaAnterior(Date fechaAnterior) { this.fechaAnterior = fechaAnterior; }
	/**
	 * java.beans.Introspector keeps a property name unchanged when its first two letters are
	 * capitals, so bean tools expose this pair as NPlantas1Stro, and likewise NPlantas2Stro, not
	 * nPlantas1Stro.
	 */
	public Integer getNPlantas1Stro() { return nPlantas1Stro; }
	public void setNPlantas1Stro(Integer nPlantas1Stro) { this.nPlantas1Stro = nPlantas1Stro; }
	public Integer getNPlantas2Stro() { return nPlantas2Stro; }
	public void setNPlantas2Stro(Integer nPlantas2Stro) { this.nPlantas2Stro = nPlantas2Stro; }
	public BigDecimal getPesoPina() { return pesoPina; }
	public void setPesoPina(BigDecimal pesoPina) { this.pesoPina = pesoPina; }
	public Integer getHojasEFB() { return hojasEFB; }
	public void setHojasEFB(Integer hojasEFB) { this.hojasEFB = hojasEFB; }
	public BigDecimal getProdPotencial() { return prodPotencial; }
	public void setProdPotencial(BigDecimal prodPotencial) { this.prodPotencial = prodPotencial; }
	public String getAnulaIncluyeHC() { return anulaIncluyeHC; }
	public void setAnulaIncluyeHC(String anulaIncluyeHC) { this.anulaIncluyeHC = anulaIncluyeHC; }
	public String getPeritoNombre() { return peritoNombre; }
	public void setPeritoNombre(String peritoNombre) { this.peritoNombre = peritoNombre; }
	public String getPeritoDni() { return peritoDni; }
	public void setPeritoDni(String peritoDni) { this.peritoDni = peritoDni; }
	public Integer getPeritoCodigo() { return peritoCodigo; }
	public void setPeritoCodigo(Integer peritoCodigo) { this.peritoCodigo = peritoCodigo; }
	/**
	 * Returns the stored array itself, so writing into the returned bytes changes the signature
	 * held here as well.
	 */
	public byte[] getFirmaPeritoPrincipal() { return firmaPeritoPrincipal; }
	public void setFirmaPeritoPrincipal(byte[] firmaPeritoPrincipal) { this.firmaPeritoPrincipal = firmaPeritoPrincipal; }
	public String getPeritoSecunNombre() { return peritoSecunNombre; }
	public void setPeritoSecunNombre(String peritoSecunNombre) { this.peritoSecunNombre = peritoSecunNombre; }
	public String getPeritoSecunDni() { return peritoSecunDni; }
	public void setPeritoSecunDni(String peritoSecunDni) { this.peritoSecunDni = peritoSecunDni; }
	public Integer getPeritoSecunCodigo() { return peritoSecunCodigo; }
	public void setPeritoSecunCodigo(Integer peritoSecunCodigo) { this.peritoSecunCodigo = peritoSecunCodigo; }
	public byte[] getFirmaPeritoSecundario() { return firmaPeritoSecundario; }
	public void setFirmaPeritoSecundario(byte[] firmaPeritoSecundario) { this.firmaPeritoSecundario = firmaPeritoSecundario; }
	public String getNombreAsegurado() { return nombreAsegurado; }
	public void setNombreAsegurado(String nombreAsegurado) { this.nombreAsegurado = nombreAsegurado; }
	public String getDniAsegurado() { return dniAsegurado; }
	public void setDniAsegurado(String dniAsegurado) { this.dniAsegurado = dniAsegurado; }
	public String getFirmante() { return firmante; }
	public void setFirmante(String firmante) { this.firmante = firmante; }
	public String getConforme() { return conforme; }
	public void setConforme(String conforme) { this.conforme = conforme; }
	public String getLugarFirma() { return lugarFirma; }
	public void setLugarFirma(String lugarFirma) { this.lugarFirma = lugarFirma; }
	/**
	 * Returns the date text in whatever form the caller set it.
	 */
	public String getFechaHC() { return fechaHC; }
	public void setFechaHC(String fechaHC) { this.fechaHC = fechaHC; }
	public byte[] getFirmaAsegurado() { return firmaAsegurado; }
	public void setFirmaAsegurado(byte[] firmaAsegurado) { this.firmaAsegurado = firmaAsegurado; }
	public Date getFechaTasacion() { return fechaTasacion; }
	public void setFechaTasacion(Date fechaTasacion) { this.fechaTasacion = fechaTasacion; }
	/**
	 * Same sharing as the signature arrays: the caller receives the stored croquis array, not a
	 * copy.
	 */
	public byte[] getCroquisParcela() { return croquisParcela; }
	public void setCroquisParcela(byte[] croquisParcela) { this.croquisParcela = croquisParcela; }
}
