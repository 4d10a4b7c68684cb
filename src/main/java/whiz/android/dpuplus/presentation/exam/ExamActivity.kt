/*
 * Shows an exam schedule that can switch between midterm and final exams, loaded through an
 * injected view model. onCreate sets up the header, the refresh and radio listeners and the
 * LiveData observers before it asks for data, so the first result always finds an observer. Each
 * examinations emission replaces the cached list and redraws the calendar, while radio toggles
 * redraw from that cache without fetching again. The loading state drives the swipe-refresh
 * spinner, and error responses open an alert.
 */
package whiz.android.dpuplus.presentation.exam

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.v4.widget.SwipeRefreshLayout
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import unnamed.Examination
import unnamed.showViewState
import whiz.android.dpuplus.prd.R.id as WidgetIds
import unnamed.ComponentFactoryKt.createInjectionComponent
import unnamed.AlertUtilityKt
import unnamed.ExaminationListKt
import whiz.android.dpuplus.data.entity.EnrollmentCourse
import whiz.android.dpuplus.data.entity.ExaminationDetail
import unnamed.USparkActivity
import whiz.android.dpuplus.prd.R
import whiz.android.dpuplus.widget.ProfileHeaderView
import whiz.android.dpuplus.widget.exam.ExamScheduleGroupView

class ExamActivity : USparkActivity() {

  /**
   * ViewModelProviders returns the retained instance for this activity. Injection happens on first
   * access of this property, before loadExam or any observer uses the view model.
   */
  private val viewModel by lazy {
    var viewModel = ViewModelProviders.of(this).get(ExamViewModel::class.java)
    var injection = createInjectionComponent(this)
    injection.inject(viewModel)

    viewModel
  }

  private val screenHeader by lazy {
    resources.getString(R.string.examscreen_examination).toUpperCase()
  }

  private val semester by lazy {
    // A missing extra becomes an empty string, which loadExam treats as blank.
    intent.getStringExtra("semester") ?: ""
  }

  /**
   * Holds the last emitted list so that a radio toggle can redraw without a new request.
   */
  private val examinations = mutableListOf<EnrollmentCourse>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_exam_calendar)
    initView()
    observeView()
    observeData()
    observeError()
    // Runs last, after every observer is registered.
    loadExam()
  }

  private fun initView() {
    // Render header
    findViewById<TextView>(WidgetIds.tvTitle).text = screenHeader

    var ablExamination = findViewById<AppBarLayout>(WidgetIds.ablExamination)
    var vProfile = findViewById<ProfileHeaderView>(WidgetIds.vProfile)
    setupHeader(ablExamination, vProfile, screenHeader)
  }

  private fun observeView() {
    var srlExam = findViewById<SwipeRefreshLayout>(WidgetIds.srlExam)
    srlExam.setOnRefreshListener {
      loadExam()
    }

    var rgExamType = findViewById<RadioGroup>(WidgetIds.rgExamType)
    rgExamType.setOnCheckedChangeListener { radioGroup, i ->
      renderExamCalendar(this.examinations)
    }

    viewModel.state.let {
      it.data.observe(this, Observer {
        var tvLatestUpdated = findViewById<TextView>(WidgetIds.tvLatestUpdated)
        tvLatestUpdated.showViewState(it)
      })
      it.loading.observe(this, Observer {
        var srlExam = findViewById<SwipeRefreshLayout>(WidgetIds.srlExam)
        // A null loading value counts as not refreshing.
        srlExam.isRefreshing = it == true
      })
    }
  }

  private fun observeData() {
    viewModel.examinations.observe(this, Observer {
      // Null emissions are ignored, so the previous list and calendar stay as they are.
      it?.let {
        this.examinations.clear()
        this.examinations.addAll(it)
        renderExamCalendar(this.examinations)
      }
    })
  }

  private fun observeError() {
    viewModel.errorResponse.observe(this, Observer {
      it?.let {
        AlertUtilityKt.showApiResponseAlert(this, it) {}
      }
    })
  }

  /**
   * Picks midterm or final exams for the calendar, shows or hides the type selector, and shows the
   * remark text when there is nothing to list.
   */
  private fun renderExamCalendar(examinations: List<EnrollmentCourse>) {
    var midtermExaminations = ExaminationListKt.toMidtermExaminations(examinations)
    var finalExaminations = ExaminationListKt.toFinalExaminations(examinations)

    var viewedExaminations = mutableListOf<ExaminationDetail>()

    var rbMidterm = findViewById<RadioButton>(WidgetIds.rbMidterm)
    // For example, with neither button checked, no midterms and two finals, showMidterm is false
    // and the two finals are shown.
    var showMidterm: Boolean
    // With no exam type selected yet, midterms are shown when there are any
    if (rbMidterm.isChecked || findViewById<RadioButton>(
            WidgetIds.rbFinal
        ).isChecked) {
      showMidterm = rbMidterm.isChecked
    } else {
      showMidterm = midtermExaminations.isNotEmpty()
    }

    // An empty input shows the remark and leaves the selector's visibility unchanged. An empty
    // list is then still passed to the calendar.
    if (examinations.isEmpty()) {
      var tvRemark = findViewById<TextView>(WidgetIds.tvRemark)
      tvRemark.visibility = View.VISIBLE
      tvRemark.text = tvRemark.resources.getString(R.string.examscreen_noexamination).toUpperCase()
    } else {
      // The selector is visible only when both types exist. In the example above it is hidden
      // because there are no midterms.
      if (finalExaminations.isEmpty() || midtermExaminations.isEmpty()) {
        findViewById<RadioGroup>(WidgetIds.rgExamType).visibility = View.GONE
      } else {
        findViewById<RadioGroup>(WidgetIds.rgExamType).visibility = View.VISIBLE
      }

      if (showMidterm) {
        if (midtermExaminations.isNotEmpty()) {
          viewedExaminations.addAll(midtermExaminations)
          var tvRemark = findViewById<TextView>(WidgetIds.tvRemark)
          tvRemark.visibility = View.GONE
        } else {
          var tvRemark = findViewById<TextView>(WidgetIds.tvRemark)
          tvRemark.visibility = View.VISIBLE
          tvRemark.text = tvRemark.resources.getString(R.string.examscreen_noexamination).toUpperCase()
        }
      } else {
        if (finalExaminations.isNotEmpty()) {
          viewedExaminations.addAll(ExaminationListKt.toFinalExaminations(examinations))
          var tvRemark = findViewById<TextView>(WidgetIds.tvRemark)
          tvRemark.visibility = View.GONE
        } else {
          var tvRemark = findViewById<TextView>(WidgetIds.tvRemark)
          tvRemark.visibility = View.VISIBLE
          tvRemark.text = tvRemark.resources.getString(R.string.examscreen_noexamination).toUpperCase()
        }
      }
    }

    // viewedExaminations is empty whenever the remark is shown.
    findViewById<ExamScheduleGroupView>(WidgetIds.egvCalendar).setExaminations(viewedExaminations)
  }

  private fun loadExam() {
    // A blank semester requests examinations without one. Otherwise enrollment courses are
    // requested for the given semester.
    if (semester.isBlank()) {
      viewModel.loadExaminations(true)
    } else {
      viewModel.loadEnrollmentCourses(this.semester, true)
    }
  }
}
