/*
 * Loads a class's posts and a post's comments from the repository and exposes them as live data.
 * Both loads send every answer through publish. publish moves a post or comment list into its own
 * live data. An answer without data goes to errorResponse, the one error live data that both loads
 * share.
 */
package whiz.android.dpuplus.presentation.class_detail.class_activity;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import java.util.List;
import unnamed.ApiErrorResponse;
import unnamed.ClassCollaborationRepository;
import unnamed.Comment;
import unnamed.DataWrapper;
import unnamed.PostItem;

public final class ClassActivityViewModel extends ViewModel {
   /**
    * Assigned from outside. Calling either load before it is set throws a NullPointerException.
    */
   public ClassCollaborationRepository classCollaborationRepository;
   private final MutableLiveData<List<PostItem>> posts = new MutableLiveData<>();
   private final MutableLiveData<List<Comment>> comments = new MutableLiveData<>();
   private final MutableLiveData<ApiErrorResponse> errorResponse = new MutableLiveData<>();

   public final MutableLiveData<List<PostItem>> getPosts() {
      return this.posts;
   }

   public final MutableLiveData<List<Comment>> getComments() {
      return this.comments;
   }

   public final MutableLiveData<ApiErrorResponse> getErrorResponse() {
      return this.errorResponse;
   }

   public final void listPosts(long classId, boolean isNetworkPreferred) {
      this.classCollaborationRepository.listPosts(classId, isNetworkPreferred).observeForever(new Observer<DataWrapper<List<PostItem>>>() {
         @Override
         public void onChanged(DataWrapper<List<PostItem>> wrapper) {
            // This runs for each value the repository's live data emits while it is observed
            // forever, so every answer reaches publish in turn.
            publish(wrapper, ClassActivityViewModel.this.posts);
         }
      });
   }

   public final void listComments(long postId) {
      this.classCollaborationRepository.listComments(postId).observeForever(new Observer<DataWrapper<List<Comment>>>() {
         @Override
         public void onChanged(DataWrapper<List<Comment>> wrapper) {
            publish(wrapper, ClassActivityViewModel.this.comments);
         }
      });
   }

   // The data goes to its live data; a result without data sends its error on.
   private <T> void publish(DataWrapper<T> wrapper, MutableLiveData<T> target) {
      // A null wrapper is handled like one without data: errorResponse is then set to null, and
      // observers see a change that carries no error.
      T data = wrapper != null ? wrapper.getData() : null;
      if (data != null) {
         target.setValue(data);
      } else {
         this.errorResponse.setValue(wrapper != null ? (ApiErrorResponse) wrapper.getError() : null);
      }
   }
}
