package whiz.android.dpuplus.presentation.app_setting;

import android.arch.lifecycle.ViewModel;
import unnamed.UserSettingRepository;
import unnamed.NotificationRepository;

public final class AppSettingViewModel extends ViewModel {
   public UserSettingRepository userSettingRepository;
   public NotificationRepository notificationRepository;
}
