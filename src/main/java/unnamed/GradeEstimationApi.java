package unnamed;

import io.reactivex.Single;

public interface GradeEstimationApi {

    /**
     * The courses whose grades can be estimated.
     */
    Single<ApiResponse> list();
}
