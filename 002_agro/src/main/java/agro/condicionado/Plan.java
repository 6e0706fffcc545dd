package agro.condicionado;

import java.io.Serializable;

/**
 * Representa un plan.
 */
public class Plan implements Serializable
{

    /**
     * There is no no-argument constructor, so every instance must be created with an explicit int
     * plan.
     */
    private static final long serialVersionUID = 2235924539097813060L;

    /**
     * Plan. Con valor entero.
     */
    private int plan;

    /**
     * Constructor.
     * @param i Plan
     */
    public Plan(int i)
    {
        plan = i;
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
