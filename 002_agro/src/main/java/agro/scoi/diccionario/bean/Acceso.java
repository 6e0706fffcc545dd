/*
 * Serializable access record of a concept, made of the concept id, the file that holds its values
 * and an access type string.
 */
package agro.scoi.diccionario.bean;

import java.io.Serializable;

/**
 * Acceso a los valores de un concepto: el fichero que los contiene.
 */
public class Acceso implements Serializable {

	private static final long serialVersionUID = -4172133436802720132L;

	/**
	 * 0 until set.
	 */
	private long idConcepto;
	private String fichero;
	/**
	 * The access type is a free string and is null until set.
	 */
	private String tipoAcceso;

	public long getIdConcepto() {
		return idConcepto;
	}

	public void setIdConcepto(long idConcepto) {
		this.idConcepto = idConcepto;
	}

	public String getFichero() {
		return fichero;
	}

	public void setFichero(String fichero) {
		this.fichero = fichero;
	}

	public String getTipoAcceso() {
		return tipoAcceso;
	}

	public void setTipoAcceso(String tipoAcceso) {
		this.tipoAcceso = tipoAcceso;
	}
}
