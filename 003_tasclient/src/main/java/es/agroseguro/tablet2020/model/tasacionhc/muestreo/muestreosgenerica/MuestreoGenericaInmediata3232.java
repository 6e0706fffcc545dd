/*
 * Joins the flat figures of one sampling with two nested parts: a MediasGenericaInmediata3232
 * block of averages and a MuestrasGenericaInmediata3232 wrapper holding individual samples. All of
 * it is bound to XML by JAXB field access through plain get/set pairs. No figure here is derived
 * from the samples, so averages and percentages hold whatever the caller stored.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosgenerica;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class MuestreoGenericaInmediata3232 {

	protected BigDecimal capacidadProductiva;
	/**
	 * This cubierto and the one on each Muestra3232 are separate fields; setting one does not set
	 * the others.
	 */
	protected String cubierto;
	protected Integer grPlantaPerdidos;
	protected Integer grPlantaRecolectados;
	/**
	 * No range check applies, so any int is accepted, including 0 and negative values.
	 */
	protected Integer mesRepercusion;
	protected BigDecimal pesoMedioFruto;
	protected Integer plantasMuestreo;
	protected Integer plantasTotales;
	protected BigDecimal porcentajeMedioDestrio;
	protected BigDecimal procentajeAfeccion;
	/**
	 * medias and muestras stay null until set or unmarshalled, unlike lazily created lists, so
	 * callers check getMuestras() for null before calling getMuestra() on it.
	 */
	protected MediasGenericaInmediata3232 medias;
	protected MuestrasGenericaInmediata3232 muestras;
	protected BigDecimal porcentajeAfeccion;

	public BigDecimal getCapacidadProductiva() {
		return capacidadProductiva;
	}

	public void setCapacidadProductiva(BigDecimal value) {
		this.capacidadProductiva = value;
	}

	public String getCubierto() {
		return cubierto;
	}

	public void setCubierto(String value) {
		this.cubierto = value;
	}

	public Integer getGrPlantaPerdidos() {
		return grPlantaPerdidos;
	}

	public void setGrPlantaPerdidos(Integer value) {
		this.grPlantaPerdidos = value;
	}

	public Integer getGrPlantaRecolectados() {
		return grPlantaRecolectados;
	}

	public void setGrPlantaRecolectados(Integer value) {
		this.grPlantaRecolectados = value;
	}

	public Integer getMesRepercusion() {
		return mesRepercusion;
	}

	public void setMesRepercusion(Integer value) {
		this.mesRepercusion = value;
	}

	public BigDecimal getPesoMedioFruto() {
		return pesoMedioFruto;
	}

	public void setPesoMedioFruto(BigDecimal value) {
		this.pesoMedioFruto = value;
	}

	public Integer getPlantasMuestreo() {
		return plantasMuestreo;
	}

	public void setPlantasMuestreo(Integer value) {
		this.plantasMuestreo = value;
	}

	public Integer getPlantasTotales() {
		return plantasTotales;
	}

	public void setPlantasTotales(Integer value) {
		this.plantasTotales = value;
	}

	public BigDecimal getPorcentajeMedioDestrio() {
		return porcentajeMedioDestrio;
	}

	public void setPorcentajeMedioDestrio(BigDecimal value) {
		this.porcentajeMedioDestrio = value;
	}

	public BigDecimal getProcentajeAfeccion() {
		return procentajeAfeccion;
	}

	public void setProcentajeAfeccion(BigDecimal value) {
		this.procentajeAfeccion = value;
	}

	public MediasGenericaInmediata3232 getMedias() {
		return medias;
	}

	public void setMedias(MediasGenericaInmediata3232 value) {
		this.medias = value;
	}

	public MuestrasGenericaInmediata3232 getMuestras() {
		return muestras;
	}

	public void setMuestras(MuestrasGenericaInmediata3232 value) {
		this.muestras = value;
	}

	public BigDecimal getPorcentajeAfeccion() {
		return porcentajeAfeccion;
	}

	public void setPorcentajeAfeccion(BigDecimal value) {
		this.porcentajeAfeccion = value;
	}

}
