/*
 * Holds an audit record: a user plus date and time values in several forms, namely two Strings,
 * three ints and a java.util.Date. The setters are independent and nothing converts between the
 * forms, so keeping them consistent is up to the caller.
 */
package agro.poliza.bean;

import java.io.Serializable;
import java.util.Date;

public class Auditoria implements Serializable {
	private static final long serialVersionUID = -6830473263210578142L;
	private String usuario;
	private String fechaTimestamp;
	private String fechaDate;
	/**
	 * Unset ints read as 0, which is also a storable value, so an int field can't show whether it
	 * was set; unset objects read as null.
	 */
	private int fechaNumerica6;
	private int fechaNumerica8;
	private int hora;
	private Date fechaDateDate;

	public Date getFechaDateDate() {
		return fechaDateDate;
	}

	public void setFechaDateDate(Date fechaDateDate) {
		this.fechaDateDate = fechaDateDate;
	}

	public String getFechaDate() {
		return fechaDate;
	}

	public void setFechaDate(String fechaDate) {
		this.fechaDate = fechaDate;
	}

	public String getFechaTimestamp() {
		return fechaTimestamp;
	}

	public void setFechaTimestamp(String fechaTimestamp) {
		this.fechaTimestamp = fechaTimestamp;
	}

	public String getUsuario() {
		return usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	public int getFechaNumerica6() {
		return fechaNumerica6;
	}

	public void setFechaNumerica6(int fechaNumerica6) {
		this.fechaNumerica6 = fechaNumerica6;
	}

	public int getFechaNumerica8() {
		return fechaNumerica8;
	}

	public void setFechaNumerica8(int fechaNumerica8) {
		this.fechaNumerica8 = fechaNumerica8;
	}

	public int getHora() {
		return hora;
	}

	public void setHora(int hora) {
		this.hora = hora;
	}
}
