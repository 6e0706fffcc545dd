package agro.condicionado;

import java.io.Serializable;

/**
 * Esta clase contiene todas las caracteristicas de un plan de linea.
 * Un plan de linea indica un plan y una linea.
 */
public class PlanLinea implements Serializable
{

    /**
     * Plan and linea are ints, so the no-argument constructor leaves both at 0 rather than null.
     */
    private static final long serialVersionUID = 7482926931252160999L;

    /**
     * Plan.
     */
    private int plan;
    /**
     * Linea.
     */
    private int linea;
    /**
     * Constructor.
     */
    public PlanLinea()
    {

    }

    /**
     * Constructor.
     * @param plan Plan
     * @param linea Linea 
     */
    public PlanLinea(int plan, int linea)
    {
        // PlanLineaModulos extends this class and passes its plan and linea through this
        // constructor.
        this.plan = plan;
        this.linea = linea;
    }

    /**
     * @return linea
     */
    public int getLinea()
    {
        return linea;
    }

    /**
     * @param linea Establece linea.
     */
    public void setLinea(int linea)
    {
        this.linea = linea;
    }

    /**
     * @return plan
     */
    public int getPlan()
    {
        return plan;
    }

    /**
     * @param plan Establece plan.
     */
    public void setPlan(int plan)
    {
        this.plan = plan;
    }

}
