package agro.tasclient.entorno.service;

import es.agroseguro.tablet2020.comunicacion.requestenvio.RequestEnvio;

import java.io.ByteArrayOutputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

/**
 * XML de las peticiones de envío al servidor.
 */
public enum EntornoJAXBService {

	INSTANCE;

	/**
	 * La petición en XML UTF-8 (RequestEnvio.xml del zip del envío).
	 */
	public byte[] RequestEnvioToXML(RequestEnvio requestEnvio) throws JAXBException {
		Marshaller marshaller = JAXBContext.newInstance(RequestEnvio.class).createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
		marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
		ByteArrayOutputStream salida = new ByteArrayOutputStream();
		marshaller.marshal(requestEnvio, salida);
		return salida.toByteArray();
	}
}
