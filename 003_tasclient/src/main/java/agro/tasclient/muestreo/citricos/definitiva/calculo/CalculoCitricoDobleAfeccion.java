package agro.tasclient.muestreo.citricos.definitiva.calculo;

/**
 * Coeficientes de la visita definitiva de cítricos con doble afección (muestreo 26-25): los mismos
 * que con una afección.
 */
public class CalculoCitricoDobleAfeccion extends CalculoCitricoUnaAfeccion {
}
