/*
 * Builds the grade estimation screen, whose fragment shows one GradeEstimationGradeStripView per
 * course and a text with the estimated average. The fragment observes two LiveData of
 * GradeEstimationViewModel: gradeEstimations rebuilds the strips and estimatedGrade rewrites the
 * average. It then calls get(true), and each pick on a strip goes back through selectGrade.
 */
package unnamed

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import unnamed.ComponentFactoryKt.createInjectionComponent
import whiz.android.dpuplus.presentation.grade_estimation.GradeEstimationViewModel
import whiz.android.dpuplus.prd.R

object GradeFragments {

  /**
   * The grade estimation fragment.
   */
  @JvmStatic
  fun create(): Fragment = GradeEstimationFragment()
}

/**
 * One strip per course to pick the grade the student expects, and the grade average that the
 * picks give.
 */
class GradeEstimationFragment : SparkFragment() {

  /**
   * Resolved on first access, in onViewCreated, while the fragment is attached. The ViewModel
   * outlives the fragment across configuration changes, so each new fragment instance injects the
   * same ViewModel again.
   */
  private val viewModel: GradeEstimationViewModel by lazy {
    ViewModelProviders.of(this).get(GradeEstimationViewModel::class.java)
        .also { createInjectionComponent(requireContext()).inject(it) }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                            savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_grade_estimation, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val llCourses = view.findViewById<LinearLayout>(R.id.llGradeEstimationCourses)
    val tvEstimatedGrade = view.findViewById<TextView>(R.id.tvEstimatedGrade)
    // Null wrappers or null data leave the current strips in place.
    viewModel.gradeEstimations.observe(viewLifecycleOwner, Observer { dataWrapper ->
      dataWrapper?.data?.let { showCourses(llCourses, it) }
    })
    // A null estimate shows as 0.0, formatted with two decimals.
    viewModel.estimatedGrade.observe(viewLifecycleOwner, Observer { estimate ->
      tvEstimatedGrade.text = getString(R.string.grades_estimated_grade_average,
          FormatExtensionsKt.thousands(estimate ?: 0.0, 2))
    })
    viewModel.get(true)
  }

  private fun showCourses(container: LinearLayout, courses: List<GradeEstimation>) {
    // Cleared first so each emission rebuilds the strips instead of appending a second set.
    container.removeAllViews()
    courses.forEach { course ->
      val strip = GradeEstimationGradeStripView(requireContext())
      strip.bindGrade(course) { viewModel.selectGrade(it) }
      container.addView(strip)
    }
  }
}
