/*
 * Root XML element EncargosPendientes: how many assignments and documents there are to accept or
 * to download, with their surfaces. The fields have getters only, so JAXB fills them by field
 * access during unmarshalling.
 */
package es.agroseguro.tablet2020.comunicacion.respuestaencargospendiente;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "EncargosPendientes")
public class EncargosPendientes {

	protected Integer encargosAceptar;
	protected Integer documentosAceptar;
	/**
	 * The surfaces are BigDecimal and the counts are boxed Integer. Any of them is null when
	 * absent from the XML, so check before unboxing or doing arithmetic.
	 */
	protected BigDecimal superficieAceptar;
	protected Integer documentosDescargar;
	protected BigDecimal superficieDescargar;

	public Integer getEncargosAceptar() {
		return encargosAceptar;
	}

	public Integer getDocumentosAceptar() {
		return documentosAceptar;
	}

	public BigDecimal getSuperficieAceptar() {
		return superficieAceptar;
	}

	public Integer getDocumentosDescargar() {
		return documentosDescargar;
	}

	public BigDecimal getSuperficieDescargar() {
		return superficieDescargar;
	}

}
