/*
 * Supplies a bridge that never emits a refund state and ignores every update, bound in the
 * activity scope.
 */
package com.squareup.refund

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import io.reactivex.Observable
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
@SingleIn(ActivityScope::class)
class NoX2IssueRefundStateBridge @Inject constructor() : X2IssueRefundStateBridge {
  /**
   * Never emits and never completes, so subscribers see no state at all.
   */
  override val currentIssueRefundState: Observable<IssueRefundState> =
    Observable.never<IssueRefundState>()

  override fun notifyStateUpdate(state: IssueRefundState) {
    // Noop.
  }
}
