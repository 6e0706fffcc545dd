package agro.condicionado.service;

import java.util.Collection;

/**
 * Every method returns an untyped collection, so callers must know the element type each
 * implementation returns.
 */
public interface ICondicionadoService 
{
	public Collection<?> getTiposConcepto() throws Exception;

	public Collection<?> getTiposNaturaleza() throws Exception;

	public Collection<?> getLineasAgricola() throws Exception;
	
	public Collection<?> getPeritosNoBaja() throws Exception;
}
