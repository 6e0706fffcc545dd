/*
 * Checked exception that passes its message and the SQLException it wraps to Exception as the
 * cause.
 */
package agro.scoi.exception;

import java.sql.SQLException;

public class ClaveDuplicadaException  extends Exception
{
	private static final long serialVersionUID = 6506196061427520373L;

	public ClaveDuplicadaException(String message,SQLException e ){
	        super(message,e);
	 }

}
