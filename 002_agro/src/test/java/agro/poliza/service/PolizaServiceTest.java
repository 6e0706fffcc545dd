/*
 * Builds a minimal growing policy with identifier, audit user, line, insured code, directory and
 * entity, runs the service validation on it, and then calls each IBM i routine wrapper. Every
 * expected value is zero or blank, because the jt400 substitute echoes its input back.
 */
package agro.poliza.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import agro.condicionado.Linea;
import agro.poliza.bean.Asegurado;
import agro.poliza.bean.Auditoria;
import agro.poliza.bean.DatosPersonales;
import agro.poliza.bean.Entidad;
import agro.poliza.bean.IdentificadorPoliza;
import agro.poliza.bean.PolizaCreciente;
import agro.poliza.dao.RutinasExternasDao;

import org.junit.jupiter.api.Test;

/**
 * La validación de la póliza y las demás rutinas del IBM i, sobre el sustituto de jt400 (que devuelve
 * como salida los datos de entrada).
 */
class PolizaServiceTest {

	@Test
	void validaLaPolizaYLlamaALasRutinasDelIbmI() throws Exception {
		IdentificadorPoliza id = new IdentificadorPoliza();
		id.setReferencia("T6V0001");
		id.setPlan(2031);
		id.setDigitoControl("3");
		id.setAuditoria(new Auditoria());
		id.getAuditoria().setUsuario("AGRO");
		// The policy wraps this identifier, so its reference, plan, check digit and audit user are
		// what validation and the routines receive.
		PolizaCreciente poliza = new PolizaCreciente(id);
		poliza.setLinea(new Linea("901", "HERBACEOS"));
		poliza.setAsegurado(new Asegurado());
		poliza.getAsegurado().setDatosPersonales(new DatosPersonales());
		poliza.getAsegurado().getDatosPersonales().setCodigo("1234567");
		poliza.setDirectorio("12345678");
		poliza.setEntidad(new Entidad());
		poliza.getEntidad().setCodigo("3058");
		// Target identifier for the reference and plan/line change checks; only its reference and
		// check digit are set.
		IdentificadorPoliza nuevo = new IdentificadorPoliza();
		nuevo.setReferencia("T6V0002");
		nuevo.setDigitoControl("5");

		PolizaService.getInstance().validarPoliza(poliza);
		RutinasExternasDao rutinas = RutinasExternasDao.getInstance();
		// The routines are expected to return 0.0 for the catalog and zero for the bonus and the
		// directory.
		assertEquals(0.0, rutinas.pasarCatalogo(poliza));
		assertEquals(0, rutinas.obtenerBonus(poliza, RutinasExternasDao.getUsuario()));
		assertEquals(0, rutinas.obtenerDirectorio(poliza));
		// A blank string from either change validation means there is no error message.
		assertTrue(RutinasExternasDao.validarCambioReferencia(poliza, nuevo).isBlank());
		assertTrue(RutinasExternasDao.validarCambioPlanLinea(poliza, nuevo).isBlank());
	}
}
