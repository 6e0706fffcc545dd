/*
 * A fixed set of four extra-data slots. dato1 and dato2 take the numeric type and dato3 and dato4
 * the alphanumeric type from tipostablet2020, so the slot position decides which kind of value
 * fits. Each slot is optional and is omitted when null.
 */
package es.agroseguro.tablet2020.model.tasacionhc;

import es.agroseguro.tipostablet2020.DatoAdicionalAlfaNumerico;
import es.agroseguro.tipostablet2020.DatoAdicionalNumerico;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class DatosAdicionales {

	/**
	 * Field names double as XML element names under default field binding, so renaming a slot
	 * changes the document format.
	 */
	protected DatoAdicionalNumerico dato1;
	protected DatoAdicionalNumerico dato2;
	protected DatoAdicionalAlfaNumerico dato3;
	protected DatoAdicionalAlfaNumerico dato4;

	public DatoAdicionalNumerico getDato1() {
		return dato1;
	}

	public void setDato1(DatoAdicionalNumerico value) {
		this.dato1 = value;
	}

	public DatoAdicionalNumerico getDato2() {
		return dato2;
	}

	public void setDato2(DatoAdicionalNumerico value) {
		this.dato2 = value;
	}

	public DatoAdicionalAlfaNumerico getDato3() {
		return dato3;
	}

	public void setDato3(DatoAdicionalAlfaNumerico value) {
		this.dato3 = value;
	}

	public DatoAdicionalAlfaNumerico getDato4() {
		return dato4;
	}

	public void setDato4(DatoAdicionalAlfaNumerico value) {
		this.dato4 = value;
	}

}
