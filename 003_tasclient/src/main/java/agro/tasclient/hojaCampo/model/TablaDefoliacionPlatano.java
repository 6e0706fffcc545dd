package agro.tasclient.hojaCampo.model;

/**
 * Fila de la tabla de defoliación del muestreo de plátano: una etiqueta y un valor por cada
 * columna AP3, AP2, AP1, B, C, D, E y F.
 */
public class TablaDefoliacionPlatano {

	private final String etiqueta;
	private final Integer ap3, ap2, ap1, b, c, d, e, f;

	public TablaDefoliacionPlatano(String etiqueta, Integer ap3, Integer ap2, Integer ap1, Integer b, Integer c, Integer d,
			Integer e, Integer f) {
		this.etiqueta = etiqueta;
		this.ap3 = ap3;
		this.ap2 = ap2;
		this.ap1 = ap1;
		this.b = b;
		this.c = c;
		this.d = d;
		this.e = e;
		this.f = f;
	}

	public String getEtiqueta() { return etiqueta; }
	public Integer getAp3() { return ap3; }
	public Integer getAp2() { return ap2; }
	public Integer getAp1() { return ap1; }
	public Integer getB() { return b; }
	public Integer getC() { return c; }
	public Integer getD() { return d; }
	public Integer getE() { return e; }
	public Integer getF() { return f; }
}
