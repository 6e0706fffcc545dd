package agro.condicionado;

import java.io.Serializable;
import java.util.List;

/**
 * Esta clase contiene todas las caracteristicas de las lineas de un plan.
 */
public class PlanLineas implements Serializable
{

    /**
     * The field is typed as the List interface. Serializing succeeds only if the actual list and
     * its elements are serializable.
     */
    private static final long serialVersionUID = -4300027490549372177L;
    
    /**
     * Plan.
     */
    private int plan;
    /**
     * Lista de lineas.
     */
    private List<Object> lineas;

    /**
     * Constructor.
     */
    public PlanLineas()
    {
    }
    
    /**
     * Constructor.
     * @param plan Plan
     * @param lineas Lista de lineas
     */
    public PlanLineas(int plan, List<Object> lineas)
    {        
        this.plan = plan;
        // Keeps the given list reference, so no copy is made. A null list is stored as is.
        this.lineas = lineas;
    }

    /**
     * @return lineas
     */
    public List<Object> getLineas() 
    {
        return lineas;
    }

    /**
     * @param lineas Establece lineas.
     */
    public void setLineas(List<Object> lineas) 
    {
        this.lineas = lineas;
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
    public void setPlan(int plan) {
        this.plan = plan;
    }

}
