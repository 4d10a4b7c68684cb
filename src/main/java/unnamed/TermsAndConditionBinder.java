/*
 * Injects an app-setting repository by assigning it directly to the terms-and-condition view
 * model's field.
 */
package unnamed;

import whiz.android.dpuplus.presentation.terms_and_condition.TermsAndConditionViewModel;

public final class TermsAndConditionBinder {
    public static final void setState(TermsAndConditionViewModel target, AppSettingRepository state) {
        target.appSettingRepository = state;
    }
}
