package agro.condicionado;

/**
 * Representa una causa de exclusion de Actas de Siniestros
 */
public class CausaExclusionActa extends CondicionadoBean
{
	
	/**
	 * This UID is shared with other beans here; serialization checks it per class, so they do not
	 * clash.
	 */
	private static final long serialVersionUID = -7852801771087605399L;
	
	/**
	 * Constructor.
	 */
	public CausaExclusionActa()
	{
		super();
	}
	
	/**
	 * Constructor.
	 * @param id Id
	 * @param descriptivo Descriptivo
	 */
	public CausaExclusionActa (String id, String descriptivo)
	{
		this.id=id;
		this.descriptivo=descriptivo;
	}         

}
