/*
 * Serializable bean that pairs a crop with one of its varieties through plain getters and setters;
 * both references start null, and the setters store whatever they are given, null included.
 */
package agro.condicionado;

import java.io.Serializable;

/**
 * Esta clase contiene una cosecha: el cultivo y su variedad.
 */
public class Cosecha implements Serializable
{

	private static final long serialVersionUID = -7670962349882545847L;

	private Cultivo cultivo;
	private Variedad variedad;

	public Cultivo getCultivo()
	{
		return cultivo;
	}

	public void setCultivo(Cultivo cultivo)
	{
		this.cultivo = cultivo;
	}

	public Variedad getVariedad()
	{
		return variedad;
	}

	public void setVariedad(Variedad variedad)
	{
		this.variedad = variedad;
	}
}
