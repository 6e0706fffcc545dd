package agro.poliza.bean;

import java.io.Serializable;

/**
 * Serializable holder for the values chosen on one module row. Numeric fields read 0 and String
 * fields read "" until set. A String getter returns null only if a setter stored null.
 */
public class ValoresElegidosFilaModulo implements Serializable{
	
	/**
	 * Changing this number stops instances serialized under the old value from being deserialized.
	 */
	private static final long serialVersionUID = 9218610905610616569L;
	
	
//	Identificador del CP
	private int codigoPrincipal = 0;
	
	//Identificador del RC
	private int riesgoCubierto = 0;
	
	//Riesgo Cubierto elegido
	private String RIESGO_CUB_ELEGIDO = "";
	
	//Capitales Construccion/maquinaria del bien asegurado
	private int P_CAPITAL_ASEGURADO = 0;
	
	//Calculo Indemnización A, B, C según capital y producción. Es un valor númerico
	private int CAL_INDEMNIZACION;
	
	/**
	 * Has no comment of its own; like the other amounts it is an int and starts at 0.
	 */
	private int P_MIN_INDEMIZABLE = 0;
	
	private int P_FRANQUICIA = 0;
	
	//Valor del garantizado
	private int GARANTIZADO = 0;
	
	//Daños cubiertos
	private String DANIOS_CUBIERTOS = "";
	
	//Tipo de Franquicia actual
	private String TIPO_FRANQUICIA = "";
	
	/**
	 * @return the cAL_INDEMNIZACION
	 */
	public int getCAL_INDEMNIZACION() {
		// The field has no initializer but, being an int, still reads 0 until the setter is
		// called.
		return CAL_INDEMNIZACION;
	}
	/**
	 * @param cal_indemnizacion the cAL_INDEMNIZACION to set
	 */
	public void setCAL_INDEMNIZACION(int cal_indemnizacion) {
		CAL_INDEMNIZACION = cal_indemnizacion;
	}
	/**
	 * @return the codigoPrincipal
	 */
	public int getCodigoPrincipal() {
		return codigoPrincipal;
	}
	/**
	 * @param codigoPrincipal the codigoPrincipal to set
	 */
	public void setCodigoPrincipal(int codigoPrincipal) {
		this.codigoPrincipal = codigoPrincipal;
	}
	/**
	 * @return the dANIOS_CUBIERTOS
	 */
	public String getDANIOS_CUBIERTOS() {
		return DANIOS_CUBIERTOS;
	}
	/**
	 * @param danios_cubiertos the dANIOS_CUBIERTOS to set
	 */
	public void setDANIOS_CUBIERTOS(String danios_cubiertos) {
		DANIOS_CUBIERTOS = danios_cubiertos;
	}
	/**
	 * @return the gARANTIZADO
	 */
	public int getGARANTIZADO() {
		return GARANTIZADO;
	}
	/**
	 * @param garantizado the gARANTIZADO to set
	 */
	public void setGARANTIZADO(int garantizado) {
		GARANTIZADO = garantizado;
	}
	/**
	 * @return the p_CAPITAL_ASEGURADO
	 */
	public int getP_CAPITAL_ASEGURADO() {
		return P_CAPITAL_ASEGURADO;
	}
	/**
	 * @param p_capital_asegurado the p_CAPITAL_ASEGURADO to set
	 */
	public void setP_CAPITAL_ASEGURADO(int p_capital_asegurado) {
		P_CAPITAL_ASEGURADO = p_capital_asegurado;
	}
	/**
	 * @return the p_FRANQUICIA
	 */
	public int getP_FRANQUICIA() {
		return P_FRANQUICIA;
	}
	/**
	 * @param p_franquicia the p_FRANQUICIA to set
	 */
	public void setP_FRANQUICIA(int p_franquicia) {
		P_FRANQUICIA = p_franquicia;
	}
	/**
	 * @return the p_MIN_INDEMIZABLE
	 */
	public int getP_MIN_INDEMIZABLE() {
		return P_MIN_INDEMIZABLE;
	}
	/**
	 * @param p_min_indemizable the p_MIN_INDEMIZABLE to set
	 */
	public void setP_MIN_INDEMIZABLE(int p_min_indemizable) {
		P_MIN_INDEMIZABLE = p_min_indemizable;
	}
	/**
	 * @return the rIESGO_CUB_ELEGIDO
	 */
	public String getRIESGO_CUB_ELEGIDO() {
		return RIESGO_CUB_ELEGIDO;
	}
	/**
	 * @param riesgo_cub_elegido the rIESGO_CUB_ELEGIDO to set
	 */
	public void setRIESGO_CUB_ELEGIDO(String riesgo_cub_elegido) {
		RIESGO_CUB_ELEGIDO = riesgo_cub_elegido;
	}
	/**
	 * @return the riesgoCubierto
	 */
	public int getRiesgoCubierto() {
		return riesgoCubierto;
	}
	/**
	 * @param riesgoCubierto the riesgoCubierto to set
	 */
	public void setRiesgoCubierto(int riesgoCubierto) {
		this.riesgoCubierto = riesgoCubierto;
	}
	/**
	 * @return the tIPO_FRANQUICIA
	 */
	public String getTIPO_FRANQUICIA() {
		return TIPO_FRANQUICIA;
	}
	/**
	 * @param tipo_franquicia the tIPO_FRANQUICIA to set
	 */
	public void setTIPO_FRANQUICIA(String tipo_franquicia) {
		TIPO_FRANQUICIA = tipo_franquicia;
	}
}
