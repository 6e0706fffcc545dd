package agro.condicionado;

/**
 * Esta clase contiene todas las caracteristicas de un sistema de cultivo.
 */
public class SistemaCultivo extends CondicionadoBean
{
    /**
     * No constructor sets valorVisualizacion, so it stays null until its setter is called.
     */
    private static final long serialVersionUID = 2785973982270776021L;
    
    /**
     * Valor utilizado para su visualizacion.
     */
    private String valorVisualizacion;
    
    /**
     * Constructor.
     */
    public SistemaCultivo()
    {
        super();
    }
    
    /**
     * Constructor.
     * 
     * @param id Identificador
     * @param descriptivo Descriptivo
     */
    public SistemaCultivo(String id, String descriptivo)
    {
        super(id, descriptivo);
    }

    /**
     * Constructor.
     * Utilizado cuando no se quiere establecer todo el bean.
         * 
         * @param id Identificador
     */
    public SistemaCultivo(String id)
    {        
        // Sets only the id. Descriptivo stays null, so getDescriptivo returns null instead of a
        // trimmed text.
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
