/*
 * Serializable identifier type that declares a serialization version and no fields.
 */
package agro.ogpr.costesfijos.model.id;

import java.io.Serializable;

public class IdProduccionCostesFijos implements Serializable {

	private static final long serialVersionUID = -3227330784461457889L;

}
