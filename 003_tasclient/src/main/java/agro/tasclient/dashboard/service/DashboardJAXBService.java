package agro.tasclient.dashboard.service;

import java.io.InputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import es.agroseguro.tablet2020.comunicacion.respuestadescargacondicionados.ResponseDescargaCondicionados;

/**
 * Lectura de los XML de respuesta del servidor que trata el dashboard.
 */
public enum DashboardJAXBService {

	INSTANCE;

	public ResponseDescargaCondicionados getResponseDescargaCondicionadosDesdeXML(InputStream xml) throws JAXBException {
		return (ResponseDescargaCondicionados) JAXBContext.newInstance(ResponseDescargaCondicionados.class)
				.createUnmarshaller().unmarshal(xml);
	}
}
