/*
 * Builds the optional subtitle for the loyalty points row from the transaction's customer and
 * cart. With no customer attached, it recomputes cart points on each customer or cart change and
 * prompts to add a customer when the cart would earn points. With a customer, it looks up that
 * customer's loyalty status at the start and on each customer change, then picks a message about
 * enrollment, coupons or affordable rewards. The two streams are merged, and each one is gated on
 * whether a customer is present.
 */
package com.squareup.loyalty.calculator

import com.squareup.loyalty.LoyaltyServiceHelper
import com.squareup.loyalty.LoyaltySettings
import com.squareup.loyalty.LoyaltyStatusResponse
import com.squareup.loyalty.toPointsResponse
import com.squareup.payment.Transaction
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.Optional

import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

class LoyaltyPointsRowSubtitleRenderer @Inject constructor(
  private val loyaltySettings: LoyaltySettings,
  private val loyaltyCalculator: LoyaltyCalculator,
  private val loyaltyServiceHelper: LoyaltyServiceHelper
) {

  fun getSubtitle(transaction: Transaction): Observable<Optional<ResourceString>> {
    // startWith(Unit) runs the lookup once right away for a customer who is already attached, not
    // only after a change.
    val added: Observable<Optional<ResourceString>> = transaction
        .onCustomerChanged()
        .startWith(Unit)
        .filter { transaction.hasCustomer() && transaction.customerId != null }
        .flatMapSingle { getSubtitle(transaction.customerId!!) }

    // Cart changes are watched here too, because the points a cart can earn depend on its
    // contents; points fall back to 0 when no accrual rule applies.
    val showTransaction = Observable
        .merge(
            transaction.onCustomerChanged().startWith(Unit),
            transaction.cartChanges().map { Unit }
        )
        .filter { !transaction.hasCustomer() }
        .map { loyaltyCalculator.calculateCartPoints(transaction) ?: 0 }
        .map {
          if (it > 0) {
            Optional.of(ResourceString(R.string.loyalty_row_add_customer_to_claim))
          } else {
            Optional.empty<ResourceString>()
          }
        }

    return Observable.merge(showTransaction, added)
  }

  fun getSubtitle(customerToken: String): Single<Optional<ResourceString>> {
    return loyaltyServiceHelper
        .getLoyaltyStatusForContactToken(customerToken)
        .map { it.toPointsResponse() }
        .map {
          when (it) {
            // A failed lookup clears the subtitle rather than showing a message.
            LoyaltyStatusResponse.ErrorRetrievingLoyalty -> Optional.empty()

            is LoyaltyStatusResponse.GotStatus.NoLoyalty -> {
              if (it.coupons.isNotEmpty()) {
                // Customer is not enrolled in loyalty, but we have coupons!
                Optional.of(ResourceString(R.string.loyalty_row_coupons_available))
              } else {
                // Show this only if there are no available coupons.
                Optional.of(ResourceString(R.string.loyalty_row_enroll_to_claim))
              }
            }

            is LoyaltyStatusResponse.GotStatus.HasLoyalty -> {
              val hasCoupons = it.coupons.isNotEmpty()
              val point = it.currentPoints

              // Coupons take precedence, so the reward tiers are only checked when there are none.
              if (hasCoupons) {
                // Customer is in loyalty and has coupons!
                Optional.of(ResourceString(R.string.loyalty_row_rewards_available))
              } else {
                val rewards = loyaltySettings.rewardTiers() ?: emptyList()
                // Example: with tiers at 100 and 250 points and 120 current points, the 100 tier
                // qualifies, so rewards show as available.
                val affordable = rewards.any { it.points <= point }

                if (affordable) {
                  // Customer can afford a reward but has no coupons.
                  Optional.of(ResourceString(R.string.loyalty_row_rewards_available))
                } else {
                  // Customer cannot afford a reward and has no coupons.
                  Optional.empty()
                }
              }
            }
          }
        }
  }
}
