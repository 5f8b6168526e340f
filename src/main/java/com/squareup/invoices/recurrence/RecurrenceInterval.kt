package com.squareup.invoices.recurrence

/**
 * How often a recurring series repeats: every [interval] [unit]s, for example every 2 weeks.
 */
data class RecurrenceInterval(
  val interval: Int,
  val unit: IntervalUnit
) {
  enum class IntervalUnit {
    DAYS,
    WEEKS,
    MONTHS,
    YEARS
  }

  fun changeUnit(unit: IntervalUnit): RecurrenceInterval = copy(unit = unit)

  fun changeInterval(interval: Int): RecurrenceInterval = copy(interval = interval)

  /**
   * Picks, of the given phrases, the one for this unit: the singular one for an interval of 1, the
   * plural one otherwise.
   */
  fun getIntervalPhrase(
    day: Int,
    days: Int,
    week: Int,
    weeks: Int,
    month: Int,
    months: Int,
    year: Int,
    years: Int
  ): Int {
    val singular = interval == 1
    return when (unit) {
      IntervalUnit.DAYS -> if (singular) day else days
      IntervalUnit.WEEKS -> if (singular) week else weeks
      IntervalUnit.MONTHS -> if (singular) month else months
      IntervalUnit.YEARS -> if (singular) year else years
    }
  }
}
