package unnamed

import android.content.Context
import android.support.v7.widget.AppCompatRadioButton
import android.util.TypedValue

/**
 * A grade letter to pick in a grade estimation strip.
 */
class GradeRadioButton(context: Context) : AppCompatRadioButton(context) {

  /**
   * Lets the button shrink to its share of the row and sets the letter size.
   */
  fun applyDefaults() {
    minWidth = 0
    minHeight = 0
    minimumWidth = 0
    minimumHeight = 0
    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
  }
}
