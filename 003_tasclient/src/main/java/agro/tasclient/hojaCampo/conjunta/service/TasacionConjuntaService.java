package agro.tasclient.hojaCampo.conjunta.service;

import agro.tasclient.MainApp;
import agro.tasclient.constants.ConstantesValidaciones;
import agro.tasclient.dao.mybatis.DAOFactory;
import agro.tasclient.dao.mybatis.TransactionManager;
import agro.tasclient.hojaCampo.conjunta.GeneracionTasacionConjunta;
import agro.tasclient.hojaCampo.dao.HojaCampoMapper;
import agro.tasclient.hojaCampo.service.HojaCampoService;
import agro.tasclient.utils.ClaseObjetoUtils;

import es.agroseguro.tablet2020.model.tasacionhc.TasacionHC;
import es.agroseguro.tablet2020.model.tasacionhc_conjunta.TasacionHCConjunta;
import es.agroseguro.tablet2020.model.tasacionhc_conjunta.TasacionIncluidasHC;

import java.io.StringReader;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.UnmarshalException;

import org.apache.log4j.Logger;

/**
 * Grabación de la tasación conjunta abierta (MainApp.tasacionHC) y del reparto de sus riesgos en
 * cada hoja incluida.
 */
public class TasacionConjuntaService {

	private static final Logger LOGGER = Logger.getLogger(TasacionConjuntaService.class);

	private final HojaCampoService hojaCampoService = new HojaCampoService();

	/**
	 * Graba la conjunta con el concepto de reparto y sus hojas, y en cada hoja incluida que esté
	 * guardada como tasación los riesgos y, una vez repartidos, el PRE, el PRF y los kilos perdidos
	 * que le tocan. Con transaccion abre y confirma la suya;
	 * sin ella, el llamante. Devuelve 1 si se grabó y 0 si falla.
	 */
	public int grabarTasacionConjunta(TasacionHCConjunta conjunta, boolean transaccion) {
		try {
			if (transaccion) {
				TransactionManager.INSTANCE.begin();
			}
			TasacionHC tasacion = MainApp.tasacionHC;
			if (conjunta.getTasadasConjuntamente() != null) {
				tasacion.setTasadasConjuntamente(conjunta.getTasadasConjuntamente());
			}
			hojaCampoService.guardarTasacion(tasacion);

			JAXBContext contexto = JAXBContext.newInstance(TasacionHC.class.getPackage().getName());
			HojaCampoMapper dao = DAOFactory.INSTANCE.createDAO(HojaCampoMapper.class);
			for (TasacionIncluidasHC incluida : conjunta.getTasacionesIncluidasHC().getTasacionIncluidasHC()) {
				String xml = dao.consultarTasacionesXML(tasacion.getIdentificador().getPlan(),
						tasacion.getIdentificador().getReferencia(), incluida.getHojaCampo());
				if (xml == null || incluida.getRiesgosPeritacion() == null) {
					continue;
				}
				Object leida;
				try {
					leida = contexto.createUnmarshaller().unmarshal(new StringReader(xml));
				} catch (UnmarshalException e) {
					// aún es el predocumento: la hoja no se ha abierto
					continue;
				}
				if (leida instanceof JAXBElement && ((JAXBElement<?>) leida).getValue() instanceof TasacionHC) {
					TasacionHC hoja = (TasacionHC) ((JAXBElement<?>) leida).getValue();
					hoja.getPeritacion().setRiesgosPeritacion(incluida.getRiesgosPeritacion());
					Object resultado = ClaseObjetoUtils.getValueFromNestedGetterMethod(hoja, "getPeritacion().getResultadoPeritacion()."
							+ ConstantesValidaciones.LISTADO_METODOS_ACCESO_RESULTADO.get(hoja.getCabecera().getModelo()));
					if (resultado != null && incluida.getPre() != null) {
						ClaseObjetoUtils.setterMethodInvocation(resultado, "pre", incluida.getPre());
						ClaseObjetoUtils.setterMethodInvocation(resultado, "prf", incluida.getPrf());
						ClaseObjetoUtils.setterMethodInvocation(resultado, "kilosPerdidos", incluida.getKilosPerdidos());
					}
					hojaCampoService.guardarTasacion(hoja);
				}
			}
			if (transaccion) {
				TransactionManager.INSTANCE.commit();
			}
			GeneracionTasacionConjunta.nuevaTC = false;
			return 1;
		} catch (Exception e) {
			if (transaccion) {
				TransactionManager.INSTANCE.rollback();
			}
			LOGGER.error("Error al grabar la tasación conjunta", e);
			return 0;
		}
	}
}
