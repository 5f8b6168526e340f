/*
 * Predicate that returns true only when the given item is a TabletCardPaymentsTitleRow.
 */
package com.squareup.transferreports

import com.squareup.transferreports.TransferReportsDetailLayoutRunner.ReportsRow.TabletCardPaymentsTitleRow

val IsTabletCardPaymentsTitleRow = { item: Any -> item is TabletCardPaymentsTitleRow }
