/*
 * Supplies gift card settings: two feature flags read from Features, the card BIN prefixes and
 * names taken from the account status response's gift_cards section, and amount limits taken from
 * its limits section. Every getter reads on each access, with nothing cached. A missing gift_cards
 * section yields empty lists, and missing limits fall back to a default Limits message.
 */
package com.squareup.giftcard

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.server.account.status.Limits
import com.squareup.settings.server.Features
import javax.inject.Inject

@ContributesBinding(AppScope::class)
@SingleIn(AppScope::class)
class RealGiftCardSettings
@Inject constructor(
  private val statusResponse: AccountStatusResponse,
  private val features: Features
) : GiftCardSettings {

  override val canUseGiftCards: Boolean
    get() = features.isEnabled(Features.Feature.USE_GIFT_CARDS_V2)

  override val canAcceptThirdPartyGiftCards: Boolean
    get() = features.isEnabled(Features.Feature.ACCEPT_THIRD_PARTY_GIFT_CARDS)

  override val giftCardBins: List<String>
    get() {
    return statusResponse.gift_cards?.bins ?: listOf()
  }

  override val giftCardNames: List<String>
    get() {
    return statusResponse.gift_cards?.track1_data ?: listOf()
  }

  override val giftCardActivationMinimum: Long?
    get() {
    return getLimits(statusResponse).transaction_min_cents
  }

  override val giftCardActivationMaximum: Long?
    get() {
    return getLimits(statusResponse).gift_card_max_activation_amount_cents
  }

  // The minimum is a fixed 1 and does not depend on the account status.
  override val giftCardTransactionMinimum: Long
    get() {
    return 1L
  }

  override val giftCardTotalPurchaseMaximum: Long?
    get() {
    val maximum = getLimits(statusResponse).gift_card_max_total_purchase_amount_cents
    // Zero counts the same as absent, so 0 gives null while 50000 gives 50000.
    return if (maximum == null || maximum == 0L) null else maximum
  }

  private fun getLimits(response: AccountStatusResponse): Limits {
    // When the response has no limits, a freshly built Limits with populateDefaults applied is
    // used, so the limit getters always have a message to read.
    return response.limits ?: Limits.Builder().build().populateDefaults()
  }
}
