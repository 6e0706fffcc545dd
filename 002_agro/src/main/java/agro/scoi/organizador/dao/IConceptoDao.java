/*
 * Contract for concept DAOs that save, update, delete, look up and list concept trees, including
 * fixed-data variants keyed by a SeguroTree (plan, insurance group and insured object). Every
 * method declares Exception, so callers must handle failures from any implementation;
 * SeguroDatosFijosTreeDao is one implementation.
 */
package agro.scoi.organizador.dao;

import agro.condicionado.GrupoSeguro;
import agro.scoi.organizador.bean.IConcepto;
import agro.scoi.organizador.bean.SeguroTree;

import java.util.Collection;

public interface IConceptoDao {

    public int guardar(IConcepto c, String titulo) throws Exception;

    public void guardarFijos(IConcepto c) throws Exception;

    public void eliminar(IConcepto s) throws Exception ;

    public void modificar(IConcepto s) throws Exception ;

    public Collection<?> getPlanesDatosFijos() throws Exception ;

    public Collection<?> getPlanesDatosFijosObjetoAsegurado() throws Exception ;

    public IConcepto obtener(int id) throws Exception ;

    /**
     * Returns the stored fixed tree matching the plan, group and insured-object values carried by
     * the given SeguroTree.
     */
    public IConcepto obtenerFijo(SeguroTree seguroTree) throws Exception ;

    public Collection<?> obtenerListado(String orden) throws Exception ;

    public boolean existe(String nombre) throws Exception ;

    public boolean existeSeguro(SeguroTree seguroTree) throws Exception ;

    public boolean existeObjetoAsegurado(SeguroTree seguroTree) throws Exception ;

    public boolean existeDistinto(IConcepto s) throws Exception ;

    public Collection<?> getGruposSeguroObjetoAsegurado(SeguroTree seguroTree) throws Exception ;

    public Collection<?> getListadoObjetosAseguradoFijo(SeguroTree seguroTree) throws Exception ;

    public GrupoSeguro getGrupoSeguro(SeguroTree seguroTree) throws Exception ;

}
