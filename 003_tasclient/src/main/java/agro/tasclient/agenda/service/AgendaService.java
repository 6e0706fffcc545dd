package agro.tasclient.agenda.service;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import agro.tasclient.agenda.model.TablaAgendaCitas;
import agro.tasclient.entorno.model.Entorno;
import agro.tasclient.entorno.service.EntornoService;

/**
 * Agenda del día: las hojas de campo (individuales y conjuntas) con cita hoy.
 */
public class AgendaService {

	private final EntornoService entornoService = new EntornoService();

	public int contarDatosAgenda() {
		return entornoService.contarDatosAgendaPendientes(LocalDate.now(), null);
	}

	public List<TablaAgendaCitas> cargarDatosAgenda() {
		List<Entorno> hojas = new ArrayList<>(entornoService.cargarDatosEntornoAgenda(LocalDate.now(), null));
		hojas.addAll(entornoService.cargarDatosEntornoAgendaTC(LocalDate.now(), null));
		List<TablaAgendaCitas> citas = new ArrayList<>();
		for (Entorno hoja : hojas) {
			citas.add(new TablaAgendaCitas(hoja.getPLAN(), hoja.getREFERENCIA_POLIZA(), hoja.getNIF_ASEGURADO(), hoja.getHOJA_CAMPO(),
					hoja.getESTADO_HC()));
		}
		return citas;
	}
}
