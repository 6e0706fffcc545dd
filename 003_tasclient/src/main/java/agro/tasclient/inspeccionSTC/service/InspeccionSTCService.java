package agro.tasclient.inspeccionSTC.service;

import agro.tasclient.MainApp;
import agro.tasclient.dao.mybatis.DAOFactory;
import agro.tasclient.dao.mybatis.TransactionManager;
import agro.tasclient.inspeccionSTC.dao.InspeccionSTCMapper;

import es.agroseguro.tablet2020.model.inspeccionstc.InspeccionSTC;
import es.agroseguro.tablet2020.model.inspeccionstc.Parcela;

import java.io.ByteArrayOutputStream;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

/**
 * Servicios de la inspección STC abierta (MainApp.inspeccionSTC).
 */
public class InspeccionSTCService {

	/**
	 * Quita las parcelas de la inspección y sus hojas de campo de las incluidas en ella, en una
	 * transacción.
	 */
	public void eliminarParcelasIncluidas(List<Parcela> parcelas) {
		InspeccionSTC inspeccion = MainApp.inspeccionSTC;
		InspeccionSTCMapper dao = DAOFactory.INSTANCE.createDAO(InspeccionSTCMapper.class);
		TransactionManager.INSTANCE.begin();
		try {
			for (Parcela parcela : parcelas) {
				dao.eliminarParcelaIncluida(inspeccion.getCabecera().getDatosSeguro().getPlan(),
						inspeccion.getCabecera().getDatosSeguro().getReferencia(), inspeccion.getCabecera().getAsegurado().getNif(),
						parcela.getHojaCampo());
			}
			TransactionManager.INSTANCE.commit();
		} catch (RuntimeException e) {
			TransactionManager.INSTANCE.rollback();
			throw e;
		}
		inspeccion.getListParcelas().removeAll(parcelas);
	}

	/**
	 * Graba la inspección abierta como el XML de su fila (año y número de la inspección).
	 */
	public void grabarInspeccionSTC(Integer anio, Integer inspeccion) throws JAXBException {
		ByteArrayOutputStream xml = new ByteArrayOutputStream();
		JAXBContext.newInstance(InspeccionSTC.class).createMarshaller().marshal(MainApp.inspeccionSTC, xml);
		DAOFactory.INSTANCE.createDAO(InspeccionSTCMapper.class).grabarInspeccionSTCXML(anio, inspeccion, xml.toByteArray());
	}
}
