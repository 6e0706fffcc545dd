package agro.condicionado;

import agro.capadatos.AgroSql;
import agro.condicionado.service.CondicionadoService;

import java.sql.Connection;
import java.sql.Statement;

/**
 * Ejemplo de uso de la biblioteca: da de alta un plan y línea, su ámbito y sus módulos en la base de datos de la
 * descripción de trabajo, y los lee por CondicionadoService.
 */
public class EjemploCondicionado {

	public static void main(String[] args) throws Exception {
		try (Connection cn = new AgroSql().getCn(); Statement st = cn.createStatement()) {
			st.execute("INSERT INTO PCFM00 VALUES ('2015-01-01')");
			st.execute("INSERT INTO PCFM20 (LINEA, DESCRIPCION, TIPO) VALUES (309, 'HERBACEOS EXTENSIVOS', 'A01')");
			st.execute("INSERT INTO PCFM01 (PLAN, LINEA, DESCRIPCION, INICIO_CONTRATACION) VALUES (2024, 309, 'HERBACEOS EXTENSIVOS', 20240901)");
			st.execute("INSERT INTO PCFM12 (PROVINCIA, DESCRIPCION) VALUES (50, 'ZARAGOZA')");
			st.execute("INSERT INTO PCFM13 VALUES (50, 1, 'CINCO VILLAS')");
			// Termino 95 gets two rows, subtermino ' ' (blank) and 'A', so the innermost loop
			// prints both, the blank one as ''.
			st.execute("INSERT INTO PFFM08 VALUES (50, 1, 95, ' ', 'EJEA DE LOS CABALLEROS'), (50, 1, 95, 'A', 'EJEA DE LOS CABALLEROS')");
			st.execute("INSERT INTO PCFM40 (PLAN, LINEA, MODULO, DESCRIPCION) VALUES (2024, 309, '1', 'EXPLOTACION'), (2024, 309, 'P', 'PARCELA')");
		}
		CondicionadoService servicio = CondicionadoService.getInstance();
		for (Linea linea : servicio.getLineasPlanCreciente(new Plan(2024))) {
			System.out.println("Plan 2024, línea " + linea.getId() + " " + linea.getDescriptivo());
			// Bean ids are strings while the service takes ints, hence the parseInt at each level.
			int l = Integer.parseInt(linea.getId());
			for (Provincia p : servicio.getProvincias()) {
				System.out.println("  Provincia " + p.getId() + " " + p.getDescriptivo());
				for (Comarca c : servicio.getComarcas(Integer.parseInt(p.getId()))) {
					System.out.println("    Comarca " + c.getId() + " " + c.getDescriptivo());
					// Terminos and subterminos are looked up by plan and line as well as by place,
					// unlike provincias and comarcas, so the loop passes 2024 and the parsed line.
					for (Termino t : servicio.getTerminosComarcas(2024, l, Integer.parseInt(p.getId()), Integer.parseInt(c.getId()))) {
						System.out.println("      Término " + t.getId() + " " + t.getDescriptivo());
						for (Subtermino s : servicio.getSubterminos(2024, l, Integer.parseInt(p.getId()), Integer.parseInt(c.getId()),
								Integer.parseInt(t.getId()))) {
							System.out.println("        Subtérmino '" + s.getId() + "'");
						}
					}
				}
			}
			for (ModuloPlanLinea m : servicio.getModulosPlanLinea(new PlanLinea(2024, l))) {
				System.out.println("  Módulo " + m.getId() + " " + m.getDescriptivo());
			}
		}
	}
}
