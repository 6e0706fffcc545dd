package agro.condicionado;

import java.io.Serializable;

/**
 * Clase base para los objetos del condicionado.
 */
public class CondicionadoBean implements Serializable
{

    /**
     * Subclasses inherit the protected id and descriptivo and often assign them directly in their
     * own constructors.
     */
    private static final long serialVersionUID = -548909417292914595L;

    /**
     * Identificador
     */
    protected String id;

    /**
     * Descriptivo
     */
    protected String descriptivo;

    /**
     * Constructor.
     * Solo establece el identificador.
     * 
     * @param id Identificador
     */
    public CondicionadoBean(String id)
    {
        this.id = id;
    }

    /**
     * Constructor.
     * 
     * @param id Identificador
     * @param descriptivo Descriptivo
     */
    public CondicionadoBean(String id, String descriptivo)
    {
        this.id = id;
        this.descriptivo = descriptivo;
    }

    /**
     * Constructor.
     */
    public CondicionadoBean()
    {
        super();
    }

    /**
     * @return descriptivo, sin espacios al principio ni al final
     */
    public String getDescriptivo()
    {
        try {
            // Writes the trimmed text back into the field, so reading changes state: " Trigo " is
            // stored and returned as "Trigo".
            this.descriptivo = descriptivo.trim();
            return descriptivo;
        }
        catch (Exception e) {
            // Reached when descriptivo is null: trim throws, and null is returned unchanged.
            return descriptivo;
        }
        
    }

    /**
     * @param descriptivo Establece descriptivo.
     */
    public void setDescriptivo(String descriptivo)
    {
        this.descriptivo = descriptivo;
    }

    /**
     * Devuelve el ID
     * @return Identificador
     */
    public String getId() {
        return id;
    }

    /**
     * Establece el ID.
     * @param id Identificador
     */
    public void setId(String id) {
        this.id = id;
    }

}
