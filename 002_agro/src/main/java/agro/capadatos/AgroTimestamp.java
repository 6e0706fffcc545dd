package agro.capadatos;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Marca de tiempo que se graba en las columnas TIMESTAMP de DB2.
 */
public class AgroTimestamp {

	private final long milisegundos;

	public AgroTimestamp(long milisegundos) {
		this.milisegundos = milisegundos;
	}

	/**
	 * El instante en el formato de DB2, "yyyy-MM-dd-HH.mm.ss.ffffff" (microsegundos).
	 */
	@Override
	public String toString() {
		return new SimpleDateFormat("yyyy-MM-dd-HH.mm.ss.SSS").format(new Date(milisegundos)) + "000";
	}
}
