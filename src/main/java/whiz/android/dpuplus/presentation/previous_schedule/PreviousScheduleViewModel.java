package whiz.android.dpuplus.presentation.previous_schedule;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

import unnamed.ApiErrorResponse;
import unnamed.DataWrapper;
import unnamed.EnrollmentRepository;
import whiz.android.dpuplus.data.entity.EnrollmentSemester;
import unnamed.State;

@Metadata(mv = {1, 1, 11}, d1 = {"\0@\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010!\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000b\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0016\u001a\u00020\u00172\u0006\u0010\u0018\u001a\u00020\u0019R\u001e\u0010\u0003\u001a\u00020\u00048\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\u0017\u0010\t\u001a\b\u0012\u0004\u0012\u00020\u000b0\n\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\rR\u001d\u0010\u000e\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00100\u000f0\n\u00a2\u0006\b\n\0\u001a\u0004\b\u0011\u0010\rR\u0011\u0010\u0012\u001a\u00020\u0013\u00a2\u0006\b\n\0\u001a\u0004\b\u0014\u0010\u0015\u00a8\u0006\u001a"}, d2 = {"Lwhiz/android/dpuplus/presentation/previous_schedule/PreviousScheduleViewModel;", "Landroid/arch/lifecycle/ViewModel;", "()V", "enrollmentRepository", "Lwhiz/android/dpuplus/data/repository/EnrollmentRepository;", "getEnrollmentRepository", "()Lwhiz/android/dpuplus/data/repository/EnrollmentRepository;", "setEnrollmentRepository", "(Lwhiz/android/dpuplus/data/repository/EnrollmentRepository;)V", "scheduleErrorResponse", "Landroid/arch/lifecycle/MutableLiveData;", "Lwhiz/android/dpuplus/data/entity/ApiErrorResponse;", "getScheduleErrorResponse", "()Landroid/arch/lifecycle/MutableLiveData;", "scheduleList", "", "Lwhiz/android/dpuplus/data/entity/EnrollmentSemester;", "getScheduleList", "state", "Lwhiz/android/dpuplus/presentation/previous_schedule/State;", "getState", "()Lwhiz/android/dpuplus/presentation/previous_schedule/State;", "get", "", "isCachePreferred", "", "app_release"})
public final class PreviousScheduleViewModel extends ViewModel {
    private final State state = new State(new MutableLiveData<>());
    @javax.inject.Inject()
    public EnrollmentRepository enrollmentRepository;
    private final MutableLiveData<List<EnrollmentSemester>> scheduleList = new MutableLiveData<>();
    private final MutableLiveData<ApiErrorResponse> scheduleErrorResponse = new MutableLiveData<>();

    public PreviousScheduleViewModel() {
        super();
    }

    public final State getState() {
        return state;
    }

    public final MutableLiveData<List<EnrollmentSemester>> getScheduleList() {
        return scheduleList;
    }

    public final MutableLiveData<ApiErrorResponse> getScheduleErrorResponse() {
        return scheduleErrorResponse;
    }

    public final void loadSchedules(boolean isCachePreferred) {
        state.getLoading().setValue(Boolean.valueOf(true));
        EnrollmentRepository repository = enrollmentRepository;
        repository.getSemesters(isCachePreferred).observeForever(new Observer() {
            @Override
            public void onChanged(Object result) {
                onResult((DataWrapper<? extends List<EnrollmentSemester>>) result);
            }

            public final void onResult(DataWrapper<? extends List<EnrollmentSemester>> result) {
                PreviousScheduleViewModel.this.getState().getLoading().setValue(Boolean.valueOf(false));
                List<EnrollmentSemester> list;
                if (result != null) {
                    list = result.getData();
                } else {
                    list = null;
                }
                if (list != null) {
                    List<EnrollmentSemester> schedules = CollectionsKt.toMutableList(list);
                    // The first semester is left out of the list
                    if (!schedules.isEmpty()) {
                        schedules.remove(0);
                    }
                    PreviousScheduleViewModel.this.getScheduleList().setValue(schedules);
                } else {
                    PreviousScheduleViewModel.this.getScheduleErrorResponse()
                            .setValue(result != null ? result.getError() : null);
                }
            }
        });
    }
}
