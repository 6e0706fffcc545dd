package agro.condicionado;

import java.util.List;

/**
 * Esta clase contiene todas las caracteristicas de un modulo de un plan y una linea.
 */
public class PlanLineaModulos extends PlanLineaModulo
{
	private static final long serialVersionUID = -7567558719999889487L;

	/**
	 * Lista de modulos.
	 */
	private List<Object> modulos;

	/**
	 * Constructor.
	 */
	public PlanLineaModulos()
	{
	}

	/**
	 * Constructor.
	 * 
	 * @param plan Plan.
	 * @param linea Linea.
	 * @param modulos Lista de modulos asociados a esa linea y plan.
	 */
	public PlanLineaModulos(int plan, int linea, List<Object> modulos)
	{
		super(plan, linea);
		// Stores the caller's list itself, not a copy, so later changes to that list show here.
		this.modulos = modulos;
	}

	/**
	 * @return modulos
	 */
	public List<Object> getModulos()
	{
		return modulos;
	}

	/**
	 * @param modulos Establece modulos.
	 */
	public void setModulos(List<Object> modulos)
	{
		this.modulos = modulos;
	}

}
