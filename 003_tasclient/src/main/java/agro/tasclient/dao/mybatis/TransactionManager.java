package agro.tasclient.dao.mybatis;

import org.apache.ibatis.session.SqlSessionManager;

/**
 * Transacción del hilo actual sobre la base de datos local: begin() abre una sesión que usan los
 * mappers de DAOFactory hasta commit(), rollback() o close(). Sin transacción abierta, commit,
 * rollback y close no hacen nada.
 */
public enum TransactionManager {

	INSTANCE;

	private SqlSessionManager sesiones() {
		return DAOFactory.INSTANCE.getSesiones();
	}

	/**
	 * A transaction left open on this thread (a caller that threw before its commit) is rolled
	 * back first, so its connection does not keep the database locked.
	 */
	public void begin() {
		close();
		sesiones().startManagedSession();
	}

	public void commit() {
		if (sesiones().isManagedSessionStarted()) {
			sesiones().commit(true);
			close();
		}
	}

	public void rollback() {
		if (sesiones().isManagedSessionStarted()) {
			sesiones().rollback(true);
			close();
		}
	}

	/**
	 * Closing discards whatever the transaction had not committed.
	 */
	public void close() {
		if (sesiones().isManagedSessionStarted()) {
			sesiones().close();
		}
	}
}
