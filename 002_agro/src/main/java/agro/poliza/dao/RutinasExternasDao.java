package agro.poliza.dao;

import agro.depuracion.AgroLogger;
import agro.poliza.bean.IdentificadorPoliza;
import agro.poliza.bean.PolizaCreciente;
import agro.pool.AgroPool;
import agro.pool.AgroPoolException;
import agro.scabr.basico.DescripcionTrabajo;
import agro.scabr.basico.Usuario;
import agro.util.Formatos;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.AS400PackedDecimal;
import com.ibm.as400.access.AS400Text;
import com.ibm.as400.access.ConnectionPoolException;
import com.ibm.as400.access.ProgramCall;
import com.ibm.as400.access.ProgramParameter;
import com.ibm.as400.access.QSYSObjectPathName;

import java.math.BigDecimal;
import java.rmi.RemoteException;

/**
 * Calls programs in the BIB_PRODOBJ library through a connection borrowed from "pool_general". The
 * order and byte widths of each parameter list must match the called program's signature.
 */
public class RutinasExternasDao {
    private static AgroLogger logger = new AgroLogger(RutinasExternasDao.class);
    private static RutinasExternasDao INSTANCE = null;

    /**
     * Synchronized and rechecks null, so concurrent first callers that reach this point create a
     * single instance.
     */
    private synchronized static void createInstance() {
      if (INSTANCE == null) {
        INSTANCE = new RutinasExternasDao();
      }
	}

    public static RutinasExternasDao getInstance() {
      if (INSTANCE == null)
      	createInstance();
	  return INSTANCE;
    }

    /**
     * Builds a new Usuario on every call from the USR_ID and USR_PASSWORD job properties, not from
     * the policy's own audit user.
     */
    public static Usuario getUsuario() {
        Usuario usuario = new Usuario(DescripcionTrabajo.getPropiedad("USR_ID"),
                DescripcionTrabajo.getPropiedad("USR_PASSWORD"));
        return usuario;
    }

    /**
     * Este método tiene por objeto obtener el bonus de la PÓLIZA
     * Es necesario pasar el usuario, el plan y línea de la póliza.
     * @return posible bonus de la póliza.
     */
    public long obtenerBonus(PolizaCreciente poliza, Usuario usuario)
        throws RemoteException, ConnectionPoolException, AgroPoolException {
        // Holds the bonus. It stays 0 if the program reports failure or if running it or reading
        // its output throws.
        long codHistorial = 0;
        AS400 sistema = null;
        AgroPool pool = null;
        byte[] byt_aux;
        try {
            pool = AgroPool.getInstance("pool_general");
            sistema = pool.obtenerConexion(AgroPool.Servicio.COMMAND);
            // Conversion errors while filling these parameters are not caught by the inner
            // handler. They propagate after the connection is returned.
            ProgramParameter[] lista = new ProgramParameter[4];
                //Plan de la póliza
                byt_aux = new AS400PackedDecimal(4, 0).toBytes(poliza.getIdentificador().getPlan());
                // Packed (4,0) holds at most 9999. A larger plan makes the conversion throw.
                lista[0] = new ProgramParameter(byt_aux, 4);
                //Línea de la póliza a usar
                byt_aux = new AS400PackedDecimal(3, 0).toBytes(Integer.valueOf(poliza.getLinea().getId()).intValue());
                lista[1] = new ProgramParameter(byt_aux, 3);
                //Código del asegurado
                byt_aux = new AS400PackedDecimal(7, 0)
                        .toBytes(Integer.valueOf(poliza.getAsegurado().getDatosPersonales().getCodigo()).intValue());
                lista[2] = new ProgramParameter(byt_aux, 7);
                //Bonus de la póliza
                byt_aux = new AS400PackedDecimal(3, 0).toBytes(0.0);
                lista[3] = new ProgramParameter(byt_aux, 3);
            ProgramCall control = new ProgramCall(
                sistema,
                new QSYSObjectPathName(agro.poliza.base.dao.DescripcionTrabajo.getPropiedad("BIB_PRODOBJ"),"RGC0004","PGM").getPath(),
                lista);
            try {
                // A false result means the program ran but reported errors. These are logged and
                // leave the default result, with no exception.
                if (control.run()!=true) {
                    //Mensajes de salida si hubiera errores
                    String str_AS400Msg = "";
                    AS400Message[] listaMensages = control.getMessageList();
                    for (int i = 0; i < listaMensages.length; ++i) {
                        //Mostrar cada mensaje
                        str_AS400Msg += listaMensages[i].getText();
                    }
                    logger.info("El programa '" + control.getProgram() +
                                "' no ha funcionado correctamente. " +
                                "\nReferencia de póliza: [" +
                                " " + "] " +
                                "\nLista de mensajes del sistema [" + control.getSystem() + "]" +
                                " \n" + str_AS400Msg);
                }else {
                    AS400PackedDecimal num_decimal = new AS400PackedDecimal(3, 0);
                    byt_aux = lista[3].getOutputData();
                    num_decimal = new AS400PackedDecimal(3, 0);
                    // The packed field has no decimals, so longValue loses nothing.
                    codHistorial = ((BigDecimal) num_decimal.toObject(byt_aux)).longValue();
                }
            } catch (Exception e) {
                // Any failure here is only logged, so the caller gets 0.
                logger.error("ERROR: No se logró obtener el bonus. " +
                            "Póliza: " + poliza.getIdentificador().getReferencia(),
                            e);
            }
        } finally {
            // The connection goes back to the pool on every path. The pool check covers
            // getInstance having thrown.
            if (pool != null) {
                pool.devolverConexion(sistema);
            }
        }
        return codHistorial;
    }

    /**
     * Este método tiene por objeto pasar el catálogo de una POLIZA dada.
     * Es necesario pasar la referencia, su complementario, el plan y el cálculo
     * de recibo.
     * @return coste de la póliza.
     */
    public double pasarCatalogo(PolizaCreciente poliza)
        throws ConnectionPoolException, AgroPoolException {
      // Results: -1 when the program reports failure or when running it or decoding the output
      // throws, otherwise the returned cost.
      double coste = 0;
      AS400 sistema = null;
      AgroPool pool = null;
      byte[] byt_aux;
      try {
          pool = AgroPool.getInstance("pool_general");
          sistema = pool.obtenerConexion(AgroPool.Servicio.COMMAND);
          ProgramParameter[] lista = new ProgramParameter[5];
              //Referencia de la póliza
              AS400Text aux = new AS400Text(7, sistema);
              // Text fields are padded to the exact field width the program expects, here 7.
              byt_aux = aux.toBytes(Formatos.pad(poliza.getIdentificador().getReferencia(), " ", 7, "D"));
              lista[0] = new ProgramParameter(byt_aux, 7);
              //Referencia complementario de la póliza
              aux = new AS400Text(7, sistema);
              byt_aux = aux.toBytes(Formatos.pad(poliza.getIdentificador().getReferenciaComplementario(), " ", 7, "D"));
              lista[1] = new ProgramParameter(byt_aux, 7);
              //Plan de la póliza
              byt_aux = new AS400PackedDecimal(4, 0).toBytes(poliza.getIdentificador().getPlan());
              lista[2] = new ProgramParameter(byt_aux, 4);
              //Cálculo de recibo de la póliza (SI - NO)
              String recibo = "N";
              if(poliza.isTieneRecibo())
                  recibo = "S";
              aux = new AS400Text(1, sistema);
              byt_aux = aux.toBytes(Formatos.pad(recibo, " ", 1, "D"));
              lista[3] = new ProgramParameter(byt_aux, 1);
              //Coste de la póliza pasada de catálogo
              byt_aux = new AS400PackedDecimal(11, 2).toBytes(0.0);
              lista[4] = new ProgramParameter(byt_aux, 11);
          ProgramCall control = new ProgramCall(
              sistema,
              new QSYSObjectPathName(agro.poliza.base.dao.DescripcionTrabajo.getPropiedad("BIB_PRODOBJ"),"PGP1090W","PGM").getPath(),
              lista);
          try {
              if (control.run()!=true) {
                  //Mensajes de salida si hubiera errores
                  String str_AS400Msg = "";
                  AS400Message[] listaMensages = control.getMessageList();
                  for (int i = 0; i < listaMensages.length; ++i) {
                      //Mostrar cada mensaje
                      str_AS400Msg += listaMensages[i].getText();
                  }
                  logger.info("El programa '" + control.getProgram() +
                              "' no ha funcionado correctamente. " +
                              "\nReferencia de póliza: [" +
                              poliza.getIdentificador().getReferencia() + "] " +
                              "\nLista de mensajes del sistema [" + control.getSystem() + "]" +
                              " \n" + str_AS400Msg);
                  coste = -1;
              } else {
                  AS400PackedDecimal num_decimal = new AS400PackedDecimal(11, 2);
                  byt_aux = lista[4].getOutputData();
                  // Converted straight to double, so the two decimals of the cost are kept.
                  coste = ((BigDecimal) num_decimal.toObject(byt_aux)).doubleValue();
              }
          } catch (Exception e) {
              // Logged and reported to the caller as -1, as for a reported failure.
              logger.error("ERROR: No se logró pasar el catalogo.",e);
              coste = -1;
          }
      } finally {
          if (pool != null) {
              pool.devolverConexion(sistema);
          }
      }
      return coste;
    }

    /**
     * Este método tiene por objeto, obtener el directorio de la póliza.
     * Es necesario pasar como parámetros el plan y el usuario.
     * @param poliza es la póliza de la que se quiere obtener el directorio.
     * @return el directorio de la póliza dada.
     */
    public long obtenerDirectorio(PolizaCreciente poliza)
        throws RemoteException, ConnectionPoolException, AgroPoolException{
        AS400 sistema = null;
        AgroPool pool = null;
        byte[] byt_aux;
        AS400Text aux;
        // Stays 0 when the program reports failure, because that path only logs. Exceptions in the
        // call instead surface as RemoteException.
        long directorio = 0;
        try {
            pool = AgroPool.getInstance("pool_general");
            sistema = pool.obtenerConexion(AgroPool.Servicio.COMMAND);
            ProgramParameter[] lista = new ProgramParameter[4];
                //Plan de la póliza
                byt_aux = new AS400PackedDecimal(4, 0).toBytes(poliza.getIdentificador().getPlan());
                lista[0] = new ProgramParameter(byt_aux, 4);
                //Usuario de la póliza
                aux = new AS400Text(10, sistema);
                // Sends the policy's audit user, not the job-property user used by the validation
                // methods.
                byt_aux = aux.toBytes(Formatos.pad(poliza.getIdentificador().getAuditoria().getUsuario(), " ", 10, "D"));
                lista[1] = new ProgramParameter(byt_aux, 10);
                //Directorio de la póliza
                byt_aux = new AS400PackedDecimal(9, 0).toBytes(0.0);
                lista[2] = new ProgramParameter(byt_aux, 9);
                //Causa del error
                aux = new AS400Text(1, sistema);
                // The error-cause field is sent as a single blank and never read back.
                byt_aux = aux.toBytes(Formatos.pad(" ", " ", 1, "D"));
                lista[3] = new ProgramParameter(byt_aux, 1);
            ProgramCall control = new ProgramCall(
                sistema,
                new QSYSObjectPathName(agro.poliza.base.dao.DescripcionTrabajo.getPropiedad("BIB_PRODOBJ"),"PGP1224","PGM").getPath(),
                lista);
            try {
                if (control.run()!=true) {
                    //Mensajes de salida si hubiera errores
                    String str_AS400Msg = "";
                    AS400Message[] listaMensages = control.getMessageList();
                    for (int i = 0; i < listaMensages.length; ++i) {
                        //Mostrar cada mensaje
                        str_AS400Msg += listaMensages[i].getText();
                    }
                    logger.info("El programa '" + control.getProgram() +
                                "' no ha funcionado correctamente. " +
                                "\nReferencia de póliza: [" +
                                poliza.getIdentificador().getReferencia() + "] " +
                                "\nLista de mensajes del sistema [" + control.getSystem() + "]" +
                                " \n" + str_AS400Msg);
                } else {
                    AS400PackedDecimal num_decimal = new AS400PackedDecimal(9, 0);
                    byt_aux = lista[2].getOutputData();
                    // With 9 digits and no decimals, the value always fits in a long.
                    directorio = ((BigDecimal) num_decimal.toObject(byt_aux)).longValue();
                }
                } catch (Exception e) {
                logger.error("ERROR: No se logró obtener el directorio",e);
                throw new RemoteException("ERROR: No se logró obtener el directorio",e);
            }
        } finally {
            if (pool != null) {
                pool.devolverConexion(sistema);
            }
        }
        return directorio;
    }

    /**
     * Este método tiene por objeto validar si el 'cambio de referencia' es posible.
     * Es necesario pasar la referencia actual.
     * @return el mensaje devuelto por la rutina externa, o 'Error' si la llamada falló.
     */
    public static String validarCambioReferencia(PolizaCreciente poliza, IdentificadorPoliza identificadorNuevo)
        throws RemoteException, ConnectionPoolException, AgroPoolException {
        // The user ID comes from job properties, see getUsuario.
        Usuario usuario = getUsuario();
        String msg = "";
        AS400 sistema = null;
        AgroPool pool = null;
        byte[] byt_aux;
        try {
            pool = AgroPool.getInstance("pool_general");
            sistema = pool.obtenerConexion(AgroPool.Servicio.COMMAND);
            ProgramParameter[] lista = new ProgramParameter[10];
                //Referencia de la póliza
                AS400Text aux = new AS400Text(7, sistema);
                    byt_aux = aux.toBytes(Formatos.pad(poliza.getIdentificador().getReferencia(), " ", 7, "D"));
                lista[0] = new ProgramParameter(byt_aux, 7);
                //Referencia complementario de la póliza
                aux = new AS400Text(7, sistema);
                    byt_aux = aux.toBytes(Formatos.pad(poliza.getIdentificador().getReferenciaComplementario(), " ", 7, "D"));
                lista[1] = new ProgramParameter(byt_aux, 7);
                //Dígito de control de la póliza
                String digito = "";
                try{
                    digito = ""+poliza.getIdentificador().getDigitoControl();
                }catch(Exception e){}
                aux = new AS400Text(1, sistema);
                    byt_aux = aux.toBytes(Formatos.pad(digito, " ", 1, "D"));
                lista[2] = new ProgramParameter(byt_aux, 1);
                //Plan de la póliza
                byt_aux = new AS400PackedDecimal(4, 0).toBytes(poliza.getIdentificador().getPlan());
                lista[3] = new ProgramParameter(byt_aux, 4);
                //Directorio de la póliza
                byt_aux = new AS400PackedDecimal(9, 0).toBytes(Long.parseLong(poliza.getDirectorio()));
                lista[4] = new ProgramParameter(byt_aux, 9);
                //Entidad de entrada en Catálogo
                aux = new AS400Text(4, sistema);
                    byt_aux = aux.toBytes(Formatos.pad(poliza.getEntidad().getCodigo(), " ", 4, "D"));
                lista[5] = new ProgramParameter(byt_aux, 4);
                //Usuario logeado del sistema
                aux = new AS400Text(10, sistema);
                    byt_aux = aux.toBytes(Formatos.pad(usuario.getID(), " ", 10, "D"));
                lista[6] = new ProgramParameter(byt_aux, 10);
                //Referencia NUEVA de la póliza
                aux = new AS400Text(7, sistema);
                    byt_aux = aux.toBytes(Formatos.pad(identificadorNuevo.getReferencia(), " ", 7, "D"));
                lista[7] = new ProgramParameter(byt_aux, 7);
                //Dígito de control NUEVO de la póliza
                aux = new AS400Text(1, sistema);
                    // Unlike the current digit, the new digit is not guarded, and any exception
                    // propagates.
                    byt_aux = aux.toBytes(Formatos.pad(String.valueOf(identificadorNuevo.getDigitoControl()), " ", 1, "D"));
                lista[8] = new ProgramParameter(byt_aux, 1);
                //Mensaje de la llamada
                aux = new AS400Text(50, sistema);
                    byt_aux = aux.toBytes(Formatos.pad(" ", " ", 50, "D"));
                // The buffer holds 50 encoded characters, and the declared output length is 80.
                // Only the first 50 characters of the output are decoded below.
                lista[9] = new ProgramParameter(byt_aux, 80);
            ProgramCall control = new ProgramCall(
                sistema,
                new QSYSObjectPathName(agro.poliza.base.dao.DescripcionTrabajo.getPropiedad("BIB_PRODOBJ"),"PGP1221CL","PGM").getPath(),
                lista);
            try {
                if (control.run()!=true) {
                    //Mensajes de salida si hubiera errores
                    String str_AS400Msg = "";
                    AS400Message[] listaMensages = control.getMessageList();
                    for (int i = 0; i < listaMensages.length; ++i) {
                        //Mostrar cada mensaje
                        str_AS400Msg += listaMensages[i].getText();
                    }
                    logger.info("El programa '" + control.getProgram() +
                                "' no ha funcionado correctamente. " +
                                "\nReferencia de póliza: [" +
                                poliza.getIdentificador().getReferencia() + "] " +
                                "\nLista de mensajes del sistema [" + control.getSystem() + "]" +
                                " \n" + str_AS400Msg);
                    // "Error" marks a reported failure. Any other value is the program's own
                    // message text.
                    msg = "Error";
                } else {
                    //El mensaje
                    msg = (String) new AS400Text(50).toObject(control.getParameterList()[9].getOutputData());
                }
                } catch (Exception e) {
                logger.error("ERROR: No se logr validar el cambio de referencia.",e);
                // Execution or decoding failures are rethrown as RemoteException after logging.
                // This differs from the "Error" result for a reported failure.
                throw new RemoteException("ERROR: No se logr validar el cambio de referencia.",e);
            }
        } finally {
            if (pool != null) {
                pool.devolverConexion(sistema);
            }
        }
        return msg;
    }

    /**
     * Este método tiene por objeto validar si el 'cambio de plan / lìnea' es posible.
     * Es necesario pasar la referencia actual.
     * @return el mensaje devuelto por la rutina externa, o 'Error' si la llamada falló.
     */
    public static String validarCambioPlanLinea(PolizaCreciente poliza, IdentificadorPoliza identificadorNuevo)
        throws RemoteException, ConnectionPoolException, AgroPoolException{
        // Same program and parameters as validarCambioReferencia.
        Usuario usuario = getUsuario();
        String msg = "";
        AS400 sistema = null;
        AgroPool pool = null;
        byte[] byt_aux;
        try {
            pool = AgroPool.getInstance("pool_general");
            sistema = pool.obtenerConexion(AgroPool.Servicio.COMMAND);
            ProgramParameter[] lista = new ProgramParameter[10];
                //Referencia de la póliza
                AS400Text aux = new AS400Text(7, sistema);
                    byt_aux = aux.toBytes(Formatos.pad(poliza.getIdentificador().getReferencia(), " ", 7, "D"));
                lista[0] = new ProgramParameter(byt_aux, 7);
                //Referencia complementario de la póliza
                aux = new AS400Text(7, sistema);
                    byt_aux = aux.toBytes(Formatos.pad(poliza.getIdentificador().getReferenciaComplementario(), " ", 7, "D"));
                lista[1] = new ProgramParameter(byt_aux, 7);
                //Dígito de control de la póliza
                String digito = "";
                try{
                    // A failing getter leaves the digit empty, which is then sent as one blank.
                    digito = ""+poliza.getIdentificador().getDigitoControl();
                }catch(Exception e){}
                aux = new AS400Text(1, sistema);
                    byt_aux = aux.toBytes(Formatos.pad(digito, " ", 1, "D"));
                lista[2] = new ProgramParameter(byt_aux, 1);
                //Plan de la póliza
                byt_aux = new AS400PackedDecimal(4, 0).toBytes(poliza.getIdentificador().getPlan());
                lista[3] = new ProgramParameter(byt_aux, 4);
                //Directorio de la póliza
                byt_aux = new AS400PackedDecimal(9, 0).toBytes(Long.parseLong(poliza.getDirectorio()));
                lista[4] = new ProgramParameter(byt_aux, 9);
                //Entidad de entrada en Catálogo
                aux = new AS400Text(4, sistema);
                    byt_aux = aux.toBytes(Formatos.pad(poliza.getEntidad().getCodigo(), " ", 4, "D"));
                lista[5] = new ProgramParameter(byt_aux, 4);
                //Usuario logeado del sistema
                aux = new AS400Text(10, sistema);
                    byt_aux = aux.toBytes(Formatos.pad(usuario.getID(), " ", 10, "D"));
                lista[6] = new ProgramParameter(byt_aux, 10);
                //Referencia NUEVA de la póliza
                aux = new AS400Text(7, sistema);
                    byt_aux = aux.toBytes(Formatos.pad(identificadorNuevo.getReferencia(), " ", 7, "D"));
                lista[7] = new ProgramParameter(byt_aux, 7);
                //Dígito de control NUEVO de la póliza
                aux = new AS400Text(1, sistema);
                    byt_aux = aux.toBytes(Formatos.pad(String.valueOf(identificadorNuevo.getDigitoControl()), " ", 1, "D"));
                lista[8] = new ProgramParameter(byt_aux, 1);
                //Mensaje de la llamada
                aux = new AS400Text(50, sistema);
                    byt_aux = aux.toBytes(Formatos.pad(" ", " ", 50, "D"));
                // 50 characters are encoded, and up to 80 bytes may come back. Only 50 are
                // decoded.
                lista[9] = new ProgramParameter(byt_aux, 80);
            ProgramCall control = new ProgramCall(
                sistema,
                new QSYSObjectPathName(agro.poliza.base.dao.DescripcionTrabajo.getPropiedad("BIB_PRODOBJ"),"PGP1221CL","PGM").getPath(),
                lista);
            try {
                if (control.run()!=true) {
                    //Mensajes de salida si hubiera errores
                    String str_AS400Msg = "";
                    AS400Message[] listaMensages = control.getMessageList();
                    for (int i = 0; i < listaMensages.length; ++i) {
                        //Mostrar cada mensaje
                        str_AS400Msg += listaMensages[i].getText();
                    }
                    logger.info("El programa '" + control.getProgram() +
                                "' no ha funcionado correctamente. " +
                                "\nReferencia de póliza: [" +
                                poliza.getIdentificador().getReferencia() + "] " +
                                "\nLista de mensajes del sistema [" + control.getSystem() + "]" +
                                " \n" + str_AS400Msg);
                    // "Error" signals a reported failure. Exceptions are rethrown below instead.
                    msg = "Error";
                } else {
                    //El mensaje
                    msg = (String) new AS400Text(50).toObject(control.getParameterList()[9].getOutputData());
                }
                } catch (Exception e) {
                logger.error("ERROR: No se logró validar el cambio de plan / línea.",e);
                throw new RemoteException("ERROR: No se logró validar el cambio de plan / línea.",e);
            }
        } finally {
            if (pool != null) {
                pool.devolverConexion(sistema);
            }
        }
        return msg;
    }


}
