/*
 * Reads and updates the validation errors of an insurance policy through one shared instance
 * obtained with getInstance. obtenerErroresPoliza first runs a plain JDBC query for the policy's
 * latest operation date, then passes that date with the policy identifier to a mapped query that
 * loads the errors, and then checks each error for an existing approval in either the header or
 * the plot table. The remaining methods each run a single mapped insert, delete or query. Every
 * public method wraps any failure in a RemoteException that keeps the original exception as its
 * cause.
 */
package agro.poliza.error.dao;

import agro.depuracion.AgroLogger;
import agro.poliza.base.dao.SCMCDao;
import agro.poliza.bean.IdentificadorPoliza;
import agro.poliza.error.bean.ErrorPoliza;
import agro.scoi.dao.SCOIDao;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

public class ErrorDao {

	/**
	 * Logger para la clase
	 */
	private static AgroLogger logger =
		new AgroLogger(ErrorDao.class);

	
	/**
	 * Única instancia disponible
	 */
	private static ErrorDao INSTANCE = null;
	
	
	/**
	 * Constructor privado
	 */
	private ErrorDao() {
		
		super();
	}
	
	
	/**
	 * Inicializa la instancia interna
	 */
	private static synchronized void createInstance() {

		// Checked again under the class lock, so two threads that both saw null in getInstance
		// still create just one instance.
		if(INSTANCE == null) {
         
			INSTANCE = new ErrorDao();
		}
	}
	
	
	/**
	 * Obtiene una instancia de la clase
	 * @return instancia de la clase
	 */
	public static ErrorDao getInstance() {

		// Skips the synchronized call once the instance exists.
		if(INSTANCE == null) {

			createInstance();
		}

		return INSTANCE;
	}
	
	
	public String obtenerFechaMaxErroresPoliza(IdentificadorPoliza id) throws Exception{
		String fecha="";
		try {
			// Any failure, checked or not, reaches the caller as a RemoteException.
			fecha=(String)SCOIDao.getSqlMap().queryForObject("obtenerFechaMaxErroresPoliza",id);
		}
		catch (SQLException e) {

			throw new RemoteException(e.getMessage(), e);
		}
		catch (Exception e) {

			throw new RemoteException(e.getMessage(), e);
		}
		return fecha;
	}
	
	public ArrayList<ErrorPoliza> obtenerErroresPoliza(IdentificadorPoliza id) throws Exception{
		
		try{			
			String fecha="";
			
			// MAX yields a single row, which is null when nothing matches, so fecha can end up
			// null and is still used as the filter below.
			StringBuffer sql=new StringBuffer("SELECT max(FOPEA34) as fecha FROM AUD34");
			sql.append(" WHERE ");
			sql.append("REFDA34=? AND ");
			sql.append("REFCA34=? AND ");
			sql.append("PLANA34=?");
			
			// The nested try/finally blocks close the result set, the statement and the connection
			// in that order, even when a step throws.
			Connection con=SCMCDao.getSqlMap().getDataSource().getConnection();
			try{
				PreparedStatement st=con.prepareStatement(sql.toString());
				try{
					// The reference and complementary reference are bound as strings and the plan
					// as an object, matching how the columns are compared.
					st.setString(1, String.valueOf(id.getReferencia()));
					st.setString(2, String.valueOf(id.getReferenciaComplementario()));
					st.setObject(3, id.getPlan());
					
					ResultSet rs=st.executeQuery();
					try{
						while(rs.next()){
							fecha=rs.getString("fecha");
						}
					}finally{
						rs.close();
					}
				}finally{
					st.close();
				}
			}finally{
				con.close();
			}
			
			ErrorPoliza error= new ErrorPoliza();
			error.setPoliza(id);
			error.setFechaTimestampOperacion(fecha);
			
			// The returned raw list is cast without a check, so the element type depends on the
			// mapping of this query.
			ArrayList<ErrorPoliza> erroresPoliza=(ArrayList)SCMCDao.getSqlMap().queryForList("obtenerErroresPoliza",error);
			
			for (int i=0;i<erroresPoliza.size();i++){
				
				// A plot of 0 sends the error to the header approval lookup; any other plot uses
				// the plot-level lookup. A non-empty result sets vistoBueno, and a null or empty
				// one leaves it false.
				if (erroresPoliza.get(i).getParcela()==0){
					ArrayList<ErrorPoliza> erroresPolizaVB=(ArrayList)SCMCDao.getSqlMap().queryForList("tieneVBErrorCabecera",erroresPoliza.get(i));
					if (erroresPolizaVB!=null && erroresPolizaVB.size()>0){
						erroresPoliza.get(i).setVistoBueno(true);
					}
				}else{
					ArrayList<ErrorPoliza> erroresPolizaVB=(ArrayList)SCMCDao.getSqlMap().queryForList("tieneVBErrorDetalle",erroresPoliza.get(i));
					if (erroresPolizaVB!=null && erroresPolizaVB.size()>0){
						erroresPoliza.get(i).setVistoBueno(true);
					}
				}
			}
			
			return erroresPoliza;
		}catch (SQLException e) {

			// Logs the policy reference before rethrowing, so the failing policy appears in the
			// log.
			logger.error("Error en agro.scmc.contratacion.error.dao.obtenerErroresPoliza " +id.getReferencia(),e);
			throw new RemoteException(e.getMessage(), e);

		}catch (Exception e) {
			
			logger.error("Error en agro.scmc.contratacion.error.dao.obtenerErroresPoliza " +id.getReferencia(),e);
			throw new RemoteException(e.getMessage(), e);

		}										

	}
	
	
	/**
	 * Stores the approval of a header error from the fields of the given bean.
	 */
	public void aniadirVBCabecera(ErrorPoliza errorPolizaCabecera) throws Exception{
		try {
			SCMCDao.getSqlMap().insert("ponerVistoBuenoErrorCabecera",errorPolizaCabecera);
		}
		catch (SQLException e) {

			throw new RemoteException(e.getMessage(), e);
		}
		catch (Exception e) {

			throw new RemoteException(e.getMessage(), e);
		}
		
	}
	
	public void aniadirVBDetalle(ErrorPoliza errorPolizaDetalle) throws Exception{
		try {
			SCMCDao.getSqlMap().insert("ponerVistoBuenoErrorParcela",errorPolizaDetalle);
		}
		catch (SQLException e) {

			throw new RemoteException(e.getMessage(), e);
		}
		catch (Exception e) {

			throw new RemoteException(e.getMessage(), e);
		}
		
	}
	
	/**
	 * Removes the header approvals of the whole policy, not of a single error.
	 */
	public void eliminarVBCabecera(IdentificadorPoliza id) throws Exception{
		try {
			SCMCDao.getSqlMap().delete("eliminarVistoBuenoErrorCabecera",id);
		}
		catch (SQLException e) {

			throw new RemoteException(e.getMessage(), e);
		}
		catch (Exception e) {

			throw new RemoteException(e.getMessage(), e);
		}
		
	}
	
	public void eliminarVBDetalle(IdentificadorPoliza id) throws Exception{
		try {
			SCMCDao.getSqlMap().delete("eliminarVistoBuenoErrorParcela",id);
		}
		catch (SQLException e) {

			throw new RemoteException(e.getMessage(), e);
		}
		catch (Exception e) {

			throw new RemoteException(e.getMessage(), e);
		}
		
	}
	
}
