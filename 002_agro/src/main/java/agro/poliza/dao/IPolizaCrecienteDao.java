/*
 * Declares save, delete, update and lookup operations for PolizaCreciente records keyed by
 * IdentificadorPoliza, each able to throw any checked Exception.
 */
package agro.poliza.dao;

import agro.poliza.bean.IdentificadorPoliza;
import agro.poliza.bean.PolizaCreciente;

public interface IPolizaCrecienteDao {

    void guardar(PolizaCreciente poliza) throws Exception;
    void eliminar(IdentificadorPoliza id) throws Exception;
    void modificar(PolizaCreciente poliza) throws Exception;
    PolizaCreciente obtener(IdentificadorPoliza id) throws Exception;

}
