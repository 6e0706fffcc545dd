package agro.condicionado;

/**
 * Esta clase contiene todas las caracteristicas de un perito.
 */
public class Perito extends CondicionadoBean
{

	private static final long serialVersionUID = -2722561001821675269L;
}
