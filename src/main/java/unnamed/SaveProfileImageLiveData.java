/*
 * Uploads a profile image file through ProfileRepositoryImpl's remote source as soon as it is
 * constructed. Unlike the other loaders, it publishes the response body as a raw String, without
 * any Gson parsing. Success wraps the body and the API error. Failure wraps only the Throwable.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import android.arch.lifecycle.LiveData;

import java.io.File;

public final class SaveProfileImageLiveData extends LiveData<DataWrapper<? extends String>> {

    final ProfileRepositoryImpl repository;
    final File profileImage;

    SaveProfileImageLiveData(final ProfileRepositoryImpl repository, final File profileImage) {
        this.repository = repository;
        this.profileImage = profileImage;

        repository.getRemoteSource().saveProfileImage(profileImage).subscribe(new Consumer<ApiResponse>() {
            @Override
            public final void accept(ApiResponse apiResponse) {
                String json = apiResponse.getBody();
                // The body string is forwarded unchanged, so any structure inside it must be
                // interpreted by observers.
                deliver(SaveProfileImageLiveData.this, new DataWrapper<>(json, apiResponse.getError(), null, Boolean.valueOf(false), null, null, DataSource.NETWORK, 52, null));
            }
        }, new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                // On failure, observers receive a null body and can only learn the cause from the
                // Throwable.
                deliver(SaveProfileImageLiveData.this, new DataWrapper<>(null, null, null, Boolean.valueOf(false), null, it, DataSource.NETWORK));
            }
        });
    }

    public static final void deliver(SaveProfileImageLiveData liveData, DataWrapper<String> wrapper) {
        liveData.setValue(wrapper);
    }
}
