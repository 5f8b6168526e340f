package com.squareup.ui.settings.giftcards

import com.squareup.giftcard.GiftCardSettings
import com.squareup.money.MoneyBuilder
import com.squareup.protos.client.giftcards.EGiftOrderConfiguration
import com.squareup.protos.client.giftcards.EGiftTheme
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.user.UserToken
import javax.inject.Inject

/**
 * Builds the updated [ScreenData.Settings] when selling eGift cards in POS is
 * turned on or off.
 */
class GiftCardsSettingsHelper @Inject constructor(
  @UserToken private val unitToken: String,
  giftCardSettings: GiftCardSettings,
  currencyCode: CurrencyCode
) {

    /**
     * Floor used for min_load_amount when the configuration has none. A missing activation minimum
     * becomes zero in the given currency.
     */
    val minMinLoadAmount =
    MoneyBuilder.of(giftCardSettings.giftCardActivationMinimum ?: 0, currencyCode)
    /**
     * Ceiling used for max_load_amount when the configuration has none. A missing activation
     * maximum becomes zero.
     */
    val maxMaxLoadAmount =
    MoneyBuilder.of(giftCardSettings.giftCardActivationMaximum ?: 0, currencyCode)

  /**
   * Ensure default values for an [EGiftOrderConfiguration] object
   * used to enable selling eGift cards in POS.
   *
   * Default [EGiftOrderConfiguration.host_unit_token] should be the current user's unit token
   * Default [EGiftOrderConfiguration.enabled_theme_tokens] should be all available themes
   */
  private fun ensureDefaultsForSellInPos(
    currentConfig: EGiftOrderConfiguration?,
    all_egift_themes: List<EGiftTheme>,
    denomination_amounts: List<Money>
  ): EGiftOrderConfiguration {
    // Starts from the existing configuration, so values already set are kept and only missing ones
    // get defaults.
    return (currentConfig?.newBuilder() ?: EGiftOrderConfiguration.Builder()).apply {
      // Enabling always clears disabled_in_store, even on an existing configuration.
      disabled_in_store(false)
      // An explicit disabled_online value is kept. Only an unset one defaults to disabled.
      if (disabled_online == null) {
        disabled_online(true)
      }

      // A null or blank host token is replaced with the current user's unit token.
      host_unit_token.let { unitToken ->
        if (unitToken.isNullOrBlank()) {
          host_unit_token(this@GiftCardsSettingsHelper.unitToken)
        }
      }
      // An empty theme list counts as unset and is replaced with every theme's read_only_token.
      enabled_theme_tokens.let { tokens ->
        if (tokens.isNullOrEmpty()) {
          enabled_theme_tokens(
            all_egift_themes.map(
              EGiftTheme::read_only_token
            )
          )
        }
      }
      // Any list that does not hold exactly four amounts, including null, is replaced. For
      // example, a list of 3 amounts gets the screen's denomination_amounts.
      if (this.denomination_amounts?.size != 4) {
        denomination_amounts(denomination_amounts)
      }
      if (min_load_amount == null) {
        min_load_amount = minMinLoadAmount
      }
      if (max_load_amount == null) {
        max_load_amount = maxMaxLoadAmount
      }
    }.build()
  }

  fun enableSellEGiftCardInPos(
    state: ScreenData.Settings,
    enabled: Boolean
  ): ScreenData.Settings {

    // Disabling only marks an existing configuration, if any, as disabled in store;
    // enabling gives the configuration its defaults and shows the card.
    val orderConfiguration = state.order_configuration
    return if (!enabled) {
      state.copy(
        order_configuration = orderConfiguration?.newBuilder()
          ?.disabled_in_store(!enabled)
          ?.build(),
        isEGiftCardVisible = false
      )
    } else {
      state.copy(
        order_configuration = ensureDefaultsForSellInPos(
          state.order_configuration,
          state.all_egift_themes,
          state.denomination_amounts
        ),
        isEGiftCardVisible = true
      )
    }
  }
}
