package agro.poliza.bean;

/**
 * Representa una subvenci&oacute;n de las tipo adicional tal y como es solicitada por clientes 
 * de ENEATUD. En este caso las subvenciones tendr&aacute;n asociado un tipo que podr&aacute;
 * n ser todos los del par&aacute;metro <code>Georef.COLOR_TIPOSUBVENCION</code> y un organismo.
 */
public class SubvencionAdicional extends Subvencion {
	private static final long serialVersionUID = -8082739782902051759L;
	
	/**
	 * Defaults to false, so a new instance counts as not selected until setSeleccionada(true) is
	 * called.
	 */
	private boolean seleccionada;

	/**
	 * @return the seleccionada
	 */
	public boolean isSeleccionada() {
		return seleccionada;
	}

	/**
	 * @param seleccionada the seleccionada to set
	 */
	public void setSeleccionada(boolean seleccionada) {
		this.seleccionada = seleccionada;
	}

}
