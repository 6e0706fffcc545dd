/*
 * Checked exception that DiccionarioService.eliminarConcepto throws instead of deleting a concept
 * still counted in contracting definitions.
 */
package agro.scoi.exception;

import java.sql.SQLException;

public class ExisteConceptoEnDefinicionException  extends Exception
{
	private static final long serialVersionUID = 1065746028191567969L;

	public ExisteConceptoEnDefinicionException(){
	 }
	
	public ExisteConceptoEnDefinicionException(String message,SQLException e ){

	 }

}
