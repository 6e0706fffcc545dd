package agro.impresionistc.sisco.pdf;

import java.util.List;

import agro.impresionistc.sisco.pdf.dto.PlantillaInspeccionSTC;

/**
 * Imprime la plantilla de una inspección STC en un PDF temporal, como se imprime la hoja de campo
 * (agro.impresionhc.sisco.pdf.Impresion): identificador, cabecera, peritos, cada parcela con sus
 * siniestros y observaciones, y la firma.
 */
public class Impresion {

	/**
	 * Devuelve [0] true si el PDF se generó y [1] su ruta; [false, null] si no hay plantilla o
	 * falla la escritura.
	 */
	public List<Object> imprimirInspeccionSTC(PlantillaInspeccionSTC plantilla) {
		return agro.impresionhc.sisco.pdf.Impresion.imprimir("INSPECCIÓN STC", "InspeccionSTC", plantilla);
	}
}
