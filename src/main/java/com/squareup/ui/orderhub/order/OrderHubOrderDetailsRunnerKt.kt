/*
 * Helpers for order details that format an optional orders-API address as shipping display text,
 * test Money for zero and flip its sign.
 */
package com.squareup.ui.orderhub.order

import com.squareup.address.AddressFormatter
import com.squareup.address.CountryResources
import com.squareup.sdk.orders.api.models.Address
import com.squareup.sdk.orders.api.models.Money
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.util.Res

internal fun Address?.formattedAddress(
  res: Res,
  accountStatusSettings: AccountStatusSettings
): String {
  val address = when (this) {
    // A null address yields an empty string rather than failing.
    null -> return ""
    else -> com.squareup.address.Address.fromConnectV2Address(toProto())
  }

  val countryName = address.country?.run { res.getString(CountryResources.countryName(this)) } ?: ""
  val countryCode = accountStatusSettings.merchantLocationSettings.countryCode
  // The formatted lines are joined with newlines, so two lines become one two-line string.
  return AddressFormatter.formatForShippingDisplay(
      address, countryCode, countryName
  ).joinToString("\n")
}

internal fun Money.isZero(): Boolean {
  return amount == 0L
}

internal fun Money.negate(): Money {
  return copy(-amount)
}
