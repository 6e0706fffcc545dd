package agro.tasclient.inspeccionSTC.service;

import agro.tasclient.dao.mybatis.DAOFactory;
import agro.tasclient.inspeccionSTC.dao.InspeccionSTCMapper;

import es.agroseguro.tablet2020.model.inspeccionstc.InspeccionSTC;

import java.io.StringReader;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import org.apache.log4j.Logger;

/**
 * Lectura de las inspecciones STC guardadas. La última cargada queda en el servicio.
 */
public enum InspeccionSTCJAXBService {

	INSTANCE;

	private static final Logger LOGGER = Logger.getLogger(InspeccionSTCJAXBService.class);

	private InspeccionSTC inspeccionSTC;

	/**
	 * Carga la inspección del año y número dados; queda null si no está guardada o no se puede
	 * leer.
	 */
	public void cargarInspeccionSTC(Integer anio, Integer inspeccion) {
		inspeccionSTC = null;
		String xml = DAOFactory.INSTANCE.createDAO(InspeccionSTCMapper.class).consultarInspeccionesSTCXML(anio, inspeccion);
		if (xml != null) {
			try {
				inspeccionSTC = (InspeccionSTC) JAXBContext.newInstance(InspeccionSTC.class).createUnmarshaller()
						.unmarshal(new StringReader(xml));
			} catch (JAXBException e) {
				LOGGER.error("No se puede leer la inspección STC " + anio + "/" + inspeccion, e);
			}
		}
	}

	public InspeccionSTC getInspeccionSTC() {
		return inspeccionSTC;
	}
}
