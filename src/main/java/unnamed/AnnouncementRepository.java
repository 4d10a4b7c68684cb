/*
 * Gives today's announcements according to network preference, and a single announcement by id, as
 * observable data.
 */
package unnamed;

import android.arch.lifecycle.LiveData;

import java.util.List;

public interface AnnouncementRepository {

    LiveData<DataWrapper<List<Announcement>>> getToday(boolean isNetworkPreferred);

    LiveData<DataWrapper<Announcement>> get(long id);
}
