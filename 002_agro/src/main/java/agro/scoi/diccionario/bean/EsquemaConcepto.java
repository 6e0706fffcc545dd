/*
 * Schema tied to one concept, adding the concept id and its type code to the inherited schema
 * data.
 */
package agro.scoi.diccionario.bean;

/**
 * Esquema asociado a un concepto de un tipo.
 */
public class EsquemaConcepto extends Esquema {

	private static final long serialVersionUID = 9203456494828219990L;

	private long idConcepto;
	/**
	 * The type is a plain int here, not the TipoConcepto that Concepto uses.
	 */
	private int tipoConcepto;

	public long getIdConcepto() {
		return idConcepto;
	}

	public void setIdConcepto(long idConcepto) {
		this.idConcepto = idConcepto;
	}

	public int getTipoConcepto() {
		return tipoConcepto;
	}

	public void setTipoConcepto(int tipoConcepto) {
		this.tipoConcepto = tipoConcepto;
	}
}
