/*
 * Holds one plot of an STC inspection ready to print. The plot fields are filled through setters,
 * and the model's claim list is stored as given. The print rows live in a separate list that is
 * created empty and exposed through getFilas.
 */
package agro.impresionistc.sisco.pdf.dto.parcela;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import es.agroseguro.tablet2020.model.inspeccionstc.Siniestro;

/**
 * Parcela de una inspección STC preparada para imprimir, con una fila por siniestro.
 */
public class Parcela {

	private Integer hoja;
	private Integer parcela;
	private String tipo;
	private String cultivoInforme;
	private String variedad;
	private String ubicacion;
	private Date fechaRecoleccion;
	private String estadoTasacion;
	private String observaciones;
	/**
	 * These are the model's claims, kept as passed in. Nothing in this class turns them into the
	 * rows.
	 */
	private List<Siniestro> siniestros;
	/**
	 * The list is final and starts empty, so getFilas never returns null. Callers add rows to this
	 * same list.
	 */
	private final List<FilaSiniestro> filas = new ArrayList<FilaSiniestro>();

	public void setHoja(Integer hoja) { this.hoja = hoja; }
	public void setParcela(Integer parcela) { this.parcela = parcela; }
	public void setTipo(String tipo) { this.tipo = tipo; }
	public void setCultivoInforme(String cultivoInforme) { this.cultivoInforme = cultivoInforme; }
	public void setVariedad(String variedad) { this.variedad = variedad; }
	public void setUbicacion(String ubicacion) { this.ubicacion = ubicacion; }
	public void setFechaRecoleccion(Date fechaRecoleccion) { this.fechaRecoleccion = fechaRecoleccion; }
	public void setEstadoTasacion(String estadoTasacion) { this.estadoTasacion = estadoTasacion; }
	public void setObservaciones(String observaciones) { this.observaciones = observaciones; }
	public void setSiniestros(List<Siniestro> siniestros) { this.siniestros = siniestros; }
	public List<FilaSiniestro> getFilas() { return filas; }
}
