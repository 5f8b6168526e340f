package com.squareup.settings.server

import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.crash.CrashMetadata
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.server.account.status.AccountStatusResponse
import javax.inject.Inject

/** Essentially a switch from an [AccountStatusResponse] to the Booleans over the wire. */
@ContributesMultibinding(AppScope::class, boundType = CrashMetadata.Client::class)
@SingleIn(AppScope::class)
class FeatureFlagFeatures @Inject constructor(
  private val vertical: FeatureServiceVertical
) : Features, CrashMetadata.Client {

  /**
   * Every getter ends in !!, so a response missing the group or the flag throws
   * NullPointerException rather than reading as false. Callers need a fully populated response.
   */
  private val AccountStatusResponse.isAddressValidationEnabled: Boolean get() =
    pos(this).enable_address_validation!!

  private val AccountStatusResponse.isCustomerRowInTransactionsAppletShown: Boolean get() =
    pos(this).show_customer_row_in_transactions_applet!!

  private val AccountStatusResponse.isAccidentalCashOtherModalShown: Boolean get() =
    paymentflow(this).show_accidental_cash_other_modal!!

  private val AccountStatusResponse.canShowCpPricingChange: Boolean get() =
    terminal(this).app_can_show_cp_pricing_change!!

  private val AccountStatusResponse.isFeeBreakdownTableShown: Boolean get() =
    regex(this).show_fee_breakdown_table!!

  private val AccountStatusResponse.isInclusiveTaxesInCartShown: Boolean get() =
    features!!.show_inclusive_taxes_in_cart!!

  private val AccountStatusResponse.isItemsLibraryAfterLoginShown: Boolean get() =
    features!!.show_items_library_after_login!!

  private val AccountStatusResponse.isLoyaltyShown: Boolean get() =
    loyalty(this).show_loyalty!!

  private val AccountStatusResponse.isLoyaltyValueMetricsShown: Boolean get() =
    loyalty(this).show_loyalty_value_metrics!!

  private val AccountStatusResponse.isMessengerAsAppletShown: Boolean get() =
    conversations(this).show_messenger_as_applet!!

  private val AccountStatusResponse.isOrdersRoutingDebugInformationShown: Boolean get() =
    paymentflow(this).show_orders_routing_debug_information!!

  private val AccountStatusResponse.isPasscodeScreenOnStartupShown: Boolean get() =
    employee(this).show_passcode_screen_on_startup!!

  private val AccountStatusResponse.isSmsMarketingAddonShown: Boolean get() =
    marketing(this).show_sms_marketing_addon!!

  private val AccountStatusResponse.isSpocVersionNumberShown: Boolean get() =
    spoc(this).show_spoc_version_number!!

  private val AccountStatusResponse.isTransactionDetailRedesignEnabled: Boolean get() =
    payments(this).transaction_detail_redesign!!

  private val AccountStatusResponse.isTransactionFeeTransparencyShown: Boolean get() =
    payments(this).show_transaction_fee_transparency!!

  private val AccountStatusResponse.isTransactionFeeVatShown: Boolean get() =
    payments(this).show_transaction_fee_vat!!

  private val AccountStatusResponse.isWeekendBalanceToggleShown: Boolean
    get() = deposits(this).show_weekend_balance_toggle!!

  private val AccountStatusResponse.isSkipModifierDetailScreenOnAndroid: Boolean get() =
    features!!.skip_modifier_detail_screen_in_android!!

  private val AccountStatusResponse.isSkipSignaturesForSmallPayments: Boolean get() =
    features!!.skip_signatures_for_small_payments!!

  // The Skyhook sub-flags below only apply while skyhook_integration_v2 is on.
  private fun isSkyhookLoggingEnabled(response: AccountStatusResponse) =
    regex(response).skyhook_integration_v2!!
        && regex(response).enable_skyhook_logging!!
        && (vertical.isT2 || vertical.isX2)

  /**
   * && short-circuits. When skyhook_integration_v2 is false, this returns false before the
   * sub-flag is read, so a null sub-flag throws only while v2 is true. The other Skyhook checks
   * behave the same way.
   */
  private fun isSkyhookX2CacheLifespanEnabled(response: AccountStatusResponse) =
    regex(response).skyhook_integration_v2!!
        && regex(response).skyhook_x2_use_24_hour_cache_lifespan!!
        && vertical.isX2

  private fun isSkyhookT2CheckIntervalEnabled(response: AccountStatusResponse) =
    regex(response).skyhook_integration_v2!!
        && regex(response).skyhook_t2_use_3_hour_check_interval!!
        && vertical.isT2

  private fun isSkyhookT2CacheLifespanEnabled(response: AccountStatusResponse) =
    regex(response).skyhook_integration_v2!!
        && regex(response).skyhook_t2_use_6_hour_cache_lifespan!!
        && vertical.isT2

  private fun isSkyhookV2IpLocationWithNoWpsEnabled(response: AccountStatusResponse) =
    regex(response).skyhook_integration_v2!!
        && regex(response).skyhook_v2_only_use_ip_location_with_no_wps!!
        && (vertical.isT2 || vertical.isX2)

  private val AccountStatusResponse.isSmsEnabled: Boolean get() =
    features!!.sms!!

  /**
   * The vertical is tested after the flag, so a null spe_fwup_crq throws even on devices that are
   * neither T2 nor X2, where the result would have been false.
   */
  private fun calculateIsSpeFwupCrqEnabled(response: AccountStatusResponse) =
    squareDevice(response).spe_fwup_crq!! && (vertical.isT2 || vertical.isX2)

  private fun calculateIsSpeFwupWithoutMatchingTmsEnabled(response: AccountStatusResponse) =
    squareDevice(response).spe_fwup_without_matching_tms!! &&
        (vertical.isT2 || vertical.isX2)

  /**
   * This needs spe_fwup_without_matching_tms as well. When that flag is false, spe_tms_login_check
   * is never read, and the result is false. It is true only on T2, unlike the firmware-update
   * check above, which also allows X2.
   */
  private fun isSpeTmsLoginCheckEnabled(response: AccountStatusResponse) =
    squareDevice(response).spe_fwup_without_matching_tms!! &&
        squareDevice(response).spe_tms_login_check!! &&
        vertical.isT2

  private val AccountStatusResponse.isUseSplitTicketsAndroid: Boolean get() =
    features!!.use_split_tickets_android!!

  private fun calculateIsSpmEnabled(response: AccountStatusResponse) =
    squareDevice(response).spm!! && (vertical.isX2 || vertical.isT2)

  /**
   * Only T2 can return true here. On X2 the flag is still read, and a null value still throws.
   */
  private fun calculateIsCheckPtsComplianceEnabled(response: AccountStatusResponse) =
    squareDevice(response).check_pts_compliance!! && vertical.isT2

  private val AccountStatusResponse.isStrongCustomerAuthenticationEnabled: Boolean get() =
    paymentflow(this).strong_customer_authentication!!

  /**
   * Only T2 can return true here. A null flag throws on every vertical.
   */
  private fun isJumbotronServiceKeyT2Enabled(response: AccountStatusResponse) =
    squareDevice(response).jumbotron_service_key_t2!! && vertical.isT2
}
