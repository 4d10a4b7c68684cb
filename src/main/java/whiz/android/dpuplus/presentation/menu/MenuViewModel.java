/*
 * Only holds three repository references assigned from outside, with no state or methods of its
 * own.
 */
package whiz.android.dpuplus.presentation.menu;

import android.arch.lifecycle.ViewModel;
import unnamed.NotificationRepository;
import unnamed.MenuRepository;
import unnamed.ProfileRepository;

public final class MenuViewModel extends ViewModel {
   public NotificationRepository notificationRepository;
   public MenuRepository menuRepository;
   public ProfileRepository profileRepository;
}
