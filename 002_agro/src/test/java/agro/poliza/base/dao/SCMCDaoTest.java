/*
 * Scans every .java file under agro/poliza for calls of the form SCMCDao.getSqlMap().method("id")
 * or SCOIDao.getSqlMap().method("id"). Each id is looked up in the SqlMap of the class named in
 * the call, and the test checks that 66 distinct ids were found.
 */
package agro.poliza.base.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;

import agro.scoi.dao.SCOIDao;

import com.ibatis.sqlmap.engine.impl.ExtendedSqlMapClient;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

/**
 * Cada sentencia que piden las clases de agro.poliza está en el SqlMap al que la piden.
 */
class SCMCDaoTest {

	@Test
	void estanTodasLasSentenciasDeLaPoliza() throws Exception {
		// Group 1 picks the DAO class and group 2 the statement id. Any method name matches, not
		// only queryFor ones.
		Pattern llamada = Pattern.compile("(SCMCDao|SCOIDao)\\s*\\.\\s*getSqlMap\\(\\)\\s*\\.\\s*\\w+\\(\\s*\"(\\w+)\"");
		List<String> ids = new ArrayList<>();
		try (Stream<Path> fuentes = Files.walk(Paths.get("002_agro/src/main/java/agro/poliza"))) {
			// The cast lets the filtered stream feed a for-each loop, while try-with-resources
			// still closes it.
			for (Path fuente : (Iterable<Path>) fuentes.filter(f -> f.toString().endsWith(".java"))::iterator) {
				Matcher m = llamada.matcher(Files.readString(fuente));
				while (m.find()) {
					ids.add(m.group(2));
					((ExtendedSqlMapClient) (m.group(1).equals("SCMCDao") ? SCMCDao.getSqlMap() : SCOIDao.getSqlMap())).getMappedStatement(m.group(2));
				}
			}
		}
		// Adding or removing a distinct statement id anywhere under agro/poliza changes this
		// count.
		assertEquals(66, ids.stream().distinct().count());
	}
}
