package agro.impresionhc.sisco.pdf.dto.muestreos.cerealdefinitiva20;

import agro.impresionhc.sisco.pdf.dto.muestreos.Muestreo;

/**
 * Muestreo de cereal definitiva preparado para imprimir: resumen y estrato.
 */
public class MuestreoCerealDefinitiva20 extends Muestreo {

	private ResumenMuestreo20 resumenMuestreo20;
	private Estrato20 estrato20;

	public void setResumenMuestreo20(ResumenMuestreo20 resumenMuestreo20) { this.resumenMuestreo20 = resumenMuestreo20; }
	public void setEstrato20(Estrato20 estrato20) { this.estrato20 = estrato20; }
}
