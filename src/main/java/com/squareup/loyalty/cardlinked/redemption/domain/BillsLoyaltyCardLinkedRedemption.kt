/*
 * Decides whether a single-card bill whose customer is enrolled in loyalty can redeem points for a
 * reward, lists the rewards the balance can pay for that fit the cart, and redeems one of them.
 * getCardLinkedDomain builds that view from the in-flight card tender's loyalty status and caches
 * it per tender id pair, so later calls for the same tender reuse its rewards and balances.
 * redeemRewardAndApplyToCart reads the view, logs the attempt, calls the loyalty service with the
 * phone token, then applies the returned coupon to the bill payment and works out the discount and
 * points. A single bill-state check gates the whole flow.
 */
package com.squareup.loyalty.cardlinked.redemption.domain

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.checkout.CartItem
import com.squareup.checkout.Discount.Matches
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.loyalty.LoyaltyServiceHelper
import com.squareup.loyalty.LoyaltySettings
import com.squareup.loyalty.analytics.LoyaltyCardLinkedAnalytics
import com.squareup.loyalty.calculator.LoyaltyCalculator
import com.squareup.loyalty.cardlinked.redemption.domain.RedemptionAndApplicationResult.Failure
import com.squareup.loyalty.getLoyaltyStatus
import com.squareup.money.MoneyMath
import com.squareup.payment.BillPayment
import com.squareup.payment.OrderSnapshot
import com.squareup.payment.Transaction
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.bills.AddedTender
import com.squareup.protos.client.coupons.Coupon
import com.squareup.protos.client.loyalty.LoyaltyStatus
import com.squareup.protos.client.loyalty.RedeemPointsResponse
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.server.account.status.CouponDefinition
import com.squareup.server.account.status.RewardTier
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.DISCOUNT_APPLY_MULTIPLE_COUPONS
import io.reactivex.Single
import javax.inject.Inject

/**
 * One instance per logged-in scope is bound as LoyaltyCardLinkedRedemption, so the cached view
 * below is shared by every caller in that scope.
 */
@ContributesBinding(LoggedInScope::class)
@SingleIn(LoggedInScope::class)
internal class BillsLoyaltyCardLinkedRedemption @Inject constructor(
  private val features: Features,
  private val loyaltyCalculator: LoyaltyCalculator,
  private val loyaltyCardLinkedAnalytics: LoyaltyCardLinkedAnalytics,
  private val loyaltyServiceHelper: LoyaltyServiceHelper,
  private val loyaltySettings: LoyaltySettings,
  private val transaction: Transaction
) : LoyaltyCardLinkedRedemption {
  /**
   * Last computed view, keyed by the card tender's IdPair; null until the first
   * getCardLinkedDomain call, and replaced whenever the in-flight tender's id pair differs.
   */
  private var currentCardLinkedDomain: Pair<IdPair, CardLinkedDomain>? = null

  /**
   * Calling this builds and caches the view as a side effect when the gate passes.
   */
  override fun shouldGoToCardLinkedRedemption(): Boolean {
    if (!isValidBillStateForCardLinkedRedemption()) {
      return false
    }
    return getCardLinkedDomain().cardLinkedRewards.isNotEmpty()
  }

  override fun maybeLogAnalyticsForNotShowingCardLinkedRedemption() {
    // Logs nothing when the gate fails; when it passes, it reads live balances rather than the
    // cached view.
    if (!isValidBillStateForCardLinkedRedemption()) return

    val (preTransactionPoints, postTransactionPointsIfRedemptionSkipped) = currentPointBalances()
    val (accountToken, programToken) = tokensForAnalytics()

    loyaltyCardLinkedAnalytics.logNoRewardsAvailable(
      preTransactionPoints,
      postTransactionPointsIfRedemptionSkipped,
      programToken,
      accountToken
    )
  }

  override fun getCardLinkedDomain(): CardLinkedDomain {
    // Throws IllegalStateException without a bill payment; requireBaseCardTenderInFlight further
    // needs a card tender in flight.
    check(transaction.hasBillPayment()) { "Transaction must have BillPayment" }
    val billPayment = transaction.requireBillPayment()
    val billIdPair = billPayment.requireBaseCardTenderInFlight().idPair
    // On a cache hit the rewards computed earlier are returned as they are, without being filtered
    // again against the current cart.
    return if (billIdPair == currentCardLinkedDomain?.first) {
      currentCardLinkedDomain!!.second
    } else {
      // A new tender must pass the gate again, so a changed state throws instead of building a
      // view.
      check(isValidBillStateForCardLinkedRedemption()) {
        "Transaction state has changed unexpectedly"
      }
      val punchStatus = checkNotNull(loyaltyStatus(billPayment)?.punch_status) {
        "Punch status must not be null"
      }
      // balance is force-unwrapped, so a null balance throws NullPointerException.
      val availablePoints = punchStatus.balance!!.toLong()
      val phoneToken = punchStatus.phone_token
      return (
        billIdPair to CardLinkedDomain(
          availablePoints = availablePoints,
          cardLinkedRewards = getRewardsApplicableToCart(availablePoints),
          phoneToken = phoneToken,
          postTransactionPointsIfRedemptionSkipped = currentPointBalances().postTransactionPointsIfRedemptionSkipped,
          tokensForAnalytics = tokensForAnalytics()
        )
      ).also {
        // Stored before returning, so the next call for the same tender hits the cache.
        currentCardLinkedDomain = it
      }.second
    }
  }

  /**
   * A missing phone token comes back as Single.error, while server failures and empty responses
   * come back as a Failure value.
   */
  override fun redeemRewardAndApplyToCart(couponDefinitionToken: String): Single<RedemptionAndApplicationResult> {
    val cardLinkedDomain: CardLinkedDomain = getCardLinkedDomain()
    val cardLinkedRewards: List<CardLinkedRewardDomain> = cardLinkedDomain.cardLinkedRewards
    // Throws NoSuchElementException synchronously, before any Single is built, if the token is not
    // among the cached rewards.
    val cardLinkedReward: CardLinkedRewardDomain =
      cardLinkedRewards.first { it.id == couponDefinitionToken }
    val reward = cardLinkedReward.getAnalyticsReward()

    loyaltyCardLinkedAnalytics.logRedemptionAttempted(
      rewardsAvailable = cardLinkedRewards.map { it.getAnalyticsReward() },
      rewardRedeemed = reward,
      pointsAvailableForRedemption = cardLinkedDomain.availablePoints,
      programToken = cardLinkedDomain.tokensForAnalytics.programToken,
      accountToken = cardLinkedDomain.tokensForAnalytics.accountToken
    )

    // The phone token is read again from the live loyalty status rather than from the cached view.
    val phoneToken: String = loyaltyStatus(transaction.requireBillPayment())
      ?.punch_status
      ?.phone_token
      ?: return Single.error(IllegalStateException("LoyaltyStatus phone token is null"))

    return loyaltyServiceHelper.redeemPoints(couponDefinitionToken, phoneToken)
      .map { successOrFailureResult ->
        val pointBalances = currentPointBalances()
        when (successOrFailureResult) {
          is HandleSuccess<*> -> {
            // A null response or missing coupon yields Failure without any analytics event and
            // leaves the cart unchanged.
            val response = successOrFailureResult.okayResponse as RedeemPointsResponse? ?:
              return@map Failure(IllegalStateException("Response of /1.0/loyalty/redeem-points is null"))
            val coupon = response.coupon ?:
              return@map Failure(
                IllegalStateException("Coupon field of response of /1.0/loyalty/redeem-points is null")
              )

            // The coupon is applied to the bill before success is logged.
            val result: RedemptionAndApplicationResult.Success = applyCouponToPaymentAndCalculateDiscountAndPoints(coupon, couponDefinitionToken)
            loyaltyCardLinkedAnalytics.logRedemptionSucceeded(
              reward,
              pointBalances.preTransactionBalance,
              cardLinkedDomain.availablePoints + result.pointsEarned - result.pointsSpent,
              cardLinkedDomain.tokensForAnalytics.programToken,
              cardLinkedDomain.tokensForAnalytics.accountToken
            )
            return@map result
          }
          is ShowFailure<*> -> {
            loyaltyCardLinkedAnalytics.logRedemptionFailedToRedeemPoints(
              reward,
              pointBalances.preTransactionBalance,
              pointBalances.postTransactionPointsIfRedemptionSkipped,
              cardLinkedDomain.tokensForAnalytics.programToken,
              cardLinkedDomain.tokensForAnalytics.accountToken
            )

            // The cart is not touched on this path.
            return@map Failure(IllegalStateException("Call to /1.0/loyalty/redeem-points failed"))
          }
        }
      }
  }

  /**
   * Discount is the amount due before the coupon minus the amount due after it: 1000 cents before
   * and 800 after gives a discount of 200.
   */
  private fun applyCouponToPaymentAndCalculateDiscountAndPoints(
    coupon: Coupon,
    couponDefinitionToken: String
  ): RedemptionAndApplicationResult.Success {
    val billPayment = transaction.requireBillPayment()
    val initialAmountDue = billPayment.order.amountDue
    val orderSnapshot =
      billPayment.applyCoupon(
        coupon,
        features.isEnabled(DISCOUNT_APPLY_MULTIPLE_COUPONS)
      ) as OrderSnapshot

    val discountAmount = MoneyMath.subtract(initialAmountDue, orderSnapshot.amountDue)
    // A larger amount due after the coupon throws IllegalStateException.
    check(!MoneyMath.isNegative(discountAmount)) {
      "Negative discount amount of $discountAmount is wrong"
    }

    // A null from the calculator counts as zero points earned.
    val pointsEarned = loyaltyCalculator.calculateCartPoints(orderSnapshot) ?: 0
    // Looked up again through getCardLinkedDomain, which returns the cached view while the
    // in-flight tender's id pair still matches.
    val pointsSpent = checkNotNull(
      getCardLinkedDomain().cardLinkedRewards
        .first { it.id == couponDefinitionToken }
        .pointsToRedeem
    ).toInt()
    return RedemptionAndApplicationResult.Success(
      cart = orderSnapshot.cartProtoForLoyaltyPointAccumulation,
      discountAmount = discountAmount,
      pointsEarned = pointsEarned,
      pointsSpent = pointsSpent
    )
  }

  /**
   * Each condition short-circuits in order, so requireBillPayment only runs after hasBillPayment
   * is true. It also needs a positive amount due, auto-capture, a single tender, no partial-auth
   * card tender, no customer on the bill, loyalty enrollment and a non-blank phone token.
   */
  private fun isValidBillStateForCardLinkedRedemption(): Boolean {
    return loyaltySettings.isLoyaltyCardLinkedRedemptionEnabled &&
      transaction.hasBillPayment() && run {
      val billPayment: BillPayment = transaction.requireBillPayment()
      transaction.amountDue.amount > 0 &&
        billPayment.canAutoCapture() &&
        billPayment.isSingleTender &&
        !billPayment.hasPartialAuthCardTenderInFlight() &&
        !billPayment.hasCustomer() &&
        loyaltyStatus(billPayment)?.is_enrolled == true &&
        loyaltyStatus(billPayment)?.punch_status?.phone_token?.isNotBlank() == true
    }
  }

  /**
   * A null coupon definition token or name becomes an empty string in the resulting reward.
   */
  private fun getRewardsApplicableToCart(availablePoints: Long): List<CardLinkedRewardDomain> {
    val rewardTiers: List<RewardTier>? = loyaltySettings.rewardTiers()
    return filterRewardTiers(rewardTiers, availablePoints, transaction.order.items).map { rewardTier ->
      CardLinkedRewardDomain(
        id = rewardTier.coupon_definition_token.orEmpty(),
        pointsToRedeem = rewardTier.points.toLong(),
        rewardName = rewardTier.name.orEmpty()
      )
    }
  }

  /**
   * Null without a card tender in flight, which makes the gate return false and the null checks in
   * callers fail.
   */
  private fun loyaltyStatus(billPayment: BillPayment): AddedTender.LoyaltyStatus? {
    return if (billPayment.hasCardTenderInFlight()) {
      getLoyaltyStatus(billPayment.requireBaseCardTenderInFlight().loyaltyStatusList)
    } else null
  }

  /**
   * Keeps the reward tiers that the point balance can pay for and whose coupon applies to the cart.
   */
  private fun filterRewardTiers(
    rewardTiers: List<RewardTier>?,
    pointBalance: Long,
    cartItems: List<CartItem>
  ): List<RewardTier> =
    rewardTiers
      ?.filter { reward ->
        val coupon: CouponDefinition? = reward.coupon_definition

        // A tier costing exactly the balance passes; a tier of 200 points against a balance of 150
        // is dropped.
        val couponPoints: Long = reward.points
        couponPoints <= pointBalance &&
          coupon != null &&
          cartItems.isApplicableToCart(coupon.getDiscountMatchType())
      } ?: emptyList()

  private fun List<CartItem>.isApplicableToCart(matchType: Matches) =
    run {
      // Items with no variation or category are grouped under the empty-string key.
      val variationIdToCartItems = groupBy { cartItem ->
        cartItem.selectedVariation?.getId().orEmpty()
      }
      val categoryIdToCartItems = groupBy { cartItem ->
        cartItem.category?.getId().orEmpty()
      }

      when (matchType) {
        is Matches.Categories -> {
          matchType.categoryIds.any {
            // Only the first cart item in each category group is checked, so if that item is free
            // or already discounted, later items of the same category do not make the reward
            // match.
            val matchedCartItem = categoryIdToCartItems[it]?.firstOrNull()
            // Filter rewards with a matching item that is not free and is without applied
            // discounts.
            matchedCartItem?.price()?.let { price -> price > 0 && !matchedCartItem.hasAppliedDiscounts() } ?: false
          }
        }
        is Matches.Items -> {
          matchType.itemVariationIds.any {
            // Same first-item rule as categories, keyed by variation id.
            val matchedCartItem = variationIdToCartItems[it]?.firstOrNull()
            // Filter rewards with a matching item that is not free and is without applied
            // discounts.
            matchedCartItem?.price()?.let { price -> price > 0 && !matchedCartItem.hasAppliedDiscounts() } ?: false
          }
        }
        is Matches.AllItems -> true
      }
    }

  /**
   * Returns how a CouponDefinition matches items within a Cart.
   */
  private fun CouponDefinition.getDiscountMatchType(): Matches = when (constraint_type) {
    "VARIATION" -> Matches.Items(constraint_tokens)
    "CATEGORY" -> Matches.Categories(constraint_tokens)
    else -> Matches.AllItems
  }

  /**
   * The post-transaction figure adds this transaction's earned points to the balance: 120 plus 15
   * gives 135. Both fields are force-unwrapped and throw if null.
   */
  private fun currentPointBalances(): PointBalances {
    val punchStatus: LoyaltyStatus = checkNotNull(
      loyaltyStatus(transaction.requireBillPayment())?.punch_status
    ) { "Punch status must not be null" }
    val preTransactionPoints: Long = punchStatus.balance!!.toLong()
    return PointBalances(
      preTransactionBalance = preTransactionPoints,
      postTransactionPointsIfRedemptionSkipped = punchStatus.earned_points!! + preTransactionPoints
    )
  }

  /**
   * Both tokens stay null when the status is missing, but requireBillPayment still needs a bill
   * payment.
   */
  private fun tokensForAnalytics(): TokensForAnalytics {
    val loyaltyStatus = loyaltyStatus(transaction.requireBillPayment())
    val punchStatus = loyaltyStatus?.punch_status

    return TokensForAnalytics(
      accountToken = punchStatus?.loyalty_account_token,
      programToken = loyaltyStatus?.loyalty_program_token
    )
  }

  /**
   * Destructured in declaration order, pre-transaction balance first, by callers of
   * currentPointBalances.
   */
  private data class PointBalances(
    val preTransactionBalance: Long,
    val postTransactionPointsIfRedemptionSkipped: Long
  )
}
