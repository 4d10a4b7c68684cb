package unnamed;

import java.io.Serializable;

/**
 * A weekly class of a course: the day (1 Sunday to 7 Saturday, 0 for none), the start and end
 * times ("HH:mm"), the room and the instructor.
 */
public final class EnrollmentClassDetail implements Serializable {

    private int dayIndex;

    private String startTime;

    private String endTime;

    private String room;

    private String instructor;

    public final int getDayIndex() {
        return dayIndex;
    }

    public final String getStartTime() {
        return startTime;
    }

    public final String getEndTime() {
        return endTime;
    }

    public final String getRoom() {
        return room;
    }

    public final String getInstructor() {
        return instructor;
    }
}
