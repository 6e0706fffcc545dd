/*
 * Lazily created singleton that loads the covered risks for a plan, line and module by running the
 * mapped query getRiesgosCubiertos through the SQL map kept by CondicionadoDAO; callers reach it
 * through getInstance.
 */
package agro.condicionado.dao;

import agro.condicionado.PlanLineaModulo;
import agro.condicionado.Riesgo;

import java.util.ArrayList;

public class RiesgosCubiertosDao {

    private static RiesgosCubiertosDao INSTANCE = null;

    private RiesgosCubiertosDao() {
    }

    private static synchronized void createInstance() {
        if (INSTANCE == null) {
            INSTANCE = new RiesgosCubiertosDao();
        }
    }

    public static RiesgosCubiertosDao getInstance() {
        // The unlocked null check lets later calls skip the lock, and createInstance checks again
        // while holding it, so concurrent first calls still build one instance.
        if (INSTANCE == null) {
            createInstance();
        }
        return INSTANCE;
    }

    /**
     * Obtiene los riesgos cubiertos para el plan, linea y modulo indicados
     */
    public ArrayList<Riesgo> getRiesgosCubiertos(PlanLineaModulo plm) throws Exception {
        ArrayList<Riesgo> riesgos = (ArrayList<Riesgo>) CondicionadoDAO.getSqlMap().queryForList("getRiesgosCubiertos", plm);
        return riesgos;
    }

}
