/*
 * Serializable identifier type that declares a serialization version and no fields.
 */
package agro.ogpr.costesfijos.model.id;

import java.io.Serializable;

public class IdProduccionSociosAnio implements Serializable {
	private static final long serialVersionUID = -1161375072922715079L;

}
