package agro.condicionado;

/**
 * Esta clase contiene todas las caracteristicas de un organismo.
 */
public class Organismo extends CondicionadoBean
{

    /**
     * Built only through the implicit no-argument constructor. descriptivoAbreviado is separate
     * from the inherited descriptivo and is never trimmed.
     */
    private static final long serialVersionUID = 5378925786277375485L;
    /**
     * Descriptivo abreviado
     */
    private String descriptivoAbreviado;

    /**
     * @return descriptivoAbreviado
     */
    public String getDescriptivoAbreviado()
    {
        return descriptivoAbreviado;
    }

    /**
     * @param descriptivoAbreviado Establece descriptivoAbreviado.
     */
    public void setDescriptivoAbreviado(String descriptivoAbreviado)
    {
        this.descriptivoAbreviado = descriptivoAbreviado;
    }

}
