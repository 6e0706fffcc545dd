/*
 * Holds four text criteria (plan, linea, grupo de seguro and sector de produccion) as one
 * serializable filter object. Each criterion can be set through a constructor or through its
 * setter, and any criterion left unset stays null.
 */
package agro.condicionado;

import java.io.Serializable;

/**
 * Clase encargada de definir un filtro para los sectores/lineas.
 */
public class FiltroSectorGrupoLineaPlan implements Serializable
{
    private static final long serialVersionUID = 5605609321405608576L;

    private String plan;
    private String grupoSeguro;
    private String sectorProduccion;
    private String linea;
    
    /**
     * Constructor.
     */
    public FiltroSectorGrupoLineaPlan()
    {
    }

    /**
     * Constructor.
     */
    public FiltroSectorGrupoLineaPlan(String plan, String linea)
    {
        // The two-argument form sets only plan and linea, so grupoSeguro and sectorProduccion stay
        // null.
        this.plan = plan;
        this.linea = linea;
    }
    
    /**
     * Constructor.
     */
    public FiltroSectorGrupoLineaPlan(String plan, String linea, String grupo, String sector)
    {
        // The parameter order is plan, linea, grupo, sector, which differs from the order the
        // fields are declared in. Swapping grupo and sector at a call site compiles without error
        // but mixes up the two criteria.
        this.plan = plan;
        this.linea = linea;
        this.grupoSeguro = grupo;
        this.sectorProduccion = sector;
    }    
    
    public String getGrupoSeguro() {
        return grupoSeguro;
    }
    public void setGrupoSeguro(String grupoSeguro) {
        this.grupoSeguro = grupoSeguro;
    }
    public String getLinea() {
        return linea;
    }
    public void setLinea(String linea) {
        this.linea = linea;
    }
    public String getPlan() {
        return plan;
    }
    public void setPlan(String plan) {
        this.plan = plan;
    }

    public String getSectorProduccion()
    {
        return sectorProduccion;
    }

    public void setSectorProduccion(String sectorProduccion)
    {
        this.sectorProduccion = sectorProduccion;
    }
    

}
