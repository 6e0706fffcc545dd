/*
 * Holds sampling type 32 ready to print, on top of the common Muestreo data. It combines plot
 * inputs, derived results, one Media3232 of averages and a list of Muestra3232 samples. Inputs
 * keep numeric types, while the per-plant and percentage results and the month are stored as
 * already formatted text.
 */
package agro.impresionhc.sisco.pdf.dto.muestreos.genericainmediata32;

import java.math.BigDecimal;
import java.util.List;
import agro.impresionhc.sisco.pdf.dto.muestreos.Muestreo;

/**
 * Muestreo genérico inmediata 32 preparado para imprimir.
 */
public class MuestreoGenericaInmediata32 extends Muestreo {

	private BigDecimal capacidadProductiva;
	private String cubierto;
	/**
	 * These are plant counts for the plot and for the sample, both whole numbers.
	 */
	private Integer plantasTotales;
	private Integer plantasMuestreo;
	private BigDecimal pesoMedioFruto;
	/**
	 * Results are Strings, so their formatting is decided before they are set.
	 */
	private String grPlantaRecolectados;
	private String grPlantaPerdidos;
	private String porcentajeMedioDestrio;
	private String procentajeAfeccion;
	private String mesRepercusion;
	/**
	 * The averages object and the sample list are stored as given. Later changes by the caller
	 * show through.
	 */
	private Media3232 media;
	private List<Muestra3232> muestras;

	public void setCapacidadProductiva(BigDecimal capacidadProductiva) { this.capacidadProductiva = capacidadProductiva; }
	public void setCubierto(String cubierto) { this.cubierto = cubierto; }
	public void setPlantasTotales(Integer plantasTotales) { this.plantasTotales = plantasTotales; }
	public void setPlantasMuestreo(Integer plantasMuestreo) { this.plantasMuestreo = plantasMuestreo; }
	public void setPesoMedioFruto(BigDecimal pesoMedioFruto) { this.pesoMedioFruto = pesoMedioFruto; }
	public void setGrPlantaRecolectados(String grPlantaRecolectados) { this.grPlantaRecolectados = grPlantaRecolectados; }
	public void setGrPlantaPerdidos(String grPlantaPerdidos) { this.grPlantaPerdidos = grPlantaPerdidos; }
	public void setPorcentajeMedioDestrio(String porcentajeMedioDestrio) { this.porcentajeMedioDestrio = porcentajeMedioDestrio; }
	public void setProcentajeAfeccion(String procentajeAfeccion) { this.procentajeAfeccion = procentajeAfeccion; }
	public void setMesRepercusion(String mesRepercusion) { this.mesRepercusion = mesRepercusion; }
	public void setMedia(Media3232 media) { this.media = media; }
	public void setMuestras(List<Muestra3232> muestras) { this.muestras = muestras; }
}
