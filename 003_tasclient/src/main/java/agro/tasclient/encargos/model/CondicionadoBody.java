package agro.tasclient.encargos.model;

/**
 * Condicionado local (plan y línea) con sus fechas de cliente y servidor.
 */
public class CondicionadoBody {

	private Integer plan;
	private Integer linea;
	private String fecha_cliente;
	private String fecha_servidor;

	public Integer getPlan() {
		return plan;
	}

	public Integer getLinea() {
		return linea;
	}

	public String getFecha_cliente() {
		return fecha_cliente;
	}

	public String getFecha_servidor() {
		return fecha_servidor;
	}
}
