package agro.tasclient.clientestablet.descargaCondicionados;

import java.util.List;

/**
 * Cuerpo JSON de la petición de descarga de condicionados.
 */
public class ApiRequestDescargaCondicionados {

	private List<Condicionado> condicionados;

	public void setCondicionados(List<Condicionado> condicionados) {
		this.condicionados = condicionados;
	}
}
