package whiz.android.dpuplus.data.entity;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

/**
 * One class meeting in a schedule grid. dayIndex is the day of the week as Calendar counts it (1
 * Sunday to 7 Saturday, 0 without a date); a view may move a slot out of every day by changing it.
 */
public final class ScheduleSlot implements Serializable {

    private String name;

    private String start;

    private String end;

    private Date date;

    private String room = "";

    private int dayIndex;

    public ScheduleSlot(String name, String start, String end, Date date) {
        this.name = name;
        this.start = start;
        this.end = end;
        this.date = date;
        this.dayIndex = dayOfWeek(date);
    }

    private static int dayOfWeek(Date date) {
        if (date == null) {
            return 0;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    public final String getName() {
        return name;
    }

    public final String getStart() {
        return start;
    }

    public final String getEnd() {
        return end;
    }

    public final Date getDate() {
        return date;
    }

    public final String getRoom() {
        return room;
    }

    public final int getDayIndex() {
        return dayIndex;
    }

    public final void setDayIndex(int dayIndex) {
        this.dayIndex = dayIndex;
    }
}
