/*
 * Remote calls for the whole academic calendar and for its current events, each answered as one
 * ApiResponse.
 */
package unnamed;

import io.reactivex.Single;

public interface AcademicCalendarApi {

    Single<ApiResponse> get();

    Single<ApiResponse> listCurrentEvents();
}
