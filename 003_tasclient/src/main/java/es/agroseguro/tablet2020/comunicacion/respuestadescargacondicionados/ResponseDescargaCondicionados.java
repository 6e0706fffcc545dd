package es.agroseguro.tablet2020.comunicacion.respuestadescargacondicionados;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "ResponseDescargaCondicionados")
public class ResponseDescargaCondicionados {

	protected List<ResponseDescargaCondicionados.Condicionado> condicionado;

	public List<ResponseDescargaCondicionados.Condicionado> getCondicionado() {
		if (condicionado == null) {
			condicionado = new ArrayList<>();
		}
		return this.condicionado;
	}

	/**
	 * Condicionado de un plan y línea: la fecha del servidor y las filas de sus tablas.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "")
	public static class Condicionado {

		protected Integer plan;
		protected Integer linea;
		protected String fechaServidor;
		protected List<ResponseDescargaCondicionados.Tabla> tabla;

		public Integer getPlan() {
			return plan;
		}

		public Integer getLinea() {
			return linea;
		}

		public String getFechaServidor() {
			return fechaServidor;
		}

		public List<ResponseDescargaCondicionados.Tabla> getTabla() {
			if (tabla == null) {
				tabla = new ArrayList<>();
			}
			return this.tabla;
		}
	}

	/**
	 * Tabla local del condicionado; cada fila lleva sus valores separados por ';', en el orden de las
	 * columnas de la tabla, empezando por el plan y la línea.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "")
	public static class Tabla {

		protected String nombre;
		protected List<String> fila;

		public String getNombre() {
			return nombre;
		}

		public List<String> getFila() {
			if (fila == null) {
				fila = new ArrayList<>();
			}
			return this.fila;
		}
	}
}
