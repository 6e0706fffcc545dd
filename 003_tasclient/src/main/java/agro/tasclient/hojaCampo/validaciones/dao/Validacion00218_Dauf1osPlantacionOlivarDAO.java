/*
 * Produces, for a validation rule, one entry per risk to appraise, holding its code and its
 * quantity and quality damage. The risks come from ValidacionesUtils.getRiesgoTasar(). The damage
 * values are read by reflection through a getter path whose prefix
 * ValidacionesUtils.getSourceByModel works out from MainApp.tasacionHC and the accessor list in
 * ConstantesValidaciones.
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

import org.apache.log4j.Logger;

public class Validacion00218_Dauf1osPlantacionOlivarDAO {
	
	private static final Logger LOGGER = Logger.getLogger(Validacion00218_Dauf1osPlantacionOlivarDAO.class);
	TasacionHC objTasacionHC = MainApp.tasacionHC;
    
    public Object getDatos(){
        HashMap<String, Object> datos = new HashMap<String,Object>();
        
        putRiesgos("riesgos", datos);
        return datos;
    }
    
    private void putRiesgos(String nombre, HashMap<String, Object> datos){
        List<HashMap<String, Object>> listaRiesgos = new ArrayList<HashMap<String,Object>>();
        Object dato = null;
		
        List<RiesgoTasar> riesgoTasar = ValidacionesUtils.getRiesgoTasar();
		// The prefix is resolved once before the loop and reused for every risk, then extended
		// with the getter name for each damage field.
		String source = ValidacionesUtils.getSourceByModel(MainApp.tasacionHC, "getDatosTasacionRiesgos().", ConstantesValidaciones.LISTADO_METODOS_ACCESO_TASACION);

        if (riesgoTasar != null) {
        	for (int i=0; i<riesgoTasar.size(); i++) {
        		HashMap<String, Object> obj = new HashMap<String,Object>();
        		obj.put("codigoRiesgo", riesgoTasar.get(i).getCodigo());
        		// The getter is named in a string, so the compiler does not check it; the result
        		// is cast to BigDecimal and passed through Utils.bigDecimalNullCheck.
        		obj.put("danioCantidad", Utils.bigDecimalNullCheck((BigDecimal)ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgoTasar.get(i), source + ".getDanioCantidad()")));
        		obj.put("danioCalidad", Utils.bigDecimalNullCheck((BigDecimal)ClaseObjetoUtils.getValueFromNestedGetterMethod(riesgoTasar.get(i), source + ".getDanioCalidad()")));
        		listaRiesgos.add(obj);
        	}
        }
        LOGGER.debug (" *************************************** Da\u00f1o Cantidad-Cod Riesgo: " + listaRiesgos);
        
        // With no risks the list is empty, not absent.
        datos.put(nombre, listaRiesgos);
    }
}
