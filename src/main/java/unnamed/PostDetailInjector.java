package unnamed;

import whiz.android.dpuplus.presentation.class_detail.post.PostDetailViewModel;

/**
 * Static setters that write each repository straight into a PostDetailViewModel field.
 */
public final class PostDetailInjector {
	public static void setClassActivityRepository(PostDetailViewModel receiver, ClassCollaborationRepository value) {
		receiver.classCollaborationRepository = value;
	}

	public static void setClassMemberRepository(PostDetailViewModel receiver, ClassMemberRepository value) {
		receiver.classMemberRepository = value;
	}
}
