/*
 * One cereal estrato: its superficie, kgHAMedia and kgHAPerito, danioMuestreado and tipoAforo,
 * with the Aforo2037 measurements and the Danios2037 list beneath it.
 */
package es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscereal;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Estrato2037 {

	protected BigDecimal danioMuestreado;
	protected BigDecimal kgHAMedia;
	protected BigDecimal kgHAPerito;
	protected BigDecimal superficie;
	/**
	 * tipoAforo is a free String and is independent of aforo; nothing here checks that the aforo
	 * sections that are set match the declared type.
	 */
	protected String tipoAforo;
	protected Aforo2037 aforo;
	/**
	 * Held through the Danios2037 wrapper, so getDanios returns null when the element is absent,
	 * while Danios2037.getDanio itself never does.
	 */
	protected Danios2037 danios;

	public BigDecimal getDanioMuestreado() {
		return danioMuestreado;
	}

	public void setDanioMuestreado(BigDecimal value) {
		this.danioMuestreado = value;
	}

	public BigDecimal getKgHAMedia() {
		return kgHAMedia;
	}

	public void setKgHAMedia(BigDecimal value) {
		this.kgHAMedia = value;
	}

	public BigDecimal getKgHAPerito() {
		return kgHAPerito;
	}

	public void setKgHAPerito(BigDecimal value) {
		this.kgHAPerito = value;
	}

	public BigDecimal getSuperficie() {
		return superficie;
	}

	public void setSuperficie(BigDecimal value) {
		this.superficie = value;
	}

	public String getTipoAforo() {
		return tipoAforo;
	}

	public void setTipoAforo(String value) {
		this.tipoAforo = value;
	}

	public Aforo2037 getAforo() {
		return aforo;
	}

	public void setAforo(Aforo2037 value) {
		this.aforo = value;
	}

	public Danios2037 getDanios() {
		return danios;
	}

	public void setDanios(Danios2037 value) {
		this.danios = value;
	}

}
