/*
 * Serves the academic calendar screen. refresh asks the repository for calendars, preferring the
 * network if asked, and relays each emitted DataWrapper into the LiveData fields the screen
 * observes. toItems then turns a calendar list into the rows that AcademicCalendarAdapter shows.
 */
package whiz.android.dpuplus.presentation.academic_calendar;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AcademicCalendarRepository;
import unnamed.ApiErrorResponse;
import unnamed.ClassScheduleState;
import unnamed.DataSource;
import unnamed.DataWrapper;
import unnamed.DateExtensionsKt;
import whiz.android.dpuplus.data.entity.AcademicCalendar;
import whiz.android.dpuplus.presentation.academic_calendar.AcademicCalendarAdapter.CalendarAdapterItem;
import whiz.android.dpuplus.presentation.academic_calendar.AcademicCalendarAdapter.EventItem;
import whiz.android.dpuplus.presentation.academic_calendar.AcademicCalendarAdapter.MonthHeader;
import whiz.android.dpuplus.presentation.academic_calendar.AcademicCalendarAdapter.MonthItem;

/**
 * Loading is true from a request until the network's answer; each answer feeds the state's data,
 * then either the calendars or the error.
 */
public final class AcademicCalendarViewModel extends ViewModel {
    /**
     * Must be injected before refresh is called.
     */
    public AcademicCalendarRepository academicCalendarRepository;

    private final ClassScheduleState state = new ClassScheduleState(new MutableLiveData<Boolean>(), new MutableLiveData<DataWrapper<?>>());

    private final MutableLiveData<List<AcademicCalendar>> calendars = new MutableLiveData<>();

    private final MutableLiveData<ApiErrorResponse> error = new MutableLiveData<>();

    public final ClassScheduleState state() {
        return state;
    }

    public final MutableLiveData<List<AcademicCalendar>> calendars() {
        return calendars;
    }

    public final MutableLiveData<ApiErrorResponse> error() {
        return error;
    }

    public final void refresh(boolean isNetworkPreferred) {
        state.getLoading().setValue(true);
        // Clears the last answer so observers don't see the previous load's wrapper while this one
        // runs.
        state.getData().setValue(null);
        academicCalendarRepository.get(isNetworkPreferred).observeForever(new Observer<DataWrapper<List<AcademicCalendar>>>() {
            @Override
            public void onChanged(DataWrapper<List<AcademicCalendar>> wrapper) {
                // Only a wrapper whose source is NETWORK ends loading; an answer from any other
                // DataSource leaves the flag true.
                if (wrapper != null && wrapper.getSource() == DataSource.NETWORK) {
                    state.getLoading().setValue(false);
                }
                state.getData().setValue(wrapper);
                // A null wrapper, or one without data, publishes its error, which may itself be
                // null. In that case calendars keeps its last list.
                List<AcademicCalendar> data = wrapper != null ? wrapper.getData() : null;
                if (data != null) {
                    calendars.setValue(data);
                } else {
                    error.setValue(wrapper != null ? wrapper.getError() : null);
                }
            }
        });
    }

    /**
     * The events by start date, each month's led by a header carrying its first event's semester.
     */
    public final List<CalendarAdapterItem> toItems(List<AcademicCalendar> calendars) {
        List<AcademicCalendar> sorted = new ArrayList<>(calendars);
        // Sorts a copy, so the caller's list keeps its order. Every event must have a start date
        // for this comparison.
        Collections.sort(sorted, (first, second) -> first.getStartDate().compareTo(second.getStartDate()));
        List<CalendarAdapterItem> items = new ArrayList<>();
        // null never equals a month string, so the first event always opens a header.
        String month = null;
        for (AcademicCalendar calendar : sorted) {
            // Months are compared by their toMonthYear text. Because the list is sorted, events of
            // one month are adjacent and each month gets one header. For example, starts on 3 Jan,
            // 20 Jan and 2 Feb give: header, event, event, header, event.
            String eventMonth = DateExtensionsKt.toMonthYear(calendar.getStartDate());
            if (!eventMonth.equals(month)) {
                // The header takes its first event's date and semester, so a month whose events
                // span two semesters reports the first one.
                items.add(new MonthItem(new MonthHeader(calendar.getStartDate(), calendar.getSemester())));
                month = eventMonth;
            }
            items.add(new EventItem(calendar));
        }
        return items;
    }
}
