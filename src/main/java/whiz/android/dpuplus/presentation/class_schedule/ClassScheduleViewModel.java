package whiz.android.dpuplus.presentation.class_schedule;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ApiErrorResponse;
import unnamed.ClassScheduleState;
import unnamed.DataSource;
import unnamed.DataWrapper;
import unnamed.EnrollmentRepository;
import whiz.android.dpuplus.data.entity.EnrollmentSemester;

@Metadata(
  mv = {1, 1, 11},
  d1 = {"\0<\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000b\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0015\u001a\u00020\u00162\u0006\u0010\u0017\u001a\u00020\u0018R\u001e\u0010\u0003\u001a\u00020\u00048\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\u0017\u0010\t\u001a\b\u0012\u0004\u0012\u00020\u000b0\n\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\rR\u0017\u0010\u000e\u001a\b\u0012\u0004\u0012\u00020\u000f0\n\u00a2\u0006\b\n\0\u001a\u0004\b\u0010\u0010\rR\u0011\u0010\u0011\u001a\u00020\u0012\u00a2\u0006\b\n\0\u001a\u0004\b\u0013\u0010\u0014\u00a8\u0006\u0019"},
  d2 = {"Lwhiz/android/dpuplus/presentation/class_schedule/ClassScheduleViewModel;", "Landroid/arch/lifecycle/ViewModel;", "()V", "enrollmentRepository", "Lwhiz/android/dpuplus/data/repository/EnrollmentRepository;", "getEnrollmentRepository", "()Lwhiz/android/dpuplus/data/repository/EnrollmentRepository;", "setEnrollmentRepository", "(Lwhiz/android/dpuplus/data/repository/EnrollmentRepository;)V", "errorResponse", "Landroid/arch/lifecycle/MutableLiveData;", "Lwhiz/android/dpuplus/data/entity/ApiErrorResponse;", "getErrorResponse", "()Landroid/arch/lifecycle/MutableLiveData;", "schedule", "Lwhiz/android/dpuplus/data/entity/EnrollmentSemester;", "getSchedule", "state", "Lwhiz/android/dpuplus/presentation/class_schedule/State;", "getState", "()Lwhiz/android/dpuplus/presentation/class_schedule/State;", "get", "", "isNetworkPreferred", "", "app_release"}
)
public final class ClassScheduleViewModel extends ViewModel {
   public EnrollmentRepository enrollmentRepository;
   private final ClassScheduleState state;
   private final MutableLiveData<ApiErrorResponse> errorResponse;
   private final MutableLiveData<EnrollmentSemester> schedule;

   public final ClassScheduleState getState() {
      return this.state;
   }

   public final MutableLiveData<ApiErrorResponse> getErrorResponse() {
      return this.errorResponse;
   }

   public final MutableLiveData<EnrollmentSemester> getSchedule() {
      return this.schedule;
   }

   public final void get(boolean isNetworkPreferred) {
      this.state.getLoading().setValue(true);
      this.state.getData().setValue((DataWrapper)null);
      EnrollmentRepository repository = this.enrollmentRepository;
      if (repository == null) {
         Intrinsics.throwUninitializedPropertyAccessException("enrollmentRepository");
      }

      repository.get(isNetworkPreferred).observeForever((Observer)(new Observer() {
         @Override
         public void onChanged(Object t) {
            this.handleResult((DataWrapper)t);
         }

         public final void handleResult(final DataWrapper<EnrollmentSemester> wrapper) {
            // Loading only ends once the network answer has arrived
            if (wrapper != null && wrapper.getSource() == DataSource.NETWORK) {
               ClassScheduleViewModel.this.getState().getLoading().setValue(false);
            }

            ClassScheduleViewModel.this.getState().getData().setValue(wrapper);
            EnrollmentSemester schedule = wrapper != null ? (EnrollmentSemester)wrapper.getData() : null;
            if (schedule != null) {
               ClassScheduleViewModel.this.getSchedule().setValue(schedule);
            } else {
               (new Function0<Unit>() {
                  public void run() {
                     ClassScheduleViewModel.this.getErrorResponse().setValue(wrapper != null ? (ApiErrorResponse)wrapper.getError() : null);
                  }

                  @Override
                  public Unit invoke() {
                     this.run();
                     return Unit.INSTANCE;
                  }
               }).invoke();
            }
         }
      }));
   }


   public ClassScheduleViewModel() {
      this.state = new ClassScheduleState(new MutableLiveData(), new MutableLiveData());
      this.errorResponse = new MutableLiveData();
      this.schedule = new MutableLiveData();
   }

}
