/*
 * Holds sampling type 33 ready to print: a productive capacity and a list of risks, each carrying
 * its own months of lost kilos.
 */
package agro.impresionhc.sisco.pdf.dto.muestreos.genericainmediata33;

import java.math.BigDecimal;
import java.util.List;
import agro.impresionhc.sisco.pdf.dto.muestreos.Muestreo;

/**
 * Muestreo genérico inmediata 33 preparado para imprimir.
 */
public class MuestreoGenericaInmediata33 extends Muestreo {

	private BigDecimal capacidadProductiva;
	private List<RiesgoMuestreo3332> riesgos;

	public void setCapacidadProductiva(BigDecimal capacidadProductiva) { this.capacidadProductiva = capacidadProductiva; }
	public void setRiesgos(List<RiesgoMuestreo3332> riesgos) { this.riesgos = riesgos; }
}
