/*
 * Serializable holder for how a policy's cost is distributed: the calculated commercial premium,
 * three lists of subsidies and the social security data. Each field is set and read as is, and the
 * getters return the stored lists themselves, so changes made through them reach this object.
 */
package agro.poliza.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Distribucion del coste de la poliza: prima y subvenciones.
 */
public class DistribucionCoste implements Serializable {

	private static final long serialVersionUID = -4738919479455144270L;

	/**
	 * Defaults to 0.0 until a calculated premium is set.
	 */
	private double primaComercialCalculada;
	/**
	 * The subsidy lists stay null until set, so callers must check for null before iterating; the
	 * organismos and Enesa lists share the Subvencion type, while the additional ones use
	 * SubvencionAdicional.
	 */
	private ArrayList<Subvencion> subvencionesOrganismos;
	private ArrayList<Subvencion> subvencionesEnesa;
	private ArrayList<SubvencionAdicional> subvencionesAdicionales;
	private SeguridadSocial seguridadSocial;

	public double getPrimaComercialCalculada() {
		return primaComercialCalculada;
	}

	public void setPrimaComercialCalculada(double primaComercialCalculada) {
		this.primaComercialCalculada = primaComercialCalculada;
	}

	public ArrayList<Subvencion> getSubvencionesOrganismos() {
		return subvencionesOrganismos;
	}

	public void setSubvencionesOrganismos(ArrayList<Subvencion> subvencionesOrganismos) {
		this.subvencionesOrganismos = subvencionesOrganismos;
	}

	public ArrayList<Subvencion> getSubvencionesEnesa() {
		return subvencionesEnesa;
	}

	public void setSubvencionesEnesa(ArrayList<Subvencion> subvencionesEnesa) {
		this.subvencionesEnesa = subvencionesEnesa;
	}

	public ArrayList<SubvencionAdicional> getSubvencionesAdicionales() {
		return subvencionesAdicionales;
	}

	public void setSubvencionesAdicionales(ArrayList<SubvencionAdicional> subvencionesAdicionales) {
		this.subvencionesAdicionales = subvencionesAdicionales;
	}

	public SeguridadSocial getSeguridadSocial() {
		return seguridadSocial;
	}

	public void setSeguridadSocial(SeguridadSocial seguridadSocial) {
		this.seguridadSocial = seguridadSocial;
	}
}
