package agro.tasclient.agenda.model;

/**
 * Fila de la tabla de citas de la agenda: una hoja de campo con cita.
 */
public class TablaAgendaCitas {

	private final Agenda agenda;

	public TablaAgendaCitas(Agenda agenda) {
		this.agenda = agenda;
	}

	public Agenda getAgenda() {
		return agenda;
	}

	public String getPlan() {
		return agenda.getPlan();
	}

	public String getReferencia() {
		return agenda.getReferencia();
	}

	public String getNif() {
		return agenda.getNif();
	}

	public String getHojaCampo() {
		return agenda.getHojaCampo();
	}

	public String getEstado() {
		return agenda.getEstado();
	}

	public String getAgrupacion() {
		return agenda.getAgrupacion();
	}

	public String getNota() {
		return agenda.getComentario();
	}
}
