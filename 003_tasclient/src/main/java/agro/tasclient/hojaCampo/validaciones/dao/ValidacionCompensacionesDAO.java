/*
 * Gathers what the compensation validations need from the shared MainApp.tasacionHC into one map.
 * getDatos calls five private methods in turn, each writing its own key. Price and the main and
 * complementary quantities come from the first insured capital, with zero as fallback. Each risk
 * to appraise becomes one map with its occurrence dates and reflectively read damage figures, and
 * the model's conditioned-risk list goes in as returned. Only putCondicionados has no guard, so it
 * needs the appraisal and its conditioned risks to be present.
 */
package agro.tasclient.hojaCampo.validaciones.dao;

import agro.tasclient.MainApp;
import agro.tasclient.constants.ConstantesValidaciones;
import agro.tasclient.utils.ClaseObjetoUtils;
import agro.tasclient.utils.Utils;
import agro.tasclient.utils.ValidacionesUtils;

import es.agroseguro.tablet2020.model.tasacionhc.RiesgoTasar;
import es.agroseguro.tablet2020.model.tasacionhc.TasacionHC;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

public class ValidacionCompensacionesDAO {

    private static final Logger LOGGER = Logger.getLogger(Validacion00215_CompensacionPodaDAO.class);
    TasacionHC objTasacionHC = MainApp.tasacionHC;

    public Object getDatos(){
        HashMap<String, Object> datos = new HashMap<String,Object>();

        putPrecio("precio", datos);
        putCantidadPrincipal("cantidadPrincipal", datos);
        putCantidadComplementaria("cantidadComplementaria", datos);
        putRiesgos("riesgos", datos);
        putCondicionados("condicionados", datos);
        
        return datos;
    }

    private void putCondicionados(String nombre, HashMap<String, Object> datos) {
    	// Stores whatever getCondicionadoRiesgo() returns, unconverted; unlike the other methods
    	// it checks neither its arguments nor the model chain.
    	datos.put(nombre, MainApp.tasacionHC.getCondicionadoRiesgos().getCondicionadoRiesgo());
	}

	private void putRiesgos(String nombre, HashMap<String, Object> datos){
        List<HashMap<String, Object>> listaCompensaciones = new ArrayList<HashMap<String,Object>>();
        List<Object> fechasRiesgo = new ArrayList<Object>();
        Object dato = null;

        List<RiesgoTasar> riesgoTasar = ValidacionesUtils.getRiesgoTasar();
        String cadena = "";
		// The getter-path prefix for the risk data is resolved once from the model and shared by
		// the four reflective reads in the loop.
		String source = ValidacionesUtils.getSourceByModel(MainApp.tasacionHC, "getDatosTasacionRiesgos().", ConstantesValidaciones.LISTADO_METODOS_ACCESO_TASACION);

        if (riesgoTasar != null) {
        	for (int i=0; i<riesgoTasar.size(); i++) {
        		HashMap<String, Object> obj = new HashMap<String,Object>();
        		// A new list per risk is needed: reusing one list would make every risk map share
        		// and accumulate the dates of all risks.
        		fechasRiesgo = new ArrayList<Object>();
        		obj.put("codigoRiesgo", riesgoTasar.get(i).getCodigo());
        		// Copies each occurrence date in order; a risk with two occurrences yields a
        		// fechasRiesgos list of two dates, and getFechasOcurrencia() must not be null for
        		// the loop to run.
        		for (int j=0; j<riesgoTasar.get(i).getFechasOcurrencia().getFechaOcurrencia().size(); j++) {
        			fechasRiesgo.add(riesgoTasar.get(i).getFechasOcurrencia().getFechaOcurrencia().get(j).getFecha());
        		}
        		obj.put("fechasRiesgos", fechasRiesgo);
        		// Each getter is named in a string built on the source prefix, so a renamed model
        		// getter is not caught by the compiler; the three amounts are cast to BigDecimal
        		// and normalised by Utils.bigDecimalNullCheck.
        		obj.put("supAfectada", Utils.bigDecimalNullCheck((BigDecimal)ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgoTasar.get(i), source + ".getSuperficieAfectada()")));
        		obj.put("danioCantidad", Utils.bigDecimalNullCheck((BigDecimal)ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgoTasar.get(i), source + ".getDanioCantidad()")));
        		obj.put("importeCD", Utils.bigDecimalNullCheck((BigDecimal)ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgoTasar.get(i), source + ".getImporteCD()")));
        		// The compensation code is left as the getter returns it, with "0" given as the
        		// default to Utils.nullCheckWithDefaultValue; the getter name in the string must
        		// match the model's method name exactly as spelled.
        		obj.put("codCompensacion", Utils.nullCheckWithDefaultValue(ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgoTasar.get(i), source + ".getCodCompensacionDecuccion()"), "0"));
        		listaCompensaciones.add(obj);
        	}
        }
        LOGGER.debug (" *************************************** MainApp.tasacionHC.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(i).getFechasOcurrencia().getFechaOcurrencia().get(j).getFecha(): " + listaCompensaciones);

        // An absent risk list from getRiesgoTasar() leaves an empty list under the key rather than
        // no entry.
        datos.put(nombre, listaCompensaciones);
    }


    private void putCantidadComplementaria(String nombre, HashMap<String, Object> datos){
        //Comprobamos que el nombre y los datos son válidos.
        if (StringUtils.isNotBlank(nombre) && datos != null){
            // Zero remains when any link up to the first capital's complementary quantity is
            // missing.
            BigDecimal valor = BigDecimal.ZERO;
            if (MainApp.tasacionHC != null &&
                MainApp.tasacionHC.getParcelaReal() != null &&
                MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados() != null &&
                Utils.collectionNullCheck(MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado()) &&
                MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getCantidadComplementaria() != null) {
                valor = MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getCantidadComplementaria();
            }
            LOGGER.debug("datos.put(" + nombre + ", " + Utils.bigDecimalToString(valor) + ");");
            datos.put(nombre, valor);
        }
    }

    private void putCantidadPrincipal(String nombre, HashMap<String, Object> datos){
        //Comprobamos que el nombre y los datos son válidos.
        if (StringUtils.isNotBlank(nombre) && datos != null){
            BigDecimal valor = BigDecimal.ZERO;
            if (MainApp.tasacionHC != null &&
                MainApp.tasacionHC.getParcelaReal() != null &&
                MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados() != null &&
                Utils.collectionNullCheck(MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado()) &&
                MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getCantidadPrincipal() != null) {
                // Only the first insured capital counts: with capitals holding main quantities 100
                // and 50, the rule sees 100.
                valor = MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getCantidadPrincipal();
            }
            LOGGER.debug("datos.put(" + nombre + ", " + Utils.bigDecimalToString(valor) + ");");
            datos.put(nombre, valor);
        }
    }

    private void putPrecio(String nombre, HashMap<String, Object> datos){
        //Comprobamos que el nombre y los datos son válidos.
        if (StringUtils.isNotBlank(nombre) && datos != null){
            BigDecimal valor = BigDecimal.ZERO;
            // The list test comes before get(0) in the && chain, so the first element is read only
            // after Utils.collectionNullCheck passes.
            if (MainApp.tasacionHC != null &&
                MainApp.tasacionHC.getParcelaReal() != null &&
                MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados() != null &&
                Utils.collectionNullCheck(MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado()) &&
                MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getPrecio() != null) {
                valor = MainApp.tasacionHC.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getPrecio();
            }
            LOGGER.debug("datos.put(" + nombre + ", " + Utils.bigDecimalToString(valor) + ");");
            datos.put(nombre, valor);
        }
    }

}
