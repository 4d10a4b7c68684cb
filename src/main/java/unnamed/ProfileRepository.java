/*
 * Contract for loading the student profile and uploading a profile image, each answered as
 * observable LiveData.
 */
package unnamed;

import android.arch.lifecycle.LiveData;

import java.io.File;

public interface ProfileRepository {

    LiveData<DataWrapper<Student>> getProfileInformation(boolean isCachePreferred);

    LiveData<DataWrapper<String>> saveProfileImage(File profileImage);
}
