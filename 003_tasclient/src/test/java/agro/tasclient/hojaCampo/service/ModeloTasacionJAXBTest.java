/*
 * Round-trips a TasacionHC and a Predocumento through JAXB in memory and checks that nested values
 * come back unchanged. Each test fills only the branches it asserts on and builds a JAXBContext
 * from the model class's package. It wraps the object in that package's ObjectFactory root element
 * and passes it to ida, which writes it to bytes and reads it back. No database or shared state is
 * involved, so the tests are independent of each other.
 */
package agro.tasclient.hojaCampo.service;

import static org.junit.jupiter.api.Assertions.assertEquals;

import es.agroseguro.tablet2020.model.predocumento.CapitalAsegurado;
import es.agroseguro.tablet2020.model.predocumento.CapitalesAsegurados;
import es.agroseguro.tablet2020.model.predocumento.Cosecha;
import es.agroseguro.tablet2020.model.predocumento.Predocumento;
import es.agroseguro.tablet2020.model.tasacionhc.Cabecera;
import es.agroseguro.tablet2020.model.tasacionhc.DatosTasacionRiesgos;
import es.agroseguro.tablet2020.model.tasacionhc.DatosTasacionRiesgosDefinitivaOlivar;
import es.agroseguro.tablet2020.model.tasacionhc.Identificador;
import es.agroseguro.tablet2020.model.tasacionhc.ObjectFactory;
import es.agroseguro.tablet2020.model.tasacionhc.Parcela;
import es.agroseguro.tablet2020.model.tasacionhc.Peritacion;
import es.agroseguro.tablet2020.model.tasacionhc.RiesgoTasar;
import es.agroseguro.tablet2020.model.tasacionhc.RiesgosTasar;
import es.agroseguro.tablet2020.model.tasacionhc.TasacionHC;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.Muestreo;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosolivar.definitivaunico.Estrato4625;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosolivar.definitivaunico.MuestreoOlivarDefinitivaUnico;
import es.agroseguro.tablet2020.model.tasacionhc.muestreo.muestreosolivar.definitivaunico.ResumenMuestreo;
import es.agroseguro.tipostablet2020.SiNo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;

import org.junit.jupiter.api.Test;

/**
 * La tasación y el predocumento se escriben y se leen como HojaCampoJAXBService: contexto por nombre
 * de paquete, elemento raíz de la ObjectFactory y lectura como JAXBElement.
 */
class ModeloTasacionJAXBTest {

	/**
	 * Marshals to a byte array, unmarshals from those bytes, and unwraps the value. The
	 * unmarshaller returns the root as a JAXBElement here, so the cast followed by getValue yields
	 * the model object. A plain object at the root would instead make the cast throw
	 * ClassCastException.
	 */
	private static Object ida(JAXBContext contexto, Object elemento) throws Exception {
		ByteArrayOutputStream salida = new ByteArrayOutputStream();
		// The argument is already wrapped in its root element, which gives the marshaller the
		// element name to write. A new marshaller and unmarshaller are created on each call.
		contexto.createMarshaller().marshal(elemento, salida);
		return ((JAXBElement<?>) contexto.createUnmarshaller().unmarshal(new ByteArrayInputStream(salida.toByteArray()))).getValue();
	}

	@Test
	void laTasacionSeEscribeYSeLee() throws Exception {
		// Sets one value in each nested area that the assertions check: identifier, header, parcel
		// capital, peritación risk and olive sampling.
		TasacionHC tasacion = new TasacionHC();
		tasacion.setIdentificador(new Identificador());
		tasacion.getIdentificador().setPlan(2021);
		tasacion.getIdentificador().setReferencia("J175305");
		tasacion.setCabecera(new Cabecera());
		tasacion.getCabecera().setModelo(46);
		tasacion.setParcelaReal(new Parcela());
		tasacion.getParcelaReal().setHoja(3);
		tasacion.getParcelaReal().setCosecha(new Cosecha());
		tasacion.getParcelaReal().getCosecha().setCapitalesAsegurados(new CapitalesAsegurados());
		CapitalAsegurado capital = new CapitalAsegurado();
		// The value is written with scale 2 on purpose. BigDecimal.equals compares scale, so the
		// assertion on new BigDecimal("2.50") fails if the value comes back as 2.5.
		capital.setSuperficie(new BigDecimal("2.50"));
		tasacion.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().add(capital);
		RiesgoTasar riesgo = new RiesgoTasar();
		riesgo.setCodigo("PE");
		riesgo.setDatosTasacionRiesgos(new DatosTasacionRiesgos());
		// The olive-specific data sits inside the generic DatosTasacionRiesgos wrapper, which must
		// exist before it can be set.
		riesgo.getDatosTasacionRiesgos().setDatosTasacionRiesgosDefinitivaOlivar(new DatosTasacionRiesgosDefinitivaOlivar());
		riesgo.getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaOlivar().setProduccionAfectada(1200);
		tasacion.setPeritacion(new Peritacion());
		tasacion.getPeritacion().setRiesgosPeritacion(new RiesgosTasar());
		tasacion.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().add(riesgo);
		MuestreoOlivarDefinitivaUnico olivar = new MuestreoOlivarDefinitivaUnico();
		olivar.setResumenMuestreo(new ResumenMuestreo());
		// An enum value. After reading back, value() is compared with the string "SI".
		olivar.getResumenMuestreo().setPerdidaActitudSN(SiNo.SI);
		Estrato4625 estrato = new Estrato4625();
		estrato.setNombreEstrato("E1");
		olivar.getEstrato().add(estrato);
		tasacion.setMuestreo(new Muestreo());
		tasacion.getMuestreo().setMuestreoOlivarDefinitivaUnico(olivar);

		// The context is built only from the tasacionhc package name. The assertions on the olive
		// sampling therefore check that the classes in the muestreo subpackages are reached
		// through this context too.
		JAXBContext contexto = JAXBContext.newInstance(TasacionHC.class.getPackage().getName());
		// Unwrapped by ida and cast back to TasacionHC, which the assertions below navigate.
		TasacionHC leida = (TasacionHC) ida(contexto, new ObjectFactory().createTasacionHC(tasacion));

		assertEquals(2021, leida.getIdentificador().getPlan());
		assertEquals("J175305", leida.getIdentificador().getReferencia());
		assertEquals(46, leida.getCabecera().getModelo());
		assertEquals(new BigDecimal("2.50"), leida.getParcelaReal().getCosecha().getCapitalesAsegurados().getCapitalAsegurado().get(0).getSuperficie());
		RiesgoTasar riesgoLeido = leida.getPeritacion().getRiesgosPeritacion().getRiesgoTasar().get(0);
		assertEquals("PE", riesgoLeido.getCodigo());
		assertEquals(1200, riesgoLeido.getDatosTasacionRiesgos().getDatosTasacionRiesgosDefinitivaOlivar().getProduccionAfectada());
		MuestreoOlivarDefinitivaUnico olivarLeido = leida.getMuestreo().getMuestreoOlivarDefinitivaUnico();
		assertEquals("SI", olivarLeido.getResumenMuestreo().getPerdidaActitudSN().value());
		assertEquals("E1", olivarLeido.getEstrato().get(0).getNombreEstrato());
	}

	@Test
	void elPredocumentoSeEscribeYSeLee() throws Exception {
		Predocumento predocumento = new Predocumento();
		predocumento.setIdentificador(new es.agroseguro.tablet2020.model.predocumento.Identificador());
		// Only the sheet number is set; 55270440 checks that an eight-digit int survives the round
		// trip.
		predocumento.getIdentificador().setHojaCampo(55270440);

		JAXBContext contexto = JAXBContext.newInstance(Predocumento.class.getPackage().getName());
		// Written with its full name because the tasacionhc ObjectFactory is the one imported.
		Object elemento = new es.agroseguro.tablet2020.model.predocumento.ObjectFactory().createPredocumento(predocumento);
		Predocumento leido = (Predocumento) ida(contexto, elemento);

		assertEquals(55270440, leido.getIdentificador().getHojaCampo());
	}
}
