/*
 * Joins the appraisal variables, a DatosPeritacion held in the field datosVariablesPeritacion,
 * with a RiesgosTasar block. Because JAXB uses the field name, the element is
 * datosVariablesPeritacion rather than the type name.
 */
package es.agroseguro.tablet2020.model.predocumento;

import es.agroseguro.tablet2020.model.datosperitacion.DatosPeritacion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Peritacion {

	protected DatosPeritacion datosVariablesPeritacion;
	protected RiesgosTasar riesgosTasar;

	public DatosPeritacion getDatosVariablesPeritacion() {
		return datosVariablesPeritacion;
	}

	public void setDatosVariablesPeritacion(DatosPeritacion value) {
		this.datosVariablesPeritacion = value;
	}

	public RiesgosTasar getRiesgosTasar() {
		return riesgosTasar;
	}

	public void setRiesgosTasar(RiesgosTasar value) {
		this.riesgosTasar = value;
	}

}
