/*
 * Exercises the dictionary service against the database for each of the four concept types: save,
 * modify, read, list, case-insensitive search, navigation by name order and delete. It then covers
 * the business-concept extras: access file, nature, length, recipients, schemas, history tables,
 * send marks, duplicate names and concepts used in a seguro definition. Concepts come from nuevo
 * with ZZPRUEBA7 names, so they stay apart from other rows, and each test deletes the concepts it
 * creates. The helper contar queries tables the service does not return.
 */
package agro.scoi.diccionario.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import agro.capadatos.AgroSql;
import agro.condicionado.TipoConcepto;
import agro.condicionado.TipoNaturaleza;
import agro.scoi.diccionario.bean.Acceso;
import agro.scoi.diccionario.bean.Concepto;
import agro.scoi.diccionario.bean.ConceptoNegocio;
import agro.scoi.diccionario.bean.DestinatarioConcepto;
import agro.scoi.diccionario.bean.EsquemaConcepto;
import agro.scoi.diccionario.bean.ObjetoAsegurado;
import agro.scoi.diccionario.bean.Ubicacion;
import agro.scoi.diccionario.bean.Uso;
import agro.scoi.exception.ClaveDuplicadaException;
import agro.scoi.exception.ExisteConceptoEnDefinicionException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * Mantenimiento del diccionario: los cuatro tipos de concepto, con sus destinatarios, acceso, esquemas,
 * históricos y marcas de envío.
 */
class DiccionarioServiceTest {

	/**
	 * One service singleton shared by every test method.
	 */
	private final DiccionarioService servicio = DiccionarioService.getInstance();

	/**
	 * One run per type id; the id is also part of each name, so the runs do not collide.
	 */
	@ParameterizedTest
	@ValueSource(strings = { TipoConcepto.TIPO_UBICACION, TipoConcepto.TIPO_USO, TipoConcepto.TIPO_NEGOCIO, TipoConcepto.TIPO_OBJETOASEGURADO })
	void altaModificacionListadoNavegacionYBajaDeCadaTipo(String id) throws Exception {
		TipoConcepto tipo = new TipoConcepto(id);
		Concepto a = nuevo(id, "ZZPRUEBA7-" + id + "A");
		Concepto b = nuevo(id, "ZZPRUEBA7-" + id + "B");
		// Two concepts whose names differ only in their final A or B, used below for next and
		// previous navigation.
		servicio.guardarConcepto(a);
		servicio.guardarConcepto(b);
		a.setDescripcion("Modificada");
		servicio.modificarConcepto(a);

		// The read reloads by id and type, so the expected text proves the modified description
		// was stored.
		Concepto leido = servicio.obtenerConcepto(a.getId(), tipo);
		assertEquals("ZZPRUEBA7-" + id + "A Modificada", leido.getNombre() + " " + leido.getDescripcion());
		// Only use and business concepts are expected to bring back recipient "2", which nuevo
		// set.
		if (leido instanceof Uso || leido instanceof ConceptoNegocio) {
			assertEquals("2", leido.getDestinatarioConcepto().get(0).getId());
		}
		List<String> nombres = nombres(servicio.obtenerConceptos(tipo));
		assertTrue(nombres.contains(a.getNombre()));
		if (!(leido instanceof ObjetoAsegurado)) {
			// The search text is lower case while the names are upper case, so the like search is
			// expected to ignore case; object-insured concepts skip this check.
			Collection<?> encontrados = servicio.obtenerConceptosLike(tipo, "zzprueba7-" + id + "a");
			assertEquals(List.of(a.getNombre()), nombres(encontrados));
			// Of the searched types, only locations are expected to come back with a null
			// recipient string.
			assertEquals(leido instanceof Ubicacion, ((Concepto) encontrados.iterator().next()).getDestinatarioString() == null);
		}
		// Next of A is B and previous of B is A, which holds only if no other name of the type
		// sorts between them.
		assertEquals(b.getId(), servicio.obtenerConceptoSiguiente(a.getNombre(), tipo).getId());
		assertEquals(a.getId(), servicio.obtenerConceptoAnterior(b.getNombre(), tipo).getId());
		// First and last must equal the minimum and maximum of the listed names under plain String
		// order.
		assertEquals(nombres.stream().min(String::compareTo).get(), servicio.obtenerConceptoPrimero(tipo).getNombre());
		assertEquals(nombres.stream().max(String::compareTo).get(), servicio.obtenerConceptoUltimo(tipo).getNombre());

		servicio.eliminarConcepto(a);
		servicio.eliminarConcepto(b);
		assertFalse(nombres(servicio.obtenerConceptos(tipo)).contains(a.getNombre()));
	}

	@Test
	void conceptoDeNegocioConAccesoEsquemaHistoricoYMarcasDeEnvio() throws Exception {
		try (Connection cn = new AgroSql().getCn(); Statement st = cn.createStatement()) {
			// MERGE with KEY makes the seeding repeatable: recipient 2 and schema 7 exist whatever
			// ran before.
			st.execute("MERGE INTO PCFM444 KEY (IDDESTINATARIO) VALUES (2, 'ENTIDAD')");
			st.execute("MERGE INTO PCFM446 KEY (IDESQUEMA) VALUES (7, 'ESQUEMA DE PRUEBA')");
		}
		// A dedicated user, so the send-mark count below can filter on it.
		ConceptoNegocio c = (ConceptoNegocio) nuevo(TipoConcepto.TIPO_NEGOCIO, "ZZPRUEBA7-NEGOCIO");
		c.setUsuario("PRUEBA7N");
		servicio.guardarConcepto(c);
		c.setDescripcion("Modificada");
		servicio.modificarConcepto(c);

		ConceptoNegocio leido = (ConceptoNegocio) servicio.obtenerConcepto(c.getId(), c.getTipo());
		// Expected values come from nuevo (access file PCFM223, nature id 2, length 5); the
		// recipient description ENTIDAD comes from the PCFM444 row merged above.
		assertEquals("PCFM223 2 5 ENTIDAD", leido.getAcceso().getFichero() + " " + leido.getNaturaleza().getId() + " "
				+ leido.getLongitud() + " " + leido.getDestinatarioConcepto().get(0).getDescriptivo());
		assertTrue(servicio.getDestinatariosConcepto().stream().anyMatch(d -> ((DestinatarioConcepto) d).getId().equals("2")));
		// Antes de modificar se guardan el concepto, su acceso y su destinatario; con destinatario entidad y visto bueno,
		// alta y modificación marcan cada una los ficheros 34, 35, 100 y 101.
		assertEquals("1 1 1 8", contar("PCFM452H WHERE IDENTIFICADOR = " + c.getId() + " AND DESCRIPCION = 'Prueba'") + " "
				+ contar("PCFM454H WHERE IDCONCEPTO = " + c.getId()) + " " + contar("PCFM445H WHERE IDCONCEPTO = " + c.getId()) + " "
				+ contar("PCFM449 WHERE TIPO = 'D' AND USUARIO = 'PRUEBA7N' AND FICHERO IN (34, 35, 100, 101)"));

		EsquemaConcepto esquema = new EsquemaConcepto();
		esquema.setId("7");
		esquema.setIdConcepto(c.getId());
		esquema.setTipoConcepto(3);
		// Saving a new schema link returns an empty string; saving the same link again returns a
		// message instead of throwing.
		assertEquals("", servicio.guardarEsquemaConcepto(esquema));
		assertEquals("Ya ha insertado el Esquema para ese Concepto", servicio.guardarEsquemaConcepto(esquema));
		assertEquals("ESQUEMA DE PRUEBA", ((EsquemaConcepto) servicio.obtenerEsquemaConcepto(esquema).iterator().next()).getDescriptivo());
		servicio.eliminarEsquemaConcepto(esquema);
		// After the link is removed, the lookup returns an empty collection.
		assertTrue(servicio.obtenerEsquemaConcepto(esquema).isEmpty());
		servicio.eliminarConcepto(c);
		// Deleting the concept is expected to remove its rows in PCFM454 and PCFM445 too, so the
		// sum must be zero.
		assertEquals(0, contar("PCFM454 WHERE IDCONCEPTO = " + c.getId()) + contar("PCFM445 WHERE IDCONCEPTO = " + c.getId()));
	}

	@Test
	void nombreRepetidoEsClaveDuplicadaYNoGuardaNada() throws Exception {
		Concepto c = nuevo(TipoConcepto.TIPO_NEGOCIO, "ZZPRUEBA7-REPETIDO");
		servicio.guardarConcepto(c);
		Concepto repetido = nuevo(TipoConcepto.TIPO_NEGOCIO, c.getNombre());
		// The second concept reuses the name, so the save is rejected as a duplicate key.
		assertThrows(ClaveDuplicadaException.class, () -> servicio.guardarConcepto(repetido));
		// No PCFM454 row exists for the rejected concept's id, so the failed save leaves nothing
		// behind.
		assertEquals(0, contar("PCFM454 WHERE IDCONCEPTO = " + repetido.getId()));
		servicio.eliminarConcepto(c);
	}

	@Test
	void noSeBorraUnConceptoDeLaDefinicionDeUnSeguro() throws Exception {
		Concepto c = nuevo(TipoConcepto.TIPO_NEGOCIO, "ZZPRUEBA7-EN-SEGURO");
		servicio.guardarConcepto(c);
		try (Connection cn = new AgroSql().getCn(); Statement st = cn.createStatement()) {
			// A seguro header 970001 and a PCFM458 row pointing at the concept place it in a
			// seguro definition.
			st.execute("INSERT INTO PCFM456 (ID456, PLAN456, LIN456) VALUES (970001, 2097, 1)");
			st.execute("INSERT INTO PCFM458 (IDSEG458, IDUB458, IDCO458) VALUES (970001, 1, " + c.getId() + ")");
			// Delete is refused with ExisteConceptoEnDefinicionException, and the concept row
			// stays in PCFM452.
			assertThrows(ExisteConceptoEnDefinicionException.class, () -> servicio.eliminarConcepto(c));
			assertEquals(1, contar("PCFM452 WHERE IDENTIFICADOR = " + c.getId()));
			// Removing the header before the block ends is what the final delete expects in order
			// to succeed.
			st.execute("DELETE FROM PCFM456 WHERE ID456 = 970001");
		}
		servicio.eliminarConcepto(c);
	}

	/**
	 * Builds a concept of the class matching the type; any other id, business included, gets
	 * ConceptoNegocio with access file PCFM223, numeric nature, length 5 and today as technical
	 * approval. Every concept gets description Prueba, user PRUEBA7 and a modifiable list holding
	 * recipient 2.
	 */
	private static Concepto nuevo(String tipo, String nombre) {
		Concepto c;
		if (tipo.equals(TipoConcepto.TIPO_UBICACION)) {
			c = new Ubicacion();
		} else if (tipo.equals(TipoConcepto.TIPO_USO)) {
			c = new Uso();
		} else if (tipo.equals(TipoConcepto.TIPO_OBJETOASEGURADO)) {
			c = new ObjetoAsegurado();
		} else {
			ConceptoNegocio n = new ConceptoNegocio();
			Acceso acceso = new Acceso();
			acceso.setFichero("PCFM223");
			n.setAcceso(acceso);
			n.setNaturaleza(new TipoNaturaleza(TipoNaturaleza.NUMERICO));
			n.setLongitud(5);
			n.setVistoBuenoTecnico(new Date());
			c = n;
		}
		c.setTipo(new TipoConcepto(tipo));
		c.setNombre(nombre);
		c.setDescripcion("Prueba");
		c.setUsuario("PRUEBA7");
		DestinatarioConcepto entidad = new DestinatarioConcepto();
		entidad.setId("2");
		c.setDestinatarioConcepto(new ArrayList<>(List.of(entidad)));
		return c;
	}

	/**
	 * Casts each element to Concepto, since the service returns untyped collections.
	 */
	private static List<String> nombres(Collection<?> conceptos) {
		return conceptos.stream().map(c -> ((Concepto) c).getNombre()).collect(Collectors.toList());
	}

	/**
	 * Counts rows of "table WHERE …" on a fresh connection; the argument is pasted into the SQL,
	 * so callers pass fixed test text only.
	 */
	private static int contar(String desde) throws Exception {
		try (Connection cn = new AgroSql().getCn(); ResultSet rs = cn.createStatement().executeQuery("SELECT COUNT(*) FROM " + desde)) {
			rs.next();
			return rs.getInt(1);
		}
	}
}
