/*
 * Back-stack key that, as its Mortar scope registers, starts card-linked loyalty redemption in the
 * buyer flow's workflow runner, passing the locale through in the redemption props; the key sits
 * under the buyer scope it was built with.
 */
package com.squareup.ui.buyer.loyalty

import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.loyalty.cardlinked.redemption.workflow.CardLinkedRedemptionProps
import com.squareup.ui.buyer.BuyerScope
import com.squareup.ui.buyer.BuyerScopeInput
import com.squareup.ui.buyer.workflow.BuyerFlowWorkflowRunner
import java.util.Locale
import mortar.MortarScope

/** Offers the rewards of the buyer's card-linked loyalty account, worded in [locale]. */
class CardLinkedRedemptionBootstrapScreen(
  private val buyerScope: BuyerScope,
  private val locale: Locale
) : BackStackedBootstrapTreeKey() {
  override fun getParentKey(): BuyerScope = buyerScope

  override fun doRegister(scope: MortarScope) {
    BuyerFlowWorkflowRunner.get(scope)
      .start(BuyerScopeInput.RunningLoyaltyCardLinkedRedemption(CardLinkedRedemptionProps(locale)))
  }
}
