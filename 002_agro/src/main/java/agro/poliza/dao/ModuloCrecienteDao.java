/*
 * Builds the coverage grid of a module (plan, line and module code) from SQL-map queries, with
 * values saved on the policy and the values each concept offers, and answers related single
 * look-ups. obtenerAgrupacionCoberturas loads the header first with obtenerCabeceraModulo, then
 * fills columns 0 and 1 of each row from "getDosPrimerasColum", then processes the further columns
 * from "obtenerColumnasModulo" plus a concept 157 built in code. Saved values come from
 * obtenerValorConceptoModuloPoliza and offered values from obtenerValoresDisponiblesModulo. The
 * single shared instance keeps a cache of guarantee end dates for one plan-line-module at a time,
 * which only the synchronized obtenerValoresDisponiblesFechasGaran reads and writes. The other
 * public methods wrap one query each and rethrow failures as RemoteException.
 */
package agro.poliza.dao;

import agro.condicionado.ModuloPlanLinea;
import agro.condicionado.TipoNaturaleza;
import agro.condicionado.service.CondicionadoService;
import agro.depuracion.AgroLogger;
import agro.poliza.base.dao.SCMCDao;
import agro.poliza.bean.ConceptoNegocioModulo;
import agro.poliza.bean.DosColumnasModulo;
import agro.poliza.bean.FiltroValoresDisponiblesFGarantias;
import agro.poliza.bean.IdentificadorModulo;
import agro.poliza.bean.IdentificadorModuloConcepto;
import agro.poliza.bean.IdentificadorValorModulo;
import agro.poliza.bean.IdentificadorValorModuloPoliza;
import agro.poliza.bean.Modulo;
import agro.poliza.bean.RiesgoConceptoNegocioModulo;
import agro.poliza.bean.variable.ConceptosPrincipalRiesgosFechasGarantiaModulo;
import agro.poliza.bean.variable.FiltroGrabacionModulo;
import agro.poliza.util.FechasJSF;
import agro.scoi.diccionario.bean.Acceso;
import agro.scoi.diccionario.bean.ValorDisponibleCondicionado;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Lazily created singleton; its two instance fields form a cache that every caller of getInstance
 * shares.
 */
public class ModuloCrecienteDao 
{
	private static AgroLogger logger = new AgroLogger(ModuloCrecienteDao.class);
	private static ModuloCrecienteDao INSTANCE = null;
	/**
	 * Guarantee end-date values of the module named by moduloAnt, keyed by the id after
	 * FechasJSF.daVueltaFecha; null until the first load.
	 */
	private LinkedHashMap<String,ValorDisponibleCondicionado>fechasGarantias=null;
	/**
	 * Key "plan-linea-modulo" of the cached dates; setting it to "" makes the next call reload.
	 */
	private String moduloAnt="";

	/**
	 * Synchronized so that threads racing on the first call create one instance; the null check is
	 * repeated under the lock because another thread may have set INSTANCE after getInstance's own
	 * check.
	 */
	private static synchronized void createInstance () 
	{
		if ( INSTANCE == null ) 
		{
			INSTANCE = new ModuloCrecienteDao ();
		}
	}

	public static ModuloCrecienteDao getInstance()
	{
		if ( INSTANCE == null ) createInstance();
		return INSTANCE;
	}
	
	/**
	 * Obtiene la configuración del módulo seleccionado
	 */
	public LinkedHashMap<String, ConceptoNegocioModulo> obtenerAgrupacionCoberturas(Modulo modulo)
	throws Exception
	{		
		
		// Result is keyed "fila,columna": for row 3 the principal concept sits at "3,0", its
		// covered risk at "3,1" and other columns at "3,c"; LinkedHashMap keeps insertion order,
		// and a later put with the same key replaces the cell.
		LinkedHashMap<String, ConceptoNegocioModulo> coberturas = new LinkedHashMap<String, ConceptoNegocioModulo>();
		
		// Column-1 risks asked per parcel; they are appended to coberturasParcela only after the
		// column loop, so they follow the parcel-level columns.
		ArrayList<ConceptoNegocioModulo> riesgosParcela=new ArrayList<ConceptoNegocioModulo>();
		ArrayList<Object> coberturasParcela=new ArrayList<Object>();
		String descriptivoRango="";
		boolean hayDetalleModulo=false;
		// Collects "name para description," pieces; at the end the trailing comma becomes a
		// period.
		StringBuffer msgModulo=new StringBuffer("Las preguntas siguientes se realizarán a nivel de parcela :");
		StringBuffer msgEleccionesGrabadas=new StringBuffer("Elecciones Iniciales :");
		
		// Runs outside the try, so a header failure propagates to the caller instead of setting
		// msgError; the header is needed first because descriptions and available values below are
		// read from it.
		modulo.setCabecera(obtenerCabeceraModulo(modulo.getId()));
		modulo.setMsgError("");
		
		ArrayList<ValorDisponibleCondicionado> arrValoresCondicionado= new ArrayList<ValorDisponibleCondicionado>();
		ValorDisponibleCondicionado vCondicionado =null;
		
		// Shared across rows and columns; each use overwrites them first.
		int conceptoPrincipal=0;
		int riesgoCubierto=0;
		
		ConceptoNegocioModulo con = null;
		ConceptoNegocioModulo rie = null;
		
		try
		{
//			Primero veo si las dos primeras columnas están agrupadas 
			FiltroValoresDisponiblesFGarantias filtro=
					new FiltroValoresDisponiblesFGarantias(modulo.getId().getPlan(),modulo.getId().getLinea());
			filtro.setModulo(modulo.getId().getModulo());
			// Each returned row yields two cells: the principal concept in column 0 and its
			// covered risk in column 1.
			List<DosColumnasModulo> listado = SCMCDao.getSqlMap().queryForList("getDosPrimerasColum", filtro);
			int filas=0;
			String elegible="";
			LinkedHashMap<String, ValorDisponibleCondicionado>valoresRiesgoElegible=null;
			ValorDisponibleCondicionado valorRiesgoElegible=null;
			IdentificadorValorModuloPoliza id1=null;
			IdentificadorValorModuloPoliza id2=null;
			ArrayList<RiesgoConceptoNegocioModulo>riesgosConceptoNegocioModulo=new ArrayList<RiesgoConceptoNegocioModulo>();

			DosColumnasModulo datosColumnasModulo=null;
			for(int c=0;c<listado.size();c++){				
				datosColumnasModulo=listado.get(c);
				
				ConceptoNegocioModulo concepto = new ConceptoNegocioModulo();
				concepto.setId(datosColumnasModulo.getP_Columna());
				concepto.setColumna(0);
				concepto.setFila(datosColumnasModulo.getFila());
				concepto.setValorCondicionado(datosColumnasModulo.getCodValor());
				// Any missing header entry or value leaves the description unset without stopping
				// the load.
				try{
					concepto.setValorDescriptivo(modulo.getCabecera().get(String.valueOf(concepto.getId())).getValoresDisponiblesCondicionado().get(String.valueOf(concepto.getValorCondicionado())).getDescriptivo());
				}catch (Exception e) {
				}
				// A non-numeric value code throws here and jumps to the outer catch, ending the
				// load with msgError set.
				concepto.setConceptoPrincipal(Integer.valueOf(concepto.getValorCondicionado()));
				
				ConceptoNegocioModulo conceptoColumna2 = new ConceptoNegocioModulo();
				conceptoColumna2.setId(0L);
				conceptoColumna2.setFila(datosColumnasModulo.getFila());
				conceptoColumna2.setColumna(1);
				conceptoColumna2.setValorCondicionado(datosColumnasModulo.getCodRiesgo());
				conceptoColumna2.setValorDescriptivo(datosColumnasModulo.getAmpliada());
				
				elegible="";
				String valorElegible=datosColumnasModulo.getElegible();
				//Si es una agrupación y hay algún campo con Elegible = 'S' significa que hay que preguntar la ELECCION 
				//y construir el combo con SI / NO.
				if(valorElegible.equalsIgnoreCase("S")){
					// Becomes the tipoValor of the column-1 cell when the row level is "C".
					elegible="RE";
					valoresRiesgoElegible = new LinkedHashMap<String, ValorDisponibleCondicionado>();	
					valorRiesgoElegible = new ValorDisponibleCondicionado();
					valorRiesgoElegible.setId("N");
					valorRiesgoElegible.setDescriptivo("NO");
					valoresRiesgoElegible.put(valorRiesgoElegible.getId(),valorRiesgoElegible);
					
					valorRiesgoElegible = new ValorDisponibleCondicionado();
					valorRiesgoElegible.setId("S");
					valorRiesgoElegible.setDescriptivo("SI");
					valoresRiesgoElegible.put(valorRiesgoElegible.getId(),valorRiesgoElegible);
					
					conceptoPrincipal=Integer.valueOf(concepto.getValorCondicionado());
					riesgoCubierto=Integer.valueOf(conceptoColumna2.getValorCondicionado());
					
					conceptoColumna2.setAlias("RIESGO_CUB_ELEGIDO");
					conceptoColumna2.setEtiquetaXML("RiesgCbtoEleg");
					conceptoColumna2.setConceptoPrincipal(conceptoPrincipal);
					conceptoColumna2.setRiesgoCubierto(riesgoCubierto);
					conceptoColumna2.setNivelEleccion(datosColumnasModulo.getNivel());
					id1=new IdentificadorValorModuloPoliza(modulo.getId().getPlan(), modulo.getId().getLinea(), modulo.getId().getModulo(), conceptoPrincipal
							, riesgoCubierto, modulo.getId().getReferencia(), "",new String(conceptoColumna2.getAlias()));
					
					// Returns "" when no policy row matches and null only when the column itself
					// is NULL.
					String valor=obtenerValorConceptoModuloPoliza(id1);
					
					conceptoColumna2.setValoresModulo(valoresRiesgoElegible);
					
					// Anything other than "S", including "", becomes "N" so it matches a key of
					// the NO/SI map; a null value keeps the risk code.
					if(valor!=null){
						if(!valor.equalsIgnoreCase("S"))valor="N";
						conceptoColumna2.setValorCondicionado(valor);
					}
									
				}
				
				// For non-elegible rows at level "C", elegible is "" so tipoValor becomes "".
				if(datosColumnasModulo.getNivel().equalsIgnoreCase("C"))
					conceptoColumna2.setTipoValor(elegible);
				
				// Level "D" risks are asked per parcel as alphanumeric fields.
				if(conceptoColumna2.getNivelEleccion().equalsIgnoreCase("D")){
					conceptoColumna2.setNaturaleza(new TipoNaturaleza(TipoNaturaleza.ALFANUMERICO));
					riesgosParcela.add(conceptoColumna2);		
				}					
				
				coberturas.put(concepto.getFila()+","+concepto.getColumna(), concepto);
				coberturas.put(conceptoColumna2.getFila()+","+conceptoColumna2.getColumna(), conceptoColumna2);	
				
				// Counts rows returned, not distinct row numbers.
				filas++;
				
			}	
			
			modulo.setFilas(filas);
			
			
			ArrayList<ConceptoNegocioModulo> conceptos =(ArrayList<ConceptoNegocioModulo>)SCMCDao.getSqlMap().queryForList("obtenerColumnasModulo", modulo.getId());
			// Concept 157 is built in code at row 1, column 7, as a type "E", level "D" date field
			// whose values come through its access file.
			ConceptoNegocioModulo conceptoNegocioModuloPeriodo=new ConceptoNegocioModulo();
			
			conceptoNegocioModuloPeriodo.setColumna(7);
			conceptoNegocioModuloPeriodo.setFila(1);
			conceptoNegocioModuloPeriodo.setDependeRiesgo("S");
			conceptoNegocioModuloPeriodo.setId(157);
			conceptoNegocioModuloPeriodo.setAlias("F_FIN_GARANTIAS");
			conceptoNegocioModuloPeriodo.setEtiquetaXML("FecFGarant");
			conceptoNegocioModuloPeriodo.setNombre("PERIODO GARANTIAS");
			conceptoNegocioModuloPeriodo.setValorCondicionado("7");
			conceptoNegocioModuloPeriodo.setNivelEleccion("D");
			conceptoNegocioModuloPeriodo.setTipoValor("E");
			Acceso acceso=new Acceso();
			acceso.setFichero("PCFM223");
			acceso.setTipoAcceso("");
			conceptoNegocioModuloPeriodo.setAcceso(acceso);
			conceptoNegocioModuloPeriodo.setNaturaleza(new TipoNaturaleza(TipoNaturaleza.FECHA));
			
			// Added last, so it is processed after every queried column.
			conceptos.add(conceptoNegocioModuloPeriodo);
			
			for (int i = 0; i < conceptos.size(); i++) {		
				
				// Concept 157 has no header entry, so its values come from the condicionado
				// service through its access file. Every other column must have a header entry, or
				// the look-up gives null and the load stops.
				if(conceptos.get(i).getId()!=157){
					conceptos.get(i).setValoresDisponiblesCondicionado(
							modulo.getCabecera().get(String.valueOf(conceptos.get(i).getId()))
							.getValoresDisponiblesCondicionado());					
					conceptos.get(i).setRiesgosConceptoNegocioModulo(riesgosConceptoNegocioModulo);
					
				}
				else{
					// An empty parameter list is passed to the condicionado service.
					ArrayList<String> parametros=new ArrayList<String>();
					conceptos.get(i).setValoresDisponiblesCondicionado(CondicionadoService.getInstance().obtenerValoresDisponibles(parametros,conceptos.get(i)));
				}
				
				// Type "E" concepts are elections read from the policy for the pair (principal
				// concept, covered risk) of their own row.
				if (conceptos.get(i).getTipoValor().equals("E")) {						

					// Needs the first query to have filled this row; if not, con is null and the
					// outer catch ends the load with msgError set.
					con = coberturas.get(conceptos.get(i).getFila()+","+0);
					rie = coberturas.get(conceptos.get(i).getFila()+","+1);
					
					conceptoPrincipal=Integer.valueOf(con.getValorCondicionado());					
					// For elegible rows the column-1 value was replaced by "S" or "N", so parsing
					// fails and the risk code stored in riesgoCubierto is used instead.
					try{
						riesgoCubierto=Integer.valueOf(rie.getValorCondicionado());
					}catch (Exception e) {
						riesgoCubierto=rie.getRiesgoCubierto();
					}
					
					conceptos.get(i).setConceptoPrincipal(conceptoPrincipal);
					conceptos.get(i).setRiesgoCubierto(riesgoCubierto);
					id2=new IdentificadorValorModuloPoliza(modulo.getId().getPlan(), modulo.getId().getLinea(), modulo.getId().getModulo(), conceptoPrincipal
							, riesgoCubierto, modulo.getId().getReferencia(), "",new String(conceptos.get(i).getAlias()));
					String valor="";
							
					// A failed read is only logged; valor stays "" and the concept is still
					// processed.
					try {							
						valor = obtenerValorConceptoModuloPoliza(id2);
					}catch (Exception e) {
						logger.error("ERROR: No se logró obtener el valor del concepto del modulo PolizaBueno: "
							+conceptos.get(i).getNombre()+", Id: "+ conceptos.get(i).getId(),e);	
					}
					
					// "" counts as found here, so a missing policy row still takes this branch.
					if(valor!=null){
						// The date concept is left out of the saved-selections message.
						if(!conceptos.get(i).getAlias().equalsIgnoreCase("F_FIN_GARANTIAS")){
							msgEleccionesGrabadas.append(conceptos.get(i).getAlias()+":"+valor+"    ");
						}
						
						conceptos.get(i).setValorCondicionado(valor);
						ConceptoNegocioModulo conceptoCabecera=null;

						String des="";
						// A header without this id or value gives the description "Error".
						try{
							conceptoCabecera=modulo.getCabecera().get(String.valueOf(conceptos.get(i).getId()));
							des=conceptoCabecera.getValoresDisponiblesCondicionado().get(String.valueOf(conceptos.get(i).getValorCondicionado())).getDescriptivo();
							conceptos.get(i).setValorDescriptivo(des);
						}catch (Exception e) {
							conceptos.get(i).setValorDescriptivo("Error");	
						}	

						conceptos.get(i).setValoresModulo(obtenerValoresDisponiblesModulo(modulo.getId(),conceptos.get(i)));
					
					}else{
						// No saved value resets the concept to "0" with an empty description, but
						// its offered values are still loaded.
						conceptos.get(i).setValorCondicionado("0");
						conceptos.get(i).setValorDescriptivo("");
						conceptos.get(i).setValoresModulo(obtenerValoresDisponiblesModulo(modulo.getId(),conceptos.get(i)));
					}
					
				}
				else{
					// A fixed value "0" is described by its observations; type "C" also lists the
					// module's values before them.
					if (conceptos.get(i).getValorCondicionado().equals("0")){	
						conceptos.get(i).setValorDescriptivo(conceptos.get(i).getObservaciones());
						
						
						if(conceptos.get(i).getTipoValor().equals("C")){			
							
							conceptos.get(i).setValoresModulo(obtenerValoresDisponiblesModulo(modulo.getId(),conceptos.get(i)));
							
							if (conceptos.get(i).getValoresModulo().size() != 0) {// si esto esta a cero es que no hay valores
								descriptivoRango="";
								// Each description is prefixed by a space: values "A" and "B" with
								// observations "x" give " A B x".
								arrValoresCondicionado=new ArrayList<ValorDisponibleCondicionado>(conceptos.get(i).getValoresModulo().values());
								for(int j=0;j<arrValoresCondicionado.size();j++){
									vCondicionado= arrValoresCondicionado.get(j);
									
									if(descriptivoRango.equalsIgnoreCase("")){
										descriptivoRango+=" "+vCondicionado.getDescriptivo();
									}else {
										descriptivoRango+=" "+vCondicionado.getDescriptivo();
									}
								}
								conceptos.get(i).setValorDescriptivo(descriptivoRango+" "+conceptos.get(i).getObservaciones());
							}
							else{
								conceptos.get(i).setValorDescriptivo(conceptos.get(i).getObservaciones());
							}
						}	
					}
					else 
					{
						try{
						
							// A fixed non-zero value is described from the header, with
							// observations appended when not blank; any missing entry gives "Sin
							// determinar".
							if(!conceptos.get(i).getObservaciones().trim().equalsIgnoreCase("")){
								
								conceptos.get(i).setValorDescriptivo(
										modulo.getCabecera().get(String.valueOf(conceptos.get(i).getId())).getValoresDisponiblesCondicionado().
										get(String.valueOf(conceptos.get(i).getValorCondicionado())).getDescriptivo() + " "+conceptos.get(i).getObservaciones());
															
							}else{							
								
									conceptos.get(i).setValorDescriptivo(
									modulo.getCabecera().get(String.valueOf(conceptos.get(i).getId())).getValoresDisponiblesCondicionado().
									get(String.valueOf(conceptos.get(i).getValorCondicionado())).getDescriptivo());

							}
							
						}catch (Exception e) {
							conceptos.get(i).setValorDescriptivo("Sin determinar");
						}	
							
					}
				}
				
				// The message names the column-0 concept of this concept's own row.
				if(conceptos.get(i).getNivelEleccion().equalsIgnoreCase("D")){
				
					// Parcel-level concepts go to the parcel list and are not placed in the grid.
					coberturasParcela.add(conceptos.get(i));
					msgModulo.append(conceptos.get(i).getNombre()+" para "+coberturas.get(conceptos.get(i).getFila()+","+0).getValorDescriptivo()+",");
					hayDetalleModulo=true;
				}else{
					// Can replace a column-0 or column-1 cell if the concept shares its row and
					// column.
					coberturas.put(conceptos.get(i).getFila()+","+conceptos.get(i).getColumna(), conceptos.get(i));			
				}			
				
			}
			
		}catch (SQLException e) {
			// Both catches log and set msgError, and the method still returns the cells built so
			// far.
			logger.error("ERROR: No se logró obtener la agrupación de las coberturas del módulo: "
					+modulo.getId().getModulo()+", Línea: "+ modulo.getId().getLinea(),e);
			modulo.setMsgError("Problemas al cargar el módulo seleccionado");
		}catch (Exception e) {
			logger.error("ERROR: No se logró obtener la agrupación de las coberturas del módulo: "
				+modulo.getId().getModulo()+", Línea: "+ modulo.getId().getLinea(),e);	
			modulo.setMsgError("Problemas al cargar el módulo seleccionado");
		}
		
		for(int i=0;i<riesgosParcela.size();i++){
			coberturasParcela.add(riesgosParcela.get(i));
		}
		
		modulo.setConceptosModuloParcela(coberturasParcela);
		if(hayDetalleModulo)
			modulo.setMsg(msgModulo.toString().substring(0,msgModulo.toString().length()-1)+".");
		else
			modulo.setMsg("");
		
		modulo.setMsgSelecciones(msgEleccionesGrabadas.toString());
		
		return coberturas;
	}

	
	/**
	 * Selects the column named by the alias from the joined policy tables, filtered by reference,
	 * complement, plan, module, principal concept and covered risk. The connection, statement and
	 * result set close through try-with-resources. Returns the value of the last matching row, ""
	 * when none matches, and wraps every failure in RemoteException.
	 */
	private String obtenerValorConceptoModuloPoliza(IdentificadorValorModuloPoliza id) throws Exception
	{
		String valor = "";
		
		try (Connection conexion = SCMCDao.getSqlMap().getDataSource().getConnection())
		{
			StringBuffer sb=new StringBuffer();

			// el alias es el nombre de la columna que se consulta
			sb.append(" SELECT "+ id.getAlias());
			sb.append(" FROM PFFM26B");
			sb.append(" JOIN PFFM26A ON PFFM26B.REFERENCIA_POLIZA = PFFM26A.REFDM26A ");
			sb.append("    AND PFFM26B.REF_COMPLEMENTARIO = PFFM26A.REFCM26A ");
			
			sb.append(" WHERE PFFM26B.REFERENCIA_POLIZA = ?");
			sb.append("    AND PFFM26B.REF_COMPLEMENTARIO = ?");
			sb.append("    AND PFFM26B.PLAN = " + id.getPlan());
			sb.append("    AND MODCM26A = ?");
			sb.append("    AND C_CONCEP_PPAL_MODULO = " + id.getConceptoPrincipal());
			sb.append("    AND C_RIESGOS_CUBIERTOS = " + id.getRiesgoCubierto());

			try (PreparedStatement st = conexion.prepareStatement(sb.toString()))
			{
				st.setString(1, String.valueOf(id.getReferencia()));
				st.setString(2, String.valueOf(id.getComplementario()));
				st.setString(3, String.valueOf(id.getModulo()));

				try (ResultSet rs = st.executeQuery())
				{
					// With several matching rows, the last one read wins.
					while(rs.next()) {
						valor = rs.getString(id.getAlias()); 
					}
				}
			}
			
			return valor;
		}
		catch(SQLException e){
			throw new RemoteException("ERROR: No se logró obtener el valor del concepto del módulo: "
				+id.getAlias(),e);
		}
		catch (Exception e) {
			throw new RemoteException("ERROR: No se logró obtener el valor del concepto del módulo: ",e);
		}
	}
	
	
	/**
	 * Obtiene la cabecera del módulo, con los valores disponibles de cada concepto
	 * @param id
	 */
	private LinkedHashMap<String,ConceptoNegocioModulo> obtenerCabeceraModulo(IdentificadorModulo id)
	throws Exception
	{
		// Header keyed by the concept id as a String; a duplicate id replaces the earlier concept
		// in place. Concepts with a non-empty access file get their available values from the
		// condicionado service, and the others keep what the query set.
		LinkedHashMap<String,ConceptoNegocioModulo> cabecera = new LinkedHashMap<String,ConceptoNegocioModulo>();
		ArrayList<ConceptoNegocioModulo>arrConceptos = new ArrayList<ConceptoNegocioModulo>();
		
		try
		{
			arrConceptos = (ArrayList<ConceptoNegocioModulo>)SCMCDao.getSqlMap().queryForList("obtenerCabeceraModulo", id);
			
			for (int i = 0; i < arrConceptos.size(); i++) {				
				ConceptoNegocioModulo concepto = arrConceptos.get(i);
				
				if(!concepto.getAcceso().getFichero().equals("")){
					ArrayList<String>parametros=new ArrayList<String>();					
					concepto.setValoresDisponiblesCondicionado(CondicionadoService.getInstance().obtenerValoresDisponibles(parametros,concepto));
				}
				
				cabecera.put(String.valueOf(concepto.getId()), concepto);
			}
			
			return cabecera;
		
		}
		catch(SQLException e){
			throw new RemoteException("ERROR: No se logró obtener la cabecera del módulo. ", e);
		}
		catch (Exception e) {
			throw new RemoteException("ERROR: No se logró obtener la cabecera del módulo. ", e);
		}
	
	}
	
	/**
	 * Obtiene los valores disponibles del módulo seleccionado para el concepto indicado
	 * @param id
	 * @param concepto
	 */
	private LinkedHashMap<String,ValorDisponibleCondicionado> obtenerValoresDisponiblesModulo(IdentificadorModulo id, ConceptoNegocioModulo concepto)	
	throws Exception
	{
		
		// Available values keyed by value id; a duplicate id keeps the last bean but the position
		// of the first.
		LinkedHashMap<String,ValorDisponibleCondicionado> valores =  new LinkedHashMap<String,ValorDisponibleCondicionado>();
		
		try
		{
			// The query uses the column minus one, so a concept in column 3 is looked up with 2.
			IdentificadorModuloConcepto idModulo=new IdentificadorModuloConcepto(id.getPlan(),id.getLinea(),id.getModulo(),concepto.getColumna()-1,concepto.getFila());
			idModulo.setCodHistorial(id.getCodHistorial());
			idModulo.setVinculado(concepto.getVinculado());
			
			ArrayList<ValorDisponibleCondicionado>arrConceptos = (ArrayList<ValorDisponibleCondicionado>)SCMCDao
			.getSqlMap().queryForList("obtenerValoresDisponiblesModulo", idModulo);

			
			ValorDisponibleCondicionado valor = null;
			
			//obtengo los valores de bonus
			if(concepto.getVinculado().equalsIgnoreCase("E")){
				
				ArrayList<ValorDisponibleCondicionado>arrValoresBonus = (ArrayList<ValorDisponibleCondicionado>)SCMCDao
				.getSqlMap().queryForList("obtenerValoresDisponiblesModuloBonus", idModulo);
				if(arrValoresBonus!=null){					
					for(int bo=0;bo<arrValoresBonus.size();bo++){
						arrConceptos.add(arrValoresBonus.get(bo));
					}
				}
				
			}
			
			// For concept 157 the query results are not used and the cached guarantee dates are
			// returned instead.
			if(concepto.getId()!=157){
				for (int i = 0; i < arrConceptos.size(); i++) {			
					
					valor = arrConceptos.get(i);

					// A value missing from the concept's own available values is logged and
					// described as "Error"; the loop continues.
					try{
						valor.setDescriptivo(concepto.getValoresDisponiblesCondicionado()
								.get(String.valueOf(valor.getId())).getDescriptivo());
					}catch (Exception e) {						
						logger.error("ERROR: No se logró obtener los valores disponibles del módulo. "
								+"Obtener : "+ concepto.getAlias()+" cod Valor: "+valor.getId(),e);	
						valor.setDescriptivo("Error");
					}

					valores.put(valor.getId(), arrConceptos.get(i));		
				}
			
			}else{
				
				valores=obtenerValoresDisponiblesFechasGaran(id);
				
			}
		return valores;		
		}
		catch (SQLException e) {
			// Every failure is printed and rethrown with its own message.
			e.printStackTrace();
			throw new RemoteException (e.getMessage(), e);
		} catch (Exception e) {
			e.printStackTrace();
			throw new RemoteException (e.getMessage(), e);
		}
		
	}
	
	
	/**
	 * Synchronized because it reads and writes the shared cache fields. Returns the cached map
	 * itself, so all callers for the same module share one instance.
	 */
	public synchronized LinkedHashMap<String, ValorDisponibleCondicionado> obtenerValoresDisponiblesFechasGaran(IdentificadorModulo id)
	throws Exception{
		List<ValorDisponibleCondicionado>listado=null;
		String clave=id.getPlan()+"-"+id.getLinea()+"-"+id.getModulo();
		try{
			// The cache is keyed by plan, line and module code, compared ignoring case. After a
			// failure the empty or partly filled map is returned, and the next call reloads it.
			if(fechasGarantias==null||!moduloAnt.equalsIgnoreCase(clave)){
				moduloAnt=clave;
				fechasGarantias=new LinkedHashMap<String, ValorDisponibleCondicionado>();	
				FiltroValoresDisponiblesFGarantias filtro=new FiltroValoresDisponiblesFGarantias(id.getPlan(),id.getLinea());
				
				filtro.setConcepto(157);
				filtro.setModulo(id.getModulo());
				listado = SCMCDao.getSqlMap().queryForList("getFechasGaran", filtro);
				for(int i=0;i<listado.size();i++){					
					// The id is rewritten by FechasJSF.daVueltaFecha before it is used as the map
					// key.
					listado.get(i).setId(FechasJSF.daVueltaFecha(listado.get(i).getId()));
					fechasGarantias.put(listado.get(i).getId(), listado.get(i));		
				}
			}			
		}catch (Exception e) {
			logger.error("ERROR: No se logró  obtener los valores de las fechas de garantías. "
					+"Modulo: "+ id.getPlan()+"-"+id.getLinea()+"-"+id.getModulo(),e);	
			// Clearing the key forces a reload on the next call, since the map may be only partly
			// filled.
			moduloAnt="";
		}
		return fechasGarantias;
	}
	
	
	/**
	 * Obtiene los valores disponibles dependientes del módulo seleccionado
	 * @param id
	 * @param concepto
	 */
	public LinkedHashMap<String, ValorDisponibleCondicionado> obtenerValoresDisponiblesModuloDependiente(IdentificadorValorModulo id,ConceptoNegocioModulo concepto)	
	throws Exception
	{
		
		// Unlike obtenerValoresDisponiblesModulo, a value id missing from the concept's available
		// values is not replaced by "Error": the look-up fails and the whole call throws
		// RemoteException.
		LinkedHashMap<String,ValorDisponibleCondicionado> valores =  new LinkedHashMap<String,ValorDisponibleCondicionado>();
		
		try
		{
		
			ArrayList<ValorDisponibleCondicionado>arrValores = (ArrayList<ValorDisponibleCondicionado>)SCMCDao
			.getSqlMap().queryForList("obtenerValoresDisponiblesModuloDependiente", id);	
			
			ValorDisponibleCondicionado valor = null;
			
			for (int i = 0; i < arrValores.size(); i++) 
			{
				valor = arrValores.get(i);
				
				valor.setDescriptivo(concepto.getValoresDisponiblesCondicionado().get(String.valueOf(valor.getId())).getDescriptivo());
				
				valores.put(valor.getId(), arrValores.get(i));
			}
		
		return valores;		
		} catch (SQLException e) {
			throw new RemoteException (e.getMessage(), e);
		} catch (Exception e) {
			throw new RemoteException (e.getMessage(), e);
		}
	}
	
	/**
	 * Obtiene las columnas dependientes de un concepto seleccionado
	 * @param id
	 */
	public ArrayList<String> obtenerColumnasDependientesConcepto(IdentificadorValorModulo id)	
	throws Exception
	{
		
		try
		{
		
			// Returns the list as the query gives it; any failure becomes RemoteException.
			ArrayList<String>arrValores = (ArrayList<String>)SCMCDao
			.getSqlMap().queryForList("obtenerColumnasDependientesConcepto", id);
		
		return arrValores;		
		} catch (SQLException e) {
			throw new RemoteException (e.getMessage(), e);
		} catch (Exception e) {
			throw new RemoteException (e.getMessage(), e);
		}
	}
	
	/*
	 * Obtiene los conceptos principales con sus riesgos cubiertos y fechas de garantía según el filtro de grabación
	 */
	public ArrayList<ConceptosPrincipalRiesgosFechasGarantiaModulo> 
		getConceptosPrincipalesriesgosFFG(FiltroGrabacionModulo id)	throws Exception{
		
		try
		{
		// Plain query wrapper; failures become RemoteException.
		ArrayList<ConceptosPrincipalRiesgosFechasGarantiaModulo>arrValores = (ArrayList<ConceptosPrincipalRiesgosFechasGarantiaModulo>)SCMCDao
		.getSqlMap().queryForList("getConceptosPrincipalRiesgosFechasGarantiaModulo", id);
		return arrValores;		
		} catch (SQLException e) {
			throw new RemoteException (e.getMessage(), e);
		} catch (Exception e) {
			throw new RemoteException (e.getMessage(), e);
		}
	}
	
	/*
	 * Obtiene las fechas límite de los riesgos cubiertos con fechas de garantía del módulo
	 */
	public ArrayList<ConceptosPrincipalRiesgosFechasGarantiaModulo> 
		getFechasLimitesRiesgosFechasGarantiaModulo(IdentificadorModulo id)	throws Exception{
		
		try
		{
		// Plain query wrapper; failures become RemoteException.
		ArrayList<ConceptosPrincipalRiesgosFechasGarantiaModulo>arrValores = 
			(ArrayList<ConceptosPrincipalRiesgosFechasGarantiaModulo>)SCMCDao
		.getSqlMap().queryForList("getFechasLimitesRiesgosFechasGarantiaModulo", id);
		return arrValores;		
		} catch (SQLException e) {
			throw new RemoteException (e.getMessage(), e);
		} catch (Exception e) {
			throw new RemoteException (e.getMessage(), e);
		}
	}
	
	public ModuloPlanLinea getModulo(IdentificadorModulo id)	throws Exception{
		// Unlike the other look-ups, exceptions from the query reach the caller unwrapped.
		ModuloPlanLinea modulo =(ModuloPlanLinea)SCMCDao.getSqlMap().queryForObject("getModulo", id);
		return modulo;
		
		
	}
}
