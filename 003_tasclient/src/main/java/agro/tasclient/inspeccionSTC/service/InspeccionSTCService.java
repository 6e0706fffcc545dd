package agro.tasclient.inspeccionSTC.service;

import agro.tasclient.MainApp;
import agro.tasclient.dao.mybatis.DAOFactory;
import agro.tasclient.dao.mybatis.TransactionManager;
import agro.tasclient.inspeccionSTC.dao.InspeccionSTCMapper;

import es.agroseguro.tablet2020.model.inspeccionstc.InspeccionSTC;
import es.agroseguro.tablet2020.model.inspeccionstc.Parcela;

import java.util.List;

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
}
