package unnamed;

import io.reactivex.Single;

/**
 * Attendance request for one id, returned as a Single of ApiResponse.
 */
public interface AttendanceApi {

    Single<ApiResponse> get(long id);
}
