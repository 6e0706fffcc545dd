/*
 * Gives a validation rule the cultivation system and the insured value of the plot being
 * appraised, both taken from the first insured capital of its harvest in the shared
 * MainApp.tasacionHC. getDatos fills one map through two private methods. Each writes its own key,
 * sisCult as an int and valorAsegurado as a BigDecimal, so their call order does not change the
 * result. Missing data yields 0 and BigDecimal.ZERO rather than absent keys.
 */
package agro.tasclient.hojaCampo.validaciones.dao;

import agro.tasclient.MainApp;
import agro.tasclient.utils.Utils;

import es.agroseguro.tablet2020.model.tasacionhc.TasacionHC;

import java.math.BigDecimal;
import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

public class Validacion00216_CompensacionSustratosEnarenadosDAO {

    private static final Logger LOGGER = Logger.getLogger(Validacion00216_CompensacionSustratosEnarenadosDAO.class);
    TasacionHC objTasacionHC = MainApp.tasacionHC;

    public Object getDatos(){
        HashMap<String, Object> datos = new HashMap<String,Object>();

        putSisCultivo("sisCult", datos);
        putValorAsegurado("valorAsegurado", datos);

        return datos;
    }

    private void putValorAsegurado(String nombre, HashMap<String, Object> datos){
        //Comprobamos que el nombre y los datos son válidos.
        if (StringUtils.isNotBlank(nombre) && datos != null){
            // Stays zero if the appraisal, its plot, the insured capitals or the first value is
            // null.
            BigDecimal valor = BigDecimal.ZERO;
            if (MainApp.tasacionHC != null &&
                MainApp.tasacionHC.getParcelaReal() != null &&
                MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados() != null &&
                Utils.collectionNullCheck(MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado()) &&
                MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getValorAsegurado() != null) {
                valor = MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getValorAsegurado();
            }
            LOGGER.debug("datos.put(" + nombre + ", " + Utils.bigDecimalToString(valor) + ");");
            datos.put(nombre, valor);
        }
    }

    private void putSisCultivo(String nombre, HashMap<String, Object> datos){
        //Comprobamos que el nombre y los datos son válidos.
        if (StringUtils.isNotBlank(nombre) && datos != null){
            // Defaults to 0 when any link up to getSisCult() is null.
            int sisCult = 0;
            if (MainApp.tasacionHC != null &&
                MainApp.tasacionHC.getParcelaReal() != null &&
                MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados() != null &&
                Utils.collectionNullCheck(MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado()) &&
                MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getDatosVariables().getSisCult() != null) {
                // Reads the code from the variable data of the first insured capital only; other
                // capitals on the plot are not consulted.
                sisCult = MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getDatosVariables().getSisCult().getValor();
            }
            LOGGER.debug("datos.put(" + nombre + ", " + sisCult + ");");
            // The int is autoboxed, so the rule receives an Integer under sisCult.
            datos.put(nombre, sisCult);
        }
    }

}
