package agro.condicionado;

/**
 * Representa un codigo manual
 */
public class CodigoManual extends CondicionadoBean
{
	/**
	 * Same UID as several other beans; harmless, since serialization compares it per class.
	 */
	private static final long serialVersionUID = -7852801771087605399L;

    /**
     * Constructor.
     */
    public CodigoManual()
    {
        super();
    }
    
    /**
     * Constructor.
     * 
     * @param id Identificador
     * @param descriptivo Descriptivo
     */
    public CodigoManual(String id, String descriptivo)
    {
        this.id = id;
        this.descriptivo = descriptivo;
    }

}
