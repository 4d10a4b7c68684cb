package unnamed;

import android.arch.lifecycle.LiveData;
import android.content.Context;

import java.io.File;

public final class ProfileRepositoryImpl implements ProfileRepository {

    private final Context context;
    /**
     * Only the profile lookup reads this cache. Uploads go straight to the remote source.
     */
    private final ProfileCache localSource;
    private final ProfileApi remoteSource;

    public ProfileRepositoryImpl(Context context, ProfileCache localSource, ProfileApi remoteSource) {
        this.context = context;
        this.localSource = localSource;
        this.remoteSource = remoteSource;
    }

    public final ProfileCache getLocalSource() {
        return localSource;
    }

    public final ProfileApi getRemoteSource() {
        return remoteSource;
    }

    /**
     * Get student profile information from either the local cache or remote source
     * @param isCachePreferred Whether the local cache is preferred to a network call
     */
    @Override
    public LiveData<DataWrapper<Student>> getProfileInformation(boolean isCachePreferred) {
        // The raw cast is needed because the LiveData holds DataWrapper<? extends Student>, which
        // Java won't assign to LiveData<DataWrapper<Student>>. Each call starts a fresh lookup.
        return (LiveData) new ProfileInformationLiveData(this, isCachePreferred);
    }

    /**
     * Uploads a profile image through the remote source
     * @param profileImage the image file to upload
     * @return the response data of the upload request
     */
    @Override
    public LiveData<DataWrapper<String>> saveProfileImage(File profileImage) {
        // Same unchecked raw cast as above. Each call starts a new upload of the given file.
        return (LiveData) new SaveProfileImageLiveData(this, profileImage);
    }
}
