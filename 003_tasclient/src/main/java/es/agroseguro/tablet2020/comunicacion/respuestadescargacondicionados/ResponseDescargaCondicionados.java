package es.agroseguro.tablet2020.comunicacion.respuestadescargacondicionados;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "ResponseDescargaCondicionados")
public class ResponseDescargaCondicionados {

}
