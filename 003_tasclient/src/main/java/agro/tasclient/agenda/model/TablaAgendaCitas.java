package agro.tasclient.agenda.model;

/**
 * Fila de la tabla de citas de la agenda: una hoja de campo con cita.
 */
public class TablaAgendaCitas {

	private final String plan;
	private final String referencia;
	private final String nif;
	private final String hojaCampo;
	private final String estado;

	public TablaAgendaCitas(String plan, String referencia, String nif, String hojaCampo, String estado) {
		this.plan = plan;
		this.referencia = referencia;
		this.nif = nif;
		this.hojaCampo = hojaCampo;
		this.estado = estado;
	}

	public String getPlan() {
		return plan;
	}

	public String getReferencia() {
		return referencia;
	}

	public String getNif() {
		return nif;
	}

	public String getHojaCampo() {
		return hojaCampo;
	}

	public String getEstado() {
		return estado;
	}
}
