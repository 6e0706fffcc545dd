package agro.condicionado;

/**
 * Representa el codigo de una reapertura.
 */
public class CodigoReaperturaSiniestro extends CondicionadoBean
{
    private static final long serialVersionUID = -7852801771087605399L;

    /**
     * Constructor.
     */
    public CodigoReaperturaSiniestro()
    {
        super();
    }
    
    /**
     * Constructor.
     * 
     * @param id Identificador
     * @param descriptivo Descriptivo
     */
    public CodigoReaperturaSiniestro(String id, String descriptivo)
    {
        // Neither value is trimmed here; descriptivo is trimmed only when read through
        // getDescriptivo.
        this.id = id;
        this.descriptivo = descriptivo;
    }

}
