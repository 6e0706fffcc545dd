/*
 * Groups a province, comarca, termino and subtermino into one serializable location. Each part is
 * set and read on its own through its accessors, and nothing checks that the parts agree with one
 * another.
 */
package agro.condicionado;

import java.io.Serializable;

/**
 * Representa un ambito
 */
public class Ambito implements Serializable
{
    private static final long serialVersionUID = 7960493728379568844L;
    
    private Provincia provincia;
    private Comarca comarca;
    private Termino termino;
    private String subtermino;

    
    /**
     * Constructor.
     */
    public Ambito()
    {
    }
    
    public Comarca getComarca()
    {
        return comarca;
    }
    public void setComarca(Comarca comarca)
    {
        this.comarca = comarca;
    }
    public Provincia getProvincia()
    {
        return provincia;
    }
    public void setProvincia(Provincia provincia)
    {
        this.provincia = provincia;
    }
    public String getSubtermino()
    {
    	// Trimming happens only when the value is read, so the stored value keeps any surrounding
    	// spaces; a null subtermino is returned as null.
    	if (this.subtermino!=null)
    		return this.subtermino.trim();
    	else
    		return null;
        		
    }
    public void setSubtermino(String subtermino)
    {
        this.subtermino = subtermino;
    }
    public Termino getTermino()
    {
        return termino;
    }
    public void setTermino(Termino termino)
    {
        this.termino = termino;
    }

}
