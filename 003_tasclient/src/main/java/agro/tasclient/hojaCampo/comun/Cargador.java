package agro.tasclient.hojaCampo.comun;

import agro.tasclient.MainApp;
import agro.tasclient.perfil.service.PerfilService;

import es.agroseguro.tablet2020.model.tasacionhc.Perito;
import es.agroseguro.tablet2020.model.tasacionhc.Peritos;

/**
 * Carga en la hoja de campo abierta los datos que no trae su documento.
 */
public class Cargador {

	/**
	 * Una hoja sin peritos recibe los de la tableta, el principal el primero, para su firma.
	 */
	public void loadPeritos() {
		if (MainApp.tasacionHC == null || MainApp.tasacionHC.getPeritacion() == null) {
			return;
		}
		if (MainApp.tasacionHC.getPeritacion().getPeritos() == null) {
			MainApp.tasacionHC.getPeritacion().setPeritos(new Peritos());
		}
		if (!MainApp.tasacionHC.getPeritacion().getPeritos().getPerito().isEmpty()) {
			return;
		}
		for (agro.tasclient.perfil.model.Perito peritoTableta : new PerfilService().obtenerPeritos()) {
			Perito perito = new Perito();
			perito.setCodigo(Integer.valueOf(peritoTableta.getCodPerito()));
			MainApp.tasacionHC.getPeritacion().getPeritos().getPerito().add(perito);
		}
	}
}
