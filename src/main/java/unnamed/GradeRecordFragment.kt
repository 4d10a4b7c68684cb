/*
 * Lays out the academic record as one flat vertical column of inflated views: a header per
 * semester, then a row per course. It observes AcademicRecordSemesterViewModel.academicRecord and
 * forwards each wrapper to a hosting GradeListActivity. It rebuilds the rows whenever data is
 * present. get(true) is called on every view creation.
 */
package unnamed

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import unnamed.ComponentFactoryKt.createInjectionComponent
import whiz.android.dpuplus.presentation.grade_list.AcademicRecordSemesterViewModel
import whiz.android.dpuplus.presentation.grade_list.GradeListActivity
import whiz.android.dpuplus.prd.R

/**
 * The academic record: each semester with its grade average and the grades of its courses.
 */
class GradeRecordFragment : SparkFragment() {

  /**
   * Resolved on first use in onViewCreated; since the ViewModel survives configuration changes,
   * each new fragment instance injects it again.
   */
  private val viewModel: AcademicRecordSemesterViewModel by lazy {
    ViewModelProviders.of(this).get(AcademicRecordSemesterViewModel::class.java)
        .also { createInjectionComponent(requireContext()).inject(it) }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                            savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_grade_record, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val llSemesters = view.findViewById<LinearLayout>(R.id.llGradeRecordSemesters)
    // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
    // recreated view holds only one. The safe cast skips forwarding under any other activity, and
    // the wrapper is forwarded even when its data is null.
    viewModel.academicRecord.observe(viewLifecycleOwner, Observer { dataWrapper ->
      (activity as? GradeListActivity)?.updateViewState(dataWrapper)
      dataWrapper?.data?.let { showSemesters(llSemesters, it) }
    })
    viewModel.get(true)
  }

  private fun showSemesters(container: LinearLayout, semesters: List<AcademicRecordSemester>) {
    // Cleared first so each emission replaces the list rather than adding to it.
    container.removeAllViews()
    semesters.forEach { semester ->
      val header = layoutInflater.inflate(R.layout.view_grade_record_semester, container, false)
      // The year goes through toLocalizedYear before formatting; the semester is used as is.
      header.findViewById<TextView>(R.id.tvSemesterTitle).text = getString(
          R.string.grades_record_semester, semester.semester,
          FormatExtensionsKt.toLocalizedYear(semester.year).toString())
      header.findViewById<TextView>(R.id.tvSemesterGrade).text = getString(
          R.string.grades_record_grade_average, FormatExtensionsKt.thousands(semester.gpa, 2))
      container.addView(header)
      // Course rows follow their own header, so the column reads header 1, its courses, header 2,
      // its courses, and so on.
      semester.courses.forEach { course ->
        val row = layoutInflater.inflate(R.layout.view_grade_record_course, container, false)
        row.findViewById<TextView>(R.id.tvCourseCode).text = course.courseCode
        row.findViewById<TextView>(R.id.tvCourseTitle).text = course.courseName
        row.findViewById<TextView>(R.id.tvCourseCredit).text =
            getString(R.string.gradeestimationscreen_cr, course.credits)
        row.findViewById<TextView>(R.id.tvCourseGrade).text = course.grade
        container.addView(row)
      }
    }
  }
}
