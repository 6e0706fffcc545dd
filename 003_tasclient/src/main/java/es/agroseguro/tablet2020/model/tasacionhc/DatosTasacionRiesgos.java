/*
 * Holds ten optional slots, each typed to a different DatosTasacionRiesgos variant class. Nothing
 * here limits how many are set: each non-null slot is marshalled as its own child element named
 * after its field, and null slots are omitted. A reader must therefore check every slot rather
 * than assume only one is filled. Nine variant types live in this package, and the Platano variant
 * is imported from the datostasacionriesgos subpackage.
 */
package es.agroseguro.tablet2020.model.tasacionhc;

import es.agroseguro.tablet2020.model.tasacionhc.datostasacionriesgos.DatosTasacionRiesgosInmediataPlatano;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class DatosTasacionRiesgos {

	/**
	 * Each field name is the XML element name under default field binding, so renaming a slot
	 * changes the wire format even though the Java type stays the same.
	 */
	protected DatosTasacionRiesgosInmediataGenerica datosTasacionRiesgosInmediataGenerica;
	protected DatosTasacionRiesgosDefinitivaCereales datosTasacionRiesgosDefinitivaCereales;
	protected DatosTasacionRiesgosDefinitivaGenerica datosTasacionRiesgosDefinitivaGenerica;
	protected DatosTasacionRiesgosInstalaciones datosTasacionRiesgosInstalaciones;
	protected DatosTasacionRiesgosDefinitivaOlivar datosTasacionRiesgosDefinitivaOlivar;
	/**
	 * datosTasacionRiesgosInmediata and datosTasacionRiesgosInmediataGenerica are distinct types
	 * and distinct elements, and filling one leaves the other untouched.
	 */
	protected DatosTasacionRiesgosInmediata datosTasacionRiesgosInmediata;
	protected DatosTasacionRiesgosDefinitivaFrutales datosTasacionRiesgosDefinitivaFrutales;
	protected DatosTasacionRiesgosDefinitivaVinia datosTasacionRiesgosDefinitivaVinia;
	protected DatosTasacionRiesgosDefinitivaCitricos datosTasacionRiesgosDefinitivaCitricos;
	/**
	 * Only this slot's type comes from the datostasacionriesgos subpackage, so moving or replacing
	 * it means updating the import as well.
	 */
	protected DatosTasacionRiesgosInmediataPlatano datosTasacionRiesgosInmediataPlatano;

	/**
	 * Getters return the stored object itself, so edits on it change what this container later
	 * marshals. A null return means that variant was not supplied.
	 */
	public DatosTasacionRiesgosInmediataGenerica getDatosTasacionRiesgosInmediataGenerica() {
		return datosTasacionRiesgosInmediataGenerica;
	}

	/**
	 * Setting a slot does not clear the others. To switch variant, the caller must null out the
	 * previous slot explicitly, or both will be written.
	 */
	public void setDatosTasacionRiesgosInmediataGenerica(DatosTasacionRiesgosInmediataGenerica value) {
		this.datosTasacionRiesgosInmediataGenerica = value;
	}

	public DatosTasacionRiesgosDefinitivaCereales getDatosTasacionRiesgosDefinitivaCereales() {
		return datosTasacionRiesgosDefinitivaCereales;
	}

	public void setDatosTasacionRiesgosDefinitivaCereales(DatosTasacionRiesgosDefinitivaCereales value) {
		this.datosTasacionRiesgosDefinitivaCereales = value;
	}

	public DatosTasacionRiesgosDefinitivaGenerica getDatosTasacionRiesgosDefinitivaGenerica() {
		return datosTasacionRiesgosDefinitivaGenerica;
	}

	public void setDatosTasacionRiesgosDefinitivaGenerica(DatosTasacionRiesgosDefinitivaGenerica value) {
		this.datosTasacionRiesgosDefinitivaGenerica = value;
	}

	public DatosTasacionRiesgosInstalaciones getDatosTasacionRiesgosInstalaciones() {
		return datosTasacionRiesgosInstalaciones;
	}

	public void setDatosTasacionRiesgosInstalaciones(DatosTasacionRiesgosInstalaciones value) {
		this.datosTasacionRiesgosInstalaciones = value;
	}

	public DatosTasacionRiesgosDefinitivaOlivar getDatosTasacionRiesgosDefinitivaOlivar() {
		return datosTasacionRiesgosDefinitivaOlivar;
	}

	public void setDatosTasacionRiesgosDefinitivaOlivar(DatosTasacionRiesgosDefinitivaOlivar value) {
		this.datosTasacionRiesgosDefinitivaOlivar = value;
	}

	public DatosTasacionRiesgosInmediata getDatosTasacionRiesgosInmediata() {
		return datosTasacionRiesgosInmediata;
	}

	public void setDatosTasacionRiesgosInmediata(DatosTasacionRiesgosInmediata value) {
		this.datosTasacionRiesgosInmediata = value;
	}

	public DatosTasacionRiesgosDefinitivaFrutales getDatosTasacionRiesgosDefinitivaFrutales() {
		return datosTasacionRiesgosDefinitivaFrutales;
	}

	public void setDatosTasacionRiesgosDefinitivaFrutales(DatosTasacionRiesgosDefinitivaFrutales value) {
		this.datosTasacionRiesgosDefinitivaFrutales = value;
	}

	public DatosTasacionRiesgosDefinitivaVinia getDatosTasacionRiesgosDefinitivaVinia() {
		return datosTasacionRiesgosDefinitivaVinia;
	}

	public void setDatosTasacionRiesgosDefinitivaVinia(DatosTasacionRiesgosDefinitivaVinia value) {
		this.datosTasacionRiesgosDefinitivaVinia = value;
	}

	public DatosTasacionRiesgosDefinitivaCitricos getDatosTasacionRiesgosDefinitivaCitricos() {
		return datosTasacionRiesgosDefinitivaCitricos;
	}

	public void setDatosTasacionRiesgosDefinitivaCitricos(DatosTasacionRiesgosDefinitivaCitricos value) {
		this.datosTasacionRiesgosDefinitivaCitricos = value;
	}

	public DatosTasacionRiesgosInmediataPlatano getDatosTasacionRiesgosInmediataPlatano() {
		return datosTasacionRiesgosInmediataPlatano;
	}

	public void setDatosTasacionRiesgosInmediataPlatano(DatosTasacionRiesgosInmediataPlatano value) {
		this.datosTasacionRiesgosInmediataPlatano = value;
	}

}
