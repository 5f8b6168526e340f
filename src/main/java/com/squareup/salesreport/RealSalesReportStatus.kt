/*
 * Activity-scoped broadcast of sales report status: report pushes each status into a relay that
 * status exposes as an Observable.
 */
package com.squareup.salesreport

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.salesreport.SalesReportStatus.Status
import io.reactivex.Observable
import javax.inject.Inject

@SingleIn(ActivityScope::class)
class RealSalesReportStatus @Inject constructor() : SalesReportStatus {

  /**
   * PublishRelay keeps no history, so subscribers see only statuses reported after they subscribe,
   * and the stream never terminates.
   */
  private val relay = PublishRelay.create<Status>()

  override fun status(): Observable<Status> = relay

  override fun report(status: Status) {
    relay.accept(status)
  }
}
