/*
 * Each getter goes through locationSettings, which checks sign-in again, so a sign-out shows at
 * once. While signed out, nullable values read as null, strings as empty and isNewMerchant as
 * false.
 */
package com.squareup.settings.server

import com.squareup.CountryCode
import com.squareup.account.LoggedInStatusProvider
import com.squareup.protos.common.CurrencyCode
import javax.inject.Inject

/** Reads the merchant location's settings from the account status, only while signed in. */
class RealMerchantLocationSettingsProvider @Inject constructor(
  private val loggedInStatusProvider: LoggedInStatusProvider,
  private val settings: AccountStatusSettings
) : MerchantLocationSettingsProvider {
  /**
   * This is checked on every read, not cached, so settings from an earlier sign-in are not served
   * after sign-out.
   */
  private val locationSettings: MerchantLocationSettings?
    get() = if (loggedInStatusProvider.isLoggedIn) settings.merchantLocationSettings else null

  override fun hasMerchantLocationSettings(): Boolean = locationSettings != null

  override val name: String?
    get() = locationSettings?.name

  override val businessName: String
    get() = locationSettings?.businessName ?: ""

  override val countryCode: CountryCode?
    get() = locationSettings?.countryCodeOrNull

  override val currencyCode: CurrencyCode?
    get() = locationSettings?.currency

  override val token: String?
    get() = locationSettings?.token

  override val businessType: String
    get() = locationSettings?.businessType ?: ""

  /**
   * == true turns missing settings into false instead of null.
   */
  override val isNewMerchant: Boolean
    get() = locationSettings?.isNewMerchant == true
}
