package unnamed;

import whiz.android.dpuplus.presentation.class_detail.class_member.ClassMemberViewModel;

/**
 * Static setters that write each repository straight into a ClassMemberViewModel field.
 */
public final class ClassMemberInjector {
	public static void setClassMemberRepository(ClassMemberViewModel receiver, ClassMemberRepository value) {
		receiver.classMemberRepository = value;
	}
}
