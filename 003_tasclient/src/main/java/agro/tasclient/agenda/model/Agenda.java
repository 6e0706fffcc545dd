package agro.tasclient.agenda.model;

/**
 * Cita de la agenda que el dashboard pasa a sus ventanas emergentes.
 */
public class Agenda {
}
