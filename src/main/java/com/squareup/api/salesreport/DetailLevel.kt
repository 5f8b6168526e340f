package com.squareup.api.salesreport

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** How much of the sales report the current employee may see. */
sealed class DetailLevel : Parcelable {
  /** The basic report: recent days only, no comparisons or overview. */
  @Parcelize object Basic : DetailLevel()

  /** The full report. */
  @Parcelize object Detailed : DetailLevel()
}
