/*
 * Fetches the profile information and uploads a new profile image file.
 */
package unnamed;

import io.reactivex.Single;

import java.io.File;

public interface ProfileApi {

    Single<ApiResponse> getProfileInformation();

    Single<ApiResponse> saveProfileImage(File profileImage);
}
