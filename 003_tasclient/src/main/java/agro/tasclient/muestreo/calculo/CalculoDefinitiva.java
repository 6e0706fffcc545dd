package agro.tasclient.muestreo.calculo;

/**
 * Cálculo del muestreo de una visita definitiva sobre MainApp.tasacionHC: lee el muestreo, calcula
 * sus resultados y los escribe en la hoja.
 */
public interface CalculoDefinitiva {

	void realizarCalculos();

	/** Solo la producción real esperada (PRE). */
	void realizarCalculosPRE();
}
