/*
 * Lazily created singleton that validates a policy by handing it to
 * RutinasExternasDao.pasarCatalogo.
 */
package agro.poliza.service;

import agro.poliza.bean.PolizaCreciente;
import agro.poliza.dao.RutinasExternasDao;

public class PolizaService implements IPolizaService {

	private static PolizaService INSTANCE = null;

	private PolizaService() { }

	private static synchronized void createInstance() {
		// Rechecked under the lock, since another thread may have created the instance after
		// getInstance's unlocked check.
		if (INSTANCE == null)
			INSTANCE = new PolizaService();
	}
	
	public static PolizaService getInstance() {
		if (INSTANCE == null) {
			createInstance();
		}
		return INSTANCE;
	}
	
	public void validarPoliza(PolizaCreciente poliza) throws Exception {
		RutinasExternasDao.getInstance().pasarCatalogo(poliza);
	}


	
}
