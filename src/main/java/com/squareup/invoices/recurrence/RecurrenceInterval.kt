package com.squareup.invoices.recurrence

import com.squareup.util.Res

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

  /**
   * The interval as shown in a row, for example "3 weeks". An interval of 1 reads "1 week" when
   * [countSingle] is true and "week" otherwise.
   */
  fun prettyString(
    res: Res,
    countSingle: Boolean
  ): String {
    if (interval != 1) {
      val plural = when (unit) {
        IntervalUnit.DAYS -> R.string.plural_days
        IntervalUnit.WEEKS -> R.string.plural_weeks
        IntervalUnit.MONTHS -> R.string.plural_months
        IntervalUnit.YEARS -> R.string.plural_years
      }
      return res.phrase(plural).put("count", interval).format().toString()
    }
    return res.getString(
        when (unit) {
          IntervalUnit.DAYS -> if (countSingle) R.string.one_day else R.string.day
          IntervalUnit.WEEKS -> if (countSingle) R.string.one_week else R.string.week
          IntervalUnit.MONTHS -> if (countSingle) R.string.one_month else R.string.month
          IntervalUnit.YEARS -> if (countSingle) R.string.one_year else R.string.year
        }
    )
  }
}
