package agro.scoi.diccionario.bean;

import agro.condicionado.TipoConcepto;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Concepto del diccionario. Base de los conceptos de negocio, usos, ubicaciones y objetos asegurados;
 * el tipo indica cual de ellos es. Los destinatarios los usan los conceptos de negocio y los usos.
 */
public class Concepto implements Serializable {

	private static final long serialVersionUID = -5525320154489845930L;

	protected long id;
	private String nombre;
	private String descripcion;
	private TipoConcepto tipo;
	private String usuario;
	/** Destinatario de la fila leida en los listados. */
	private DestinatarioConcepto destinatario;
	private ArrayList<DestinatarioConcepto> destinatarioConcepto;
	/** Descriptivos de los destinatarios, uno por linea. */
	private String destinatarioString;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public TipoConcepto getTipo() {
		return tipo;
	}

	public void setTipo(TipoConcepto tipo) {
		this.tipo = tipo;
	}

	public String getUsuario() {
		return usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	public DestinatarioConcepto getDestinatario() {
		return destinatario;
	}

	public void setDestinatario(DestinatarioConcepto destinatario) {
		this.destinatario = destinatario;
	}

	public ArrayList<DestinatarioConcepto> getDestinatarioConcepto() {
		return destinatarioConcepto;
	}

	public void setDestinatarioConcepto(ArrayList<DestinatarioConcepto> destinatarioConcepto) {
		this.destinatarioConcepto = destinatarioConcepto;
	}

	public String getDestinatarioString() {
		return destinatarioString;
	}

	public void setDestinatarioString(String destinatarioString) {
		this.destinatarioString = destinatarioString;
	}
}
