/*
 * Checks olive-plantation damage on risk "60": for each such risk the sum of quality and quantity
 * damage must not exceed 260, otherwise notice codigoError is raised and the loop stops. Other
 * risks are skipped, so with no risk "60" the notice is left as it was; exceptions are not caught
 * here.
 */
package agro.tasclient.hojaCampo.validaciones.clases;

import agro.tasclient.hojaCampo.validaciones.Validacion;
import agro.tasclient.hojaCampo.validaciones.dao.Validacion00218_Dauf1osPlantacionOlivarDAO;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import org.apache.log4j.Logger;

public class Validacion00218_Dauf1osPlantacionOlivar extends Validacion {
	private static final Logger LOGGER = Logger.getLogger(Validacion00218_Dauf1osPlantacionOlivar.class);

	public Validacion00218_Dauf1osPlantacionOlivar() {
		Validacion00218_Dauf1osPlantacionOlivarDAO obj = new Validacion00218_Dauf1osPlantacionOlivarDAO();
		this.datos = (HashMap) obj.getDatos();
	}//constructor.

	@Override
	public void ejecutar(String codigoError) {
		List riesgos = (List) this.datos.get("riesgos");
		BigDecimal danioTotal;
		String codigoRiesgo;

		for (int i = 0; i < riesgos.size(); i++) {
			codigoRiesgo = (String) ((HashMap) riesgos.get(i)).get("codigoRiesgo");
			BigDecimal danioCantidad = (BigDecimal) ((HashMap) riesgos.get(i)).get("danioCantidad");
			// Example: danioCalidad 200 plus danioCantidad 70 gives 270, above 260, so the notice
			// is raised; a total of exactly 260 clears it.
			danioTotal = ((BigDecimal) ((HashMap) riesgos.get(i)).get("danioCalidad")).add(danioCantidad);

			if(codigoRiesgo.equals("60")){
				if(!((danioTotal.compareTo(BigDecimal.valueOf(260)) == 0) || danioTotal.compareTo(BigDecimal.valueOf(260)) == -1)){
					notificarError(codigoError);
					return;
				}else{
					quitarError(codigoError);
				}
			}
		}//for.
	}

}
