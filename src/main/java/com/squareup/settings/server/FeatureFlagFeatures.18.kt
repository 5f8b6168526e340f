package com.squareup.settings.server

import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.crash.CrashMetadata
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.server.account.status.features.BuyerSubscriptions
import com.squareup.server.account.status.features.Catalog
import com.squareup.server.account.status.features.Conversations
import com.squareup.server.account.status.features.Crm
import com.squareup.server.account.status.features.Deposits
import com.squareup.server.account.status.features.FlagsAndPermissions
import com.squareup.server.account.status.features.Loyalty
import com.squareup.server.account.status.features.Onboard

@ContributesMultibinding(boundType = CrashMetadata.Client::class, scope = AppScope::class)
@SingleIn(AppScope::class)
class FeatureFlagFeatures constructor(
  private val vertical: FeatureServiceVertical,
) : Features, CrashMetadata.Client {
  /**
   * Every lambda here reads the ecom group of the response it is given, so a flag is recomputed
   * from whichever response is passed in.
   */
  private fun registerEcomFeatureFlags(builder: BuildingPhase) {
    builder.registerFeatureFlag(Features.Feature.EDIT_CHECKOUT_TITLE) { response ->
      ecom(response).edit_checkout_title!!
    }
    builder.registerFeatureFlag(Features.Feature.ENABLE_MULTI_LOCATION, false) { response ->
      ecom(response).enable_multi_location!!
    }
    builder.registerFeatureFlag(Features.Feature.ENABLE_ONLINE_CHECKOUT_SETTINGS_DONATIONS) { response ->
      ecom(response).enable_online_checkout_settings_donations!!
    }
    builder.registerFeatureFlag(Features.Feature.ENABLE_ONLINE_CHECKOUT_SETTINGS_ITEM_LINKS) { response ->
      ecom(response).enable_online_checkout_settings_item_links!!
    }
    // The server value is ANDed with !vertical.isX2(), so on that vertical this flag is always
    // false. The `!!` runs first, so a null field still throws there.
    builder.registerFeatureFlag(Features.Feature.ENABLE_SHARE_CHECKOUT_LINK_VIA_SMS, false) { response ->
      ecom(response).enable_share_checkout_link_via_sms!! &&
          !vertical.isX2()
    }
    // Same rule as above: false whenever vertical.isX2(), whatever the server sends.
    builder.registerFeatureFlag(Features.Feature.SHOW_BUY_BUTTON, false) { response ->
      ecom(response).show_buy_button!! &&
          !vertical.isX2()
    }
    // Same rule as above: false whenever vertical.isX2(), whatever the server sends.
    builder.registerFeatureFlag(Features.Feature.SHOW_CHECKOUT_LINKS_SETTINGS, false) { response ->
      ecom(response).show_checkout_links_settings!! &&
          !vertical.isX2()
    }
    builder.registerFeatureFlag(Features.Feature.SHOW_DTC_SETTINGS_SALES_TAX) { response ->
      ecom(response).show_dtc_settings_sales_tax!!
    }
    builder.registerFeatureFlag(Features.Feature.ENABLE_ONLINE_CHECKOUT_SETTINGS_PRINTING, false) { response ->
      ecom(response).enable_online_checkout_settings_printing!!
    }
    // Same rule as above: false whenever vertical.isX2(), whatever the server sends.
    builder.registerFeatureFlag(Features.Feature.SHOW_PAY_ONLINE_TENDER_OPTION, false) { response ->
      ecom(response).show_pay_online_tender_option!! &&
          !vertical.isX2()
    }
    builder.registerFeatureFlag(Features.Feature.SOC_PAYMENT_STATUS_NOTIFICATION, false) { response ->
      ecom(response).soc_payment_status_notification!!
    }
    builder.registerFeatureFlag(Features.Feature.SHOW_SOC_QR_CODE_TENDER_OPTION, false) { response ->
      ecom(response).show_qr_code_tender_option!!
    }
    builder.registerFeatureFlag(Features.Feature.SOC_HOME_USE_CHECKOUT_LINK_API, false) { response ->
      ecom(response).soc_home_use_checkout_link_api!!
    }
    builder.registerFeatureFlag(Features.Feature.ITEM_CATALOG_USE_CHECKOUT_LINK_API, false) { response ->
      ecom(response).item_catalog_use_checkout_link_api!!
    }
    builder.registerFeatureFlag(Features.Feature.ONLINE_ADD_ON, false) { response ->
      ecom(response).online_add_on!!
    }
    builder.registerFeatureFlag(Features.Feature.SOC_HOME_ENABLE_DESCRIPTIONS_AND_TIPPING, false) { response ->
      ecom(response).soc_home_enable_descriptions_and_tipping!!
    }
    builder.registerFeatureFlag(Features.Feature.ENABLE_SOC_APPLET, false) { response ->
      ecom(response).enable_soc_applet!!
    }
  }

  companion object {
    // Each helper returns the feature group, or a defaulted one when the server omitted it.
    private fun deposits(response: AccountStatusResponse): Deposits =
        defaultIfNull(response.features!!.deposits) { Deposits.Builder() }
    private fun auth(response: AccountStatusResponse): FlagsAndPermissions.Auth =
        defaultIfNull(response.features!!.auth) { FlagsAndPermissions.Auth.Builder() }
    private fun addons(response: AccountStatusResponse): FlagsAndPermissions.Addons =
        defaultIfNull(response.features!!.addons) { FlagsAndPermissions.Addons.Builder() }
    private fun appointments(response: AccountStatusResponse): FlagsAndPermissions.Appointments =
        defaultIfNull(response.features!!.appointments) {
          FlagsAndPermissions.Appointments.Builder()
        }
    private fun conversations(response: AccountStatusResponse): Conversations =
        defaultIfNull(response.features!!.conversations) { Conversations.Builder() }
    private fun onboard(response: AccountStatusResponse): Onboard =
        defaultIfNull(response.features!!.onboard) { Onboard.Builder() }
    private fun ecom(response: AccountStatusResponse): FlagsAndPermissions.Ecom =
        defaultIfNull(response.features!!.ecom) { FlagsAndPermissions.Ecom.Builder() }
    private fun prices(response: AccountStatusResponse): FlagsAndPermissions.Prices =
        defaultIfNull(response.features!!.prices) { FlagsAndPermissions.Prices.Builder() }
    private fun loyalty(response: AccountStatusResponse): Loyalty =
        defaultIfNull(response.features!!.loyalty) { Loyalty.Builder() }
    private fun catalog(response: AccountStatusResponse): Catalog =
        defaultIfNull(response.features!!.catalog) { Catalog.Builder() }
    private fun buyersubs(response: AccountStatusResponse): BuyerSubscriptions =
        defaultIfNull(response.features!!.buyersubs) { BuyerSubscriptions.Builder() }
    private fun billing(response: AccountStatusResponse): FlagsAndPermissions.Billing =
        defaultIfNull(response.features!!.billing) { FlagsAndPermissions.Billing.Builder() }
    private fun crm(response: AccountStatusResponse): Crm =
        defaultIfNull(response.features!!.crm) { Crm.Builder() }
    private fun capital(response: AccountStatusResponse): FlagsAndPermissions.Capital =
        defaultIfNull(response.features!!.capital) {
          FlagsAndPermissions.Capital.Builder()
        }
  }

  /**
   * Reduces one AccountStatusResponse to a single Boolean.
   */
  private interface FeatureFlag {
    fun isEnabled(response: AccountStatusResponse): Boolean
  }
}
