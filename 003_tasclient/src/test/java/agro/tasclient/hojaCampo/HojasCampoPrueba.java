package agro.tasclient.hojaCampo;

import static agro.tasclient.dao.mybatis.SentenciasPrueba.sql;

import agro.tasclient.MainApp;
import agro.tasclient.dao.mybatis.TransactionManager;
import agro.tasclient.hojaCampo.service.HojaCampoService;

import es.agroseguro.tablet2020.model.predocumento.CapitalAsegurado;
import es.agroseguro.tablet2020.model.predocumento.CapitalesAsegurados;
import es.agroseguro.tablet2020.model.predocumento.Cosecha;
import es.agroseguro.tablet2020.model.tasacionhc.Asegurado;
import es.agroseguro.tablet2020.model.tasacionhc.Cabecera;
import es.agroseguro.tablet2020.model.tasacionhc.Encargos;
import es.agroseguro.tablet2020.model.tasacionhc.ExpedienteArchivo;
import es.agroseguro.tablet2020.model.tasacionhc.Firma;
import es.agroseguro.tablet2020.model.tasacionhc.Identificador;
import es.agroseguro.tablet2020.model.tasacionhc.Parcela;
import es.agroseguro.tablet2020.model.tasacionhc.Peritacion;
import es.agroseguro.tablet2020.model.tasacionhc.ReferContratacion;
import es.agroseguro.tablet2020.model.tasacionhc.TasacionHC;
import es.agroseguro.tablet2020.model.tasacionhc.TasacionesAnteriores;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.Muestreo;
import es.agroseguro.tipostablet2020.Ambito;
import es.agroseguro.tipostablet2020.SIGPAC;

import java.io.File;
import java.math.BigDecimal;
import java.util.concurrent.Callable;

import javafx.application.Application;
import javafx.scene.control.ButtonType;
import javafx.scene.control.DialogPane;

import org.testfx.api.FxRobot;
import org.testfx.api.FxToolkit;
import org.testfx.util.WaitForAsyncUtils;

/**
 * Hojas de campo de prueba (plan 2099, línea 309, póliza R13 de N13, tasación definitiva) grabadas
 * en la base de datos local como las graba el editor, y el programa arrancado sin pantalla con el
 * entorno a la vista.
 */
public final class HojasCampoPrueba {

	static {
		// Una base de datos nueva para la clase de prueba (cada una corre en su JVM), para que el
		// condicionado de estas pruebas no llegue a las demás; se fija antes del primer uso de DAOFactory.
		File base = new File(System.getProperty("tasclient.db", "tasclient.db").replace(".db", "-hojasCampo.db"));
		base.delete();
		System.setProperty("tasclient.db", base.getPath());
	}

	private HojasCampoPrueba() {
	}

	public static TasacionHC hoja(int hojaCampo) {
		TasacionHC hoja = new TasacionHC();
		hoja.setIdentificador(new Identificador());
		hoja.getIdentificador().setPlan(2099);
		hoja.getIdentificador().setReferencia("R13");
		hoja.getIdentificador().setHojaCampo(hojaCampo);
		hoja.getIdentificador().setTipoTrabajoServidor(2);
		hoja.setCabecera(new Cabecera());
		hoja.getCabecera().setLinea(309);
		hoja.getCabecera().setModelo(104);
		hoja.getCabecera().setEsHojaCampoCopiaCrear("N");
		hoja.getCabecera().setAsegurado(new Asegurado());
		hoja.getCabecera().getAsegurado().setNif("N13");
		hoja.getCabecera().getAsegurado().setNombreAsegurado("ASEGURADO PRUEBA");
		hoja.getCabecera().setReferContratacion(new ReferContratacion());
		hoja.getCabecera().getReferContratacion().setModulo("P1");
		hoja.getCabecera().setExpedienteArchivo(new ExpedienteArchivo());
		hoja.setParcelaReal(new Parcela());
		hoja.getParcelaReal().setHoja(3);
		hoja.getParcelaReal().setParcela(12);
		hoja.getParcelaReal().setSIGPAC(new SIGPAC());
		hoja.getParcelaReal().setUbicacion(new Ambito());
		hoja.getParcelaReal().getUbicacion().setProvincia(46);
		hoja.getParcelaReal().getUbicacion().setComarca(1);
		hoja.getParcelaReal().getUbicacion().setTermino(10);
		hoja.getParcelaReal().getUbicacion().setSubtermino("");
		hoja.getParcelaReal().setCosecha(new Cosecha());
		hoja.getParcelaReal().getCosecha().setCultivo(1);
		hoja.getParcelaReal().getCosecha().setVariedad(10);
		hoja.getParcelaReal().getCosecha().setCapitalesAsegurados(new CapitalesAsegurados());
		CapitalAsegurado capital = new CapitalAsegurado();
		capital.setTipo(1);
		capital.setSuperficie(new BigDecimal("2.5"));
		capital.setCantidadPrincipal(new BigDecimal("1200"));
		hoja.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().add(capital);
		hoja.setEncargos(new Encargos());
		hoja.setTasacionesanteriores(new TasacionesAnteriores());
		hoja.setPeritacion(new Peritacion());
		hoja.setMuestreo(new Muestreo());
		hoja.setFirma(new Firma());
		hoja.getFirma().setFirmante("Asegurado");
		return hoja;
	}

	/** Deja en el entorno solo las hojas dadas, con el perito de la tableta registrado. */
	public static void preparar(TasacionHC... hojas) throws Exception {
		TransactionManager.INSTANCE.begin();
		sql("DELETE FROM TASACIONES_DETALLE", "DELETE FROM TASACIONES_XML", "DELETE FROM PAPELERA_DETALLE", "DELETE FROM PAPELERA_XML",
				"INSERT OR REPLACE INTO PERITOS (COD_PERITO, TIPO) VALUES ('4321', '1')");
		TransactionManager.INSTANCE.commit();
		for (TasacionHC hoja : hojas) {
			new HojaCampoService().grabarTasacionHC(hoja);
		}
	}

	/** El programa arrancado como lo arranca MainApp, en la pantalla Entornos. */
	public static Application arrancar(FxRobot robot) throws Exception {
		Application app = FxToolkit.setupApplication(MainApp::new);
		robot.clickOn("#migaEntornos");
		return app;
	}

	/** Pulsa el botón de la ventana de confirmación abierta. */
	public static void confirmar(FxRobot robot, ButtonType boton) {
		WaitForAsyncUtils.waitForFxEvents();
		robot.clickOn(robot.lookup(".dialog-pane").queryAs(DialogPane.class).lookupButton(boton));
	}

	/** Graba la hoja abierta (Guardar, confirmado, y el mensaje) y sale al entorno (Cancelar, confirmado). */
	public static void grabarYSalir(FxRobot robot) {
		robot.clickOn("Guardar");
		confirmar(robot, ButtonType.OK);
		robot.clickOn("Aceptar").clickOn("Cancelar");
		confirmar(robot, ButtonType.OK);
	}

	/** Lo que da la llamada, hecha en el hilo de JavaFX. */
	public static <T> T enFx(Callable<T> llamada) throws Exception {
		WaitForAsyncUtils.waitForFxEvents();
		return WaitForAsyncUtils.asyncFx(llamada).get();
	}
}
