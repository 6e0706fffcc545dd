package agro.poliza.dao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import agro.capadatos.AgroSql;
import agro.poliza.bean.IdentificadorPoliza;
import agro.poliza.bean.Modulo;
import agro.poliza.bean.Pago;
import agro.poliza.bean.ParcelaCreciente;
import agro.poliza.bean.PolizaCreciente;
import agro.poliza.bean.variable.ConceptoNegocioPoliza;
import agro.poliza.serviceDAO.PolizaServiceDAO;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Carga y grabación de una póliza y de su complementario (plan 2031, línea 901, módulo T1).
 */
class PolizaCrecienteDaoTest {

	/**
	 * The complementary rows carry this reference, while main-policy rows use ''.
	 */
	private static final String COMPLEMENTARIO = "K000001";

	@BeforeAll
	static void insertarCondicionadoYPolizas() throws SQLException {
		// These statements have no ?, so the null referencia is never bound. In PCFM231, concepts
		// 9901 and 9902 are columns 1 and 2 of the T1 table. PCFM232 rows 1 and 2 are risks 10 and
		// 20. Concepts 9904 to 9907 are the parcel variable data in PCFM237 order: 9905 is the
		// only MULTIPLE one and 9907 the only one that depends on risk.
		ejecutar(null, "INSERT INTO PCFM230 VALUES (2031, 901, 'T1', 'MODULO T1')",
				"INSERT INTO PCFM452 (IDENTIFICADOR, NOMBRE, ALIAS, ETIQUETAXML, NATURALEZA, MULTIPLE, DEPENDE_RIESGO) VALUES"
						+ " (9900, 'T6 CONCEPTO PPAL', 'CPM', 'CPMod', '2', 'N', 'N'), (9901, 'T6 RIESGO', 'RCUB', 'RCub', '2', 'N', 'N'),"
						+ " (9902, 'T6 CALCULO', 'CALCULO_INDEMNIZACION', 'CalcIndem', '2', 'N', 'N'),"
						+ " (9903, 'T6 FRANQUICIA', 'PCT_FRANQUICIA', 'PctFranq', '2', 'N', 'N'),"
						+ " (9904, 'T6 SISTEMA', 'SISTEMA_CULTIVO', 'SistCult', '2', 'N', 'N'),"
						+ " (9905, 'T6 PRACTICA', 'PRACTICA_CULTURAL', 'PracCult', '2', 'S', 'N'),"
						+ " (9906, 'T6 RECOLECCION', 'F_RECOLECCION', 'FecRecol', '4', 'N', 'N'),"
						+ " (9907, 'T6 FIN GARANTIAS', 'F_FIN_GARANTIAS', 'FecFGarant', '4', 'N', 'S')",
				"INSERT INTO PCFM231 VALUES (2031, 901, 'T1', 0, 9900), (2031, 901, 'T1', 1, 9901), (2031, 901, 'T1', 2, 9902),"
						+ " (2031, 901, 'T1', 3, 9903)",
				"INSERT INTO PCFM232 VALUES (2031, 901, 'T1', 1, 1, 10, 'HELADA', 'N', 'C'), (2031, 901, 'T1', 2, 1, 20, 'PEDRISCO', 'S', 'C')",
				"INSERT INTO PCFM233 (PLAN, LINEA, MODULO, FILA, COLUMNA, VALOR, TIPO_VALOR) VALUES (2031, 901, 'T1', 1, 2, '0', 'E'),"
						+ " (2031, 901, 'T1', 1, 3, '10', ''), (2031, 901, 'T1', 2, 2, '0', 'E'), (2031, 901, 'T1', 2, 3, '20', '')",
				"INSERT INTO PCFM234 (PLAN, LINEA, MODULO, FILA, COLUMNA, VALOR) VALUES (2031, 901, 'T1', 1, 1, '1'),"
						+ " (2031, 901, 'T1', 1, 1, '2'), (2031, 901, 'T1', 2, 1, '1')",
				"INSERT INTO PCFM236 (PLAN, LINEA, MODULO, CONCEPTO_PPAL, RIESGO, FACTOR, VALOR, DESDE, HASTA) VALUES"
						+ " (2031, 901, 'T1', 1, 10, 126, 0, NULL, NULL), (2031, 901, 'T1', 1, 10, 724, 0, '2031-01-01', '2031-12-31')",
				"INSERT INTO PCFM223 (PLAN, LINEA, MODULO, FECHA) VALUES (2031, 901, 'T1', '2031-06-30'), (2031, 901, 'T1', '2031-09-30')",
				"INSERT INTO PCFM237 (PLAN, LINEA, CONCEPTO, OPCIONAL, ORDEN) VALUES (2031, 901, 9904, 'N', 1), (2031, 901, 9905, 'S', 2),"
						+ " (2031, 901, 9906, 'S', 3), (2031, 901, 9907, 'S', 4)",
				"INSERT INTO PCFM07 (FGPLANC, FGLINEAC, FGCULTIC, FGDENOC) VALUES (2031, 901, 5, 'TRIGO')",
				"INSERT INTO PCFM100 (VARPLA, VARLIN, VARCUL, VARVAR, VARDEN) VALUES (2031, 901, 5, 1, 'BLANDO')",
				"INSERT INTO PCFM70 VALUES ('T6001', 'FALTA EL IBAN', 'S')");
		insertarPoliza("T6L0001");
		insertarPoliza("T6G0001");
	}

	/** La póliza (con una parcela, su complementario y un error del catálogo); cada ? es la referencia. */
	private static void insertarPoliza(String referencia) throws SQLException {
		// Each statement gets the same reference in every ?. PFFM26, PFFM800 and PFFM801 also get
		// a K000001 row. PFFM803 holds codes 3 and 7 for the multiple concept 9905, and PFFM70
		// links the policy to catalog error T6001.
		ejecutar(referencia,
				"INSERT INTO PFFM26 (REFDM26, REFCM26, PLANM26, DIGCM26, LINEM26, COLEM26, ENTIM26, CODOM26, RECIM26)"
						+ " VALUES (?, '', 2031, '3', 901, 'C000001', '3058', 'R', 1), (?, '" + COMPLEMENTARIO + "', 2031, '3', 901, NULL, '3058', 'R', 1)",
				"INSERT INTO PFFM26A VALUES (?, '', 2031, 'T1', 150.25, NULL, NULL)",
				"INSERT INTO PFFM26B (REFDM26B, REFCM26B, PLANM26B, CPRIM26B, RIESM26B, RIESGO_CUB_ELEGIDO, CALCULO_INDEMNIZACION)"
						+ " VALUES (?, '', 2031, 1, 10, NULL, '2'), (?, '', 2031, 1, 20, 'S', '1')",
				"INSERT INTO PFFM27 (REFDM27, PLANM27, TIPOM27, CODIM27, NOMBM27) VALUES (?, 2031, 'A', '1234567', 'ANA'), (?, 2031, 'T', '7654321', 'COOP')",
				"INSERT INTO PFFM29 (REFDM29, REFCM29, PLANM29, CODIM29, TIPOM29, NOMBM29) VALUES (?, '', 2031, 'M01', 'A', 'MEDIACION SL')",
				"INSERT INTO PFFM57 (REFDM57, REFCM57, PLANM57, DIPAM57, IMTRM57, BCODM57, FCTRM57, FPAGM57)"
						+ " VALUES (?, '', 2031, 12345678, 150.25, '2100', '2031-05-17', 'T')",
				"INSERT INTO PFFM59 VALUES (?, '', 2031, 'O', '10', '05', 12.50), (?, '', 2031, 'E', '20', '', 30)",
				"INSERT INTO PFFM60 VALUES (?, '', 2031, '40', 5)",
				"INSERT INTO PFFM61 VALUES (?, '', 2031, 41, '123456789', 'A', 1)",
				"INSERT INTO PFFM800 (REFDM800, REFCM800, PLANM800, HOJAM800, PARCM800, PROVM800, IDCAM800, NOMPM800)"
						+ " VALUES (?, '', 2031, 1, 1, 41, '4100300000123456789', 'LA VEGA'), (?, '" + COMPLEMENTARIO + "', 2031, 1, 1, 41, '', 'LA VEGA')",
				"INSERT INTO PFFM801 (REFDM801, REFCM801, PLANM801, HOJAM801, PARCM801, TICAM801, CULTM801, VARIM801, SUPEM801, PROPM801)"
						+ " VALUES (?, '', 2031, 1, 1, 0, 5, 1, 2.50, 10000), (?, '" + COMPLEMENTARIO + "', 2031, 1, 1, 0, 5, 1, 2.50, 2000)",
				"INSERT INTO PFFM802 (REFDM802, REFCM802, PLANM802, HOJAM802, PARCM802, TICAM802, SISTEMA_CULTIVO, F_RECOLECCION)"
						+ " VALUES (?, '', 2031, 1, 1, 0, '2', '2031-07-15')",
				"INSERT INTO PFFM803 (REFERENCIA_POLIZA, PLAN, N_HOJA, N_PARCELA, T_CAPITAL, C_CONCEPTO, COD_DATO_VBLE)"
						+ " VALUES (?, 2031, 1, 1, 0, 9905, 3), (?, 2031, 1, 1, 0, 9905, 7)",
				"INSERT INTO PFFM804 (REFDM804, REFCM804, PLANM804, HOJAM804, PARCM804, TICAM804, CPRIM804, RIESM804, F_FIN_GARANTIAS)"
						+ " VALUES (?, '', 2031, 1, 1, 0, 1, 10, '2031-06-30')",
				"INSERT INTO AUD34 VALUES (?, '', 2031, '2031-05-20 10:00:00', 'AGRO')",
				"INSERT INTO PFFM70 (REFDM70, REFCM70, PLANM70, FOPEM70, CERRM70) VALUES (?, '', 2031, '2031-05-20 10:00:00', 'T6001')");
	}

	/**
	 * Binds the same referencia to every ? of each statement, so a multi-row insert can repeat it.
	 * All statements of one call share a single connection.
	 */
	private static void ejecutar(String referencia, String... sentencias) throws SQLException {
		try (Connection cn = new AgroSql().getCn()) {
			for (String sql : sentencias) {
				try (PreparedStatement ps = cn.prepareStatement(sql)) {
					for (int i = 1; i <= ps.getParameterMetaData().getParameterCount(); i++) {
						ps.setString(i, referencia);
					}
					ps.executeUpdate();
				}
			}
		}
	}

	/**
	 * Binds only the first ?. Returns the first column of the first row as text, or null when
	 * there is no row.
	 */
	private static String leer(String sql, String referencia) throws SQLException {
		try (Connection cn = new AgroSql().getCn(); PreparedStatement ps = cn.prepareStatement(sql)) {
			ps.setString(1, referencia);
			try (ResultSet rs = ps.executeQuery()) {
				return rs.next() ? rs.getString(1) : null;
			}
		}
	}

	/**
	 * In the tests, complementario '' selects the main policy and K000001 the complementary one.
	 */
	private static IdentificadorPoliza identificador(String referencia, String complementario) {
		IdentificadorPoliza id = new IdentificadorPoliza();
		id.setReferencia(referencia);
		id.setReferenciaComplementario(complementario);
		id.setPlan(2031);
		return id;
	}

	@Test
	void cargaLaPolizaYSuComplementario() throws Exception {
		PolizaCreciente poliza = PolizaServiceDAO.getInstance().obtenerPoliza(identificador("T6L0001", ""), RutinasExternasDao.getUsuario());
		assertTrue(poliza.isTieneComplementario() && poliza.isTieneReciboComplementario());
		// ANA is the PFFM27 row of type 'A' (asegurado) and 7654321 the row of type 'T' (tomador).
		assertEquals("ANA", poliza.getAsegurado().getDatosPersonales().getNombre());
		assertEquals("7654321", poliza.getTomador().getDatosPersonales().getCodigo());
		assertEquals("MEDIACION SL", poliza.getMediador().getDatosPersonales().getNombre());
		// C000001 is COLEM26 of the main PFFM26 row, while the K000001 row has NULL.
		assertEquals("C000001", poliza.getColectivo().getIdentificador().getReferencia());
		Modulo modulo = poliza.getModulo();
		assertEquals("MODULO T1", modulo.getDescriptivo());
		// Keys are "fila,columna" of the T1 table. "2,1" is the elegido 'S' of risk 20, row 2,
		// column 9901. "1,2" is the CALCULO_INDEMNIZACION '2' of risk 10, row 1, column 9902, from
		// PFFM26B.
		assertEquals("S", modulo.getAgrupacionDeCoberturas().get("2,1").getValorCondicionado());
		assertEquals("2", modulo.getAgrupacionDeCoberturas().get("1,2").getValorCondicionado());
		assertEquals("[1, 2]", modulo.getAgrupacionDeCoberturas().get("1,2").getValoresModulo().keySet().toString());

		ParcelaCreciente parcela = (ParcelaCreciente) poliza.getObjetosAsegurados().get(0);
		List<ConceptoNegocioPoliza> datos = parcela.getCapitalAsegurado().getConceptosFijosVariables();
		// Indexes 3 to 6 follow the PCFM237 concepts in order: sistema '2', the multiple práctica
		// with an empty first slot then 3 and 7, the recolección date 2031-07-15 shown as
		// 15-07-2031, and fin de garantías, which depends on risk, as 30-06-2031 with an empty
		// second slot.
		assertEquals("[2] [, 3, 7] [15-07-2031] [30-06-2031, ]", datos.get(3).getValores() + " " + datos.get(4).getValores() + " "
				+ datos.get(5).getValores() + " " + datos.get(6).getValores());
		Pago pago = poliza.getDatosEconomicos().getPagos().get(0);
		// The same PFFM57 date is held both as dd-MM-yyyy text and as a Date.
		assertEquals("17-05-2031", pago.getFechaTransferencia());
		assertEquals("2031-05-17", new SimpleDateFormat("yyyy-MM-dd").format(pago.getFechaTransferenciaaaammdd()));
		assertEquals(150.25, poliza.getDatosEconomicos().getDistribucionCoste().getPrimaComercialCalculada());
		// The first subsidy is the 'O' row of PFFM59, whose organism is '05'.
		assertEquals("05", poliza.getDatosEconomicos().getDistribucionCoste().getSubvencionesOrganismos().get(0).getOrganismo().getId());
		assertEquals(2, poliza.getDatosEconomicos().getDistribucionCoste().getSeguridadSocial().getPolizasSSDuplicadas().size());

		PolizaCrecienteDao dao = PolizaCrecienteDao.getInstance();
		// Reading variable data fills datosVariables keyed by ETIQUETAXML: SistCult is '2', and
		// PracCult is the two PFFM803 codes joined by a comma.
		dao.obtenerDatosVariablesParcelaTipoCapital(poliza, parcela, parcela.getCapitalAsegurado(), false);
		assertEquals("2 3,7", parcela.getCapitalAsegurado().getDatosVariables().get("SistCult").getValor() + " "
				+ parcela.getCapitalAsegurado().getDatosVariables().get("PracCult").getValor());
		// The complementary load gives two parcels, the first marked complementario and the second
		// not.
		PolizaCreciente complementario = dao.obtenerComplementario(identificador("T6L0001", COMPLEMENTARIO), null);
		assertEquals("true false", ((ParcelaCreciente) complementario.getObjetosAsegurados().get(0)).isComplementario() + " "
				+ ((ParcelaCreciente) complementario.getObjetosAsegurados().get(1)).isComplementario());
	}

	@Test
	void grabaLaPolizaYSuComplementario() throws Exception {
		String ref = "T6G0001";
		PolizaCreciente poliza = PolizaServiceDAO.getInstance().obtenerPoliza(identificador(ref, ""), RutinasExternasDao.getUsuario());
		// Row 1, column 2 is risk 10's CALCULO_INDEMNIZACION, read back from PFFM26B after saving.
		poliza.getModulo().getAgrupacionDeCoberturas().get("1,2").setValorCondicionado("1");
		((ParcelaCreciente) poliza.getObjetosAsegurados().get(0)).getCapitalAsegurado().setSuperficie(3);
		// A payment with only an amount and a date is added. After saving it appears as 0 dated
		// 2031-06-01, next to the original 12345678 row.
		Pago pago = new Pago();
		pago.setImporte(99);
		pago.setFechaTransferencia("01-06-2031");
		poliza.getDatosEconomicos().getPagos().add(pago);
		PolizaServiceDAO.getInstance().modificarPoliza(poliza);

		assertEquals("1", leer("SELECT CALCULO_INDEMNIZACION FROM PLANDAT.PFFM26B WHERE REFDM26B = ? AND RIESM26B = 10", ref));
		// Superficie 3 on the main parcel is stored as 3.00 in the row with REFCM801 ''.
		assertEquals("3.00", leer("SELECT SUPEM801 FROM PFFM801 WHERE REFDM801 = ? AND REFCM801 = ''", ref));
		assertEquals("12345678 2031-05-17, 0 2031-06-01", leer("SELECT LISTAGG(DIPAM57 || ' ' || FCTRM57, ', ') WITHIN GROUP (ORDER BY FCTRM57)"
				+ " FROM PFFM57 WHERE REFDM57 = ?", ref));
		// After saving, PASSM802 and PASSM804 hold AGRO, and sistema 2 and práctica codes 3 and 7
		// are kept.
		assertEquals("AGRO 2 3,7", leer("SELECT PASSM802 || ' ' || SISTEMA_CULTIVO || ' ' || (SELECT LISTAGG(COD_DATO_VBLE, ',') WITHIN GROUP (ORDER BY"
				+ " COD_DATO_VBLE) FROM PFFM803 WHERE REFERENCIA_POLIZA = REFDM802) FROM PFFM802 WHERE REFDM802 = ?", ref));
		assertEquals("AGRO 2031-06-30", leer("SELECT PASSM804 || ' ' || F_FIN_GARANTIAS FROM PFFM804 WHERE REFDM804 = ?", ref));
		// After saving, the bean's prima comercial reads 0.0, although it was 150.25 when the
		// policy was loaded.
		assertEquals(0.0, poliza.getDatosEconomicos().getDistribucionCoste().getPrimaComercialCalculada());
		// Catalog error T6001 from PFFM70 is still on the bean after saving.
		assertEquals("T6001", poliza.getErroresCatalogo().get(0).getErrorCatalogo().getId());
		// Un dato variable a -1 (el sistema de cultivo) se graba como 0.
		((ParcelaCreciente) poliza.getObjetosAsegurados().get(0)).getCapitalAsegurado().getConceptosFijosVariables().get(3).getValores().set(0, "-1");
		PolizaServiceDAO.getInstance().modificarPoliza(poliza);
		assertEquals("0", leer("SELECT SISTEMA_CULTIVO FROM PFFM802 WHERE REFDM802 = ?", ref));

		// The complementario is reloaded after the main save and written through
		// PolizaCrecienteDao directly.
		PolizaCreciente complementario = PolizaCrecienteDao.getInstance().obtenerComplementario(identificador(ref, COMPLEMENTARIO), null);
		((ParcelaCreciente) complementario.getObjetosAsegurados().get(0)).getCapitalAsegurado().setSuperficie(1);
		PolizaCrecienteDao.getInstance().modificarComplementario(complementario);
		// Ordering REFCM801 descending puts K000001 before '': the complementary parcel now has
		// 1.00 and the main parcel keeps 3.00.
		assertEquals("1.00 3.00", leer("SELECT LISTAGG(SUPEM801, ' ') WITHIN GROUP (ORDER BY REFCM801 DESC) FROM PFFM801 WHERE REFDM801 = ?", ref));
	}
}
