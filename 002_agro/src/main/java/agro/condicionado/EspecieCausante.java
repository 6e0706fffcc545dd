package agro.condicionado;

/**
 * Esta clase contiene todas las caracteristicas de una especie causante.
 */
public class EspecieCausante extends CondicionadoBean
{
    /**
     * Shares its UID with several other beans; serialization compares it per class, so there is no
     * clash.
     */
    private static final long serialVersionUID = -7852801771087605399L;
    
    /**
     * Nos indica si hay que cumplimentar los datos de la Especie Causante.
     */
    private String necesitaCumplimentarDatos;

    
    /**
     * Constructor.
     */
    public EspecieCausante()
    {
        super();
    }
    
    /**
     * Constructor.
     * 
     * @param id Identificador
     * @param descriptivo Descriptivo
     */
    public EspecieCausante(String id, String descriptivo)
    {
        // Only id and descriptivo are set here. necesitaCumplimentarDatos stays null until its
        // setter runs, so callers must handle null.
        this.id = id;
        this.descriptivo = descriptivo;
    }

    /**
     * @return necesitaCumplimentarDatos
     */
    public String getNecesitaCumplimentarDatos() {
        return necesitaCumplimentarDatos;
    }

    /**
     * @param necesitaCumplimentarDatos Establece necesitaCumplimentarDatos.
     */
    public void setNecesitaCumplimentarDatos(String necesitaCumplimentarDatos) {
        this.necesitaCumplimentarDatos = necesitaCumplimentarDatos;
    }
    
}
