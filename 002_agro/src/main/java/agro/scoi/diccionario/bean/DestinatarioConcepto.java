package agro.scoi.diccionario.bean;

import agro.condicionado.CondicionadoBean;

/**
 * Destinatario de un concepto (id y descriptivo), con el concepto y su tipo.
 */
public class DestinatarioConcepto extends CondicionadoBean {

	private static final long serialVersionUID = -3972707366125996510L;

	private long idConcepto;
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
