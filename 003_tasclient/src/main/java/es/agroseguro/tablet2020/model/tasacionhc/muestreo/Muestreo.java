/*
 * Container for the sampling data of a valuation, with one field per sampling kind. The field
 * types come from the fruta, vinia, platano, citricos, olivar, generica, instalaciones and cereal
 * subpackages. JAXB binds the class through its fields, so each field name is the XML element name
 * for that kind. Accessors are plain get and set pairs with no checks. Nothing here stops several
 * kinds being set at once or all of them being null, so readers must test each getter for null to
 * find which samples are present.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo;

import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscereal.MuestreoCerealDefinitiva2037;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscitricos.MuestreoCitricosInmediataCuentaFrutosSuelo;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscitricos.MuestreoCitricosInmediataSiniestrosTempranos;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscitricos.definitivadobleafeccion.MuestreoCitricosDefinitivaDobleAfeccion;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscitricos.definitivaunaafeccion.MuestreoCitricosDefinitivaUnaAfeccion;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosfruta.MuestreoFrutaInmediataEstimacionDirectaHueso;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosfruta.MuestreoFrutaInmediataEstimacionDirectaPepita;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosfruta.MuestreoFrutaInmediataHeladaHueso;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosfruta.MuestreoFrutaInmediataPedrisco;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosfruta.definitivadobleafeccion.MuestreoFrutaDefinitivaDobleAfeccion;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosfruta.definitivafrutossecos.MuestreoFrutaDefinitivaFrutosSecos;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosfruta.definitivaunaafeccion.MuestreoFrutaDefinitivaUnaAfeccion;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosgenerica.MuestreoGenericaDefinitiva3433;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosgenerica.MuestreoGenericaInmediata3132;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosgenerica.MuestreoGenericaInmediata3232;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosgenerica.MuestreoGenericaInmediata3332;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosinstalaciones.Muestreoinstalaciones3534;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosolivar.MuestreoOlivarDefinitivaTabletAnterior;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosolivar.definitivaunico.MuestreoOlivarDefinitivaUnico;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosplatano.inmediataunico.MuestreoPlatanoInmediataUnico;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosvinia.MuestreoViniaInmediataRacimos;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosvinia.MuestreoViniaInmediataYemasBrotes;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosvinia.definitivaunica.MuestreoViniaDefinitivaUnica;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access binds the fields themselves and JAXB does not call the getters and setters, so any
 * logic added to them would be skipped during unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Muestreo {

	protected MuestreoFrutaInmediataEstimacionDirectaPepita muestreoFrutaInmediataEstimacionDirectaPepita;
	protected MuestreoFrutaInmediataHeladaHueso muestreoFrutaInmediataHeladaHueso;
	/**
	 * The field name ends in 31 while its type is MuestreoGenericaInmediata3132. The element name
	 * follows the field, so the XML uses muestreoGenericaInmediata31.
	 */
	protected MuestreoGenericaInmediata3132 muestreoGenericaInmediata31;
	protected MuestreoFrutaInmediataEstimacionDirectaHueso muestreoFrutaInmediataEstimacionDirectaHueso;
	/**
	 * The two vinia inmediata slots, racimos and yemas brotes, are independent fields; setting one
	 * does not clear the other.
	 */
	protected MuestreoViniaInmediataRacimos muestreoViniaInmediataRacimos;
	protected MuestreoViniaInmediataYemasBrotes muestreoViniaInmediataYemasBrotes;
	/**
	 * The platano inmediata sample type lives in its own inmediataunico subpackage, unlike the
	 * fruta and vinia inmediata types, which are imported from their parent packages.
	 */
	protected MuestreoPlatanoInmediataUnico muestreoPlatanoInmediataUnico;
	/**
	 * The fruta definitiva variants (una afeccion, doble afeccion, frutos secos) each come from a
	 * separate subpackage and are separate fields. A document can carry any of them independently.
	 */
	protected MuestreoFrutaDefinitivaUnaAfeccion muestreoFrutaDefinitivaUnaAfeccion;
	protected MuestreoFrutaDefinitivaDobleAfeccion muestreoFrutaDefinitivaDobleAfeccion;
	protected MuestreoFrutaDefinitivaFrutosSecos muestreoFrutaDefinitivaFrutosSecos;
	/**
	 * Vinia definitiva uses the definitivaunica subpackage, while the two vinia inmediata slots
	 * above come from the parent muestreosvinia package.
	 */
	protected MuestreoViniaDefinitivaUnica muestreoViniaDefinitivaUnica;
	/**
	 * Citricos definitiva has separate una and doble afeccion slots, mirroring the fruta pair
	 * above, and each has its own subpackage type.
	 */
	protected MuestreoCitricosDefinitivaUnaAfeccion muestreoCitricosDefinitivaUnaAfeccion;
	protected MuestreoCitricosDefinitivaDobleAfeccion muestreoCitricosDefinitivaDobleAfeccion;
	/**
	 * Olivar has two slots: this definitivaunico one, and muestreoOlivarDefinitivaTabletAnterior
	 * at the end, which is imported from the parent muestreosolivar package.
	 */
	protected MuestreoOlivarDefinitivaUnico muestreoOlivarDefinitivaUnico;
	/**
	 * The field suffix 34 differs from the type suffix 3433, so the XML element name is
	 * muestreoGenericaDefinitiva34.
	 */
	protected MuestreoGenericaDefinitiva3433 muestreoGenericaDefinitiva34;
	/**
	 * The generica inmediata slots 32 and 33 use the types MuestreoGenericaInmediata3232 and
	 * MuestreoGenericaInmediata3332. As with 31, the element names come from the shorter field
	 * names.
	 */
	protected MuestreoGenericaInmediata3232 muestreoGenericaInmediata32;
	protected MuestreoGenericaInmediata3332 muestreoGenericaInmediata33;
	/**
	 * Citricos inmediata siniestros tempranos and cuenta frutos suelo are separate slots, and both
	 * are typed from the muestreoscitricos parent package.
	 */
	protected MuestreoCitricosInmediataSiniestrosTempranos muestreoCitricosInmediataSiniestrosTempranos;
	/**
	 * The lowercase i in muestreoinstalaciones35 and in its type Muestreoinstalaciones3534 carries
	 * into the element name and into getMuestreoinstalaciones35 and setMuestreoinstalaciones35.
	 */
	protected Muestreoinstalaciones3534 muestreoinstalaciones35;
	/**
	 * The only cereal slot here. Unlike the generica and instalaciones fields, its field and type
	 * share the same 2037 suffix.
	 */
	protected MuestreoCerealDefinitiva2037 muestreoCerealDefinitiva2037;
	protected MuestreoCitricosInmediataCuentaFrutosSuelo muestreoCitricosInmediataCuentaFrutosSuelo;
	protected MuestreoFrutaInmediataPedrisco muestreoFrutaInmediataPedrisco;
	/**
	 * Declared last; like every slot here, it is null unless it is set or present in the
	 * unmarshalled XML.
	 */
	protected MuestreoOlivarDefinitivaTabletAnterior muestreoOlivarDefinitivaTabletAnterior;

	/**
	 * Every getter in this class returns the stored reference as is, possibly null. None creates a
	 * default object, unlike the list getters in the wrapper classes.
	 */
	public MuestreoFrutaInmediataEstimacionDirectaPepita getMuestreoFrutaInmediataEstimacionDirectaPepita() {
		return muestreoFrutaInmediataEstimacionDirectaPepita;
	}

	/**
	 * Setters assign without validation and accept null. A null slot is left out when JAXB
	 * marshals the object, since these fields are not marked nillable.
	 */
	public void setMuestreoFrutaInmediataEstimacionDirectaPepita(MuestreoFrutaInmediataEstimacionDirectaPepita value) {
		this.muestreoFrutaInmediataEstimacionDirectaPepita = value;
	}

	public MuestreoFrutaInmediataHeladaHueso getMuestreoFrutaInmediataHeladaHueso() {
		return muestreoFrutaInmediataHeladaHueso;
	}

	public void setMuestreoFrutaInmediataHeladaHueso(MuestreoFrutaInmediataHeladaHueso value) {
		this.muestreoFrutaInmediataHeladaHueso = value;
	}

	/**
	 * Accessor names follow the field, not the type, so code that needs the 3132 sample calls
	 * getMuestreoGenericaInmediata31.
	 */
	public MuestreoGenericaInmediata3132 getMuestreoGenericaInmediata31() {
		return muestreoGenericaInmediata31;
	}

	public void setMuestreoGenericaInmediata31(MuestreoGenericaInmediata3132 value) {
		this.muestreoGenericaInmediata31 = value;
	}

	public MuestreoFrutaInmediataEstimacionDirectaHueso getMuestreoFrutaInmediataEstimacionDirectaHueso() {
		return muestreoFrutaInmediataEstimacionDirectaHueso;
	}

	public void setMuestreoFrutaInmediataEstimacionDirectaHueso(MuestreoFrutaInmediataEstimacionDirectaHueso value) {
		this.muestreoFrutaInmediataEstimacionDirectaHueso = value;
	}

	public MuestreoViniaInmediataRacimos getMuestreoViniaInmediataRacimos() {
		return muestreoViniaInmediataRacimos;
	}

	public void setMuestreoViniaInmediataRacimos(MuestreoViniaInmediataRacimos value) {
		this.muestreoViniaInmediataRacimos = value;
	}

	public MuestreoViniaInmediataYemasBrotes getMuestreoViniaInmediataYemasBrotes() {
		return muestreoViniaInmediataYemasBrotes;
	}

	public void setMuestreoViniaInmediataYemasBrotes(MuestreoViniaInmediataYemasBrotes value) {
		this.muestreoViniaInmediataYemasBrotes = value;
	}

	public MuestreoPlatanoInmediataUnico getMuestreoPlatanoInmediataUnico() {
		return muestreoPlatanoInmediataUnico;
	}

	public void setMuestreoPlatanoInmediataUnico(MuestreoPlatanoInmediataUnico value) {
		this.muestreoPlatanoInmediataUnico = value;
	}

	public MuestreoFrutaDefinitivaUnaAfeccion getMuestreoFrutaDefinitivaUnaAfeccion() {
		return muestreoFrutaDefinitivaUnaAfeccion;
	}

	public void setMuestreoFrutaDefinitivaUnaAfeccion(MuestreoFrutaDefinitivaUnaAfeccion value) {
		this.muestreoFrutaDefinitivaUnaAfeccion = value;
	}

	public MuestreoFrutaDefinitivaDobleAfeccion getMuestreoFrutaDefinitivaDobleAfeccion() {
		return muestreoFrutaDefinitivaDobleAfeccion;
	}

	public void setMuestreoFrutaDefinitivaDobleAfeccion(MuestreoFrutaDefinitivaDobleAfeccion value) {
		this.muestreoFrutaDefinitivaDobleAfeccion = value;
	}

	public MuestreoFrutaDefinitivaFrutosSecos getMuestreoFrutaDefinitivaFrutosSecos() {
		return muestreoFrutaDefinitivaFrutosSecos;
	}

	public void setMuestreoFrutaDefinitivaFrutosSecos(MuestreoFrutaDefinitivaFrutosSecos value) {
		this.muestreoFrutaDefinitivaFrutosSecos = value;
	}

	public MuestreoViniaDefinitivaUnica getMuestreoViniaDefinitivaUnica() {
		return muestreoViniaDefinitivaUnica;
	}

	public void setMuestreoViniaDefinitivaUnica(MuestreoViniaDefinitivaUnica value) {
		this.muestreoViniaDefinitivaUnica = value;
	}

	public MuestreoCitricosDefinitivaUnaAfeccion getMuestreoCitricosDefinitivaUnaAfeccion() {
		return muestreoCitricosDefinitivaUnaAfeccion;
	}

	public void setMuestreoCitricosDefinitivaUnaAfeccion(MuestreoCitricosDefinitivaUnaAfeccion value) {
		this.muestreoCitricosDefinitivaUnaAfeccion = value;
	}

	public MuestreoCitricosDefinitivaDobleAfeccion getMuestreoCitricosDefinitivaDobleAfeccion() {
		return muestreoCitricosDefinitivaDobleAfeccion;
	}

	public void setMuestreoCitricosDefinitivaDobleAfeccion(MuestreoCitricosDefinitivaDobleAfeccion value) {
		this.muestreoCitricosDefinitivaDobleAfeccion = value;
	}

	public MuestreoOlivarDefinitivaUnico getMuestreoOlivarDefinitivaUnico() {
		return muestreoOlivarDefinitivaUnico;
	}

	public void setMuestreoOlivarDefinitivaUnico(MuestreoOlivarDefinitivaUnico value) {
		this.muestreoOlivarDefinitivaUnico = value;
	}

	/**
	 * Returns the MuestreoGenericaDefinitiva3433 object stored under the field name ending in 34.
	 */
	public MuestreoGenericaDefinitiva3433 getMuestreoGenericaDefinitiva34() {
		return muestreoGenericaDefinitiva34;
	}

	public void setMuestreoGenericaDefinitiva34(MuestreoGenericaDefinitiva3433 value) {
		this.muestreoGenericaDefinitiva34 = value;
	}

	public MuestreoGenericaInmediata3232 getMuestreoGenericaInmediata32() {
		return muestreoGenericaInmediata32;
	}

	public void setMuestreoGenericaInmediata32(MuestreoGenericaInmediata3232 value) {
		this.muestreoGenericaInmediata32 = value;
	}

	public MuestreoGenericaInmediata3332 getMuestreoGenericaInmediata33() {
		return muestreoGenericaInmediata33;
	}

	public void setMuestreoGenericaInmediata33(MuestreoGenericaInmediata3332 value) {
		this.muestreoGenericaInmediata33 = value;
	}

	public MuestreoCitricosInmediataSiniestrosTempranos getMuestreoCitricosInmediataSiniestrosTempranos() {
		return muestreoCitricosInmediataSiniestrosTempranos;
	}

	public void setMuestreoCitricosInmediataSiniestrosTempranos(MuestreoCitricosInmediataSiniestrosTempranos value) {
		this.muestreoCitricosInmediataSiniestrosTempranos = value;
	}

	public Muestreoinstalaciones3534 getMuestreoinstalaciones35() {
		return muestreoinstalaciones35;
	}

	public void setMuestreoinstalaciones35(Muestreoinstalaciones3534 value) {
		this.muestreoinstalaciones35 = value;
	}

	public MuestreoCerealDefinitiva2037 getMuestreoCerealDefinitiva2037() {
		return muestreoCerealDefinitiva2037;
	}

	public void setMuestreoCerealDefinitiva2037(MuestreoCerealDefinitiva2037 value) {
		this.muestreoCerealDefinitiva2037 = value;
	}

	public MuestreoCitricosInmediataCuentaFrutosSuelo getMuestreoCitricosInmediataCuentaFrutosSuelo() {
		return muestreoCitricosInmediataCuentaFrutosSuelo;
	}

	public void setMuestreoCitricosInmediataCuentaFrutosSuelo(MuestreoCitricosInmediataCuentaFrutosSuelo value) {
		this.muestreoCitricosInmediataCuentaFrutosSuelo = value;
	}

	public MuestreoFrutaInmediataPedrisco getMuestreoFrutaInmediataPedrisco() {
		return muestreoFrutaInmediataPedrisco;
	}

	public void setMuestreoFrutaInmediataPedrisco(MuestreoFrutaInmediataPedrisco value) {
		this.muestreoFrutaInmediataPedrisco = value;
	}

	public MuestreoOlivarDefinitivaTabletAnterior getMuestreoOlivarDefinitivaTabletAnterior() {
		return muestreoOlivarDefinitivaTabletAnterior;
	}

	public void setMuestreoOlivarDefinitivaTabletAnterior(MuestreoOlivarDefinitivaTabletAnterior value) {
		this.muestreoOlivarDefinitivaTabletAnterior = value;
	}

}
