/*
 * Groups the wrapper objects for one parcel's variable data in one JAXB type bound by field
 * access, one field per child element. Each field holds its own small wrapper class rather than a
 * raw value. Most wrappers carry one Integer; two carry BigDecimal, and three carry lists. A
 * missing element leaves its field null. Callers must check the wrapper before reading its valor.
 * Nothing here creates wrappers lazily or validates them. Setters only replace the reference, so
 * any combination of fields may be present.
 */
package es.agroseguro.tablet2020.model.datosvariables;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class DatosVariables {

	protected CaracteristicasExplotacion carExpl;
	protected CicloCultivo ciCul;
	protected CodigoCertificado codCert;
	/**
	 * codDO and codIGP share the DenominacionOrigen class. Only the field, and so the element
	 * name, tells them apart, and nothing stops them from holding the same instance.
	 */
	protected DenominacionOrigen codDO;
	protected DenominacionOrigen codIGP;
	/**
	 * The wrapper's getValor lazily creates its list, but this field itself may be null. For
	 * example, getCodRedRdto().getValor() throws a NullPointerException until a
	 * CodigoReduccionRdtos has been set or unmarshalled.
	 */
	protected CodigoReduccionRdtos codRedRdto;
	protected Densidad dens;
	protected Destino dest;
	protected Edad edad;
	protected EdadCubierta edadCubi;
	protected EdadEstructura edadEstr;
	protected MaterialCubierta matCubi;
	protected MaterialEstructura matEstr;
	/**
	 * This is a list wrapper, like codRedRdto and tipSubDecPar. To add values, set a
	 * MedidaPreventiva here first, then add to its getValor() list.
	 */
	protected MedidaPreventiva medPrev;
	/**
	 * met and met2 both wrap BigDecimal and not Integer, so decimal values survive the round trip
	 * without rounding.
	 */
	protected MetrosLineales met;
	protected MetrosCuadrados met2;
	protected NumeroAniosDesdeDescorche nadd;
	protected NumeroAniosDesdePoda nadp;
	protected NumeroUnidades numUnid;
	protected Pendiente pend;
	protected PracticaCultural praCult;
	protected Rotacion rot;
	protected SistemaConduccion sisCond;
	protected SistemaCultivo sisCult;
	protected SistemaProduccion sisProd;
	protected SistemaProteccion sisProt;
	protected TipoInstalacion tipInst;
	protected TipoMasa tipMas;
	protected TipoMarcoPlantacion tipMcoPlant;
	protected TipoPlantacion tipPlant;
	/**
	 * This is the third list-valued wrapper. It has the same null-then-lazy-list behaviour as
	 * codRedRdto and medPrev.
	 */
	protected TipoSubvencionDeclaradaParcela tipSubDecPar;
	protected TipoTerreno tipTer;
	protected ValorFijo valFij;

	/**
	 * Every getter in this class returns the stored reference unchanged. It returns null when the
	 * element was absent, and it never creates a default wrapper.
	 */
	public CaracteristicasExplotacion getCarExpl() {
		return carExpl;
	}

	/**
	 * Every setter stores the reference it is given and keeps no copy. Passing null removes the
	 * field, and JAXB then omits that element on marshalling.
	 */
	public void setCarExpl(CaracteristicasExplotacion value) {
		this.carExpl = value;
	}

	public CicloCultivo getCiCul() {
		return ciCul;
	}

	public void setCiCul(CicloCultivo value) {
		this.ciCul = value;
	}

	public CodigoCertificado getCodCert() {
		return codCert;
	}

	public void setCodCert(CodigoCertificado value) {
		this.codCert = value;
	}

	public DenominacionOrigen getCodDO() {
		return codDO;
	}

	/**
	 * Passing the same DenominacionOrigen instance here and to setCodIGP shares it. Changing its
	 * valor later changes both fields.
	 */
	public void setCodDO(DenominacionOrigen value) {
		this.codDO = value;
	}

	public DenominacionOrigen getCodIGP() {
		return codIGP;
	}

	public void setCodIGP(DenominacionOrigen value) {
		this.codIGP = value;
	}

	/**
	 * Returns the wrapper itself, not its list. Code that needs the values must guard against null
	 * before calling getValor.
	 */
	public CodigoReduccionRdtos getCodRedRdto() {
		return codRedRdto;
	}

	public void setCodRedRdto(CodigoReduccionRdtos value) {
		this.codRedRdto = value;
	}

	public Densidad getDens() {
		return dens;
	}

	public void setDens(Densidad value) {
		this.dens = value;
	}

	public Destino getDest() {
		return dest;
	}

	public void setDest(Destino value) {
		this.dest = value;
	}

	public Edad getEdad() {
		return edad;
	}

	public void setEdad(Edad value) {
		this.edad = value;
	}

	public EdadCubierta getEdadCubi() {
		return edadCubi;
	}

	public void setEdadCubi(EdadCubierta value) {
		this.edadCubi = value;
	}

	public EdadEstructura getEdadEstr() {
		return edadEstr;
	}

	public void setEdadEstr(EdadEstructura value) {
		this.edadEstr = value;
	}

	public MaterialCubierta getMatCubi() {
		return matCubi;
	}

	public void setMatCubi(MaterialCubierta value) {
		this.matCubi = value;
	}

	public MaterialEstructura getMatEstr() {
		return matEstr;
	}

	public void setMatEstr(MaterialEstructura value) {
		this.matEstr = value;
	}

	public MedidaPreventiva getMedPrev() {
		return medPrev;
	}

	public void setMedPrev(MedidaPreventiva value) {
		this.medPrev = value;
	}

	public MetrosLineales getMet() {
		return met;
	}

	public void setMet(MetrosLineales value) {
		this.met = value;
	}

	/**
	 * The wrapper is separate from getMet's, although both hold BigDecimal. Swapping the two
	 * setters would compile and silently swap the values.
	 */
	public MetrosCuadrados getMet2() {
		return met2;
	}

	public void setMet2(MetrosCuadrados value) {
		this.met2 = value;
	}

	public NumeroAniosDesdeDescorche getNadd() {
		return nadd;
	}

	public void setNadd(NumeroAniosDesdeDescorche value) {
		this.nadd = value;
	}

	public NumeroAniosDesdePoda getNadp() {
		return nadp;
	}

	public void setNadp(NumeroAniosDesdePoda value) {
		this.nadp = value;
	}

	public NumeroUnidades getNumUnid() {
		return numUnid;
	}

	public void setNumUnid(NumeroUnidades value) {
		this.numUnid = value;
	}

	public Pendiente getPend() {
		return pend;
	}

	public void setPend(Pendiente value) {
		this.pend = value;
	}

	public PracticaCultural getPraCult() {
		return praCult;
	}

	public void setPraCult(PracticaCultural value) {
		this.praCult = value;
	}

	public Rotacion getRot() {
		return rot;
	}

	public void setRot(Rotacion value) {
		this.rot = value;
	}

	public SistemaConduccion getSisCond() {
		return sisCond;
	}

	public void setSisCond(SistemaConduccion value) {
		this.sisCond = value;
	}

	public SistemaCultivo getSisCult() {
		return sisCult;
	}

	public void setSisCult(SistemaCultivo value) {
		this.sisCult = value;
	}

	public SistemaProduccion getSisProd() {
		return sisProd;
	}

	public void setSisProd(SistemaProduccion value) {
		this.sisProd = value;
	}

	public SistemaProteccion getSisProt() {
		return sisProt;
	}

	public void setSisProt(SistemaProteccion value) {
		this.sisProt = value;
	}

	public TipoInstalacion getTipInst() {
		return tipInst;
	}

	public void setTipInst(TipoInstalacion value) {
		this.tipInst = value;
	}

	public TipoMasa getTipMas() {
		return tipMas;
	}

	public void setTipMas(TipoMasa value) {
		this.tipMas = value;
	}

	public TipoMarcoPlantacion getTipMcoPlant() {
		return tipMcoPlant;
	}

	public void setTipMcoPlant(TipoMarcoPlantacion value) {
		this.tipMcoPlant = value;
	}

	public TipoPlantacion getTipPlant() {
		return tipPlant;
	}

	public void setTipPlant(TipoPlantacion value) {
		this.tipPlant = value;
	}

	public TipoSubvencionDeclaradaParcela getTipSubDecPar() {
		return tipSubDecPar;
	}

	public void setTipSubDecPar(TipoSubvencionDeclaradaParcela value) {
		this.tipSubDecPar = value;
	}

	public TipoTerreno getTipTer() {
		return tipTer;
	}

	public void setTipTer(TipoTerreno value) {
		this.tipTer = value;
	}

	public ValorFijo getValFij() {
		return valFij;
	}

	public void setValFij(ValorFijo value) {
		this.valFij = value;
	}

}
