/*
 * Holds the attendance repository for injection; it has no behavior of its own.
 */
package whiz.android.dpuplus.presentation.attendance;

import android.arch.lifecycle.ViewModel;
import unnamed.AttendanceRepository;

public final class AttendanceClassViewModel extends ViewModel {
   public AttendanceRepository attendanceRepository;
}
