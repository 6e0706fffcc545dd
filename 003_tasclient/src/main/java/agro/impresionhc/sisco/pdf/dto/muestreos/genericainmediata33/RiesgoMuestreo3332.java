package agro.impresionhc.sisco.pdf.dto.muestreos.genericainmediata33;

import java.util.List;

/**
 * Riesgo del muestreo genérico inmediata 33 con sus kilos perdidos por mes.
 */
public class RiesgoMuestreo3332 {

	private Integer orden;
	private String codigo;
	private String descriptivo;
	private List<Mes3332> meses;

	public void setOrden(Integer orden) { this.orden = orden; }
	public void setCodigo(String codigo) { this.codigo = codigo; }
	public void setDescriptivo(String descriptivo) { this.descriptivo = descriptivo; }
	public void setMeses(List<Mes3332> meses) { this.meses = meses; }
}
