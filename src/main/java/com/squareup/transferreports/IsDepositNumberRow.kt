/*
 * Predicate that returns true only when the given item is a DepositNumberRow.
 */
package com.squareup.transferreports

import com.squareup.transferreports.TransferReportsDetailLayoutRunner.ReportsRow.DepositNumberRow

val IsDepositNumberRow = { item: Any -> item is DepositNumberRow }
