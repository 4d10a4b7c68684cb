package whiz.android.dpuplus.presentation.class_detail.class_member;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ApiErrorResponse;
import unnamed.ClassMemberRepository;
import unnamed.ClassMemberState;
import unnamed.DataWrapper;
import unnamed.Member;

@Metadata(
  mv = {1, 1, 11},
  d1 = {"\0B\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\n\u0002\u0010\t\n\0\n\u0002\u0010\u000b\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0016\u0010\u0015\u001a\u00020\u00162\u0006\u0010\u0017\u001a\u00020\u00182\u0006\u0010\u0019\u001a\u00020\u001aR\u0017\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007R\u001e\u0010\b\u001a\u00020\t8\u0006@\u0006X\u0087.\u00a2\u0006\u000e\n\0\u001a\u0004\b\n\u0010\u000b\"\u0004\b\f\u0010\rR\u0017\u0010\u000e\u001a\b\u0012\u0004\u0012\u00020\u000f0\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0010\u0010\u0007R\u0011\u0010\u0011\u001a\u00020\u0012\u00a2\u0006\b\n\0\u001a\u0004\b\u0013\u0010\u0014\u00a8\u0006\u001b"},
  d2 = {"Lwhiz/android/dpuplus/presentation/class_detail/class_member/ClassMemberViewModel;", "Landroid/arch/lifecycle/ViewModel;", "()V", "classMemberErrorResponse", "Landroid/arch/lifecycle/MutableLiveData;", "Lwhiz/android/dpuplus/data/entity/ApiErrorResponse;", "getClassMemberErrorResponse", "()Landroid/arch/lifecycle/MutableLiveData;", "classMemberRepository", "Lwhiz/android/dpuplus/data/repository/ClassMemberRepository;", "getClassMemberRepository", "()Lwhiz/android/dpuplus/data/repository/ClassMemberRepository;", "setClassMemberRepository", "(Lwhiz/android/dpuplus/data/repository/ClassMemberRepository;)V", "member", "Lwhiz/android/dpuplus/data/entity/Member;", "getMember", "state", "Lwhiz/android/dpuplus/presentation/class_detail/class_member/State;", "getState", "()Lwhiz/android/dpuplus/presentation/class_detail/class_member/State;", "get", "", "classId", "", "isNetworkPreferred", "", "app_release"}
)
public final class ClassMemberViewModel extends ViewModel {
   public ClassMemberRepository classMemberRepository;
   private final ClassMemberState state;
   private final MutableLiveData<Member> member;
   private final MutableLiveData<ApiErrorResponse> classMemberErrorResponse;

   public final ClassMemberState getState() {
      return this.state;
   }

   public final MutableLiveData<Member> getMember() {
      return this.member;
   }

   public final MutableLiveData<ApiErrorResponse> getClassMemberErrorResponse() {
      return this.classMemberErrorResponse;
   }

   public final void get(long classId, boolean isNetworkPreferred) {
      this.state.getLoading().setValue(true);
      ClassMemberRepository repository = this.classMemberRepository;
      if (repository == null) {
         Intrinsics.throwUninitializedPropertyAccessException("classMemberRepository");
      }

      repository.get(classId, isNetworkPreferred).observeForever((Observer)(new Observer() {
         @Override
         public void onChanged(Object t) {
            this.handleResult((DataWrapper)t);
         }

         public final void handleResult(final DataWrapper<Member> wrapper) {
            ClassMemberViewModel.this.getState().getLoading().setValue(false);
            Member member = wrapper != null ? (Member)wrapper.getData() : null;
            if (member != null) {
               ClassMemberViewModel.this.getMember().setValue(member);
            } else {
               (new Function0<Unit>() {
                  public void run() {
                     ClassMemberViewModel.this.getClassMemberErrorResponse().setValue(wrapper != null ? (ApiErrorResponse)wrapper.getError() : null);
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


   public ClassMemberViewModel() {
      this.state = new ClassMemberState(new MutableLiveData());
      this.member = new MutableLiveData();
      this.classMemberErrorResponse = new MutableLiveData();
   }

}
