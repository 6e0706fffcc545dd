package agro.condicionado;

/**
 * Esta clase contiene todas las caracteristicas de un ciclo de cultivo.
 */
public class CicloCultivo extends CondicionadoBean
{
    /**
     * No constructor sets valorVisualizacion, so it stays null until setValorVisualizacion is
     * called.
     */
    private static final long serialVersionUID = 2785973982270776021L;

    /**
     * Valor utilizado para su visualizacion
     */
    private String valorVisualizacion;

    /**
     * Constructor.
     */
    public CicloCultivo()
    {
        super();
    }

    /**
     * Constructor.
         * 
         * @param id Identificador del ciclo de cultivo
         * @param descriptivo Descriptivo del ciclo de cultivo
     */
    public CicloCultivo(String id, String descriptivo)
    {
        super(id, descriptivo);
    }

    /**
     * Constructor.
     * Utilizado cuando no se quiere establecer todo el bean.
         * 
         * @param id Identificador del ciclo de cultivo
     */
    public CicloCultivo(String id)
    {
        // Leaves descriptivo null, so getDescriptivo returns null for beans built this way instead
        // of a trimmed text.
        super(id);
    }

    /**
     * @return valorVisualizacion
     */
    public String getValorVisualizacion()
    {
        return valorVisualizacion;
    }

    /**
     * @param valorVisualizacion Establece valorVisualizacion
     */
    public void setValorVisualizacion(String valorVisualizacion)
    {
        this.valorVisualizacion = valorVisualizacion;
    }

}
