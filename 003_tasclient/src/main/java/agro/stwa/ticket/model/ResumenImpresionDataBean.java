package agro.stwa.ticket.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Ticket resumen de las hojas de campo impresas: cabecera común (perito, seguro, asegurado, línea)
 * y una fila de detalle por riesgo tasado.
 * <p>
 * El modelo del ticket agrupa los modelos de hoja de campo por las columnas que se imprimen:
 * "1" inmediata, "2" definitiva de instalaciones, "3" inmediata de plátano, "4" definitiva y
 * "5" inmediata de instalaciones.
 */
public class ResumenImpresionDataBean {

	private String modeloId;
	private String modeloDes;
	private String logotipo;
	private String pie;
	private String fechaHora;
	private String peritoId;
	private String tipoCapitalId;
	private String tipoCapitalDes;
	private String referenciaSeguro;
	private String plan;
	private String lineaId;
	private String lineaDes;
	private String aseguradoNif;
	private String aseguradoNombre;
	private final List<ResumenImpresionDetalleDataBean> detalle = new ArrayList<ResumenImpresionDetalleDataBean>();

	/**
	 * Fija el modelo del ticket a partir del modelo de la hoja de campo (101 a 114). Un modelo que
	 * no es de ningún grupo queda como modelo del ticket tal cual.
	 */
	public void establecerModeloTicket(String modeloHojaCampo) {
		switch (modeloHojaCampo) {
		case "101": case "103": case "106": case "110":
			modeloId = "1";
			break;
		case "113":
			modeloId = "2";
			break;
		case "108":
			modeloId = "3";
			break;
		case "104": case "105": case "107": case "109": case "111": case "114":
			modeloId = "4";
			break;
		case "112":
			modeloId = "5";
			break;
		default:
			modeloId = modeloHojaCampo;
		}
	}

	/** Fija la descripción del modelo del ticket; vacía para un modelo desconocido. */
	public void establecerDescripcionModelo(String modelo) {
		switch (modelo) {
		case "1": modeloDes = "TASACIÓN INMEDIATA"; break;
		case "2": modeloDes = "TASACIÓN DEFINITIVA INSTALACIONES"; break;
		case "3": modeloDes = "TASACIÓN INMEDIATA PLÁTANO"; break;
		case "4": modeloDes = "TASACIÓN DEFINITIVA"; break;
		case "5": modeloDes = "TASACIÓN INMEDIATA INSTALACIONES"; break;
		default: modeloDes = "";
		}
	}

	public String getModeloId() { return modeloId; }
	public void setModeloDes(String modeloDes) { this.modeloDes = modeloDes; }
	public void setLogotipo(String logotipo) { this.logotipo = logotipo; }
	public void setPie(String pie) { this.pie = pie; }
	public void setFechaHora(String fechaHora) { this.fechaHora = fechaHora; }
	public void setPeritoId(String peritoId) { this.peritoId = peritoId; }
	public void setTipoCapitalId(String tipoCapitalId) { this.tipoCapitalId = tipoCapitalId; }
	public void setTipoCapitalDes(String tipoCapitalDes) { this.tipoCapitalDes = tipoCapitalDes; }
	public void setReferenciaSeguro(String referenciaSeguro) { this.referenciaSeguro = referenciaSeguro; }
	public void setPlan(String plan) { this.plan = plan; }
	public String getLineaId() { return lineaId; }
	public void setLineaId(String lineaId) { this.lineaId = lineaId; }
	public void setLineaDes(String lineaDes) { this.lineaDes = lineaDes; }
	public void setAseguradoNif(String aseguradoNif) { this.aseguradoNif = aseguradoNif; }
	public void setAseguradoNombre(String aseguradoNombre) { this.aseguradoNombre = aseguradoNombre; }
	public List<ResumenImpresionDetalleDataBean> getDetalle() { return detalle; }
}
