package agro.tasclient.muestreo.citricos.definitiva.calculo;

import agro.tasclient.MainApp;

import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreoscitricos.definitivadobleafeccion.Estrato;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Coeficientes de la visita definitiva de cítricos con doble afección (muestreo 26-25): los
 * mismos que con una afección, sobre los estratos de su muestreo.
 */
public class CalculoCitricoDobleAfeccion extends CalculoCitricoUnaAfeccion {

	@Override
	protected List<BigDecimal[]> getProduccionesEstratos() {
		List<BigDecimal[]> producciones = new ArrayList<>();
		for (Estrato estrato : MainApp.tasacionHC.getMuestreo().getMuestreoCitricosDefinitivaDobleAfeccion().getEstrato()) {
			producciones.add(new BigDecimal[] {estrato.getProduccionAfectadaTotalTotal(), estrato.getProduccionRecolectada()});
		}
		return producciones;
	}
}
