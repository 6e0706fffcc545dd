package agro.condicionado;

/**
 * Esta clase contiene todas las caracteristicas de un tipo de concepto.
 */
public class TipoConcepto extends CondicionadoBean
{
    /**
     * The TIPO_ constants are Strings, so compare them with equals, not ==. Changing a value
     * alters every comparison made against it.
     */
    private static final long serialVersionUID = 2785973982270776021L;

    // Tipos de conceptos.
    /** Tipo de concepto "ubicacion". */
    public static final String TIPO_UBICACION 		= "1";
    /** Tipo de concepto "uso". */
    public static final String TIPO_USO 			= "2";
    /** Tipo de concepto "negocio". */
    public static final String TIPO_NEGOCIO  		= "3";
    /** Tipo de concepto "objeto asegurado". */
    public static final String TIPO_OBJETOASEGURADO = "4";
    
    /**
     * Constructor.
     */
    public TipoConcepto()
    {
        super();
    }
    
    /**
     * Constructor.
     * 
     * @param id Identificador
     * @param descriptivo Descriptivo
     */
    public TipoConcepto(String id, String descriptivo)
    {
        super(id, descriptivo);
    }

    /**
     * Constructor.
     * Utilizado cuando no se quiere establecer todo el bean.
         * 
         * @param id Identificador
     */
    public TipoConcepto(String id)
    {        
        // Leaves descriptivo null, so getDescriptivo returns null.
        super(id);
    }
    
}
