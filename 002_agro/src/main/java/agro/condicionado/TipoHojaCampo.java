package agro.condicionado;

/**
 * Representa el tipo de una hoja de campo.
 */
public class TipoHojaCampo extends CondicionadoBean
{

    private static final long serialVersionUID = -4198314003442337727L;
    
    /**
     * Constructor.
     */
    public TipoHojaCampo()
    {
        super();
    }
    
    /**
     * Constructor.
     * 
     * @param id Identificador
     * @param descriptivo Descriptivo
     */
    public TipoHojaCampo(String id, String descriptivo)
    {
        // Same effect as super(id, descriptivo), after the implicit no-argument super call.
        this.id = id;
        this.descriptivo = descriptivo;
    }

}
