/*
 * Separates the presets from the ranges the merchant picked, so code can tell them apart by their
 * sealed parent. Every leaf is a stateless Parcelize object.
 */
package com.squareup.customreport.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The span of a sales report: a preset ending today, or one the merchant picked. */
sealed class RangeSelection : Parcelable {
  sealed class PresetRangeSelection : RangeSelection() {
    @Parcelize object OneDay : PresetRangeSelection()
    @Parcelize object OneWeek : PresetRangeSelection()
    @Parcelize object OneMonth : PresetRangeSelection()
    @Parcelize object ThreeMonths : PresetRangeSelection()
    @Parcelize object OneYear : PresetRangeSelection()
  }

  /**
   * The actual dates live in ReportConfig; these objects only record how the range was chosen, and
   * CustomRange names no fixed length.
   */
  sealed class CustomRangeSelection : RangeSelection() {
    @Parcelize object CustomOneDay : CustomRangeSelection()
    @Parcelize object CustomOneWeek : CustomRangeSelection()
    @Parcelize object CustomOneMonth : CustomRangeSelection()
    @Parcelize object CustomThreeMonths : CustomRangeSelection()
    @Parcelize object CustomRange : CustomRangeSelection()
  }
}
