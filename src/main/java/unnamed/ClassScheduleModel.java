package unnamed;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import whiz.android.dpuplus.data.entity.EnrollmentSemester;
import whiz.android.dpuplus.data.entity.ScheduleSlot;

/**
 * What a class schedule grid shows: a semester and its weekly slots, whether the day strip is
 * shown, and the day (1 Sunday to 7 Saturday, 0 none) that is highlighted.
 */
public class ClassScheduleModel {

    private final EnrollmentSemester data;

    private final boolean showDayStrip;

    private final int highlightIndex;

    private final List<ScheduleSlot> scheduleList;

    public ClassScheduleModel(EnrollmentSemester data, boolean showDayStrip, int highlightIndex,
                              List<ScheduleSlot> scheduleList) {
        this.data = data;
        this.showDayStrip = showDayStrip;
        this.highlightIndex = highlightIndex;
        this.scheduleList = scheduleList;
    }

    /**
     * Kotlin default-argument form: bit i of mask set means argument i takes its default; the day
     * strip defaults to hidden and the highlighted day to none.
     */
    public ClassScheduleModel(EnrollmentSemester data, boolean showDayStrip, int highlightIndex,
                              List<ScheduleSlot> scheduleList, int mask,
                              DefaultConstructorMarker marker) {
        this(data, (mask & 2) == 0 && showDayStrip, (mask & 4) != 0 ? 0 : highlightIndex,
                scheduleList);
    }

    public final EnrollmentSemester getData() {
        return data;
    }

    public final boolean getShowDayStrip() {
        return showDayStrip;
    }

    public final int getHighlightIndex() {
        return highlightIndex;
    }

    public final List<ScheduleSlot> getScheduleList() {
        return scheduleList;
    }
}
