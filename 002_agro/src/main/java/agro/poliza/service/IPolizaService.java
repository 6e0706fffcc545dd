package agro.poliza.service;

import agro.poliza.bean.PolizaCreciente;

/**
 * Interfaz del servicio de la poliza.
 * 
 */
public interface IPolizaService {

	/**
	 * Valida con el CATALOGO
	 */
	public void validarPoliza(PolizaCreciente poliza) throws Exception;


}
