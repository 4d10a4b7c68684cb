/*
 * Shows one course's estimated grade as a row of radio buttons, one per entry of the grades array,
 * next to the weight for the selected grade. bindGrade rebuilds the row and then stores the
 * callback. Clicking a button writes the chosen letter and weight into the same GradeEstimation
 * object, passes it to the callback and refreshes the weight label. Grades and weights are two
 * resource arrays paired by position.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.support.v4.content.ContextCompat
import android.support.v4.content.res.ResourcesCompat
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioGroup
import kotlinx.android.synthetic.main.view_grade_estimation_grade_strip.view.*
import whiz.android.dpuplus.prd.R

/**
 * Display the grade estimation detail of the course
 */
class GradeEstimationGradeStripView(context: Context) : LinearLayout(context) {

  /**
   * Load the font for grade letters
   */
  private val gradeLetterTypeface: Typeface? by lazy {
    ResourcesCompat.getFont(context, R.font.cloud_semi_bold)
  }

  /**
   * Callback when select grade
   */
  private lateinit var gradeSelectedListener: (GradeEstimation) -> Unit

  init {
    inflate(R.layout.view_grade_estimation_grade_strip)
  }

  /**
   * Bind grade to the View
   *
   * Pass grade selection to the callback
   * Bind Course Details
   */
  fun bindGrade(grade: GradeEstimation,
                gradeCallback: (GradeEstimation) -> Unit) {
    // Rendering before the listener is stored works because check() does not fire click listeners,
    // and the listener is only read once the user clicks.
    renderGradeSelect(grade)

    gradeSelectedListener = gradeCallback
  }

  /**
   * Setup Grade Selection
   *
   * Add grade and weight list into RadioButton list
   */
  private fun renderGradeSelect(grade: GradeEstimation) {
    val defaultGrade = resources.getString(R.string.gradeestimationscreen_default_grade)

    val gradeList = resources.getStringArray(R.array.grade_estimation_grades)
    val gradeWeightList = resources.getStringArray(R.array.grade_estimation_grade_weights)

    tvCourseCode.text = grade.courseCode
    tvCourseTitle.text = grade.courseName.toUpperCase()
    tvCourseCredit.text = context.getString(R.string.gradeestimationscreen_cr, grade.credits)

    // Weights are paired with grades by position, so a grade at index 2 shows weights[2]. A grade
    // not in the list gives -1 and falls back to weights[0].
    val gradeIndex = gradeList.indexOf(grade.grade)

    val gradeWeight = if (gradeIndex in gradeWeightList.indices) {
      gradeWeightList[gradeIndex]
    } else {
      gradeWeightList[0]
    }

    setCourseGradeWeight(gradeWeight)

    // Clearing first keeps repeated bindGrade calls from stacking duplicate buttons.
    rgGradeEstimation.removeAllViews()

    gradeList.forEachIndexed { index, value ->
      val grd = GradeRadioButton(context)

      grd.applyDefaults()

      // Ids equal list positions, which is what the later check(index) call relies on.
      grd.id = index
      grd.text = value
      grd.setPadding(8, 8, 8, 8)
      // Zero width with weight 1 splits the row evenly among all grades.
      grd.layoutParams = RadioGroup.LayoutParams(
          0,
          ViewGroup.LayoutParams.WRAP_CONTENT,
          1f
      )
      grd.setTextColor(ContextCompat.getColorStateList(grd.context,
                           R.color.grade_estimation_selection_text_selector))
      grd.setBackgroundResource(R.drawable.bg_grade_estimation_selector)
      grd.setButtonDrawable(null)
      grd.gravity = Gravity.CENTER
      grd.typeface = gradeLetterTypeface
      grd.setOnClickListener(object : OnClickListener {
        override fun onClick(view: View?) {
          val weight = if (index in gradeWeightList.indices) gradeWeightList[index]
          else "0.00"

          grade.grade =
              if (index in gradeList.indices) gradeList[index]
              else defaultGrade

          grade.weight = weight.toDouble()

          gradeSelectedListener(grade)
          setCourseGradeWeight(weight)
        }
      })

      rgGradeEstimation.addView(grd)
    }

    // An unknown grade leaves the first button checked, matching the weight fallback above.
    val onCheckplayIndex = gradeList.indexOfFirst { it == grade.grade}

    if (onCheckplayIndex < 0) {
      rgGradeEstimation.check(0)
    } else {
      rgGradeEstimation.check(onCheckplayIndex)
    }
  }

  /**
   * Setup grade weight
   *
   * Update weight display with provided weight
   */
  private fun setCourseGradeWeight(weight: String) {
    tvCourseGradeWeight.text = weight
  }
}
