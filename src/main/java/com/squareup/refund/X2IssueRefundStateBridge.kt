package com.squareup.refund

import io.reactivex.Observable

/** Shares the issue-refund flow's state with a second screen, where a device has one. */
interface X2IssueRefundStateBridge {
  val currentIssueRefundState: Observable<IssueRefundState>

  fun notifyStateUpdate(state: IssueRefundState)
}
