package whiz.android.dpuplus.presentation.app_setting;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.content.Context;

import unnamed.ContextUtilsKt;
import unnamed.DataWrapper;
import unnamed.SessionStorageKt;
import unnamed.UserSetting;
import unnamed.UserSettingRepository;
import unnamed.NotificationRepository;
import unnamed.UserSettingResponse;

public final class AppSettingViewModel extends ViewModel {
   public UserSettingRepository userSettingRepository;
   public NotificationRepository notificationRepository;

   private final MutableLiveData<DataWrapper<UserSettingResponse>> savedSetting = new MutableLiveData<>();

   /** The server's answer to the latest save, data and error alike. */
   public final MutableLiveData<DataWrapper<UserSettingResponse>> getSavedSetting() {
      return savedSetting;
   }

   /**
    * Stores the changed setting on the server, then on the device; when the server refuses it, the
    * device keeps the setting it had.
    */
   public final void save(final Context context, final UserSetting setting) {
      userSettingRepository.update(setting).observeForever(new Observer<DataWrapper<UserSettingResponse>>() {
         @Override
         public void onChanged(DataWrapper<UserSettingResponse> result) {
            if (result.getData() != null) {
               ContextUtilsKt.saveAppSetting(context, setting);
            }
            savedSetting.setValue(result);
         }
      });
   }

   /** Registers or unregisters this device's push token, then saves the setting with notifications on or off. */
   public final void setNotificationEnabled(Context context, UserSetting setting, boolean enabled, String token) {
      String deviceId = SessionStorageKt.retrieveDeviceID(context);
      if (enabled) {
         notificationRepository.register(deviceId, token);
      } else {
         notificationRepository.unregister(deviceId, token);
      }
      setting.setNotificationEnabled(enabled);
      save(context, setting);
   }
}
