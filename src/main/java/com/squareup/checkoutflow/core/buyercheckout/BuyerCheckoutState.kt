package com.squareup.checkoutflow.core.buyercheckout

import android.os.Parcelable
import com.squareup.protos.common.Money
import java.util.Locale
import kotlinx.parcelize.Parcelize

/** A state checkout may be canceled from, with the seller's permission. */
interface CancelableState : Parcelable

/** Where buyer checkout is; every state keeps the buyer's [buyerLocale]. */
sealed class BuyerCheckoutState : Parcelable {
  abstract val buyerLocale: Locale

  /** The buyer reviews the cart. */
  @Parcelize
  data class InBuyerCart(override val buyerLocale: Locale) : BuyerCheckoutState(), CancelableState

  /** The buyer is asked to pay; [inOfflineMode] as it was on entering, with the [tip] given. */
  @Parcelize
  data class InPaymentPrompt(
    override val buyerLocale: Locale,
    val inOfflineMode: Boolean,
    val tip: Money?
  ) : BuyerCheckoutState(), CancelableState

  /** The buyer chooses a tip. */
  @Parcelize
  data class InTipping(override val buyerLocale: Locale) : BuyerCheckoutState(), CancelableState

  /** The card was taken out while the buyer chose a tip. */
  @Parcelize
  data class CardRemovedDuringTipping(override val buyerLocale: Locale) : BuyerCheckoutState()

  /** The seller is asked for permission to cancel checkout, begun in [fromState]. */
  @Parcelize
  data class WaitingForCancelPermission(
    override val buyerLocale: Locale,
    val fromState: CancelableState
  ) : BuyerCheckoutState()

  /** The buyer chooses a language over [fromState]. */
  @Parcelize
  data class InLanguageSelection(
    override val buyerLocale: Locale,
    val fromState: BuyerCheckoutState
  ) : BuyerCheckoutState()
}
