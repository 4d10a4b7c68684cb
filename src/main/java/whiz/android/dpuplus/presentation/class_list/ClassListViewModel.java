package whiz.android.dpuplus.presentation.class_list;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ApiErrorResponse;
import unnamed.ClassCollaborationRepository;
import unnamed.ClassListState;
import unnamed.CollaborationSemester;
import unnamed.DataWrapper;

@Metadata(
  mv = {1, 1, 11},
  d1 = {"\0<\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000b\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0015\u001a\u00020\u00162\u0006\u0010\u0017\u001a\u00020\u0018R\u001e\u0010\u0003\u001a\u00020\u00048\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\u0017\u0010\t\u001a\b\u0012\u0004\u0012\u00020\u000b0\n\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\rR\u0017\u0010\u000e\u001a\b\u0012\u0004\u0012\u00020\u000f0\n\u00a2\u0006\b\n\0\u001a\u0004\b\u0010\u0010\rR\u0011\u0010\u0011\u001a\u00020\u0012\u00a2\u0006\b\n\0\u001a\u0004\b\u0013\u0010\u0014\u00a8\u0006\u0019"},
  d2 = {"Lwhiz/android/dpuplus/presentation/class_list/ClassListViewModel;", "Landroid/arch/lifecycle/ViewModel;", "()V", "classCollaborationRepository", "Lwhiz/android/dpuplus/data/repository/ClassCollaborationRepository;", "getClassCollaborationRepository", "()Lwhiz/android/dpuplus/data/repository/ClassCollaborationRepository;", "setClassCollaborationRepository", "(Lwhiz/android/dpuplus/data/repository/ClassCollaborationRepository;)V", "collaborationErrorResponse", "Landroid/arch/lifecycle/MutableLiveData;", "Lwhiz/android/dpuplus/data/entity/ApiErrorResponse;", "getCollaborationErrorResponse", "()Landroid/arch/lifecycle/MutableLiveData;", "collaborationSemester", "Lwhiz/android/dpuplus/data/entity/CollaborationSemester;", "getCollaborationSemester", "state", "Lwhiz/android/dpuplus/presentation/class_list/State;", "getState", "()Lwhiz/android/dpuplus/presentation/class_list/State;", "get", "", "isNetworkPreferred", "", "app_release"}
)
public final class ClassListViewModel extends ViewModel {
   public ClassCollaborationRepository classCollaborationRepository;
   private final ClassListState state;
   private final MutableLiveData<CollaborationSemester> collaborationSemester;
   private final MutableLiveData<ApiErrorResponse> collaborationErrorResponse;

   public final ClassListState getState() {
      return this.state;
   }

   public final MutableLiveData<CollaborationSemester> getCollaborationSemester() {
      return this.collaborationSemester;
   }

   public final MutableLiveData<ApiErrorResponse> getCollaborationErrorResponse() {
      return this.collaborationErrorResponse;
   }

   public final void get(boolean isNetworkPreferred) {
      this.state.getLoading().setValue(true);
      ClassCollaborationRepository repository = this.classCollaborationRepository;
      if (repository == null) {
         Intrinsics.throwUninitializedPropertyAccessException("classCollaborationRepository");
      }

      repository.get(isNetworkPreferred).observeForever((Observer)(new Observer() {
         @Override
         public void onChanged(Object t) {
            this.handleResult((DataWrapper)t);
         }

         public final void handleResult(final DataWrapper<CollaborationSemester> wrapper) {
            ClassListViewModel.this.getState().getLoading().setValue(false);
            CollaborationSemester collaborationSemester = wrapper != null ? (CollaborationSemester)wrapper.getData() : null;
            if (collaborationSemester != null) {
               ClassListViewModel.this.getCollaborationSemester().setValue(collaborationSemester);
            } else {
               (new Function0<Unit>() {
                  public void run() {
                     ClassListViewModel.this.getCollaborationErrorResponse().setValue(wrapper != null ? (ApiErrorResponse)wrapper.getError() : null);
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


   public ClassListViewModel() {
      this.state = new ClassListState(new MutableLiveData());
      this.collaborationSemester = new MutableLiveData();
      this.collaborationErrorResponse = new MutableLiveData();
   }

}
