/*
 * Pairs a main and a complementary PolizaCreciente for printing, together with two flags, esCopy
 * and esExcepcion_NoComunicaAsegurado.
 */
package agro.poliza.bean;

import java.io.Serializable;

public class PolizaAImprimir implements Serializable{

	private static final long serialVersionUID = -3227236786306085933L;

	private PolizaCreciente		polizaPrincipal;
	/**
	 * Null until set; nothing here requires a complementary policy to be present.
	 */
	private PolizaCreciente		polizaComplementaria;
	/**
	 * These Boolean objects default to false, but the setters accept null. Code that unboxes a
	 * getter result must allow for null.
	 */
	private Boolean  			esCopy = false;
	private Boolean				esExcepcion_NoComunicaAsegurado = false;

	public PolizaAImprimir() {
		super();
	}

	public Boolean getEsCopy() {
		return esCopy;
	}

	public void setEsCopy(Boolean esCopy) {
		this.esCopy = esCopy;
	}

	public PolizaCreciente getPolizaComplementaria() {
		return polizaComplementaria;
	}

	public void setPolizaComplementaria(PolizaCreciente polizaComplementaria) {
		this.polizaComplementaria = polizaComplementaria;
	}

	public PolizaCreciente getPolizaPrincipal() {
		return polizaPrincipal;
	}

	public void setPolizaPrincipal(PolizaCreciente polizaPrincipal) {
		this.polizaPrincipal = polizaPrincipal;
	}

	public Boolean getEsExcepcion_NoComunicaAsegurado() {
		return esExcepcion_NoComunicaAsegurado;
	}

	public void setEsExcepcion_NoComunicaAsegurado(Boolean esExcepcion_NoComunicaAsegurado) {
		this.esExcepcion_NoComunicaAsegurado = esExcepcion_NoComunicaAsegurado;
	}


}
