package agro.condicionado;

/**
 * Esta clase contiene todas las caracteristicas de un tipo de naturaleza.
 * ALFANUMERICO, NUMERICO, DECIMAL, FECHA o FECHA_HORA.
 */
public class TipoNaturaleza extends CondicionadoBean
{
    /**
     * The five natures are the Strings "1" to "5". Compare them with equals, not ==, and keep them
     * distinct, since each stands for a different nature.
     */
    private static final long serialVersionUID = 2785973982270776021L;

    /** Alfanumerico. */
    public static final String ALFANUMERICO 	= "1";
    /** Numerico. */
    public static final String NUMERICO = "2";
    /** Decimal. */
    public static final String DECIMAL 		= "3";
    /** Fecha. */
    public static final String FECHA 		= "4";
    /** Fecha y Hora. */
    public static final String FECHA_HORA = "5";

    /**
     * Parametro que indica si se tiene que especificar una longitud o no.
     */
    private String requiereLongitud;
    
    /**
     * Constructor.
     */
    public TipoNaturaleza()
    {
        super();
    }
    
    /**
     * Constructor.
     * 
     * @param id Identificador
     * @param descriptivo Descriptivo
     */
    public TipoNaturaleza(String id, String descriptivo)
    {
        super(id, descriptivo);
    }

    /**
     * Constructor.
     * Utilizado cuando no se quiere establecer todo el bean.
    * 
    * @param id Identificador
     */
    public TipoNaturaleza(String id)
    {        
        // Leaves descriptivo and requiereLongitud null.
        super(id);
    }

    /**
     * @return requiereLongitud
     */
    public String getRequiereLongitud()
    {
        // requiereLongitud is a String, not a boolean, and no constructor sets it, so it is null
        // until setRequiereLongitud runs.
        return requiereLongitud;
    }

    /**
     * @param requiereLongitud Establece requiereLongitud.
     */
    public void setRequiereLongitud(String requiereLongitud)
    {
        this.requiereLongitud = requiereLongitud;
    }

}
