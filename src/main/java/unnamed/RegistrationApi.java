package unnamed;

import io.reactivex.Single;

public interface RegistrationApi {

    /**
     * Registration result request, returned as a Single of ApiResponse.
     */
    Single<ApiResponse> getRegistrationResult();
}
