/*
 * Declares the data-access operations a concept DAO must offer: save, modify, delete and load a
 * Concepto by id; list all, deducible or text-matched concepts; read and write per-concept
 * configuration; look up insured objects; and step to the first, last, previous or next concept by
 * name. ConceptoNegocioDao implements it for business concepts.
 */
package agro.scoi.diccionario.dao;

import agro.condicionado.FiltroSectorGrupoLineaPlan;
import agro.scoi.diccionario.bean.Concepto;
import agro.scoi.organizador.bean.SeguroTree;

import java.util.Collection;

/**
  * Interfaz de Conceptos que indica los métodos que han de implementar los ficheros de acceso a datos
  */
public interface IConceptoDao {
	 void guardar(Concepto negocio) throws Exception;
	 void guardarConfiguracion(Object configuracion) throws Exception;
	 void guardarConfiguracionInsert(Object configuracion) throws Exception;
	 void eliminarConfiguracion(Object configuracion) throws Exception;
	 void eliminar(Concepto negocio) throws Exception;
	 void modificar(Concepto negocio) throws Exception;
	 /**
	  * In ConceptoNegocioDao an id with no row yields null rather than an exception.
	  */
	 Concepto obtener(long id) throws Exception;
	 Collection<?> obtenerListado() throws Exception;
	 Collection<?> obtenerListadoDeducibles() throws Exception;
	 Collection<?> obtenerListadoLike(String texto) throws Exception;
	 Collection<?> obtenerConfiguracion(Object configuracionConcepto) throws Exception;
	 /**
	  * ConceptoNegocioDao returns the integer from its estaNegocioEnDefinicionContratacion query
	  * unchanged.
	  */
	 int estaDefinidoEnContratacion(Concepto negocio) throws Exception;
	 Collection<?> getLineasObjetoAsegurado(FiltroSectorGrupoLineaPlan filtro) throws Exception;
	 Collection<?> getListadoObjetosAsegurado(SeguroTree seguro) throws Exception;
	 Collection<?> getGrupoObjetoAsegurado(SeguroTree seguro) throws Exception;
	 int existeConfiguracionUso(Object configuracionGastosGestion)throws Exception;
	 boolean obtenerDeduciblePropiedadesConcepto(int id)throws Exception;
	 /**
	  * ConceptoNegocioDao passes the name straight to its query and returns whatever Concepto
	  * comes back.
	  */
	 Concepto obtenerConceptoSiguiente(String nombreModificar)throws Exception;
	 Concepto obtenerConceptoAnterior(String nombreModificar)throws Exception;
	 Concepto obtenerConceptoPrimero()throws Exception;
	 Concepto obtenerConceptoUltimo()throws Exception;
}
