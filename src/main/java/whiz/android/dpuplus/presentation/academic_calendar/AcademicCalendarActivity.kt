/*
 * Shows the academic calendar as a scrolling list, using a ViewModel that is injected the first
 * time it is used. onCreate sets up the title and pull-to-refresh, subscribes to the view model's
 * state, calendar and error streams, and then requests a refresh. Each calendar emission is turned
 * into adapter items, a new adapter is attached, and the list scrolls to the first month header
 * from the current month onward. The adapter reports the visible semester through
 * SemesterTitleUpdater, which rewrites the screen title.
 */
package whiz.android.dpuplus.presentation.academic_calendar

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import kotlinx.android.synthetic.main.activity_academic_calendar.*
import unnamed.showViewState
import unnamed.ComponentFactoryKt.createInjectionComponent
import unnamed.formatSemester
import unnamed.AlertUtilityKt
import unnamed.toMonthNumber
import whiz.android.dpuplus.data.entity.AcademicCalendar
import whiz.android.dpuplus.prd.R
import unnamed.USparkActivity
import whiz.android.dpuplus.presentation.academic_calendar.AcademicCalendarAdapter.CalendarAdapterItem
import whiz.android.dpuplus.presentation.academic_calendar.AcademicCalendarAdapter.MonthItem
import java.util.Date

class AcademicCalendarActivity : USparkActivity() {

    /**
     * The lazy block runs once per activity instance, so each recreated activity injects into the
     * view model again, even though ViewModelProviders returns the retained instance.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this)[AcademicCalendarViewModel::class.java].apply {
            createInjectionComponent(this@AcademicCalendarActivity)
                    .inject(this)
        }
    }

    /**
     * This is the backing list handed to the adapter. showCalendars clears and refills it on every
     * emission, so it only ever holds the latest data.
     */
    private val calendars = mutableListOf<CalendarAdapterItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_academic_calendar)

        initView()
        observeView()
        observeData()
        observeError()

        viewModel.refresh(true)
    }

    private fun initView() {
        tvTitle.text = resources.getString(R.string.calendarscreen_calendar).toUpperCase()
        srlCalendar.setOnRefreshListener {
            viewModel.refresh(true)
        }
    }

    private fun observeView() {
        with(viewModel) {
            state().data.observe(this@AcademicCalendarActivity, Observer {
                tvLatestUpdated.showViewState(it)
            })
            state().loading.observe(this@AcademicCalendarActivity, Observer {
                // The loading value may be null, so comparing with true treats null as not
                // refreshing.
                srlCalendar.isRefreshing = (it == true)
            })
        }
    }

    private fun observeData() {
        val manager = LinearLayoutManager(this)
        viewModel.calendars().observe(this,
                AcademicCalendarActivity.CalendarListObserver(
                        this,
                        manager
                )
        )
    }

    private fun observeError() {
        viewModel.error().observe(this, Observer {
            // Null errors are ignored, and the alert's dismiss callback does nothing.
            it?.let { errorResponse ->
                AlertUtilityKt.showApiResponseAlert(this, errorResponse) {}
            }
        })
    }

    /**
     * The one layout manager passed in here is reused by every adapter that showCalendars
     * attaches.
     */
    class CalendarListObserver constructor(
            private val activity: AcademicCalendarActivity,
            private val manager: LinearLayoutManager
    ) : Observer<List<AcademicCalendar>?> {
        override fun onChanged(calendars: List<AcademicCalendar>?) {
            activity.run {
                showCalendars(calendars)
            }
        }

        private fun AcademicCalendarActivity.showCalendars(
                calendars: List<AcademicCalendar>?
        ) {
            // A null list leaves the previous items and adapter on screen.
            calendars?.let {
                this.calendars.clear()
                val items = viewModel.toItems(it)
                this.calendars.addAll(items)

                // Position of the first month header from the current month up to December
                var match = -1
                // Headers are searched month by month from now to December. For example, if it is
                // November and only a December header exists at index 7, match becomes 7. If no
                // header is found, match stays -1.
                var month = Date().toMonthNumber()
                while (match == -1 && month <= 12) {
                    match = this.calendars.indexOfFirst {
                        it is MonthItem && it.header.monthNumber == month
                    }
                    month++
                }

                rvCalendar.run {
                    // A fresh adapter is built on each emission over the shared list, together
                    // with a title updater bound to this RecyclerView.
                    adapter = AcademicCalendarAdapter(
                            this@showCalendars,
                            this@showCalendars.calendars,
                            CalendarListObserver.SemesterTitleUpdater(
                                    recyclerView = this,
                                    activity = this@showCalendars
                            )
                    )
                    layoutManager = manager
                    scrollToPosition(match)
                }
            }
        }

        /**
         * The adapter receives this as a plain (String) -> Unit callback.
         */
        class SemesterTitleUpdater constructor(
                private val recyclerView: RecyclerView,
                private val activity: AcademicCalendarActivity
        ) : (String) -> Unit {
            override fun invoke(semester: String) {
                showSemesterTitle(semester)
            }

            private fun showSemesterTitle(semester: String) {
                // The title is rebuilt from the base label each time rather than appended to, so
                // it shows the label, a space, and the formatted semester.
                activity.tvTitle.text = StringBuilder()
                        .append(recyclerView.resources.getString(R.string.calendarscreen_calendar).toUpperCase())
                        .append(' ')
                        .append(semester.formatSemester())
                        .toString()
            }
        }
    }
}
