/*
 * Singleton that collects the Linea queries: agricultural lines, sector-filtered lines,
 * "Creciente" lines and "Ganado" lines, filtered by plan, by a list of plans or not at all, plus a
 * single-line lookup and two yes/no checks. Nearly every method passes its argument, or a map
 * built from it, to one mapped statement of the shared SQL map and casts the list it returns.
 * getLineasCrecienteTrazabilidad is the only method that adds rows itself.
 */
package agro.condicionado.dao;

import agro.condicionado.FiltroSectorGrupoLineaPlan;
import agro.condicionado.Linea;
import agro.condicionado.Plan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LineaDao {
	private static LineaDao INSTANCE = null;

	private LineaDao() {
		super();
	}

	private static synchronized void createInstance() {
		if (INSTANCE == null)
			INSTANCE = new LineaDao();
	}

	public static LineaDao getInstance() {
		if (INSTANCE == null)
			createInstance();
		return INSTANCE;
	}

	@SuppressWarnings("unchecked")
	public ArrayList<Linea> getLineasAgricola() throws Exception {
		ArrayList<Linea> lineas = (ArrayList<Linea>) CondicionadoDAO.getSqlMap().queryForList(
				"getLineasAgricola");
		return lineas;
	}

	/**
	 * The FiltroSectorGrupoLineaPlan object is passed whole, so the statement reads its properties
	 * as criteria.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<Linea> getLineasSector(FiltroSectorGrupoLineaPlan g)
			throws Exception {
		ArrayList<Linea> lineas = (ArrayList<Linea>) CondicionadoDAO.getSqlMap().queryForList(
				"getLineasSector", g);
		return lineas;
	}

	/**
	 * Looks up one line by numeric id, boxed with Integer.valueOf. The cast expects the statement
	 * to map a single row to a Linea.
	 */
	public Linea getLinea(int id) throws Exception {
		Linea linea = (Linea) CondicionadoDAO.getSqlMap().queryForObject(
				"getLinea", Integer.valueOf(id));
		return linea;
	}

	@SuppressWarnings("unchecked")
	public ArrayList<Linea> getLineasCreciente() throws Exception {
		ArrayList<Linea> lineas = (ArrayList<Linea>) CondicionadoDAO.getSqlMap().queryForList(
				"getLineasCreciente");
		return lineas;
	}

	/**
	 * Builds a fresh list whose first two entries are always the fixed lines "83" and "88", in
	 * that order, followed by the rows of getLineasCrecienteTipo for the given tipo. When the
	 * query returns no rows, the result still holds those two.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<Linea> getLineasCrecienteTrazabilidad(String tipo)
			throws Exception {
		ArrayList<Linea> lineas = new ArrayList<Linea>();
		lineas.add(new Linea("83", "ACUICULTURA CONTINENTAL"));
		lineas.add(new Linea("88", "ACUICULTURA MARINA"));
		lineas.addAll((ArrayList<Linea>) CondicionadoDAO.getSqlMap()
				.queryForList("getLineasCrecienteTipo", tipo));
		return lineas;
	}

	/**
	 * Runs the same statement as getLineasCrecienteTrazabilidad but without the two prepended
	 * lines, so the result is exactly the query rows.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<Linea> getLineasCreciente(String tipo) throws Exception {
		ArrayList<Linea> lineas = (ArrayList<Linea>) CondicionadoDAO.getSqlMap().queryForList(
				"getLineasCrecienteTipo", tipo);
		return lineas;
	}

	@SuppressWarnings("unchecked")
	public ArrayList<Linea> getLineasPlanCreciente(Plan plan) throws Exception {
		ArrayList<Linea> lineas = (ArrayList<Linea>) CondicionadoDAO.getSqlMap().queryForList(
				"getLineasPlanCreciente", plan);
		return lineas;
	}

	@SuppressWarnings("unchecked")
	public ArrayList<Linea> getLineasPlanCrecienteAgricola(Plan plan)
			throws Exception {
		ArrayList<Linea> lineas = (ArrayList<Linea>) CondicionadoDAO.getSqlMap().queryForList(
				"getLineasPlanCrecienteAgricola", plan);
		return lineas;
	}

	@SuppressWarnings("unchecked")
	public ArrayList<Linea> getLineasPlanCrecienteAprobadas(Plan plan)
			throws Exception {
		ArrayList<Linea> lineas = (ArrayList<Linea>) CondicionadoDAO.getSqlMap().queryForList(
				"getLineasPlanCrecienteAprobadas", plan);
		return lineas;
	}

	/**
	 * The statement must return a non-null Integer. Zero maps to false and any other value maps to
	 * true; for example, 3 gives true.
	 */
	public boolean isLineaCreciente(Integer linea) throws Exception {
		return ((Integer) CondicionadoDAO.getSqlMap().queryForObject(
				"isLineaCreciente", linea)).intValue() != 0;
	}

	/**
	 * The list is wrapped in a map under the key "planes" so the mapped statement can address it
	 * by that name. The key must match the mapping.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<Linea> getLineasPlanesCreciente(List<Object> planes)
			throws Exception {
		ArrayList<Linea> lineas = new ArrayList<Linea>();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("planes", planes);
		lineas = (ArrayList<Linea>) CondicionadoDAO.getSqlMap().queryForList(
				"getLineasPlanesCreciente", map);
		return lineas;
	}

	@SuppressWarnings("unchecked")
	public ArrayList<Linea> getTodasLineasCrecientePlan(Integer plan)
			throws Exception {
		ArrayList<Linea> lineas = (ArrayList<Linea>) CondicionadoDAO.getSqlMap().queryForList(
				"getTodasLineasPlan", plan);
		return lineas;
	}

	@SuppressWarnings("unchecked")
	public ArrayList<Linea> getTodasLineasCrecienteDesdePlan(Integer plan)
			throws Exception {
		ArrayList<Linea> lineas = (ArrayList<Linea>) CondicionadoDAO.getSqlMap().queryForList(
				"getTodasLineasDesdePlan", plan);
		return lineas;
	}

	/**
	 * Wraps the plan in a map under "plan" instead of passing the Integer directly, as
	 * getTodasLineasCrecientePlan does, so the statement reads it as a named property.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<Linea> getLineasPlanCrecienteW(Integer plan)
			throws Exception {
		ArrayList<Linea> lineas = new ArrayList<Linea>();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("plan", plan);
		lineas = (ArrayList<Linea>) CondicionadoDAO.getSqlMap().queryForList(
				"getLineasPlanCrecienteW", map);
		return lineas;
	}

	/**
	 * Same contract as isLineaCreciente: the statement must return a non-null Integer, and any
	 * non-zero value yields true.
	 */
	public boolean isLineaGanado(Integer linea) throws Exception {
		return ((Integer) CondicionadoDAO.getSqlMap().queryForObject(
				"isLineaGanado", linea)).intValue() != 0;
	}

	@SuppressWarnings("unchecked")
	public ArrayList<Linea> getLineasNuevoGanado() throws Exception {
		ArrayList<Linea> lineas = (ArrayList<Linea>) CondicionadoDAO.getSqlMap().queryForList(
				"getLineasNuevoGanado");
		return lineas;
	}

	@SuppressWarnings("unchecked")
	public ArrayList<Linea> getLineasNuevoGanadoTodosTipos() throws Exception {
		ArrayList<Linea> lineas = (ArrayList<Linea>) CondicionadoDAO.getSqlMap().queryForList(
				"getLineasNuevoGanadoTodosTipos");
		return lineas;
	}

	@SuppressWarnings("unchecked")
	public ArrayList<Linea> getLineasGanado() throws Exception {
		ArrayList<Linea> lineas = (ArrayList<Linea>) CondicionadoDAO.getSqlMap().queryForList(
				"getLineasGanado");
		return lineas;
	}

	@SuppressWarnings("unchecked")
	public ArrayList<Linea> getLineasGanadoPlan(Integer plan) throws Exception {
		ArrayList<Linea> lineas = (ArrayList<Linea>) CondicionadoDAO.getSqlMap().queryForList(
				"getLineasGanadoPlan", plan);
		return lineas;
	}

	/**
	 * Passes the plan as a bare Integer, like getLineasGanadoPlan, but runs a separate statement,
	 * so the two methods can return different sets for the same plan.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<Linea> getTodasLineasGanadoDesdePlan(Integer plan)
			throws Exception {
		ArrayList<Linea> lineas = (ArrayList<Linea>) CondicionadoDAO.getSqlMap().queryForList(
				"getTodasLineasGanadoDesdePlan", plan);
		return lineas;
	}

}
