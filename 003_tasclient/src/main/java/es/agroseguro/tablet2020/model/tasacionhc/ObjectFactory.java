/*
 * Registers the TasacionHC root element for JAXB: createTasacionHC wraps a TasacionHC in a
 * JAXBElement named TasacionHC with no namespace and global scope, so it can be marshalled as a
 * document root.
 */
package es.agroseguro.tablet2020.model.tasacionhc;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

	private final static QName _TasacionHC_QNAME = new QName("", "TasacionHC");

	@XmlElementDecl(namespace = "", name = "TasacionHC")
	public JAXBElement<TasacionHC> createTasacionHC(TasacionHC value) {
		return new JAXBElement<TasacionHC>(_TasacionHC_QNAME, TasacionHC.class, null, value);
	}

}
