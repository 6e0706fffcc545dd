/*
 * Builds and shows a read-only table of additional incident information in the field-sheet screen,
 * backed by the shared list MainApp.oListInfAdicIncidencias. When FXML loading calls initialize,
 * the table is bound to that list first and its columns are built second. Each column shows a
 * string from the row object and turns the text red for specific values. One of two owning
 * controllers is attached afterwards through init or initTasacionConjunta, and the close action is
 * passed back to whichever was set.
 */
package agro.tasclient.hojaCampo.controller;

import agro.tasclient.MainApp;
import agro.tasclient.hojaCampo.conjunta.controller.HojaCampoDialogController;
import agro.tasclient.hojaCampo.model.TablaInfAdicIncidencias;

import java.net.URL;
import java.util.ResourceBundle;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.value.ObservableValue;
import javafx.fxml.FXML;
import javafx.fxml.Initializable;
import javafx.scene.control.TableCell;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableColumn.CellDataFeatures;
import javafx.scene.control.TableColumn.CellEditEvent;
import javafx.scene.control.TableView;
import javafx.scene.layout.AnchorPane;
import javafx.util.Callback;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

public class HojaCampoInfAdicIncidenciasController implements Initializable 
{

    /**
     * Declared but not used by any method here.
     */
    final static private Logger LOGGER = Logger.getLogger(HojaCampoInfAdicIncidenciasController.class);

    /**
     * Set by init when the panel sits inside the main field-sheet screen; it stays null otherwise.
     */
    private HojaCampoController hojaCampoControllerInstance;
    /**
     * Set by initTasacionConjunta when the panel is hosted by the joint-valuation dialog; it stays
     * null otherwise.
     */
    private HojaCampoDialogController hojaCampoDialogControllerInstance;

    @FXML
    private AnchorPane anchorPaneIncidencias;
    
    @FXML
    private TableView<TablaInfAdicIncidencias> tablaInfAdicIncidencias;
    
    /**
     * Column references are package-visible and replaced with new instances each time
     * initTablaInfAdicIncidencias rebuilds the columns.
     */
    TableColumn<TablaInfAdicIncidencias, String> serie;
    TableColumn<TablaInfAdicIncidencias, String> siniestro;
    TableColumn<TablaInfAdicIncidencias, String> codigo;
    TableColumn<TablaInfAdicIncidencias, String> descriptivo;
    /**
     * Created only when MainApp.tipologia is 2, so it stays null for any other value.
     */
    TableColumn<TablaInfAdicIncidencias, String> hojaCampo;
    
// **************************************************************   INIT.INIT.INIT.INIT.INIT.INIT.INIT.INIT.INIT.INIT.INIT.INIT     *********************************

    public HojaCampoInfAdicIncidenciasController() 
    {

    }

    @Override
    public void initialize(URL location, ResourceBundle resources) 
    {
        // Does nothing yet; it runs before the table binding so that data is in place before the
        // binding.
        loadDatosIncidencias();
        loadTablaInfAdicIncidencias();
        // Must run after loadTablaInfAdicIncidencias, which needs the FXML-injected table. Its
        // setEditable(false) runs last, so the table ends up not editable.
        initTablaInfAdicIncidencias();
    }

    public void init(HojaCampoController hojaCampoControllerInstance) 
    {
        this.hojaCampoControllerInstance = hojaCampoControllerInstance;
          // Width is scaled by MainApp.anchoPantalla minus 0.20 and height by
          // MainApp.altoPantalla. For example, a 1000 px pref width with anchoPantalla 1.0 becomes
          // 800 px. The anchor pane is FXML-injected, so this must be called after loading.
          anchorPaneIncidencias.setPrefSize(anchorPaneIncidencias.getPrefWidth() * (MainApp.anchoPantalla - 0.20), anchorPaneIncidencias.getPrefHeight() * MainApp.altoPantalla);
    }
    
    public void initTasacionConjunta(HojaCampoDialogController hojaCampoDialogControllerInstance) 
    {
        // This path does not resize the anchor pane, unlike init.
        this.hojaCampoDialogControllerInstance = hojaCampoDialogControllerInstance;
    }

    @FXML
    public void cerrarIncidencias() 
    {
         // The main field-sheet controller takes precedence if both owners are set; if neither is
         // set, the call does nothing.
         if (hojaCampoControllerInstance != null)
              hojaCampoControllerInstance.cerrarIncidencias();      
         else
             if (hojaCampoDialogControllerInstance != null)
                  hojaCampoDialogControllerInstance.cerrarIncidencias();
    }
    
 // **************************************************************    LOAD.LOAD.LOAD.LOAD.LOAD.LOAD.LOAD.LOAD.LOAD.LOAD.LOAD.LOAD   *********************************
  
    private void loadDatosIncidencias() 
    {

    }
    
    public void initTablaInfAdicIncidencias() 
    {
        
        // Clears old columns so a repeated call does not append a second set of columns.
        if (tablaInfAdicIncidencias != null)
            tablaInfAdicIncidencias.getColumns().clear();

        // This overrides the setEditable(true) from loadTablaInfAdicIncidencias, which runs
        // earlier, so the edit-commit handlers below are not triggered from the UI.
        tablaInfAdicIncidencias.setEditable(false); 

        // The order of these calls sets the left-to-right column order.
        addColumnSerie();
        addColumnSiniestro();
        addColumnCodigo();
        addColumnDescriptivo();
        
        // The extra column is added only when the global MainApp.tipologia equals 2 at the moment
        // the columns are built.
        if (MainApp.tipologia == 2) addColumnHojaCampo();
    }

    private void addColumnSerie() 
    {
        serie = new TableColumn("SERIE");
        serie.setPrefWidth(110.0f);
        serie.setId("Serie");
        serie.setSortable(true);
        serie.setEditable(true);

        // Wraps the row's current value in a new property, so later setter calls on the row object
        // do not reach the cell until the table re-reads the row.
        serie.setCellValueFactory(new Callback<TableColumn.CellDataFeatures<TablaInfAdicIncidencias, String>, ObservableValue<String>>() 
        {
            @Override
            public ObservableValue<String> call(CellDataFeatures<TablaInfAdicIncidencias, String> p) 
            {
                return new SimpleStringProperty(p.getValue().getSerie());
            }
        });
        
        serie.setCellFactory(new Callback<TableColumn<TablaInfAdicIncidencias, String>, TableCell<TablaInfAdicIncidencias, String>>() 
        {
            @Override
            public TableCell<TablaInfAdicIncidencias, String> call(TableColumn<TablaInfAdicIncidencias, String> p) 
            {
                return new TableCell<TablaInfAdicIncidencias, String>() 
                {
                    @Override
                    public void updateItem(String item, boolean empty) 
                    {
                        // The base call must come first so the cell's item and empty state are
                        // updated before the text and style are set.
                        super.updateItem(item, empty);
                        // reused cells must not keep the previous text or colour
                        setText(null);
                        setStyle("");

                        // Null, empty or whitespace-only values leave the cell blank and unstyled,
                        // which also covers empty rows.
                        if (!StringUtils.isBlank(item)) 
                        {
                            // An exact "0" is shown in red; "00" or " 0" are not, because the
                            // match is exact and not trimmed.
                            if (item.equals("0"))
                                setStyle("-fx-text-fill: #FF0000;"); 
                            
                            setText(item);
                        }
                    }
                };
            }
        });

        // Writes the committed text straight into the row object of the shared list.
        serie.setOnEditCommit((CellEditEvent<TablaInfAdicIncidencias, String> event) ->
        {
            event.getRowValue().setSerie(event.getNewValue());
        });

        // Sorting on this column compares the displayed strings as text, so "10" sorts before "9".
        tablaInfAdicIncidencias.getColumns().add(serie);
    }
    
    private void addColumnSiniestro() 
    {
        siniestro = new TableColumn("SINIESTRO");
        siniestro.setPrefWidth(150.0f);
        siniestro.setId("Siniestro");
        siniestro.setSortable(true);
        siniestro.setEditable(true);

        siniestro.setCellValueFactory(new Callback<TableColumn.CellDataFeatures<TablaInfAdicIncidencias, String>, ObservableValue<String>>() 
        {
            @Override
            public ObservableValue<String> call(CellDataFeatures<TablaInfAdicIncidencias, String> p) 
            {
                return new SimpleStringProperty(p.getValue().getSiniestro());
            }
        });
        
        siniestro.setCellFactory(new Callback<TableColumn<TablaInfAdicIncidencias, String>, TableCell<TablaInfAdicIncidencias, String>>() 
        {
            @Override
            public TableCell<TablaInfAdicIncidencias, String> call(TableColumn<TablaInfAdicIncidencias, String> p) 
            {
                return new TableCell<TablaInfAdicIncidencias, String>() 
                {
                    @Override
                    public void updateItem(String item, boolean empty) 
                    {
                        super.updateItem(item, empty);
                        setText(null);
                        setStyle("");

                        if (!StringUtils.isBlank(item)) 
                        {
                            // Same rule as the series column: only the exact string "0" is shown
                            // in red.
                            if (item.equals("0"))
                                setStyle("-fx-text-fill: #FF0000;"); 
                            
                            setText(item);
                        }
                    }
                };
            }
        });

        siniestro.setOnEditCommit((CellEditEvent<TablaInfAdicIncidencias, String> event) ->
        {
            event.getRowValue().setSiniestro(event.getNewValue());
        });

        tablaInfAdicIncidencias.getColumns().add(siniestro);
    }
    
    private void addColumnCodigo() 
    {
        codigo = new TableColumn("C\u00d3DIGO");
        codigo.setPrefWidth(100.0f);
        codigo.setId("Codigo");
        codigo.setSortable(true);
        codigo.setEditable(true);

        codigo.setCellValueFactory(new Callback<TableColumn.CellDataFeatures<TablaInfAdicIncidencias, String>, ObservableValue<String>>() 
        {
            @Override
            public ObservableValue<String> call(CellDataFeatures<TablaInfAdicIncidencias, String> p) 
            {
                return new SimpleStringProperty(p.getValue().getCodigo());
            }
        });
        
        codigo.setCellFactory(new Callback<TableColumn<TablaInfAdicIncidencias, String>, TableCell<TablaInfAdicIncidencias, String>>() 
        {
            @Override
            public TableCell<TablaInfAdicIncidencias, String> call(TableColumn<TablaInfAdicIncidencias, String> p) 
            {
                return new TableCell<TablaInfAdicIncidencias, String>() 
                {
                    @Override
                    public void updateItem(String item, boolean empty) 
                    {
                        super.updateItem(item, empty);
                        setText(null);
                        setStyle("");

                        if (!StringUtils.isBlank(item)) 
                        {
                            // Only the exact codes "999" and "998" are shown in red; every other
                            // non-blank code keeps the default text colour.
                            if (item.equals("999") || item.equals("998"))
                                setStyle("-fx-text-fill: #FF0000;"); 
                            
                            setText(item);
                        }
                    }
                };
            }
        });

        codigo.setOnEditCommit((CellEditEvent<TablaInfAdicIncidencias, String> event) ->
        {
            event.getRowValue().setCodigo(event.getNewValue());
        });

        tablaInfAdicIncidencias.getColumns().add(codigo);
    }
    
    private void addColumnDescriptivo() 
    {
        descriptivo = new TableColumn("DESCRIPTIVO");
        // This is by far the widest column, so long descriptions fit.
        descriptivo.setPrefWidth(600.0f);
        descriptivo.setId("Descriptivo");
        descriptivo.setSortable(true);
        descriptivo.setEditable(true);

        descriptivo.setCellValueFactory(new Callback<TableColumn.CellDataFeatures<TablaInfAdicIncidencias, String>, ObservableValue<String>>() 
        {
            @Override
            public ObservableValue<String> call(CellDataFeatures<TablaInfAdicIncidencias, String> p) 
            {
                return new SimpleStringProperty(p.getValue().getDescriptivo());
            }
        });
        
        descriptivo.setCellFactory(new Callback<TableColumn<TablaInfAdicIncidencias, String>, TableCell<TablaInfAdicIncidencias, String>>() 
        {
            @Override
            public TableCell<TablaInfAdicIncidencias, String> call(TableColumn<TablaInfAdicIncidencias, String> p) 
            {
                return new TableCell<TablaInfAdicIncidencias, String>() 
                {
                    @Override
                    public void updateItem(String item, boolean empty) 
                    {
                        super.updateItem(item, empty);
                        setText(null);
                        setStyle("");

                        if (!StringUtils.isBlank(item)) 
                        {
                            // Red only for these two descriptions, matched exactly and
                            // case-sensitively; a difference in spacing or case leaves the text in
                            // the default colour.
                            if (item.equals("PARCELA CONTRATADA CON MEDIDAS PREVENTIVAS") || item.equals("PARCELA CON DESTINO SEMILLA CERTIFICADA"))
                                setStyle("-fx-text-fill: #FF0000;"); 
                            
                            setText(item);
                        }
                    }
                };
            }
        });

        descriptivo.setOnEditCommit((CellEditEvent<TablaInfAdicIncidencias, String> event) ->
        {
            event.getRowValue().setDescriptivo(event.getNewValue());
        });

        tablaInfAdicIncidencias.getColumns().add(descriptivo);
    }
    
        private void addColumnHojaCampo() 
    {
        hojaCampo = new TableColumn("HOJA CAMPO");
        hojaCampo.setPrefWidth(120.0f);
        hojaCampo.setId("HojaCampo");
        hojaCampo.setSortable(true);
        hojaCampo.setEditable(true);

        hojaCampo.setCellValueFactory(new Callback<TableColumn.CellDataFeatures<TablaInfAdicIncidencias, String>, ObservableValue<String>>() 
        {
            @Override
            public ObservableValue<String> call(CellDataFeatures<TablaInfAdicIncidencias, String> p) 
            {
                return new SimpleStringProperty(p.getValue().getHojaCampo());
            }
        });
        
        hojaCampo.setCellFactory(new Callback<TableColumn<TablaInfAdicIncidencias, String>, TableCell<TablaInfAdicIncidencias, String>>() 
        {
            @Override
            public TableCell<TablaInfAdicIncidencias, String> call(TableColumn<TablaInfAdicIncidencias, String> p) 
            {
                return new TableCell<TablaInfAdicIncidencias, String>() 
                {
                    @Override
                    public void updateItem(String item, boolean empty) 
                    {
                        super.updateItem(item, empty);
                        setText(null);
                        setStyle("");

                        if (!StringUtils.isBlank(item)) 
                        {
                            // An asterisk anywhere in the value marks the cell red. The asterisk
                            // is removed from the text shown, so "12*" shows as a red "12" while
                            // the row object keeps "12*".
                            if (item.contains("*"))
                                setStyle("-fx-text-fill: #FF0000;"); 
                            
                            setText(item.replace("*", ""));
                        }
                    }
                };
            }
        });

        hojaCampo.setOnEditCommit((CellEditEvent<TablaInfAdicIncidencias, String> event) ->
        {
            // The committed value is passed to setDescriptivo on the row.
            event.getRowValue().setDescriptivo(event.getNewValue());
        });

        tablaInfAdicIncidencias.getColumns().add(hojaCampo);
    }
  
    private void loadTablaInfAdicIncidencias() 
    {
        // The table displays the shared observable list itself, so rows added or removed in
        // MainApp.oListInfAdicIncidencias elsewhere appear in the table without rebinding.
        tablaInfAdicIncidencias.setItems(MainApp.oListInfAdicIncidencias);

        tablaInfAdicIncidencias.setEditable(true);
        tablaInfAdicIncidencias.setLayoutX(0);
        tablaInfAdicIncidencias.setLayoutY(0);
        // A fixed height in pixels, not scaled by the factors used in init.
        tablaInfAdicIncidencias.setPrefHeight(530);
        tablaInfAdicIncidencias.setStyle("-fx-border-width: 0px; -fx-border-radius: 6px; -fx-border-color: transparent;-fx-border-insets: 0;");
    }
}
