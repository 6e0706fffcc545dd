/*
 * Carries a notice as an id and a descriptive text, set through constructors or setters.
 */
package agro.poliza.bean;

import java.io.Serializable;

public class AvisoPoliza implements Serializable {
	private static final long serialVersionUID = 4041232355604926573L;
	/** Identificador del aviso: */
	protected String id;

	/** Descriptivo del aviso: */
	protected String descriptivo;

	public AvisoPoliza(String id) {
		this.id = id;
	}

	/** Constructor con identificador y descriptivo: */
	public AvisoPoliza(String id, String descriptivo) {
		this.id = id;
		this.descriptivo = descriptivo;
	}

	public AvisoPoliza() {
	}

	/**
	 * Returns the text with leading and trailing whitespace removed, so " ABC " gives "ABC", or
	 * null when unset. The stored value keeps its padding, and id is returned untrimmed.
	 */
	public String getDescriptivo() {
		if(descriptivo!=null){
			return descriptivo.trim();
		}else{
			return null;
		}
	}

	public void setDescriptivo(String descriptivo) {
		this.descriptivo = descriptivo;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

}
