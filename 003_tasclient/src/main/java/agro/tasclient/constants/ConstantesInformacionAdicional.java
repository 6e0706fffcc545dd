/*
 * Builds, once at class load, the heading layout for each model's table of the previous appraisal.
 * The static block fills the shared heading texts first. Then each TABLA_TASACION_ANTERIOR_*
 * constant is built by tabla from its list of property keys, so its value texts carry their own
 * column index. Models 106 and 114 reuse other models' maps instead of building their own.
 */
package agro.tasclient.constants;

import java.util.LinkedHashMap;

/**
 * Columnas de la tabla resumen de la tasación anterior, por modelo. La clave es la propiedad de
 * TablaFirma que se muestra y el valor "posición-cabecera"; las posiciones siguen el orden de
 * inserción, empezando en 0.
 */
public final class ConstantesInformacionAdicional {

	/**
	 * Heading text for each property key. It must be filled before any tabla call. That works only
	 * because this block comes earlier in the source than the constants, and static initializers
	 * run in textual order.
	 */
	private static final LinkedHashMap<String, String> CABECERAS = new LinkedHashMap<>();

	static {
		CABECERAS.put("ProdAfec", "PROD.AFEC.");
		CABECERAS.put("SupAfec", "SUP.AFEC.");
		CABECERAS.put("LMP", "LÍM.MAX.PER.");
		CABECERAS.put("danio", "% DAÑO");
		CABECERAS.put("datosControl", "DATOS CONTROL");
		CABECERAS.put("afeccionCantidad", "% AFEC.CANT");
		CABECERAS.put("afeccionCalidad", "% AFEC.CAL");
		CABECERAS.put("incremento", "% INC");
		CABECERAS.put("coeficiente", "COEF.");
		CABECERAS.put("cantidad", "% CANT");
		CABECERAS.put("calidad", "% CAL");
		CABECERAS.put("kgCantidad", "KG.CANT");
		CABECERAS.put("kgCalidad", "KG.CAL");
		CABECERAS.put("defoliacionCantidadCalidad", "% DEFOL. CN/CL");
		CABECERAS.put("plantaMadreCaida", "% PM.CAIDA CANT");
		CABECERAS.put("danioPlantasHijas", "% HIJAS.");
		CABECERAS.put("valorTotalDan1", "V.T.DAÑOS");
		CABECERAS.put("compen_deduc1", "COMP./DED.");
		CABECERAS.put("codEstTas", "COD.EST.TAS.");
	}

	/**
	 * For model 103 the map is riesgo "0-RIESGO", fechaOcurrencia "1-FECHA.OCUR.", SupAfec
	 * "2-SUP.AFEC.", LMP "3-LÍM.MAX.PER." and codEstTas "4-COD.EST.TAS.".
	 */
	public static final LinkedHashMap<String, String> TABLA_TASACION_ANTERIOR_103 = tabla("SupAfec", "LMP", "codEstTas");
	public static final LinkedHashMap<String, String> TABLA_TASACION_ANTERIOR_104 = tabla("ProdAfec", "SupAfec", "afeccionCantidad",
			"afeccionCalidad", "incremento", "coeficiente", "cantidad", "calidad", "compen_deduc1", "codEstTas");
	public static final LinkedHashMap<String, String> TABLA_TASACION_ANTERIOR_105 = tabla("ProdAfec", "SupAfec", "danio",
			"datosControl", "compen_deduc1", "codEstTas");
	/**
	 * Model 106 shares the very map object of model 103, not a copy, so a change made through
	 * either constant shows in both.
	 */
	public static final LinkedHashMap<String, String> TABLA_TASACION_ANTERIOR_106 = TABLA_TASACION_ANTERIOR_103;
	public static final LinkedHashMap<String, String> TABLA_TASACION_ANTERIOR_107 = tabla("ProdAfec", "SupAfec", "afeccionCantidad",
			"afeccionCalidad", "incremento", "cantidad", "calidad", "compen_deduc1", "codEstTas");
	public static final LinkedHashMap<String, String> TABLA_TASACION_ANTERIOR_108 = tabla("SupAfec", "defoliacionCantidadCalidad",
			"plantaMadreCaida", "calidad", "danioPlantasHijas", "compen_deduc1", "codEstTas");
	public static final LinkedHashMap<String, String> TABLA_TASACION_ANTERIOR_109 = tabla("SupAfec", "cantidad", "calidad",
			"compen_deduc1", "codEstTas");
	public static final LinkedHashMap<String, String> TABLA_TASACION_ANTERIOR_110 = tabla("SupAfec", "LMP", "compen_deduc1", "codEstTas");
	public static final LinkedHashMap<String, String> TABLA_TASACION_ANTERIOR_111 = tabla("ProdAfec", "SupAfec", "cantidad", "calidad",
			"kgCantidad", "kgCalidad", "compen_deduc1", "codEstTas");
	public static final LinkedHashMap<String, String> TABLA_TASACION_ANTERIOR_112 = tabla("valorTotalDan1", "compen_deduc1", "codEstTas");
	/**
	 * Model 114 shares the map object of model 104, so both always hold the same columns.
	 */
	public static final LinkedHashMap<String, String> TABLA_TASACION_ANTERIOR_114 = TABLA_TASACION_ANTERIOR_104;

	/** Riesgo y fechas de ocurrencia abren siempre la tabla; detrás, las columnas del modelo. */
	private static LinkedHashMap<String, String> tabla(String... propiedades) {
		LinkedHashMap<String, String> tabla = new LinkedHashMap<>();
		tabla.put("riesgo", "0-RIESGO");
		tabla.put("fechaOcurrencia", "1-FECHA.OCUR.");
		for (String propiedad : propiedades) {
			// tabla.size() is read before the put, so it equals the index the new entry will take.
			// A key missing from CABECERAS gets the text "null" after the dash. A repeated key
			// keeps its first position but takes a label numbered with the current size.
			tabla.put(propiedad, tabla.size() + "-" + CABECERAS.get(propiedad));
		}
		return tabla;
	}

	private ConstantesInformacionAdicional() {
	}
}
