package unnamed;

import io.reactivex.Single;

public interface GradeListApi {

    /**
     * The academic record, one entry per semester.
     */
    Single<ApiResponse> list();
}
