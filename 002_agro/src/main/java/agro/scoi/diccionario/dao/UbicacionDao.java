/*
 * Gives callers one shared IConceptoDao for Ubicacion concepts, running named statements on
 * SCOIDao.getSqlMap() to insert, update, read, delete, list, search by text and step through
 * concepts by name. getInstance builds the single instance on first use and returns it on later
 * calls. guardar gets an id from one query and sets it on the bean before the insert runs. SQL
 * error code -803 on insert or update is raised as ClaveDuplicadaException and other failures as
 * RemoteException, while the contratacion check wraps failures in a plain Exception.
 */
package agro.scoi.diccionario.dao;

import agro.condicionado.FiltroSectorGrupoLineaPlan;
import agro.scoi.dao.SCOIDao;
import agro.scoi.diccionario.bean.Concepto;
import agro.scoi.diccionario.bean.EsquemaConcepto;
import agro.scoi.diccionario.bean.Ubicacion;
import agro.scoi.exception.ClaveDuplicadaException;
import agro.scoi.organizador.bean.SeguroTree;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

/**
 * <p>Title: UbicacionDao.java</p>
 *
 * <p>Description: Clase UbicacionDao</p>
 *
 */
public class UbicacionDao implements IConceptoDao {

    /**
     * Null until the first getInstance call; createInstance assigns it only while it is still
     * null.
     */
    private static UbicacionDao INSTANCE = null;

    /**
     * Private, so instances come only from getInstance.
     */
    private UbicacionDao() {

    }

    /**
     * The check is repeated under the class lock, so two threads that both saw null in getInstance
     * still create only one UbicacionDao.
     */
    private synchronized static void createInstance() {
        if (INSTANCE == null) {
            INSTANCE = new UbicacionDao();
        }
    }

    /**
     * Once INSTANCE is set, this returns it without locking.
     */
    public static UbicacionDao getInstance() {
        if (INSTANCE == null) {
            createInstance();
        }
        return INSTANCE;
    }

    /**
     * The id from getUltimoConceptoUbicacion is stored on the bean before guardarConceptoUbicacion
     * runs, because the insert reads it from that same bean. A null id result throws a
     * NullPointerException at the cast, which ends up wrapped as RemoteException.
     */
    public void guardar(Concepto ubicacion) throws Exception {
        try {
            long id = (Long) SCOIDao.getSqlMap().queryForObject("getUltimoConceptoUbicacion");
            ubicacion.setId(id);
            SCOIDao.getSqlMap().insert("guardarConceptoUbicacion", ubicacion);
        } catch (SQLException e) {
            // Code -803 from the driver is raised as ClaveDuplicadaException; any other SQL error
            // code takes the RemoteException branch.
            if (e.getErrorCode() == -803) {
                throw new ClaveDuplicadaException(e.getMessage(), e);
            } else {
                throw new RemoteException(e.getMessage(), e);
            }
        } catch (Exception e) {
            throw new RemoteException(e.getMessage(), e);
        }
    }

    /**
     * No id query runs here, so the update uses the id already on the bean; the error mapping
     * matches guardar.
     */
    public void modificar(Concepto ubicacion) throws Exception {
        try {
            SCOIDao.getSqlMap().update("modificarConceptoUbicacion", ubicacion);
        } catch (SQLException e) {
            if (e.getErrorCode() == -803) {
                throw new ClaveDuplicadaException(e.getMessage(), e);
            } else {
                throw new RemoteException(e.getMessage(), e);
            }
        } catch (Exception e) {
            throw new RemoteException(e.getMessage(), e);
        }
    }

    /**
     * Returns null when getUbicacion finds no row for the id.
     */
    public Concepto obtener(long id) throws Exception {
        Ubicacion ubicacion = null;
        try {
            ubicacion = (Ubicacion) SCOIDao.getSqlMap().queryForObject("getUbicacion", id);
        } catch (SQLException e) {
            throw new RemoteException(e.getMessage(), e);
        } catch (Exception e) {
            throw new RemoteException(e.getMessage(), e);
        }
        return ubicacion;
    }

    /**
     * Any failure, including code -803, is wrapped as RemoteException.
     */
    public void eliminar(Concepto ubicacion) throws Exception {
        try {
            SCOIDao.getSqlMap().delete("eliminarConceptoUbicacion", ubicacion);
        } catch (SQLException e) {
            throw new RemoteException(e.getMessage(), e);
        } catch (Exception e) {
            throw new RemoteException(e.getMessage(), e);
        }
    }

    public List<Ubicacion> obtenerListado() throws Exception {
        List<Ubicacion> listado = null;
        try {
            listado = (List<Ubicacion>) SCOIDao.getSqlMap().queryForList("getListadoConceptosUbicacion");
        } catch (SQLException e) {
            throw new RemoteException(e.getMessage(), e);
        } catch (Exception e) {
            throw new RemoteException(e.getMessage(), e);
        }
        return listado;
    }

    /**
     * The text goes unchanged to getListadoConceptosUbicacionLike, so any wildcard or case
     * handling is left to that statement.
     */
    public List<Ubicacion> obtenerListadoLike(String texto) throws Exception {
        List<Ubicacion> listado = null;
        try {
            listado = (List<Ubicacion>) SCOIDao.getSqlMap().queryForList("getListadoConceptosUbicacionLike", texto);
        } catch (SQLException e) {
            throw new RemoteException(e.getMessage(), e);
        } catch (Exception e) {
            throw new RemoteException(e.getMessage(), e);
        }
        return listado;
    }

    /**
     * Unboxing the result throws a NullPointerException if the statement yields null. All failures
     * become a plain Exception, not RemoteException.
     */
    public int estaDefinidoEnContratacion(Concepto negocio) throws Exception {
        int existe = 0;
        try {
            existe = (Integer) SCOIDao.getSqlMap().queryForObject("estaUbicacionEnDefinicionContratacion", negocio);
        } catch (Exception e) {
            throw new Exception(e.getMessage(), e);
        }
        return existe;
    }

    public int existeConfiguracionUso(Object objeto) throws Exception {
        // TODO Implementar este m?todo

        return 0;
    }

    public void guardarConfiguracion(Object objeto) throws Exception {
        // TODO Implementar este m?todo

    }

    public void guardarConfiguracionInsert(Object objeto) throws Exception {
        // TODO Implementar este m?todo

    }

    public Collection<?> obtenerConfiguracion(Object objeto) throws Exception {
        // TODO Implementar este m?todo
        return null;
    }

    public void eliminarConfiguracion(Object objeto) throws Exception {
        // TODO Implementar este m?todo

    }

    public Collection<?> getLineasObjetoAsegurado(FiltroSectorGrupoLineaPlan filtro) throws Exception {
        return null;
    }

    public Collection<?> getListadoObjetosAsegurado(SeguroTree seguro) throws Exception {
        return null;
    }

    public Collection<?> getGrupoObjetoAsegurado(SeguroTree seguro) throws Exception {
        return null;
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
     * The statement decides which concept follows nombreModificar; c stays null when it returns no
     * row.
     */
    public Concepto obtenerConceptoSiguiente(String nombreModificar) throws Exception {
        Concepto c = null;
        try {
            c = (Concepto) SCOIDao.getSqlMap().queryForObject("getConceptoSiguienteUbicacion", nombreModificar);
        } catch (SQLException e) {
            throw new RemoteException(e.getMessage(), e);
        } catch (Exception e) {
            throw new RemoteException(e.getMessage(), e);
        }
        return c;
    }

    /**
     * Mirrors obtenerConceptoSiguiente through getConceptoAnteriorUbicacion, returning null when
     * no row comes back.
     */
    public Concepto obtenerConceptoAnterior(String nombreModificar) throws Exception {
        Concepto c = null;
        try {
            c = (Concepto) SCOIDao.getSqlMap().queryForObject("getConceptoAnteriorUbicacion", nombreModificar);
        } catch (SQLException e) {
            throw new RemoteException(e.getMessage(), e);
        } catch (Exception e) {
            throw new RemoteException(e.getMessage(), e);
        }
        return c;
    }

    public Concepto obtenerConceptoPrimero() throws Exception {

        // Takes no parameter, so the statement alone picks the first Ubicacion concept; null when
        // it returns no row.
        Concepto c = null;
        try {
            c = (Concepto) SCOIDao.getSqlMap().queryForObject("getConceptoPrimeroUbicacion");
        } catch (SQLException e) {
            throw new RemoteException(e.getMessage(), e);
        } catch (Exception e) {
            throw new RemoteException(e.getMessage(), e);
        }
        return c;
    }

    /**
     * Counterpart of obtenerConceptoPrimero for the last concept, with the same RemoteException
     * wrapping.
     */
    public Concepto obtenerConceptoUltimo() throws Exception {
        Concepto c = null;
        try {
            c = (Concepto) SCOIDao.getSqlMap().queryForObject("getConceptoUltimoUbicacion");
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
