/*
 * JAXB root element cboCotos, whose repeated coto children bind to a list of strings.
 */
package agro.tasclient.hojaCampo.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * Códigos de coto que se cargan de resources/xml/codigoCotos.xml
 * (&lt;cboCotos&gt;&lt;coto&gt;...&lt;/coto&gt;&lt;/cboCotos&gt;).
 */
@XmlRootElement(name = "cboCotos")
public class CboCotos {

	/**
	 * Starts empty, so getCoto returns a list even before unmarshalling.
	 */
	private List<String> coto = new ArrayList<>();

	public List<String> getCoto() {
		return coto;
	}

	public void setCoto(List<String> coto) {
		this.coto = coto;
	}
}
