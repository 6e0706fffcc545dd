/*
 * Operations that the shown DiccionarioService implements: saving, deleting, modifying and reading
 * concepts of a given TipoConcepto.
 */
package agro.scoi.diccionario.service;

import agro.condicionado.TipoConcepto;
import agro.scoi.diccionario.bean.Concepto;

import java.util.Collection;

public interface IDiccionarioService {
	
	void guardarConcepto(Concepto concepto) throws Exception;

	void eliminarConcepto(Concepto concepto) throws Exception;

	void modificarConcepto(Concepto concepto) throws Exception;
	
	Collection<?> obtenerConceptos(TipoConcepto tipo) throws Exception;

	Concepto obtenerConcepto(long id, TipoConcepto tipo) throws Exception;
}
