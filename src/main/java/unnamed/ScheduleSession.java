package unnamed;

import java.io.Serializable;

/**
 * A class session of a ScheduleDay: its title and its start and end times ("HH:mm").
 */
public final class ScheduleSession implements Serializable {

    private String title;

    private String start;

    private String end;

    public final String getTitle() {
        return title;
    }

    public final String getStart() {
        return start;
    }

    public final String getEnd() {
        return end;
    }
}
