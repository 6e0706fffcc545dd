/*
 * Gson fills this read-only holder from one list element. It has no setters, so any field missing
 * from the JSON stays null.
 */
package agro.tasclient.clientestablet.parcelasActualizar;

/**
 * Estado de una hoja de campo según el servidor.
 */
public class Parcela {

	private Integer plan;
	private String referencia;
	private String dni;
	private Integer hojaCampo;
	private String estado;
	private Integer perito;

	public Integer getPlan() {
		return plan;
	}

	public String getReferencia() {
		return referencia;
	}

	public String getDni() {
		return dni;
	}

	public Integer getHojaCampo() {
		return hojaCampo;
	}

	public String getEstado() {
		return estado;
	}

	public Integer getPerito() {
		return perito;
	}
}
