package agro.condicionado;

/**
 * Esta clase contiene todas las caracteristicas de un sistema de produccion.
 */
public class SistemaProduccion extends CondicionadoBean
{
    /**
     * valorVisualizacion is set by no constructor, so it stays null until setValorVisualizacion is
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
    public SistemaProduccion()
    {
        super();
    }
    
    /**
     * Constructor.
     * 
     * @param id Identificador
     * @param descriptivo Descriptivo
     */
    public SistemaProduccion(String id, String descriptivo)
    {
        super(id, descriptivo);
    }

    /**
     * Constructor.
     * Utilizado cuando no se quiere establecer todo el bean.
         * 
         * @param id Identificador
     */
    public SistemaProduccion(String id)
    {        
        // Only the id is set. Descriptivo stays null, and getDescriptivo then returns null rather
        // than throwing.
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
     * @param valorVisualizacion Establece valorVisualizacion.
     */
    public void setValorVisualizacion(String valorVisualizacion)
    {
        this.valorVisualizacion = valorVisualizacion;
    }
}
