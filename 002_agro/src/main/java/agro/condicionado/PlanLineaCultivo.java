package agro.condicionado;

import java.io.Serializable;

/**
 * Esta clase contiene todas las caracteristicas de un plan de linea y cultivo.
 * Indica un plan, una linea y un cultivo.
 */
public class PlanLineaCultivo implements Serializable
{

    /**
     * Same UID as PlanLinea, but this class does not extend it. The value is checked per class, so
     * there is no clash.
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
     * Like plan and linea, cultivo is an int and is 0 after the no-argument constructor.
     */
    private int cultivo;
    
    /**
     * Constructor.
     */
    public PlanLineaCultivo()
    {

    }

    /**
     * Constructor.
     * @param plan Plan
     * @param linea Linea 
     * @param cultivo Cultivo
     */
    public PlanLineaCultivo(int plan, int linea, int cultivo)
    {
        // Argument order is plan, linea, cultivo. All three are ints, so the compiler does not
        // catch a swap.
        this.plan = plan;
        this.linea = linea;
        this.cultivo = cultivo;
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
    /**
     * @return cultivo
     */
    public int getCultivo()
    {
        return cultivo;
    }
    /**
     * @param cultivo Establece cultivo.
     */
    public void setCultivo(int cultivo)
    {
        this.cultivo = cultivo;
    }

}
