package unnamed;

import io.reactivex.Single;

public interface ExaminationApi {

    /**
     * Current examinations request, returned as a Single of ApiResponse.
     */
    Single<ApiResponse> listCurrentExaminations();
}
