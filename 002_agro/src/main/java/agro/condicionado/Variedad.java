package agro.condicionado;

/**
 * Esta clase contiene todas las caracteristicas de una variedad de un cultivo.
 */
public class Variedad extends CondicionadoBean
{

	private static final long serialVersionUID = 8274886256629429558L;
}
