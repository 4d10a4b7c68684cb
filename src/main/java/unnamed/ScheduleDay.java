package unnamed;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * A dated day of a semester's week and the class sessions held on it.
 */
public final class ScheduleDay implements Serializable {

    private Date date;

    private List<ScheduleSession> sessions;

    public final Date getDate() {
        return date;
    }

    public final List<ScheduleSession> getSessions() {
        return sessions;
    }
}
