/*
 * Publishes report statuses as an Observable and accepts status reports; Exited is the only
 * status.
 */
package com.squareup.salesreport

import io.reactivex.Observable

interface SalesReportStatus {
  sealed class Status {
    object Exited : Status()
  }

  fun status(): Observable<Status>

  fun report(status: Status)
}
