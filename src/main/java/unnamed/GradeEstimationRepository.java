/*
 * Supplies grade estimation courses as LiveData, taking a network-preference flag.
 */
package unnamed;

import android.arch.lifecycle.LiveData;

import java.util.List;

public interface GradeEstimationRepository {

    LiveData<DataWrapper<List<GradeEstimation>>> list(boolean isNetworkPreferred);
}
