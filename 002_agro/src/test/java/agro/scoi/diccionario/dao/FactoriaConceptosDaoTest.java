package agro.scoi.diccionario.dao;

import static org.junit.jupiter.api.Assertions.assertSame;

import agro.condicionado.TipoConcepto;

import org.junit.jupiter.api.Test;

/**
 * El DAO que la factoría da para cada tipo de concepto.
 */
class FactoriaConceptosDaoTest {

	@Test
	void cadaTipoDeConceptoTieneSuDao() {
		FactoriaConceptosDao factoria = FactoriaConceptosDao.getInstance();
		assertSame(UbicacionDao.getInstance(), factoria.obtenerConceptoDao(new TipoConcepto(TipoConcepto.TIPO_UBICACION)));
		assertSame(UsoDao.getInstance(), factoria.obtenerConceptoDao(new TipoConcepto(TipoConcepto.TIPO_USO)));
		assertSame(ConceptoNegocioDao.getInstance(), factoria.obtenerConceptoDao(new TipoConcepto(TipoConcepto.TIPO_NEGOCIO)));
		// El id leído de la base de datos puede venir con espacios.
		assertSame(ObjetoAseguradoDao.getInstance(), factoria.obtenerConceptoDao(new TipoConcepto("4 ")));
	}
}
