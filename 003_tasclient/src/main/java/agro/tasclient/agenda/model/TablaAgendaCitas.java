package agro.tasclient.agenda.model;

/**
 * Fila de la tabla de citas de la agenda.
 */
public class TablaAgendaCitas {
}
