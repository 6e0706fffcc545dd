/*
 * Serializable comment on an incident, holding a date, a user and the comment text.
 */
package agro.poliza.incidencia.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * Comentario de una incidencia.
 */
public class ComentarioIncidencia implements Serializable {

	private static final long serialVersionUID = 2388944627047984797L;

	/**
	 * The Date is stored and returned as the same mutable object, so changing it afterwards also
	 * changes this comment.
	 */
	private Date fecha;
	private String usuario;
	private String comentario;

	public Date getFecha() {
		return fecha;
	}

	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}

	public String getUsuario() {
		return usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	public String getComentario() {
		return comentario;
	}

	public void setComentario(String comentario) {
		this.comentario = comentario;
	}
}
