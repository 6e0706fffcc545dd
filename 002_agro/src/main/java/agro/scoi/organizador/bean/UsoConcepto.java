package agro.scoi.organizador.bean;

import java.io.Serializable;

/**
 * Plain holder of one seguro, plan, uso and concepto combination. Every id is kept as a String, so
 * callers parse it themselves. All fields start null, and the setters accept any value, null
 * included.
 */
public class UsoConcepto implements Serializable {

	/**
	 * Keep this value unchanged while the fields stay compatible, or instances serialized earlier
	 * will no longer deserialize.
	 */
	private static final long serialVersionUID = 7953848814727002965L;
	private String idSeguro;
	private String plan;
	private String iduso;
	private String uso;
	private String idconcepto;
	private String concepto;
	
	/**
	 * @return the concepto
	 */
	public String getConcepto() {
		return concepto;
	}
	/**
	 * @param concepto the concepto to set
	 */
	public void setConcepto(String concepto) {
		this.concepto = concepto;
	}
	/**
	 * @return the idconcepto
	 */
	public String getIdconcepto() {
		return idconcepto;
	}
	/**
	 * @param idconcepto the idconcepto to set
	 */
	public void setIdconcepto(String idconcepto) {
		this.idconcepto = idconcepto;
	}
	/**
	 * @return the idSeguro
	 */
	public String getIdSeguro() {
		return idSeguro;
	}
	/**
	 * @param idSeguro the idSeguro to set
	 */
	public void setIdSeguro(String idSeguro) {
		this.idSeguro = idSeguro;
	}
	/**
	 * @return the iduso
	 */
	public String getIduso() {
		return iduso;
	}
	/**
	 * @param iduso the iduso to set
	 */
	public void setIduso(String iduso) {
		this.iduso = iduso;
	}
	/**
	 * @return the plan
	 */
	public String getPlan() {
		return plan;
	}
	/**
	 * @param plan the plan to set
	 */
	public void setPlan(String plan) {
		this.plan = plan;
	}
	/**
	 * @return the uso
	 */
	public String getUso() {
		return uso;
	}
	/**
	 * @param uso the uso to set
	 */
	public void setUso(String uso) {
		this.uso = uso;
	}
	
	
	
}
