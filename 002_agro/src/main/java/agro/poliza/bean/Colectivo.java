package agro.poliza.bean;

import java.io.Serializable;

public class Colectivo implements Serializable{

	private static final long serialVersionUID = 9146852282975791085L;
		
	private IdentificadorColectivo identificador;
	
	public IdentificadorColectivo getIdentificador() {
		return identificador;
	}

	public void setIdentificador(IdentificadorColectivo identificador) {
		this.identificador = identificador;
	}
}
