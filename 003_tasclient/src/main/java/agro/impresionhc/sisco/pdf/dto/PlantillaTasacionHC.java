/*
 * Gathers every block of one field sheet for Impresion.imprimirTasacionHC, which reads these
 * fields by reflection and prints each non-empty one under a label built from its name. Nested
 * objects whose class sits in an agro. or es. package are expanded as indented blocks, Lists
 * become "-" items, and blocks whose fields are all empty are dropped. Renaming a field therefore
 * renames its printed label.
 */
package agro.impresionhc.sisco.pdf.dto;

import java.util.List;

import agro.impresionhc.sisco.pdf.dto.muestreos.Muestreo;

/**
 * Todo lo que se imprime de una hoja de campo de tasación, en el orden en que se imprime.
 */
public class PlantillaTasacionHC {

	private Cabecera cabecera;
	private DatosSeguro datosSeguro;
	private SituacionRiesgo situacionRiesgo;
	private Expediente expediente;
	private DatosParcela datosParcela;
	private List<String> resultadoVisitas;
	private String siniestros;
	private List<String> datosEstructurales;
	private String anulaIncluyeHC;
	private Perito perito;
	private Asegurado asegurado;
	private String fechaHC;
	private String conforme;
	private String declaracionAdicional;
	private Croquis croquis;
	private List<CondicionadoRiesgo> riesgos;
	/**
	 * muestreo is typed by the abstract Muestreo, but the printer uses the runtime class and
	 * expands that subclass's fields, for example those of MuestreoCerealDefinitiva20.
	 */
	private Muestreo muestreo;
	private String tasadasConjuntamente;
	/**
	 * muestreoTasacion belongs to an es. package, so it is also expanded field by field rather
	 * than printed through toString.
	 */
	private es.agroseguro.tablet2020.model.tasacionhc.muestreo.Muestreo muestreoTasacion;

	/**
	 * Leaves every field null; printed as is, the sheet holds only its title.
	 */
	public PlantillaTasacionHC() {
	}

	public PlantillaTasacionHC(Cabecera cabecera, DatosSeguro datosSeguro, SituacionRiesgo situacionRiesgo, Expediente expediente,
			DatosParcela datosParcela, List<String> resultadoVisitas, String siniestros, List<String> datosEstructurales,
			String anulaIncluyeHC, Perito perito, Asegurado asegurado, String fechaHC, String conforme, String declaracionAdicional,
			Croquis croquis, List<CondicionadoRiesgo> riesgos, Muestreo muestreo, String tasadasConjuntamente,
			es.agroseguro.tablet2020.model.tasacionhc.muestreo.Muestreo muestreoTasacion) {
		this.cabecera = cabecera;
		this.datosSeguro = datosSeguro;
		this.situacionRiesgo = situacionRiesgo;
		this.expediente = expediente;
		this.datosParcela = datosParcela;
		this.resultadoVisitas = resultadoVisitas;
		this.siniestros = siniestros;
		this.datosEstructurales = datosEstructurales;
		this.anulaIncluyeHC = anulaIncluyeHC;
		this.perito = perito;
		this.asegurado = asegurado;
		this.fechaHC = fechaHC;
		this.conforme = conforme;
		this.declaracionAdicional = declaracionAdicional;
		this.croquis = croquis;
		this.riesgos = riesgos;
		this.muestreo = muestreo;
		this.tasadasConjuntamente = tasadasConjuntamente;
		this.muestreoTasacion = muestreoTasacion;
	}
}
