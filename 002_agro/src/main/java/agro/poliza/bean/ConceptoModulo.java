/*
 * Extends ConceptoNegocio with a principal concept number, a covered-risk number, a free-form
 * value and a nivelec string.
 */
package agro.poliza.bean;

import agro.scoi.diccionario.bean.ConceptoNegocio;

public class ConceptoModulo extends ConceptoNegocio {

	private static final long serialVersionUID = -4425418495579182235L;

	/**
	 * Both int fields default to 0 when unset.
	 */
	private int conceptoPrincipal;

	private int riesgoCubierto;

	/**
	 * Typed as Object, so readers must know the stored type and cast to it; null until set.
	 */
	private Object valor;
	
	private String nivelec;

	public int getConceptoPrincipal() {
		return conceptoPrincipal;
	}

	public void setConceptoPrincipal(int conceptoPrincipal) {
		this.conceptoPrincipal = conceptoPrincipal;
	}

	public int getRiesgoCubierto() {
		return riesgoCubierto;
	}

	public void setRiesgoCubierto(int riesgoCubierto) {
		this.riesgoCubierto = riesgoCubierto;
	}

	public Object getValor() {
		return valor;
	}

	public void setValor(Object valor) {
		this.valor = valor;
	}

	public String getNivelec() {
		return nivelec;
	}

	public void setNivelec(String nivelec) {
		this.nivelec = nivelec;
	}

}
