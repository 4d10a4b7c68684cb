/*
 * Supplies the academic record as LiveData, taking a network-preference flag.
 */
package unnamed;

import android.arch.lifecycle.LiveData;

import java.util.List;

public interface GradeListRepository {

    LiveData<DataWrapper<List<AcademicRecordSemester>>> list(boolean isNetworkPreferred);
}
