/*
 * Singleton offering three reads of crop groups from the shared SQL map: groups for one PlanLinea,
 * the composition of groups for the same PlanLinea, and every group with no filter. Each method
 * sends its argument, if it has one, as the parameter object and casts the returned list to
 * ArrayList<GrupoCultivo>.
 */
package agro.condicionado.dao;

import agro.condicionado.GrupoCultivo;
import agro.condicionado.PlanLinea;

import java.util.ArrayList;

public class GrupoCultivoDao {

	private static GrupoCultivoDao INSTANCE = null;

	private GrupoCultivoDao() {
		super();
	}

	private static synchronized void createInstance() {
		if (INSTANCE == null)
			INSTANCE = new GrupoCultivoDao();
	}

	public static GrupoCultivoDao getInstance() {
		if (INSTANCE == null)
			createInstance();
		return INSTANCE;
	}

	@SuppressWarnings("unchecked")
	public ArrayList<GrupoCultivo> getGruposCultivo(PlanLinea planLinea) throws Exception {
		ArrayList <GrupoCultivo> gruposCultivo = new ArrayList <GrupoCultivo> ();
		gruposCultivo = (ArrayList <GrupoCultivo> ) CondicionadoDAO.getSqlMap().queryForList("getGruposCultivo", planLinea);		
		return gruposCultivo;
	}
	
	/**
	 * Takes the same PlanLinea as getGruposCultivo but runs a different statement. Callers
	 * therefore choose between the group list and its composition by the method they call, not by
	 * the argument.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<GrupoCultivo> getComposicionGruposCultivo(PlanLinea planLinea) throws Exception {
		ArrayList <GrupoCultivo> gruposCultivo = new ArrayList <GrupoCultivo> ();
		gruposCultivo = (ArrayList <GrupoCultivo> ) CondicionadoDAO.getSqlMap().queryForList("getComposicionGruposCultivo", planLinea);		
		return gruposCultivo;
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList<GrupoCultivo> getTodosGruposCultivo() throws Exception {
		ArrayList <GrupoCultivo> gruposCultivo = new ArrayList <GrupoCultivo> ();
		gruposCultivo = (ArrayList <GrupoCultivo> ) CondicionadoDAO.getSqlMap().queryForList("getTodosGruposcultivo");		
		return gruposCultivo;
	}
}
