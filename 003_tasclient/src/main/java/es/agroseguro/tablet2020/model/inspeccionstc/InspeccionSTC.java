/*
 * Root element InspeccionSTC, tying together an identifier, a header, plots, a signature, experts
 * and a list of included sheet numbers. cabecera and firma have setters, while identificador has
 * only a getter. Each list is created lazily by its getter and is filled by adding to the returned
 * list.
 */
package es.agroseguro.tablet2020.model.inspeccionstc;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "InspeccionSTC")
public class InspeccionSTC {

	protected Identificador identificador;
	protected Cabecera cabecera;
	protected List<Parcela> listParcelas;
	protected Firma firma;
	protected List<Perito> listPeritos;
	protected List<Integer> listHojasIncluidas;

	public Identificador getIdentificador() {
		return identificador;
	}

	public Cabecera getCabecera() {
		return cabecera;
	}

	public void setCabecera(Cabecera value) {
		this.cabecera = value;
	}

	/**
	 * Returns the live list, which is never null because it is created empty on first call. There
	 * is no setter, so callers add or remove elements on this list.
	 */
	public List<Parcela> getListParcelas() {
		if (listParcelas == null) {
			listParcelas = new ArrayList<>();
		}
		return this.listParcelas;
	}

	public Firma getFirma() {
		return firma;
	}

	public void setFirma(Firma value) {
		this.firma = value;
	}

	public List<Perito> getListPeritos() {
		if (listPeritos == null) {
			listPeritos = new ArrayList<>();
		}
		return this.listPeritos;
	}

	public List<Integer> getListHojasIncluidas() {
		if (listHojasIncluidas == null) {
			listHojasIncluidas = new ArrayList<>();
		}
		return this.listHojasIncluidas;
	}

}
