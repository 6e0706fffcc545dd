package agro.tasclient.agenda.model;

/**
 * Cita de la agenda que el dashboard pasa a sus ventanas emergentes: una fila de AGENDA_DETALLE
 * (la hoja de campo citada en una fecha y agrupación, con su nota) y el estado de la hoja.
 */
public class Agenda {

	private String fecha;
	private String agrupacion;
	private int indice;
	private int diabetico;
	private String plan;
	private String referencia;
	private String nif;
	private String hojaCampo;
	private String comentario;
	private String estado;

	public String getFecha() {
		return fecha;
	}

	public String getAgrupacion() {
		return agrupacion;
	}

	public int getIndice() {
		return indice;
	}

	public int getDiabetico() {
		return diabetico;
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

	public String getComentario() {
		return comentario;
	}

	public String getEstado() {
		return estado;
	}
}
