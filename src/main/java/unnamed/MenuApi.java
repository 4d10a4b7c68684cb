package unnamed;

import io.reactivex.Single;

public interface MenuApi {

    /**
     * Menu request with no arguments, returned as a Single of ApiResponse.
     */
    Single<ApiResponse> get();
}
