package unnamed

/**
 * A semester named "semester/year" (e.g. "1/2019"), shown with the year in the reader's era.
 */
fun String.formatSemester(): String {
  val (semester, year) = split("/")
  return "$semester/${FormatExtensionsKt.toLocalizedYear(year.toInt())}"
}
