package unnamed

import android.content.Context
import android.view.Gravity
import android.widget.TextView

/**
 * A class member's name drawn as text, rendered into the placeholder of a member's picture.
 */
class ClassMemberNameView(context: Context) : TextView(context) {

  init {
    gravity = Gravity.CENTER
  }

  fun setName(name: String) {
    text = name
  }

  fun setNameColor(color: Int) {
    setTextColor(color)
  }
}
