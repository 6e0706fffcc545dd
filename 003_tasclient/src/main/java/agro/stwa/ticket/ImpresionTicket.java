package agro.stwa.ticket;

import java.util.List;

import agro.impresionhc.sisco.pdf.Impresion;
import agro.stwa.ticket.model.ResumenImpresionDataBean;

/**
 * Imprime el ticket resumen de las hojas de campo marcadas para imprimir en un PDF temporal, como
 * se imprime la hoja de campo: la cabecera y, por cada fila de detalle, sus datos rellenos.
 */
public class ImpresionTicket {

	/** Devuelve [0] true si el PDF se generó y [1] su ruta; [false, null] si falla la escritura. */
	public List<Object> imprimirTicket(ResumenImpresionDataBean resumen) {
		return Impresion.imprimir("RESUMEN DE HOJAS DE CAMPO", "ResumenImpresion", resumen);
	}
}
