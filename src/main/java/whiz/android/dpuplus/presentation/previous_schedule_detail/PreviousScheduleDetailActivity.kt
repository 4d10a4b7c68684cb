/*
 * Shows one past semester's schedule from the semester string in the intent. The view model's
 * loading, schedule and error LiveData drive the refresh spinner, the schedule view and an alert.
 * The first load runs at the end of onCreate with true as the second argument, and pull-to-refresh
 * reloads with false. The examination button passes the same semester string on to the exam
 * screen.
 */
package whiz.android.dpuplus.presentation.previous_schedule_detail

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import kotlinx.android.synthetic.main.activity_previous_schedule_detail.*
import unnamed.ActivityNavigator
import unnamed.AlertUtilityKt
import unnamed.ApiErrorResponse
import unnamed.ComponentFactoryKt.createInjectionComponent
import unnamed.USparkActivity
import unnamed.formatSemester
import whiz.android.dpuplus.data.entity.EnrollmentSemester
import whiz.android.dpuplus.prd.R
import whiz.android.dpuplus.presentation.exam.ExamActivity

/**
 * The schedule of the semester named by the "semester" extra ("semester/year"), with a way to
 * that semester's examinations.
 */
class PreviousScheduleDetailActivity : USparkActivity() {

  private val viewModel by lazy {
    ViewModelProviders.of(this).get(PreviousScheduleDetailViewModel::class.java)
        .also { createInjectionComponent(this).inject(it) }
  }

  /**
   * A missing extra becomes an empty string, which is still sent to get and to the exam screen.
   */
  private val semester by lazy { intent.getStringExtra("semester") ?: "" }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_previous_schedule_detail)

    tvTitle.text = "${getString(R.string.classscreen_class).toUpperCase()} ${semester.formatSemester()}"
    srlPreviousScheduleDetail.setOnRefreshListener { viewModel.get(semester, false) }
    btnExamination.setOnClickListener {
      ActivityNavigator.launch(this, ExamActivity::class.java, "semester" to semester)
    }

    viewModel.state.loading.observe(this, Observer<Boolean> {
      // Comparing with true treats a null value as not refreshing.
      srlPreviousScheduleDetail.isRefreshing = it == true
    })
    viewModel.schedule.observe(this, Observer<EnrollmentSemester> {
      it?.let { schedule -> vSchedule.init(schedule) }
    })
    viewModel.scheduleErrorResponse.observe(this, Observer<ApiErrorResponse> {
      it?.let { error -> AlertUtilityKt.showApiResponseAlert(this, error) {} }
    })

    viewModel.get(semester, true)
  }
}
