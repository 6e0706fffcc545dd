/*
 * Declares only serialVersionUID, so instances carry no state of their own.
 */
package agro.ogpr.costesfijos.model;

import java.io.Serializable;

public class ProduccionCostesFijos implements Serializable {


	private static final long serialVersionUID = -3336383507664953570L;

	
}
