package unnamed;

import whiz.android.dpuplus.presentation.announcement.AnnouncementDetailViewModel;

/**
 * Static setters that write each repository straight into an AnnouncementDetailViewModel field.
 */
public final class AnnouncementDetailInjector {
	public static void setAnnouncementRepository(AnnouncementDetailViewModel receiver, AnnouncementRepository value) {
		receiver.announcementRepository = value;
	}
}
