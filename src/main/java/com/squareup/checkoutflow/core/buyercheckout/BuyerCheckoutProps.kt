package com.squareup.checkoutflow.core.buyercheckout

import com.squareup.CountryCode
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations
import com.squareup.comms.protos.seller.DisplayItem
import com.squareup.protos.common.Money
import java.util.Locale

/**
 * What buyer checkout shows: the cart's [displayItems] and the [amountDue] in [buyerLocale], a
 * [tip] already given, and whether to skip the cart ([skipCart]) or to ask for a tip first.
 */
data class BuyerCheckoutProps(
  val displayItems: List<DisplayItem>,
  val buyerLocale: Locale,
  val amountDue: Money,
  val tip: Money?,
  val tipConfiguration: CheckoutSettingConfigurations.TipConfiguration,
  val merchantRequiredToCollectTipBeforeAuth: Boolean,
  val merchantCountryCode: CountryCode,
  val skipCart: Boolean,
  val isBuyerCheckoutDefaultEnabled: Boolean,
  val isSkipCartScreenEnabled: Boolean
)
