/*
 * Answers, for a validation rule, whether the location of the plot being appraised lies in a
 * conditioned area. getDatos builds the map and hands it to putAmbitoCondicionado. That method
 * reads province, comarca, termino and subtermino from the shared static MainApp.tasacionHC, with
 * its plan and line, asks ValidacionesService.obtenerAmbitoCondicionado, and records the outcome
 * as one of three strings.
 */
package agro.tasclient.hojaCampo.validaciones.dao;

import agro.tasclient.MainApp;
import agro.tasclient.hojaCampo.validaciones.service.ValidacionesService;
import agro.tasclient.utils.Utils;

import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

public class Validacion00011_AmbitoHojaCampoDAO {
    private Logger LOGGER = Logger.getLogger(Validacion00011_AmbitoHojaCampoDAO.class);

    /**
     * Returns a HashMap<String, String> typed as Object, holding the single key
     * ubicacionAmbitoCondicionado.
     */
    public Object getDatos() {
        HashMap<String, String> datos = new HashMap<String,String>();

        putAmbitoCondicionado("ubicacionAmbitoCondicionado", datos);

        return datos;
    }

    private void putAmbitoCondicionado(String nombre, HashMap<String, String> datos){
        //Comprobamos que el nombre y los datos son válidos.
        if (StringUtils.isNotBlank(nombre) && datos != null){
            LOGGER.debug("putAmbitoCondicionado(" + nombre + ", " + datos.toString() + ");");
            if (MainApp.tasacionHC != null &&
                    MainApp.tasacionHC.getParcelaReal() != null &&
                    MainApp.tasacionHC.getParcelaReal().getUbicacion() != null) {
                    ValidacionesService service = new ValidacionesService();
                    Integer respuesta = service.obtenerAmbitoCondicionado(
                            Utils.integerNullCheck(MainApp.tasacionHC.getParcelaReal().getUbicacion().getProvincia()),
                            Utils.integerNullCheck(MainApp.tasacionHC.getParcelaReal().getUbicacion().getComarca()),
                            Utils.integerNullCheck(MainApp.tasacionHC.getParcelaReal().getUbicacion().getTermino()),
                            Utils.stringNullCheck(MainApp.tasacionHC.getParcelaReal().getUbicacion().getSubtermino()),
                            Utils.integerNullCheck(MainApp.tasacionHC.getIdentificador().getPlan()),
                            Utils.integerNullCheck(MainApp.tasacionHC.getCabecera().getLinea()));

                    // Any positive count means the location is found: a reply of 2 gives "existe",
                    // while 0 or null gives "no_existe".
                    datos.put(nombre, (respuesta != null && respuesta > 0) ? "existe" : "no_existe");
                    return;
            }
        }
        // Reached when the name is blank, or when the appraisal, its real plot or its location is
        // null, so callers can tell missing data apart from a negative lookup.
        datos.put(nombre, "error");
    }
}
