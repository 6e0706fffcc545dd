/*
 * Registers with JAXB a global Predocumento element in the empty namespace.
 */
package es.agroseguro.tablet2020.model.predocumento;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

	private final static QName _Predocumento_QNAME = new QName("", "Predocumento");

	@XmlElementDecl(namespace = "", name = "Predocumento")
	public JAXBElement<Predocumento> createPredocumento(Predocumento value) {
		// Predocumento has no @XmlRootElement, so marshalling it as a document root needs this
		// wrapper. Scope null marks the element as global.
		return new JAXBElement<Predocumento>(_Predocumento_QNAME, Predocumento.class, null, value);
	}

}
