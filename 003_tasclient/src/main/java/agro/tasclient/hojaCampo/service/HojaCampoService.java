package agro.tasclient.hojaCampo.service;

import agro.tasclient.MainApp;
import agro.tasclient.actualizador.ActualizacionMapper;
import agro.tasclient.constants.ConstantesEntorno;
import agro.tasclient.dao.mybatis.DAOFactory;
import agro.tasclient.dao.mybatis.TransactionManager;
import agro.tasclient.encargos.dao.EncargosMapper;
import agro.tasclient.hojaCampo.dao.HojaCampoMapper;
import agro.tasclient.hojaCampo.validaciones.Validador;
import agro.tasclient.utils.HojaCampoUtils;
import agro.tasclient.utils.Utils;

import es.agroseguro.tablet2020.model.infoadicional.polizars.PolizaRS;
import es.agroseguro.tablet2020.model.predocumento.CapitalAsegurado;
import es.agroseguro.tablet2020.model.predocumento.Predocumento;
import es.agroseguro.tablet2020.model.tasacionhc.TasacionHC;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;

import org.apache.log4j.Logger;

/**
 * Servicios de la hoja de campo abierta: su grabación, las validaciones de cada paso, la
 * información adicional de la póliza (póliza, cinco años, siniestros, tasaciones anteriores) y las
 * listas del condicionado que usa la firma.
 */
public class HojaCampoService {

	private static final Logger LOGGER = Logger.getLogger(HojaCampoService.class);

	private HojaCampoMapper getDao() {
		return DAOFactory.INSTANCE.createDAO(HojaCampoMapper.class);
	}

	/**
	 * Valida el paso indicado del asistente (0: todos) y deja errores y avisos en MainApp.
	 */
	public void iniciarValidaciones(int paso) {
		new Validador("General", paso).ejecutarValidaciones();
	}

	/** XML guardado de la hoja de campo (tasación o predocumento); null si no está. */
	public String consultarTasacionesXML(Integer plan, String referencia, Integer hojaCampo) {
		return getDao().consultarTasacionesXML(plan, referencia, hojaCampo);
	}

	/**
	 * Graba la hoja en una transacción. Devuelve 1 si se grabó, 2 si la hoja está abierta en
	 * consulta (no se graba) y 0 si falla.
	 */
	public int grabarTasacionHC(TasacionHC tasacion) {
		if (ConstantesEntorno.aperturaConsulta) {
			return 2;
		}
		try {
			TransactionManager.INSTANCE.begin();
			guardarTasacion(tasacion);
			TransactionManager.INSTANCE.commit();
			return 1;
		} catch (Exception e) {
			TransactionManager.INSTANCE.rollback();
			LOGGER.error("Error al grabar la hoja de campo", e);
			return 0;
		}
	}

	/**
	 * Guarda el XML de la hoja y su fila de detalle, sin abrir transacción. Una hoja con hojas
	 * tasadas conjuntamente se da de alta como tasación conjunta.
	 */
	public void guardarTasacion(TasacionHC tasacion) throws JAXBException {
		byte[] xml = HojaCampoJAXBService.INSTANCE.TasacionHCToXML(tasacion,
				JAXBContext.newInstance(TasacionHC.class.getPackage().getName()));
		if (xml == null) {
			throw new JAXBException("No se puede escribir la hoja de campo " + tasacion.getIdentificador().getHojaCampo());
		}
		String nif = tasacion.getCabecera().getAsegurado().getNif();
		boolean conjunta = tasacion.getTasadasConjuntamente() != null
				&& Utils.collectionNullCheck(tasacion.getTasadasConjuntamente().getHojaCampoTasadaConjunta());
		List<CapitalAsegurado> capitales = HojaCampoUtils.getCapitalAsegurado(tasacion);
		CapitalAsegurado capital = Utils.collectionNullCheck(capitales) ? capitales.get(0) : new CapitalAsegurado();

		DAOFactory.INSTANCE.createDAO(EncargosMapper.class).crearTasacionesXML(tasacion.getIdentificador().getPlan(),
				tasacion.getIdentificador().getReferencia(), nif, tasacion.getIdentificador().getHojaCampo(), xml);
		getDao().guardarTasacionDetalle(tasacion.getIdentificador().getPlan(), tasacion.getIdentificador().getReferencia(), nif,
				tasacion.getIdentificador().getHojaCampo(), tasacion.getCabecera().getModelo(), conjunta ? "S" : "N",
				capital.getSuperficie() == null ? null : capital.getSuperficie().doubleValue(),
				capital.getCantidadPrincipal() == null ? null : capital.getCantidadPrincipal().doubleValue());
	}

	/**
	 * Número para una hoja de campo creada en la tableta (nueva, copia o conjunta): el siguiente al
	 * último de NUMERO_DOCUMENTO, que queda consumido.
	 */
	public int obtenerNuevaHojaCampo() {
		ActualizacionMapper dao = DAOFactory.INSTANCE.createDAO(ActualizacionMapper.class);
		TransactionManager.INSTANCE.begin();
		int numero = dao.obtenerUltimoNumeroDocumento() + 1;
		dao.actualizarNumeroDocumento(numero);
		TransactionManager.INSTANCE.commit();
		return numero;
	}

	/**
	 * "hoja-parcela-hoja de campo" de una hoja guardada; hoja y parcela quedan vacías si no se
	 * puede leer.
	 */
	public String obtenerHojaParcela(Integer plan, String referencia, Integer hojaCampo) {
		Integer hoja = null;
		Integer parcela = null;
		String xml = consultarTasacionesXML(plan, referencia, hojaCampo);
		if (xml != null) {
			try {
				Object documento = JAXBContext.newInstance(TasacionHC.class.getPackage().getName() + ":" + Predocumento.class.getPackage().getName())
						.createUnmarshaller()
						.unmarshal(new StringReader(xml));
				documento = documento instanceof JAXBElement ? ((JAXBElement<?>) documento).getValue() : documento;
				if (documento instanceof TasacionHC && ((TasacionHC) documento).getParcelaReal() != null) {
					hoja = ((TasacionHC) documento).getParcelaReal().getHoja();
					parcela = ((TasacionHC) documento).getParcelaReal().getParcela();
				} else if (documento instanceof Predocumento && ((Predocumento) documento).getParcelaContratacion() != null) {
					hoja = ((Predocumento) documento).getParcelaContratacion().getHoja();
					parcela = ((Predocumento) documento).getParcelaContratacion().getParcela();
				}
			} catch (JAXBException e) {
				LOGGER.error("No se puede leer la hoja de campo " + hojaCampo, e);
			}
		}
		return Utils.integerToString(hoja) + "-" + Utils.integerToString(parcela) + "-" + hojaCampo;
	}

	/** Póliza del asegurado recibida con el encargo; null si no está. */
	public PolizaRS obtenerPolizas(Integer plan, String referencia, String nif) {
		String xml = getDao().obtenerPoliza(plan, referencia, nif);
		if (xml == null) {
			return null;
		}
		try {
			return (PolizaRS) JAXBContext.newInstance(PolizaRS.class).createUnmarshaller().unmarshal(new StringReader(xml));
		} catch (JAXBException e) {
			LOGGER.error("No se puede leer la póliza " + plan + "/" + referencia, e);
			return null;
		}
	}

	public boolean existePoliza(Integer plan, String referencia, String nif) {
		return getDao().obtenerPoliza(plan, referencia, nif) != null;
	}

	/** La parcela tiene historial de los cinco últimos años. */
	public boolean existeHistorial(Integer plan, String referencia, Integer hoja, Integer parcela, Integer tipoCapital) {
		return getDao().contarHistorial(plan, referencia, hoja, parcela, tipoCapital) > 0;
	}

	/** Historial de los cinco últimos años de la parcela, un XML por registro. */
	public List<String> obtenerHistorial(Integer plan, String referencia, Integer hoja, Integer parcela, Integer tipoCapital) {
		return getDao().obtenerHistorial(plan, referencia, hoja, parcela, tipoCapital);
	}

	/** Siniestros de la póliza de la hoja abierta, como "año-número". */
	public List<String> obtenerSiniestrosXML() {
		if (MainApp.tasacionHC == null || MainApp.tasacionHC.getIdentificador() == null) {
			return new ArrayList<>();
		}
		return getDao().obtenerSiniestros(MainApp.tasacionHC.getIdentificador().getPlan(),
				MainApp.tasacionHC.getIdentificador().getReferencia());
	}

	/** Tasación anterior de la parcela con la hoja de campo indicada; null si no está. */
	public TasacionHC obtenerTasacionAnterior(Integer plan, String referencia, String nif, Integer hoja, Integer parcela,
			Integer tipoCapital, Integer hojaCampo) {
		String xml = getDao().obtenerTasacionAnterior(plan, referencia, nif, hoja, parcela, tipoCapital, hojaCampo);
		if (xml == null) {
			return null;
		}
		try {
			return (TasacionHC) ((JAXBElement<?>) JAXBContext.newInstance(TasacionHC.class.getPackage().getName())
					.createUnmarshaller().unmarshal(new StringReader(xml))).getValue();
		} catch (JAXBException e) {
			LOGGER.error("No se puede leer la tasación anterior " + hojaCampo, e);
			return null;
		}
	}

	/** Códigos de perito del consorcio, "código-nombre"; la lista admite añadir. */
	public List<String> obtenerCodigosConsorcio() {
		return new ArrayList<>(getDao().obtenerCodigosConsorcio());
	}

	/** Riesgos del plan y línea a los que se aplica el coeficiente del tipo dado (9 extensión de garantías, 8 recolección). */
	public List<String> obtenerRiesgosPenalizacion(Integer plan, Integer linea, int tipo) {
		return getDao().obtenerRiesgosPenalizacion(plan, linea, tipo);
	}

	public List<String> cargarCompDed(Integer plan, Integer linea) {
		return getDao().cargarCompDed(plan, linea);
	}

	/** Códigos de estado de tasación; son los mismos para todos los planes y líneas. */
	public List<String> cargarCodEstTas(Integer plan, Integer linea) {
		return getDao().cargarCodEstTas();
	}

	public List<String> cargarReduccionPRE(Integer plan, Integer linea) {
		return getDao().cargarReduccionPRE(plan, linea);
	}

	/** "código-descripción" del código de reducción de PRE; null si no hay código o no existe. */
	public String cargarReduccionPREValue(Integer plan, Integer linea, Integer codigo) {
		return codigo == null ? null : getDao().cargarReduccionPREValue(plan, linea, codigo);
	}

	/** "modelo-descripción" de la hoja; null si el condicionado no da modelo. */
	public String calculoModelo(Integer plan, Integer linea, Integer tipoTrabajoServidor, Integer tipoCapital) {
		return getDao().calculoModelo(plan, linea, tipoTrabajoServidor, tipoCapital);
	}

	/**
	 * Datos de información adicional del modelo, "grupo-orden-etiqueta-código-modelo-tipo
	 * capital-campo": grupo 1 peritación, 2 contratación; campo es la propiedad que guarda el valor.
	 */
	public List<String> cargarInfoAdicionalFactorTasacionHC(Integer plan, Integer linea, Integer tipoCapital, Integer modelo) {
		return getDao().cargarInfoAdicionalFactorTasacionHC(plan, linea, tipoCapital, modelo);
	}
}
