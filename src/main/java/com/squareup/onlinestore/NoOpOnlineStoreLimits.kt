/*
 * Provides an app-scoped OnlineStoreLimits, bound by Anvil, where each member returns a fixed
 * value: zero character limits, no name ever over a limit, and every amount (null included)
 * rejected.
 */
package com.squareup.onlinestore

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import com.squareup.onlinestore.limits.OnlineStoreLimits
import com.squareup.protos.common.Money
import javax.inject.Inject

@ContributesBinding(AppScope::class)
class NoOpOnlineStoreLimits @Inject constructor() : OnlineStoreLimits {
  override val maxCharCountLimitForCheckoutLinkName: Int = 0
  override val maxCharCountLimitForCustomerFacingName: Int = 0
  override val maxCharCountLimitForLinkDescription: Int = 0

  override fun customerFacingNameExceedsCharCountLimit(name: CharSequence): Boolean = false

  override fun nameExceedsCharCountLimitForCheckoutLink(name: CharSequence): Boolean = false

  /**
   * Both bounds are Money built with no fields set, so neither carries an amount or a currency.
   */
  override val minAmount: Money = Money.Builder()
    .build()
  override val maxAmount: Money = Money.Builder()
    .build()
  override fun isAmountValid(amount: Money?): Boolean = false
}
