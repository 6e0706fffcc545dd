package agro.tasclient.hojaCampo.controller;

import agro.tasclient.MainApp;
import agro.tasclient.root.controller.RootController;
import agro.tasclient.utils.PopupUtils;
import agro.tasclient.utils.Utils;
import agro.tasclient.utils.ValidacionPeritoUtils;
import com.jfoenix.controls.JFXTextField;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import javafx.beans.value.ObservableValue;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.Label;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.image.ImageView;
import javafx.scene.input.KeyEvent;
import javafx.stage.Stage;

public class HojaCampoFirmaController implements Initializable {

	private static Stage verFirmaHC;
	
    @FXML
    private JFXTextField nombreApellidos;

    @FXML
    private TextField nombreApellidosAsegurado;

    @FXML
    private JFXTextField nif;

    @FXML
    private JFXTextField telefono;

    @FXML
    private JFXTextField confirmacionTelefono;

    @FXML
    private JFXTextField email;

    @FXML
    private JFXTextField confirmacionEmail;

    @FXML
    private Label lblAsegurado;

    @FXML
    private Label lblTelefono;

    @FXML
    private Label lblConfirmarTelefono;

    @FXML
    private Label lblEmail;

    @FXML
    private ImageView imgLupa;

    @FXML
    private TextArea observacionesFirma;
    
    
    private void handleNombreApellidosKey(KeyEvent event) {
    	// Keys are taken only while the field is editable. The text is mirrored into the model and
    	// the insured-name field.
    	if(nombreApellidos.isEditable()) {
    	String s = ValidacionPeritoUtils.letterValidation(event);
        MainApp.tasacionHC.getFirma().setNombreFirmante(s);
        nombreApellidosAsegurado.setText(s);
    	}
    }

    private static void handleFechaFirmaChanged(ObservableValue observable, LocalDate oldValue, LocalDate newValue) { 
        try {
			if (newValue!=null) {
			    // LocalDate.toString() gives the ISO form yyyy-MM-dd, which this pattern parses
			    // back into a Date at local midnight. A parse failure is only printed, leaving the
			    // previous signing date in place.
			    MainApp.tasacionHC.getFirma().setFechaFirma(new SimpleDateFormat("yyyy-MM-dd").parse(newValue.toString()));
			} else {
				MainApp.tasacionHC.getFirma().setFechaFirma(null);
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
    }
    
    private static void handleFirmanteChanged(ObservableValue observable, String oldValue, String newValue) { 
        MainApp.tasacionHC.getFirma().setFirmante(newValue);
    }
    
    private void handleFirmadoChanged(ObservableValue observable, String oldValue, String newValue) { 
    	establecerCondicionesFirma();
        // Conditions are recomputed for every value. The signed flag changes only for "No" and
        // "Si".
        if (newValue.equals("No")) {
            MainApp.tasacionHC.getFirma().setFirmado("N");       
            cargaComboConforme();
        } else if (newValue.equals("Si")) {
            MainApp.tasacionHC.getFirma().setFirmado("S");
            cargaComboConforme();
        }
    }
    
    private static void handleCoeficienteChanged(ObservableValue observable, String oldValue, String newValue) { 
    	// Only the text before the first " - " is stored, so "1.5 - Normal" becomes "1.5". A value
    	// without the separator is stored whole.
    	MainApp.tasacionHC.getFirma().setCoeficienteHonorarios(newValue.split(" - ")[0]);
    }
    
    private void handleConformeChanged(ObservableValue observable, String oldValue, String newValue) { 
        // A null selection changes nothing.
        if (newValue!=null) {
            if (newValue.equals("No")) {
            	MainApp.tasacionHC.getFirma().setConforme("N");
            	// The popup is opened with the current non-conformity remarks and this controller
            	// as its caller. The stage is kept in the static field.
            	verFirmaHC = PopupUtils.showPopUpGeneric("/agro/tasclient/hojaCampo/view/dialog/HojaCampoDialog_FirmaConforme.fxml",
 	   				new Stage(),                  
 	   	  			RootController.mainApp,
 	   	  			488, 401,
 	   	  			this, //callerControllerInst,
 	   	  			new HojaCampoDialogFirmaConformeController(),
 	   	  			MainApp.tasacionHC.getFirma().getObservacionesNoconforme(), false, "Conforme popup", null, "init"
 	   	    		 ); 
            	imgLupa.setVisible(true);
  	   	  	} else if (newValue.equals("Si")) { 
  	   	  	// the non-conformity remarks are removed as literal text from the signature remarks
  	   	  	observacionesFirma.setText(observacionesFirma.getText().replace(Utils.stringNullCheck(MainApp.tasacionHC.getFirma().getObservacionesNoconforme()), ""));       	
  	   	  	// Cleared only after the replace above, which needs the old remarks to strip them from
  	   	  	// the signature remarks.
  	   	  	MainApp.tasacionHC.getFirma().setObservacionesNoconforme("");
            	MainApp.tasacionHC.getFirma().setConforme("S");
            	imgLupa.setVisible(false);
  	   	  	} else {
  	   	  	MainApp.tasacionHC.getFirma().setConforme("");
             	verFirmaHC = PopupUtils.showPopUpGeneric("/agro/tasclient/hojaCampo/view/dialog/HojaCampoDialog_FirmaConforme.fxml",
	   				new Stage(),                  
	   	  			RootController.mainApp,
	   	  			488, 401,
	   	  			this, //callerControllerInst,
	   	  			new HojaCampoDialogFirmaConformeController(),
	   	  			MainApp.tasacionHC.getFirma().getObservacionesNoconforme(), false, "Conforme popup", null, "init"
	   	    		 ); 
             	imgLupa.setVisible(true);
  	   	  	}   	   	  	
        }   
    }
    
    private void handleFirmanteTypeChanged(ObservableValue observable, String oldValue, String newValue) {    	
    	// Every field is emptied before the selected type fills its own, so nothing from the
    	// previous signer stays.
    	nombreApellidos.setText("");
    	nif.setText("");
        telefono.setText("");
        confirmacionTelefono.setText("");
        email.setText("");
    	confirmacionEmail.setText("");
        if (newValue.toString().equals("Asegurado")) {
        	nombreApellidosAsegurado.setText(MainApp.tasacionHC.getCabecera().getAsegurado().getNombreAsegurado());
        	lblAsegurado.setText("Asegurado");
        	nif.setText(nullCheck(MainApp.tasacionHC.getCabecera().getAsegurado().getNif()));
	    	nombreApellidos.setText(nullCheck(MainApp.tasacionHC.getCabecera().getAsegurado().getNombreAsegurado()));
        	enableFields("disabled", false);        	
        	mapperAseguradoObjFirma();       	
        	telefono.setVisible(true);
        	confirmacionTelefono.setVisible(true);
        	email.setVisible(true);
        	confirmacionEmail.setVisible(true);
        	lblTelefono.setVisible(true);
        	lblConfirmarTelefono.setVisible(true);
        	lblEmail.setVisible(true);
        } else if (newValue.toString().equals("Representante") || newValue.toString().equals("Tomador")) {
        	nombreApellidosAsegurado.setText("");
        	lblAsegurado.setText(newValue);
	    	nombreApellidos.setText("");
	    	nif.setText("");
	    	MainApp.tasacionHC.getFirma().setNombreFirmante("");
        	MainApp.tasacionHC.getFirma().setNifFirma("");
	    	enableFields("enabled", true);
            telefono.setVisible(false);
        	confirmacionTelefono.setVisible(false);
        	email.setVisible(false);
        	confirmacionEmail.setVisible(false);
        	lblTelefono.setVisible(false);
        	lblConfirmarTelefono.setVisible(false);
        	lblEmail.setVisible(false);
        }      
        // Contact fields and the stored mobile and email values are reset for every type,
        // including types not matched above.
        telefono.setText("");
        confirmacionTelefono.setText("");
        email.setText("");
    	confirmacionEmail.setText("");
    	MainApp.tasacionHC.getFirma().setMovilAsegurado(0);
    	MainApp.tasacionHC.getFirma().setMailAsegurado("");
        MainApp.tasacionHC.getFirma().setMailAseguradoConfirmacion("");
    	MainApp.tasacionHC.getFirma().setMovilAseguradoConfirmacion(0);
    }
    
}
