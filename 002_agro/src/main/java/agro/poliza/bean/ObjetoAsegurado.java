/*
 * Empty serializable base type for insured objects such as ParcelaCreciente.
 */
package agro.poliza.bean;

import java.io.Serializable;

public class ObjetoAsegurado implements Serializable {

    private static final long serialVersionUID = -9152181037490479781L;


    public ObjetoAsegurado() {
        super();
    }
}
