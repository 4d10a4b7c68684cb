/*
 * Gives the academic calendar as observable data, from the network or the cache according to the
 * flag.
 */
package unnamed;

import android.arch.lifecycle.LiveData;

import java.util.List;

import whiz.android.dpuplus.data.entity.AcademicCalendar;

public interface AcademicCalendarRepository {

    LiveData<DataWrapper<List<AcademicCalendar>>> get(boolean isNetworkPreferred);
}
