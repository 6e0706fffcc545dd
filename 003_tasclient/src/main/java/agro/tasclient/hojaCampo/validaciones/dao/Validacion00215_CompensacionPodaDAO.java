/*
 * Supplies a validation rule with the insured value of the plot being appraised. The value is read
 * from the first insured capital of its harvest in the shared MainApp.tasacionHC. getDatos returns
 * a map whose one key, valorAsegurado, holds a BigDecimal.
 */
package agro.tasclient.hojaCampo.validaciones.dao;

import agro.tasclient.MainApp;
import agro.tasclient.utils.Utils;

import es.agroseguro.tablet2020.model.tasacionhc.TasacionHC;

import java.math.BigDecimal;
import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

public class Validacion00215_CompensacionPodaDAO {
    private static final Logger LOGGER = Logger.getLogger(Validacion00215_CompensacionPodaDAO.class);
    TasacionHC objTasacionHC = MainApp.tasacionHC;

    public Object getDatos() {
        HashMap<String, Object> datos = new HashMap<String, Object>();
        putValorAsegurado("valorAsegurado", datos);
        return datos;
    }

    private void putValorAsegurado(String nombre, HashMap<String, Object> datos) {
        // Comprobamos que el nombre y los datos son válidos.
        if (StringUtils.isNotBlank(nombre) && datos != null) {
            // Zero is kept whenever any link of the chain is missing, so the rule sees 0 rather
            // than no entry.
            BigDecimal valor = BigDecimal.ZERO;
            if (MainApp.tasacionHC != null && MainApp.tasacionHC.getParcelaReal() != null
                    && MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados() != null
                    && Utils.collectionNullCheck(MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado())
                    && MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getValorAsegurado() != null) {
                // Only index 0 is read; the list test precedes get(0) in the && chain, so the
                // index is reached only after Utils.collectionNullCheck passes.
                valor = MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getValorAsegurado();
            }
            LOGGER.debug("datos.put(" + nombre + ", " + Utils.bigDecimalToString(valor) + ");");
            datos.put(nombre, valor);
        }
    }
}
