package whiz.android.dpuplus.widget.segment

import android.content.Context
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import whiz.android.dpuplus.prd.R

/**
 * A row of tabs of which one is checked at a time; checking a corner tab hands the listener 0
 * (the first) or 1 (the last), checking a tab between them its id rbCenterCornerTab.
 */
class SegmentTabView(context: Context, attrs: AttributeSet?) : RadioGroup(context, attrs) {

  init {
    orientation = HORIZONTAL
  }

  /**
   * Shows one tab for each title and checks the first, so the listener hears 0 at once.
   */
  fun setTabs(titles: Array<String>, onTabSelected: (Int) -> Unit) {
    setOnCheckedChangeListener(null)
    removeAllViews()
    titles.forEachIndexed { index, title ->
      val tab = RadioButton(context)
      tab.id = if (index > 0 && index < titles.size - 1) R.id.rbCenterCornerTab else View.generateViewId()
      tab.text = title
      tab.gravity = Gravity.CENTER
      tab.setButtonDrawable(null)
      tab.setBackgroundResource(R.drawable.bg_segment_tab_selector)
      tab.setTextColor(ContextCompat.getColorStateList(context,
          R.color.grade_estimation_selection_text_selector))
      tab.layoutParams = LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
      addView(tab)
    }
    setOnCheckedChangeListener { _, checkedId ->
      onTabSelected(when {
        checkedId == R.id.rbCenterCornerTab -> checkedId
        indexOfChild(findViewById(checkedId)) == 0 -> 0
        else -> 1
      })
    }
    // Checking the button itself calls the listener once; check(id) would call it twice.
    (getChildAt(0) as? RadioButton)?.isChecked = true
  }
}
