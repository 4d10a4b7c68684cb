/*
 * Holds two repository references that are assigned from outside. It loads, stores and exposes no
 * data of its own.
 */
package whiz.android.dpuplus.presentation.class_detail.post;

import android.arch.lifecycle.ViewModel;
import unnamed.ClassCollaborationRepository;
import unnamed.ClassMemberRepository;

public final class PostDetailViewModel extends ViewModel {
   public ClassCollaborationRepository classCollaborationRepository;
   public ClassMemberRepository classMemberRepository;
}
