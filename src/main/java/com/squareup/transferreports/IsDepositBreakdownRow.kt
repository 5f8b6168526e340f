/*
 * Predicate that returns true only when the given item is a DepositBreakdownRow.
 */
package com.squareup.transferreports

import com.squareup.transferreports.TransferReportsDetailLayoutRunner.ReportsRow.DepositBreakdownRow

val IsDepositBreakdownRow = { item: Any -> item is DepositBreakdownRow }
