/*
 * Models the loyalty report flow as Parcelable sealed states; each variant overrides
 * selectedDateRange, so every state carries the chosen range and can be written into a Parcel.
 */
package com.squareup.loyaltyreport

import android.os.Parcel
import android.os.Parcelable
import com.squareup.loyaltyreport.model.LoyaltyReportDateRange
import com.squareup.loyaltyreport.ui.LoyaltyReport
import kotlinx.parcelize.Parcelize

/**
 * States of the loyalty report flow, each carrying the currently selected date range.
 */
@Parcelize
internal sealed class LoyaltyReportState(open val selectedDateRange: LoyaltyReportDateRange) : Parcelable {

  /**
   * Holds a non-null report for the selected range.
   */
  @Parcelize
  data class RenderReport(
    override val selectedDateRange: LoyaltyReportDateRange,
    val loyaltyReport: LoyaltyReport
  ) : LoyaltyReportState(selectedDateRange)

  /**
   * The report is nullable, so this state can exist with or without one already fetched.
   */
  @Parcelize
  data class RenderDateSelector(
    override val selectedDateRange: LoyaltyReportDateRange,
    val loyaltyReport: LoyaltyReport?
  ) : LoyaltyReportState(selectedDateRange)

  /**
   * Keeps only the range, with no report.
   */
  @Parcelize
  data class RenderError(
    override val selectedDateRange: LoyaltyReportDateRange
  ) : LoyaltyReportState(selectedDateRange)

  @Parcelize
  data class Loading(
    override val selectedDateRange: LoyaltyReportDateRange
  ) : LoyaltyReportState(selectedDateRange)
}
