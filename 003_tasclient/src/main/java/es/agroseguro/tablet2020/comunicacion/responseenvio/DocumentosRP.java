/*
 * JAXB-bound list of per-document results carried by a send response.
 */
package es.agroseguro.tablet2020.comunicacion.responseenvio;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class DocumentosRP {

	protected List<IdDocumentoRP> lista;

	/**
	 * Creates the list on the first call, so a response with no documents yields an empty list
	 * rather than null.
	 */
	public List<IdDocumentoRP> getLista() {
		if (lista == null) {
			lista = new ArrayList<>();
		}
		return this.lista;
	}

}
