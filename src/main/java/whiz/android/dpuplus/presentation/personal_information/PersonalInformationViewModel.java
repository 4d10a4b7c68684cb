/*
 * Carries the app setting repository, which the injection component sets, for the personal
 * information screen.
 */
package whiz.android.dpuplus.presentation.personal_information;

import android.arch.lifecycle.ViewModel;
import unnamed.AppSettingRepository;

public final class PersonalInformationViewModel extends ViewModel {
   public AppSettingRepository appSettingRepository;
}
