package com.squareup.externalpayments.paywithsquarecash.state

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import io.reactivex.Observable

/**
 * A no-op implementation of this state provider that is used in POS.
 */
@ContributesBinding(LoggedInScope::class)
object PosNoOpPayWithCashStateProvider : PayWithCashStateProvider {
  /**
   * Never emits or completes, so subscribers see no updates and currentState stays NoQrAvailable.
   */
  override val state: Observable<PayWithCashAppState> = Observable.never()
  override val currentState: PayWithCashAppState = PayWithCashAppState.NoQrAvailable
}
