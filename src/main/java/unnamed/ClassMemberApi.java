package unnamed;

import io.reactivex.Single;

public interface ClassMemberApi {

    /**
     * Class member request for one class id, returned as a Single of ApiResponse.
     */
    Single<ApiResponse> get(long classId);
}
