/*
 * Local store of the academic record, read and written as semester lists.
 */
package unnamed;

import java.util.Date;
import java.util.List;

public interface GradeListCache {

    void save(List<AcademicRecordSemester> academicRecord);

    List<AcademicRecordSemester> list();

    Date getCacheDateTime();
}
