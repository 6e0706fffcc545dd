/*
 * Checks the insured party's e-mail on tasacionHC, or on inspeccionSTC when there is no
 * tasacionHC, clearing notice codigoError first and raising it again only when a non-empty address
 * is malformed or longer than 50 characters. The address is trimmed, stripped of backspace
 * characters and written back to the firma before it is checked.
 */
package agro.tasclient.hojaCampo.validaciones.clases;

import agro.tasclient.MainApp;
import agro.tasclient.hojaCampo.validaciones.Validacion;

import org.apache.log4j.Logger;

public class Validacion00128_Email extends Validacion {
    private static final Logger LOGGER = Logger.getLogger(Validacion00128_Email.class);

    @Override
    public void ejecutar(String codigoError) {
        boolean esTasacion = false;

        LOGGER.info( "******************************************* EJECUTANDO " + this.getClass().getName());
        try {
            if (MainApp.tasacionHC != null || MainApp.inspeccionSTC != null) {
                //BORRAR LA VALIDACION.
                quitarError(codigoError);

                boolean pintarAlert = true;
                String mail = "";
                if (MainApp.tasacionHC != null) {
                    mail = MainApp.tasacionHC.getFirma().getMailAsegurado().trim();
                    esTasacion = true;
                } else {
                    mail = MainApp.inspeccionSTC.getFirma().getMailAsegurado().trim();
                }

                if (mail != null) {
                    String mailFinal = mail.replace("\b", "");

                    //al limpiar el mail lo guardamos en la firma.
                    if (esTasacion) {
                        MainApp.tasacionHC.getFirma().setMailAsegurado(mailFinal);
                    } else {
                        MainApp.inspeccionSTC.getFirma().setMailAsegurado(mailFinal);
                    }

                    // An empty address raises nothing, since the notice was already cleared above.
                    if (!mailFinal.equals("")) {
                        String patron = "^[\\w-_\\.+]*[\\w-_\\.]\\@([\\w]+\\.)+[\\w]+[\\w]$";
                        String patronAgroseguro1 = "^[\\w-\\+]+(\\.[\\w]+)*@[\\w-]+(\\.[\\w]+)*(\\.[a-z]{2,})$";
                        String patronAgroseguro = "^[a-zA-Z0-9_!#$%&'*+/=?`{|}~^.-]+@[a-zA-Z0-9.-]+$";
                        Boolean formatoCorrecto = mailFinal.matches(patronAgroseguro1);
                        boolean mailCorreto = false;
                        // Comprobamos el tamaño
                        int tamanioMail = mailFinal.length();
                        if (tamanioMail > 50) {
                            mailCorreto = false;
                        } else {
                            mailCorreto = true;
                        }
                        if (!formatoCorrecto || !mailCorreto) {
                            notificarError(codigoError);
                        }
                    }
                }
            }
        }catch(Exception ex){
            // Failures are only logged; the notice stays as quitarError left it.
            LOGGER.error( "******************************************* Error al realizar la validacion: " + this.getClass().getSimpleName() + " " + ex.toString());
        }
    }

}
