/*
 * Holds one row of text columns for the firma results table and the previous-tasación summary.
 * Each column is a JavaFX StringProperty with a property accessor, a getter and a setter. Setters
 * write into the property, so any cell bound to it shows the new text. ObservacionesController
 * reads codEstTas and compen_deduc2 from the rows in MainApp.oListRiesgosFirma to build its
 * observation lines.
 */
package agro.tasclient.hojaCampo.model;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

/**
 * Fila de la tabla de resultados de la firma (y del resumen de la tasación anterior). Cada
 * columna es una propiedad de texto; las tablas la leen por su nombre (XProperty() o getX()).
 */
public class TablaFirma {

	/**
	 * Every column is final and is created with the row, so its accessor never returns null. The
	 * text inside starts null until a setter runs.
	 */
	private final StringProperty riesgo = new SimpleStringProperty();
	private final StringProperty fechaOcurrencia = new SimpleStringProperty();
	private final StringProperty supAfec = new SimpleStringProperty();
	private final StringProperty prodAfec = new SimpleStringProperty();
	private final StringProperty danio = new SimpleStringProperty();
	/**
	 * Columns are independent. Nothing here derives one value from another or checks a number
	 * format, so callers must store text that is already formatted.
	 */
	private final StringProperty datosControl = new SimpleStringProperty();
	private final StringProperty cantidad = new SimpleStringProperty();
	private final StringProperty calidad = new SimpleStringProperty();
	private final StringProperty afeccionCantidad = new SimpleStringProperty();
	private final StringProperty afeccionCalidad = new SimpleStringProperty();
	private final StringProperty incremento = new SimpleStringProperty();
	private final StringProperty coeficiente = new SimpleStringProperty();
	private final StringProperty lmp = new SimpleStringProperty();
	private final StringProperty kgCantidad = new SimpleStringProperty();
	private final StringProperty kgCalidad = new SimpleStringProperty();
	/**
	 * observacionesEstadoTasacion reads this column and keeps the text after the first hyphen,
	 * trimmed, so a value "4 - Pendiente" yields the line for "Pendiente".
	 */
	private final StringProperty codEstTas = new SimpleStringProperty();
	private final StringProperty compen_deduc1 = new SimpleStringProperty();
	/**
	 * observacionesCompensacionDeduccion reads compen_deduc2 the same way. ObservacionesController
	 * does not read compen_deduc1.
	 */
	private final StringProperty compen_deduc2 = new SimpleStringProperty();
	private final StringProperty valorTotalDan1 = new SimpleStringProperty();
	private final StringProperty valorTotalDan2 = new SimpleStringProperty();
	private final StringProperty danioPlantasHijas = new SimpleStringProperty();
	private final StringProperty defoliacionCantidadCalidad = new SimpleStringProperty();
	private final StringProperty plantaMadreCaida = new SimpleStringProperty();

	/**
	 * Accessors follow the JavaFX pattern xProperty, getX, setX, which a PropertyValueFactory for
	 * column name x looks up by reflection.
	 */
	public StringProperty riesgoProperty() { return riesgo; }
	public String getRiesgo() { return riesgo.get(); }
	public void setRiesgo(String valor) { riesgo.set(valor); }
	public StringProperty fechaOcurrenciaProperty() { return fechaOcurrencia; }
	public String getFechaOcurrencia() { return fechaOcurrencia.get(); }
	public void setFechaOcurrencia(String valor) { fechaOcurrencia.set(valor); }
	/**
	 * The accessor is spelled SupAfecProperty, with a capital S. A reflective lookup must use that
	 * exact spelling to reach the property, while getSupAfec and setSupAfec follow the usual bean
	 * form.
	 */
	public StringProperty SupAfecProperty() { return supAfec; }
	public String getSupAfec() { return supAfec.get(); }
	public void setSupAfec(String valor) { supAfec.set(valor); }
	/**
	 * ProdAfecProperty has the same capitalised spelling.
	 */
	public StringProperty ProdAfecProperty() { return prodAfec; }
	public String getProdAfec() { return prodAfec.get(); }
	public void setProdAfec(String valor) { prodAfec.set(valor); }
	public StringProperty danioProperty() { return danio; }
	public String getDanio() { return danio.get(); }
	public void setDanio(String valor) { danio.set(valor); }
	public StringProperty datosControlProperty() { return datosControl; }
	public String getDatosControl() { return datosControl.get(); }
	public void setDatosControl(String valor) { datosControl.set(valor); }
	/**
	 * cantidad and calidad are kept in separate columns, here and in the afeccion and kg pairs
	 * below, and each stores its own text.
	 */
	public StringProperty cantidadProperty() { return cantidad; }
	public String getCantidad() { return cantidad.get(); }
	public void setCantidad(String valor) { cantidad.set(valor); }
	public StringProperty calidadProperty() { return calidad; }
	public String getCalidad() { return calidad.get(); }
	public void setCalidad(String valor) { calidad.set(valor); }
	public StringProperty afeccionCantidadProperty() { return afeccionCantidad; }
	public String getAfeccionCantidad() { return afeccionCantidad.get(); }
	public void setAfeccionCantidad(String valor) { afeccionCantidad.set(valor); }
	public StringProperty afeccionCalidadProperty() { return afeccionCalidad; }
	public String getAfeccionCalidad() { return afeccionCalidad.get(); }
	public void setAfeccionCalidad(String valor) { afeccionCalidad.set(valor); }
	public StringProperty incrementoProperty() { return incremento; }
	public String getIncremento() { return incremento.get(); }
	public void setIncremento(String valor) { incremento.set(valor); }
	public StringProperty coeficienteProperty() { return coeficiente; }
	public String getCoeficiente() { return coeficiente.get(); }
	public void setCoeficiente(String valor) { coeficiente.set(valor); }
	/**
	 * The accessors are upper case (LMPProperty, getLMP, setLMP), so a table must name this column
	 * LMP to reach them.
	 */
	public StringProperty LMPProperty() { return lmp; }
	public String getLMP() { return lmp.get(); }
	public void setLMP(String valor) { lmp.set(valor); }
	public StringProperty kgCantidadProperty() { return kgCantidad; }
	public String getKgCantidad() { return kgCantidad.get(); }
	public void setKgCantidad(String valor) { kgCantidad.set(valor); }
	public StringProperty kgCalidadProperty() { return kgCalidad; }
	public String getKgCalidad() { return kgCalidad.get(); }
	public void setKgCalidad(String valor) { kgCalidad.set(valor); }
	public StringProperty codEstTasProperty() { return codEstTas; }
	public String getCodEstTas() { return codEstTas.get(); }
	public void setCodEstTas(String valor) { codEstTas.set(valor); }
	/**
	 * Underscored names are kept as they are in the accessors, so lookups use compen_deduc1 and
	 * compen_deduc2 literally.
	 */
	public StringProperty compen_deduc1Property() { return compen_deduc1; }
	public String getCompen_deduc1() { return compen_deduc1.get(); }
	public void setCompen_deduc1(String valor) { compen_deduc1.set(valor); }
	public StringProperty compen_deduc2Property() { return compen_deduc2; }
	public String getCompen_deduc2() { return compen_deduc2.get(); }
	public void setCompen_deduc2(String valor) { compen_deduc2.set(valor); }
	/**
	 * The two valorTotalDan columns are also stored apart, and no sum of them is computed here.
	 */
	public StringProperty valorTotalDan1Property() { return valorTotalDan1; }
	public String getValorTotalDan1() { return valorTotalDan1.get(); }
	public void setValorTotalDan1(String valor) { valorTotalDan1.set(valor); }
	public StringProperty valorTotalDan2Property() { return valorTotalDan2; }
	public String getValorTotalDan2() { return valorTotalDan2.get(); }
	public void setValorTotalDan2(String valor) { valorTotalDan2.set(valor); }
	/**
	 * The last three columns use the standard lower-case accessor form.
	 */
	public StringProperty danioPlantasHijasProperty() { return danioPlantasHijas; }
	public String getDanioPlantasHijas() { return danioPlantasHijas.get(); }
	public void setDanioPlantasHijas(String valor) { danioPlantasHijas.set(valor); }
	public StringProperty defoliacionCantidadCalidadProperty() { return defoliacionCantidadCalidad; }
	public String getDefoliacionCantidadCalidad() { return defoliacionCantidadCalidad.get(); }
	public void setDefoliacionCantidadCalidad(String valor) { defoliacionCantidadCalidad.set(valor); }
	/**
	 * There are no fixed values here, so any string, null included, is accepted.
	 */
	public StringProperty plantaMadreCaidaProperty() { return plantaMadreCaida; }
	public String getPlantaMadreCaida() { return plantaMadreCaida.get(); }
	public void setPlantaMadreCaida(String valor) { plantaMadreCaida.set(valor); }
}
