/*
 * Serializable cadastral identification of a plot, holding a polygon, a parcel and a combined
 * polygon-and-parcel string.
 */
package agro.poliza.bean;

import java.io.Serializable;

/**
 * Identificacion catastral de una parcela.
 */
public class IdentificacionCatastral implements Serializable {

	private static final long serialVersionUID = -4533189337088686887L;

	private String poligono;
	private String parcela;
	/**
	 * Stored separately and not derived from the other two fields, so setting the polygon or the
	 * parcel leaves it unchanged.
	 */
	private String poligonoYparcela;

	public String getPoligono() {
		return poligono;
	}

	public void setPoligono(String poligono) {
		this.poligono = poligono;
	}

	public String getParcela() {
		return parcela;
	}

	public void setParcela(String parcela) {
		this.parcela = parcela;
	}

	public String getPoligonoYparcela() {
		return poligonoYparcela;
	}

	public void setPoligonoYparcela(String poligonoYparcela) {
		this.poligonoYparcela = poligonoYparcela;
	}
}
