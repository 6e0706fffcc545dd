package agro.condicionado;

/**
 * Esta clase contiene un modulo de un plan y una linea.
 */
public class PlanLineaModulo extends PlanLinea
{

	private static final long serialVersionUID = -3024299319092088652L;

	/** Modulo; un espacio hasta que se establece. */
	private String modulo = " ";

	/**
	 * Constructor.
	 */
	public PlanLineaModulo()
	{
	}

	/**
	 * Constructor.
	 * 
	 * @param plan Plan.
	 * @param linea Linea.
	 */
	public PlanLineaModulo(int plan, int linea)
	{
		super(plan, linea);
	}

	public String getModulo()
	{
		return modulo;
	}

	public void setModulo(String modulo)
	{
		this.modulo = modulo;
	}
}
