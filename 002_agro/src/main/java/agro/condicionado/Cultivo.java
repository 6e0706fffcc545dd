package agro.condicionado;

/**
 * Esta clase contiene todas las caracteristicas de un cultivo.
 */
public class Cultivo extends CondicionadoBean
{

	private static final long serialVersionUID = 9083246660063073283L;
}
