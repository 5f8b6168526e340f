/*
 * Supplies the entry screen for redeeming rewards in the logged-in scope, starting the workflow
 * with the current transaction's customer id as a contact that may already be on the sale.
 */
package com.squareup.redeemrewards

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.ContainerTreeKey
import com.squareup.dagger.LoggedInScope
import com.squareup.payment.Transaction
import com.squareup.redeemrewardsapi.RedeemRewardsFlow
import javax.inject.Inject

@ContributesBinding(LoggedInScope::class)
@Deprecated("LOYALTY-4377 run RedeemRewardWorkflow as a child workflow directly instead")
class RealRedeemRewardsFlow @Inject constructor(
  private val transaction: Transaction
) : RedeemRewardsFlow {
  /**
   * A getter, so each read builds a new screen with the customer id as it is at that moment, which
   * may be null.
   */
  override val firstScreen: ContainerTreeKey
    get() = RedeemRewardBootstrapScreen(
        RedeemRewardProps(
            RedeemRewardProps.ContactTokenAddedToSaleBehavior.StartWithContactMaybeAddedToSale(transaction.customerId)
        )
    )
}
