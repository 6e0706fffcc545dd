package agro.condicionado;

/**
 * Esta clase contiene todas las caracteristicas de un mediador
 */
public class Mediador extends CondicionadoBean
{
    /**
     * Only the implicit no-argument constructor exists, so claseMediador stays null until set.
     */
    private static final long serialVersionUID = 4621610024943707634L;
    
    /**
     * Clase del tipo del mediador.
     */
    private String claseMediador;
    
    public String getClaseMediador()
    {
        return claseMediador;
    }
    public void setClaseMediador(String claseMediador)
    {
        this.claseMediador = claseMediador;
    }

}
