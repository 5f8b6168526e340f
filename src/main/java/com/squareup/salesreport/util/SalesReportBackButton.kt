/*
 * Default back-button setup: the back button isn't forced to show, and the enabled back-arrow icon
 * is used.
 */
package com.squareup.salesreport.util

import com.squareup.noho.UpIcon
import javax.inject.Inject

class SalesReportBackButton @Inject constructor() : SalesReportBackButtonConfig {
  override val alwaysShowBackButton: Boolean = false
  override val icon: SalesReportUpIcon.Enabled = SalesReportUpIcon.Enabled(UpIcon.BACK_ARROW)
}
