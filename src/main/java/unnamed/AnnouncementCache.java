/*
 * Local store of today's announcements, saved and read as one list.
 */
package unnamed;

import java.util.List;

public interface AnnouncementCache {

    void saveToday(List<Announcement> announcements);

    List<Announcement> listToday();
}
