package agro.condicionado;

/**
 * Representa el tipo de un documento de trabajo.
 */
public class TipoDocumentoTrabajo extends CondicionadoBean
{

    private static final long serialVersionUID = -2651393980006276548L;
    
    /**
     * Constructor.
     */
    public TipoDocumentoTrabajo()
    {
        super();
    }
    
    /**
     * Constructor.
     * 
     * @param id Identificador
     * @param descriptivo Descriptivo
     */
    public TipoDocumentoTrabajo(String id, String descriptivo)
    {
        // Fields are assigned directly, matching super(id, descriptivo). Descriptivo is trimmed
        // only when read.
        this.id = id;
        this.descriptivo = descriptivo;
    }

}
