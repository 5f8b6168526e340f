/*
 * Predicate that returns true only when the given item is a MobileToggleRow.
 */
package com.squareup.transferreports

import com.squareup.transferreports.TransferReportsDetailLayoutRunner.ReportsRow.MobileToggleRow

val IsMobileToggleRow = { item: Any -> item is MobileToggleRow }
