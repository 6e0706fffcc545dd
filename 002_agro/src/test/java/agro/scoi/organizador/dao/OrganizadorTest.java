package agro.scoi.organizador.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import agro.capadatos.AgroSql;
import agro.scoi.exception.ClaveDuplicadaException;
import agro.scoi.organizador.bean.ConceptoNegocioTree;
import agro.scoi.organizador.bean.IConcepto;
import agro.scoi.organizador.bean.LineaUsoConcepto;
import agro.scoi.organizador.bean.Proceso;
import agro.scoi.organizador.bean.SeguroTree;
import agro.scoi.organizador.bean.UbicacionTree;
import agro.scoi.organizador.bean.UsoTree;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Árboles de los seguros (ubicaciones, conceptos de negocio, usos), sus datos fijos y los usos por concepto.
 * Conceptos del diccionario 970001 (ubicaciones 970001 y 970002) y planes 2096 a 2099.
 */
class OrganizadorTest {

	/**
	 * Seguro DAO singleton used by every test.
	 */
	private final SeguroTreeDao dao = SeguroTreeDao.getInstance();

	@BeforeAll
	static void diccionarioYLineas() throws Exception {
		ejecutar("MERGE INTO PCFM450 (IDENTIFICADOR, NOMBRE) KEY (IDENTIFICADOR) VALUES (970001, 'ZZPRUEBA7 PARCELA'), (970002, 'ZZPRUEBA7 RECINTO')",
				"MERGE INTO PCFM452 (IDENTIFICADOR, NOMBRE, MULTIPLE) KEY (IDENTIFICADOR) VALUES (970001, 'ZZPRUEBA7 SUPERFICIE', 'S')",
				"MERGE INTO PCFM451 (IDENTIFICADOR, NOMBRE) KEY (IDENTIFICADOR) VALUES (970001, 'ZZPRUEBA7 REGADIO')",
				// La línea y su grupo de seguro están en el condicionado
				"MERGE INTO PCFM01 (PLAN, LINEA, GRUPO_SEGURO) KEY (PLAN, LINEA) VALUES (2099, 901, 1), (2099, 902, 1)");
	}

	@Test
	void arbolDeUnSeguroSuCopiaVistoBuenoProcesoYBaja() throws Exception {
		// Use-table entry on plan 2098, the plan before 2099; saving with approval is expected to
		// produce one on 2099.
		ejecutar("MERGE INTO PCFM460 (PLAN460, TIPOSEGURO, IDUSO, FICHERO) KEY (PLAN460, TIPOSEGURO, IDUSO) VALUES (2098, 1, 970001, 'TUSOS')");
		SeguroTree seguro = seguro(2099, 901, 970001);
		seguro.setVistoBueno(new Date());
		// With "no" the tree passed in is saved as given; with "si", further down, the first tree
		// is built from fixed data.
		dao.guardar(seguro, "no");
		// "**" follows the concept's opcional "S": in the fixed-data test, opcional "N" gives the
		// same name without it.
		assertEquals("ZZPRUEBA7 PARCELA[ZZPRUEBA7 SUPERFICIE ** Mult[ZZPRUEBA7 REGADIO]]", arbol(dao.obtener(seguro.getId())));
		// Con visto bueno: marcas de envío de los ficheros 38 y 39 y del organizador; las tablas de usos del plan anterior
		assertEquals("2 1 1", contar("PCFM449 WHERE TIPO = 'O' AND PLAN = 2099 AND LINEA = 901") + " "
				+ contar("PCFM45 WHERE PLAN45 = 2099 AND LIN45 = 901") + " " + contar("PCFM460 WHERE PLAN460 = 2099 AND FICHERO = 'TUSOS'"));

		((ConceptoNegocioTree) ((UbicacionTree) seguro.getUbicacionList().get(0)).getConceptoNegocioList().get(0)).getUsoList().clear();
		// The use list was cleared on the in-memory tree, so modifying rewrites the tree and the
		// reread shows an empty use bracket.
		dao.modificar(seguro);
		assertEquals("ZZPRUEBA7 PARCELA[ZZPRUEBA7 SUPERFICIE ** Mult[]]", arbol(dao.obtener(seguro.getId())));

		// Copia del árbol a otro seguro (línea 902), que conserva su cabecera
		SeguroTree otro = seguro(2099, 902, 970001);
		// The copy target starts with no locations, so after the copy its whole tree comes from
		// the source.
		otro.getUbicacionList().clear();
		dao.guardar(otro, "no");
		// The source seguro must be offered as a copy source for the target within plan 2099.
		assertTrue(dao.obtenerSegurosDisponiblesParaCopia(otro.getId(), 2099).stream().anyMatch(s -> ((SeguroTree) s).getId() == seguro.getId()));
		dao.copiarSeguro(otro.getId(), seguro.getId());
		SeguroTree copia = (SeguroTree) dao.obtener(otro.getId());
		assertEquals("902 ZZPRUEBA7 PARCELA[ZZPRUEBA7 SUPERFICIE ** Mult[]]", copia.getLinea() + " " + arbol(copia));

		// After the approval is removed, the reread approval date is null.
		dao.eliminarVistoBueno(seguro);
		assertNull(((SeguroTree) dao.obtener(seguro.getId())).getVistoBueno());
		Proceso ftp = new Proceso();
		ftp.setIdSeguro(seguro.getId());
		ftp.setClase("EnvioFTP");
		// Assigning a second class to the same seguro replaces the first, so EnvioFTP2 is
		// expected.
		dao.asignarProcesoFTP(ftp);
		ftp.setClase("EnvioFTP2");
		dao.asignarProcesoFTP(ftp);
		assertEquals("EnvioFTP2", dao.obtenerProcesoFTP(seguro.getId()).getClase());

		// After both deletes, plan 2099 lists nothing and no PCFM457 rows refer to either id.
		dao.eliminar(seguro);
		dao.eliminar(otro);
		assertTrue(dao.obtenerListado("2099").isEmpty());
		assertEquals(0, contar("PCFM457 WHERE IDSEG457 IN (" + seguro.getId() + ", " + otro.getId() + ")"));
	}

	@Test
	void datosFijosYPrimerArbolDeUnSeguroConEllos() throws Exception {
		SeguroDatosFijosTreeDao fijos = SeguroDatosFijosTreeDao.getInstance();
		SeguroTree delPlan = seguro(2096, 0, 970002);
		((ConceptoNegocioTree) ((UbicacionTree) delPlan.getUbicacionList().get(0)).getConceptoNegocioList().get(0)).setOpcional("N");
		delPlan.setPropieddesConceptosList(null);
		fijos.guardarFijos(delPlan);
		// A second fixed-data set on the same plan, with group 1, object insured 970001 and
		// location 970001.
		SeguroTree delObjeto = seguro(2096, 0, 970001);
		delObjeto.setGrupoSeguro(1);
		delObjeto.setObjetoAsegurado(970001);
		fijos.guardarFijos(delObjeto);
		// existe takes the plan as a string.
		assertTrue(fijos.existe("2096") && fijos.existeObjetoAsegurado(delObjeto));
		assertEquals("ZZPRUEBA7 RECINTO[ZZPRUEBA7 SUPERFICIE Mult[ZZPRUEBA7 REGADIO]]", arbol(fijos.obtenerFijo(delPlan)));

		((UbicacionTree) delObjeto.getUbicacionList().get(0)).setOrden(3);
		// Setting the first location's order to 3 and modifying persists it, and the reread
		// returns 3.
		fijos.modificar(delObjeto);
		assertEquals(3, ((UbicacionTree) ((SeguroTree) fijos.obtenerFijo(delObjeto)).getUbicacionList().get(0)).getOrden());

		// El primer árbol de un seguro se copia de los datos fijos de su objeto asegurado y de los de su plan
		SeguroTree nuevo = new SeguroTree();
		// Matches the plan, group and object insured of delObjeto on a new line, 903.
		nuevo.setPlan(2096);
		nuevo.setLinea(903);
		nuevo.setGrupoSeguro(1);
		nuevo.setObjetoAsegurado(970001);
		nuevo.setNombre("PRUEBA7 D'ORIGEN");
		// With "si" the tree is built from fixed data; the expected string has the plan's RECINTO
		// location followed by the object's PARCELA, each with the concept marked ** and its use.
		// The name contains a single quote, and the save is still expected to succeed.
		int id = dao.guardar(nuevo, "si");
		assertEquals("ZZPRUEBA7 RECINTO[ZZPRUEBA7 SUPERFICIE ** Mult[ZZPRUEBA7 REGADIO]] ZZPRUEBA7 PARCELA[ZZPRUEBA7 SUPERFICIE ** Mult[ZZPRUEBA7 REGADIO]]",
				arbol(dao.obtener(id)));
		// Reads the seguro back by the returned id and deletes it.
		dao.eliminar(dao.obtener(id));
	}

	@Test
	void usosYConceptosDeUnSeguro() throws Exception {
		// Seguro 970002 gets two PCFM459 rows with the same concept and use under two different
		// locations.
		ejecutar("INSERT INTO PCFM456 (ID456, PLAN456, LIN456) VALUES (970002, 2097, 1)",
				"INSERT INTO PCFM459 (IDSEG459, IDUB459, IDCO459, IDUS459) VALUES (970002, 970001, 970001, 970001), (970002, 970002, 970001, 970001)");
		List<LineaUsoConcepto> usos = OrganizadorDao.getInstance().obtenerListadoUsosConceptos("970002");
		// Two rows yield one expected entry, so the listing merges an identical use and concept
		// pair across locations.
		assertEquals("1 ZZPRUEBA7 REGADIO ZZPRUEBA7 SUPERFICIE", usos.size() + " " + usos.get(0).getUso() + " " + usos.get(0).getConcepto());
		// With "-1" the listing is expected to cover other seguros too, since 970002 appears.
		assertTrue(OrganizadorDao.getInstance().obtenerListadoUsosConceptos("-1").stream().anyMatch(u -> u.getIdSeguro().equals("970002")));
		ejecutar("DELETE FROM PCFM456 WHERE ID456 = 970002");
	}

	@Test
	void primerArbolConUnConceptoEnLosDatosFijosDelPlanYDelObjeto() throws Exception {
		SeguroDatosFijosTreeDao fijos = SeguroDatosFijosTreeDao.getInstance();
		// Both fixed-data sets on plan 2095 hold concept 970001, under locations 970002 and
		// 970001.
		fijos.guardarFijos(seguro(2095, 0, 970002));
		SeguroTree delObjeto = seguro(2095, 0, 970001);
		delObjeto.setGrupoSeguro(1);
		delObjeto.setObjetoAsegurado(970001);
		fijos.guardarFijos(delObjeto);
		SeguroTree nuevo = new SeguroTree();
		nuevo.setPlan(2095);
		nuevo.setLinea(903);
		nuevo.setGrupoSeguro(1);
		nuevo.setObjetoAsegurado(970001);
		nuevo.setNombre("PRUEBA7");
		int id = dao.guardar(nuevo, "si");
		// One PCFM462 row is expected for the new seguro, although the concept appears in both
		// fixed-data sets.
		assertEquals(1, contar("PCFM462 WHERE IDSEG462 = " + id));
		dao.eliminar(dao.obtener(id));
	}

	@Test
	void modificarDatosFijosConUbicacionRepetidaEsClaveDuplicada() throws Exception {
		SeguroDatosFijosTreeDao fijos = SeguroDatosFijosTreeDao.getInstance();
		SeguroTree delPlan = seguro(2094, 0, 970002);
		fijos.guardarFijos(delPlan);
		// Adding the same location object again repeats its key, so modify is expected to throw
		// ClaveDuplicadaException.
		delPlan.getUbicacionList().add(delPlan.getUbicacionList().get(0));
		assertThrows(ClaveDuplicadaException.class, () -> fijos.modificar(delPlan));
	}

	/** Un seguro con una ubicación, un concepto (opcional, con sus propiedades) y un uso. */
	private static SeguroTree seguro(int plan, int linea, int ubicacion) {
		UsoTree uso = new UsoTree(970001, "", "");
		ConceptoNegocioTree concepto = new ConceptoNegocioTree(970001, "", "", "1", 0, 0);
		concepto.setOpcional("S");
		concepto.setUsoList(new ArrayList<>(List.of(uso)));
		UbicacionTree ub = new UbicacionTree(ubicacion, "", "");
		ub.setConceptoNegocioList(new ArrayList<>(List.of(concepto)));
		SeguroTree seguro = new SeguroTree();
		seguro.setPlan(plan);
		seguro.setLinea(linea);
		seguro.setNombre("PRUEBA7");
		seguro.setUbicacionList(new ArrayList<>(List.of(ub)));
		// The properties list holds the same concept object as the tree, so changes to one show in
		// the other.
		seguro.setPropieddesConceptosList(new ArrayList<>(List.of(concepto)));
		return seguro;
	}

	/**
	 * Writes each location as name[concept[uses]], with locations separated by spaces and every
	 * name taken from getNombreArbol.
	 */
	private static String arbol(IConcepto seguro) {
		StringBuilder sb = new StringBuilder();
		for (Object u : ((SeguroTree) seguro).getUbicacionList()) {
			UbicacionTree ub = (UbicacionTree) u;
			sb.append(sb.length() > 0 ? " " : "").append(ub.getNombreArbol()).append('[');
			for (Object c : ub.getConceptoNegocioList()) {
				ConceptoNegocioTree cn = (ConceptoNegocioTree) c;
				sb.append(cn.getNombreArbol()).append('[');
				for (Object us : cn.getUsoList()) {
					sb.append(((UsoTree) us).getNombreArbol());
				}
				sb.append(']');
			}
			sb.append(']');
		}
		return sb.toString();
	}

	/**
	 * Runs the statements in order on one connection and one statement.
	 */
	private static void ejecutar(String... sentencias) throws Exception {
		try (Connection cn = new AgroSql().getCn(); Statement st = cn.createStatement()) {
			for (String sql : sentencias) {
				st.execute(sql);
			}
		}
	}

	/**
	 * Counts rows of "table WHERE …" on a fresh connection; callers pass fixed test text only,
	 * since it is pasted into the SQL.
	 */
	private static int contar(String desde) throws Exception {
		try (Connection cn = new AgroSql().getCn(); ResultSet rs = cn.createStatement().executeQuery("SELECT COUNT(*) FROM " + desde)) {
			rs.next();
			return rs.getInt(1);
		}
	}
}
