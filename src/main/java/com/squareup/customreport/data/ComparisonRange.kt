/*
 * Lists the earlier periods a sales report can be set against, with NoComparison meaning none.
 * Each is a stateless Parcelize object, so a choice parcels with no data. Being sealed, a when
 * over them must handle every one.
 */
package com.squareup.customreport.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The earlier period a sales report is compared with. */
sealed class ComparisonRange : Parcelable {
  @Parcelize object NoComparison : ComparisonRange()
  @Parcelize object Yesterday : ComparisonRange()
  @Parcelize object PreviousDay : ComparisonRange()
  @Parcelize object SameDayPreviousWeek : ComparisonRange()
  @Parcelize object SameDayPreviousYear : ComparisonRange()
  @Parcelize object PreviousWeek : ComparisonRange()
  @Parcelize object SameWeekPreviousYear : ComparisonRange()
  @Parcelize object PreviousMonth : ComparisonRange()
  @Parcelize object SameMonthPreviousYear : ComparisonRange()
  @Parcelize object PreviousThreeMonths : ComparisonRange()
  @Parcelize object SameThreeMonthsPreviousYear : ComparisonRange()
  @Parcelize object PreviousYear : ComparisonRange()
}
