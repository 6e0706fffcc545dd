/*
 * Wraps the list of SocioOP entries. The list is null until set, and the getter returns that same
 * list, not a copy.
 */
package agro.ogpr.relacionSocios.model;

import java.io.Serializable;
import java.util.List;

public class DocumentoRelacionSocios implements Serializable{

	private static final long serialVersionUID = 1077682478528667618L;
	
	private List<SocioOP> relacionSocios;

	public List<SocioOP> getRelacionSocios() {
		return relacionSocios;
	}

	public void setRelacionSocios(List<SocioOP> relacionSocios) {
		this.relacionSocios = relacionSocios;
	}

}
