package agro.poliza.serviceDAO;

import agro.poliza.bean.IdentificadorPoliza;
import agro.poliza.bean.PolizaCreciente;

/**
 * Interfaz para el servicio de acceso a datos relativos a la Póliza.
 * 
 * 
 */
public interface IPolizaServiceDAO {

	/**
	 * Obtener una poliza con HIScomplet.
	 */
	public void obtenerPoliza(IdentificadorPoliza id) throws Exception;
	
	/**
	 * Obtener una poliza sin HIScomplet.
	 */
	public void obtenerPolizaBasica(IdentificadorPoliza id) throws Exception;
		
	/**
	 * Persiste la poliza.
	 */
	public void guardarPoliza(PolizaCreciente poliza) throws Exception;
	
	/**
	 * Elimina la poliza.
	 */
	public void eliminarPoliza(PolizaCreciente poliza) throws Exception;
	
	/**
	 * Modificar poliza.
	 */
	public void modificarPoliza(PolizaCreciente poliza) throws Exception;
	
}
