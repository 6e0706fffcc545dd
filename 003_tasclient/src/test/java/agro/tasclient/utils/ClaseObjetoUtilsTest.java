/*
 * Exercises ClaseObjetoUtils, which reads and writes model properties through getter paths written
 * as text and setter names, together with the HojaCampoUtils helpers built on it. A two-risk olive
 * sheet, where only the first risk carries olive data, lets the tests cover a path that resolves
 * and a path that stops at null.
 */
package agro.tasclient.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import es.agroseguro.tablet2020.model.tasacionhc.Cabecera;
import es.agroseguro.tablet2020.model.tasacionhc.DatosTasacionRiesgos;
import es.agroseguro.tablet2020.model.tasacionhc.Peritacion;
import es.agroseguro.tablet2020.model.tasacionhc.RiesgoTasar;
import es.agroseguro.tablet2020.model.tasacionhc.RiesgosTasar;
import es.agroseguro.tablet2020.model.tasacionhc.TasacionHC;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

/**
 * Propiedades del modelo leídas y escritas por su ruta de getters, con las rutas por modelo de
 * ConstantesValidaciones.
 */
class ClaseObjetoUtilsTest {

	/**
	 * Getter chain relative to a RiesgoTasar, ending at the olive definitive-visit data; tests
	 * append a final getter to it.
	 */
	private static final String RUTA_OLIVAR = "getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaOlivar()";

	/** Hoja de olivar (modelo 114) con dos riesgos; el segundo sin datos de olivar. */
	private static TasacionHC hojaOlivar() throws ReflectiveOperationException {
		TasacionHC hoja = new TasacionHC();
		hoja.setCabecera(new Cabecera());
		hoja.getCabecera().setModelo(114);
		hoja.setPeritacion(new Peritacion());
		hoja.getPeritacion().setRiesgosPeritacion(new RiesgosTasar());
		for (int i = 0; i < 2; i++) {
			RiesgoTasar riesgo = new RiesgoTasar();
			riesgo.setDatosTasacionRiesgos(new DatosTasacionRiesgos());
			hoja.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().add(riesgo);
		}
		// The olive data object is created from the getter's return type and attached through
		// setterMethodInvocation by property name, so building the fixture already exercises the
		// setter by name.
		Object olivar = DatosTasacionRiesgos.class.getMethod("getDatosTasacionRiesgosDefinitivaOlivar").getReturnType()
				.getDeclaredConstructor().newInstance();
		ClaseObjetoUtils.setterMethodInvocation(HojaCampoUtils.getRiesgoTasar(hoja).get(0).getDatosTasacionRiesgos(),
				"datosTasacionRiesgosDefinitivaOlivar", olivar);
		return hoja;
	}

	@Test
	void llevaLaSuperficieALosRiesgosDelModelo() throws ReflectiveOperationException {
		TasacionHC hoja = hojaOlivar();
		// Spreads a summed area of 12.5 over the sheet's risks; the asserts show it lands on
		// superficieAfectada of the risk that has olive data.
		HojaCampoUtils.llevarSumaSuperficieARiesgos(HojaCampoUtils.getRiesgoTasar(hoja), new BigDecimal("12.5"), hoja);

		assertEquals(new BigDecimal("12.5"), ClaseObjetoUtils.getValueFromNestedGetterMethod(
				HojaCampoUtils.getRiesgoTasar(hoja).get(0), RUTA_OLIVAR + ".getSuperficieAfectada()"));
		// El segundo riesgo no tiene datos de olivar: la ruta se corta en null sin fallar.
		assertNull(ClaseObjetoUtils.getValueFromNestedGetterMethod(HojaCampoUtils.getRiesgoTasar(hoja).get(1),
				RUTA_OLIVAR + ".getSuperficieAfectada()"));
		// The path also works from the sheet root; 114 is compared as a boxed Integer, so the
		// getter must return Integer.
		assertEquals(114, ClaseObjetoUtils.getValueFromNestedGetterMethod(hoja, "getCabecera().getModelo()"));
	}

	@Test
	void convierteElNumeroAlTipoDelSetterYSeAguantaSinPropiedad() throws ReflectiveOperationException {
		Object olivar = ClaseObjetoUtils.getValueFromNestedGetterMethod(HojaCampoUtils.getRiesgoTasar(hojaOlivar()).get(0), RUTA_OLIVAR);
		// An int passed for a BigDecimal property is converted to the setter's type, so the getter
		// returns BigDecimal 3.
		ClaseObjetoUtils.setterMethodInvocation(olivar, "superficieAfectada", 3);
		assertEquals(new BigDecimal("3"), ClaseObjetoUtils.getterMethodInvocation(olivar, "superficieAfectada"));
		// Passing null clears the property instead of failing the conversion.
		ClaseObjetoUtils.setterMethodInvocation(olivar, "superficieAfectada", null);
		assertNull(ClaseObjetoUtils.getterMethodInvocation(olivar, "superficieAfectada"));
		// An unknown property name returns null rather than throwing.
		assertNull(ClaseObjetoUtils.getterMethodInvocation(olivar, "CoefLimMáxPerd"));
	}
}
