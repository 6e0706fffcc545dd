package agro.poliza.serviceDAO;

import agro.condicionado.ModuloPlanLinea;
import agro.poliza.bean.ConceptoNegocioModulo;
import agro.poliza.bean.IdentificadorModulo;
import agro.poliza.bean.IdentificadorPoliza;
import agro.poliza.bean.Modulo;
import agro.poliza.bean.ObjetoAsegurado;
import agro.poliza.bean.PolizaCreciente;
import agro.poliza.dao.ModuloCrecienteDao;
import agro.poliza.dao.PolizaCrecienteDao;
import agro.poliza.error.bean.ErrorPoliza;
import agro.poliza.error.dao.ErrorDao;
import agro.scabr.basico.Usuario;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Servicio de acceso a datos para la logica correspondiente a la Póliza
 * - SOLO usar estas logicas desde aquí
 * PATRON SINGLETON
 */
public class PolizaServiceDAO implements IPolizaServiceDAO {

	private static PolizaServiceDAO INSTANCE = null;
	
	private PolizaServiceDAO() { }
	
	/**
	 * Synchronized and rechecked, so concurrent first calls to getInstance still create a single
	 * instance.
	 */
	private static synchronized void createInstance() {
	      if (INSTANCE == null) {
	         INSTANCE = new PolizaServiceDAO();
	     }
	}

	public static PolizaServiceDAO getInstance() {
		if (INSTANCE == null) {
			createInstance();
		}
		return INSTANCE;
	}

	@Override
	public void obtenerPoliza(IdentificadorPoliza id) throws Exception {
		// no implementado
	}

	@Override
	public void obtenerPolizaBasica(IdentificadorPoliza id) throws Exception {
		// no implementado
	}
	
	@Override
	public void guardarPoliza(PolizaCreciente poliza) throws Exception {
		// no implementado
	}

	@Override
	public void eliminarPoliza(PolizaCreciente poliza) throws Exception {
		// no implementado
	}

	@Override
	public void modificarPoliza(PolizaCreciente poliza) throws Exception {
		// Delegates directly, so any failure from the DAO reaches the caller unchanged.
		PolizaCrecienteDao.getInstance().modificar(poliza);
	}
	
	/**
	 * Poliza con el HISTORICO y DETALLE
	 */
	public PolizaCreciente obtenerPoliza(IdentificadorPoliza id, Usuario usuario) throws Exception {
		// This overload takes the user and returns the policy, while the interface versions return
		// nothing.
		return PolizaCrecienteDao.getInstance().obtener(id, usuario);
	}
	
	/**
	 * Devuelve una lista de parcelas
	 */
	public ArrayList<ObjetoAsegurado> obtenerParcelasPoliza(PolizaCreciente poliza, boolean complementario) throws Exception {
		// The complementario flag is passed unchanged to the DAO.
		return PolizaCrecienteDao.getInstance().obtenerParcelas(poliza, complementario);
	}
	
	/**
	 * Devuelve la AGRUPACION de coberturas para unificar las líneas
	 */
	public LinkedHashMap<String, ConceptoNegocioModulo> obtenerAgrupacionCoberturas(Modulo modulo) throws Exception {
		// The LinkedHashMap keeps the order in which the DAO inserted the groups.
		return ModuloCrecienteDao.getInstance().obtenerAgrupacionCoberturas(modulo);
	}	
	
	/**
	 * Obtiene el modulo (basico) de la poliza para obtener el condicionado.
	 */
	public ModuloPlanLinea getModulo(IdentificadorModulo id) throws Exception {
		return ModuloCrecienteDao.getInstance().getModulo(id);
	}
	
	/**
	 * Devolver errores de la póliza
	 */
	public ArrayList<ErrorPoliza> obtenerErroresPoliza(IdentificadorPoliza id) throws Exception {
		return ErrorDao.getInstance().obtenerErroresPoliza(id);
	}
	
	/**
	 * Tiene polizas complementarias
	 */
	public boolean tienePolizaComplementario(IdentificadorPoliza id) throws Exception {
		// Any non-zero result, negative included, reads as true. Only zero means there is none.
		return PolizaCrecienteDao.getInstance().tienePolizaComplementario(id) != 0;
	}
	
	/**
	 * Tiene recibo de poliza complementaria
	 */
	public boolean tieneReciboPolizaComplementario(IdentificadorPoliza id) throws Exception {
		// Same rule as above: only a zero result from the DAO gives false.
		return PolizaCrecienteDao.getInstance().tieneReciboPolizaComplementario(id) != 0;
	}
	
}
