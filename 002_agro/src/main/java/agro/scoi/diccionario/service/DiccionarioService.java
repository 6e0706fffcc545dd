/*
 * Service layer for the concept dictionary, reached through one shared instance from getInstance.
 * Almost every method asks FactoriaConceptosDao for the DAO that matches a TipoConcepto and
 * forwards to it, or calls EsquemaConceptoDao, ConceptoNegocioDao, DestinatarioConceptoDao or
 * ValoresDisponiblesCondicionadoDao directly, returning their result unchanged. A few methods add
 * their own logic: a check before inserting or deleting a usage configuration, a guard that
 * refuses to delete a concept still counted in contracting definitions, and a conversion of
 * module, crop and area identifiers into the numeric arguments of an available-values query.
 */
package agro.scoi.diccionario.service;

import agro.condicionado.Ambito;
import agro.condicionado.Cosecha;
import agro.condicionado.FiltroSectorGrupoLineaPlan;
import agro.condicionado.TipoConcepto;
import agro.poliza.bean.IdentificadorModulo;
import agro.scoi.diccionario.bean.Concepto;
import agro.scoi.diccionario.bean.ConceptoNegocio;
import agro.scoi.diccionario.bean.EsquemaConcepto;
import agro.scoi.diccionario.bean.ValorDisponibleCondicionado;
import agro.scoi.diccionario.dao.ConceptoNegocioDao;
import agro.scoi.diccionario.dao.DestinatarioConceptoDao;
import agro.scoi.diccionario.dao.EsquemaConceptoDao;
import agro.scoi.diccionario.dao.FactoriaConceptosDao;
import agro.scoi.diccionario.dao.ValoresDisponiblesCondicionadoDao;
import agro.scoi.exception.ExisteConceptoEnDefinicionException;
import agro.scoi.organizador.bean.SeguroTree;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;

public class DiccionarioService implements IDiccionarioService {
	
    /**
     * Lazily created shared instance; it stays null until the first getInstance call.
     */
    private static DiccionarioService INSTANCE = null;
   
    /**
     * Private so that instances come only from createInstance.
     */
    private DiccionarioService() {
        super();
    }

    /**
     * Synchronized and checks for null again, so two threads that both saw null in getInstance
     * still build one instance, and the second keeps the first one's object.
     */
    private static synchronized void createInstance() {
        if (INSTANCE == null) { 
            INSTANCE = new DiccionarioService();
        }
    }

    /**
     * The first call creates the instance and every later call returns that same object.
     */
    public static DiccionarioService getInstance() {
        if (INSTANCE == null) createInstance();
        return INSTANCE;
    }
    
	/**
	 * The factory picks the DAO for the given tipo; the listing comes straight from that DAO.
	 */
	public Collection<?> obtenerConceptos(TipoConcepto tipo) throws Exception {
		return FactoriaConceptosDao.getInstance().obtenerConceptoDao(tipo).obtenerListado();
	}
	
	public Collection<?> obtenerConceptosDeducibles(TipoConcepto tipo) throws Exception {
		return FactoriaConceptosDao.getInstance().obtenerConceptoDao(tipo).obtenerListadoDeducibles();
	}
	
	public Collection<?> obtenerEsquemas(TipoConcepto tipo) throws Exception {
		return EsquemaConceptoDao.getInstance().obtenerEsquemas();
	}
	
	public boolean obtenerDeduciblePropiedadesConcepto(int id,TipoConcepto tipo) throws Exception {
		return FactoriaConceptosDao.getInstance().obtenerConceptoDao(tipo).obtenerDeduciblePropiedadesConcepto(id);
	}
	
	public Collection<?> obtenerConceptosLike(TipoConcepto tipo,String texto) throws Exception {
		return FactoriaConceptosDao.getInstance().obtenerConceptoDao(tipo).obtenerListadoLike(texto);
	}
	
	public Collection<?>  obtenerConceptosPlanTipoSeguro(TipoConcepto tipo, Object objeto) throws Exception
	{
		return FactoriaConceptosDao.getInstance().obtenerConceptoDao(tipo).obtenerConfiguracion(objeto);
	}

	public Collection<?> obtenerEsquemaConcepto(Object objeto) throws Exception 
	{
		return EsquemaConceptoDao.getInstance().obtenerEsquemaConcepto(objeto);
	}
	
	public Collection<?> obtenerConceptosNegocioVisibleEntidad() throws Exception {
		return ConceptoNegocioDao.getInstance().obtenerConceptosNegocioVisibleEntidad();
	}

	public Collection<?> obtenerConceptosNegocioOrganismos() throws Exception {
		return ConceptoNegocioDao.getInstance().obtenerConceptosNegocioOrganismos();
	}
	
	public Concepto obtenerConcepto(long id, TipoConcepto tipo) throws Exception {
		return FactoriaConceptosDao.getInstance().obtenerConceptoDao(tipo).obtener(id);
	}
	
	/**
	 * The DAO is chosen from the concept's own tipo, so c and c.getTipo() must not be null.
	 */
	public void guardarConcepto(Concepto c) throws Exception {
		FactoriaConceptosDao.getInstance().obtenerConceptoDao(c.getTipo()).guardar(c);
	}
	
	public String guardarEsquemaConcepto(EsquemaConcepto c) throws Exception {
		return EsquemaConceptoDao.getInstance().guardarConceptoEsquema(c);
	}
	
	/**
	 * Check-then-insert: true means a configuration already existed and nothing was written; false
	 * means none was counted and one was inserted during this call.
	 */
	public boolean existeConfiguracionUso(TipoConcepto c,Object objeto) throws Exception 
	{
		boolean existe=false;
		
		if (FactoriaConceptosDao.getInstance().obtenerConceptoDao(c).existeConfiguracionUso(objeto)>0)
			existe=true;
		else		
			FactoriaConceptosDao.getInstance().obtenerConceptoDao(c).guardarConfiguracionInsert(objeto);

		return existe;
	}
	
	/**
	 * Deletes only when the DAO counts at least one configuration for objeto; otherwise the call
	 * does nothing.
	 */
	public void eliminarConfiguracionUso(TipoConcepto c,Object objeto) throws Exception {
		if (FactoriaConceptosDao.getInstance().obtenerConceptoDao(c).existeConfiguracionUso(objeto)>0)
			FactoriaConceptosDao.getInstance().obtenerConceptoDao(c).eliminarConfiguracion(objeto);
	}
	
	public void eliminarEsquemaConcepto(Object objeto) throws Exception {
		
		EsquemaConceptoDao.getInstance().eliminarEsquemaConcepto(objeto);
		
	}
	
	/**
	 * A concept counted in contracting definitions is never deleted: the method throws
	 * ExisteConceptoEnDefinicionException instead and the delete call is not reached.
	 */
	public void eliminarConcepto(Concepto c) throws Exception {
		if (FactoriaConceptosDao.getInstance().obtenerConceptoDao(c.getTipo()).estaDefinidoEnContratacion(c)>0)
			throw new ExisteConceptoEnDefinicionException();
		else			
			FactoriaConceptosDao.getInstance().obtenerConceptoDao(c.getTipo()).eliminar(c);
	}
	
	/**
	 * Ignores any caller type and always uses the object-asegurado DAO, as do the next two
	 * methods.
	 */
	public Collection<?> getLineasObjetoAsegurado(FiltroSectorGrupoLineaPlan filtro) throws Exception {
		return FactoriaConceptosDao.getInstance().obtenerConceptoDao(new TipoConcepto(TipoConcepto.TIPO_OBJETOASEGURADO)).getLineasObjetoAsegurado(filtro);
	}
	
	public Collection<?> getGrupoObjetoAsegurado(SeguroTree seguro) throws Exception {
		return FactoriaConceptosDao.getInstance().obtenerConceptoDao(new TipoConcepto(TipoConcepto.TIPO_OBJETOASEGURADO)).getGrupoObjetoAsegurado(seguro);
	}
	
	public Collection<?> getListadoObjetosAsegurado(SeguroTree seguro) throws Exception {
		return FactoriaConceptosDao.getInstance().obtenerConceptoDao(new TipoConcepto(TipoConcepto.TIPO_OBJETOASEGURADO)).getListadoObjetosAsegurado(seguro);
	}
	
	public void modificarConcepto(Concepto c) throws Exception {
		FactoriaConceptosDao.getInstance().obtenerConceptoDao(c.getTipo()).modificar(c);
	}

	public Collection<?> getDestinatariosConcepto() throws Exception {
		return DestinatarioConceptoDao.getInstance().getDestinatariosConcepto();
	}

	public LinkedHashMap<String, ValorDisponibleCondicionado> obtenerValoresDisponibles(
			ArrayList<String> parametros,ConceptoNegocio concepto) throws Exception {
		return ValoresDisponiblesCondicionadoDao.getInstance().obtenerValoresDisponibles(parametros, concepto);
	}
	
	/**
	 * Turns optional module, crop and area identifiers into the flat arguments of
	 * obtenerValoresDisponiblesRGC0010. A null object, null id or blank id becomes 0, and the
	 * other ids are trimmed and parsed; for example a cultivo id of " 12 " becomes 12 and ""
	 * becomes 0. Integer.valueOf throws NumberFormatException on a non-numeric id. concepto must
	 * not be null.
	 */
	public LinkedHashMap<String, ValorDisponibleCondicionado> obtenerValoresDisponiblesModuloCosechaAmbito(IdentificadorModulo idModulo,
			Cosecha cosecha, Ambito ambito,	ConceptoNegocio concepto) throws Exception {
		
		int plan = idModulo !=null ? idModulo.getPlan() : 0;
		int linea = idModulo !=null ? idModulo.getLinea() : 0;
		// A null idModulo or null module code becomes the empty string.
		String modulo = idModulo !=null && idModulo.getModulo()!=null ? idModulo.getModulo() : "";
		
		int cultivo = cosecha !=null && cosecha.getCultivo()!=null && cosecha.getCultivo().getId()!=null && !cosecha.getCultivo().getId().trim().equals("") ? 
				Integer.valueOf(cosecha.getCultivo().getId().trim()).intValue() : 0;
		
		int variedad = cosecha !=null && cosecha.getVariedad()!=null && cosecha.getVariedad().getId()!=null && !cosecha.getVariedad().getId().trim().equals("") ? 
				Integer.valueOf(cosecha.getVariedad().getId().trim()).intValue() : 0;
		
		int provincia = ambito !=null && ambito.getProvincia()!=null && ambito.getProvincia().getId()!=null && !ambito.getProvincia().getId().trim().equals("") ? 
				Integer.valueOf(ambito.getProvincia().getId().trim()).intValue() : 0;
		
		int comarca = ambito !=null && ambito.getComarca()!=null && ambito.getComarca().getId()!=null && !ambito.getComarca().getId().trim().equals("") ? 
				Integer.valueOf(ambito.getComarca().getId().trim()).intValue() : 0;
		
		int termino = ambito !=null && ambito.getTermino()!=null && ambito.getTermino().getId()!=null && !ambito.getTermino().getId().trim().equals("") ? 
				Integer.valueOf(ambito.getTermino().getId().trim()).intValue() : 0;
		
		// A missing subtermino is passed as a single space, not as an empty string.
		String subtermino = ambito !=null && ambito.getSubtermino()!=null && ambito.getSubtermino()!=null ? ambito.getSubtermino() : " ";
		
		// The concept id is a long narrowed to int; the fixed 0 arguments are passed as they
		// stand.
		return ValoresDisponiblesCondicionadoDao.getInstance().obtenerValoresDisponiblesRGC0010(plan, linea, modulo, (int)concepto.getId(), 0,
				cultivo, variedad, provincia, comarca, termino, subtermino, 0, 0);
	}

	/**
	 * Navigation by name within the DAO of the given tipo: the next method finds the neighbour
	 * before nombreModificar, and the two after it find the ends of the list.
	 */
	public Concepto obtenerConceptoSiguiente(String nombreModificar, TipoConcepto tipo)
			throws Exception {
		return FactoriaConceptosDao.getInstance().obtenerConceptoDao(tipo).obtenerConceptoSiguiente(nombreModificar);
	}
	
	public Concepto obtenerConceptoAnterior(String nombreModificar, TipoConcepto tipo)
			throws Exception {
		return FactoriaConceptosDao.getInstance().obtenerConceptoDao(tipo).obtenerConceptoAnterior(nombreModificar);
	}
	
	public Concepto obtenerConceptoPrimero(TipoConcepto tipo)
			throws Exception {
		return FactoriaConceptosDao.getInstance().obtenerConceptoDao(tipo).obtenerConceptoPrimero();
	}
	
	public Concepto obtenerConceptoUltimo(TipoConcepto tipo)
			throws Exception {
		return FactoriaConceptosDao.getInstance().obtenerConceptoDao(tipo).obtenerConceptoUltimo();
	}

	public void cambiarTildes() throws Exception{
		ConceptoNegocioDao.getInstance().cambiarTildes();
	}

	public String getConcepto(String nombre) throws Exception {
		return ConceptoNegocioDao.getInstance().getConcepto(nombre);
	}

}
