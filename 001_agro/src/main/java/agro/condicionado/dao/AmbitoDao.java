/*
 * Reads territorial reference data (zones, communities, provinces, utts, comarcas, terminos and
 * subterminos) by running named statements on the shared map returned by
 * CondicionadoDAO.getSqlMap() and casting the results to the bean types. Callers reach the single
 * instance through getInstance. For the plan-line lookups of terminos and subterminos,
 * recuperaTablaAmbito first picks a table name: it compares the plan line's contract start date
 * with a stored control date and, when the new tables apply, checks the line's type code. That
 * name goes to the statement under the key "tabla". The INE variants, getComarcas and getComarca
 * pass no table name.
 */
package agro.condicionado.dao;

import agro.condicionado.Ambito;
import agro.condicionado.Comarca;
import agro.condicionado.Comunidad;
import agro.condicionado.Provincia;
import agro.condicionado.Subtermino;
import agro.condicionado.Termino;
import agro.condicionado.Utt;
import agro.condicionado.Zona;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AmbitoDao {
	
	/**
	 * Lazily created single instance; it stays null until the first getInstance call.
	 */
	private static AmbitoDao INSTANCE = null;
	/** Nombres base de las tablas de ámbito */
	private static final String TABLA_AMBITO_ANTIGUA ="PFFM04";
	/**
	 * Chosen by recuperaTablaAmbito when the start date is on or after the control date and the
	 * line type code is "A01".
	 */
	private static final String TABLA_AMBITO_NUEVA_AGRICOLA ="PFFM08";
	/**
	 * Chosen instead when, under the same date condition, the line type code is "G01".
	 */
	private static final String TABLA_AMBITO_NUEVA_GANADO ="PFFM08G";
	
	// The Java virtual machine doesn't allow more than one thread to enter a static synchronized
	// method at a time.
	private static synchronized void createInstance() {
		// Checked again inside the lock because two threads can both see null in getInstance
		// before either gets here; without this check the second thread would replace the first
		// instance.
		if (INSTANCE == null) {
			INSTANCE= new AmbitoDao();			
		}
	}
	
	public static AmbitoDao getInstance() {
		// This unsynchronized check lets calls made after creation return INSTANCE without taking
		// the class lock.
		if (INSTANCE == null) {
			createInstance();
		}
		return INSTANCE;
	}
	
	/**
	 * Private, so instances come only from createInstance.
	 */
	private AmbitoDao() {}
	
	public ArrayList<Zona> getZonas() throws Exception {
		ArrayList<Zona> zonas = (ArrayList<Zona>) CondicionadoDAO.getSqlMap().queryForList("getZonas");
		return zonas;
	}
	
	public Zona getZona(int codigo) throws Exception {
		Zona zona = (Zona) CondicionadoDAO.getSqlMap().queryForObject("getZona",codigo);
		return zona;
	}
	
	
	public ArrayList<Comunidad> getComunidadesZona(int zona) throws Exception {
		ArrayList<Comunidad> comunidades = (ArrayList<Comunidad>) CondicionadoDAO.getSqlMap().queryForList("getComunidadesZona",zona);
		return comunidades;
	}
	
	public ArrayList<Comunidad> getComunidades() throws Exception {
		ArrayList<Comunidad> comunidades = (ArrayList<Comunidad>) CondicionadoDAO.getSqlMap().queryForList("getComunidades");
		return comunidades;
	}
	
	public ArrayList<Provincia> getProvinciasComunidad(int comunidad) throws Exception {
		ArrayList<Provincia> provincias = (ArrayList<Provincia>) CondicionadoDAO.getSqlMap().queryForList("getProvinciasComunidad",comunidad);
		return provincias;
	}
	
	public ArrayList<Provincia> getProvinciasZonaPecuaria(int zona) throws Exception {
		ArrayList<Provincia> provincias = (ArrayList<Provincia>) CondicionadoDAO.getSqlMap().queryForList("getProvinciasZonaPecuaria",zona);
		return provincias;
	}
	
	
	/** Metodo para recuperar las unidades territoriales de trabajo (utt) de una zona
	 * 
	 * @param zona
	 * @return ArrayList<Utt> uttsZona
	 * @throws Exception
	 */
	public ArrayList<Utt> getUttsZona(int zona) throws Exception {
		ArrayList<Utt> utts = (ArrayList<Utt>) CondicionadoDAO.getSqlMap().queryForList("getUttsZona",zona);
		return utts;
	}
	
	
	/**
	 * Metodo para recuperar las unidades territoriales de trabajo (utt) activas de una zona
	 * 
	 * @param zona
	 * @return ArrayList<Utt> uttsZona
	 * @throws Exception
	 */
	public ArrayList<Utt> getUttsZonaActivas(int zona) throws Exception {
		// Differs from getUttsZona only in the statement name, so any restriction to active utts
		// lives in the getUttsZonaActivas statement.
		ArrayList<Utt> utts = (ArrayList<Utt>) CondicionadoDAO.getSqlMap().queryForList("getUttsZonaActivas",zona);
		return utts;
	}
	
	public ArrayList<Provincia> getProvinciasZona(int zona) throws Exception {
		ArrayList<Provincia> provinciasZona = (ArrayList<Provincia>) CondicionadoDAO.getSqlMap().queryForList("getProvinciasZona",zona);
		return provinciasZona;
	}
	
	public ArrayList<Provincia> getProvinciasZonas(List<String> zonas) throws Exception {
		ArrayList<Provincia> provinciasZonas = new ArrayList<Provincia>();
		Map<String,Object> params = new HashMap<String,Object>();
		// The whole list goes in under the single key "zonas". The empty list created above is
		// always replaced by the query result.
		params.put("zonas",zonas);
		provinciasZonas = (ArrayList<Provincia>) CondicionadoDAO.getSqlMap().queryForList("getProvinciasZonas",params);
		return provinciasZonas;
	}
	
	public ArrayList<Provincia> getProvincias() throws Exception {
		ArrayList<Provincia> provincias = (ArrayList<Provincia>) CondicionadoDAO.getSqlMap().queryForList("getProvincias");
		return provincias;
	}
	
	
	public ArrayList<Provincia> getProvinciasOrdenadasPorCodigo() throws Exception {
		ArrayList<Provincia> provincias = (ArrayList<Provincia>) CondicionadoDAO.getSqlMap().queryForList("getProvinciasOrdenadasPorCodigo");
		return provincias;
	}
	
	
	public Provincia getProvincia(int codigo) throws Exception {
		Provincia provincia = (Provincia) CondicionadoDAO.getSqlMap().queryForObject("getProvincia",codigo);
		return provincia;
	}
	
	/**
	 * Depends on recuperaTablaAmbito, so each call runs up to three extra queries (start date,
	 * control date, line type) before the termino query itself.
	 */
	public ArrayList<Termino> getTerminos(int plan,int linea,int provincia) throws Exception {		
		//Inclusión de tabla según fecha de inicio de contratación del plan línea
		HashMap<String,Object> map= new HashMap<String,Object>();
		map.put("provincia", provincia);
		ArrayList<Termino> terminos = new ArrayList<Termino>();
		
		String tablaAmbito = recuperaTablaAmbito(plan, linea);
		// An empty name means no table could be chosen. In that case the query is skipped and an
		// empty list is returned rather than null.
		if(tablaAmbito!=null && !tablaAmbito.equals("")){
			map.put("tabla", tablaAmbito);
			terminos=(ArrayList<Termino>) CondicionadoDAO.getSqlMap().queryForList("getTerminos",map);
		}
	
		return  terminos;
	}
	
	/**
	 * Finds one termino by province, comarca and termino code in the table chosen for the plan
	 * line.
	 */
	public Termino getTermino(int plan,int linea,int provincia,int codigoComarca,int codigoTermino) throws Exception {	
		//Inclusión de tabla según fecha de inicio de contratación del plan línea
		HashMap<String,Object> map= new HashMap<String,Object>();
		map.put("provincia", provincia);
		map.put("termino", codigoTermino);
		map.put("comarca",codigoComarca);
		// The blank Termino is returned when no table is chosen, so callers can't use null to
		// detect that case. When a table exists, the query result replaces it.
		Termino termino = new Termino();

		String tablaAmbito = recuperaTablaAmbito(plan, linea);
		if(tablaAmbito!=null && !tablaAmbito.equals("")){
			map.put("tabla", tablaAmbito);
			termino= (Termino) CondicionadoDAO.getSqlMap().queryForObject("getTermino",map);
		}
		
		return termino;
	}
	
	/**
	 * Same as the five-argument overload but with no comarca key, using the getTerminoSinComarca
	 * statement.
	 */
	public Termino getTermino(int plan,int linea,int provincia,int codigoTermino) throws Exception {
		//Inclusión de tabla según fecha de inicio de contratación del plan línea
		HashMap<String,Object> map= new HashMap<String,Object>();
		map.put("provincia", provincia);
		map.put("termino", codigoTermino);
		Termino termino = new Termino();
		
		String tablaAmbito = recuperaTablaAmbito(plan, linea);
		if(tablaAmbito!=null && !tablaAmbito.equals("")){
			map.put("tabla", tablaAmbito);
			termino= (Termino) CondicionadoDAO.getSqlMap().queryForObject("getTerminoSinComarca",map);
		}

		return termino;
	}
	
	/**
	 * Comarcas are read by province alone, with no plan-line table name.
	 */
	public ArrayList<Comarca> getComarcas(int provincia) throws Exception {
		ArrayList<Comarca> comarcas = (ArrayList<Comarca>) CondicionadoDAO.getSqlMap().queryForList("getComarcas",provincia);
		return  comarcas;
	}
	
	public Comarca getComarca(int provincia,int codigoComarca) throws Exception {
		HashMap<String,Object> map= new HashMap<String,Object>();
		map.put("provincia", provincia);
		map.put("comarca", codigoComarca);
		Comarca comarca;
		comarca= (Comarca) CondicionadoDAO.getSqlMap().queryForObject("getComarca",map);	
		return  comarca;
	}
	
	public ArrayList<Termino> getTerminosComarcas(int plan,int linea,int provincia,int codigoComarca) throws Exception {
		//Inclusión de tabla según fecha de inicio de contratación del plan línea
		HashMap<String,Object> map= new HashMap<String,Object>();
		map.put("provincia", provincia);
		map.put("comarca", codigoComarca);
		ArrayList<Termino> terminosComarcas = new ArrayList<Termino>();
		
		String tablaAmbito = recuperaTablaAmbito(plan, linea);
		// Same guard as getTerminos: with no table name the empty list is returned and the query
		// is skipped.
		if(tablaAmbito!=null && !tablaAmbito.equals("")){
			map.put("tabla", tablaAmbito);
			terminosComarcas= (ArrayList<Termino>) CondicionadoDAO.getSqlMap().queryForList("getTerminosComarcas",map);
		}
		
		return  terminosComarcas;
	}
	
	public ArrayList<Subtermino> getSubterminos(int plan,int linea,int provincia,int codigoComarca,int codigoTermino) throws Exception {
		//Inclusión de tabla según fecha de inicio de contratación del plan línea
		HashMap<String,Object> map= new HashMap<String,Object>();
		map.put("provincia", provincia);
		map.put("comarca",codigoComarca);
		map.put("termino", codigoTermino);
		// Returned unchanged, empty, when recuperaTablaAmbito yields a null or empty name.
		ArrayList<Subtermino> subterminos= new ArrayList<Subtermino>();
		
		String tablaAmbito = recuperaTablaAmbito(plan, linea);
		if(tablaAmbito!=null && !tablaAmbito.equals("")){	
			map.put("tabla", tablaAmbito);
			subterminos= (ArrayList<Subtermino>) CondicionadoDAO.getSqlMap().queryForList("getSubterminos",map);
		}

		return  subterminos;
	}
	
	public Subtermino getSubtermino(int plan,int linea,int provincia,int codigoComarca,int codigoTermino,String subTermino) throws Exception {
		//Inclusión de tabla según fecha de inicio de contratación del plan línea
		HashMap<String,Object> map= new HashMap<String,Object>();
		map.put("provincia", provincia);
		map.put("comarca",codigoComarca);
		map.put("termino", codigoTermino);
		map.put("subTermino", subTermino);
		// Returned blank when there is no table name; otherwise it is overwritten by whatever the
		// getSubtermino statement yields.
		Subtermino subtermino = new Subtermino();
		
		String tablaAmbito = recuperaTablaAmbito(plan, linea);
		if(tablaAmbito!=null && !tablaAmbito.equals("")){		
			map.put("tabla", tablaAmbito);
			subtermino=(Subtermino) CondicionadoDAO.getSqlMap().queryForObject("getSubtermino",map);
		}

		return subtermino;
	}
	
	/**
	 * Overload without a comarca key; it runs getSubterminoSinComarca against the chosen table.
	 */
	public Subtermino getSubtermino(int plan,int linea,int provincia,int codigoTermino,String subTermino) throws Exception {
		//Inclusión de tabla según fecha de inicio de contratación del plan línea
		HashMap<String,Object> map= new HashMap<String,Object>();
		map.put("provincia", provincia);
		map.put("termino", codigoTermino);
		map.put("subTermino", subTermino);
		Subtermino subtermino= new Subtermino();
		
		String tablaAmbito = recuperaTablaAmbito(plan, linea);
		if(tablaAmbito!=null && !tablaAmbito.equals("")){		
			map.put("tabla", tablaAmbito);
			subtermino= (Subtermino) CondicionadoDAO.getSqlMap().queryForObject("getSubterminoSinComarca",map);
		}
		
		return  subtermino;
	}

	public boolean ambitoCorrecto(Ambito ambito) throws Exception {
		Ambito ambitoEncontrado=(Ambito)CondicionadoDAO.getSqlMap().queryForObject("ambitoCorrecto",ambito);
		// Any matching row counts as a valid ambito. Only a null result yields false.
		if(ambitoEncontrado== null) return false;
			else return true;
	}
	
	/**
	 * Converts the stored start date, an eight-digit yyyyMMdd integer, into a Date. A null or 0
	 * from the database means no date and returns null, which makes recuperaTablaAmbito return an
	 * empty name.
	 */
	public Date getFechaInicioContratacion(int plan, int linea) throws Exception{
		Date fechaInicioContratacion = null;
		Integer fechaInicioContratacionBBDD = null;
		
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("plan", plan);
		map.put("linea", linea);
		
		fechaInicioContratacionBBDD = (Integer)CondicionadoDAO.getSqlMap().queryForObject("getFechaInicioContratacion",map);
		
		if (fechaInicioContratacionBBDD == null || fechaInicioContratacionBBDD == 0)
			return null;
		
		// Parsing the integer's decimal text depends on it having exactly the yyyyMMdd layout. A
		// new formatter is built on each call.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
		fechaInicioContratacion = simpleDateFormat.parse(fechaInicioContratacionBBDD.toString());
		
		return fechaInicioContratacion;
	}
	
	/**
	 * Devuelve la fecha que determina si se ha de utilizar la tabla "nueva" (8) o no, para obtener
	 * estos datos.
	 * @return Date
	 * @throws Exception
	 */
	public Date getFechaControlAmbito() throws Exception {
		Date fechaControlAmbito=null;
		
		// The statement takes no parameter, so one control date applies to every plan and line.
		fechaControlAmbito = (Date)CondicionadoDAO.getSqlMap().queryForObject("getFechaControlAmbito");

		return fechaControlAmbito;
	}
	
	public String comprobarLineaAgricolaGanado(int linea) throws Exception {
		// Returns the line's type code as the statement yields it. recuperaTablaAmbito compares it
		// only against "A01" and "G01".
		return (String) CondicionadoDAO.getSqlMap().queryForObject("comprobarLineaAgricolaGanado",linea);
	}

	/**
	 * Recupera el nombre de la tabla de ambito que se debe utilizar
	 * @param plan
	 * @param linea
	 * @return String tabla utilizada para recuperar la informacion. Si no devuelve nada, habria que mostrar un error en pantalla
	 * @throws Exception 
	 */
	public String recuperaTablaAmbito(int plan, int linea) throws Exception{
		// This default is kept whenever the start date falls before the control date, whatever the
		// line type.
		String tabla=TABLA_AMBITO_ANTIGUA;
		String tipo;
		Map<String,Object> map= new HashMap<String,Object>();
		map.put("plan", plan);
		map.put("linea", linea);
		
		Date fechaInicioContratacion = getFechaInicioContratacion(plan, linea);
		
		Date fechaControlAmbito = getFechaControlAmbito();
		
		// If either date is missing, the empty name is returned. The termino and subtermino
		// lookups treat that as no table and skip their query.
		if(fechaInicioContratacion ==null || fechaControlAmbito==null)
			return "";
		
		// Because the equals test is included, a start date equal to the control date takes the
		// new tables. Example: equal dates with type "G01" give TABLA_AMBITO_NUEVA_GANADO, while a
		// start date one day earlier gives TABLA_AMBITO_ANTIGUA whatever the type.
		if(fechaInicioContratacion.after(fechaControlAmbito) || fechaInicioContratacion.equals(fechaControlAmbito)){
			tipo = comprobarLineaAgricolaGanado(linea);
			// Calling equals on the literal keeps a null type code from throwing. A null or any
			// other code falls through to the empty name.
			if("A01".equals(tipo))
				tabla = TABLA_AMBITO_NUEVA_AGRICOLA;
			else if("G01".equals(tipo))
				tabla = TABLA_AMBITO_NUEVA_GANADO;
			else tabla="";
		}
		
		return tabla;
	}

	public Comarca getComarcaProvinciaTermino(int plan, int linea, int provincia, int termino) throws Exception {
		Map<String,Object> map= new HashMap<String,Object>();
		map.put("provincia", provincia);
		map.put("termino", termino);
		// Unlike the termino lookups, this method does not check the name before the query, so an
		// empty name reaches the statement unchanged.
		String tabla = recuperaTablaAmbito(plan, linea);
		map.put("tabla", tabla);		
		Comarca comarca = (Comarca) CondicionadoDAO.getSqlMap().queryForObject("getComarcaProvinciaTermino",map);
		return comarca;
	}
	
	/**
	 * The INE variants use the same keys as the plan-line lookups but no table name and no date
	 * check. The statement result is returned directly.
	 */
	public Comarca getComarcaProvinciaTerminoINE(int provincia, int termino) throws Exception {
		Map<String,Object> map= new HashMap<String,Object>();
		map.put("provincia", provincia);
		map.put("termino", termino);
		Comarca comarca = (Comarca) CondicionadoDAO.getSqlMap().queryForObject("getComarcaProvinciaTerminoINE",map);
		return comarca;
	}
	
	public ArrayList<Termino> getTerminosINE(int provincia) throws Exception {		
		HashMap<String,Object> map= new HashMap<String,Object>();
		// The province is wrapped in a map under "provincia", whereas getComarcas passes the bare
		// int.
		map.put("provincia", provincia);
		ArrayList<Termino> terminos = (ArrayList<Termino>) CondicionadoDAO.getSqlMap().queryForList("getTerminosINE",map);
		return  terminos;
	}
	
	public Termino getTerminoINE(int provincia,int codigoComarca,int codigoTermino) throws Exception {	
		HashMap<String,Object> map= new HashMap<String,Object>();
		map.put("provincia", provincia);
		map.put("termino", codigoTermino);
		map.put("comarca",codigoComarca);
		Termino termino = (Termino) CondicionadoDAO.getSqlMap().queryForObject("getTerminoINE",map);
		return termino;
	}
	
	/**
	 * Overload with no comarca key; it runs getTerminoSinComarcaINE.
	 */
	public Termino getTerminoINE(int provincia,int codigoTermino) throws Exception {
		HashMap<String,Object> map= new HashMap<String,Object>();
		map.put("provincia", provincia);
		map.put("termino", codigoTermino);
		Termino termino = (Termino) CondicionadoDAO.getSqlMap().queryForObject("getTerminoSinComarcaINE",map);
		return termino;
	}
	
	public ArrayList<Termino> getTerminosComarcasINE(int provincia,int codigoComarca) throws Exception {
		HashMap<String,Object> map= new HashMap<String,Object>();
		map.put("provincia", provincia);
		map.put("comarca", codigoComarca);
		ArrayList<Termino> terminosComarcas = (ArrayList<Termino>) CondicionadoDAO.getSqlMap().queryForList("getTerminosComarcasINE",map);
		return  terminosComarcas;
	}
	
	public ArrayList<Subtermino> getSubterminosINE(int provincia,int codigoComarca,int codigoTermino) throws Exception {
		HashMap<String,Object> map= new HashMap<String,Object>();
		map.put("provincia", provincia);
		map.put("comarca",codigoComarca);
		map.put("termino", codigoTermino);
		ArrayList<Subtermino> subterminos= (ArrayList<Subtermino>) CondicionadoDAO.getSqlMap().queryForList("getSubterminosINE",map);
		return subterminos;
	}
	
	public Subtermino getSubterminoINE(int provincia,int codigoComarca,int codigoTermino,String subTermino) throws Exception {
		HashMap<String,Object> map= new HashMap<String,Object>();
		map.put("provincia", provincia);
		map.put("comarca",codigoComarca);
		map.put("termino", codigoTermino);
		map.put("subTermino", subTermino);
		Subtermino subtermino = (Subtermino) CondicionadoDAO.getSqlMap().queryForObject("getSubterminoINE",map);
		return subtermino;
	}
	
	/**
	 * Overload with no comarca key; it runs getSubterminoSinComarcaINE.
	 */
	public Subtermino getSubterminoINE(int provincia,int codigoTermino,String subTermino) throws Exception {
		HashMap<String,Object> map= new HashMap<String,Object>();
		map.put("provincia", provincia);
		map.put("termino", codigoTermino);
		map.put("subTermino", subTermino);
		Subtermino subtermino= (Subtermino) CondicionadoDAO.getSqlMap().queryForObject("getSubterminoSinComarcaINE",map);
		return  subtermino;
	}
	
	
	/**
	 * Devuelve la tabla de ambito en base a la referencia suministrada
	 * @param plan
	 * @param referencia
	 * @return tabla String
	 */
	public String getTablaByPlanReferencia(int plan, String referencia) throws Exception {
		Map<String,Object> map= new HashMap<String,Object>();
		map.put("plan", plan);
		map.put("referencia", referencia);
		// Read as an Integer, so a missing line comes back null. That case returns the empty name
		// without calling recuperaTablaAmbito.
		Integer linea = (Integer) CondicionadoDAO.getSqlMap().queryForObject("getLineaByPlanReferencia", map);
		if (linea == null)
			return "";
		// The line found for the reference then goes through the same date and type choice as any
		// direct plan-line lookup.
		return recuperaTablaAmbito(plan, linea);
	}
}
