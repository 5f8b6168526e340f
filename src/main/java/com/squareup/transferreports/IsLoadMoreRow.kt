/*
 * Predicate that returns true only when the given item is a LoadMore row.
 */
package com.squareup.transferreports

import com.squareup.transferreports.TransferReportsDetailLayoutRunner.ReportsRow.LoadMore

val IsLoadMoreRow = { item: Any -> item is LoadMore }
