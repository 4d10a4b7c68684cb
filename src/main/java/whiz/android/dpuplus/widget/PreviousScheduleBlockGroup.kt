/*
 * Lists semesters as tappable text blocks, stacked vertically. setSemesters replaces any earlier
 * blocks and labels each block with the formatted term string. It passes the raw term string, not
 * the formatted label, to onClick.
 */
package whiz.android.dpuplus.widget

import android.content.Context
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import unnamed.formatSemester
import whiz.android.dpuplus.data.entity.EnrollmentSemester
import whiz.android.dpuplus.prd.R

/**
 * One block per semester, named "semester/year"; tapping a block hands that name on.
 */
class PreviousScheduleBlockGroup : LinearLayout {

  constructor(context: Context?) : super(context) {
    orientation = VERTICAL
  }

  constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
    orientation = VERTICAL
  }

  fun setSemesters(semesters: List<EnrollmentSemester>, onClick: (String) -> Unit) {
    // Without this, each call would append to the blocks already shown.
    removeAllViews()
    semesters.forEach { semester ->
      addView(TextView(context).apply {
        text = semester.term().formatSemester()
        setBackgroundColor(ContextCompat.getColor(context, R.color.schedule_slot_background))
        setTextColor(ContextCompat.getColor(context, R.color.uPrimary))
        setPadding(32, 32, 32, 32)
        // term() is read again at tap time, from the semester captured for this block.
        setOnClickListener { onClick(semester.term()) }
      }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply { bottomMargin = 16 })
    }
  }
}
