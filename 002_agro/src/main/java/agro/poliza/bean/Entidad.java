/*
 * Serializable holder for the code of a policy's entity, a string that is null until set.
 */
package agro.poliza.bean;

import java.io.Serializable;

/**
 * Entidad de la poliza.
 */
public class Entidad implements Serializable {

	private static final long serialVersionUID = 758854926397475780L;

	private String codigo;

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}
}
