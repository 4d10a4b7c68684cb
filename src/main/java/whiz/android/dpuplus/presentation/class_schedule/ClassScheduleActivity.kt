/*
 * Shows the class schedule screen. On creation it sets the layout, attaches observers to the view
 * model's data, loading, schedule and error streams, and then requests a load. Pull-to-refresh
 * repeats the same request. Each new semester value updates the title, the schedule view and the
 * detail view.
 */
package whiz.android.dpuplus.presentation.class_schedule

import android.os.Bundle
import kotlinx.android.synthetic.main.activity_class_schedule.*
import unnamed.ApiErrorResponse
import unnamed.DataWrapper
import unnamed.ComponentFactoryKt.createInjectionComponent
import android.arch.lifecycle.Observer
import unnamed.AlertUtilityKt
import unnamed.formatSemester
import unnamed.showViewState
import android.arch.lifecycle.ViewModelProviders
import whiz.android.dpuplus.data.entity.EnrollmentSemester
import whiz.android.dpuplus.prd.R
import unnamed.USparkActivity
import java.util.Calendar

class ClassScheduleActivity : USparkActivity() {

    // The view model gets its dependencies injected as soon as it is created
    private val viewModel by lazy {
        ViewModelProviders.of(this).get(ClassScheduleViewModel::class.java)
            .apply { createInjectionComponent(this@ClassScheduleActivity).inject(this) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_class_schedule)

        initView()
        observeData()
        observeView()
        observeError()

        loadCurrentSchedule()
    }

    private fun initView() {

        // This title has no term yet. It is replaced once a semester arrives in SemesterObserver.
        tvTitle.text = resources.getString(R.string.classscreen_class).toUpperCase()

        srlClassSchedule.setOnRefreshListener {
            loadCurrentSchedule()
        }
    }

    private fun observeData() {

        viewModel.state.data.observe(this, Observer<DataWrapper<*>> { state ->

            tvLatestUpdated.showViewState(state)
        })

        // A null value counts as not refreshing, because only an exact true starts the spinner.
        viewModel.state.loading.observe(this, Observer<Boolean> { isRefreshing ->

            srlClassSchedule.isRefreshing = isRefreshing == true
        })
    }

    private fun observeView() {

        // The day is read once, as Calendar's 1 (Sunday) to 7 (Saturday). The observer keeps this
        // value even if the screen stays open past midnight.
        val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)

        viewModel.schedule.observe(this, SemesterObserver(today))
    }

    private fun observeError() {
        // Null errors are ignored. The alert gets an empty callback, so dismissing it does nothing
        // further.
        viewModel.errorResponse.observe(this, Observer<ApiErrorResponse> { error ->
            error?.let { AlertUtilityKt.showApiResponseAlert(this, it) {} }
        })
    }

    private fun loadCurrentSchedule() {
        // Both the first load and every pull-to-refresh call this with true.
        viewModel.get(true)
    }

    // Shows the semester's schedule and the details of the given day
    inner class SemesterObserver(private val dayOfWeek: Int) : Observer<EnrollmentSemester> {

        override fun onChanged(semester: EnrollmentSemester?) {
            // A null semester leaves all views as they were.
            semester?.let { currentSemester ->

                tvTitle.text =
                        "${resources.getString(R.string.classscreen_class).toUpperCase()} ${currentSemester.term().formatSemester()}"

                // Each position picked in the schedule view is passed straight to the detail view.
                vClassSchedule.setSchedule(currentSemester, dayOfWeek) { position ->
                    vDetail.showSchedule(currentSemester, position, true)
                }

                // Before any pick, the detail view shows today's value.
                vDetail.showSchedule(currentSemester, dayOfWeek, true)
            }
        }
    }
}
