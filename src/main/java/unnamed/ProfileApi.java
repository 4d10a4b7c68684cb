package unnamed;

import java.io.File;

public interface ProfileApi {

    bqi<ApiResponse> getProfileInformation();

    bqi<ApiResponse> saveProfileImage(File profileImage);
}
