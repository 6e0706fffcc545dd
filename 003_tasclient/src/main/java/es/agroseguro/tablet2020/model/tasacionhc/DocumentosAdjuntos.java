/*
 * Wraps the list of attached documents for JAXB; the getter creates the list on first call and
 * returns the same live list after that, so callers add items to it directly.
 */
package es.agroseguro.tablet2020.model.tasacionhc;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class DocumentosAdjuntos {

	protected List<DocumentoAdjunto> documentoAdjunto;

	public List<DocumentoAdjunto> getDocumentoAdjunto() {
		if (documentoAdjunto == null) {
			documentoAdjunto = new ArrayList<>();
		}
		return this.documentoAdjunto;
	}

}
