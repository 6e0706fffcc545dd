/*
 * Gives callers one shared IConceptoDao for ObjetoAsegurado concepts, where the working methods
 * run named statements on the SqlMap from SCOIDao.getSqlMap() and return the mapped bean, list or
 * integer. Callers can reach it only through getInstance, which builds the single instance on
 * first use. guardar first queries for an id and stores it on the bean, then runs the insert, so
 * those two calls must stay in that order. Database failures are rethrown as RemoteException, with
 * two exceptions: SQL error code -803 on insert or update becomes ClaveDuplicadaException, and the
 * contratacion check wraps failures in a plain Exception.
 */
package agro.scoi.diccionario.dao;

import agro.condicionado.FiltroSectorGrupoLineaPlan;
import agro.condicionado.Linea;
import agro.scoi.dao.SCOIDao;
import agro.scoi.diccionario.bean.Concepto;
import agro.scoi.diccionario.bean.EsquemaConcepto;
import agro.scoi.diccionario.bean.ObjetoAsegurado;
import agro.scoi.diccionario.bean.Ubicacion;
import agro.scoi.exception.ClaveDuplicadaException;
import agro.scoi.organizador.bean.SeguroTree;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

/**
 * <p>Title: ObjetoAseguradoDao</p>
 *
 * <p>Description: Clase ObjetoAseguradoDao</p>
 *
 */
public class ObjetoAseguradoDao implements IConceptoDao {

    /**
     * Stays null until the first getInstance call; after that it is only read, because
     * createInstance assigns it only while it is null.
     */
    private static ObjetoAseguradoDao INSTANCE = null;

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private ObjetoAseguradoDao(){

    }

    /**
     * Synchronized and checks INSTANCE again, so if two threads both see null in getInstance, the
     * first to enter builds the object and the second finds it already set.
     */
    private synchronized static void createInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ObjetoAseguradoDao();
        }
    }

    /**
     * Once INSTANCE is set, this returns it without taking the lock; createInstance is called only
     * while it is still null.
     */
    public static ObjetoAseguradoDao getInstance(){
        if(INSTANCE == null){
            createInstance();
        }
        return INSTANCE;
    }

    /**
     * The insert statement receives this same bean, so the id from getUltimoObjetoAsegurado must
     * be set on it before the insert runs. If that query returns null, the unboxing cast throws a
     * NullPointerException, which the last catch wraps as RemoteException.
     */
    public void guardar(Concepto objeto) throws Exception {
        try {
            long id = (Long) SCOIDao.getSqlMap().queryForObject("getUltimoObjetoAsegurado");
            objeto.setId(id);
            SCOIDao.getSqlMap().insert("guardarObjetoAsegurado", objeto);
        } catch (SQLException e) {
            // Driver error code -803 is raised as ClaveDuplicadaException so callers can handle it
            // on its own; every other SQLException becomes RemoteException with the original as
            // cause.
            if(e.getErrorCode() == -803)
                throw new ClaveDuplicadaException(e.getMessage(), e);
            else
                throw new RemoteException(e.getMessage(), e);
        } catch (Exception e) {
            throw new RemoteException(e.getMessage(), e);
        }
    }

    /**
     * Uses the same error mapping as guardar, but no id query runs first, so the id already on the
     * bean is used.
     */
    public void modificar(Concepto objeto) throws Exception {
        try {
            SCOIDao.getSqlMap().update("modificarObjetoAsegurado", objeto);
        } catch (SQLException e) {
            if(e.getErrorCode() == -803)
                throw new ClaveDuplicadaException(e.getMessage(), e);
            else
                throw new RemoteException(e.getMessage(), e);
        } catch (Exception e) {
            throw new RemoteException(e.getMessage(), e);
        }
    }

    /**
     * Returns null when getObjetoAsegurado matches no row, since queryForObject yields null then.
     * A mapped result of another type fails at the cast and comes back wrapped as RemoteException.
     */
    public Concepto obtener(long id) throws Exception {
        ObjetoAsegurado objeto = null;
        try {
            objeto = (ObjetoAsegurado) SCOIDao.getSqlMap().queryForObject("getObjetoAsegurado", id);
        } catch (SQLException e) {
            throw new RemoteException(e.getMessage(), e);
        } catch (Exception e) {
            throw new RemoteException(e.getMessage(), e);
        }
        return objeto;
    }

    /**
     * The whole bean goes to eliminarObjetoAsegurado as parameter; unlike guardar and modificar,
     * error code -803 is not singled out here.
     */
    public void eliminar(Concepto objeto) throws Exception {
        try {
            SCOIDao.getSqlMap().delete("eliminarObjetoAsegurado", objeto);
        } catch (SQLException e) {
            throw new RemoteException(e.getMessage(), e);
        } catch (Exception e) {
            throw new RemoteException(e.getMessage(), e);
        }
    }

    /**
     * The cast is unchecked, so the element type is not verified here; the elements are whatever
     * getListadoObjetosAsegurado maps to.
     */
    public List<Ubicacion> obtenerListado() throws Exception {
        List<Ubicacion> listado = null;
        try {
            listado = (List<Ubicacion>) SCOIDao.getSqlMap().queryForList("getListadoObjetosAsegurado");
        } catch (SQLException e) {
            throw new RemoteException(e.getMessage(), e);
        } catch (Exception e) {
            throw new RemoteException(e.getMessage(), e);
        }
        return listado;
    }

    public Collection<?> obtenerListadoLike(String texto) throws Exception {
        // TODO: Implementar este m?todo
        return null;
    }

    /**
     * The integer comes from unboxing the statement's result, so a null result throws a
     * NullPointerException. Every failure, SQL or not, is rethrown as a plain Exception rather
     * than RemoteException, and -803 gets no special handling.
     */
    public int estaDefinidoEnContratacion(Concepto objeto) throws Exception {            
        int existe = 0;
        try {
            existe = (Integer) SCOIDao.getSqlMap().queryForObject("estaObjetoAseguradoEnDefinicionContratacion", objeto);
        } catch (Exception e) {

            throw new Exception(e.getMessage(), e);
        }
        return existe;
    }

    public int existeConfiguracionUso(Object objeto) throws Exception {
        // TODO: Implementar este m?todo
        return 0;
    }

    public void guardarConfiguracion(Object objeto) throws Exception {
        // TODO: Implementar este m?todo

    }

    public void guardarConfiguracionInsert(Object objeto) throws Exception {
        // TODO: Implementar este m?todo

    }

    public Collection<?> obtenerConfiguracion(Object objeto) throws Exception {
        // TODO: Implementar este m?todo
        return null;
    }

    public void eliminarConfiguracion(Object objeto) throws Exception {
        // TODO: Implementar este m?todo

    }

    /**
     * The filter bean is the statement's parameter object, and the mapped rows come back as a list
     * cast without checks to List<Linea>.
     */
    public Collection<?> getLineasObjetoAsegurado(FiltroSectorGrupoLineaPlan filtro) throws Exception {
        List<Linea> listado = null;
        try {
            listado = (List<Linea>) SCOIDao.getSqlMap().queryForList("getLineasObjetoAsegurado", filtro);
        } catch (SQLException e) {
            throw new RemoteException(e.getMessage(), e);
        } catch (Exception e) {
            throw new RemoteException(e.getMessage(), e);
        }
        return listado;
    }

    /**
     * Only non-SQL failures print a stack trace before they are wrapped; SQL failures are wrapped
     * without any output.
     */
    public Collection<?> getListadoObjetosAsegurado(SeguroTree seguro) throws Exception {
        List<Linea> listado = null;
        try {
            listado = (List<Linea>) SCOIDao.getSqlMap().queryForList("getListadoObjetosAseguradoSeguro", seguro);
        } catch (SQLException e) {            
            throw new RemoteException(e.getMessage(), e);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RemoteException(e.getMessage(), e);
        }
        return listado;
    }

    /**
     * gruposSeguro stays null when the mapped query returns null, so callers may get null as well
     * as an empty collection.
     */
    public Collection<?> getGrupoObjetoAsegurado(SeguroTree seguro) throws Exception {
        List<Object> gruposSeguro = null;

        try {
            if( SCOIDao.getSqlMap().queryForList("getGrupoObjetoAsegurado", seguro) != null )
                gruposSeguro = (List<Object>) SCOIDao.getSqlMap().queryForList("getGrupoObjetoAsegurado", seguro);
        } catch (SQLException e) {
            throw new RemoteException(e.getMessage(), e);
        } catch (Exception e) {
            throw new RemoteException(e.getMessage(), e);
        }
        return gruposSeguro;
    }
    
    /**
     * obtenerDeduciblePropiedadesConcepto
     *
     * @param id int
     * @return boolean
     * @throws Exception
     */
    public boolean obtenerDeduciblePropiedadesConcepto(int id) throws Exception{
        
        return false;
    }  
    
    /**
     * Metodo que devuelve un concepto siguiente a partir de un nombre dado
     * @param nombreModificar nombre del concepto modificado
     */
    public Concepto obtenerConceptoSiguiente(String nombreModificar) throws Exception{
        // The name goes unchanged to getConceptoSiguienteObjetoAsegurado, which decides which
        // concept counts as next; c stays null when no row comes back.
        Concepto c = null;
        try {
            c = (Concepto) SCOIDao.getSqlMap().queryForObject("getConceptoSiguienteObjetoAsegurado", nombreModificar);
        } catch (SQLException e) {
            throw new RemoteException(e.getMessage(), e);
        } catch (Exception e) {
            throw new RemoteException(e.getMessage(), e);
        }
        return c;
    }
    
    /**
     * Metodo que devuelve un concepto anterior a partir de un nombre dado
     * @param nombreModificar nombre del concepto modificado
     */    
    public Concepto obtenerConceptoAnterior(String nombreModificar) throws Exception{
        // Works like obtenerConceptoSiguiente, but through the statement for the previous concept;
        // it returns null when that statement yields no row.
        Concepto c = null;
        try {
            c = (Concepto) SCOIDao.getSqlMap().queryForObject("getConceptoAnteriorObjetoAsegurado", nombreModificar);
        } catch (SQLException e) {
            throw new RemoteException(e.getMessage(), e);
        } catch (Exception e) {
            throw new RemoteException(e.getMessage(), e);
        }
        return c;
    }
    
    /**
     * Metodo que devuelve el primer concepto de objeto asegurado
     */    
    public Concepto obtenerConceptoPrimero() throws Exception {
        // Takes no parameter, so the statement alone picks the first concept; the result is null
        // when it returns no row.
        Concepto c = null;
        try {
            c = (Concepto) SCOIDao.getSqlMap().queryForObject("getConceptoPrimeroObjetoAsegurado");
        } catch (SQLException e) {
            throw new RemoteException(e.getMessage(), e);
        } catch (Exception e) {
            throw new RemoteException(e.getMessage(), e);
        }
        return c;
    }
    
    /**
     * Metodo que devuelve el ultimo concepto de objeto asegurado
     */
    public Concepto obtenerConceptoUltimo() throws Exception{
        // Counterpart of obtenerConceptoPrimero for the last concept, with every failure wrapped
        // the same way in RemoteException.
        Concepto c = null;
        try {
            c = (Concepto) SCOIDao.getSqlMap().queryForObject("getConceptoUltimoObjetoAsegurado");
        } catch (SQLException e) {
            throw new RemoteException(e.getMessage(), e);
        } catch (Exception e) {
            throw new RemoteException(e.getMessage(), e);
        }
        return c;
    }
    
      /**
       *
       * @param objeto Object
       * @return Collection
       * @throws Exception
       */
      public Collection<?> obtenerConfiguracionConcepto(Object objeto) throws Exception {
          return null;
      }      
      /**
       *
       * @return Collection
       * @throws Exception
       */      
      public Collection<?> obtenerEsquemas() throws Exception {
          return null;
      }     

    /**
     * guardarConceptoEsquema
     *
     * @param c EsquemaConcepto
     * @return String
     * @throws Exception
     */
    public String guardarConceptoEsquema(EsquemaConcepto c) throws Exception{
        return null;
    }
    /**
     * eliminarEsquemaConcepto
     *
     * @param object Object
     * @throws Exception
     */
    public void eliminarEsquemaConcepto(Object object) throws Exception{
    }

    public Collection<?> obtenerListadoDeducibles() throws Exception {
        return null;
    }

}
