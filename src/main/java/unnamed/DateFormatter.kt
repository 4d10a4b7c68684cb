package unnamed

import java.text.SimpleDateFormat
import java.util.Locale

object DateFormatter {

  /**
   * A time of day given as "HH:mm" (e.g. "09:30"), shown as "9.30"; no time shows as empty text.
   */
  @JvmStatic
  fun formatTime(time: String?): String {
    if (time == null) return ""
    val parsed = SimpleDateFormat("HH:mm", Locale.getDefault()).parse(time)
    return SimpleDateFormat("H.mm", Locale.getDefault()).format(parsed)
  }
}
