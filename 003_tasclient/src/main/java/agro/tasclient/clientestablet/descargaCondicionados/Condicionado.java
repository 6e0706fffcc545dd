package agro.tasclient.clientestablet.descargaCondicionados;

/**
 * Condicionado local pendiente de actualizar, tal como se pide al servidor.
 */
public class Condicionado {

	private Integer plan;
	private Integer linea;
	private String fechaCliente;
	private String fechaServidor;

	public void setPlan(Integer plan) {
		this.plan = plan;
	}

	public void setLinea(Integer linea) {
		this.linea = linea;
	}

	public void setFechaCliente(String fechaCliente) {
		this.fechaCliente = fechaCliente;
	}

	public void setFechaServidor(String fechaServidor) {
		this.fechaServidor = fechaServidor;
	}
}
