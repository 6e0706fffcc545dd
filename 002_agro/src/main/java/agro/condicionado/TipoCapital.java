package agro.condicionado;

/**
 * Esta clase contiene todas las caracteristicas de un tipo de capital.
 */
public class TipoCapital extends CondicionadoBean
{
    /**
     * No constructor sets valorVisualizacion, so it stays null until setValorVisualizacion is
     * called.
     */
    private static final long serialVersionUID = 2785973982270776021L;
    
    /**
     * Valor utilizado para su visualizacion.
     */
    private String valorVisualizacion;
    
    /**
     * Constructor.
     */
    public TipoCapital()
    {
        super();
    }
    
    /**
     * Constructor.
     * 
     * @param id Identificador
     * @param descriptivo Descriptivo
     */
    public TipoCapital(String id, String descriptivo)
    {
        super(id, descriptivo);
    }

    /**
     * Constructor.
     * Utilizado cuando no se quiere establecer todo el bean.
         * 
         * @param id Identificador
     */
    public TipoCapital(String id)
    {        
        // Sets only the id. Descriptivo stays null, so getDescriptivo returns null for beans built
        // this way.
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
     * @param valorVisualizacion Establecer valorVisualizacion.
     */
    public void setValorVisualizacion(String valorVisualizacion)
    {
        this.valorVisualizacion = valorVisualizacion;
    }

}
