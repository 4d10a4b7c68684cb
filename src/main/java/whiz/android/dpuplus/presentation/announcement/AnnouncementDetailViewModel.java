/*
 * Holds the announcement repository for injection; the view model has no behavior of its own.
 */
package whiz.android.dpuplus.presentation.announcement;

import android.arch.lifecycle.ViewModel;
import unnamed.AnnouncementRepository;

public final class AnnouncementDetailViewModel extends ViewModel {
   public AnnouncementRepository announcementRepository;
}
