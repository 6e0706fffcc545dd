package agro.impresionistc.sisco.pdf.dto.parcela;

/**
 * Fila de siniestro de una parcela inspeccionada: número, riesgo declarado y fecha.
 */
public class FilaSiniestro {

	private String campo1;
	private String campo2;
	private String campo3;

	public void setCampo1(String campo1) { this.campo1 = campo1; }
	public void setCampo2(String campo2) { this.campo2 = campo2; }
	public void setCampo3(String campo3) { this.campo3 = campo3; }
}
