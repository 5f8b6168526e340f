package com.squareup.loyalty

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.LoggedInScope
import dagger.Binds
import dagger.Module

/**
 * The loyalty calls of the signed-in merchant, through [RealLoyaltyServiceHelper], and the
 * enrollment's terms of service and status texts.
 */
@Module
@ContributesTo(LoggedInScope::class)
abstract class LoyaltyServiceHelperModule {
  @Binds
  abstract fun bindLoyaltyServiceHelper(helper: RealLoyaltyServiceHelper): LoyaltyServiceHelper

  @Binds
  abstract fun bindLoyaltyTermsOfServiceResolver(
    resolver: RealLoyaltyTermsOfServiceResolver
  ): LoyaltyTermsOfServiceResolver

  @Binds
  abstract fun bindLoyaltySendStatusSmsPublisher(
    publisher: RealLoyaltySendStatusSmsPublisher
  ): LoyaltySendStatusSmsPublisher
}
