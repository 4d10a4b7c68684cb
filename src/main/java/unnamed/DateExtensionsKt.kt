/*
 * Turns Date values into display strings and numbers for the device's default locale, branching on
 * whether its language is Thai or Chinese. Thai branches pass the date through toThaiYear so the
 * printed year is 543 higher, and several formatters first pass through toLocalDate, which reads
 * the default-zone wall-clock time as GMT. toPostDate turns the minutes elapsed since a date into
 * relative-time text taken from app string resources. Each formatter builds its own
 * SimpleDateFormat per call, so no formatter instance is shared.
 */
@file:JvmName("DateExtensionsKt")

package unnamed

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import whiz.android.dpuplus.prd.R

fun Date.toAnnouncementDate(): String {
    return if (isThaiLanguage()) {
        // A date in 2024 prints with year 2567 here, because the shifted Date is what gets
        // formatted.
        val simpleDateFormat = SimpleDateFormat("d MMMM yyyy", Locale.getDefault())
        val toThaiYear = toThaiYear()
        simpleDateFormat.format(toThaiYear)
    } else if (isChineseLanguage()) {
        SimpleDateFormat("yyyy年MM月d日", Locale.getDefault()).format(this)
    } else {
        SimpleDateFormat("MMMM d, yyyy", Locale.getDefault()).format(this)
    }
}

fun Date.toAttendanceClassDate(): String {
    return if (isThaiLanguage()) {
        // Joins three pieces: the full weekday name, the literal "ที่ " and the bare day number.
        SimpleDateFormat("EEEE", Locale.getDefault()).format(this) + "ที่ " + SimpleDateFormat(
            "d",
            Locale.getDefault()
        ).format(this)
    } else if (isChineseLanguage()) {
        SimpleDateFormat("EEEE d", Locale.getDefault()).format(this)
    } else {
        SimpleDateFormat("d EEEE", Locale.getDefault()).format(this)
    }
}

fun Date.toDayAbbreviatedName(): String {
    return SimpleDateFormat("EEE", Locale.getDefault()).format(this)
}

fun Date.toDayNumber(): String {
    return SimpleDateFormat("d", Locale.getDefault()).format(this)
}

fun Date.toDayFullName(): String {
    return SimpleDateFormat("EEEE", Locale.getDefault()).format(this)
}

fun Date.toYearNumber(): Int {
    return if (isThaiLanguage()) {
        // Returns the shifted year for Thai, so 2024 comes back as 2567; callers mixing this with
        // Calendar years must allow for that.
        SimpleDateFormat("yyyy", Locale.getDefault()).format(toThaiYear()).toInt()
    } else {
        SimpleDateFormat("yyyy", Locale.getDefault()).format(this).toInt()
    }
}

fun Date.toMonthNumber(): Int {
    // "MM" yields two digits such as "03", which toInt turns into 3, so months here run 1 to 12.
    return SimpleDateFormat("MM", Locale.getDefault()).format(this).toInt()
}

fun Date.toMonthYear(): String {
    return SimpleDateFormat("MM/yyyy", Locale.getDefault()).format(this)
}

fun Date.toMonthName(): String {
    return SimpleDateFormat("MMMM", Locale.getDefault()).format(this)
}

fun Date.toExamMonthYear(): String {
    return if (isThaiLanguage()) {
        SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(toThaiYear())
    } else {
        SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(this)
    }
}

fun Date.toExamDetailHeaderDateFormat(): String {
    return if (isThaiLanguage()) {
        // The result is uppercased using the default locale's case rules.
        SimpleDateFormat("MMM yyyy", Locale.getDefault()).format(toThaiYear()).uppercase(Locale.getDefault())
    } else if (isChineseLanguage()) {
        SimpleDateFormat("yyyy年 MMMM", Locale.getDefault()).format(this).uppercase(Locale.getDefault())
    } else {
        SimpleDateFormat("MMM yyyy", Locale.getDefault()).format(this).uppercase(Locale.getDefault())
    }
}

fun Date.toPaymentDate(): String {
    return if (isThaiLanguage()) {
        SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(toLocalDate()!!.toThaiYear())
    } else {
        SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(toLocalDate())
    }
}

fun Date.toServiceDate(): String {
    return if (isThaiLanguage()) {
        SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(toLocalDate()!!.toThaiYear())
    } else {
        SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).format(toLocalDate()!!)
    }
}

fun Date.toAttendanceClassTime(): String {
    return SimpleDateFormat("H.mm", Locale.getDefault()).format(toLocalDate()!!)
}

fun Date.toPersonalInformationDate(): String {
    return if (isThaiLanguage()) {
        SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(toLocalDate()!!.toThaiYear())
    } else {
        SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(toLocalDate()!!)
    }
}

fun Date.toPostDate(context: Context): String {
    val date = Calendar.getInstance().time
    // Whole minutes from the shifted date to now, truncated by integer division; hours truncates
    // again, so 125 minutes gives hours 2.
    val diff = (date.time - toLocalDate()!!.time) / 60000
    val hours = diff / 60
    // Cases are tried in order: 1,500 minutes gives hours 25 and a date with time, 90 minutes
    // gives hours 1, 45 minutes falls to the minutes case, and 0 or a negative diff (a future
    // date) ends at "just now".
    return when {
        (hours > 20) -> "${SimpleDateFormat(
            "d MMMM",
            Locale.getDefault()
        ).format(toLocalDate()!!)}${context.getString(
            R.string.post_time_at,
            SimpleDateFormat("HH:mm", Locale.getDefault()).format(toLocalDate()!!)
        )}"
        (hours in 2..20) -> {
            context.getString(R.string.post_time_hours_ago, hours)
        }
        (hours == 1L) -> {
            context.getString(R.string.post_time_hour_ago, hours)
        }
        (diff in 2..59) -> {
            context.getString(R.string.post_time_minutes_ago, diff)
        }
        (diff == 1L) -> {
            context.getString(R.string.post_time_minute_ago, diff)
        }
        else -> {
            context.getString(R.string.post_time_just_now)
        }

    }
}

/**
 * Reads this date's wall-clock time in the default time zone as if it were GMT.
 * @return the shifted [Date], or null when this date is null
 * */
fun Date?.toLocalDate(): Date? {
    if (this == null) return null
    val dateFormatUTC = SimpleDateFormat("dd/MM/yyyy HH:mm:ss.SSS", Locale.getDefault())
    // The text is produced before the zone changes, so it holds the default-zone wall-clock fields
    // down to milliseconds.
    val dateText = dateFormatUTC.format(this)
    dateFormatUTC.timeZone = TimeZone.getTimeZone("GMT")
    // Parsing that text as GMT moves the instant by the zone offset: in UTC+7, 10:00 local becomes
    // 10:00 GMT, seven hours later.
    return dateFormatUTC.parse(dateText)
}

// Adds 543 years for display of Thai years.
fun Date.toThaiYear(): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    // Month and day are kept where possible; Feb 29 2024 becomes Feb 28 2567, since 2567 is not a
    // leap year.
    calendar.add(Calendar.YEAR, 543)
    return calendar.time
}

fun isThaiLanguage(): Boolean {
    // Only the language code is compared, so any country variant of Thai matches.
    return Locale.getDefault().language == "th"
}

fun isChineseLanguage(): Boolean {
    return Locale.getDefault().language == "zh"
}

/**
 * This date's day alone: midnight at its start, so that dates compare by day.
 */
fun Date.toDate(): Date {
    // Uses the default time zone, so two instants on the same local day give the same midnight.
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.time
}
