package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import java.io.Serializable

object ActivityNavigator {

  /**
   * Starts an activity of the given class; each pair goes into its intent as an extra.
   */
  @JvmStatic
  fun launch(activity: Activity, activityClass: Class<out Activity>, vararg extras: Pair<String, Any?>) {
    val intent = Intent(activity, activityClass)
    extras.forEach { (key, value) ->
      when (value) {
        is Parcelable -> intent.putExtra(key, value)
        is Serializable? -> intent.putExtra(key, value)
      }
    }
    activity.startActivity(intent)
  }
}
