package com.squareup.salesreport.util

import com.squareup.noho.UpIcon

/**
 * Whether the sales report shows an up icon, and which one.
 */
sealed class SalesReportUpIcon {
  /**
   * Disabled shows no up icon.
   */
  object Disabled : SalesReportUpIcon()
  /**
   * Enabled carries the icon to show.
   */
  data class Enabled(val icon: UpIcon) : SalesReportUpIcon()
}
