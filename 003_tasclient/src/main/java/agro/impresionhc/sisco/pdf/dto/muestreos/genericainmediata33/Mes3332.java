/*
 * Holds one month's kilo figure, with the month number readable back through getMes.
 */
package agro.impresionhc.sisco.pdf.dto.muestreos.genericainmediata33;

/**
 * Kilos perdidos de un mes.
 */
public class Mes3332 {

	private Integer mes;
	private String nombreMes;
	private Integer kilosPerdidos;

	public Integer getMes() { return mes; }
	public void setMes(Integer mes) { this.mes = mes; }
	public void setNombreMes(String nombreMes) { this.nombreMes = nombreMes; }
	public void setKilosPerdidos(Integer kilosPerdidos) { this.kilosPerdidos = kilosPerdidos; }
}
