package whiz.android.dpuplus.presentation.class_schedule

import android.os.Bundle
import kotlinx.android.synthetic.main.activity_class_schedule.*
import unnamed.ApiErrorResponse
import unnamed.DataWrapper
import unnamed.createInjectionComponent
import unnamed.s
import unnamed.showApiResponseAlert
import unnamed.toDisplayText
import unnamed.updateDataLastUpdated
import unnamed.y
import whiz.android.dpuplus.data.entity.EnrollmentSemester
import whiz.android.dpuplus.prd.R
import unnamed.USparkActivity
import java.util.Calendar

class ClassScheduleActivity : USparkActivity() {

    // The view model gets its dependencies injected as soon as it is created
    private val viewModel by lazy {
        y.a(this).a(ClassScheduleViewModel::class.java)
            .apply { createInjectionComponent().inject(this) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_class_schedule)

        initView()
        observeData()
        observeView()
        observeError()

        // Both the first load and pull-to-refresh pass forceRefresh = true.
        loadCurrentSchedule()
    }

    private fun initView() {

        // Plain title until a semester arrives and SemesterObserver appends its term.
        tvTitle.text = resources.getString(R.string.classscreen_class).toUpperCase()

        srlClassSchedule.setOnRefreshListener {
            loadCurrentSchedule()
        }
    }

    private fun observeData() {

        viewModel.state.latestUpdated.a(this, s<DataWrapper<*>> { state ->

            tvLatestUpdated.updateDataLastUpdated(state)
        })

        viewModel.state.isRefreshing.a(this, s<Boolean> { isRefreshing ->

            srlClassSchedule.isRefreshing = isRefreshing == true
        })
    }

    private fun observeView() {

        // Read once when the observers are registered, so the day passed on stays fixed if the
        // screen is left open past midnight. Calendar numbers days from 1 (Sunday) to 7
        // (Saturday).
        val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)

        viewModel.schedule.a(this, SemesterObserver(today))
    }

    private fun observeError() {
        viewModel.errorResponse.a(this, s<ApiErrorResponse> { error ->
            error?.let { showApiResponseAlert(it) }
        })
    }

    private fun loadCurrentSchedule() {
        viewModel.loadSchedule(forceRefresh = true)
    }

    // Shows the semester's schedule and the details of the given day
    inner class SemesterObserver(private val dayOfWeek: Int) : s<EnrollmentSemester> {

        override fun a(semester: EnrollmentSemester?) {
            // A null semester leaves the title and views as they are.
            semester?.let { currentSemester ->

                tvTitle.text =
                        "${resources.getString(R.string.classscreen_class).toUpperCase()} ${currentSemester.term().toDisplayText()}"

                // A tapped position replaces the detail; today's day of week only picks the detail
                // shown first.
                vClassSchedule.setSchedule(currentSemester, dayOfWeek) { position ->
                    vDetail.showSchedule(currentSemester, position, true)
                }

                vDetail.showSchedule(currentSemester, dayOfWeek, true)
            }
        }
    }
}
