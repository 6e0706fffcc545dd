/*
 * Loads and saves an insurance policy (PolizaCreciente) together with its parcels, capitals,
 * module choices, subsidies, payments and mediator. It spreads them across many tables, using the
 * shared SQL map from SCMCDao plus hand-built JDBC statements. Reading goes through obtener or
 * obtenerComplementario, which chain many single-purpose queries and one large parcel join into a
 * single bean. Saving goes through modificar or modificarComplementario: each stamps one Auditoria
 * on the identifier, rewrites every section by deleting its rows and inserting them again,
 * commits, and then runs the external catalogue routine to price the policy. The field
 * listaRiesgosCubiertosProducción is filled by modificarModulo and read while parcels are written,
 * so within modificar the module must be saved before the parcels.
 */
package agro.poliza.dao;

import agro.capadatos.AgroSql;
import agro.capadatos.AgroTimestamp;
import agro.condicionado.Ambito;
import agro.condicionado.Comarca;
import agro.condicionado.Cosecha;
import agro.condicionado.Cultivo;
import agro.condicionado.ModuloPlanLinea;
import agro.condicionado.Provincia;
import agro.condicionado.Termino;
import agro.condicionado.TipoNaturaleza;
import agro.condicionado.Variedad;
import agro.condicionado.service.CondicionadoService;
import agro.depuracion.AgroLogger;
import agro.poliza.base.dao.DescripcionTrabajo;
import agro.poliza.base.dao.SCMCDao;
import agro.poliza.bean.Asegurado;
import agro.poliza.bean.Auditoria;
import agro.poliza.bean.CapitalAsegurado;
import agro.poliza.bean.ConceptoModulo;
import agro.poliza.bean.ConceptoNegocioModulo;
import agro.poliza.bean.DatosEconomicos;
import agro.poliza.bean.Entidad;
import agro.poliza.bean.FiltroPolizaDuplicidadSeguridadSocial;
import agro.poliza.bean.IdentificacionCatastral;
import agro.poliza.bean.IdentificadorPoliza;
import agro.poliza.bean.Mediador;
import agro.poliza.bean.Modulo;
import agro.poliza.bean.ObjetoAsegurado;
import agro.poliza.bean.Pago;
import agro.poliza.bean.ParcelaCreciente;
import agro.poliza.bean.PolizaAgricola;
import agro.poliza.bean.PolizaCreciente;
import agro.poliza.bean.SIGPAC;
import agro.poliza.bean.SeguridadSocial;
import agro.poliza.bean.Subvencion;
import agro.poliza.bean.SubvencionAdicional;
import agro.poliza.bean.Tomador;
import agro.poliza.bean.variable.ConceptoNegocioPoliza;
import agro.poliza.bean.variable.ConceptosPrincipalRiesgosFechasGarantiaModulo;
import agro.poliza.bean.variable.FiltroDatosVariablesVariables;
import agro.poliza.bean.variable.FiltroGrabacionModulo;
import agro.poliza.incidencia.bean.Incidencia;
import agro.poliza.serviceDAO.PolizaServiceDAO;
import agro.poliza.util.FechasJSF;
import agro.scabr.basico.Usuario;
import agro.scoi.exception.ClaveDuplicadaException;
import agro.util.Cadenas;
import agro.util.Fechas;
import agro.util.Formatos;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Singleton with state: besides the logger and the instance, its one field carries the
 * covered-risk list from the module save into the parcel save, so both steps must run on the same
 * instance.
 */
public class PolizaCrecienteDao {
	
	private static AgroLogger logger = new AgroLogger(PolizaCrecienteDao.class);
	
	/**
	 * Created lazily by getInstance and null until the first call.
	 */
	private static PolizaCrecienteDao INSTANCE = null;
	
	/**
	 * Filled by modificarModulo from ModuloCrecienteDao, which then marks declined entries with
	 * setElegido(false). modificarDatosFijosVariables reads it to decide which PFFM804 rows each
	 * parcel gets. It is null until modificarModulo has run on this instance, and each module save
	 * replaces it.
	 */
	private ArrayList<ConceptosPrincipalRiesgosFechasGarantiaModulo> listaRiesgosCubiertosProducción;
	
	
	/**
	 * Synchronized and re-checks null, so two threads that both saw null in getInstance still end
	 * up with a single instance.
	 */
	private static synchronized void createInstance() {
		if (INSTANCE == null) {
			INSTANCE = new PolizaCrecienteDao();
		}
	}
	
	/**
	 * The unsynchronized null test skips the lock once the instance exists; only the first calls
	 * go through createInstance.
	 */
	public static PolizaCrecienteDao getInstance() {
		if (INSTANCE == null) {
			createInstance();
		}
		
		return INSTANCE;
	}
	
	/**
	 * Binds list element i to placeholder i+1, since JDBC parameters are 1-based: for [referencia,
	 * plan] the first ? gets referencia and the second gets plan. The list must hold exactly one
	 * value per ?, in textual order; values concatenated into the SQL text are not counted. The
	 * caller owns the returned statement and must close it.
	 */
	private static PreparedStatement prepararSentencia(Connection con, String sql, List<Object> parametros) throws SQLException {
		PreparedStatement ps = con.prepareStatement(sql);
		for (int i = 0; i < parametros.size(); i++) {
			ps.setObject(i + 1, parametros.get(i));
		}
		return ps;
	}
	
	/**
	 * Returns the update count and closes the statement even when execution throws; the connection
	 * stays open for the caller.
	 */
	private static int ejecutarSentencia(Connection con, String sql, List<Object> parametros) throws SQLException {
		PreparedStatement ps = prepararSentencia(con, sql, parametros);
		try {
			return ps.executeUpdate();
		} finally {
			ps.close();
		}
	}
	
	
	/*
	 * Modificamos la Póliza Creciente
	 * */
	public void modificar(PolizaCreciente poliza) throws Exception {
		// Full save in three parts: module rows on a dedicated JDBC connection, everything else in
		// the SQL-map transaction, then catalogue pricing. con is rolled back in both catch blocks
		// and closed in the finally, so it must stay null until a connection is actually obtained.
		Connection con= null;
		try{
			logger.info("Creciente Guardando póliza:" + poliza.getIdentificador().getPlan() + "-" + poliza.getIdentificador().getReferencia());
			// If starting the transaction fails, whatever transaction is open is ended and a new
			// one is started. A second failure is not caught here and reaches the generic catch,
			// which wraps it in RemoteException.
			try{
				SCMCDao.getSqlMap().startTransaction();	
			}catch(Exception e2){
				SCMCDao.getSqlMap().endTransaction();
				SCMCDao.getSqlMap().startTransaction();	
			}
					
			// The user's ID becomes the Auditoria user that is written into every row inserted
			// below.
			Usuario usuario = RutinasExternasDao.getUsuario();
			usuario.habilitarContraseñaSesion();
			
			// Conexión propia para grabar el módulo, con su propia transacción
			AgroSql agrSqlTrans = new AgroSql();
			con = agrSqlTrans.getCn();
			// The isolation level is set and committed before autocommit is turned off. If that
			// fails, the connection is closed and replaced by a fresh one. The statement is
			// retried once on it, without the commit and without a catch of its own.
			try{
				Statement stAislamiento = con.createStatement();
				stAislamiento.execute("SET TRANSACTION ISOLATION LEVEL RS");
				stAislamiento.close();
				con.commit();
			}catch(Exception e){
				con.close();
				agrSqlTrans = new AgroSql();
				con = agrSqlTrans.getCn();
				Statement stAislamiento = con.createStatement();
				stAislamiento.execute("SET TRANSACTION ISOLATION LEVEL RS");
				stAislamiento.close();
			}
			// With autocommit off, the module delete and inserts done on con become permanent only
			// at con.commit(). The rollback in the catch blocks undoes them.
			con.setAutoCommit(false);
			
			// One Auditoria is built per save and attached to the identifier. modificarModulo,
			// modificarDatosFijosVariables and the payment inserts read its timestamp and user
			// from there, so it must be set before any of them run.
			Auditoria auditoria = new Auditoria();
			auditoria.setUsuario(usuario.getID());
			//Obtenemos la fecha
			Date dFecha = new Date();
			AgroTimestamp tStamp = new AgroTimestamp(dFecha.getTime());	
			auditoria.setFechaTimestamp(tStamp.toString());
			auditoria.setFechaDate(Fechas.getFechaActual());
			auditoria.setFechaDateDate(dFecha);
			// The current date is formatted with fecha_aaaammdd and converted by
			// fecha_dateAnumerico twice, once with 6 and once with 8, giving the two numeric date
			// forms kept in the Auditoria.
			auditoria.setFechaNumerica6(FechasJSF.fecha_dateAnumerico(Formatos.fecha_aaaammdd(auditoria.getFechaDate()), 6));
			auditoria.setFechaNumerica8(FechasJSF.fecha_dateAnumerico(Formatos.fecha_aaaammdd(auditoria.getFechaDate()), 8));
			// Colons are stripped and the rest is parsed as an Integer, so a value such as
			// 09:05:30 becomes 90530 and loses its leading zero. Any other non-digit left in the
			// text makes Integer.valueOf throw, which ends the save through the generic catch.
			String hora = Fechas.getHoraActual();
			hora = Cadenas.sustituir(hora, ":", "");
			auditoria.setHora(Integer.valueOf(hora));
			poliza.getIdentificador().setAuditoria(auditoria);
			
			// Holding the singleton's lock across both calls keeps another modificar on the same
			// instance from replacing listaRiesgosCubiertosProducción. That could otherwise happen
			// between the module save that fills it and the parcel save that reads it.
			synchronized (this) {
			modificarModulo(poliza,con); 
			modificarParcelas(poliza);
			}
			// Runs outside the lock because it does not touch the shared risk list.
			modificarCabeceraYEconomico(poliza); 
			// A failure while inserting the modified-with-receipt mark is swallowed, and the save
			// carries on.
			try{
				if (poliza.isTieneRecibo()){
					SCMCDao.getSqlMap().insert("guardarMarcaModificadoConRecibo",poliza);
				}
			}catch(Exception e){
				
			}
			
			// Incidence states are rewritten only when the bean flags them as modified.
			if (poliza.isEstadoIncidenciaModificado()){
				modificarEstadoIncidencias(poliza);
			}
										
			// The SQL-map transaction is committed and ended before the module connection is
			// committed; the catch blocks roll back only con.
			SCMCDao.getSqlMap().commitTransaction();
			SCMCDao.getSqlMap().endTransaction();
			con.commit();
			
			logger.info("Creciente Guardada  póliza:" + poliza.getIdentificador().getPlan() + "-" + poliza.getIdentificador().getReferencia());
			
			/* Pasamos el catálogo a la póliza y obtenemos el coste */	
			RutinasExternasDao rutina = new RutinasExternasDao();
			// Pricing runs only after both commits, so a -1 from pasarCatalogo raises
			// RemoteException while the policy data stays saved.
			double coste=0;
			coste = rutina.pasarCatalogo(poliza);
			if (coste==-1) {
				throw new RemoteException("Error al pasar el catalogo a la póliza");
			}
			// Catalogue errors and the computed commercial premium are written back into the bean
			// for the caller; nothing more is stored in the database here.
			poliza.setErroresCatalogo(PolizaServiceDAO.getInstance().obtenerErroresPoliza(poliza.getIdentificador()));
			poliza.getDatosEconomicos().getDistribucionCoste().setPrimaComercialCalculada(coste);
			
			logger.info("Creciente Guardada y Catalogo póliza:" + poliza.getIdentificador().getPlan() + "-" + poliza.getIdentificador().getReferencia());
			
		} catch (SQLException e) {
			// SQL error code -803 is surfaced as ClaveDuplicadaException so callers can tell it
			// apart; any other SQL error is logged and wrapped in RemoteException.
			if (con != null) con.rollback();
			if (e.getErrorCode() == -803) {
				throw new ClaveDuplicadaException(e.getMessage(),e);
			} else {
				logger.error("ERROR: No se logró modificar la póliza : " + poliza.getIdentificador().getReferencia() + "-" + poliza.getIdentificador().getPlan(), e);
				throw new RemoteException(e.getMessage(), e);
			}
		} catch (Exception e1) {
			if (con != null) con.rollback();
			logger.error("ERROR: No se logró modificar la póliza : " + poliza.getIdentificador().getReferencia() + "-" + poliza.getIdentificador().getPlan(), e1);
			throw new RemoteException(e1.getMessage(), e1);
		}finally{
			// Runs on every path: closes con and ends the SQL-map transaction, which on success
			// was already ended right after its commit.
			if (con != null) con.close();
			SCMCDao.getSqlMap().endTransaction();
		} 
	}
	
	
	/*
	 * Modificamos la parte complementaria de la poliza
	 * */
	public void modificarComplementario(PolizaCreciente poliza) throws Exception {
		// Follows the same audit, subsidy, header, receipt-mark and incidence steps as modificar,
		// but with no module save, no JDBC connection and no lock. Parcels go through
		// modificarParcelasComplementario, which writes only parcels flagged complementario.
		// Nothing is committed on an error path; only endTransaction runs in the finally.
		try{
			
			try{
				SCMCDao.getSqlMap().startTransaction();	
			}catch(Exception e2){
				SCMCDao.getSqlMap().endTransaction();
				SCMCDao.getSqlMap().startTransaction();	
			}
					
			Usuario usuario = RutinasExternasDao.getUsuario();
			usuario.habilitarContraseñaSesion();
			
			// The audit stamp is built exactly as in modificar and attached before any write reads
			// it.
			Auditoria auditoria = new Auditoria();
			auditoria.setUsuario(usuario.getID());
			//Obtenemos la fecha
			Date dFecha = new Date();
			AgroTimestamp tStamp = new AgroTimestamp(dFecha.getTime());	
			auditoria.setFechaTimestamp(tStamp.toString());
			auditoria.setFechaDate(Fechas.getFechaActual());
			auditoria.setFechaDateDate(dFecha);
			auditoria.setFechaNumerica6(FechasJSF.fecha_dateAnumerico(Formatos.fecha_aaaammdd(auditoria.getFechaDate()), 6));
			auditoria.setFechaNumerica8(FechasJSF.fecha_dateAnumerico(Formatos.fecha_aaaammdd(auditoria.getFechaDate()), 8));
			String hora = Fechas.getHoraActual();
			hora = Cadenas.sustituir(hora, ":", "");
			auditoria.setHora(Integer.valueOf(hora));
			poliza.getIdentificador().setAuditoria(auditoria);
			
			// Parcels are written before the header and economic data, the same order as in
			// modificar.
			modificarParcelasComplementario(poliza);
			modificarCabeceraYEconomico(poliza); 
			try{
				if (poliza.isTieneRecibo()){
					SCMCDao.getSqlMap().insert("guardarMarcaModificadoConRecibo",poliza);
				}
			}catch(Exception e){
				
			}
			
			if (poliza.isEstadoIncidenciaModificado()){
				modificarEstadoIncidencias(poliza);
			}
										
			SCMCDao.getSqlMap().commitTransaction();
			SCMCDao.getSqlMap().endTransaction();
			
			logger.info("Creciente Guardada  póliza:" + poliza.getIdentificador().getPlan() + "-" + poliza.getIdentificador().getReferencia());
			
			/* Pasamos el catálogo a la póliza y obtenemos el coste */	
			RutinasExternasDao rutina = new RutinasExternasDao();
			double coste=0;
			coste = rutina.pasarCatalogo(poliza);
			if (coste==-1) {
				throw new RemoteException("Error al pasar el catalogo a la póliza");
			}
			poliza.setErroresCatalogo(PolizaServiceDAO.getInstance().obtenerErroresPoliza(poliza.getIdentificador()));
			poliza.getDatosEconomicos().getDistribucionCoste().setPrimaComercialCalculada(coste);
			
		} catch (SQLException e) {
			// Same -803 mapping as modificar; the log shows the complementary reference instead of
			// the principal one.
			if (e.getErrorCode() == -803) {
				throw new ClaveDuplicadaException(e.getMessage(),e);
			} else {
				logger.error("Error en agro.scmc.contratacion.dao.modificarComplementario(), Póliza : " + poliza.getIdentificador().getReferenciaComplementario() + "-" + poliza.getIdentificador().getPlan(), e);
				throw new RemoteException(e.getMessage(), e);
			}
		} catch (Exception e1) {
			logger.error("Error en agro.scmc.contratacion.dao.modificarComplementario(), Póliza : " + poliza.getIdentificador().getReferenciaComplementario() + "-" + poliza.getIdentificador().getPlan(), e1);
			throw new RemoteException(e1.getMessage(), e1);
		}finally{
			SCMCDao.getSqlMap().endTransaction();
		} 
	}
	/*
	 * Obtenemos los datos de la póliza
	 * */
	public PolizaCreciente obtener(IdentificadorPoliza id, Usuario usuario) throws Exception {
		// Builds the principal view: the base row comes from obtenerPoliza, then the party,
		// module, parcel and economic sections are filled one query at a time. If obtenerPoliza
		// yields no row, the first setter fails and the catch logs and wraps the error in
		// RemoteException.
		PolizaAgricola poliza= null;
		try {
			poliza = obtenerPoliza(id);
			// Both complementary flags come from PolizaServiceDAO, not from this class's own
			// tienePolizaComplementario and tieneReciboPolizaComplementario.
			poliza.setTieneComplementario(PolizaServiceDAO.getInstance().tienePolizaComplementario(id));
			poliza.setTieneReciboComplementario(PolizaServiceDAO.getInstance().tieneReciboPolizaComplementario(id));
			poliza.setAsegurado(obtenerAsegurado(id));
			poliza.setTomador(obtenerTomador(id));
			poliza.setMediador(obtenerMediador(id));
			// An empty Mediador replaces a missing one, so later code such as
			// modificarCabeceraYEconomico can call getMediador() without a null check.
			if (poliza.getMediador()==null)poliza.setMediador(new Mediador());
			//Obtenemos los conceptos del módulo ya seleccionados para esa póliza.
	    	ModuloCrecienteDao moduloDao = new ModuloCrecienteDao();
	    	// Loads the coverage grouping, keyed by "fila,columna" strings; modificarModulo reads
	    	// this map back when the module is saved.
	    	poliza.getModulo().setAgrupacionDeCoberturas(moduloDao.obtenerAgrupacionCoberturas(poliza.getModulo()));
	    	ModuloPlanLinea modulo = PolizaServiceDAO.getInstance().getModulo(poliza.getModulo().getId());
	    	// If the module is not found in the catalogue, or reading its description fails, the
	    	// description falls back to "Sin Determinar" instead of failing the whole load.
	    	try {
	    		poliza.getModulo().setDescriptivo(modulo.getDescriptivo());
	    	} catch (Exception e) {
	    		poliza.getModulo().setDescriptivo("Sin Determinar");
	    	}
			// false selects only principal parcels, those whose complementary reference is empty.
			poliza.setObjetosAsegurados(obtenerParcelas(poliza,false));
			poliza.setEntidad(obtenerEntidad(id));
			// DatosEconomicos must be set before the following lines, which attach payments and
			// subsidies to it.
			poliza.setDatosEconomicos(obtenerDatosEconomicos(id));
			poliza.getDatosEconomicos().setPagos(obtenerPagos(id));
			// Additional subsidies are queried with the whole policy as parameter, unlike the
			// other subsidy queries, which take only the identifier.
			poliza.getDatosEconomicos().getDistribucionCoste().setSubvencionesAdicionales(obtenerSubvencionesAdicionales(poliza));
			poliza.getDatosEconomicos().getDistribucionCoste().setSubvencionesOrganismos(obtenerSubvencionesOrganismos(id));
			poliza.getDatosEconomicos().getDistribucionCoste().setSubvencionesEnesa(obtenerSubvencionesEnesa(id));
			// obtenerSubvencionSeguridadSocial never returns null, so in practice the duplicate
			// lookup depends only on provincia being non-zero. A province of 0 leaves the
			// duplicate list unset.
			poliza.getDatosEconomicos().getDistribucionCoste().setSeguridadSocial(obtenerSubvencionSeguridadSocial(id));
			if (poliza.getDatosEconomicos().getDistribucionCoste().getSeguridadSocial()!=null
					&& poliza.getDatosEconomicos().getDistribucionCoste().getSeguridadSocial().getProvincia()!=0){
				poliza.getDatosEconomicos().getDistribucionCoste().getSeguridadSocial().setPolizasSSDuplicadas(
						obtenerDuplicadosSeguridadSocial(
								poliza.getDatosEconomicos().getDistribucionCoste().getSeguridadSocial()));
			}
			return poliza;
		} catch (Exception e) {
			logger.error("Error en agro.scmc.contratacion.dao.obtener() Póliza:" + id.getPlan() + "-" + id.getReferencia(), e);
			throw new RemoteException(e.getMessage(),e);
		} 
	}
	/*
	 * Obtenemos los datos de la parte complementaria de la póliza
	 * */
	public PolizaCreciente obtenerComplementario(IdentificadorPoliza id, Usuario usuario) throws Exception {
		// Builds the complementary view: it loads complementary and principal parcels and merges
		// them into one ordered list. Unlike obtener, it does not load the coverage grouping, the
		// module description or the complementary flags.
		PolizaAgricola poliza= null;
		try {
			poliza = obtenerPoliza(id);
			poliza.setAsegurado(obtenerAsegurado(id));
			poliza.setTomador(obtenerTomador(id));
			poliza.setMediador(obtenerMediador(id));
			if (poliza.getMediador()==null)poliza.setMediador(new Mediador());
			
			// Each obtenerParcelas call runs its own query on its own connection; true selects
			// rows by the complementary reference, false the principal ones.
			List<ObjetoAsegurado> objetosAsegurados =  obtenerParcelas(poliza,true);
			List<ObjetoAsegurado> objetosAseguradosPrincipal = obtenerParcelas(poliza,false);
			
			List<ObjetoAsegurado> listaFinal = new ArrayList<ObjetoAsegurado>();
			
			// Merge rule: each complementary parcel is followed by every principal parcel that
			// comparar matches, and unmatched principal parcels go last, with orden renumbered
			// from 0. Example: complementary C1, C2 and principal P1, P2, P3, where only C1
			// matches P2, gives C1(0), P2(1), C2(2), P1(3), P3(4).
			ParcelaCreciente p = null;
			ParcelaCreciente cp = null;
			int orden = -1;
			for (int i=0;i<objetosAsegurados.size();i++){
				cp = (ParcelaCreciente)objetosAsegurados.get(i);
				cp.setComplementario(true);
				orden++;
				cp.setOrden(orden);
				listaFinal.add(cp);
				
				for (int j=0;j<objetosAseguradosPrincipal.size();j++){
					p = (ParcelaCreciente)objetosAseguradosPrincipal.get(j);
					p.setComplementario(false);
					if (cp.comparar(p)){
						p.setTieneParejaComplementario(true);
						orden++;
						p.setOrden(orden);
						listaFinal.add(p);
						
						// A matched principal parcel is removed so it can neither pair with a
						// later complementary parcel nor be appended again. j is decremented
						// because the removal shifts the next element into slot j.
						objetosAseguradosPrincipal.remove(j);
						j--;
					}
				}
				
			}
			
			// Principal parcels that matched no complementary one are appended in their query
			// order and marked as principal.
			for (int i=0;i<objetosAseguradosPrincipal.size();i++){
				p = (ParcelaCreciente)objetosAseguradosPrincipal.get(i);
				p.setComplementario(false);
				orden++;
				p.setOrden(orden);
				listaFinal.add(p);
			}
			
			poliza.setObjetosAsegurados(listaFinal);
			// From here on, the economic and subsidy loading is the same as in obtener.
			poliza.setEntidad(obtenerEntidad(id));
			poliza.setDatosEconomicos(obtenerDatosEconomicos(id));
			poliza.getDatosEconomicos().setPagos(obtenerPagos(id));
			poliza.getDatosEconomicos().getDistribucionCoste().setSubvencionesAdicionales(obtenerSubvencionesAdicionales(poliza));
			poliza.getDatosEconomicos().getDistribucionCoste().setSubvencionesOrganismos(obtenerSubvencionesOrganismos(id));
			poliza.getDatosEconomicos().getDistribucionCoste().setSubvencionesEnesa(obtenerSubvencionesEnesa(id));
			poliza.getDatosEconomicos().getDistribucionCoste().setSeguridadSocial(obtenerSubvencionSeguridadSocial(id));
			if (poliza.getDatosEconomicos().getDistribucionCoste().getSeguridadSocial()!=null
					&& poliza.getDatosEconomicos().getDistribucionCoste().getSeguridadSocial().getProvincia()!=0){
				poliza.getDatosEconomicos().getDistribucionCoste().getSeguridadSocial().setPolizasSSDuplicadas(
						obtenerDuplicadosSeguridadSocial(poliza.getDatosEconomicos().
								getDistribucionCoste().getSeguridadSocial()));
			}
			return poliza;
		} catch (Exception e) {
			logger.error("Error en agro.scmc.contratacion.dao.obtenerComplementario() Póliza:" + id.getPlan() + "-" + id.getReferencia(), e);
			throw new RemoteException(e.getMessage(),e);
		} 
	}
	
	
	/*
	 * Obtenemos la póliza al completo	 
	 * */
	private PolizaAgricola obtenerPoliza(IdentificadorPoliza id) throws Exception{
		// Any failure, SQL or otherwise, is logged with the reference and wrapped in
		// RemoteException; most private readers below follow the same pattern.
		try {
			return (PolizaAgricola) SCMCDao.getSqlMap().queryForObject("obtenerPoliza", id);
		} catch (SQLException e) {
			logger.error(getClass() + "obtenerPoliza()" + id.getReferencia(), e);
			throw new RemoteException(e.getMessage(), e);
		} catch (Exception e) {
			logger.error(getClass() + "obtenerPoliza()" + id.getReferencia(), e);
			throw new RemoteException(e.getMessage(), e);
		}
	}
	/*
	 * Obtenemos los datos Economicos de la póliza
	 * */
	private DatosEconomicos obtenerDatosEconomicos(IdentificadorPoliza id) throws Exception{
		try {
			return (DatosEconomicos) SCMCDao.getSqlMap().queryForObject("obtenerDatosEconomicos", id);
		} catch (SQLException e) {
			logger.error(getClass() + "obtenerDatosEconomicos()" + id.getReferencia(), e);
			throw new RemoteException(e.getMessage(), e);
		} catch (Exception e) {
			logger.error(getClass() + "obtenerDatosEconomicos()" + id.getReferencia(), e);
			throw new RemoteException(e.getMessage(), e);
		}
	}
	/*
	 * Obtenemos los datos Seguridad Social de la póliza
	 * */
	private SeguridadSocial obtenerSubvencionSeguridadSocial(IdentificadorPoliza id) throws Exception{
		// Never returns null: a missing row yields an empty SeguridadSocial, which obtener relies
		// on when it reads provincia.
		SeguridadSocial SS = new SeguridadSocial();
		try {
			SS =  (SeguridadSocial) SCMCDao.getSqlMap().queryForObject("obtenerSubvencionSeguridadSocial", id);
			if (SS==null){
				SS = new SeguridadSocial();
			}
			return SS;
		} catch (SQLException e) {
			logger.error(getClass() + "obtenerSubvencionSeguridadSocial()" + id.getReferencia(), e);
			throw new RemoteException(e.getMessage(), e);
		} catch (Exception e) {
			logger.error(getClass() + "obtenerSubvencionSeguridadSocial()" + id.getReferencia(), e);
			throw new RemoteException(e.getMessage(), e);
		}
	}
	/*
	 * Obtenemos el listado de subvenciones posibles para la póliza
	 * */
	private ArrayList<SubvencionAdicional> obtenerSubvencionesAdicionales(PolizaCreciente pol) throws Exception{
		try {
			ArrayList<SubvencionAdicional> lista = (ArrayList<SubvencionAdicional>)SCMCDao.getSqlMap().queryForList("obtenerSubvencionesAdicionales", pol);
			
			return lista;
		} catch (SQLException e) {
			logger.error(getClass() + "obtenerSubvencionesAdicionales()" + pol.getIdentificador().getReferencia(), e);
			throw new RemoteException(e.getMessage(), e);
		} catch (Exception e) {
			logger.error(getClass() + "obtenerSubvencionesAdicionales()" + pol.getIdentificador().getReferencia(), e);
			throw new RemoteException(e.getMessage(), e);
		}
	}
	/*
	 * Obtenemos las subvenciones de Organismos
	 * */
	private ArrayList<Subvencion> obtenerSubvencionesOrganismos(IdentificadorPoliza id) throws Exception{
		try {
			return (ArrayList<Subvencion>)SCMCDao.getSqlMap().queryForList("obtenerSubvencionesOrganismos", id);
		} catch (SQLException e) {
			logger.error(getClass() + "obtenerSubvencionesOrganismos()" + id.getReferencia(), e);
			throw new RemoteException(e.getMessage(), e);
		} catch (Exception e) {
			logger.error(getClass() + "obtenerSubvencionesOrganismos()" + id.getReferencia(), e);
			throw new RemoteException(e.getMessage(), e);
		}
	}
	/*
	 * Obtenemos los datos de las subvenciones de enesa
	 * */
	private ArrayList<Subvencion> obtenerSubvencionesEnesa(IdentificadorPoliza id) throws Exception{
		try {
			return (ArrayList<Subvencion>)SCMCDao.getSqlMap().queryForList("obtenerSubvencionesEnesa", id);
		} catch (SQLException e) {
			logger.error(getClass() + "obtenerSubvencionesEnesa()" + id.getReferencia(), e);
			throw new RemoteException(e.getMessage(), e);
		} catch (Exception e) {
			logger.error(getClass() + "obtenerSubvencionesEnesa()" + id.getReferencia(), e);
			throw new RemoteException(e.getMessage(), e);
		}
	}
	/*
	 * Obtenemos los pagos
	 * */
	private ArrayList<Pago> obtenerPagos(IdentificadorPoliza id) throws Exception{
		try {
			return (ArrayList<Pago>)SCMCDao.getSqlMap().queryForList("obtenerPagos", id);
		} catch (SQLException e) {
			logger.error(getClass() + "obtenerPagos()" + id.getReferencia(), e);
			throw new RemoteException(e.getMessage(), e);
		} catch (Exception e) {
			logger.error(getClass() + "obtenerPagos()" + id.getReferencia(), e);
			throw new RemoteException(e.getMessage(), e);
		}
	}
	/*
	 * Obtenemos el asegurado
	 * */
	private Asegurado obtenerAsegurado(IdentificadorPoliza id) throws Exception{
		try {
			return (Asegurado) SCMCDao.getSqlMap().queryForObject("obtenerAsegurado", id);
		} catch (SQLException e) {
			logger.error("Error en agro.scmc.contratacion.dao.obtenerAsegurado Poliza:" + id.getPlan() + "-" + id.getReferencia(), e);
			throw new RemoteException(e.getMessage(), e);
		} catch (Exception e) {
			logger.error("Error en agro.scmc.contratacion.dao.obtenerAsegurado Poliza:" + id.getPlan() + "-" + id.getReferencia(), e);
			throw new RemoteException(e.getMessage(), e);
		}
	}
	/*
	 * Obtenemos el tomador
	 * */
	private Tomador obtenerTomador(IdentificadorPoliza id) throws Exception{
		try {
			return (Tomador) SCMCDao.getSqlMap().queryForObject("obtenerTomador", id);
		} catch (SQLException e) {
			logger.error(getClass() + "obtenerTomador()" + id.getReferencia(), e);
			throw new RemoteException(e.getMessage(), e);
		} catch (Exception e) {
			logger.error(getClass() + "obtenerTomador()" + id.getReferencia(), e);
			throw new RemoteException(e.getMessage(), e);
		}
	}	
	/*
	 * Obtenemos los datos del médiador
	 * */
	private Mediador obtenerMediador(IdentificadorPoliza id) throws Exception{
		try {
			return (Mediador) SCMCDao.getSqlMap().queryForObject("obtenerMediador", id);
		} catch (SQLException e) {
			logger.error(getClass() + "obtenerMediador()" + id.getReferencia(), e);
			throw new RemoteException(e.getMessage(), e);
		} catch (Exception e) {
			logger.error(getClass() + "obtenerMediador()" + id.getReferencia(), e);
			throw new RemoteException(e.getMessage(), e);
		}
	}
	/*
	 * Obtenemos las entidades asociadas a la póliza
	 * */
	private Entidad obtenerEntidad(IdentificadorPoliza id) throws Exception{
		// Only SQL errors are logged here; any other exception is wrapped without a log entry.
		try {
			return (Entidad) SCMCDao.getSqlMap().queryForObject("obtenerEntidad", id);
		} catch (SQLException e) {
			logger.error(getClass() + "obtenerEntidad()" + id.getReferencia(), e);
			throw new RemoteException(e.getMessage(), e);
		} catch (Exception e) {
			throw new RemoteException(e.getMessage(), e);
		}
	}
	
	/*
	 * Obtenemos las parcelas de la póliza
	 * */
	public ArrayList<ObjetoAsegurado> obtenerParcelas(PolizaCreciente poliza,boolean complementario) throws Exception{
	
		
		// Reads every parcel and capital row of the policy with one hand-built join and turns each
		// row into a ParcelaCreciente whose capital carries the concept values. The SELECT list,
		// the joins and the parameter list are assembled together, and the order of the ? in the
		// text must match the order of parametros.
		ArrayList<ObjetoAsegurado> parcelas = new ArrayList<ObjetoAsegurado>();
		
		StringBuffer sb = new StringBuffer();
		Connection cn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		try{
			// Uses its own connection from the SQL map's data source, closed in the finally
			// together with the statement and the result set.
			cn = SCMCDao.getSqlMap().getDataSource().getConnection();
			List<Object> parametros = new ArrayList<Object>();
			// Concept definitions are loaded once per call; for every row, each one is looked up
			// in the result set by its alias.
			ArrayList<ConceptoNegocioPoliza> conceptos = obtenerConceptosNegocioVariable(poliza); 
			ArrayList<Object> listaConceptosModuloParcela = poliza.getModulo().getConceptosModuloParcela();
			sb.append("SELECT distinct REFDM800 as referencia,");
			sb.append("PLANM800 as plan,");
			sb.append("HOJAM800 as hoja,");
			sb.append("PARCM800 as parcela,");
			sb.append("PROVM800 as provincia,");
			sb.append("COMAM800 as comarca,");
			sb.append("TERMM800 as termino,");
			sb.append("SUBTM800 as subtermino,");
			sb.append("IDCAM800 as identificacionCatastral,");
			sb.append("SPPRM800 as provinciaSigpac,");
			sb.append("SPTEM800 as terminoSigpac,");
			sb.append("SPAGM800 as agregadoSigpac,");
			sb.append("SPZOM800 as zonaSigpac,");
			sb.append("SPPOM800 as poligonoSigpac,");
			sb.append("SPPAM800 as parcelaSigpac,");
			sb.append("SPREM800 as recintoSigpac,");
			sb.append("NOMPM800 as nombre,");
			
			sb.append("TICAM801 as tipoCapital,");
			sb.append("CULTM801 as cultivo,");
			sb.append("FGDENOC  as desCultivo,");
			sb.append("VARIM801 as variedad,");
			sb.append("VARDEN   as desVariedad,");
			sb.append("SUPEM801 as superficie,");
			sb.append("PRECM801 as precio,");
			sb.append("PROPM801 as produccionPrincipal,");
			
			// All PFFM802 columns are selected so that rs.getString(alias) can find the per-parcel
			// variable values. An alias with no matching column takes the fallback path in the
			// concept loop.
			sb.append("PFFM802.*");
			
			// This block and the LEFT JOIN PFFM804 below are added under the same condition and
			// must stay in step, because the selected F_FIN_GARANTIAS refers to the joined table.
			if (listaConceptosModuloParcela.size()>0) {
				sb.append(", F_FIN_GARANTIAS,");
				// The subquery picks the non-blank RIESGO_CUB_ELEGIDO among the PFFM804 rows with
				// the same reference, complementary reference, plan, hoja, parcela and capital
				// type. It does not depend on which row the LEFT JOIN matched.
				sb.append("(SELECT RIESGO_CUB_ELEGIDO as RIESGO_CUB_ELEGIDO FROM PFFM804 ");
	    		sb.append("WHERE  REFDM804=REFDM800 AND REFCM804=REFCM800 ");
	    		sb.append("AND PLANM804=PLANM800 AND HOJAM804=HOJAM800 AND PARCM804=PARCM800 AND TICAM804=TICAM801 AND RIESGO_CUB_ELEGIDO<>'') AS RIESGO_CUB_ELEGIDO");
	    	}
			sb.append(" FROM PFFM800 JOIN PFFM801");			
			sb.append(" ON HOJAM800=HOJAM801 AND PARCM800=PARCM801 AND");
			sb.append(" REFDM800=REFDM801 AND PLANM800=PLANM801 AND");
			sb.append(" REFCM800=REFCM801");
			sb.append(" LEFT JOIN PFFM802");
			sb.append(" ON HOJAM801=HOJAM802 AND PARCM801=PARCM802 AND");
			sb.append(" REFDM801=REFDM802 AND REFCM801=REFCM802 AND PLANM801=PLANM802 AND");
			sb.append(" TICAM801=TICAM802");
			// Distinción de riesgo cubierto
	    	if (listaConceptosModuloParcela.size()>0) {
	    		sb.append(" LEFT JOIN PFFM804 ON HOJAM801=HOJAM804 AND PARCM801=PARCM804 AND REFDM801=REFDM804 AND REFCM801=REFCM804 AND PLANM801=PLANM804 AND TICAM801=TICAM804");
	    		// Joined PFFM804 rows whose F_FIN_GARANTIAS holds the placeholder 0001-01-01 are
	    		// left out of the join; the parcel row is still returned because the join is LEFT.
	    		sb.append(" AND F_FIN_GARANTIAS<>'0001-01-01'");
	    	}	    	
	    	// The line id is the first parameter because this JOIN text comes before the WHERE
	    	// clause. The resulting order is line, reference, complementary reference when
	    	// requested, then plan.
	    	sb.append(" JOIN PCFM07 ON PLANM801=FGPLANC AND FGLINEAC=? AND CULTM801=FGCULTIC");
	    	parametros.add(poliza.getLinea().getId());
	    	sb.append(" JOIN PCFM100 ON FGPLANC=VARPLA AND FGLINEAC=VARLIN AND CULTM801=VARCUL AND VARIM801=VARVAR");    	    	
	    	
	    	sb.append(" WHERE ");
			sb.append(" REFDM800=?");
			parametros.add(poliza.getIdentificador().getReferencia());
			// Principal parcels are those with an empty complementary reference, written as a
			// literal so that no parameter is added.
			if (complementario){
				sb.append(" AND REFCM800=?");
				parametros.add(poliza.getIdentificador().getReferenciaComplementario());
			}else{
				sb.append(" AND REFCM800=''");
			}
			sb.append(" AND PLANM800=?");
			parametros.add(poliza.getIdentificador().getPlan());
			
			
			ps = prepararSentencia(cn, sb.toString(), parametros);
			rs = ps.executeQuery();
			ParcelaCreciente parcela = null;
			// orden numbers the parcels 0, 1, 2 and so on, in the order the query returns rows.
			int orden = 0;
			String poligonoCatastral = "";
			String parcelaCatastral = "";
			while(rs.next()) {
				parcela = new ParcelaCreciente();
				poligonoCatastral ="";
				parcelaCatastral = "";
				
				parcela.setOrden(orden);
				parcela.setPoliza(poliza.getIdentificador());
				parcela.setHoja(rs.getInt("hoja"));
				parcela.setParcela(rs.getInt("parcela"));
				parcela.setUbicacion(new Ambito());
				parcela.getUbicacion().setProvincia(new Provincia());
				parcela.getUbicacion().getProvincia().setId(rs.getString("provincia"));
				parcela.getUbicacion().setTermino(new Termino());
				parcela.getUbicacion().setComarca(new Comarca());
				parcela.getUbicacion().getTermino().setId(rs.getString("termino"));
				parcela.getUbicacion().getComarca().setId(rs.getString("comarca"));
				parcela.getUbicacion().setSubtermino(rs.getString("subtermino"));
				String corta = "";
				// Nine characters starting at index 10 of the catastral id are taken: the first
				// three are the polígono and the next five the parcela. Example: if those nine
				// characters are 012345678, polígono is 012 and parcela is 34567. A non-blank id
				// shorter than 19 characters throws here and fails the whole read.
				if (rs.getString("identificacionCatastral")!=null && rs.getString("identificacionCatastral").trim().length()>0){
					corta = rs.getString("identificacionCatastral").substring(10,19);
					poligonoCatastral = corta.substring(0,3);
					parcelaCatastral = corta.substring(3,8);
				}
				parcela.setIdentificacionCatastral(new IdentificacionCatastral());
				parcela.getIdentificacionCatastral().setPoligono(poligonoCatastral);
				parcela.getIdentificacionCatastral().setParcela(parcelaCatastral);
				parcela.getIdentificacionCatastral().setPoligonoYparcela(rs.getString("identificacionCatastral"));
				parcela.setIdentificacionSigpac(new SIGPAC());
				parcela.getIdentificacionSigpac().setProvincia(rs.getString("provinciaSigpac"));
				parcela.getIdentificacionSigpac().setTermino(rs.getString("terminoSigpac"));
				parcela.getIdentificacionSigpac().setAgregado(rs.getString("agregadoSigpac"));
				parcela.getIdentificacionSigpac().setZona(rs.getString("zonaSigpac"));
				parcela.getIdentificacionSigpac().setPoligono(rs.getString("poligonoSigpac"));
				parcela.getIdentificacionSigpac().setParcela(rs.getString("parcelaSigpac"));
				parcela.getIdentificacionSigpac().setRecinto(rs.getString("recintoSigpac"));
				parcela.setNombre(rs.getString("nombre"));
				
				parcela.setCapitalAsegurado(new CapitalAsegurado());
				parcela.getCapitalAsegurado().setTipoCapital(rs.getInt("tipoCapital"));
				parcela.getCapitalAsegurado().setProduccionPrincipal(rs.getLong("produccionPrincipal"));
				parcela.getCapitalAsegurado().setPrecio(rs.getDouble("precio"));
				parcela.getCapitalAsegurado().setSuperficie(rs.getDouble("superficie"));
				parcela.getCapitalAsegurado().setCosecha(new Cosecha());
				parcela.getCapitalAsegurado().getCosecha().setCultivo(new Cultivo());
				parcela.getCapitalAsegurado().getCosecha().getCultivo().setId(rs.getString("cultivo"));
				parcela.getCapitalAsegurado().getCosecha().setVariedad(new Variedad());
				parcela.getCapitalAsegurado().getCosecha().getVariedad().setId(rs.getString("variedad"));
				
	
				// Hoja, parcela and tipo capital are added as the first three concepts, with fixed
				// ids and length 3, ahead of the variable concepts. modificarDatosFijosVariables
				// skips exactly these three, so they must stay first and in this order.
				ConceptoNegocioPoliza hojaDina = new ConceptoNegocioPoliza();
				hojaDina.setValores(new ArrayList<String>());
				hojaDina.getValores().add(rs.getString("hoja"));
				hojaDina.setNombre("HOJA");
				hojaDina.setId(56L);
				hojaDina.setLongitud(3);
				hojaDina.setNaturaleza(new TipoNaturaleza(TipoNaturaleza.NUMERICO));
				
				ConceptoNegocioPoliza parcelaDina = new ConceptoNegocioPoliza();
				parcelaDina.setValores(new ArrayList<String>());
				parcelaDina.getValores().add(rs.getString("parcela"));
				parcelaDina.setNombre("PARCELA");
				parcelaDina.setId(57L);
				parcelaDina.setLongitud(3);
				parcelaDina.setNaturaleza(new TipoNaturaleza(TipoNaturaleza.NUMERICO));
				
				ConceptoNegocioPoliza tipoCapitalDina = new ConceptoNegocioPoliza();
				tipoCapitalDina.setValores(new ArrayList<String>());
				tipoCapitalDina.getValores().add(rs.getString("tipoCapital"));
				tipoCapitalDina.setNombre("TIPO CAPITAL");
				tipoCapitalDina.setId(126L);
				tipoCapitalDina.setLongitud(3);
				tipoCapitalDina.setNaturaleza(new TipoNaturaleza(TipoNaturaleza.NUMERICO));
				
				parcela.getCapitalAsegurado().getConceptosFijosVariables().add(hojaDina);
				parcela.getCapitalAsegurado().getConceptosFijosVariables().add(parcelaDina);
				parcela.getCapitalAsegurado().getConceptosFijosVariables().add(tipoCapitalDina);
				
				ConceptoNegocioPoliza concepto = null;
				// This filter is used only by the fallback in the concept loop, to fetch the
				// stored values of this parcel and capital type.
				FiltroDatosVariablesVariables filtro = new FiltroDatosVariablesVariables();
				filtro.setReferencia(poliza.getIdentificador().getReferencia());
				filtro.setReferenciaComplementario(poliza.getIdentificador().getReferenciaComplementario());
				filtro.setPlan(poliza.getIdentificador().getPlan());
				filtro.setHoja(rs.getInt("hoja"));
				filtro.setParcela(rs.getInt("parcela"));
				filtro.setTipoCapital(rs.getInt("tipoCapital"));
				// Value resolution: a column named after the alias gives a single value, with
				// dates converted by FechaIsoAString. If reading the column throws, the values
				// come from obtenerValoresConceptosNegocioVariable instead. Example: an optional
				// concept with stored values 3 and 7 ends up as "", 3, 7; a non-optional one with
				// none ends up as a single "".
				for (int i = 0; i < conceptos.size(); i++) { 
					concepto = new ConceptoNegocioPoliza(conceptos.get(i));
					
					//Diferenciamos entre las Fijas y Variables
					try{
						if(concepto.getNaturaleza().getId().equalsIgnoreCase(TipoNaturaleza.FECHA)){
							concepto.getValores().add(FechasJSF.FechaIsoAString(rs.getDate(concepto.getAlias())));
						}else{
							concepto.getValores().add(rs.getString(concepto.getAlias()));
						}
					} catch (Exception e) {
						// Reached when the alias is not a column of the result set or the read
						// fails; the filter is pointed at this concept, and its stored values
						// replace the list.
						filtro.setIdConcepto(concepto.getId());
						concepto.setValores(obtenerValoresConceptosNegocioVariable(filtro));
						//Solo si la variable es opcional añado un vacio al comienzo de la lista.
						if(concepto.getOpcional().equals("S")){
							concepto.getValores().add(0,"");
						}
						// Ensures at least one element for this concept; an optional concept
						// already has its leading blank and skips this.
						if(concepto.getValores().size()==0){
							concepto.getValores().add("");
						}
					}
					parcela.getCapitalAsegurado().getConceptosFijosVariables().add(concepto);
				}
				
				// Conceptos del módulo a nivel de parcela
				ConceptoNegocioModulo conceptoNegocioModulo = null;
				// Module concepts at parcel level: dates are inserted at position 0, and a failed
				// read is ignored, leaving the values the concept was built with. Of the other
				// aliases, only RIESGO_CUB_ELEGIDO is read from the row; the rest keep their built
				// values.
				for (int i = 0; i < listaConceptosModuloParcela.size(); i++) {
					conceptoNegocioModulo = (ConceptoNegocioModulo)listaConceptosModuloParcela.get(i);
					concepto = new ConceptoNegocioPoliza(conceptoNegocioModulo);
					if(concepto.getNaturaleza().getId().equalsIgnoreCase(TipoNaturaleza.FECHA)){
						try {
							concepto.getValores().add(0,FechasJSF.FechaIsoAString(rs.getDate(concepto.getAlias())));
						} catch (Exception e) {
							
						}	
					}else{
						if (concepto.getAlias().equalsIgnoreCase("RIESGO_CUB_ELEGIDO")) {
							concepto.getValores().add(rs.getString(concepto.getAlias()));							
						}
					}
					
					parcela.getCapitalAsegurado().getConceptosFijosVariables().add(concepto);
					
				}
				
				// otroCapital is set when comparar finds this row equal to the previously added
				// parcel. For the first row, get(-1) throws and the catch sets false. The check
				// only works when rows of one parcel come next to each other.
				try{
					if (parcela.comparar((ParcelaCreciente)parcelas.get(parcelas.size()-1))){
						parcela.setOtroCapital(true);
					}
				}catch(Exception e){
					parcela.setOtroCapital(false);
				}
				
				orden++;
				parcelas.add(parcela);
			}
			rs.close();
			return parcelas;
		}catch(SQLException e) {
    		// The logged SQL holds only placeholders, not the bound values.
    		logger.error("Error en agro.scmc.contratacion.dao.polizaCrecienteDao.obtenerParcelas(), Póliza : " + poliza.getIdentificador().getReferencia() + "-" + poliza.getIdentificador().getPlan() +" SQL:"+ sb.toString(), e);
    		throw new RemoteException(e.getMessage(),e);
    	} catch (Exception e) {
    		logger.error("Error en agro.scmc.contratacion.dao.polizaCrecienteDao.obtenerParcelas(), Póliza : " + poliza.getIdentificador().getReferencia() + "-" + poliza.getIdentificador().getPlan() +" SQL:"+ sb.toString(), e);
    		throw new RemoteException(e.getMessage(),e);
    	} finally {
    		if (rs != null) rs.close();
    		if (ps != null) ps.close();
    		if (cn != null) cn.close();
    	}
	}
	
	/*
	 * Obtenemos los conceptos de negocio de las variables para esta póliza
	 * */
	@SuppressWarnings("unchecked")
	private ArrayList<ConceptoNegocioPoliza> obtenerConceptosNegocioVariable(PolizaCreciente poliza) throws Exception {
		//Variables
		ArrayList<ConceptoNegocioPoliza> arrConceptos =  new ArrayList<ConceptoNegocioPoliza>();
		// For concepts whose access names a non-blank fichero, the available values are loaded
		// from CondicionadoService with plan and line as parameters, in that order; other concepts
		// get none.
		try {
			arrConceptos = (ArrayList<ConceptoNegocioPoliza>)SCMCDao.getSqlMap().queryForList("obtenerConceptosNegocioVariable", poliza);
			
			for (int i = 0; i < arrConceptos.size(); i++) {
				ConceptoNegocioPoliza concepto = arrConceptos.get(i);
				if (!concepto.getAcceso().getFichero().trim().equals("")) {
					ArrayList<String> parametros = new ArrayList<String>();
					parametros.add(String.valueOf(poliza.getIdentificador().getPlan()));
					parametros.add(poliza.getLinea().getId());
					concepto.setValoresDisponibles(CondicionadoService.getInstance().obtenerValoresDisponibles(parametros, concepto));
				}
			}
			return arrConceptos;
		} catch (SQLException e) {
			throw new RemoteException(e.getMessage(), e);
		} catch (Exception e) {
			throw new RemoteException(e.getMessage(), e);
		} 
	}
	
	/*
	 * Obtenemos los valores de los conceptos de la variable
	 * */
	@SuppressWarnings("unchecked")
	private ArrayList<String> obtenerValoresConceptosNegocioVariable(FiltroDatosVariablesVariables filtro) throws Exception {
		// Returns a new list holding String.valueOf of each element the query produced; an empty
		// result gives an empty list.
		ArrayList<String> arrValores = new ArrayList<String>();
		ArrayList<String> arrValoresFinal = new ArrayList<String>();
		try {
			arrValores = (ArrayList<String>)SCMCDao.getSqlMap().queryForList("obtenerValoresVariables", filtro);
			for(int i=0;i<arrValores.size();i++){
				arrValoresFinal.add(String.valueOf(arrValores.get(i)));
			}
			return arrValoresFinal;
		} catch (SQLException e) {
			throw new RemoteException(e.getMessage(), e);
		} catch (Exception e) {
			throw new RemoteException(e.getMessage(), e);
		} 
	}
	
	
	
	/*
	 * Modificamos la parte del Modulo
	 * */
	private void modificarModulo(PolizaCreciente poliza, Connection connection) throws Exception {
		
		// Rewrites the module choices on the caller's connection: it deletes every PFFM26B row of
		// the policy, then inserts one row per module row, fila 1 to filas. Each row is built from
		// the cells of getAgrupacionDeCoberturas keyed "fila,columna". It also fills
		// listaRiesgosCubiertosProducción and clears the elegido mark of declined entries, which
		// the parcel save reads afterwards.
		boolean tenemosFechaFinGarantias = false;
		boolean tenemosFechaInicioGarantias = false;
		
		PreparedStatement st = null;
		StringBuffer ISQL = new StringBuffer();
		try {
			Modulo modulo = poliza.getModulo();
			String sql = "DELETE FROM " +  DescripcionTrabajo.getPropiedad("BIB_PLANDAT") +
				".PFFM26B WHERE REFERENCIA_POLIZA=? AND REF_COMPLEMENTARIO=? AND PLAN=?";
			List<Object> parametrosBorrado = new ArrayList<Object>();
			parametrosBorrado.add(modulo.getId().getReferencia());
			parametrosBorrado.add(modulo.getId().getReferenciaComplementario());
			parametrosBorrado.add(modulo.getId().getPlan());
			st = prepararSentencia(connection, sql, parametrosBorrado);
			st.execute();
			
			int filas = modulo.getFilas();
			// The column count is the number of header entries, and each row's cells are looked up
			// for columna 0 to columnas-1.
			int columnas = (new ArrayList(poliza.getModulo().getCabecera().values())).size();
			
			LinkedHashMap<String, ConceptoNegocioModulo> cellMap = modulo.getAgrupacionDeCoberturas();
			FiltroGrabacionModulo filtro =  new FiltroGrabacionModulo();
			filtro.setId(modulo.getId());
			
			
			StringBuffer sbInsert = new StringBuffer();
			StringBuffer sbValues = new StringBuffer();
			StringBuffer sbElegibles = new StringBuffer();
			List<Object> valoresInsert = new ArrayList<Object>();
			
			// Replaces the shared list for this save; entries are then switched to not elegido
			// below as declined cells are found.
			listaRiesgosCubiertosProducción = ModuloCrecienteDao.getInstance().getConceptosPrincipalesriesgosFFG(filtro);
			
			
			for (int fila = 1; fila <= filas ; fila++) {
				
				// Cell 0 of each row holds the concepto principal and cell 1 the riesgo cubierto;
				// a row missing either fails with an exception that ends the save.
				ConceptoNegocioModulo conceptoPrincipalOBJ = cellMap.get(new String(fila  + ","	+ 0));
				ConceptoNegocioModulo riesgoCubiertoOBJ = cellMap.get(new String(fila  + ","	+ 1));
				
				
				filtro.setConceptoPrincipal(String.valueOf(conceptoPrincipalOBJ.getConceptoPrincipal()));
				
				// A riesgo cubierto of 0 means the value comes from the cell's valorCondicionado
				// instead. Example: getRiesgoCubierto() 0 with valorCondicionado "3" binds "3".
				if (riesgoCubiertoOBJ.getRiesgoCubierto() != 0){
					filtro.setRiesgoCubierto(String.valueOf(riesgoCubiertoOBJ.getRiesgoCubierto())); 
				} else {
					filtro.setRiesgoCubierto(String.valueOf(riesgoCubiertoOBJ.getValorCondicionado()));
				}
				ISQL = new StringBuffer("INSERT INTO " +  DescripcionTrabajo.getPropiedad("BIB_PLANDAT") + ".PFFM26B (");				
				sbInsert = new StringBuffer("REFDM26B" + "," + "REFCM26B" + "," + "PLANM26B" + ","
						+ "CPRIM26B" + ",RIESM26B,");						
				
				// The first five values are bound here, and further values are appended one per
				// qualifying cell, so sbInsert, sbValues and valoresInsert must always grow
				// together.
				sbValues = new StringBuffer("?,?,?,?,?,");
				valoresInsert = new ArrayList<Object>();
				valoresInsert.add(filtro.getId().getReferencia());
				valoresInsert.add(filtro.getId().getReferenciaComplementario());
				valoresInsert.add(filtro.getId().getPlan());
				valoresInsert.add(filtro.getConceptoPrincipal());
				valoresInsert.add(filtro.getRiesgoCubierto());
				
					
				sbElegibles = new StringBuffer("");
				tenemosFechaFinGarantias = false;
				tenemosFechaInicioGarantias = false;
				for (int columna = 0; columna < columnas; columna++) {					
					
					ConceptoNegocioModulo concepto = cellMap.get(new String(fila + "," +  columna));
					// A cell is written only if it is present, has a value other than "" and "0",
					// is of type E or RE, and has its combo enabled.
					if (concepto!=null && !concepto.getValorCondicionado().equalsIgnoreCase("") && !concepto.getValorCondicionado().equalsIgnoreCase("0")
							&& (concepto.getTipoValor().equals("E") || concepto.getTipoValor().equals("RE"))
							&& !concepto.isComboDesabilitado()) {	
						
						// For an RE cell answered N at election level C, the first entry of the
						// shared list with the same concepto principal and riesgo cubierto is
						// marked not elegido. The loop then stops by jumping i to the end, and
						// errors in this search are ignored. The riesgo compared is the cell's
						// getRiesgoCubierto, not the valorCondicionado fallback.
						if (concepto.getTipoValor().equals("RE")) { 
							sbValues.append("?,");
							valoresInsert.add(concepto.getValorCondicionado());
							try {
								int i = 0;							
								for (i=0; i<listaRiesgosCubiertosProducción.size();i++) {
									if (concepto.getValorCondicionado().equalsIgnoreCase("N") 									
											&& listaRiesgosCubiertosProducción.get(i).getConceptoPrincipal() == conceptoPrincipalOBJ.getConceptoPrincipal()
											&& listaRiesgosCubiertosProducción.get(i).getRiesgoCubierto() == riesgoCubiertoOBJ.getRiesgoCubierto() 
											&& concepto.getNivelEleccion().equalsIgnoreCase("C")) {
										listaRiesgosCubiertosProducción.get(i).setElegido(false);							
										i=listaRiesgosCubiertosProducción.size();
									}
								}
							} catch (Exception e) {								
							}						
								
						} else {
							sbValues.append("?,");
							valoresInsert.add(concepto.getValorCondicionado());
						}
						
						// The alias is appended as a column name, so module cells must carry real
						// PFFM26B column names.
						sbInsert.append(concepto.getAlias()+",");
						sbElegibles.append(concepto.getAlias() + ",");
						if(concepto.getAlias().equalsIgnoreCase("F_FIN_GARANTIAS")){
							tenemosFechaFinGarantias = true;
						}else if(concepto.getAlias().equalsIgnoreCase("F_INICIO_GARANTIAS")){
							tenemosFechaInicioGarantias = true;
						}
					}
				}
				
				// Each alias adds a trailing comma, so a length above 1 means at least one
				// qualifying cell; a row with none gets no PFFM26B row. Example: with filas 2 and
				// no qualifying cell in row 2, only row 1 is inserted.
				if(sbElegibles.toString().length()>1) {
					// Si no vienen las fechas de garantías se graban con la fecha por defecto
					if(!tenemosFechaFinGarantias){
						sbInsert.append("FFIGM26B,");
						sbValues.append("'" + "0001-01-01'" + ",");
					}
					if(!tenemosFechaInicioGarantias){
						sbInsert.append("FINGM26B,");
						sbValues.append("'" + "0001-01-01'" + ",");
					}
					
					// Audit timestamp and user are concatenated as quoted literals, not bound, and
					// the column and value lists end here without a trailing comma.
					sbInsert.append("FUMDM26B,PASSM26B");
					sbValues.append("'" + poliza.getIdentificador().getAuditoria().getFechaTimestamp() + "','" + poliza.getIdentificador().getAuditoria().getUsuario() + "'");
					
					filtro.setCamposInsert(sbInsert.toString());
					filtro.setCamposValues(sbValues.toString());
					
					ISQL.append(filtro.getCamposInsert());
					ISQL.append(") VALUES(");				
					ISQL.append(filtro.getCamposValues());				
					ISQL.append(")");
					// Runs on the module connection, so the insert is committed or rolled back
					// together with con in modificar.
					ejecutarSentencia(connection, ISQL.toString(), valoresInsert);
				}
			}
			st.close();
		} catch (SQLException e) {
			if (e.getErrorCode() == -803) {
				throw new ClaveDuplicadaException(e.getMessage(),e);
			} else {
				logger.error("Error en agro.scmc.contratacion.dao.modificarModulo(), Póliza : " + poliza.getIdentificador().getReferencia() + "-" + poliza.getIdentificador().getPlan() +" SQL:"+ ISQL.toString(), e);
				throw new RemoteException(e.getMessage(), e);
			}
		} catch (Exception e1) {
			logger.error("Error en agro.scmc.contratacion.dao.modificarModulo(), Póliza : " + poliza.getIdentificador().getReferencia() + "-" + poliza.getIdentificador().getPlan() +" SQL:"+ ISQL.toString(), e1);
			throw new RemoteException(e1.getMessage(), e1);
		} finally{
			if (st != null) st.close();
		}
	}
	
	
	/*
	 * Modificamos la parte complementaria de las parcelas
	 * */
	private void modificarParcelasComplementario(PolizaCreciente poliza) throws Exception {
		// Complementary save: deletes all parcel and capital rows of the identifier, then
		// reinserts only the parcels flagged complementario. Unlike modificarParcelas, it neither
		// deletes nor rewrites the multiple, PFFM802 or PFFM804 variable rows.
		ParcelaCreciente parcela=null;
		try {
			List<ObjetoAsegurado> todasParcelas = poliza.getObjetosAsegurados();
			List<ObjetoAsegurado> parcelasComplementario = new ArrayList<ObjetoAsegurado>();
			SCMCDao.getSqlMap().delete("eliminarParcela", poliza.getIdentificador());	
			SCMCDao.getSqlMap().delete("eliminarCapitalAsegurado", poliza.getIdentificador());	
			
			for (int i=0;i<todasParcelas.size();i++){
				parcela = (ParcelaCreciente)todasParcelas.get(i);
				if (parcela.isComplementario()){
					parcelasComplementario.add(parcela);
				}
			}
			
			ParcelaCreciente parcelaAnterior=null;
			// The parcel row is inserted only when the parcel differs from the previous one, so
			// consecutive capital entries of one parcel share a single parcel row. For the first
			// parcel, comparar receives null.
			for (int i = 0; i < parcelasComplementario.size(); i++) {
				if (i>0){
					parcelaAnterior = (ParcelaCreciente)parcelasComplementario.get(i-1);
				}
				// Guardamos la parcela general
				parcela = (ParcelaCreciente)parcelasComplementario.get(i);
				if (!parcela.comparar(parcelaAnterior)){
					SCMCDao.getSqlMap().insert("guardarParcela", parcela);
				}
				// Guardamos la parcela en función del tipo de capital
				if (parcela.isComplementario()){
					// The enclosing check is always true here because the list was filtered on the
					// same flag, so every entry gets a capital row.
					SCMCDao.getSqlMap().insert("guardarCapitalAsegurado", parcela);
				}
			}
		} catch (SQLException e) {
			if (e.getErrorCode() == -803) {
				throw new ClaveDuplicadaException(e.getMessage(),e);
			} else {
				// The inner try keeps a failure that happens before any parcel is assigned, while
				// parcela is still null, from replacing the SQL error in the log.
				try {
					logger.error("Error en agro.scmc.contratacion.dao.modificarParcelasComplementario(), Póliza : " + poliza.getIdentificador().getReferencia() + "-" + poliza.getIdentificador().getPlan() + " Parcela:" + parcela.getHoja() ,e);
				} catch (Exception e1) {
					logger.error("Error en agro.scmc.contratacion.dao.modificarParcelasComplementario()" ,e);
				}
				throw new RemoteException(e.getMessage(), e);
			}
		} catch (Exception e1) {
			logger.error("Error en agro.scmc.contratacion.dao.modificarParcelasComplementario(), Póliza : " + poliza.getIdentificador().getReferencia() + "-" + poliza.getIdentificador().getPlan() + " Parcela:" + parcela.getHoja(), e1);
			throw new RemoteException(e1.getMessage(), e1);
		}
	}	
	
	/*
	 * Modificamos la parte de las parcelas
	 * */
	private void modificarParcelas(PolizaCreciente poliza) throws Exception {
		// Principal parcel save: clears parcels, capitals and multiple values through the SQL map,
		// and clears PFFM802 and PFFM804 with JDBC on a separate connection. It then writes each
		// parcel, its capital and its variable data in list order. It must run after
		// modificarModulo, because modificarDatosFijosVariables reads
		// listaRiesgosCubiertosProducción.
		ParcelaCreciente parcela=null;
		Connection cn = null;
		try {
			List<ObjetoAsegurado> parcelas = poliza.getObjetosAsegurados();
			
			SCMCDao.getSqlMap().delete("eliminarParcela", poliza.getIdentificador());	
			SCMCDao.getSqlMap().delete("eliminarCapitalAsegurado", poliza.getIdentificador());	
			SCMCDao.getSqlMap().delete("eliminarDatosMultiplesVariableParcela", poliza.getIdentificador());	
			
			// Both deletes use the same three key values: reference, complementary reference and
			// plan.
			List<Object> parametrosPoliza = new ArrayList<Object>();
			parametrosPoliza.add(poliza.getIdentificador().getReferencia());
			parametrosPoliza.add(poliza.getIdentificador().getReferenciaComplementario());
			parametrosPoliza.add(poliza.getIdentificador().getPlan());
			String sql="DELETE FROM PFFM802 WHERE REFDM802=? AND REF_COMPLEMENTARIO=? AND PLANM802=?";
			cn = SCMCDao.getSqlMap().getDataSource().getConnection();
			ejecutarSentencia(cn, sql, parametrosPoliza);
			
			sql="DELETE FROM PFFM804 WHERE REFDM804=? AND REF_COMPLEMENTARIO=? AND PLANM804=?";
			ejecutarSentencia(cn, sql, parametrosPoliza);
			
			ParcelaCreciente parcelaAnterior=null;
			// As in the complementary save, a parcel row is written only when comparar says it
			// differs from the previous entry, while a capital row and its variable data are
			// written for every entry.
			for (int i = 0; i < parcelas.size(); i++) {
				if (i>0){
					parcelaAnterior = (ParcelaCreciente)parcelas.get(i-1);
				}
				
				// Guardamos la parcela general
				parcela = (ParcelaCreciente)parcelas.get(i);
				if (!parcela.comparar(parcelaAnterior)){
					SCMCDao.getSqlMap().insert("guardarParcela", parcela);
				}
				// Guardamos la parcela en función del tipo de capital
				SCMCDao.getSqlMap().update("guardarCapitalAsegurado", parcela);
				//ahora guardamos los datos fijos variables
				modificarDatosFijosVariables(parcela);
			}
			
		} catch (SQLException e) {
			if (e.getErrorCode() == -803) {
				throw new ClaveDuplicadaException(e.getMessage(),e);
			} else {
				try {
					logger.error("Error en agro.scmc.contratacion.dao.modificarParcelas(), Póliza : " + poliza.getIdentificador().getReferencia() + "-" + poliza.getIdentificador().getPlan() + " Parcela:" + parcela.getHoja() ,e);
				} catch (Exception e1) {
					logger.error("Error en agro.scmc.contratacion.dao.modificarParcelas()" ,e);
				}
				throw new RemoteException(e.getMessage(), e);
			}
		} catch (Exception e1) {
			logger.error("Error en agro.scmc.contratacion.dao.modificarParcelas(), Póliza : " + poliza.getIdentificador().getReferencia() + "-" + poliza.getIdentificador().getPlan() + " Parcela:" + parcela.getHoja(), e1);
			throw new RemoteException(e1.getMessage(), e1);
		} finally {
			if (cn != null) cn.close();
		}
	}
	
	/*
	 * Modificamos los datos fijos variables
	 * */
	private void modificarDatosFijosVariables(ParcelaCreciente parcela) throws Exception{
		// Writes one parcel/capital entry's variable data: one PFFM802 row for concepts that do
		// not depend on risk, one PFFM803 row per non-zero value of each multiple concept, and
		// PFFM804 rows per covered risk for risk-dependent concepts. Opens its own connection on
		// each call.
		StringBuffer sb802I = new StringBuffer();
		StringBuffer sb804I = new StringBuffer();
		StringBuffer sb803 = new StringBuffer();
		StringBuffer sb804Final = new StringBuffer();
		boolean hayVariablesRiesgo = false;
		boolean grabamos803 = false;
		String fechaFinGarantias = "";
		String fechaFinGarantiasGuarda= "";
		
		
		Connection cn = null;
		try {
			cn = SCMCDao.getSqlMap().getDataSource().getConnection();
	
			
			//MODIFICAMOS UN DATO MULTIPLE
			FiltroDatosVariablesVariables filtro803 = new FiltroDatosVariablesVariables();
			
			filtro803.setReferencia(parcela.getPoliza().getReferencia());
			filtro803.setPlan(parcela.getPoliza().getPlan());
			filtro803.setHoja(parcela.getHoja());
			filtro803.setParcela(parcela.getParcela());
			filtro803.setTipoCapital(parcela.getCapitalAsegurado().getTipoCapital());
			filtro803.setAuditoria(parcela.getPoliza().getAuditoria());
			ConceptoNegocioPoliza concepto = new ConceptoNegocioPoliza();
			
			//Preparacion para insertar en tabla 802 lo generico, lo que cada va a parcela
			StringBuffer sb802V = new StringBuffer(") VALUES(?,?,?,");
			// Reference, complementary reference and plan are bound, while hoja, parcela and tipo
			// capital are concatenated as numbers. Example: hoja 2, parcela 15 and tipo capital 1
			// give ") VALUES(?,?,?,2,15,1," for both tables.
			StringBuffer sb804V = new StringBuffer(") VALUES(?,?,?,");
			List<Object> valoresClave = new ArrayList<Object>();
			valoresClave.add(parcela.getPoliza().getReferencia());
			valoresClave.add(parcela.getPoliza().getReferenciaComplementario());
			valoresClave.add(parcela.getPoliza().getPlan());
			List<Object> valores802 = new ArrayList<Object>(valoresClave);
			sb802V.append(parcela.getHoja() + ",");
			sb802V.append(parcela.getParcela() + ",");
			sb802V.append(parcela.getCapitalAsegurado().getTipoCapital() + ",");
			sb804V.append(parcela.getHoja() + ",");
			sb804V.append(parcela.getParcela() + ",");
			sb804V.append(parcela.getCapitalAsegurado().getTipoCapital() + ",");
			// Three PFFM804 value tails share the same columns. sb804V2 binds every risk-dependent
			// value. SinRiesgo binds all of them but writes '' for RIESGO_CUB_ELEGIDO. SinFecha
			// binds only RIESGO_CUB_ELEGIDO and writes 0001-01-01 for every other column. Each
			// tail has its own value list, which must grow with it.
			StringBuffer sb804V2 = new StringBuffer();
			StringBuffer sb804V2SinRiesgo = new StringBuffer();
			StringBuffer sb804V2SinFecha = new StringBuffer();
			List<Object> valores804V2 = new ArrayList<Object>();
			List<Object> valores804V2SinRiesgo = new ArrayList<Object>();
			List<Object> valores804V2SinFecha = new ArrayList<Object>();
			String riesgoCubiertoElegidoParcela = "";
			sb802I.append("INSERT INTO PFFM802 "
					+ "(REFDM802,REFCM802,PLANM802,HOJAM802,PARCM802,TICAM802"); 
			// CPRIM804, RIESM804 and FINGM804 are filled per risk entry, with concepto principal,
			// riesgo cubierto and the placeholder date, when each statement is assembled.
			sb804I.append("INSERT INTO PFFM804 "
					+ "(REFDM804,REFCM804,PLANM804,HOJAM804,PARCM804,TICAM804,CPRIM804,RIESM804,FINGM804");
 			ConceptoNegocioPoliza conceptoNegocioPoliza = new ConceptoNegocioPoliza();
			
			
			boolean tenemosFechaSiembra = false, tenemosFechaRecoleccion=false;
			
			// Los tres primeros conceptos son hoja, parcela y tipo de capital
			for (int i = 3; i < parcela.getCapitalAsegurado().getConceptosFijosVariables().size(); i++) {
				
				
				
				// Any multiple flag other than N sends the concept to PFFM803; N sends it to
				// PFFM802 or PFFM804.
				if(!parcela.getCapitalAsegurado().getConceptosFijosVariables().get(i).getMultiple().equals("N")){
					//MODIFICAMOS UN DATO MULTIPLE
					for(int j=0;j<parcela.getCapitalAsegurado().getConceptosFijosVariables().get(i).getValores().size();j++){
						concepto=parcela.getCapitalAsegurado().getConceptosFijosVariables().get(i);
						filtro803.setIdConcepto(concepto.getId());
						// Each value is parsed as a long, and only non-zero ones are inserted;
						// blanks, text and 0 are skipped. Example: values "", 4, 0 insert only 4.
						// Error -803 on insert is ignored, so a value already present does not
						// fail the save.
						try {
							filtro803.setIdValor(Long.parseLong(concepto.getValores().get(j)));
							if(filtro803.getIdValor() !=0){
								grabamos803 = true;
							}else{
								grabamos803 = false;
							}	
						} catch (Exception e) {
							grabamos803=false;
							filtro803.setIdValor(0L);
						}
						try {
							if(grabamos803){
								SCMCDao.getSqlMap().insert("guardarDatosMultiplesVariableParcela",filtro803);
							}
						} catch (SQLException e) {
							if (e.getErrorCode() != -803){
								logger.error("Error en agro.scmc.contratacion.dao.modificarDatosFijosVariables() sql803: " + sb803, e);
								throw new RemoteException(e.getMessage(), e);
							}
						}
					}
				}else{//MODIFICAMOS UN DATO FIJO-VARIABLE
					conceptoNegocioPoliza = parcela.getCapitalAsegurado().getConceptosFijosVariables().get(i);
					// Only the first value counts for a single-valued concept. valor keeps a
					// quoted literal form, used for riesgoCubiertoElegidoParcela, while parametro
					// is what actually gets bound.
					String valor = String.valueOf(conceptoNegocioPoliza.getValores().get(0));
					Object parametro = valor;
					
						
					if(conceptoNegocioPoliza.getNaturaleza().getId().equalsIgnoreCase(TipoNaturaleza.FECHA) ){
						
						if(conceptoNegocioPoliza.getAlias().equalsIgnoreCase("F_RECOLECCION")){
							tenemosFechaRecoleccion = true;
						}else if(conceptoNegocioPoliza.getAlias().equalsIgnoreCase("F_SIEMBRA_TRASPLANTE")){
							tenemosFechaSiembra = true;
						}
						// A non-empty date is reformatted with fecha_aaaammdd and also remembered
						// in fechaFinGarantiasGuarda; an empty one becomes 0001-01-01.
						if (valor!=null && !valor.trim().equalsIgnoreCase("")){
							fechaFinGarantiasGuarda = Formatos.fecha_aaaammdd(valor);
							valor = "'" + Formatos.fecha_aaaammdd(valor) + "'";
							parametro = fechaFinGarantiasGuarda;
							
						}else {
							valor = "'0001-01-01'";
							parametro = "0001-01-01";
						}
					}else {
						valor = "'" + valor + "'";	
					}
					
					// By operator precedence, a blank is replaced by 0 only for NUMERICO and
					// DECIMAL concepts, but "-1" is replaced by 0 for any nature. Example: a text
					// concept holding -1 is stored as 0.
					if (
							(conceptoNegocioPoliza.getNaturaleza().getId().equalsIgnoreCase(TipoNaturaleza.NUMERICO) 
							|| conceptoNegocioPoliza.getNaturaleza().getId().equalsIgnoreCase(TipoNaturaleza.DECIMAL)
							) && String.valueOf(parametro).equalsIgnoreCase("") || String.valueOf(parametro).equalsIgnoreCase("-1")) {
						valor = "0";
						parametro = Integer.valueOf(0);
					}
					
					// For a non-date concept, String.valueOf turns a null first value into the
					// text "null", which this check stores as 0.
					if (valor == null || String.valueOf(parametro).equalsIgnoreCase("null")) {
						valor = "0";
						parametro = Integer.valueOf(0);
					}
					
					if(conceptoNegocioPoliza.getDependeRiesgo().equalsIgnoreCase("S")){
						
						
						sb804I.append("," + conceptoNegocioPoliza.getAlias());
						sb804V2.append("?,");
						valores804V2.add(parametro);
						
						// For RIESGO_CUB_ELEGIDO the quoted form is kept, for example S becomes
						// 'S' with the quotes, which is what the D-level test further down
						// compares against.
						if (conceptoNegocioPoliza.getAlias().equalsIgnoreCase("RIESGO_CUB_ELEGIDO")) {
							sb804V2SinRiesgo.append("'',");							
							sb804V2SinFecha.append("?,");
							valores804V2SinFecha.add(parametro);
							riesgoCubiertoElegidoParcela = valor;
						} else {
							sb804V2SinRiesgo.append("?,");
							valores804V2SinRiesgo.add(parametro);
							sb804V2SinFecha.append("'0001-01-01',");
						}
						
						hayVariablesRiesgo=true;
						
						// fechaFinGarantias takes fechaFinGarantiasGuarda, which holds the
						// reformatted value of the most recent non-empty date concept; it is the
						// date checked against the factor-724 ranges.
						if (conceptoNegocioPoliza.getAlias().equalsIgnoreCase("F_FIN_GARANTIAS")){
							fechaFinGarantias = fechaFinGarantiasGuarda;
							
						}
					}else{
						sb802I.append("," + conceptoNegocioPoliza.getAlias());
						sb802V.append("?,");
						valores802.add(parametro);
					}
				}				
			}
			
			// Recollection and sowing dates default to 0001-01-01 when no concept supplied them.
			if(!tenemosFechaRecoleccion){
				sb802I.append(",FRCOM802");
				sb802V.append("'0001-01-01',");
			}
			if(!tenemosFechaSiembra){
				sb802I.append(",FSIEM802");
				sb802V.append("'0001-01-01',");				
			}
				// Audit timestamp and user are appended as literals and close every value list,
				// including the three PFFM804 tails.
				sb802I.append(",FUMDM802,PASSM802");
				sb802V.append("'" + parcela.getPoliza().getAuditoria().getFechaTimestamp() + "','" + parcela.getPoliza().getAuditoria().getUsuario() + "')");
				sb804I.append(",FUMDM804,PASSM804");
				sb804V2.append("'" + parcela.getPoliza().getAuditoria().getFechaTimestamp() + "','" + parcela.getPoliza().getAuditoria().getUsuario() + "')");
				sb804V2SinRiesgo.append("'" + parcela.getPoliza().getAuditoria().getFechaTimestamp() + "','" + parcela.getPoliza().getAuditoria().getUsuario() + "')");
				sb804V2SinFecha.append("'" + parcela.getPoliza().getAuditoria().getFechaTimestamp() + "','" + parcela.getPoliza().getAuditoria().getUsuario() + "')");		
			
			sb802I.append(sb802V);
			
			// An insert that fails with error -420 is ignored and the method continues; any other
			// SQL error is logged and rethrown.
			try {
				ejecutarSentencia(cn, sb802I.toString(), valores802);
			} catch (SQLException e) {
				if (e.getErrorCode() == -420){
					
				}else{
					logger.error("Error en agro.scmc.contratacion.dao.modificarDatosFijosVariables(), sql802: " + sb802I, e);
					throw new RemoteException(e.getMessage(), e);
				}
			}
			if (hayVariablesRiesgo) { // si hay variables de riesgo se graba la 804
				sb804Final = new StringBuffer();
				
				try {
					boolean grabar=false;
					int cP=0;
					int rC=0;
					
					// An entry is considered when it is elegido or its nivel is not C, so entries
					// with elegido false at nivel C are skipped. For nivel D, the full tail is
					// used when the parcel's RIESGO_CUB_ELEGIDO was 'S', and SinFecha otherwise;
					// other niveles use SinRiesgo.
					for (int r=0;r<listaRiesgosCubiertosProducción.size();r++) {
							
						if (listaRiesgosCubiertosProducción.get(r).isElegido()
							|| (!listaRiesgosCubiertosProducción.get(r).getNivel().equalsIgnoreCase("C"))) {														
							
							sb804Final = new StringBuffer();
							grabar = false;
							cP=0;
							rC=0;						
							
							sb804Final.append(sb804I);
							List<Object> valores804Final = new ArrayList<Object>(valoresClave);
							if (listaRiesgosCubiertosProducción.get(r).getNivel().equalsIgnoreCase("D")) {
								if (riesgoCubiertoElegidoParcela.equalsIgnoreCase("'S'")) {
									sb804Final.append(sb804V.toString() + listaRiesgosCubiertosProducción.get(r).getConceptoPrincipal()+","+listaRiesgosCubiertosProducción.get(r).getRiesgoCubierto()+",'0001-01-01',"+sb804V2.toString());
									valores804Final.addAll(valores804V2);
								} else {
									sb804Final.append(sb804V.toString() + listaRiesgosCubiertosProducción.get(r).getConceptoPrincipal()+","+listaRiesgosCubiertosProducción.get(r).getRiesgoCubierto()+",'0001-01-01',"+sb804V2SinFecha.toString());
									valores804Final.addAll(valores804V2SinFecha);
								}
							} else {
								sb804Final.append(sb804V.toString() + listaRiesgosCubiertosProducción.get(r).getConceptoPrincipal()+","+listaRiesgosCubiertosProducción.get(r).getRiesgoCubierto()+",'0001-01-01',"+sb804V2SinRiesgo.toString());
								valores804Final.addAll(valores804V2SinRiesgo);
							}
							
							ConceptosPrincipalRiesgosFechasGarantiaModulo container=listaRiesgosCubiertosProducción.get(r);
							// grabar starts true only for a factor-126 entry of this parcel's tipo
							// capital, whose keys go into cP and rC. Otherwise cP and rC stay 0,
							// so only factor-724 entries keyed 0, 0 can still set grabar. The last
							// factor-724 entry with matching keys decides. Example: a 5, 2
							// factor-126 entry for tipo 1 plus a 5, 2 factor-724 entry whose range
							// excludes fechaFinGarantias gives no row.
							if (container.getFactor()==126 && parcela.getCapitalAsegurado().getTipoCapital() == container.getTipocapital()) {
								cP=container.getConceptoPrincipal();
								rC=container.getRiesgoCubierto();									
								grabar=true;
							}
							// Con factor 724 solo se graba si la fecha fin de garantías está en el rango
							for (int n=0;n<listaRiesgosCubiertosProducción.size();n++) {
								if (listaRiesgosCubiertosProducción.get(n).getConceptoPrincipal()==cP
											&& listaRiesgosCubiertosProducción.get(n).getRiesgoCubierto()==rC 	
											&& listaRiesgosCubiertosProducción.get(n).getFactor()==724 ) {																		
											if (listaRiesgosCubiertosProducción.get(n).getHasta()!=null && listaRiesgosCubiertosProducción.get(n).getDesde()!=null &&
											FechasJSF.validarRangoFechas(fechaFinGarantias,listaRiesgosCubiertosProducción.get(n).getHasta().trim()) &&
											FechasJSF.validarRangoFechas(listaRiesgosCubiertosProducción.get(n).getDesde().trim(),fechaFinGarantias)) {

												grabar = true;													
											} else {
												grabar = false;
											}
										}
							}
							if (grabar) {												
								ejecutarSentencia(cn, sb804Final.toString(), valores804Final);
							}
						}
					}				
				} catch (Exception e3) {
					// Any failure while writing PFFM804 rows is only logged: the PFFM802 row stays
					// written and the save goes on.
					logger.error("Error en agro.scmc.contratacion.dao.modificarDatosFijosVariables(), sql804: " + sb804Final,e3);				
				}						
			}
			
		} catch (SQLException e) {
			logger.error("Error en agro.scmc.contratacion.dao.modificarDatosFijosVariables(), sql802: " + sb802I + ", sql804: " + sb804Final + ", sql803: " + sb803, e);
			throw new RemoteException(e.getMessage(), e);
		} catch (Exception e1) {
			logger.error("Error en agro.scmc.contratacion.dao.modificarDatosFijosVariables(), sql802: " + sb802I + ", sql804: " + sb804Final + ", sql803: " + sb803, e1);
			throw new RemoteException(e1.getMessage(), e1);
		} finally {
			if (cn != null) cn.close();
		}
	}
	

	
	/*
	 * Modificamos la cabecetar y la parte economica
	 * */
	private void modificarCabeceraYEconomico(PolizaCreciente poliza) throws Exception {
		// Rewrites header and economic data by delete-then-write, in this order: economic data,
		// all three subsidy kinds, Seguridad Social, duplicate approvals, header, PFFM57 payments,
		// mediator, and eligible header data. Only SQLException is translated; other exceptions
		// propagate unwrapped after the finally closes the JDBC connection.
		Connection cn = null;
		try{	
			SCMCDao.getSqlMap().delete("eliminarDatosEconomicos26A", poliza.getIdentificador());
			SCMCDao.getSqlMap().update("GuardarDatosEconomicos26A", poliza);
			
			// All three subsidy kinds are deleted first. Then every organism and Enesa subsidy in
			// the bean is reinserted with the identifier set, but additional subsidies only when
			// selected.
			SCMCDao.getSqlMap().delete("eliminarSubvencionesOrganismos",  poliza.getIdentificador());
			SCMCDao.getSqlMap().delete("eliminarSubvencionesEnesa",  poliza.getIdentificador());
			SCMCDao.getSqlMap().delete("eliminarSubvencionesAdicionales",  poliza.getIdentificador());
			
			//Organismos
			for (Subvencion subvencion: poliza.getDatosEconomicos().getDistribucionCoste().getSubvencionesOrganismos()){
				subvencion.setPoliza(poliza.getIdentificador());
				SCMCDao.getSqlMap().update("guardarSubvencionesOrganismos", subvencion);
			}
			
			//Enesa
			for (Subvencion subvencion: poliza.getDatosEconomicos().getDistribucionCoste().getSubvencionesEnesa()){
				subvencion.setPoliza(poliza.getIdentificador());
				SCMCDao.getSqlMap().update("guardarSubvencionesEnesa", subvencion);
			}
			
			//Adicionales
			for (SubvencionAdicional subvencion: poliza.getDatosEconomicos().getDistribucionCoste().getSubvencionesAdicionales()){
				if (subvencion.isSeleccionada()){
					subvencion.setPoliza(poliza.getIdentificador());
					SCMCDao.getSqlMap().update("guardarSubvencionesAdicionales", subvencion);
				}
			}
			// guardamos Datos Seguridad Social
			SCMCDao.getSqlMap().delete("eliminarDatosSeguridadSocial",poliza.getIdentificador());
			// Seguridad Social data is inserted only when it has a non-empty number, and failures
			// here are logged without stopping the save. The isAvisoDuplicidad read below expects
			// getSeguridadSocial() to be non-null, as obtener provides.
			try{
				if (poliza.getDatosEconomicos().getDistribucionCoste().getSeguridadSocial().getNumero()!=null 
						&& !poliza.getDatosEconomicos().getDistribucionCoste().getSeguridadSocial().getNumero().equalsIgnoreCase("")){
					SCMCDao.getSqlMap().insert("guardarDatosSeguridadSocial", poliza);
				}
			}catch(Exception e){
				logger.error("Error en agro.scmc.contratacion.dao.polizaCrecienteDao.modificarCabeceraYEconomico al guardarDatosSeguridadSocial, poliza:" + poliza.getIdentificador().getPlan() + "-" + poliza.getIdentificador().getReferencia(),e);
			}
			
			//Guardo el visto bueno o los desvistos buenos
			if (poliza.getDatosEconomicos().getDistribucionCoste().getSeguridadSocial().isAvisoDuplicidad()){
				// When the duplicate warning is set, each duplicate filter carries its approval
				// and is written with updateVistoBuenoSeguridadSocial.
				ArrayList<FiltroPolizaDuplicidadSeguridadSocial> polizasSSDuplicadas = 
					poliza.getDatosEconomicos().getDistribucionCoste().getSeguridadSocial().getPolizasSSDuplicadas();
				for (int i=0;i<polizasSSDuplicadas.size();i++){
					FiltroPolizaDuplicidadSeguridadSocial filtro = polizasSSDuplicadas.get(i);
					SCMCDao.getSqlMap().insert("updateVistoBuenoSeguridadSocial", filtro);
				}
			}
			
			//Guardamos Cabecera
			
			try{
				// A header failure is rethrown as RemoteException, unlike the receipt-mark and
				// Seguridad Social steps.
				SCMCDao.getSqlMap().update("GuardarDatosCabeceraYEconomicos26", poliza);
			}catch(Exception e){
				logger.error("Error en agro.scmc.contratacion.dao.modificarCabeceraYEconomico() en GuardarDatosCabeceraYEconomicos26",e);
				throw new RemoteException(e.getMessage(), e);
			}
			
	
			// Only payment rows with NOEMM57 = 0 are deleted; others remain.
			String sql = "DELETE FROM PFFM57 WHERE REFDM57=? AND REFCM57=? AND PLANM57=? AND NOEMM57=0";
			cn = SCMCDao.getSqlMap().getDataSource().getConnection();
			List<Object> parametrosPoliza = new ArrayList<Object>();
			parametrosPoliza.add(poliza.getIdentificador().getReferencia());
			parametrosPoliza.add(poliza.getIdentificador().getReferenciaComplementario());
			parametrosPoliza.add(poliza.getIdentificador().getPlan());
			ejecutarSentencia(cn, sql, parametrosPoliza);
			ArrayList<Pago> listPagos = poliza.getDatosEconomicos().getPagos();
			Pago pago = new Pago();
			
			StringBuffer sbPago=new StringBuffer();
			
			long directorio=0;
			RutinasExternasDao rutina = new RutinasExternasDao();
			for (int i=0;i<listPagos.size();i++){
				pago = listPagos.get(i);
				pago.setPoliza(poliza.getIdentificador());
				pago.setFechaTransferenciaFormateada(true);
				// Only payments with no ordenEmpate, or ordenEmpate "0", are inserted. A missing,
				// blank or "0" directorio is replaced by a value from obtenerDirectorio, with one
				// call per such payment.
				if (pago.getOrdenEmpate() == null || pago.getOrdenEmpate().equalsIgnoreCase("0")) {
					if (pago.getDirectorio()==null || pago.getDirectorio().trim().equalsIgnoreCase("") || pago.getDirectorio().trim().equalsIgnoreCase("0")){
						directorio = rutina.obtenerDirectorio(poliza);
						pago.setDirectorio(String.valueOf(directorio));
					}
					
					sbPago=new StringBuffer();
					sbPago.append("INSERT INTO PFFM57 (REFDM57,REFCM57, PLANM57,FCEMM57,DIPAM57,IMTRM57,BCODM57,FCTRM57,FPAGM57,USUAM57," + 
							 " FCALM57,FCULM57)" + 
							" VALUES (");
					// Eleven placeholders match the eleven values below, and FCEMM57 is the only
					// literal, so twelve columns are listed. Dates and codes are bound as strings,
					// with the transfer date formatted by fecha_aaaammdd.
					sbPago.append("?,?,?,'0001-01-01',?,?,?,?,?,?,?,?)");
					List<Object> valoresPago = new ArrayList<Object>();
					valoresPago.add(poliza.getIdentificador().getReferencia());
					valoresPago.add(poliza.getIdentificador().getReferenciaComplementario());
					valoresPago.add(poliza.getIdentificador().getPlan());
					valoresPago.add(pago.getDirectorio());
					valoresPago.add(pago.getImporte());
					valoresPago.add(String.valueOf(pago.getCodigoBanco()));
					valoresPago.add(String.valueOf(Formatos.fecha_aaaammdd(pago.getFechaTransferencia())));
					valoresPago.add(String.valueOf(pago.getFormaPago()));
					valoresPago.add(String.valueOf(poliza.getIdentificador().getAuditoria().getUsuario()));
					valoresPago.add(poliza.getIdentificador().getAuditoria().getFechaTimestamp());
					valoresPago.add(poliza.getIdentificador().getAuditoria().getFechaTimestamp());
					
					// A failing payment insert is logged and skipped; the remaining payments and
					// steps still run.
					try {
						ejecutarSentencia(cn, sbPago.toString(), valoresPago);
						logger.info("Grabado Pago "+sbPago);
					} catch (Exception e1) {
						logger.error("Error en agro.scmc.contratacion.dao.modificarCabeceraYEconomico() sql: " + sbPago.toString(),e1);						
					}
				}
				
			}
			
			
			
			//guardamos el mediador
			poliza.getMediador().setIdentificadorPoliza(poliza.getIdentificador());
			// The old mediator row is always removed; the identifier was set on the mediator just
			// before, so GuardarDatosMediador writes it under this policy.
			SCMCDao.getSqlMap().delete("eliminarMediador",poliza.getIdentificador());
			
			//No se graba si el código o el tipo de mediador están vacíos o a cero
			if (!poliza.getMediador().getDatosPersonales().getCodigo().equalsIgnoreCase("")
					&& !poliza.getMediador().getDatosPersonales().getCodigo().equalsIgnoreCase("0")
					&& !poliza.getMediador().getTipoMediador().getId().trim().equalsIgnoreCase("0")
					&& !poliza.getMediador().getTipoMediador().getId().trim().equalsIgnoreCase("")){
				SCMCDao.getSqlMap().insert("GuardarDatosMediador", poliza.getMediador());
			}
			


			
			//Borro estos datos
			SCMCDao.getSqlMap().delete("eliminarDatosElegiblesCabecera",  poliza.getIdentificador());

			//Y los vuelvo a guardar
			SCMCDao.getSqlMap().update("GuardarDatosElegiblesCabecera", poliza);
							
		}catch(SQLException e){
			if (e.getErrorCode() == -803) {
				throw new ClaveDuplicadaException(e.getMessage(),e);
			} else {
				e.printStackTrace();
				logger.error("Error en agro.scmc.contratacion.dao.modificarCabeceraYEconomico()",e);
				throw new RemoteException(e.getMessage(), e);
			}
		}finally{
			if (cn != null) cn.close();
		}
	}
	
	/**
	 * Writes each incidence's state with the policy identifier set. A failing update stops the
	 * loop, and only SQLException is translated.
	 */
	private void modificarEstadoIncidencias(PolizaCreciente poliza) throws Exception {
		try{
			ArrayList<Incidencia> incidencias = poliza.getIncidencias();
			
			for (int i = 0; i < incidencias.size(); i++) {
				Incidencia incidencia = incidencias.get(i);
				incidencia.setPoliza(poliza.getIdentificador());
					
				SCMCDao.getSqlMap().update("updateEstadoIncidencia", incidencia);
			}
		}catch(SQLException e){
			if (e.getErrorCode() == -803) {
				throw new ClaveDuplicadaException(e.getMessage(),e);
			} else {
				throw new RemoteException(e.getMessage(), e);
			}
		}
	}
	
	/**
	 * Returns an empty list unless provincia is non-zero and both the Seguridad Social number and
	 * the identifying letter are non-blank; only then is the duplicate query run.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<FiltroPolizaDuplicidadSeguridadSocial> obtenerDuplicadosSeguridadSocial(SeguridadSocial seguridaSocial) throws Exception{
		ArrayList<FiltroPolizaDuplicidadSeguridadSocial> lista = new ArrayList<FiltroPolizaDuplicidadSeguridadSocial>();
		try {
			if (seguridaSocial!=null &&
					seguridaSocial.getProvincia()!=0 &&
					seguridaSocial.getSeguridadSocial()!=null && !seguridaSocial.getSeguridadSocial().equalsIgnoreCase("")
					&& seguridaSocial.getLetraIdentificativa()!=null && !seguridaSocial.getLetraIdentificativa().equalsIgnoreCase("")){
				lista = (ArrayList<FiltroPolizaDuplicidadSeguridadSocial>) SCMCDao.getSqlMap().queryForList("obtenerDuplicadosSeguridadSocial", seguridaSocial);
			}
			return lista;
		} catch (SQLException e) {
			throw new RemoteException(e.getMessage(), e);
		} catch (Exception e) {
			throw new RemoteException(e.getMessage(), e);
		}
	}
	
	/**
	 * Returns the integer produced by the tienePolizaComplementario query; obtener uses the
	 * PolizaServiceDAO version instead of this one.
	 */
	public int tienePolizaComplementario(IdentificadorPoliza id) throws Exception{
		Integer existe = 0;
		try {
			existe = (Integer) SCMCDao.getSqlMap().queryForObject("tienePolizaComplementario", id);
		}catch(SQLException e){
			throw new RemoteException(e.getMessage(), e);
		}catch (Exception e) {
			throw new RemoteException(e.getMessage(), e);
		} 
		return existe;
	}
	
	/**
	 * Same shape as tienePolizaComplementario, for the complementary receipt query.
	 */
	public int tieneReciboPolizaComplementario(IdentificadorPoliza id) throws Exception{
		Integer existe = 0;
		try {
			existe = (Integer) SCMCDao.getSqlMap().queryForObject("tieneReciboPolizaComplementario", id);
		}catch(SQLException e){
			throw new RemoteException(e.getMessage(), e);
		}catch (Exception e) {
			throw new RemoteException(e.getMessage(), e);
		} 
		return existe;
	}
	
	/**
	 * Fills capitalAsegurado with this parcel's stored variable data in three reads on one
	 * connection. Simple values come from pffm802, keyed by etiquetaXML. Risk-dependent values
	 * come from pffm804 as a list. Multiple values come from PFFM803, joined into comma-separated
	 * text. The pffm802 and pffm804 reads always use an empty complementary reference;
	 * esComplementario affects only the PFFM803 read.
	 */
	public void obtenerDatosVariablesParcelaTipoCapital(PolizaCreciente poliza, ParcelaCreciente parcela, CapitalAsegurado capitalAsegurado, boolean esComplementario) throws Exception{
		//Primero recuperamos los datos variables simples de la tabla 802
		ArrayList<ConceptoNegocioPoliza> conceptosVariablesNoDependientesRiesgo =  obtenerConceptosNegocioVariable(poliza);
		StringBuffer sb = new StringBuffer();
		// Concept definitions are loaded before this point, so a failure there opens nothing. The
		// connection is obtained outside the try, and the finally closes it for every failure
		// after this point.
		Connection cn = SCMCDao.getSqlMap().getDataSource().getConnection();
		PreparedStatement ps = null;
		try {
		List<Object> parametrosPoliza = new ArrayList<Object>();
		parametrosPoliza.add(poliza.getIdentificador().getReferencia());
		parametrosPoliza.add(poliza.getIdentificador().getPlan());
		//Vamos a añadir todos los demás campos dinamicos que no sean múltiples de la tabla 802
		Boolean multipleEncontrado = false;
		sb.append("Select ");
		
		// Multiple concepts are left out of the SELECT and only flagged, to be read from PFFM803
		// later. At least one non-multiple concept is needed for the SELECT list to contain a
		// column.
		for(ConceptoNegocioPoliza concepto : conceptosVariablesNoDependientesRiesgo){
			if(concepto.getMultiple().equalsIgnoreCase("N")){
				sb.append("pffm802." + concepto.getAlias() + ",");
			}else{
				multipleEncontrado=true;
			}
		}
		// Eliminamos la última coma
		sb.deleteCharAt(sb.length() - 1);
		sb.append(" FROM pffm802 ");
		sb.append(" WHERE ");
		sb.append(" pffm802.referencia_poliza=?");
    	sb.append(" AND pffm802.ref_complementario=''");
    	sb.append(" AND pffm802.plan=?");
    	// Only reference and plan are bound, in that order; hoja, parcela and tipo capital are
    	// concatenated as numbers, here and in the two later queries.
    	sb.append(" AND pffm802.n_hoja=" + parcela.getHoja());
    	sb.append(" AND pffm802.n_parcela=" + parcela.getParcela());
    	sb.append(" AND pffm802.t_capital=" + capitalAsegurado.getTipoCapital());
    	ps = prepararSentencia(cn, sb.toString(), parametrosPoliza);
    	ResultSet rs = ps.executeQuery();
    	LinkedHashMap<String,ConceptoModulo> datosVariablesSimples = new LinkedHashMap<String,ConceptoModulo>();
    	//Sólo debería recorrerse una vez
    	ConceptoModulo conceptoModulo;
    	// Entries are keyed by etiquetaXML, so when more than one row comes back, the last row's
    	// values win.
    	while(rs.next()) {
    		for(ConceptoNegocioPoliza concepto : conceptosVariablesNoDependientesRiesgo){
    			if(concepto.getMultiple().equalsIgnoreCase("N")){
	    			conceptoModulo = new ConceptoModulo();
	    			conceptoModulo.setAlias(concepto.getAlias());
	    			conceptoModulo.setConceptoPrincipal(0);
	    			conceptoModulo.setDependeRiesgo("N");
	    			conceptoModulo.setEtiquetaXML(concepto.getEtiquetaXML());
	    			conceptoModulo.setMultiple(concepto.getMultiple());
	    			conceptoModulo.setRiesgoCubierto(0);
	    			conceptoModulo.setValor(rs.getObject(concepto.getAlias()));
	    			
	    			datosVariablesSimples.put(concepto.getEtiquetaXML(),conceptoModulo);
    			}
    		}
    	}
    	rs.close();
    	
    	//Segundo, recuperamos los datos de riesgos y variables dependientes de los riesgos
		ArrayList<ConceptoNegocioPoliza> conceptosVariablesDependientesRiesgo =  obtenerConceptosNegocioVariableDependientesRiesgo(poliza);
		
		sb = new StringBuffer();
		sb.append("Select c_concep_ppal_modulo, c_riesgos_cubiertos ");
		
		for(ConceptoNegocioPoliza concepto : conceptosVariablesDependientesRiesgo){
			sb.append(", pffm804." + concepto.getAlias());
		}
		sb.append(" FROM pffm804 ");
		sb.append(" WHERE ");
		sb.append(" pffm804.referencia_poliza=?");
    	sb.append(" AND pffm804.ref_complementario=''");
    	sb.append(" AND pffm804.plan=?");
    	sb.append(" AND pffm804.n_hoja=" + parcela.getHoja());
    	sb.append(" AND pffm804.n_parcela=" + parcela.getParcela());
    	sb.append(" AND pffm804.t_capital=" + capitalAsegurado.getTipoCapital());
    	ps.close();
    	ps = prepararSentencia(cn, sb.toString(), parametrosPoliza);
    	rs = ps.executeQuery();
    	List<ConceptoModulo> datosVariablesRiesgo = new ArrayList<ConceptoModulo>();
    	// Builds one ConceptoModulo per concept per risk row, each tagged with that row's concepto
    	// principal and riesgo cubierto.
    	while(rs.next()) {
    		for(ConceptoNegocioPoliza concepto : conceptosVariablesDependientesRiesgo){
    			conceptoModulo = new ConceptoModulo();
    			conceptoModulo.setAlias(concepto.getAlias());
    			conceptoModulo.setConceptoPrincipal(rs.getInt("c_concep_ppal_modulo"));
    			conceptoModulo.setDependeRiesgo("S");
    			conceptoModulo.setEtiquetaXML(concepto.getEtiquetaXML());
    			conceptoModulo.setRiesgoCubierto(rs.getInt("c_riesgos_cubiertos"));
    			conceptoModulo.setValor(rs.getObject(concepto.getAlias()));
    			
    			datosVariablesRiesgo.add(conceptoModulo);
        	}
    	}
    	rs.close();
    	
    	//Tercero, si hay múltiples, recuperamos sus datos de la tabla 803
    	if(multipleEncontrado){
    		sb = new StringBuffer();
    		List<Object> parametrosMultiples = new ArrayList<Object>();
    		sb.append("SELECT c_concepto, cod_dato_vble, etiquetaXML ");
    		sb.append(" FROM  PFFM803 ");
    		sb.append(" inner join PCFM452 on PCFM452.identificador = c_concepto");
    		
    		sb.append(" WHERE referencia_poliza=?");
    		parametrosMultiples.add(poliza.getIdentificador().getReferencia());
        	if (esComplementario){
        		sb.append(" AND ref_complementario=?");
        		parametrosMultiples.add(poliza.getIdentificador().getReferenciaComplementario());
        	}else{
        		sb.append(" AND ref_complementario=''");
        	}
        	sb.append(" AND plan=?");
        	parametrosMultiples.add(poliza.getIdentificador().getPlan());
        	sb.append(" AND n_hoja=" + parcela.getHoja());
        	sb.append(" AND n_parcela=" + parcela.getParcela());
        	sb.append(" AND t_capital=" + capitalAsegurado.getTipoCapital());
        	
        	ps.close();
        	ps = prepararSentencia(cn, sb.toString(), parametrosMultiples);
        	rs = ps.executeQuery();
        	// Rows are grouped by c_concepto as they arrive, and a change of concept flushes the
        	// joined values of the previous one. Example: rows (10, A), (10, B), (12, C) give A,B
        	// and C under their etiquetaXML keys. Grouping relies on the rows of one concept being
        	// consecutive; a later group with the same key replaces an earlier one.
        	conceptoModulo = new ConceptoModulo();
        	StringBuffer valorMultiple = new StringBuffer(); 
        	int conceptoAux = 0;
        	Boolean primeraPasada = true;
        	
        	while(rs.next()) {
        		if(!primeraPasada && conceptoAux != rs.getInt("c_concepto")){
        			// deleteCharAt drops the trailing comma before the joined text is stored.
        			conceptoModulo.setValor(valorMultiple.deleteCharAt(valorMultiple.length() - 1));
        			datosVariablesSimples.put(conceptoModulo.getEtiquetaXML(),conceptoModulo);
        			conceptoModulo = new ConceptoModulo();
        			valorMultiple = new StringBuffer();
        		}
        		conceptoAux = rs.getInt("c_concepto");
        		conceptoModulo.setConceptoPrincipal(0);
        		conceptoModulo.setDependeRiesgo("N");
        		conceptoModulo.setEtiquetaXML(rs.getString("EtiquetaXML"));
        		conceptoModulo.setMultiple("S");
        		conceptoModulo.setRiesgoCubierto(0);
        		valorMultiple.append(rs.getString("cod_dato_vble"));
        		valorMultiple.append(",");
        		primeraPasada = false;
        	}
        	// Guardamos el último concepto múltiple leído
        	if(!primeraPasada){
        		conceptoModulo.setValor(valorMultiple.deleteCharAt(valorMultiple.length() - 1));
        		datosVariablesSimples.put(conceptoModulo.getEtiquetaXML(),conceptoModulo);
        	}
        	rs.close();
    	}
    	
    	capitalAsegurado.setDatosVariables(datosVariablesSimples);
    	capitalAsegurado.setDatosVariablesDependientesRiesgo(datosVariablesRiesgo);
		} finally {
			// Closes the last statement and the connection; each result set was closed right after
			// its read.
			if (ps != null) ps.close();
			cn.close();
		}
	}
	
	/*
	 * Obtenemos los conceptos de negocio de las variables que dependen del riesgo para esta póliza
	 * */
	@SuppressWarnings("unchecked")
	private ArrayList<ConceptoNegocioPoliza> obtenerConceptosNegocioVariableDependientesRiesgo(PolizaCreciente poliza) throws Exception {
		//Variables
		ArrayList<ConceptoNegocioPoliza> arrConceptos =  new ArrayList<ConceptoNegocioPoliza>();
		// Same as obtenerConceptosNegocioVariable but uses the query for risk-dependent concepts;
		// available values are loaded for concepts with a non-blank fichero.
		try {
			arrConceptos = (ArrayList<ConceptoNegocioPoliza>)SCMCDao.getSqlMap().queryForList("obtenerConceptosNegocioVariableDependientesRiesgo", poliza);
			
			for (int i = 0; i < arrConceptos.size(); i++) {
				ConceptoNegocioPoliza concepto = arrConceptos.get(i);
				if (!concepto.getAcceso().getFichero().trim().equals("")) {
					ArrayList<String> parametros = new ArrayList<String>();
					parametros.add(String.valueOf(poliza.getIdentificador().getPlan()));
					parametros.add(poliza.getLinea().getId());
					concepto.setValoresDisponibles(CondicionadoService.getInstance().obtenerValoresDisponibles(parametros, concepto));
				}
			}
			return arrConceptos;
		} catch (SQLException e) {
			throw new RemoteException(e.getMessage(), e);
		} catch (Exception e) {
			throw new RemoteException(e.getMessage(), e);
		} 
	}
	
	
}
