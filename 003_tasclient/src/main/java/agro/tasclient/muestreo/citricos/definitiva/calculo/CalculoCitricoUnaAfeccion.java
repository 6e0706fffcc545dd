package agro.tasclient.muestreo.citricos.definitiva.calculo;

/**
 * Coeficientes de la visita definitiva de cítricos con una afección (muestreo 25-25), que
 * HojaCampoFirmaController pide al cambiar el daño de calidad de un riesgo. El código no da la
 * regla de ninguno de los dos: el coeficiente lo escribe el perito (coeficienteExtGarantias del
 * muestreo y columna COEF. de la firma, ComboBoxTableCellCoeficienteCitricos), así que estos
 * cálculos no cambian la hoja.
 */
public class CalculoCitricoUnaAfeccion {

	/** tipoAfeccion "1": muestreo de una afección; "2": de doble afección. */
	public void calculoCoefExtensionGarantias(double produccionAnioAnterior, double produccionPrincipal, double pre, String tipoAfeccion) {
	}

	public void calculoCoeficienteRecoleccion() {
	}
}
