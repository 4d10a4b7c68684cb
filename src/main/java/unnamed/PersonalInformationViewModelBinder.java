/*
 * One static setter writes the given repository into a PersonalInformationViewModel's field,
 * replacing any earlier value.
 */
package unnamed;

import whiz.android.dpuplus.presentation.personal_information.PersonalInformationViewModel;

public final class PersonalInformationViewModelBinder {
	public static void setPrimary(PersonalInformationViewModel receiver, AppSettingRepository value) {
		receiver.appSettingRepository = value;
	}
}
