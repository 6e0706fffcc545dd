package agro.tasclient.root.service;

import org.apache.log4j.Logger;

import agro.tasclient.MainApp;
import agro.tasclient.clientestablet.ApiException;
import agro.tasclient.clientestablet.identificacion.IdentificacionApi;

/**
 * Identificación del usuario en el servidor: guarda en MainApp el usuario, la contraseña y el token.
 */
public class IdentificacionService {

	private static final Logger LOGGER = Logger.getLogger(IdentificacionService.class);

	/**
	 * Pide un token nuevo; un fallo de conexión (código 0) se reintenta hasta completar los intentos.
	 * Devuelve el token, o lanza la ApiException del servidor (401: usuario o contraseña incorrectos).
	 */
	public String obtenerIdentificacion(String usuario, String password, int intentos) throws ApiException {
		for (int intento = 1;; intento++) {
			try {
				String token = new IdentificacionApi().identificarWithHttpInfo(usuario, password).getData();
				MainApp.setAcceso(usuario, password, token);
				return token;
			} catch (ApiException e) {
				if (e.getCode() != 0 || intento >= intentos) {
					throw e;
				}
				LOGGER.warn("Sin conexión con el servidor, intento " + intento + " de " + intentos);
			}
		}
	}
}
