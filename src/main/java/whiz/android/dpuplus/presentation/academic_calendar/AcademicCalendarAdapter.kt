/*
 * Shows the flat list built by AcademicCalendarViewModel.toItems, with month headers and events,
 * as one RecyclerView list. A row's view type is its layout resource id, so onCreateViewHolder
 * inflates whatever getItemViewType returned. onBindViewHolder fills either the header's month
 * text or the event's date range and title. The adapter owns a scroll listener that it adds when
 * attached to a RecyclerView and removes when detached.
 */
package whiz.android.dpuplus.presentation.academic_calendar

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import unnamed.toDayNumber
import unnamed.toExamMonthYear
import unnamed.toMonthNumber
import whiz.android.dpuplus.data.entity.AcademicCalendar
import whiz.android.dpuplus.prd.R
import java.util.Date

/**
 * The calendar's events under their month headers. While the list scrolls, the semester of the
 * first visible item is handed to onSemesterShown whenever it changes.
 */
class AcademicCalendarAdapter(
    context: Context,
    private val items: List<CalendarAdapterItem>,
    private val onSemesterShown: (String) -> Unit
) : RecyclerView.Adapter<AcademicCalendarAdapter.ItemHolder>() {

  private val inflater = LayoutInflater.from(context)

  /**
   * The semester last reported. It starts null, so the first scroll reports whichever semester is
   * on top.
   */
  private var shownSemester: String? = null

  private val scrollListener = object : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
      // The list must use a LinearLayoutManager; this cast has no fallback.
      val position = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
      // findFirstVisibleItemPosition gives NO_POSITION (-1) when no row is visible. getOrNull
      // turns that into null, and the callback is skipped.
      val semester = items.getOrNull(position)?.semester ?: return
      if (semester != shownSemester) {
        shownSemester = semester
        onSemesterShown(semester)
      }
    }
  }

  /** The month of the events under it: its first event's start. */
  class MonthHeader(val date: Date, val semester: String) {
    val monthNumber: Int = date.toMonthNumber()
  }

  sealed class CalendarAdapterItem(val semester: String)

  class MonthItem(val header: MonthHeader) : CalendarAdapterItem(header.semester)

  class EventItem(val calendar: AcademicCalendar) : CalendarAdapterItem(calendar.semester)

  class ItemHolder(view: View) : RecyclerView.ViewHolder(view)

  override fun getItemCount(): Int = items.size

  override fun getItemViewType(position: Int): Int =
      if (items[position] is MonthItem) R.layout.item_academic_calendar_month else R.layout.item_academic_calendar_event

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
      ItemHolder(inflater.inflate(viewType, parent, false))

  override fun onBindViewHolder(holder: ItemHolder, position: Int) {
    val view = holder.itemView
    when (val item = items[position]) {
      is MonthItem -> view.findViewById<TextView>(R.id.tvCalendarMonth).text = item.header.date.toExamMonthYear().toUpperCase()
      is EventItem -> {
        val start = item.calendar.startDate.toDayNumber()
        val end = item.calendar.endDate?.toDayNumber()
        // An event with no end date, or whose end and start give the same toDayNumber text, shows
        // one number. For example, start "5" and end "5" show "5", while start "5" and end "7" are
        // formatted by general_time_duration with both.
        view.findViewById<TextView>(R.id.tvCalendarEventDate).text =
            if (end == null || end == start) start else view.resources.getString(R.string.general_time_duration, start, end)
        view.findViewById<TextView>(R.id.tvCalendarEventTitle).text = item.calendar.title
      }
    }
  }

  override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    recyclerView.addOnScrollListener(scrollListener)
  }

  override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
    // Removing the listener stops it from being called for a list this adapter no longer serves.
    recyclerView.removeOnScrollListener(scrollListener)
  }
}
