/*
 * Gives the members of one class, chosen by its id, as LiveData of DataWrapper.
 */
package unnamed;

import android.arch.lifecycle.LiveData;

public interface ClassMemberRepository {

    LiveData<DataWrapper<Member>> get(long classId, boolean isNetworkPreferred);
}
