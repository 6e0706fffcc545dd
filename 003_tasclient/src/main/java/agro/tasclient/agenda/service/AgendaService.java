package agro.tasclient.agenda.service;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import agro.tasclient.agenda.dao.AgendaMapper;
import agro.tasclient.agenda.model.Agenda;
import agro.tasclient.agenda.model.TablaAgendaCitas;
import agro.tasclient.dao.mybatis.DAOFactory;
import agro.tasclient.dao.mybatis.TransactionManager;
import agro.tasclient.entorno.model.Entorno;
import agro.tasclient.entorno.service.EntornoService;

/**
 * Agenda: las citas de las hojas de campo (individuales y conjuntas) por fecha y agrupación.
 */
public class AgendaService {

	private final EntornoService entornoService = new EntornoService();

	private AgendaMapper getDao() {
		return DAOFactory.INSTANCE.createDAO(AgendaMapper.class);
	}

	public int contarDatosAgenda() {
		return entornoService.contarDatosAgendaPendientes(LocalDate.now(), null);
	}

	/**
	 * Las citas de hoy.
	 */
	public List<TablaAgendaCitas> cargarDatosAgenda() {
		return cargarCitas(LocalDate.now());
	}

	public List<TablaAgendaCitas> cargarCitas(LocalDate fecha) {
		List<TablaAgendaCitas> citas = new ArrayList<>();
		for (Agenda cita : getDao().cargarCitas(fecha)) {
			citas.add(new TablaAgendaCitas(cita));
		}
		return citas;
	}

	/**
	 * Cita la hoja en la fecha y agrupación; la agrupación se da de alta en la fecha si aún no está.
	 */
	public void crearCita(LocalDate fecha, String agrupacion, Entorno hoja) {
		TransactionManager.INSTANCE.begin();
		crearAgrupacion(fecha, agrupacion);
		getDao().crearCita(fecha, agrupacion, hoja);
		TransactionManager.INSTANCE.commit();
	}

	public void guardarNota(Agenda cita, String nota) {
		getDao().guardarNota(cita, nota);
	}

	/**
	 * Pasa la cita a otra fecha o agrupación; la agrupación que deja vacía se borra.
	 */
	public void modificarCita(Agenda cita, LocalDate fecha, String agrupacion) {
		TransactionManager.INSTANCE.begin();
		crearAgrupacion(fecha, agrupacion);
		getDao().modificarCita(cita, fecha, agrupacion);
		TransactionManager.INSTANCE.commit();
		borrarAgrupacionVacia(cita);
	}

	/**
	 * Borra la cita, y su agrupación si se queda sin citas.
	 */
	public void eliminarCita(Agenda cita) {
		entornoService.deleteDatosEntornoAgendaDetalle(LocalDate.parse(cita.getFecha()), cita.getAgrupacion(), cita.getIndice(),
				cita.getDiabetico());
		borrarAgrupacionVacia(cita);
	}

	private void crearAgrupacion(LocalDate fecha, String agrupacion) {
		if (entornoService.comprobarCitaAgendaEntorno(fecha, agrupacion) == null) {
			getDao().crearAgenda(fecha, agrupacion);
		}
	}

	private void borrarAgrupacionVacia(Agenda cita) {
		LocalDate fecha = LocalDate.parse(cita.getFecha());
		if (entornoService.comprobarCitaEntorno(fecha, cita.getAgrupacion()) == null) {
			entornoService.deleteDatosEntornoAgenda(fecha, cita.getAgrupacion());
		}
	}
}
