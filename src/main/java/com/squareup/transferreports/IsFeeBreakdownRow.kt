/*
 * Predicate that returns true only when the given item is a FeeBreakdownRow.
 */
package com.squareup.transferreports

import com.squareup.transferreports.TransferReportsDetailLayoutRunner.ReportsRow.FeeBreakdownRow

val IsFeeBreakdownRow = { item: Any -> item is FeeBreakdownRow }
