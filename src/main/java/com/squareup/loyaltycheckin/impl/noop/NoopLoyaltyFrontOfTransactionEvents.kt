package com.squareup.loyaltycheckin.impl.noop

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.ActivityScope
import com.squareup.loyaltycheckin.LoyaltyFrontOfTransactionEvents
import dagger.Module
import dagger.Provides

/**
 * Loyalty check-in at the start of a transaction is off here (see
 * [NoopLoyaltyFrontOfTransactionSetting]), so nothing follows the seller lock flow.
 */
object NoopLoyaltyFrontOfTransactionEvents : LoyaltyFrontOfTransactionEvents {
  override fun sellerLockFlowReceived(received: Boolean) {
  }
}

@ContributesTo(ActivityScope::class)
@Module
object NoopLoyaltyFrontOfTransactionEventsModule {
  @Provides
  fun provideLoyaltyFrontOfTransactionEvents(): LoyaltyFrontOfTransactionEvents =
    NoopLoyaltyFrontOfTransactionEvents
}
