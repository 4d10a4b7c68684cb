/*
 * Injects a registration repository by assigning it directly to the registration-result view
 * model's field.
 */
package unnamed;

import whiz.android.dpuplus.presentation.registration_result.RegistrationResultViewModel;

public final class RegistrationResultBinder {
    public static final void setState(RegistrationResultViewModel target, RegistrationRepository state) {
        target.registrationRepository = state;
    }
}
