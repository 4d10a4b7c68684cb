/*
 * Remote calls for today's announcements and for one announcement by id.
 */
package unnamed;

import io.reactivex.Single;

public interface AnnouncementApi {

    Single<ApiResponse> getToday();

    Single<ApiResponse> get(long id);
}
