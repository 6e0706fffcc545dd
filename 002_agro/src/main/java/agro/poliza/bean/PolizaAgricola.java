/*
 * PolizaCreciente subtype that adds only its own serialization version.
 */
package agro.poliza.bean;

public class PolizaAgricola extends PolizaCreciente {
    private static final long serialVersionUID = 1748844429595876384L;


}
