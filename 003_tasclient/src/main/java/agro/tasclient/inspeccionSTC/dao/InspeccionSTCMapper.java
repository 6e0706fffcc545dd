package agro.tasclient.inspeccionSTC.dao;

import org.apache.ibatis.annotations.Param;

public interface InspeccionSTCMapper {

	String consultarInspeccionesSTCXML(@Param("anio") Integer anio, @Param("inspeccion") Integer inspeccion);
}
