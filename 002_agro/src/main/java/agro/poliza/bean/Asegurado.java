/*
 * Extends Persona with a codigoHistorial long, which is 0 until set; the constructor just calls
 * Persona's no-argument constructor.
 */
package agro.poliza.bean;

public class Asegurado extends Persona {
	
	private static final long serialVersionUID = 1822841512927704745L;
	
	private long codigoHistorial;
	
	public Asegurado() {
		super();
	}

	public long getCodigoHistorial() {
		return codigoHistorial;
	}

	public void setCodigoHistorial(long codigoHistorial) {
		this.codigoHistorial = codigoHistorial;
	}

}
