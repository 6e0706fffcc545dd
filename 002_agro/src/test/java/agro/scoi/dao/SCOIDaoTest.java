/*
 * Scans the source of nine DAO classes for the statement ids they pass to iBATIS query, insert,
 * update and delete calls, and checks that each id resolves to a mapped statement in the SCOI
 * SqlMap. Sorted sets keep the ids distinct and list any missing ones in order in the failure
 * message.
 */
package agro.scoi.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibatis.sqlmap.client.SqlMapException;
import com.ibatis.sqlmap.engine.impl.ExtendedSqlMapClient;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/**
 * El SqlMap del SCOI tiene cada sentencia que piden los DAO del diccionario y del organizador.
 */
class SCOIDaoTest {

	/**
	 * Captures a first argument only when it is a plain literal of word characters; for example,
	 * .queryForList("obtenerUsos" yields obtenerUsos. Ids built from variables or concatenation
	 * are not matched.
	 */
	private static final Pattern SENTENCIA = Pattern.compile("\\.(?:queryForObject|queryForList|insert|update|delete)\\(\"(\\w+)\"");

	@Test
	void noFaltaNingunaSentenciaDelDiccionarioNiDelOrganizador() throws Exception {
		ExtendedSqlMapClient sqlMap = (ExtendedSqlMapClient) SCOIDao.getSqlMap();
		Set<String> usadas = new TreeSet<>();
		Set<String> faltan = new TreeSet<>();
		for (String clase : new String[] { "diccionario/dao/ConceptoNegocioDao", "diccionario/dao/UsoDao", "diccionario/dao/UbicacionDao",
				"diccionario/dao/ObjetoAseguradoDao", "diccionario/dao/EsquemaConceptoDao", "diccionario/dao/DestinatarioConceptoDao",
				"organizador/dao/SeguroTreeDao", "organizador/dao/SeguroDatosFijosTreeDao", "organizador/dao/OrganizadorDao" }) {
			// The path is relative to the working directory, so the test must run from the
			// directory that contains 002_agro.
			Matcher m = SENTENCIA.matcher(Files.readString(Paths.get("002_agro/src/main/java/agro/scoi/" + clase + ".java")));
			while (m.find()) {
				usadas.add(m.group(1));
				try {
					// An unknown id raises SqlMapException, which records the id as missing.
					sqlMap.getMappedStatement(m.group(1));
				} catch (SqlMapException e) {
					faltan.add(m.group(1));
				}
			}
		}
		// Compares the count of distinct ids and the missing set in one string; adding or removing
		// a statement call in any of the nine classes changes the expected 144.
		assertEquals("144 []", usadas.size() + " " + faltan);
	}
}
