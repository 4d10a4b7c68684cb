/*
 * Loads one semester's enrollment schedule from the repository and exposes the outcome as
 * LiveData: a loading flag in state, the semester on success, and an error response otherwise. get
 * raises the loading flag, then subscribes to the repository's LiveData. Each emission clears the
 * flag and goes to exactly one of schedule or scheduleErrorResponse.
 */
package whiz.android.dpuplus.presentation.previous_schedule_detail;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import unnamed.DataWrapper;
import unnamed.ApiErrorResponse;
import whiz.android.dpuplus.data.entity.EnrollmentSemester;
import unnamed.EnrollmentRepository;
import unnamed.State;

public final class PreviousScheduleDetailViewModel
        extends ViewModel {
    /**
     * Public and assigned from outside; get dereferences it without a check, so it must be set
     * before get is called.
     */
    public EnrollmentRepository enrollmentRepository;

    private final State state = new State(new MutableLiveData());

    private final MutableLiveData<EnrollmentSemester> schedule = new MutableLiveData();

    private final MutableLiveData<ApiErrorResponse> scheduleErrorResponse = new MutableLiveData();

    public final State getState() {
        return state;
    }

    public final MutableLiveData<EnrollmentSemester> getSchedule() {
        return schedule;
    }

    public final MutableLiveData<ApiErrorResponse> getScheduleErrorResponse() {
        return scheduleErrorResponse;
    }

    public final void get(String semester, boolean isCachePreferred) {
        state.getLoading().setValue(Boolean.valueOf(true));
        EnrollmentRepository repository = enrollmentRepository;
        // observeForever has no lifecycle owner, so the observer is never removed automatically
        // and each call to get adds another one.
        repository.getEnrollmentSemester(semester, isCachePreferred).observeForever(new Observer()
        {
            public final void handleResponse(DataWrapper<EnrollmentSemester> response)
            {
                // Loading is cleared on every emission, whether it carries data or not.
                state.getLoading().setValue(Boolean.valueOf(false));
                EnrollmentSemester data;
                if (response != null) {
                    data = response.getData();
                } else {
                    data = null;
                }
                // A null wrapper and a wrapper with null data both take the error path; for a null
                // wrapper the published error is itself null.
                if (data != null)
                {
                    schedule.setValue(data);
                    return;
                }
                // No data: publish the error response instead
                scheduleErrorResponse.setValue(response != null ? response.getError() : null);
            }

            @Override
            public void onChanged(Object value)
            {
                handleResponse((DataWrapper) value);
            }
        });
    }
}
