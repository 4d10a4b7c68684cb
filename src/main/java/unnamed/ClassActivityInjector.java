package unnamed;

import whiz.android.dpuplus.presentation.class_detail.class_activity.ClassActivityViewModel;

/**
 * Static setters that write each repository straight into a ClassActivityViewModel field.
 */
public final class ClassActivityInjector {
	public static void setClassActivityRepository(ClassActivityViewModel receiver, ClassCollaborationRepository value) {
		receiver.classCollaborationRepository = value;
	}
}
