/*
 * Brings the local database's tables and reference rows up to the level that matches the version
 * string stored by EncargosService, and then refreshes the stored version. verificarVersion reads
 * that string once and picks one entry step from its first eight characters. Each step runs its
 * own creates and inserts and then calls the next step with transaccion set to false, so a single
 * begin and commit on TransactionManager.INSTANCE covers the whole run from that step to the end.
 * The run ends in actualizarTablaVersionEliminaAvisos, which updates the version row and deletes
 * the version notices. Most sub-steps catch and discard their own exceptions, so one failing
 * create or insert does not stop the run; the DAO calls left unguarded pass their exceptions up to
 * verificarVersion, which logs them and rolls back.
 */
package agro.tasclient.actualizador;

import agro.tasclient.condicionado.service.CondicionadoService;
import agro.tasclient.dao.mybatis.DAOFactory;
import agro.tasclient.dao.mybatis.TransactionManager;
import agro.tasclient.encargos.service.EncargosService;
import agro.tasclient.entorno.service.EntornoService;
import agro.tasclient.perfil.model.Perito;
import agro.tasclient.perfil.service.PerfilService;
import agro.tasclient.utils.Utils;

import java.util.Formatter;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Clase que contiene los métodos para actualizar la versión a nivel BBDD.
 */
public class ActualizacionService {

    private static final Logger LOGGER = Logger.getLogger(ActualizacionService.class);

    /**
     * Asks DAOFactory.INSTANCE for an ActualizacionMapper on every call; no mapper is kept in a
     * field, so each helper simply calls getDao() again for every statement.
     */
    private ActualizacionMapper getDao() {
        return DAOFactory.INSTANCE.createDAO(ActualizacionMapper.class);
    }

    /**
     * Actualiza la BBDD según la versión registrada, desde la 01.00.00 hasta la 01.00.20.
     * 
     * @return siempre true
     */
    public boolean verificarVersion() {

        try {
            // The version is read only once, before any step runs. A null value skips every
            // branch, and the method returns true without touching the database.
            String version = new EncargosService().obtenerVersionFecha();

            if (version != null) {
                // Each branch is a separate if, but every branch compares against a different
                // eight-character value, so at most one can match. Example: "01.00.11" plus any
                // suffix gives the prefix "01.00.11", which runs actualizarVersionOlivar(true);
                // that step cascades through version14, Platano and SIGPAC down to the
                // version-table step. A string shorter than eight characters makes substring
                // throw, and the catch below handles it.
                if ((version.substring(0, 8).equals("01.00.00")) || (version.substring(0, 8).equals("01.00.01"))
                        || (version.substring(0, 8).equals("01.00.02")) || (version.substring(0, 8).equals("01.00.03"))) {
                    // This entry step takes no flag and always opens and commits its own
                    // transaction, because nothing else in this class calls it.
                    actualizarVersionAnterior_4();
                }

                if ((version.substring(0, 8).equals("01.00.04")) || (version.substring(0, 8).equals("01.00.05"))
                        || (version.substring(0, 8).equals("01.00.06"))) {
                    // The true argument makes the entry step open and commit the transaction.
                    // Every later step in the chain receives false and runs inside it.
                    actualizarVersionPosterior_4_5_6(true);
                }

                if (version.substring(0, 8).equals("01.00.07")) {
                    actualizarVersionVINA_ISTC(true);
                }

                if ((version.substring(0, 8).equals("01.00.08")) || (version.substring(0, 8).equals("01.00.09"))
                        || (version.substring(0, 8).equals("01.00.10"))) {
                    actualizarVersionCitricos(true);
                }
                if (version.substring(0, 8).equals("01.00.11") || (version.substring(0, 8).equals("01.00.12"))) {
                    actualizarVersionOlivar(true);
                }
                if (version.substring(0, 8).equals("01.00.13")) {
                    actualizarVersion14(true);
                }
                if (version.substring(0, 8).equals("01.00.14") || (version.substring(0, 8).equals("01.00.15"))) {
                    actualizarVersionPlatano(true);
                }
                if (version.substring(0, 8).equals("01.00.16") || (version.substring(0, 8).equals("01.00.17"))
                        || (version.substring(0, 8).equals("01.00.18")) || (version.substring(0, 8).equals("01.00.19"))) {
                    actualizarVersionSIGPAC_Poda_DeduccionOlivar(true);
                }
                if (version.substring(0, 8).equals("01.00.20")) {
                    // This prefix only refreshes the version row and deletes the notices. A prefix
                    // that is not listed here, such as "01.00.21", matches no branch, and nothing
                    // runs.
                    actualizarTablaVersion(true);
                }
            }

        } catch (Exception e) {
            // Errors are logged and the update's transaction rolled back; the method still returns
            // true, so the caller cannot tell whether the update ran.
            LOGGER.error("Error al verificar versión ", e);
            // This rolls back the transaction that the chosen entry step opened. It is reached
            // when an unguarded DAO call or the IllegalStateException from the SIGPAC step
            // propagates up here.
            TransactionManager.INSTANCE.rollback();

        }
        return true;
    }

    private void añadirValidacionCitricos() {
        try {
            int idValidacion = 118;
            // "%05d" pads 118 to "00118", the same five-digit form as the literal codes passed in
            // altaValidacionesV07. The error below is logged and not rethrown, so the chain
            // continues.
            String codVal = String.format("%05d", idValidacion);
            String paqValidacion = "agro.tasclient.hojaCampo.validaciones.clases";
            String nombreClase = "Validacion00118_IndustriaDanioCantidad";
            getDao().insertVALIDACIONES(codVal, paqValidacion, nombreClase);
        } catch (Exception e) {
            LOGGER.error("Error al añadirValidacionCitricos ", e);
        }
    }

    private void añadirValidacionOlivar() {
        try {
            // Both inserts share one try, so if validation 120 fails, 121 is not attempted. The
            // failure is only logged.
            getDao().insertValidacion120();
            getDao().insertValidacion121();

        } catch (Exception e) {
            LOGGER.error("Error al añadirValidacionOlivar ", e);
        }
    }

    private void añadirValidacionMedidasPreventivas() {
        try {
            int idValidacion = 119;
            // 119 is padded to "00119". Unlike the citrus step, an exception here is discarded
            // without any log entry.
            String codVal = String.format("%05d", idValidacion);
            String paqValidacion = "agro.tasclient.hojaCampo.validaciones.clases";
            String nombreClase = "Validacion00119_MedidasPreventivas";
            getDao().insertVALIDACIONES(codVal, paqValidacion, nombreClase);
        } catch (Exception e) {
        }
    }

    /**
     * The transaccion flag is true only when verificarVersion calls this as the entry step. Inside
     * the chain it is false, so the caller's transaction is reused and there is never a nested
     * begin or commit.
     */
    private void actualizarVersionCitricos(boolean transaccion) {
        if (transaccion)
            TransactionManager.INSTANCE.begin();

        añadirValidacionCitricos();
        añadirValidacionMedidasPreventivas();
        // This continues the cascade: the olivar step and everything after it run in the same
        // transaction.
        actualizarVersionOlivar(false);

        if (transaccion)
            TransactionManager.INSTANCE.commit();
    }

    private void actualizarVersionOlivar(boolean transaccion) {
        if (transaccion)
            TransactionManager.INSTANCE.begin();

        añadirValidacionOlivar();
        crearTablasV13();
        // Passing false keeps the version14 step, and all the steps it calls, inside this
        // transaction instead of starting a new one.
        actualizarVersion14(false);

        if (transaccion)
            TransactionManager.INSTANCE.commit();
    }

    private void actualizarVersionPlatano(boolean transaccion) {
        if (transaccion)
            TransactionManager.INSTANCE.begin();

        // The plantain validations go first, then the SIGPAC step. That step already ends by
        // calling actualizarTablaVersion, so on this path the version update and the notice
        // deletes run twice within one transaction.
        añadirValidacionesPlatano();
        actualizarVersionSIGPAC_Poda_DeduccionOlivar(false);
        actualizarTablaVersion(false);

        if (transaccion)
            TransactionManager.INSTANCE.commit();
    }

    private void añadirRIESGOS_CEREALES() {
        try {
            // The arguments are fixed literals. Any exception from the insert is discarded
            // silently, and the chain goes on to the plantain step.
            getDao().insertRIESGOS_CEREALES("98", "No Implantación-2", 1, "No Nascencia", 1);
        } catch (Exception e) {
        }
    }

    private void actualizarVersion14(boolean transaccion) {
        if (transaccion)
            TransactionManager.INSTANCE.begin();

        // The cereal risk row is inserted before the plantain step runs, within the same
        // transaction.
        añadirRIESGOS_CEREALES();
        actualizarVersionPlatano(false);

        if (transaccion)
            TransactionManager.INSTANCE.commit();
    }

    private void actualizarTablaVersion(boolean transaccion) {
        if (transaccion)
            TransactionManager.INSTANCE.begin();
        // This is a thin wrapper. It always passes false, so only its own flag decides whether a
        // begin and commit surround the refresh.
        actualizarTablaVersionEliminaAvisos(false);
        if (transaccion)
            TransactionManager.INSTANCE.commit();
    }

    private void actualizarTablaVersionEliminaAvisos(boolean transaccion) {
        if (transaccion)
            TransactionManager.INSTANCE.begin();
        // None of these three calls is guarded. An exception leaves this method and reaches the
        // SIGPAC catch or, on the plantain path, verificarVersion, where it causes a rollback
        // instead of a commit.
        getDao().actualizarVersionDB();

        getDao().deleteAvisoVersion();
        getDao().deleteAvisoVersionDetalles();
        if (transaccion)
            TransactionManager.INSTANCE.commit();
    }

    private void actualizarVersionAnterior_4() {
        // The create and the inserts below have no try. If either fails, the commit at the end is
        // never reached, and verificarVersion's catch rolls back.
        TransactionManager.INSTANCE.begin();
        getDao().create_VALIDACIONES_LEYENDA();
        // The legend rows are inserted right after the table creation call. The run then continues
        // into the 04/05/06 step without opening another transaction.
        insert_VALIDACIONES_LEYENDA();
        actualizarVersionPosterior_4_5_6(false);
        TransactionManager.INSTANCE.commit();
    }

    private void actualizarVersionPosterior_4_5_6(boolean transaccion) {
        if (transaccion)
            TransactionManager.INSTANCE.begin();

        // Document numbering is checked first. The table creations and validation inserts follow,
        // and the VINA/ISTC step continues the chain.
        verificacionNumeracionDocumentos();
        crearTablasV07();
        altaValidacionesV07();
        actualizarVersionVINA_ISTC(false);

        if (transaccion)
            TransactionManager.INSTANCE.commit();
    }

    private void actualizarVersionVINA_ISTC(boolean transaccion) {
        if (transaccion)
            TransactionManager.INSTANCE.begin();

        // Each group of statements in this method has its own empty catch, so a failure in one
        // group does not skip the later groups or the citrus step.
        try {
            altaValidacionesISTC();
            alta_VALIDACIONES_LEYENDAISTC();
        } catch (Exception e) {

        }

        try {
            getDao().create_TablaHistoricoISTC();
        } catch (Exception e) {
        }

        try {
            altaConfiguracionVistaISTC();
        } catch (Exception e) {

        }

        try {
            getDao().create_INSPECCIONES_STC_INCLUIDAS();
            getDao().create_INSPECCIONES_STC_XML();

        } catch (Exception e) {
        }

        try {
            // State 10 is inserted only when buscarEstado(10) returns null. This keeps reruns of
            // this step from adding the same state again; any lookup error is discarded.
            if (new EntornoService().buscarEstado(10) == null)
                altaEstadoISTC();
        } catch (Exception e) {

        }
        // The chain continues whatever happened in the groups above, because all of their failures
        // were swallowed.
        actualizarVersionCitricos(false);
        if (transaccion)
            TransactionManager.INSTANCE.commit();
    }

    private void altaEstadoISTC() {
        try {
            getDao().insertEstado(10, "Incluida ISTC");
        } catch (Exception e) {
        }

    }

    private void altaConfiguracionVistaISTC() {
        try {
            // Nine rows share the first two arguments 3 and 1. The fourth argument runs from 1 to
            // 9 in call order. All inserts sit in one try, so a failure stops the rows that
            // remain.
            getDao().insertDETALLE_CONF_VISTA(3, 1, 5104, 1);
            getDao().insertDETALLE_CONF_VISTA(3, 1, 5105, 2);
            getDao().insertDETALLE_CONF_VISTA(3, 1, 2, 3);
            getDao().insertDETALLE_CONF_VISTA(3, 1, 3, 4);
            getDao().insertDETALLE_CONF_VISTA(3, 1, 11, 5);
            getDao().insertDETALLE_CONF_VISTA(3, 1, 104, 6);
            getDao().insertDETALLE_CONF_VISTA(3, 1, 26, 7);
            getDao().insertDETALLE_CONF_VISTA(3, 1, 29, 8);
            getDao().insertDETALLE_CONF_VISTA(3, 1, 8, 9);

        } catch (Exception e) {
        }
    }

    private void crearTablasV07() {
        try {
            // These share one try. If any create fails, the later creates and
            // actualizarDOCUMENTOS_ADICIONALES are skipped, with no log entry.
            getDao().create_NTFC213();
            getDao().create_PCFM220();
            getDao().create_PCFM220_();
            getDao().create_PCFM231();
            getDao().create_PCFM231_();
            getDao().actualizarDOCUMENTOS_ADICIONALES();

        } catch (Exception e) {
        }
    }

    private void altaValidacionesV07() {
        try {
            // All codes are zero-padded to five digits. One try covers the whole list, so a
            // failure at, say, "00107" skips "00109" onward and actualizarValidacion68 as well.
            getDao().insertVALIDACIONES("00104", "agro.tasclient.hojaCampo.validaciones.clases",
                    "Validacion00104_NumeroPlantas");
            getDao().insertVALIDACIONES("00105", "agro.tasclient.hojaCampo.validaciones.clases",
                    "Validacion00105_SumaDaniosKgPerdidos");

            getDao().insertVALIDACIONES("00107", "agro.tasclient.hojaCampo.validaciones.clases",
                    "Validacion00107_ExistenciaDaniosAnteriores");
            getDao().insertVALIDACIONES("00109", "agro.tasclient.hojaCampo.validaciones.clases",
                    "Validacion00109_UnidadesEstrato");
            getDao().insertVALIDACIONES("00110", "agro.tasclient.hojaCampo.validaciones.clases",
                    "Validacion00110_TasacionConjuntaPREAnterior");
            getDao().insertVALIDACIONES("00111", "agro.tasclient.hojaCampo.validaciones.clases",
                    "Validacion00111_AfeccionVisitaAnterior");
            getDao().insertVALIDACIONES("00112", "agro.tasclient.hojaCampo.validaciones.clases",
                    "Validacion00112_TasacionConjuntaCapacidadProductiva");
            getDao().insertVALIDACIONES("00113", "agro.tasclient.hojaCampo.validaciones.clases",
                    "Validacion00113_TasacionConjuntaProdAnioAnterior");
            getDao().insertVALIDACIONES("00114", "agro.tasclient.hojaCampo.validaciones.clases",
                    "Validacion00114_TasacionConjuntaSumaProdAnioAnterior");
            getDao().insertVALIDACIONES("00115", "agro.tasclient.hojaCampo.validaciones.clases",
                    "Validacion00115_TasacionConjuntaSumaProdAnioAnterior");
            getDao().insertVALIDACIONES("00116", "agro.tasclient.hojaCampo.validaciones.clases",
                    "Validacion00116_TasacionConjuntaSumaCapacidadProductiva");
            getDao().insertVALIDACIONES("00117", "agro.tasclient.hojaCampo.validaciones.clases",
                    "Validacion00117_CapacidadProductivaSuficiente");
            getDao().actualizarValidacion68();

        } catch (Exception e) {

        }

    }

    private void insert_VALIDACIONES_LEYENDA() {
        // These twenty rows use every second argument from 1 to 20 exactly once, grouped under the
        // first arguments 1, 2, 3 and 6. There is no try here, so any failure aborts
        // actualizarVersionAnterior_4 as a whole.
        getDao().insertVALIDACIONES_LEYENDA(1, 11);

        getDao().insertVALIDACIONES_LEYENDA(2, 1);
        getDao().insertVALIDACIONES_LEYENDA(2, 2);
        getDao().insertVALIDACIONES_LEYENDA(2, 3);
        getDao().insertVALIDACIONES_LEYENDA(2, 4);
        getDao().insertVALIDACIONES_LEYENDA(2, 5);
        getDao().insertVALIDACIONES_LEYENDA(2, 6);
        getDao().insertVALIDACIONES_LEYENDA(2, 7);
        getDao().insertVALIDACIONES_LEYENDA(2, 8);
        getDao().insertVALIDACIONES_LEYENDA(2, 9);
        getDao().insertVALIDACIONES_LEYENDA(2, 10);
        getDao().insertVALIDACIONES_LEYENDA(2, 12);
        getDao().insertVALIDACIONES_LEYENDA(2, 14);

        getDao().insertVALIDACIONES_LEYENDA(3, 13);

        getDao().insertVALIDACIONES_LEYENDA(6, 15);
        getDao().insertVALIDACIONES_LEYENDA(6, 16);
        getDao().insertVALIDACIONES_LEYENDA(6, 17);
        getDao().insertVALIDACIONES_LEYENDA(6, 18);
        getDao().insertVALIDACIONES_LEYENDA(6, 19);
        getDao().insertVALIDACIONES_LEYENDA(6, 20);
    }

    private void alta_VALIDACIONES_LEYENDAISTC() {
        try {
            // These continue the legend numbering from the set inserted in
            // insert_VALIDACIONES_LEYENDA, adding 30 under 1 and 31 under 2.
            getDao().insertVALIDACIONES_LEYENDA(1, 30);
            getDao().insertVALIDACIONES_LEYENDA(2, 31);
        } catch (Exception e) {

        }
    }

    private void altaValidacionesISTC() {
        try {
            // These classes are registered under the istc subpackage, unlike the other validation
            // inserts. One try covers all six, so a failure skips the ones after it.
            getDao().insertVALIDACIONES("00300", "agro.tasclient.hojaCampo.validaciones.clases.istc",
                    "Validacion00300_FechaOcurrencia");
            getDao().insertVALIDACIONES("00301", "agro.tasclient.hojaCampo.validaciones.clases.istc",
                    "Validacion00301_FechaRecoleccion");
            getDao().insertVALIDACIONES("00302", "agro.tasclient.hojaCampo.validaciones.clases.istc",
                    "Validacion00302_FechaDedicacion");
            getDao().insertVALIDACIONES("00303", "agro.tasclient.hojaCampo.validaciones.clases.istc",
                    "Validacion00303_PorcentajeDedicacionJornada");
            getDao().insertVALIDACIONES("00304", "agro.tasclient.hojaCampo.validaciones.clases.istc",
                    "Validacion00304_PorcentajeDedicacionPerito");
            getDao().insertVALIDACIONES("00305", "agro.tasclient.hojaCampo.validaciones.clases.istc",
                    "Validacion00305_ObservacionesParcela");

        } catch (Exception e) {

        }

    }

    private void actualizarVersionSIGPAC_Poda_DeduccionOlivar(boolean transaccion) {
        // If the delete or any insert below fails, the rest of the method is skipped, including
        // actualizarTablaVersion and the commit: the outer catch logs it and rolls back, or,
        // inside a caller's transaction, passes it on so that the caller does not commit.
        try {
            if (transaccion)
                TransactionManager.INSTANCE.begin();

            // The four table creations share an empty catch, so a failed create skips the others
            // in this group but lets the method continue.
            try {
                getDao().create_ECFM0138();
                getDao().create_PCFM06();
                getDao().create_PFFM08();
                getDao().create_PFFM08S();
            } catch (Exception e) {

            }
            try {
                // The four validations 00215 to 00218 are grouped the same way. A failure is
                // discarded and does not reach the outer catch.
                getDao().insertVALIDACIONES("00215", "agro.tasclient.hojaCampo.validaciones.clases",
                        "Validacion00215_CompensacionPoda");
                getDao().insertVALIDACIONES("00216", "agro.tasclient.hojaCampo.validaciones.clases",
                        "Validacion00216_CompensacionSustratosEnarenados");
                getDao().insertVALIDACIONES("00217", "agro.tasclient.hojaCampo.validaciones.clases",
                        "Validacion00217_CompensacionGastosLimpiezaMaterial");
                getDao().insertVALIDACIONES("00218", "agro.tasclient.hojaCampo.validaciones.clases",
                        "Validacion00218_Dauf1osPlantacionOlivar");

            } catch (Exception e) {

            }
            try {
                getDao().create_DEDUCCIONES();
            } catch (Exception e) {
            }
            // Unlike the groups above, the delete and every insert below have no inner try. A
            // failure in any of them jumps to the outer catch and skips the version-table step.
            getDao().deleteDeducciones();

            // The rows come in four groups, one for each first argument from 2020 to 2023, each
            // with second argument 314 and indices 0 to 43. The fourth argument is 0.65, except
            // 0.4 at indices 3 and 11 to 14 and 0.15 at indices 8 and 21.
            getDao().insertDEDUCCIONES(2020, 314, 0, 0.65);
            getDao().insertDEDUCCIONES(2020, 314, 1, 0.65);
            getDao().insertDEDUCCIONES(2020, 314, 2, 0.65);
            getDao().insertDEDUCCIONES(2020, 314, 3, 0.4);
            getDao().insertDEDUCCIONES(2020, 314, 4, 0.65);
            getDao().insertDEDUCCIONES(2020, 314, 5, 0.65);
            getDao().insertDEDUCCIONES(2020, 314, 6, 0.65);
            getDao().insertDEDUCCIONES(2020, 314, 7, 0.65);
            getDao().insertDEDUCCIONES(2020, 314, 8, 0.15);
            getDao().insertDEDUCCIONES(2020, 314, 9, 0.65);
            getDao().insertDEDUCCIONES(2020, 314, 10, 0.65);
            getDao().insertDEDUCCIONES(2020, 314, 11, 0.4);
            getDao().insertDEDUCCIONES(2020, 314, 12, 0.4);
            getDao().insertDEDUCCIONES(2020, 314, 13, 0.4);
            getDao().insertDEDUCCIONES(2020, 314, 14, 0.4);
            getDao().insertDEDUCCIONES(2020, 314, 15, 0.65);
            getDao().insertDEDUCCIONES(2020, 314, 16, 0.65);
            getDao().insertDEDUCCIONES(2020, 314, 17, 0.65);
            getDao().insertDEDUCCIONES(2020, 314, 18, 0.65);
            getDao().insertDEDUCCIONES(2020, 314, 19, 0.65);
            getDao().insertDEDUCCIONES(2020, 314, 20, 0.65);
            getDao().insertDEDUCCIONES(2020, 314, 21, 0.15);
            getDao().insertDEDUCCIONES(2020, 314, 22, 0.65);
            getDao().insertDEDUCCIONES(2020, 314, 23, 0.65);
            getDao().insertDEDUCCIONES(2020, 314, 24, 0.65);
            getDao().insertDEDUCCIONES(2020, 314, 25, 0.65);
            getDao().insertDEDUCCIONES(2020, 314, 26, 0.65);
            getDao().insertDEDUCCIONES(2020, 314, 27, 0.65);
            getDao().insertDEDUCCIONES(2020, 314, 28, 0.65);
            getDao().insertDEDUCCIONES(2020, 314, 29, 0.65);
            getDao().insertDEDUCCIONES(2020, 314, 30, 0.65);
            getDao().insertDEDUCCIONES(2020, 314, 31, 0.65);
            getDao().insertDEDUCCIONES(2020, 314, 32, 0.65);
            getDao().insertDEDUCCIONES(2020, 314, 33, 0.65);
            getDao().insertDEDUCCIONES(2020, 314, 34, 0.65);
            getDao().insertDEDUCCIONES(2020, 314, 35, 0.65);
            getDao().insertDEDUCCIONES(2020, 314, 36, 0.65);
            getDao().insertDEDUCCIONES(2020, 314, 37, 0.65);
            getDao().insertDEDUCCIONES(2020, 314, 38, 0.65);
            getDao().insertDEDUCCIONES(2020, 314, 39, 0.65);
            getDao().insertDEDUCCIONES(2020, 314, 40, 0.65);
            getDao().insertDEDUCCIONES(2020, 314, 41, 0.65);
            getDao().insertDEDUCCIONES(2020, 314, 42, 0.65);
            getDao().insertDEDUCCIONES(2020, 314, 43, 0.65);

            getDao().insertDEDUCCIONES(2021, 314, 0, 0.65);
            getDao().insertDEDUCCIONES(2021, 314, 1, 0.65);
            getDao().insertDEDUCCIONES(2021, 314, 2, 0.65);
            getDao().insertDEDUCCIONES(2021, 314, 3, 0.4);
            getDao().insertDEDUCCIONES(2021, 314, 4, 0.65);
            getDao().insertDEDUCCIONES(2021, 314, 5, 0.65);
            getDao().insertDEDUCCIONES(2021, 314, 6, 0.65);
            getDao().insertDEDUCCIONES(2021, 314, 7, 0.65);
            getDao().insertDEDUCCIONES(2021, 314, 8, 0.15);
            getDao().insertDEDUCCIONES(2021, 314, 9, 0.65);
            getDao().insertDEDUCCIONES(2021, 314, 10, 0.65);
            getDao().insertDEDUCCIONES(2021, 314, 11, 0.4);
            getDao().insertDEDUCCIONES(2021, 314, 12, 0.4);
            getDao().insertDEDUCCIONES(2021, 314, 13, 0.4);
            getDao().insertDEDUCCIONES(2021, 314, 14, 0.4);
            getDao().insertDEDUCCIONES(2021, 314, 15, 0.65);
            getDao().insertDEDUCCIONES(2021, 314, 16, 0.65);
            getDao().insertDEDUCCIONES(2021, 314, 17, 0.65);
            getDao().insertDEDUCCIONES(2021, 314, 18, 0.65);
            getDao().insertDEDUCCIONES(2021, 314, 19, 0.65);
            getDao().insertDEDUCCIONES(2021, 314, 20, 0.65);
            getDao().insertDEDUCCIONES(2021, 314, 21, 0.15);
            getDao().insertDEDUCCIONES(2021, 314, 22, 0.65);
            getDao().insertDEDUCCIONES(2021, 314, 23, 0.65);
            getDao().insertDEDUCCIONES(2021, 314, 24, 0.65);
            getDao().insertDEDUCCIONES(2021, 314, 25, 0.65);
            getDao().insertDEDUCCIONES(2021, 314, 26, 0.65);
            getDao().insertDEDUCCIONES(2021, 314, 27, 0.65);
            getDao().insertDEDUCCIONES(2021, 314, 28, 0.65);
            getDao().insertDEDUCCIONES(2021, 314, 29, 0.65);
            getDao().insertDEDUCCIONES(2021, 314, 30, 0.65);
            getDao().insertDEDUCCIONES(2021, 314, 31, 0.65);
            getDao().insertDEDUCCIONES(2021, 314, 32, 0.65);
            getDao().insertDEDUCCIONES(2021, 314, 33, 0.65);
            getDao().insertDEDUCCIONES(2021, 314, 34, 0.65);
            getDao().insertDEDUCCIONES(2021, 314, 35, 0.65);
            getDao().insertDEDUCCIONES(2021, 314, 36, 0.65);
            getDao().insertDEDUCCIONES(2021, 314, 37, 0.65);
            getDao().insertDEDUCCIONES(2021, 314, 38, 0.65);
            getDao().insertDEDUCCIONES(2021, 314, 39, 0.65);
            getDao().insertDEDUCCIONES(2021, 314, 40, 0.65);
            getDao().insertDEDUCCIONES(2021, 314, 41, 0.65);
            getDao().insertDEDUCCIONES(2021, 314, 42, 0.65);
            getDao().insertDEDUCCIONES(2021, 314, 43, 0.65);

            // The last two groups differ from the first two only at indices 29 and 41, which take
            // 0.4 instead of 0.65.
            getDao().insertDEDUCCIONES(2022, 314, 0, 0.65);
            getDao().insertDEDUCCIONES(2022, 314, 1, 0.65);
            getDao().insertDEDUCCIONES(2022, 314, 2, 0.65);
            getDao().insertDEDUCCIONES(2022, 314, 3, 0.4);
            getDao().insertDEDUCCIONES(2022, 314, 4, 0.65);
            getDao().insertDEDUCCIONES(2022, 314, 5, 0.65);
            getDao().insertDEDUCCIONES(2022, 314, 6, 0.65);
            getDao().insertDEDUCCIONES(2022, 314, 7, 0.65);
            getDao().insertDEDUCCIONES(2022, 314, 8, 0.15);
            getDao().insertDEDUCCIONES(2022, 314, 9, 0.65);
            getDao().insertDEDUCCIONES(2022, 314, 10, 0.65);
            getDao().insertDEDUCCIONES(2022, 314, 11, 0.4);
            getDao().insertDEDUCCIONES(2022, 314, 12, 0.4);
            getDao().insertDEDUCCIONES(2022, 314, 13, 0.4);
            getDao().insertDEDUCCIONES(2022, 314, 14, 0.4);
            getDao().insertDEDUCCIONES(2022, 314, 15, 0.65);
            getDao().insertDEDUCCIONES(2022, 314, 16, 0.65);
            getDao().insertDEDUCCIONES(2022, 314, 17, 0.65);
            getDao().insertDEDUCCIONES(2022, 314, 18, 0.65);
            getDao().insertDEDUCCIONES(2022, 314, 19, 0.65);
            getDao().insertDEDUCCIONES(2022, 314, 20, 0.65);
            getDao().insertDEDUCCIONES(2022, 314, 21, 0.15);
            getDao().insertDEDUCCIONES(2022, 314, 22, 0.65);
            getDao().insertDEDUCCIONES(2022, 314, 23, 0.65);
            getDao().insertDEDUCCIONES(2022, 314, 24, 0.65);
            getDao().insertDEDUCCIONES(2022, 314, 25, 0.65);
            getDao().insertDEDUCCIONES(2022, 314, 26, 0.65);
            getDao().insertDEDUCCIONES(2022, 314, 27, 0.65);
            getDao().insertDEDUCCIONES(2022, 314, 28, 0.65);
            getDao().insertDEDUCCIONES(2022, 314, 29, 0.4);
            getDao().insertDEDUCCIONES(2022, 314, 30, 0.65);
            getDao().insertDEDUCCIONES(2022, 314, 31, 0.65);
            getDao().insertDEDUCCIONES(2022, 314, 32, 0.65);
            getDao().insertDEDUCCIONES(2022, 314, 33, 0.65);
            getDao().insertDEDUCCIONES(2022, 314, 34, 0.65);
            getDao().insertDEDUCCIONES(2022, 314, 35, 0.65);
            getDao().insertDEDUCCIONES(2022, 314, 36, 0.65);
            getDao().insertDEDUCCIONES(2022, 314, 37, 0.65);
            getDao().insertDEDUCCIONES(2022, 314, 38, 0.65);
            getDao().insertDEDUCCIONES(2022, 314, 39, 0.65);
            getDao().insertDEDUCCIONES(2022, 314, 40, 0.65);
            getDao().insertDEDUCCIONES(2022, 314, 41, 0.4);
            getDao().insertDEDUCCIONES(2022, 314, 42, 0.65);
            getDao().insertDEDUCCIONES(2022, 314, 43, 0.65);

            getDao().insertDEDUCCIONES(2023, 314, 0, 0.65);
            getDao().insertDEDUCCIONES(2023, 314, 1, 0.65);
            getDao().insertDEDUCCIONES(2023, 314, 2, 0.65);
            getDao().insertDEDUCCIONES(2023, 314, 3, 0.4);
            getDao().insertDEDUCCIONES(2023, 314, 4, 0.65);
            getDao().insertDEDUCCIONES(2023, 314, 5, 0.65);
            getDao().insertDEDUCCIONES(2023, 314, 6, 0.65);
            getDao().insertDEDUCCIONES(2023, 314, 7, 0.65);
            getDao().insertDEDUCCIONES(2023, 314, 8, 0.15);
            getDao().insertDEDUCCIONES(2023, 314, 9, 0.65);
            getDao().insertDEDUCCIONES(2023, 314, 10, 0.65);
            getDao().insertDEDUCCIONES(2023, 314, 11, 0.4);
            getDao().insertDEDUCCIONES(2023, 314, 12, 0.4);
            getDao().insertDEDUCCIONES(2023, 314, 13, 0.4);
            getDao().insertDEDUCCIONES(2023, 314, 14, 0.4);
            getDao().insertDEDUCCIONES(2023, 314, 15, 0.65);
            getDao().insertDEDUCCIONES(2023, 314, 16, 0.65);
            getDao().insertDEDUCCIONES(2023, 314, 17, 0.65);
            getDao().insertDEDUCCIONES(2023, 314, 18, 0.65);
            getDao().insertDEDUCCIONES(2023, 314, 19, 0.65);
            getDao().insertDEDUCCIONES(2023, 314, 20, 0.65);
            getDao().insertDEDUCCIONES(2023, 314, 21, 0.15);
            getDao().insertDEDUCCIONES(2023, 314, 22, 0.65);
            getDao().insertDEDUCCIONES(2023, 314, 23, 0.65);
            getDao().insertDEDUCCIONES(2023, 314, 24, 0.65);
            getDao().insertDEDUCCIONES(2023, 314, 25, 0.65);
            getDao().insertDEDUCCIONES(2023, 314, 26, 0.65);
            getDao().insertDEDUCCIONES(2023, 314, 27, 0.65);
            getDao().insertDEDUCCIONES(2023, 314, 28, 0.65);
            getDao().insertDEDUCCIONES(2023, 314, 29, 0.4);
            getDao().insertDEDUCCIONES(2023, 314, 30, 0.65);
            getDao().insertDEDUCCIONES(2023, 314, 31, 0.65);
            getDao().insertDEDUCCIONES(2023, 314, 32, 0.65);
            getDao().insertDEDUCCIONES(2023, 314, 33, 0.65);
            getDao().insertDEDUCCIONES(2023, 314, 34, 0.65);
            getDao().insertDEDUCCIONES(2023, 314, 35, 0.65);
            getDao().insertDEDUCCIONES(2023, 314, 36, 0.65);
            getDao().insertDEDUCCIONES(2023, 314, 37, 0.65);
            getDao().insertDEDUCCIONES(2023, 314, 38, 0.65);
            getDao().insertDEDUCCIONES(2023, 314, 39, 0.65);
            getDao().insertDEDUCCIONES(2023, 314, 40, 0.65);
            getDao().insertDEDUCCIONES(2023, 314, 41, 0.4);
            getDao().insertDEDUCCIONES(2023, 314, 42, 0.65);
            getDao().insertDEDUCCIONES(2023, 314, 43, 0.65);

            try {
                // A failure in the condicionado update is discarded, so it cannot prevent the
                // version refresh that follows.
                new CondicionadoService().actualizarCondicionadoDescargado(0, 999,
                        "2021-11-18 10:58:26.019349",
                        "2022-11-18 10:58:26.019349");
            } catch (Exception e) {
            }

            // The version row is refreshed only after every deduction insert has succeeded, so a
            // failed load leaves the stored version unchanged and this step is chosen again on the
            // next run.
            actualizarTablaVersion(false);
            if (transaccion)
                TransactionManager.INSTANCE.commit();
        } catch (Exception e) {
            // Inside a caller's transaction, rollback is left to verificarVersion. Wrapping the
            // exception in an unchecked IllegalStateException lets it pass through the
            // intermediate steps, none of which declare or catch it.
            if (!transaccion)
                throw new IllegalStateException(e);
            LOGGER.error("Error al actualizarVersionSIGPAC_Poda_DeduccionOlivar ", e);
            TransactionManager.INSTANCE.rollback();
        }
    }

    @SuppressWarnings("unused")
    private void actualizar() {
        TransactionManager.INSTANCE.begin();
        getDao().actualizarVersionDB();

        try {
            getDao().insertValidacion128();
        } catch (Exception e) {
        }

        try {
            getDao().insertValidacion49();
        } catch (Exception e) {

        }

        getDao().deleteAvisoVersion();
        getDao().deleteAvisoVersionDetalles();
        getDao().actualizarAVISOS_TIPOS();
        try {
            getDao().drop_PARCELAS_PENDIENTES_TMP();
            getDao().create_PARCELAS_PENDIENTES_TMP();
        } catch (Exception e) {

        }

        try {
            getDao().drop_APP_ARCHIVOS_DETALLE();
            getDao().create_APP_ARCHIVOS_DETALLE();
        } catch (Exception e) {
        }

        try {
            getDao().create_PCFM215();
            getDao().create_PCFM215_();
            getDao().create_PCFM219();
            getDao().create_PCFM219_();
        } catch (Exception e) {
        }

        try {
            getDao().create_PCFM266();
            getDao().create_PCFM266_();
            getDao().create_PCFM267();
            getDao().create_PCFM267_();
            getDao().create_PCFM269();
            getDao().create_PCFM269_();
            getDao().create_PCFM301();
            getDao().create_PCFM301_();
        } catch (Exception e) {
        }

        try {
            getDao().create_PCFM245();
            getDao().create_PCFM245_();

        } catch (Exception e) {
        }

        TransactionManager.INSTANCE.commit();
    }

    /**
     * Si el último número de documento es inferior a 1000, lo sustituye por el
     * código del perito de tipo "1" seguido del número actual con 3 cifras.
     */
    private void verificacionNumeracionDocumentos() {
        try {
            // obtenemos el último valor num documento
            int numDoc = getDao().obtenerUltimoNumeroDocumento();

            // Only numbers below 1000 are rewritten. For example, 999 is rewritten, while 1000 and
            // any higher value are left unchanged.
            if (numDoc < 1000) {
                // Obtenemos lista con los datos del perito
                List<Perito> lista = new PerfilService().obtenerPeritos();
                // Si se obtiene informacion del perito
                if (Utils.collectionNullCheck(lista)) {
                    // The first perito whose tipo equals "1" is used. If none exists, get() throws
                    // NoSuchElementException, and a null tipo throws NullPointerException; the
                    // catch below logs either one, and the number stays as it was.
                    Perito perito = lista.stream().filter(x -> x.getTipo().equals("1")).findFirst().get();
                    String idPerito = perito.getCodPerito();
                    Formatter formatter = new Formatter();
                    // The formatted value is appended as text to the perito code and parsed back
                    // to an int. For example, code "25" with numDoc 7 gives "25" + "007" =
                    // "25007", which is stored as 25007. A code that is not numeric, or a result
                    // too large for an int, makes parseInt throw into the catch.
                    getDao().actualizarNumeroDocumento(
                            Integer.parseInt(idPerito + formatter.format("%03d", (numDoc))));
                    formatter.close();
                }
            }
        } catch (Exception e) {
            LOGGER.error("Error al verificacionNumeracionDocumentos ", e);
        }
    }

    /**
     * Crea las tablas PCFM241.
     */
    private void crearTablasV13() {
        try {
            // If the first create fails, create_PCFM241_ is skipped. The exception is discarded,
            // and the olivar step continues.
            getDao().create_PCFM241();
            getDao().create_PCFM241_();
        } catch (Exception e) {
        }
    }

    private void añadirValidacionesPlatano() {
        try {
            // One try covers all twenty inserts, which are not in numeric order ("00145" is
            // third). A failure skips every later insert and actualizarValidacion36. The error is
            // logged, and the chain still continues into the SIGPAC step.
            getDao().insertVALIDACIONES("00122", "agro.tasclient.hojaCampo.validaciones.clases",
                    "Validacion00122_SumaPlantasEstratos");
            getDao().insertVALIDACIONES("00123", "agro.tasclient.hojaCampo.validaciones.clases",
                    "Validacion00123_SumaPlantasEstratos1erStro");
            getDao().insertVALIDACIONES("00145", "agro.tasclient.hojaCampo.validaciones.clases",
                    "Validacion00145_HojasEstadoFenologicoB");
            getDao().insertVALIDACIONES("00124", "agro.tasclient.hojaCampo.validaciones.clases",
                    "Validacion00124_PesoPinaEstrato");
            getDao().insertVALIDACIONES("00125", "agro.tasclient.hojaCampo.validaciones.clases",
                    "Validacion00125_PesoPinaPeritacionDiferenteMuestreo");
            getDao().insertVALIDACIONES("00126", "agro.tasclient.hojaCampo.validaciones.clases",
                    "Validacion00126_NombreEstrato");
            getDao().insertVALIDACIONES("00127", "agro.tasclient.hojaCampo.validaciones.clases",
                    "Validacion00127_ProduccionPotencial");
            getDao().insertVALIDACIONES("00130", "agro.tasclient.hojaCampo.validaciones.clases",
                    "Validacion00130_KgDescontar");
            getDao().insertVALIDACIONES("00131", "agro.tasclient.hojaCampo.validaciones.clases",
                    "Validacion00131_CoeficienteReductorPina");
            getDao().insertVALIDACIONES("00132", "agro.tasclient.hojaCampo.validaciones.clases",
                    "Validacion00132_EstratoSinTasar");
            getDao().insertVALIDACIONES("00133", "agro.tasclient.hojaCampo.validaciones.clases",
                    "Validacion00133_KilosDescontarTasacionAnterior");
            getDao().insertVALIDACIONES("00135", "agro.tasclient.hojaCampo.validaciones.clases",
                    "Validacion00135_DiferenciaProduccionesMayor50");
            getDao().insertVALIDACIONES("00137", "agro.tasclient.hojaCampo.validaciones.clases",
                    "Validacion00137_DiferenciaProduccionesMenor10");
            getDao().insertVALIDACIONES("00138", "agro.tasclient.hojaCampo.validaciones.clases",
                    "Validacion00138_ProduccionPotencialMenorAsegurada");
            getDao().insertVALIDACIONES("00139", "agro.tasclient.hojaCampo.validaciones.clases",
                    "Validacion00139_FaltaCET6162");
            getDao().insertVALIDACIONES("00140", "agro.tasclient.hojaCampo.validaciones.clases",
                    "Validacion00140_FaltaCET62");
            getDao().insertVALIDACIONES("00141", "agro.tasclient.hojaCampo.validaciones.clases",
                    "Validacion00141_DanioPlantaMadreMayor100");
            getDao().insertVALIDACIONES("00142", "agro.tasclient.hojaCampo.validaciones.clases",
                    "Validacion00142_DanioPlantaHijaMayor100");
            getDao().insertVALIDACIONES("00143", "agro.tasclient.hojaCampo.validaciones.clases",
                    "Validacion00143_DanioPlantaHijaNoIndicado");
            getDao().insertVALIDACIONES("00144", "agro.tasclient.hojaCampo.validaciones.clases",
                    "Validacion00144_PorcentajeDanioKilosPerdidos");
            // Validation 36 is updated only after every insert above has succeeded.
            getDao().actualizarValidacion36();
        } catch (Exception e) {
            LOGGER.error("Error al añadirValidacionPlatano ", e);
        }
    }
}
