package agro.tasclient.agenda.dao;

import java.time.LocalDate;
import java.util.List;

import org.apache.ibatis.annotations.Param;

import agro.tasclient.agenda.model.Agenda;
import agro.tasclient.entorno.model.Entorno;

/**
 * Citas de la agenda: AGENDA guarda las agrupaciones de cada fecha y AGENDA_DETALLE sus hojas de
 * campo. Cada método ejecuta la sentencia de igual nombre de AgendaMapper.xml.
 */
public interface AgendaMapper {

	List<Agenda> cargarCitas(@Param("fecha") LocalDate fecha);

	void crearAgenda(@Param("fecha") LocalDate fecha, @Param("agrupacion") String agrupacion);

	/**
	 * The cita goes last in its agrupación.
	 */
	void crearCita(@Param("fecha") LocalDate fecha, @Param("agrupacion") String agrupacion, @Param("hoja") Entorno hoja);

	void guardarNota(@Param("cita") Agenda cita, @Param("nota") String nota);

	/**
	 * Moves the cita to the end of the given fecha and agrupación.
	 */
	void modificarCita(@Param("cita") Agenda cita, @Param("fecha") LocalDate fecha, @Param("agrupacion") String agrupacion);
}
