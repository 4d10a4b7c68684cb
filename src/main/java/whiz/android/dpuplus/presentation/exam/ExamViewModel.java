/*
 * Both loads first set loading to true and null out the state's data. They then pass each
 * repository answer to showResult. For the semester load, the EnrollmentSemester is first reduced
 * to its course list. showResult is the one place that turns loading off, writes the wrapper into
 * the state, and chooses between examinations and errorResponse. Each answer therefore touches the
 * state before it touches the courses or the error.
 */
package whiz.android.dpuplus.presentation.exam;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;

import java.util.List;

import unnamed.ApiErrorResponse;
import unnamed.ClassScheduleState;
import unnamed.DataSource;
import unnamed.DataWrapper;
import unnamed.EnrollmentRepository;
import unnamed.ExaminationRepository;
import whiz.android.dpuplus.data.entity.EnrollmentCourse;
import whiz.android.dpuplus.data.entity.EnrollmentSemester;

/**
 * The courses whose examinations the exam screen shows: the current ones, or those of one
 * semester. Loading is true from a request until the network's answer; each answer feeds the
 * state's data, then either the courses or the error.
 */
public final class ExamViewModel extends ViewModel {
    /**
     * Assigned from outside. loadExaminations throws a NullPointerException if it is called before
     * this is set.
     */
    public ExaminationRepository examinationRepository;

    public EnrollmentRepository enrollmentRepository;

    /**
     * Built with two new live data, loading and data, which callers reach through getState.
     */
    private final ClassScheduleState state = new ClassScheduleState(new MutableLiveData<Boolean>(), new MutableLiveData<DataWrapper<?>>());

    private final MutableLiveData<List<EnrollmentCourse>> examinations = new MutableLiveData<>();

    private final MutableLiveData<ApiErrorResponse> errorResponse = new MutableLiveData<>();

    public final ClassScheduleState getState() {
        return state;
    }

    public final MutableLiveData<List<EnrollmentCourse>> getExaminations() {
        return examinations;
    }

    public final MutableLiveData<ApiErrorResponse> getErrorResponse() {
        return errorResponse;
    }

    public final void loadExaminations(boolean isNetworkPreferred) {
        state.getLoading().setValue(true);
        // Clearing the data before the request means state observers see null until the first
        // answer comes back.
        state.getData().setValue(null);
        examinationRepository.listCurrentExaminations(isNetworkPreferred).observeForever(new Observer<DataWrapper<List<EnrollmentCourse>>>() {
            @Override
            public void onChanged(DataWrapper<List<EnrollmentCourse>> wrapper) {
                showResult(wrapper, wrapper != null ? wrapper.getData() : null);
            }
        });
    }

    /**
     * The courses of the semester named "semester/year"; as for the current examinations, the
     * screen's true asks the network.
     */
    public final void loadEnrollmentCourses(String semester, boolean isNetworkPreferred) {
        state.getLoading().setValue(true);
        state.getData().setValue(null);
        // The second argument is the negation of isNetworkPreferred, so passing true here passes
        // false to the repository.
        enrollmentRepository.getEnrollmentSemester(semester, !isNetworkPreferred).observeForever(new Observer<DataWrapper<EnrollmentSemester>>() {
            @Override
            public void onChanged(DataWrapper<EnrollmentSemester> wrapper) {
                EnrollmentSemester data = wrapper != null ? wrapper.getData() : null;
                // A semester with no course list counts as a failure and goes down the error path.
                showResult(wrapper, data != null ? data.getCourses() : null);
            }
        });
    }

    private void showResult(DataWrapper<?> wrapper, List<EnrollmentCourse> courses) {
        // An answer from any other source, or a null wrapper, leaves loading true. The indicator
        // stays on until a network answer arrives.
        if (wrapper != null && wrapper.getSource() == DataSource.NETWORK) {
            state.getLoading().setValue(false);
        }
        // Set before examinations or errorResponse, so observers of the state see the wrapper
        // first.
        state.getData().setValue(wrapper);
        if (courses != null) {
            examinations.setValue(courses);
        } else {
            errorResponse.setValue(wrapper != null ? wrapper.getError() : null);
        }
    }
}
