package unnamed

import android.support.annotation.LayoutRes
import android.view.ViewGroup

/** The Java-style name of ViewGroup.inflate: inflates the layout into the given group. */
object ViewInflater {

  @JvmStatic
  fun inflate(parent: ViewGroup, @LayoutRes layoutRes: Int) {
    parent.inflate(layoutRes)
  }
}
