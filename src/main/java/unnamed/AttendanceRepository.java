/*
 * Gives the attendance for an id as observable data, according to network preference.
 */
package unnamed;

import android.arch.lifecycle.LiveData;

public interface AttendanceRepository {

    LiveData<DataWrapper<Attendance>> get(long id, boolean isNetworkPreferred);
}
