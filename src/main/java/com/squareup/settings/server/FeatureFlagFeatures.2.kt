package com.squareup.settings.server

import com.squareup.accountstatus.AccountStatusProvider
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.crash.CrashMetadata
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.dagger.getValue
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.server.account.status.features.FlagsAndPermissions
import com.squareup.util.mapIfPresentObservable
import dagger.Lazy
import io.reactivex.Observable
import javax.inject.Provider

/**
 * Registered as a crash metadata client so each crash report carries the feature states.
 */
@ContributesMultibinding(
  boundType = CrashMetadata.Client::class,
  scope = AppScope::class
)
/**
 * One instance per app scope, shared by every caller.
 */
@SingleIn(AppScope::class)
class FeatureFlagFeatures(
  private val accountStatusResponseProvider: Provider<AccountStatusResponse>,
  accountStatusProviderLazy: Lazy<AccountStatusProvider>,
  private val isTablet: Boolean,
  private val indexedFeatures: List<Features.Feature>
) : Features, CrashMetadata.Client {
  private interface FeatureFlag {
    fun isEnabled(response: AccountStatusResponse): Boolean
  }

  /**
   * Every feature that can ever be on needs an entry here. Missing keys read as false in
   * isEnabled.
   */
  private val featureFlags: Map<Features.Feature, FeatureFlag>

  /**
   * Resolved on first use, so constructing this class does not build the provider.
   */
  private val accountStatusProvider by accountStatusProviderLazy

  /**
   * Fetched from the provider on every read, never cached here, so callers always see the current
   * value.
   */
  private val accountStatus: AccountStatusResponse
    get() = accountStatusResponseProvider.get()

  /**
   * Exact, case-sensitive match. A null login_type gives false.
   */
  private fun isOwner(features: FlagsAndPermissions): Boolean {
    return "owner" == features.login_type
  }

  override fun isEnabled(feature: Features.Feature): Boolean = isEnabled(feature, accountStatus)

  /**
   * Starts with the current response so subscribers get a value at once, before any update
   * arrives. Updates with no value are dropped, and repeats are suppressed so that changes to
   * unrelated account fields do not re-emit.
   */
  override fun enabled(feature: Features.Feature): Observable<Boolean> {
    return accountStatusProvider.latest()
      .compose(mapIfPresentObservable())
      .startWith(accountStatus)
      .map { response -> isEnabled(feature, response) }
      .distinctUntilChanged()
  }

  private fun isEnabled(feature: Features.Feature, response: AccountStatusResponse): Boolean {
    // The device-type check comes first: a feature that does not apply to this form factor is off
    // whatever the server says.
    if (!feature.deviceType().applies(isTablet)) return false
    // A feature with no entry in featureFlags is reported as disabled rather than throwing.
    return featureFlags[feature]?.isEnabled(response) ?: false
  }

  override fun logCrashMetadata(
    throwable: Throwable,
    metadata: CrashMetadata
  ) {
    // Read once so every feature in the report is judged against the same snapshot, even if the
    // status changes mid-loop.
    val response = accountStatusResponseProvider.get()
    // Sorted so crash reports list features in a stable order. Disabled ones keep their name with
    // a suffix, for example a disabled feature named X is recorded as "X__DISABLED".
    val enabledFeatures = indexedFeatures
        .sorted()
        .map { if (isEnabled(it, response)) it.name else "${it.name}__DISABLED" }
    metadata.set(CrashMetadata.Tab.FEATURES, "enabledFeatures", enabledFeatures)
  }

  /**
   * These evaluators use !!, so each throws NullPointerException when its group or field is null
   * in the response. Callers of isEnabled see that exception.
   */
  private val acceptThirdPartyGiftCards = fun (response: AccountStatusResponse): Boolean {
    return response.features!!.accept_third_party_gift_cards!!
  }

  private val adjustInventoryAfterOrderCancellation = fun (response: AccountStatusResponse): Boolean {
    return retailer(response).adjust_inventory_after_order_cancellation!!
  }

  private val allowAccountSelectionOnRefunds = fun (response: AccountStatusResponse): Boolean {
    return paymentflow(response).allow_account_selection_on_refunds!!
  }

  private val allowDrmIdCollection = fun (response: AccountStatusResponse): Boolean {
    return regex(response).allow_drm_id_collection!!
  }

  private val allowSignOnReceiptForContactless = fun (response: AccountStatusResponse): Boolean {
    return paymentflow(response).allow_sign_on_receipt_for_contactless!!
  }

  private val allowTenderInEditSmartSplit = fun (response: AccountStatusResponse): Boolean {
    return paymentflow(response).allow_tender_in_edit_smart_split!!
  }

  private val alwaysShowItemizedCart = fun (response: AccountStatusResponse): Boolean {
    return paymentflow(response).always_show_itemized_cart!!
  }

  private val useTenderOrderTicketNameWorkflow = fun (response: AccountStatusResponse): Boolean {
    return paymentflow(response).use_tender_order_ticket_name_workflow!!
  }

  private val clientAttemptDeviceIdUpdates = fun (response: AccountStatusResponse): Boolean {
    return auth(response).client_attempt_device_id_updates!!
  }

  private val autoCapturePayments = fun (response: AccountStatusResponse): Boolean {
    return response.features!!.auto_capture_payments!!
  }

  private val cdpScreenEvents = fun (response: AccountStatusResponse): Boolean {
    return androidNavigationLogs(response).cdp_screen_events!!
  }

  private val billCartToOrderConverterAnalytics = fun (response: AccountStatusResponse): Boolean {
    return orderssdk(response).bill_cart_to_order_converter_analytics!!
  }

  private val enableKybVerificationProcess = fun (response: AccountStatusResponse): Boolean {
    return bbqualifier(response).enable_kyb_verification_process!!
  }

  private val balanceAppletMasterSwitch = fun (response: AccountStatusResponse): Boolean {
    return bizbank(response).balance_applet_master_switch!!
  }

  private val canManageSquareCardMasterSwitch = fun (response: AccountStatusResponse): Boolean {
    return bizbank(response).can_manage_square_card_master_switch!!
  }

  private val useBalanceApplet = fun (response: AccountStatusResponse): Boolean {
    return bizbank(response).use_balance_applet!!
  }

  private val showActiveCardFreezeToggle = fun (response: AccountStatusResponse): Boolean {
    return bizbank(response).show_active_card_freeze_toggle!!
  }

  private val showAddToWallet = fun (response: AccountStatusResponse): Boolean {
    return bizbank(response).show_add_to_wallet!!
  }

  private val showCardActivationBillingAddress = fun (response: AccountStatusResponse): Boolean {
    return bizbank(response).show_card_activation_billing_address!!
  }

  private val showServerStampsForCardCustomization = fun (response: AccountStatusResponse): Boolean {
    return bizbank(response).show_server_stamps_for_card_customization!!
  }

  private val showSquareCardDisputesInProduct = fun (response: AccountStatusResponse): Boolean {
    return bizbank(response).show_square_card_disputes_in_product!!
  }

  private val showSquareCardUpsellInBalanceApplet = fun (response: AccountStatusResponse): Boolean {
    return bizbank(response).show_square_card_upsell_in_balance_applet!!
  }

  private val showSquareCardUpsellInDeposits = fun (response: AccountStatusResponse): Boolean {
    return bizbank(response).show_square_card_upsell_in_deposits!!
  }

  private val showSquareCardUpsellInInstantDeposits = fun (response: AccountStatusResponse): Boolean {
    return bizbank(response).show_square_card_upsell_in_instant_deposits!!
  }

  private val collectMobileNumberAfterCardOrderingFlow = fun (response: AccountStatusResponse): Boolean {
    return bizbank(response).collect_mobile_number_after_card_ordering_flow!!
  }

  private val showUnifiedActivity = fun (response: AccountStatusResponse): Boolean {
    return bizbank(response).show_unified_activity!!
  }

  private val unifiedActivityV2 = fun (response: AccountStatusResponse): Boolean {
    return banking(response).unified_activity_v2!!
  }

  private val showSquareCardPan = fun (response: AccountStatusResponse): Boolean {
    return bizbank(response).show_square_card_pan!!
  }

  private val viewDashboardResetPin = fun (response: AccountStatusResponse): Boolean {
    return bizbank(response).view_dashboard_reset_pin!!
  }

  private val showNotificationPreferences = fun (response: AccountStatusResponse): Boolean {
    return bizbank(response).show_notification_preferences!!
  }

  private val showBillingAddress = fun (response: AccountStatusResponse): Boolean {
    return bizbank(response).show_billing_address!!
  }

  private val showSetPinInOrderFlow = fun (response: AccountStatusResponse): Boolean {
    return bizbank(response).show_set_pin_in_order_flow!!
  }

  private val showCardCustomizationFontsExperience = fun (response: AccountStatusResponse): Boolean {
    return bizbank(response).show_card_customization_fonts_experience!!
  }

  private val storedBalanceAsDefault = fun (response: AccountStatusResponse): Boolean {
    return bizbank(response).stored_balance_as_default!!
  }
}
