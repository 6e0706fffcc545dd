package agro.tasclient.clientestablet.aceptarRechazarEncargo;

import java.util.List;

/**
 * Cuerpo JSON de una respuesta 400: los avisos del servidor y la lista de mensajes de error.
 */
public class ApiResponseBadRequest {

	private Avisos avisos;
	private List<MensajeError> apiResponseBadRequest;

	public Avisos getAvisos() {
		return avisos;
	}

	public List<MensajeError> getApiResponseBadRequest() {
		return apiResponseBadRequest;
	}

	public static class Avisos {

		private List<String> aviso;

		public List<String> getAviso() {
			return aviso;
		}
	}

	public static class MensajeError {

		private String mensaje;

		public String getMensaje() {
			return mensaje;
		}
	}
}
