/*
 * Yields the student's registration result as observable LiveData wrapped in DataWrapper.
 */
package unnamed;

import android.arch.lifecycle.LiveData;

import whiz.android.dpuplus.data.entity.RegistrationResult;

public interface RegistrationRepository {

    LiveData<DataWrapper<RegistrationResult>> getRegistrationResult();
}
