package agro.condicionado.dao;

import agro.condicionado.CicloCultivo;
import agro.condicionado.PlanLinea;
import agro.condicionado.PlanLineaCultivo;
import agro.condicionado.PlanLineaModulo;

import java.util.ArrayList;

/**
 * 
 *
 * Acceso a la información de CICLO-CULTIVO, VARIEDAD-CICLO.
 *	
 */

public class CicloCultivoDao {

	private static CicloCultivoDao INSTANCE = null;
	
	/**
	 * Private so that instances are only obtained through getInstance.
	 */
	private CicloCultivoDao(){
		
	}

	/**
	 * Null is checked again under the class lock so that callers racing through getInstance do not
	 * each build an instance.
	 */
	private static synchronized void createInstance() {
		if (INSTANCE == null) { 
			INSTANCE = new CicloCultivoDao();
		}
	}

	/**
	 * Devuelve un objeto <b>CicloCultivoDao</b> o bien lo construye si todavía no está creado.
	 * 
	 * @return Un objeto <b>CicloCultivoDao</b> o bien lo construye si todavía no está creado.
	 */
	public static CicloCultivoDao getInstance() {
		if (INSTANCE == null) createInstance();
		return INSTANCE;
	}
	
	/**
	 * 	Devuelve la descripción de un ciclo de cultivo.
	 * @param ciclo
	 * @return
	 * @throws Exception
	 */
	
	public String getDescCicloCultivo(int ciclo) throws Exception {
	    	
		String desc = "";
		// Null when no cycle matches the given code.
		desc = (String) CondicionadoDAO.getSqlMap().queryForObject("getDescCicloCultivo", Integer.valueOf(ciclo));
		return desc;
		
    } 
	
	/** Devuelve los ciclos de cultivo.
	 *   @return Devuelve los ciclos de cultivo.
	 *    */
	public ArrayList<CicloCultivo> getCiclosCultivo() throws Exception {
		
		ArrayList<CicloCultivo> ciclos = (ArrayList<CicloCultivo>) CondicionadoDAO.getSqlMap().queryForList("getCiclosCultivo");
		return ciclos;
		
	}
	
	/**   Devuelve los ciclos de cultivo de un plan-línea.
	 *    @param pl - Un objeto <b>PlanLinea</b> que será utilizado para buscar en la base de datos.
	 *    @return Devuelve los ciclos de cultivo de un plan-línea. */
    
	public ArrayList<CicloCultivo> getCiclosCultivoPlanLinea(PlanLinea pl) throws Exception {
    	
		// The PlanLinea object is the parameter; the statement reads its properties directly.
		ArrayList<CicloCultivo> ciclos = (ArrayList<CicloCultivo>) CondicionadoDAO.getSqlMap().queryForList("getCiclosCultivoPlanLinea", pl);
		return ciclos;
    	
	}
    /**   Devuelve los ciclos de cultivo de un plan-línea in Web.
	 *    @param pl - Un objeto <b>PlanLinea</b> que será utilizado para buscar en la base de datos.
	 *    @return Devuelve los ciclos de cultivo de un plan-línea in Web.
	 */
    
    public ArrayList<CicloCultivo> getCiclosCultivoPlanLineaW(PlanLinea pl) throws Exception {
    	
		ArrayList<CicloCultivo> ciclos = (ArrayList<CicloCultivo>) CondicionadoDAO.getSqlMap().queryForList("getCiclosCultivoPlanLineaW", pl);
		return ciclos;
    	
    }
    
  
    /**
     * The compile-time type of the argument, not its runtime type, selects this overload and so
     * which statement runs.
     */
    public ArrayList<CicloCultivo> getCiclosCultivoPlanLineaW(PlanLineaCultivo plc) throws Exception {
    	
		ArrayList<CicloCultivo> ciclos = (ArrayList<CicloCultivo>) CondicionadoDAO.getSqlMap().queryForList("getCiclosCultivoPlanLineaCultivoW", plc);
		return ciclos;
    	
    }
	
    public ArrayList<CicloCultivo> getCiclosCultivoPlanLineaModulo(PlanLineaModulo plm) throws Exception {
    	
    	// The PlanLineaModulo object is passed as the parameter object.
    	ArrayList<CicloCultivo> ciclos = (ArrayList<CicloCultivo>) CondicionadoDAO.getSqlMap().queryForList("getCiclosCultivoPlanLineaModulo", plm);
		return ciclos;
    	
    }
    
}
