package unnamed;

import whiz.android.dpuplus.presentation.class_list.ClassListViewModel;

/**
 * Static setters that write each repository straight into a ClassListViewModel field.
 */
public final class ClassListInjector {
	public static void setClassActivityRepository(ClassListViewModel receiver, ClassCollaborationRepository value) {
		receiver.classCollaborationRepository = value;
	}
}
