package agro.poliza.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Socio asociado a una persona jur&iacute;dica para la contrataci&oacute;n de un seguro ENEATUD.
 */
public class Socio implements Serializable {

	private static final long serialVersionUID = -7297032108662974963L;

	/**
	 * Datos personales del socio.
	 */
	private DatosPersonales datosPersonales;
	
	/**
	 * N&uacute;mero de socio.
	 */
	private int numeroSocio;

	/**
	 * Subvenciones declaradas por el socio.
	 */
	private List<Subvencion> subvencionesDeclaradas;
	
	/**
	 * N&uacute;mero de seguridad social, s&oacute;lo para actividad agraria, si el tipo actividad es:
	 * 	0 = Titular
	 *  1 = Socio cooperativa
	 *  2= Trabajador fijo
	 *  5= Trabajador eventual
	 */
	private SeguridadSocial seguridadSocial;
	
	
	/**
	 * Until set, datosPersonales, subvencionesDeclaradas and seguridadSocial are null and
	 * numeroSocio is 0.
	 */
	public DatosPersonales getDatosPersonales() {
		return datosPersonales;
	}
	public void setDatosPersonales(DatosPersonales datosPersonales) {
		this.datosPersonales = datosPersonales;
	}

	/**
	 * @return the numeroSocio
	 */
	public int getNumeroSocio() {
		return numeroSocio;
	}
	/**
	 * @param numeroSocio the numeroSocio to set
	 */
	public void setNumeroSocio(int numeroSocio) {
		this.numeroSocio = numeroSocio;
	}
	/**
	 * @return the subvencionesDeclaradas
	 */
	public List<Subvencion> getSubvencionesDeclaradas() {
		return subvencionesDeclaradas;
	}
	/**
	 * @param subvencionesDeclaradas the subvencionesDeclaradas to set
	 */
	public void setSubvencionesDeclaradas(
			List<Subvencion> subvencionesDeclaradas) {
		this.subvencionesDeclaradas = subvencionesDeclaradas;
	}
	/**
	 * @return the seguridadSocial
	 */
	public SeguridadSocial getSeguridadSocial() {
		return seguridadSocial;
	}
	/**
	 * Stored as given. This class does not check the value against the activity type.
	 */
	public void setSeguridadSocial(SeguridadSocial seguridadSocial) {
		this.seguridadSocial = seguridadSocial;
	}
}
