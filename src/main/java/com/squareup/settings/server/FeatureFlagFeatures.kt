/*
 * Answers feature-flag questions by running a per-feature predicate against the server's account
 * status response. init fills a BuildingPhase with one predicate per Feature in a fixed order,
 * keeping its map for lookups and a copied list for crash metadata. isEnabled reads a fresh
 * response from the injected Provider on each call, and enabled maps the account status stream to
 * a de-duplicated stream of answers. Each lookup first applies the feature's device-type check to
 * the tablet state captured at construction, and unregistered features answer false. Predicates
 * read server groups through companion helpers that substitute a defaulted group when one is
 * missing, and many also consult the injected vertical.
 */
package com.squareup.settings.server

import com.squareup.accountstatus.AccountStatusProvider
import com.squareup.accountstatus.EnablementStatus
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.crash.CrashMetadata
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.dagger.getValue
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.server.account.status.AccountStatusValidationLevel
import com.squareup.server.account.status.AndroidNavigationLogs
import com.squareup.server.account.status.Eventstream
import com.squareup.server.account.status.features.Banking
import com.squareup.server.account.status.features.BbQualifier
import com.squareup.server.account.status.features.Bizbank
import com.squareup.server.account.status.features.BuyerSubscriptions
import com.squareup.server.account.status.features.Cardreaders
import com.squareup.server.account.status.features.Catalog
import com.squareup.server.account.status.features.Consent
import com.squareup.server.account.status.features.Conversations
import com.squareup.server.account.status.features.Crm
import com.squareup.server.account.status.features.Deposits
import com.squareup.server.account.status.features.FlagsAndPermissions
import com.squareup.server.account.status.features.FlagsAndPermissions.AckPush
import com.squareup.server.account.status.features.FlagsAndPermissions.Coupons
import com.squareup.server.account.status.features.FlagsAndPermissions.Discount
import com.squareup.server.account.status.features.FlagsAndPermissions.Employee
import com.squareup.server.account.status.features.FlagsAndPermissions.EmployeeJobs
import com.squareup.server.account.status.features.FlagsAndPermissions.ExternalPayments
import com.squareup.server.account.status.features.FlagsAndPermissions.Identities
import com.squareup.server.account.status.features.FlagsAndPermissions.Items
import com.squareup.server.account.status.features.FlagsAndPermissions.Kds
import com.squareup.server.account.status.features.FlagsAndPermissions.Marketing
import com.squareup.server.account.status.features.FlagsAndPermissions.OrderHub
import com.squareup.server.account.status.features.FlagsAndPermissions.Printers
import com.squareup.server.account.status.features.FlagsAndPermissions.ReaderFw
import com.squareup.server.account.status.features.FlagsAndPermissions.Restaurants
import com.squareup.server.account.status.features.FlagsAndPermissions.Retailer
import com.squareup.server.account.status.features.FlagsAndPermissions.SPoC
import com.squareup.server.account.status.features.FlagsAndPermissions.SquareDevice
import com.squareup.server.account.status.features.FlagsAndPermissions.Support
import com.squareup.server.account.status.features.FlagsAndPermissions.Terminal
import com.squareup.server.account.status.features.FlagsAndPermissions.Timecards
import com.squareup.server.account.status.features.Giftcard
import com.squareup.server.account.status.features.Inventory
import com.squareup.server.account.status.features.Invoices
import com.squareup.server.account.status.features.Loyalty
import com.squareup.server.account.status.features.Onboard
import com.squareup.server.account.status.features.OrdersSdk
import com.squareup.server.account.status.features.PaymentFlow
import com.squareup.server.account.status.features.Payments
import com.squareup.server.account.status.features.Pos
import com.squareup.server.account.status.features.RegEx
import com.squareup.server.account.status.features.Reports
import com.squareup.settings.server.Features.Feature
import com.squareup.util.Device
import com.squareup.util.X2Build
import com.squareup.util.mapIfPresentObservable
import com.squareup.wire.Message
import com.squareup.wired.PopulatesDefaults
import dagger.Lazy
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Provider

/**
 * Anvil contributes this class to the app-scope set of CrashMetadata.Client bindings, bound as
 * that interface rather than as Features. Through that binding logCrashMetadata is reachable from
 * whatever collects the set, while the Features side is injected separately.
 */
@ContributesMultibinding(
  scope = AppScope::class,
  boundType = CrashMetadata.Client::class
)
/**
 * SingleIn keeps one instance per AppScope. As a result, building the flag table in init and
 * capturing isTablet both happen once for that scope, and every caller shares the same table.
 */
@SingleIn(AppScope::class)
class FeatureFlagFeatures @Inject constructor(
  private val accountStatusResponseProvider: Provider<AccountStatusResponse>,
  private val vertical: FeatureServiceVertical,
  private val lazyAccountStatusProvider: Lazy<AccountStatusProvider>,
  device: Device,
  @EmailSupportLedgerEnabled emailSupportLedgerEnabled: Boolean
) : Features, CrashMetadata.Client {

  /**
   * A single-method predicate from a response to a Boolean. BuildingPhase wraps each nullable
   * picker in an object of this type, so the lookup path always gets a plain Boolean and never
   * handles null itself.
   */
  private fun interface FeatureFlag {
    fun isEnabled(response: AccountStatusResponse): Boolean
  }

  /**
   * Read once from device.currentScreenSize when the instance is built. Every later device-type
   * check compares against this snapshot, so a screen size change after construction does not
   * alter any answer.
   */
  private val isTablet = device.currentScreenSize.isTablet
  /**
   * Assigned at the end of init, straight from BuildingPhase's map without a copy. mutableMapOf
   * creates a LinkedHashMap, so iterating it, as enabledFeatures does, follows registration order.
   * A Feature with no entry here makes isEnabled return false.
   */
  private val featureFlags: Map<Feature, FeatureFlag>

  /**
   * Delegation goes through the imported getValue extension on dagger.Lazy. The
   * AccountStatusProvider is therefore obtained the first time enabled() needs it, not during
   * construction.
   */
  private val accountStatusProvider by lazyAccountStatusProvider

  /**
   * Calls the Provider on every access with no caching. Each single-shot query therefore evaluates
   * against whatever response the Provider supplies at that moment.
   */
  private val accountStatus: AccountStatusResponse
    get() = accountStatusResponseProvider.get()

  /**
   * Returns true only when login_type equals the exact string owner. A null login_type compares
   * unequal and gives false, and so does the same word in different case.
   */
  private fun isOwner(features: FlagsAndPermissions): Boolean {
    return "owner" == features.login_type
  }

  /**
   * The public single-shot query. It fetches the current response through accountStatus and hands
   * off to the private two-argument isEnabled, which the stream and crash paths also use, so all
   * three apply the same device check and table lookup.
   */
  override fun isEnabled(feature: Features.Feature): Boolean = isEnabled(feature, accountStatus)

  /**
   * Emits the current answer first, then one answer for each later response from the provider
   * after mapIfPresentObservable, with repeats dropped. accountStatus is an argument to startWith,
   * so it is read when enabled() is called, not when the stream is subscribed. Example: responses
   * that evaluate to true, true, false emit true and then false.
   */
  override fun enabled(feature: Features.Feature): Observable<Boolean> {
    return accountStatusProvider.latest()
      .compose(mapIfPresentObservable())
      .startWith(accountStatus)
      .map { response -> isEnabled(feature, response) }
      .distinctUntilChanged()
  }

  /**
   * The shared evaluation path. The device-type check runs first, so a feature whose deviceType
   * does not apply to the captured isTablet is false and the response is never touched. Otherwise
   * the registered predicate decides, and the elvis turns a missing registration into false.
   */
  private fun isEnabled(feature: Features.Feature, response: AccountStatusResponse): Boolean {
    if (!feature.deviceType().applies(isTablet)) return false
    return featureFlags[feature]?.isEnabled(response) ?: false
  }

  /**
   * Writes one entry per indexed feature under the FEATURES tab. The response is fetched once and
   * reused for every feature, so all entries describe the same snapshot. Example: with
   * AUTO_CAPTURE on and SMS off the list holds AUTO_CAPTURE and SMS__DISABLED, placed by sort
   * order.
   */
  override fun logCrashMetadata(
    throwable: Throwable,
    metadata: CrashMetadata
  ) {
    val response = accountStatusResponseProvider.get()
    // Only features that went into indexedFeatures appear; registrations that opted out of
    // indexing are left out. sorted() returns a new list in Feature's natural order, so
    // indexedFeatures itself keeps registration order. Disabled entries keep their name and gain a
    // __DISABLED suffix, so both states stay visible.
    val enabledFeatures = indexedFeatures
        .sorted()
        .map { if (isEnabled(it, response)) it.name else "${it.name}__DISABLED" }
    // The key is the same literal as ENABLED_FEATURES, which enabledFeatures also pairs with its
    // joined names.
    metadata.set(CrashMetadata.Tab.FEATURES, "enabledFeatures", enabledFeatures)
  }

  /**
   * The predicates from here down to storedBalanceAsDefault are anonymous functions held in vals
   * declared above init, so they are already set when init registers blocks that call them. This
   * one reads features directly, so a response without a features block, or without this field,
   * throws NullPointerException through !! instead of defaulting.
   */
  private val acceptThirdPartyGiftCards = fun (response: AccountStatusResponse): Boolean {
    return response.features!!.accept_third_party_gift_cards!!
  }

  /**
   * Goes through retailer(). A response whose features lack a retailer group is read from a
   * defaulted Retailer instead, but !! still throws if the field is null after that.
   */
  private val adjustInventoryAfterOrderCancellation = fun (response: AccountStatusResponse): Boolean {
    return retailer(response).adjust_inventory_after_order_cancellation!!
  }

  /**
   * paymentflow() substitutes a defaulted PaymentFlow when the server sent none. The next four
   * predicates use the same helper and differ only in the field they read.
   */
  private val allowAccountSelectionOnRefunds = fun (response: AccountStatusResponse): Boolean {
    return paymentflow(response).allow_account_selection_on_refunds!!
  }

  /**
   * Reads the RegEx group through regex(), which falls back to a defaulted RegEx, and registers as
   * ALLOW_DRM_ID_COLLECTION.
   */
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

  /**
   * Registered under USE_TENDER_ORDER_TICKET_NAME_WORKFLOW. It still reads PaymentFlow, so the
   * same null rules apply as for the four predicates above.
   */
  private val useTenderOrderTicketNameWorkflow = fun (response: AccountStatusResponse): Boolean {
    return paymentflow(response).use_tender_order_ticket_name_workflow!!
  }

  /**
   * Reads the Auth group nested under FlagsAndPermissions, but registers as
   * ATTEMPT_DEVICE_ID_UPDATE. A search by the feature name will not find the field name, and the
   * reverse also fails.
   */
  private val clientAttemptDeviceIdUpdates = fun (response: AccountStatusResponse): Boolean {
    return auth(response).client_attempt_device_id_updates!!
  }

  /**
   * Like acceptThirdPartyGiftCards, this reads a field directly on features, so a missing block or
   * field throws rather than defaulting. It backs AUTO_CAPTURE.
   */
  private val autoCapturePayments = fun (response: AccountStatusResponse): Boolean {
    return response.features!!.auto_capture_payments!!
  }

  /**
   * androidNavigationLogs() reads the androidnavigationlogs group and defaults it when absent. The
   * result backs AUTO_LOG_CDP_SCREEN_EVENTS, whose name differs from the cdp_screen_events field.
   */
  private val cdpScreenEvents = fun (response: AccountStatusResponse): Boolean {
    return androidNavigationLogs(response).cdp_screen_events!!
  }

  /**
   * Reads the orderssdk group through orderssdk() and backs
   * BILL_CART_TO_ORDER_CONVERTER_ANALYTICS.
   */
  private val billCartToOrderConverterAnalytics = fun (response: AccountStatusResponse): Boolean {
    return orderssdk(response).bill_cart_to_order_converter_analytics!!
  }

  /**
   * Reads the bbqualifier group and backs BBQUALIFIER_ENABLE_KYB_VERIFICIATION_PROCESS, a constant
   * spelled differently from this property.
   */
  private val enableKybVerificationProcess = fun (response: AccountStatusResponse): Boolean {
    return bbqualifier(response).enable_kyb_verification_process!!
  }

  /**
   * The predicates from here through storedBalanceAsDefault each read one field of the bizbank
   * group. This one backs BIZBANK_BALANCE_APPLET, whose name leaves out the master-switch wording
   * of the field.
   */
  private val balanceAppletMasterSwitch = fun (response: AccountStatusResponse): Boolean {
    return bizbank(response).balance_applet_master_switch!!
  }

  /**
   * Backs BIZBANK_CAN_MANAGE_SQUARE_CARD. The field it reads is the master-switch variant, not a
   * plain permission field.
   */
  private val canManageSquareCardMasterSwitch = fun (response: AccountStatusResponse): Boolean {
    return bizbank(response).can_manage_square_card_master_switch!!
  }

  /**
   * Registered as BIZBANK_STORED_BALANCE, even though it reads use_balance_applet. Renaming either
   * side without updating init would disconnect the flag from its field.
   */
  private val useBalanceApplet = fun (response: AccountStatusResponse): Boolean {
    return bizbank(response).use_balance_applet!!
  }

  private val showActiveCardFreezeToggle = fun (response: AccountStatusResponse): Boolean {
    return bizbank(response).show_active_card_freeze_toggle!!
  }

  /**
   * Backs BIZBANK_GOOGLE_PAY, yet the field it reads is show_add_to_wallet.
   */
  private val showAddToWallet = fun (response: AccountStatusResponse): Boolean {
    return bizbank(response).show_add_to_wallet!!
  }

  private val showCardActivationBillingAddress = fun (response: AccountStatusResponse): Boolean {
    return bizbank(response).show_card_activation_billing_address!!
  }

  /**
   * Backs BIZBANK_STAMPS_CUSTOMIZATION from show_server_stamps_for_card_customization.
   */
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

  /**
   * Backs BIZBANK_COLLECT_MOBILE_PHONE, a shorter name than the field
   * collect_mobile_number_after_card_ordering_flow.
   */
  private val collectMobileNumberAfterCardOrderingFlow = fun (response: AccountStatusResponse): Boolean {
    return bizbank(response).collect_mobile_number_after_card_ordering_flow!!
  }

  private val showUnifiedActivity = fun (response: AccountStatusResponse): Boolean {
    return bizbank(response).show_unified_activity!!
  }

  /**
   * Unlike the predicates around it, this reads the Banking group rather than Bizbank, yet it
   * backs BIZBANK_SHOW_UNIFIED_ACTIVITY_V2. A missing banking group is defaulted separately from
   * bizbank.
   */
  private val unifiedActivityV2 = fun (response: AccountStatusResponse): Boolean {
    return banking(response).unified_activity_v2!!
  }

  private val showSquareCardPan = fun (response: AccountStatusResponse): Boolean {
    return bizbank(response).show_square_card_pan!!
  }

  /**
   * Backs BIZBANK_SQUARE_CARD_SHOW_RESET_PIN from the view_dashboard_reset_pin field.
   */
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

  /**
   * The last of the pre-init function values. storedBalanceAsDefaultMainSwitch, registered
   * straight after it, is an extension function declared further down instead.
   */
  private val storedBalanceAsDefault = fun (response: AccountStatusResponse): Boolean {
    return bizbank(response).stored_balance_as_default!!
  }
  /**
   * Holds the crash-metadata features in registration order. init fills it with a toList() copy of
   * the phase's list, so later changes to the phase cannot reach it.
   */
  private val indexedFeatures: List<Feature>

  /**
   * Holds only stateless helpers. Each group reader takes the response explicitly and returns
   * either the server's group or a defaulted one, so the readers do not depend on any instance
   * state.
   */
  companion object {
    // Serves as the first element of the pair that enabledFeatures builds. logCrashMetadata writes
    // the same literal as its own key.
    private const val ENABLED_FEATURES = "enabledFeatures"

    // Each helper returns the feature group, or a defaulted one when the server omitted it.
    private fun deposits(response: AccountStatusResponse): Deposits =
        defaultIfNull(response.features!!.deposits) { Deposits.Builder() }

    // Auth is nested under FlagsAndPermissions. As with every helper here, response.features!!
    // throws when the whole features block is absent, and only a missing group gets the default.
    private fun auth(response: AccountStatusResponse): FlagsAndPermissions.Auth =
        defaultIfNull(response.features!!.auth) { FlagsAndPermissions.Auth.Builder() }

    private fun addons(response: AccountStatusResponse): FlagsAndPermissions.Addons =
        defaultIfNull(response.features!!.addons) { FlagsAndPermissions.Addons.Builder() }

    // Feeds the appointment registrations near the end of init. A null appointments group becomes
    // a default Appointments message, so those flags read whatever defaults it carries.
    private fun appointments(response: AccountStatusResponse): FlagsAndPermissions.Appointments =
        defaultIfNull(response.features!!.appointments) {
          FlagsAndPermissions.Appointments.Builder()
        }

    private fun conversations(response: AccountStatusResponse): Conversations =
        defaultIfNull(response.features!!.conversations) { Conversations.Builder() }

    // Feeds the onboarding registrations and the validate_shipping_address property.
    // x2VerticalSelectionOn also reads this group.
    private fun onboard(response: AccountStatusResponse): Onboard =
        defaultIfNull(response.features!!.onboard) { Onboard.Builder() }

    // Feeds the ecommerce registrations in registerEcomFeatureFlags. Each of those ends in !!, so
    // the defaulted group must supply non-null fields for them not to throw.
    private fun ecom(response: AccountStatusResponse): FlagsAndPermissions.Ecom =
        defaultIfNull(response.features!!.ecom) { FlagsAndPermissions.Ecom.Builder() }

    // Feeds the pricing, tax and service-charge predicates near the end of the class.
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

    // The only reader of this group is canManageFlexOfferInPosAndroid. The builder is split over
    // lines purely for formatting.
    private fun capital(response: AccountStatusResponse): FlagsAndPermissions.Capital =
        defaultIfNull(response.features!!.capital) {
          FlagsAndPermissions.Capital.Builder()
        }

    private fun payments(response: AccountStatusResponse): Payments =
      defaultIfNull(response.features!!.payments) { Payments.Builder() }

    // One of the most widely used helpers. Reader, printing, help, order-entry and several
    // vertical-gated predicates all read through it, so its fallback affects many features at
    // once.
    private fun regex(response: AccountStatusResponse): RegEx =
      defaultIfNull(response.features!!.regex) { RegEx.Builder() }

    private fun reports(response: AccountStatusResponse): Reports =
      defaultIfNull(response.features!!.reports) { Reports.Builder() }

    private fun inventory(response: AccountStatusResponse): Inventory =
      defaultIfNull(response.features!!.inventory) { Inventory.Builder() }

    private fun invoices(response: AccountStatusResponse): Invoices =
      defaultIfNull(response.features!!.invoices) { Invoices.Builder() }

    private fun externalpayments(response: AccountStatusResponse): ExternalPayments =
      defaultIfNull(response.features!!.externalpayments) { ExternalPayments.Builder() }

    private fun giftcard(response: AccountStatusResponse): Giftcard =
      defaultIfNull(response.features!!.giftcard) { Giftcard.Builder() }

    // PaymentFlow backs the largest single cluster of checkout, signature, store-and-forward and
    // receipt flags, including raw-field registrations such as SEND_CLIENT_LEDGER_TOGGLE.
    private fun paymentflow(response: AccountStatusResponse): PaymentFlow =
      defaultIfNull(response.features!!.paymentflow) { PaymentFlow.Builder() }

    // Pos backs many plain registrations that return the raw nullable field, so whether those
    // flags fall back to their registration default depends on the value populateDefaults leaves
    // in each field.
    private fun pos(response: AccountStatusResponse): Pos =
      defaultIfNull(response.features!!.pos) { Pos.Builder() }

    private fun employee(response: AccountStatusResponse): Employee =
      defaultIfNull(response.features!!.employee) { Employee.Builder() }

    private fun employeejobs(response: AccountStatusResponse): EmployeeJobs =
      defaultIfNull(response.features!!.employeejobs) { EmployeeJobs.Builder() }

    private fun timecards(response: AccountStatusResponse): Timecards =
      defaultIfNull(response.features!!.timecards) { Timecards.Builder() }

    private fun banking(response: AccountStatusResponse): Banking =
      defaultIfNull(response.features!!.banking) { Banking.Builder() }

    // Backs every bizbank predicate above init and the checking-related extension functions that
    // are registered right after them.
    private fun bizbank(response: AccountStatusResponse): Bizbank =
      defaultIfNull(response.features!!.bizbank) { Bizbank.Builder() }

    private fun bbqualifier(response: AccountStatusResponse): BbQualifier =
      defaultIfNull(response.features!!.bbqualifier) { BbQualifier.Builder() }

    private fun readerfw(response: AccountStatusResponse): ReaderFw =
      defaultIfNull(response.features!!.readerfw) { ReaderFw.Builder() }

    private fun support(response: AccountStatusResponse): Support =
      defaultIfNull(response.features!!.support) { Support.Builder() }

    private fun identities(response: AccountStatusResponse): Identities =
      defaultIfNull(response.features!!.identities) { Identities.Builder() }

    private fun items(response: AccountStatusResponse): Items =
      defaultIfNull(response.features!!.items) { Items.Builder() }

    // Reads the squaredevice group. preAuthTipSupported and many of the vertical-gated predicates
    // below, such as the spe and spm readers, go through it.
    private fun squareDevice(response: AccountStatusResponse): SquareDevice =
      defaultIfNull(response.features!!.squaredevice) { SquareDevice.Builder() }

    private fun restaurants(response: AccountStatusResponse): Restaurants =
      defaultIfNull(response.features!!.restaurants) { Restaurants.Builder() }

    private fun kds(response: AccountStatusResponse): Kds =
      defaultIfNull(response.features!!.kds) { Kds.Builder() }

    private fun discount(response: AccountStatusResponse): Discount =
      defaultIfNull(response.features!!.discount) { Discount.Builder() }

    private fun spoc(response: AccountStatusResponse): SPoC =
      defaultIfNull(response.features!!.spoc) { SPoC.Builder() }

    private fun retailer(response: AccountStatusResponse): Retailer =
      defaultIfNull(response.features!!.retailer) { Retailer.Builder() }

    private fun terminal(response: AccountStatusResponse): Terminal =
      defaultIfNull(response.features!!.terminal) { Terminal.Builder() }

    private fun orderhub(response: AccountStatusResponse): OrderHub =
      defaultIfNull(response.features!!.orderhub) { OrderHub.Builder() }

    private fun printers(response: AccountStatusResponse): Printers =
      defaultIfNull(response.features!!.printers) { Printers.Builder() }

    private fun marketing(response: AccountStatusResponse): Marketing =
      defaultIfNull(response.features!!.marketing) { Marketing.Builder() }

    private fun cardreaders(response: AccountStatusResponse): Cardreaders =
      defaultIfNull(response.features!!.cardreaders) { Cardreaders.Builder() }

    // Feeds the SEND_ACK registrations. From SEND_ACK_INVOICES_METRICS_SYNC on, those
    // registrations return its raw nullable fields, so a null value falls back to the registration
    // default.
    private fun ackpush(response: AccountStatusResponse): AckPush =
      defaultIfNull(response.features!!.ackpush) { AckPush.Builder() }

    private fun coupons(response: AccountStatusResponse): Coupons =
      defaultIfNull(response.features!!.coupons) { Coupons.Builder() }

    private fun consent(response: AccountStatusResponse): Consent =
      defaultIfNull(response.features!!.consent) { Consent.Builder() }

    private fun eventstream(response: AccountStatusResponse): Eventstream =
      defaultIfNull(response.features!!.eventstream) { Eventstream.Builder() }

    private fun androidNavigationLogs(response: AccountStatusResponse): AndroidNavigationLogs =
      defaultIfNull(response.features!!.androidnavigationlogs) { AndroidNavigationLogs.Builder() }

    private fun orderssdk(response: AccountStatusResponse): OrdersSdk =
      defaultIfNull(response.features!!.orderssdk) { OrdersSdk.Builder() }

    // Returns false only when the vertical reports isX2 and squaredevice preauth_tip_x2 is false.
    // Any vertical that does not report isX2 gets true without the response being read. Example:
    // isX2 with preauth_tip_x2 true gives true. The vertical is passed in because a companion
    // function cannot reach the instance's vertical.
    private fun preAuthTipSupported(
      response: AccountStatusResponse,
      vertical: FeatureServiceVertical
    ): Boolean {
      if (vertical.isX2) {
        if (!squareDevice(response).preauth_tip_x2!!) {
          return false
        }
      }
      return true
    }

    // Falls back to a freshly built message with its defaults populated when the group is absent.
    private fun <T, B> defaultIfNull(group: T?, builder: () -> B): T
      where T : Message<T, B>, T : PopulatesDefaults<T>, B : Message.Builder<T, B> {
      // Returns the server's group unchanged when it is present. Otherwise it builds an empty
      // message from the supplied builder and runs populateDefaults() on it, and callers then read
      // whatever that step puts in the fields. The builder lambda runs only on the null path, and
      // the type bounds allow only a builder that matches the message.
      return group ?: builder().build().populateDefaults()
    }
  }

  /**
   * Fills a fresh BuildingPhase with one registration per feature, and the order here sets both
   * indexedFeatures and the map's iteration order. Several function-typed properties that the
   * blocks call, such as appFeeTutorialEnabled and canUsePinPadWorkflow, are declared below init
   * and are still unset while it runs. The blocks read them only when a flag is evaluated, so no
   * flag may be evaluated during init.
   */
  init {
    val phase = BuildingPhase()

    // with(phase) makes registerFeatureFlag resolve on the phase. Inside the registration blocks,
    // this is the AccountStatusResponse being evaluated, which is why blocks pass this to the
    // response-taking predicates.
    with(phase) {
      // These early blocks call the function values declared above init and pass the receiver
      // response as their explicit argument.
      registerFeatureFlag(Feature.ACCEPT_THIRD_PARTY_GIFT_CARDS) { acceptThirdPartyGiftCards(this) }
      registerFeatureFlag(Feature.ADJUST_INVENTORY_AFTER_ORDER_CANCELATION) { adjustInventoryAfterOrderCancellation(this) }
      registerFeatureFlag(Feature.ALLOW_ACCOUNT_SELECTION_ON_REFUNDS) { allowAccountSelectionOnRefunds(this) }
      registerFeatureFlag(Feature.ALLOW_DRM_ID_COLLECTION) { allowDrmIdCollection(this) }
      registerFeatureFlag(Feature.ALLOW_SIGN_ON_RECEIPT_FOR_CONTACTLESS) { allowSignOnReceiptForContactless(this) }
      registerFeatureFlag(Feature.ALLOW_TENDER_IN_EDIT_SMART_SPLIT) { allowTenderInEditSmartSplit(this) }
      registerFeatureFlag(Feature.ALWAYS_SHOW_ITEMIZED_CART) { alwaysShowItemizedCart(this) }
      registerFeatureFlag(Feature.USE_TENDER_ORDER_TICKET_NAME_WORKFLOW) { useTenderOrderTicketNameWorkflow(this) }
      // The feature is ATTEMPT_DEVICE_ID_UPDATE while the Auth field is
      // client_attempt_device_id_updates, so a text search for one name will not find the other.
      registerFeatureFlag(Feature.ATTEMPT_DEVICE_ID_UPDATE) { clientAttemptDeviceIdUpdates(this) }
      registerFeatureFlag(Feature.AUTO_CAPTURE) { autoCapturePayments(this) }
      registerFeatureFlag(Feature.AUTO_LOG_CDP_SCREEN_EVENTS) { cdpScreenEvents(this) }
      registerFeatureFlag(Feature.BILL_CART_TO_ORDER_CONVERTER_ANALYTICS) { billCartToOrderConverterAnalytics(this) }
      registerFeatureFlag(Feature.BBQUALIFIER_ENABLE_KYB_VERIFICIATION_PROCESS) { enableKybVerificationProcess(this) }
      registerFeatureFlag(Feature.BIZBANK_BALANCE_APPLET) { balanceAppletMasterSwitch(this) }
      registerFeatureFlag(Feature.BIZBANK_CAN_MANAGE_SQUARE_CARD) { canManageSquareCardMasterSwitch(this) }
      registerFeatureFlag(Feature.BIZBANK_STORED_BALANCE) { useBalanceApplet(this) }
      registerFeatureFlag(Feature.BIZBANK_CARD_FREEZE_TOGGLE) { showActiveCardFreezeToggle(this) }
      registerFeatureFlag(Feature.BIZBANK_GOOGLE_PAY) { showAddToWallet(this) }
      registerFeatureFlag(Feature.BIZBANK_ACTIVATION_BILLING) { showCardActivationBillingAddress(this) }
      registerFeatureFlag(Feature.BIZBANK_STAMPS_CUSTOMIZATION) { showServerStampsForCardCustomization(this) }
      registerFeatureFlag(Feature.BIZBANK_SQUARE_CARD_DISPUTES) { showSquareCardDisputesInProduct(this) }
      registerFeatureFlag(Feature.BIZBANK_SQUARE_CARD_UPSELL_IN_BALANCE_APPLET) { showSquareCardUpsellInBalanceApplet(this) }
      registerFeatureFlag(Feature.BIZBANK_SQUARE_CARD_UPSELL_IN_DEPOSITS) { showSquareCardUpsellInDeposits(this) }
      registerFeatureFlag(Feature.BIZBANK_SQUARE_CARD_UPSELL_IN_INSTANT_DEPOSITS) { showSquareCardUpsellInInstantDeposits(this) }
      registerFeatureFlag(Feature.BIZBANK_COLLECT_MOBILE_PHONE) { collectMobileNumberAfterCardOrderingFlow(this) }
      registerFeatureFlag(Feature.BIZBANK_SHOW_UNIFIED_ACTIVITY) { showUnifiedActivity(this) }
      registerFeatureFlag(Feature.BIZBANK_SHOW_UNIFIED_ACTIVITY_V2) { unifiedActivityV2(this) }
      registerFeatureFlag(Feature.BIZBANK_SHOW_SQUARE_CARD_PAN) { showSquareCardPan(this) }
      registerFeatureFlag(Feature.BIZBANK_SQUARE_CARD_SHOW_RESET_PIN) { viewDashboardResetPin(this) }
      registerFeatureFlag(Feature.BIZBANK_SHOW_NOTIFICATION_PREFERENCES) { showNotificationPreferences(this) }
      registerFeatureFlag(Feature.BIZBANK_SHOW_BILLING_ADDRESS) { showBillingAddress(this) }
      registerFeatureFlag(Feature.BIZBANK_SET_PIN_IN_ORDER_FLOW) { showSetPinInOrderFlow(this) }
      registerFeatureFlag(Feature.BIZBANK_CARD_CUSTOMIZTION_FONTS_EXPERIENCE) { showCardCustomizationFontsExperience(this) }
      registerFeatureFlag(Feature.BIZBANK_STORED_BALANCE_AS_DEFAULT) { storedBalanceAsDefault(this) }
      // From here the blocks call extension functions on the receiver response without passing
      // this. They are declared after BuildingPhase but are ordinary functions, so declaration
      // order does not matter to them.
      registerFeatureFlag(Feature.BIZBANK_STORED_BALANCE_AS_DEFAULT_MAIN_SWITCH) { storedBalanceAsDefaultMainSwitch() }
      registerFeatureFlag(Feature.BIZBANK_SHOW_CHECKING_REBRAND) { shouldShowCheckingRebrand() }
      registerFeatureFlag(Feature.BIZBANK_REMOTE_CHECKING_CAROUSEL) { squareCheckingRemoteCarousel() }
      registerFeatureFlag(Feature.BIZBANK_ALLOW_2FA_CHECKING_ONBOARDING) { shouldShowCheckingOnboardingTwoFactorEnrollment() }
      registerFeatureFlag(Feature.BANKING_ACCESS_SAVINGS) { accessSavings() }
      registerFeatureFlag(Feature.BANK_ACCOUNT) { viewBankAccount() }
      // perform receives blocks, so on the t2 branch bankLinkInApp need not run and the flag is
      // false. On x2, bankLinkInApp also requires that vertical.isX2Rst() is false. Example: x2
      // with bank_link_in_app true and isX2Rst false gives true.
      registerFeatureFlag(Feature.BANK_LINK_IN_APP) {
        vertical.perform(
            t2 = { false },
            x2 = { bankLinkInApp() }
        )
      }
      // Reads use_android_barcode_scanning directly on features, so a missing features block or
      // field throws rather than defaulting.
      registerFeatureFlag(Feature.BARCODE_SCANNERS) { useAndroidBarcodeScanning() }
      // The mirror image of BANK_LINK_IN_APP: the x2 branch is fixed at true, and the t2 branch
      // calls branCartScrollLogging. That function also ANDs vertical.isX2(), so the t2 branch
      // gives true only if that check holds too.
      registerFeatureFlag(Feature.BRAN_CART_SCROLL_LOGGING) {
        vertical.perform(
            t2 = { branCartScrollLogging() },
            x2 = { true }
        )
      }
      // choose receives values that have already been computed. branMultipleImages therefore runs,
      // and its !! can throw, even when the x2 value true is the one selected.
      registerFeatureFlag(Feature.BRAN_MULTIPLE_IMAGES) { vertical.choose(t2 = branMultipleImages(), x2 = true) }
      // The arguments are named, so their order does not matter. branScreenOrientationToggle is
      // still evaluated before choose picks, and it also requires isX2(); the t2 side is false.
      registerFeatureFlag(Feature.BRAN_SCREEN_ORIENTATION_TOGGLE) { vertical.choose(x2 = branScreenOrientationToggle(), t2 = false) }
      registerFeatureFlag(Feature.BUSINESS_INFORMATION_WORKFLOW) { enableBusinessInformationWorkflowAndroid() }
      // Only the chosen block of perform needs to run. On x2, buyerCheckoutEnlargedCartText also
      // ANDs vertical.isT2(), so that branch gives true only when isT2 holds as well; the t2 side
      // is fixed at false.
      registerFeatureFlag(Feature.BUYER_CHECKOUT_ENLARGED_CART_TEXT) { vertical.perform(x2 = { buyerCheckoutEnlargedCartText() }, t2 = { false }) }
      // buyerCheckoutDisplayTransactionType is computed before choose selects, and it requires
      // isT2(). The x2 side is false.
      registerFeatureFlag(Feature.BUYER_CHECKOUT_DISPLAY_TRANSACTION_TYPE) { vertical.choose(t2 = buyerCheckoutDisplayTransactionType(), x2 = false) }
      // buyerSubscriptionSposV1 also checks that the vertical is FeatureServiceVertical.SPos, and
      // it runs before choose picks its x2 value; the t2 side is false.
      registerFeatureFlag(Feature.BUYER_SUBSCRIPTIONS) { vertical.choose(x2 = buyerSubscriptionSposV1(), t2 = false) }
      registerFeatureFlag(Feature.CAN_ALLOW_SWIPE_FOR_CHIP_CARDS) { canAllowSwipeForChipCardsAndroid() }
      registerFeatureFlag(Feature.CAN_ALWAYS_SKIP_SIGNATURE) { canAlwaysSkipSignatures() }
      registerFeatureFlag(Feature.CAN_ENABLE_TIPPING) { canEnableTipping() }
      registerFeatureFlag(Feature.CAN_USE_BULK_TIPPING) { canUseBulkTipping() }
      registerFeatureFlag(Feature.CAN_PAUSE_NIGHTLY_DEPOSIT) { canPauseNightlyDeposit() }
      registerFeatureFlag(Feature.CAN_PLAY_MASTERCARD_EMV_TONES) { canPlayMastercardEmvTones() }
      // Both R12 and R4 ordering read the terminal group. A response without that group reads the
      // defaulted Terminal instead of throwing.
      registerFeatureFlag(Feature.CAN_ORDER_R12) { appCanOrderR12() }
      registerFeatureFlag(Feature.CAN_ORDER_R4) { appCanOrderR4() }
      registerFeatureFlag(Feature.CAN_PRINT_COMPACT_TICKETS) { canPrintCompactTickets() }
      registerFeatureFlag(Feature.PRINTS_ITEMIZATION_DISCOUNTS_ALONGSIDE_ITEMIZATIONS) { printsItemizationDiscountsAlongsideItemizations() }
      registerFeatureFlag(Feature.CAN_PRINT_TICKET_INDEX) { canPrintTicketIndex() }
      registerFeatureFlag(Feature.CAN_PRINT_SINGLE_TICKET_PER_ITEM) { canPrintSingleTicketPerItem() }
      registerFeatureFlag(Feature.CAN_SPLIT_EMONEY) { canSplitEmoney() }
      // CAN_SEE_PAYROLL_UPSELL needs both payroll fields on features; the first field being false
      // skips the second.
      registerFeatureFlag(Feature.CAN_SEE_PAYROLL_UPSELL) { seePayrollRegisterLearnMoreAndroid() }
      registerFeatureFlag(Feature.CAN_SHOW_APP_REFRESH_BETA_TOGGLE) { canShowAppRefreshBetaToggle() }
      registerFeatureFlag(Feature.CAN_USE_ONBOARDING_ADDRESS_AUTOCOMPLETE) { canUseOnboardingAddressAutocomplete() }
      registerFeatureFlag(Feature.CAN_SWIPE_TO_DISMISS_NOTIFICATIONS) { canSwipeToDismissNotifications() }
      // The orderhub registrations from here to ORDERHUB_CAN_SHOW_PRINTER_SELECTION_SCREEN all
      // read one field of the orderhub group through extension functions.
      registerFeatureFlag(Feature.ORDERHUB_CAN_SHOW_ORDER_TICKETS_REDESIGN) { canShowOrderTicketsRedesign() }
      registerFeatureFlag(Feature.ORDERHUB_CAN_DEEPLINK_FROM_ORDER_ALERT) { canDeeplinkFromOrderAlert() }
      registerFeatureFlag(Feature.ORDERHUB_CAN_EDIT_FULFILLMENT_ADDRESS) { canEditFulfillmentAddress() }
      registerFeatureFlag(Feature.ORDERHUB_CAN_PAY_FOR_UNPAID_ORDER) { canPayForUnpaidOrder() }
      registerFeatureFlag(Feature.ORDERHUB_CAN_SHOW_X2_RESIZE_UI) { canShowX2ResizeUi() }
      registerFeatureFlag(Feature.ORDERHUB_USE_ES2_EVENTS) { useEs2Events() }
      registerFeatureFlag(Feature.ORDERHUB_CHECK_DATABASE_UPDATED_TIME) { checkOrdersDbLastUpdatedAt() }
      registerFeatureFlag(Feature.ORDERHUB_USE_UPDATED_ORDERS_WHILE_VIEWING) { useUpdatedOrdersWhileViewing() }
      registerFeatureFlag(Feature.ORDERHUB_CAN_DISPLAY_ACTIVITY_LOG) { canDisplayActivityLog() }
      registerFeatureFlag(Feature.ORDERHUB_CAN_SHOW_PRINTER_SELECTION_SCREEN) { canShowPrinterSelectionScreen() }
      registerFeatureFlag(Feature.CAN_SHOW_ORDER_READER_MENU) { appCanShowOrderReaderMenu() }
      registerFeatureFlag(Feature.CAN_SHOW_MARKETING) { showMarketing() }
      // Only the x2 branch reads marketing. isSmsMarketingAllowed returns true without reading
      // anything whenever vertical.isX2 is false, so within this branch the marketing field
      // decides for an isX2 vertical.
      registerFeatureFlag(Feature.X2_ALLOW_SMS_MARKETING_OPT_IN) {
        vertical.perform(
            t2 = { false },
            x2 = { isSmsMarketingAllowed() }
        )
      }
      registerFeatureFlag(Feature.CAN_SHOW_COMMS_PLATFORM_MODAL) { canShowCommsPlatModal() }
      registerFeatureFlag(Feature.CAN_SHOW_ORDERS_IN_NAV_BAR) { canShowOrdersInNavBar() }
      // Returns the raw nullable orderhub field with no !!, so a null value falls back to the
      // registration default of false instead of throwing.
      registerFeatureFlag(Feature.ALLOW_TRANSACTIONS_ORDER_CART_CONVERTER) { orderhub(this).allow_transactions_order_cart_converter }
      registerFeatureFlag(Feature.USE_ADD_ONS) { canUseAddOns() }
      registerFeatureFlag(Feature.CAN_USE_BUYER_LANGUAGE_SELECTION) { canUseBuyerLanguageSelection() }
      registerFeatureFlag(Feature.CAN_USE_CANCELBILLCHECKOUTATTEMPT) { useCancelBillCheckoutAttempt() }
      registerFeatureFlag(Feature.CAN_USE_CASH_MANAGEMENT) { canUseCashManagement() }
      registerFeatureFlag(Feature.CAN_USE_CASH_QR_CODES) { canUseCashQrCodes() }
      registerFeatureFlag(Feature.CAN_USE_EMONEY_WITH_POS_API) { canUseEmoneyWithPosApi() }
      // The orders-checkout family from here on reads PaymentFlow fields one by one. Each field is
      // separate, so enabling CAN_USE_ORDERS_CHECKOUT does not switch on any of its variants.
      registerFeatureFlag(Feature.CAN_USE_ORDERS_CHECKOUT) { canUseOrdersCheckout() }
      registerFeatureFlag(Feature.CAN_USE_ORDERS_CHECKOUT_CASH) { canUseOrdersCheckoutCash() }
      registerFeatureFlag(Feature.ORDERS_CAN_ADD_AND_EDIT_CUSTOMER_POST_PAYMENT) { ordersCanAddAndEditCustomerPostPayment() }
      registerFeatureFlag(Feature.CAN_USE_ORDERS_CHECKOUT_FOR_DIGITAL_RECEIPT) { canUseOrdersCheckoutForDigitalReceipt() }
      registerFeatureFlag(Feature.CAN_USE_ORDERS_CHECKOUT_FOR_PAPER_RECEIPT) { canUseOrdersCheckoutForPaperReceipt() }
      registerFeatureFlag(Feature.CAN_USE_ORDERS_CHECKOUT_FOR_POST_AUTH_TIPPING) { canUseOrdersCheckoutForPostAuthTipping() }
      registerFeatureFlag(Feature.CAN_USE_ORDERS_CHECKOUT_FOR_PRE_AUTH_TIPPING) { canUseOrdersCheckoutForPreAuthTipping() }
      registerFeatureFlag(Feature.CAN_USE_ORDERS_CHECKOUT_FOR_SWIPE_EXCLUDING_GIFT_CARDS) { canUseOrdersCheckoutForSwipeExcludingGiftCards() }
      registerFeatureFlag(Feature.CAN_USE_ORDERS_CHECKOUT_FOR_SWIPE_EXCLUDING_GIFT_CARDS_FROM_ORDER_ENTRY) { canUseOrdersCheckoutForSwipeExcludingGiftCardsFromOrderEntry() }
      registerFeatureFlag(Feature.CAN_USE_ORDERS_CHECKOUT_OTHER_TENDER) { canUseOrdersCheckoutOtherTender() }
      registerFeatureFlag(Feature.CAN_USE_ORDERS_CHECKOUT_SIGNATURE) { canUseOrdersCheckoutSignature() }
      registerFeatureFlag(Feature.CAN_USE_ORDERS_CHECKOUT_WITH_NATIVELY_PROVIDED_ORDER) { canUseOrdersCheckoutWithNativelyProvidedOrder() }
      registerFeatureFlag(Feature.CAN_USE_TENDER_IN_EDIT_REFACTOR) { canUseTenderInEditRefactor() }
      registerFeatureFlag(Feature.CAN_SHOW_SIGNATURE_SETTINGS) { canShowSignatureSettings() }
      // CAN_USE_SCALES and CAN_USE_BLE_SCALES read pos, while SHOW_TARE_APPLIED_LABEL between them
      // reads paymentflow.
      registerFeatureFlag(Feature.CAN_USE_SCALES) { canUseScales() }
      registerFeatureFlag(Feature.SHOW_TARE_APPLIED_LABEL) { showTareApplied() }
      registerFeatureFlag(Feature.CAN_USE_BLE_SCALES) { canUseBleScales() }
      registerFeatureFlag(Feature.CAPITAL_CAN_MANAGE_FLEX_OFFER) { canManageFlexOfferInPosAndroid() }
      registerFeatureFlag(Feature.DROP_SERVER_REJECTED_CASH_AUTH_REQUESTS) { dropServerRejectedCashAuthRequests() }
      // The x2 branch is fixed at true. On t2, isEmvStoreAndForwardEnabled needs
      // emv_store_and_forward, the opt-in field on features, and a vertical reporting isT2 or
      // isX2.
      registerFeatureFlag(Feature.EMV_STORE_AND_FORWARD) {
        vertical.perform(
            t2 = { isEmvStoreAndForwardEnabled() },
            x2 = { true }
        )
      }
      // Only the t2 branch reads the response. On x2 this is fixed at false.
      registerFeatureFlag(Feature.EMV_STORE_AND_FORWARD_T2) {
        vertical.perform(
            t2 = { isEmvStoreAndForwardT2Enabled() },
            x2 = { false }
        )
      }
      // Reads supports_store_and_forward_payments, the same field isEmvStoreAndForwardT2Enabled
      // accepts in place of the opt-in.
      registerFeatureFlag(Feature.SUPPORTS_STORE_AND_FORWARD_PAYMENTS) { supportsStoreAndForwardPayments() }
      registerFeatureFlag(Feature.CARD_NOT_PRESENT_SIGN) { allowCnpSignatures() }
      registerFeatureFlag(Feature.CARD_ON_FILE_DIP_CRM) { dipCardForCustomerCof() }
      // From here the blocks call plain instance functions with this as the argument. Their
      // snake_case names repeat the server field they read.
      registerFeatureFlag(Feature.CARD_ON_FILE_DIP_CRM_X2) { app_x2_dip_card_for_customer_cof(this) }
      registerFeatureFlag(Feature.CARD_ON_FILE_DIP_POST_PAYMENT) { app_dip_cof_post_payment(this) }
      registerFeatureFlag(Feature.CARD_ON_FILE_SIGN) { allow_cof_signatures(this) }
      registerFeatureFlag(Feature.CARD_PRESENT_REFUND_WORKFLOW) { can_use_card_present_workflow(this) }
      registerFeatureFlag(Feature.CHECK_EVENTSTREAM_QUEUE_INTEGRITY) { check_eventstream_queue_integrity(this) }
      registerFeatureFlag(Feature.CHECKOUT_V2_CAN_SKIP_REVIEW_SALE) { checkout_v2_can_skip_review_sale(this) }
      registerFeatureFlag(Feature.CAN_LOG_BARCODE_SCANNER_ANALYTICS_EVENTS_TO_ES2) { can_log_barcode_scanner_analytics_events_to_es2(this) }
      registerFeatureFlag(Feature.CAN_LOG_SCALES_ANALYTICS_EVENTS_TO_ES2) { can_log_scales_analytics_events_to_es2(this) }
      registerFeatureFlag(Feature.CAN_LOG_CASH_DRAWER_ANALYTICS_EVENTS_TO_ES2) { can_log_cash_drawer_analytics_events_to_es2(this) }
      registerFeatureFlag(Feature.CAN_LOG_PRINTER_ANALYTICS_EVENTS_TO_ES2) { can_log_printer_analytics_events_to_es2(this) }
      registerFeatureFlag(Feature.DISABLE_ES1_LOGGING) { disable_es1_logging(this) }
      registerFeatureFlag(Feature.CONDITIONAL_TAXES) { use_conditional_taxes(this) }
      registerFeatureFlag(Feature.COLLECT_CNP_POSTAL_CODE) { app_collect_cnp_postal_code(this) }
      registerFeatureFlag(Feature.COLLECT_COF_POSTAL_CODE) { app_collect_cof_postal_code(this) }
      // The t2 branch is fixed at false. On x2, the features field must be true and
      // preAuthTipSupported must pass, which for an isX2 vertical also requires squaredevice
      // preauth_tip_x2.
      registerFeatureFlag(Feature.COLLECT_TIP_BEFORE_AUTH_PREFERRED) {
        vertical.perform(
            t2 = { false },
            x2 = { collect_tip_before_authorization_preferred(this) }
        )
      }
      // Gated the same way as the preferred variant above, but reads
      // collect_tip_before_authorization_required.
      registerFeatureFlag(Feature.COLLECT_TIP_BEFORE_AUTH_REQUIRED) {
        vertical.perform(
            t2 = { false },
            x2 = { collect_tip_before_authorization_required(this) }
        )
      }
      // Reads convert_bill_cart_to_order_for_checkout_flow from the orderssdk group, the same
      // group as BILL_CART_TO_ORDER_CONVERTER_ANALYTICS.
      registerFeatureFlag(Feature.CONVERT_BILL_CART_TO_ORDER_FOR_CHECKOUT_FLOW) { convert_bill_cart_to_order_for_checkout_flow(this) }
      // On x2, preauth_tip_x2 ANDs the squaredevice field with vertical.isX2(). The flag is on
      // only when the x2 branch is chosen and both of those hold.
      registerFeatureFlag(Feature.X2_RESPECT_PREAUTH_TIP) {
        vertical.perform(
            t2 = { false },
            x2 = { preauth_tip_x2(this) }
        )
      }
      // Three of the four country preference flags read features directly, and
      // COUNTRY_PREFERS_MEAL_VOUCHERS reads paymentflow. A missing features block throws for the
      // direct ones.
      registerFeatureFlag(Feature.COUNTRY_PREFERS_CONTACTLESS_CARDS) { country_prefers_contactless_cards(this) }
      registerFeatureFlag(Feature.COUNTRY_PREFERS_NO_CONTACTLESS_CARDS) { country_prefers_no_contactless_cards(this) }
      registerFeatureFlag(Feature.COUNTRY_PREFERS_MEAL_VOUCHERS) { country_prefers_meal_vouchers(this) }
      registerFeatureFlag(Feature.COUNTRY_PREFERS_EMV) { country_prefers_emv(this) }
      registerFeatureFlag(Feature.R12_TUTORIAL_NO_SWIPE_CARDS) { r12_tutorial_no_swipe_cards(this) }
      registerFeatureFlag(Feature.CPM_STATUS_BAR) { cpm_status_bar(this) }
      registerFeatureFlag(Feature.CRASH_IN_BILL_TASK_IF_CART_CALCULATION_MISMATCH) { crash_in_bill_task_if_cart_calculation_mismatch(this) }
      // On x2, x2_pre_auth_tip_confirm_before_pay needs the paymentflow field and vertical.isX2();
      // the t2 branch is fixed at false.
      registerFeatureFlag(Feature.X2_PRE_AUTH_TIP_CONFIRM_BEFORE_PAY) {
        vertical.perform(
            t2 = { false },
            x2 = { x2_pre_auth_tip_confirm_before_pay(this) }
        )
      }
      registerFeatureFlag(Feature.CAN_USE_ORDERS_CHECKOUT_EMV) { can_use_orders_checkout_emv(this) }
      // The CRM registrations from here to CRM_VISIT_FREQUENCY_FILTER each read one field of the
      // crm group through a same-named instance function.
      registerFeatureFlag(Feature.CRM_ALLOWS_COUPONS_IN_DIRECT_MESSAGE) { allows_coupons_in_direct_message(this) }
      registerFeatureFlag(Feature.CRM_BUYER_EMAIL_COLLECTION) { buyer_email_collection(this) }
      registerFeatureFlag(Feature.CRM_CAN_ADD_CUSTOMER_BY_REFERENCE_ID) { can_add_customer_by_reference_id(this) }
      registerFeatureFlag(Feature.CRM_CAN_COLLECT_CUSTOM_CONTACT_INFO_AFTER_SALE) { can_collect_custom_contact_info_after_sale(this) }
      registerFeatureFlag(Feature.CRM_DISABLE_BUYER_PROFILE) { disable_buyer_profile(this) }
      registerFeatureFlag(Feature.CRM_GRANULAR_PERMISSIONS_V1) { granular_directory_permissions_v1(this) }
      registerFeatureFlag(Feature.CRM_GRANULAR_PERMISSIONS_V2) { granular_directory_permissions_v2(this) }
      registerFeatureFlag(Feature.CRM_LOCATION_FILTER) { use_filter_location(this) }
      registerFeatureFlag(Feature.CRM_MERGE_CONTACTS) { merge_in_register(this) }
      registerFeatureFlag(Feature.CRM_MANUAL_GROUP_FILTER) { use_filter_manual_group(this) }
      // default = true applies only if the picker returns null. use_migrated_es2_logging ends in
      // !!, so a null field throws before the default can be used; the same holds for the next
      // line.
      registerFeatureFlag(Feature.CRM_USE_MIGRATED_ES2_LOGGING, default = true) { use_migrated_es2_logging(this) }
      registerFeatureFlag(Feature.CRM_USE_PROFILE_IN_CART, default = true) { use_profile_in_cart(this) }
      registerFeatureFlag(Feature.CRM_VISIT_FREQUENCY_FILTER) { use_filter_visit_frequency(this) }
      // From here the blocks read extension properties of the response with no call parentheses.
      // Each property's getter runs on every evaluation, so nothing is cached.
      registerFeatureFlag(Feature.CUSTOMER_INVOICE_LINKING) { customerInvoiceLinkingMobile }
      registerFeatureFlag(Feature.DEPOSIT_SETTINGS) { useDepositSettings }
      registerFeatureFlag(Feature.DEPOSITS_REPORT) { useDepositsReport }
      registerFeatureFlag(Feature.DEPOSITS_REPORT_DETAIL) { useDepositsReportDetail }
      registerFeatureFlag(Feature.DEPOSITS_REPORT_CARD_PAYMENTS) { useDepositsReportCardPayments }
      // The deposit flags read the deposits group through deposits(), so a missing group yields
      // the defaulted Deposits rather than an exception.
      registerFeatureFlag(Feature.DEPOSITS_ALLOW_ADD_MONEY) { allowAddMoney }
      registerFeatureFlag(Feature.DEPOSITS_ALLOW_CHECK_DEPOSIT) { deposits_allow_check_deposit }
      registerFeatureFlag(Feature.DEPOSITS_SHOW_ACCOUNT_AND_ROUTING) { viewDirectDepositAccount }
      registerFeatureFlag(Feature.DEPOSITS_SHOW_DIRECT_DEPOSIT_ACCOUNT_LIMIT) { enableDirectDepositAccountLimit }
      // DEVICE_SETTINGS reads uses_device_profile directly on features, unlike the pos-based
      // USE_DEVICE_PROFILES_V2 further down.
      registerFeatureFlag(Feature.DEVICE_SETTINGS) { usesDeviceProfile }
      registerFeatureFlag(Feature.DIAGNOSTIC_DATA_REPORTER_2_FINGER_BUG_REPORTS) { diagnosticDataReporter2FingerBugReports }
      registerFeatureFlag(Feature.CAN_USE_OPEN_TICKETS_AS_HOME_SCREEN) { canUseOpenTicketsAsHomeScreen }
      registerFeatureFlag(Feature.DO_NOT_USE_TASK_QUEUE_FOR_PAYMENTS) { doNotUseTaskQueueForPaymentsAndroid }
      registerFeatureFlag(Feature.DINING_OPTIONS) { useDiningOptions }
      // EXPLICIT_DINING_OPTIONS reads the printers group, while DINING_OPTIONS above reads
      // features directly, so the two can differ.
      registerFeatureFlag(Feature.EXPLICIT_DINING_OPTIONS) { enableDiningOptions }
      registerFeatureFlag(Feature.DISABLE_ITEM_EDITING) { disableItemEditing }
      registerFeatureFlag(Feature.DISABLE_MAGSTRIPE_PROCESSING) { disableMagstripeProcessing }
      registerFeatureFlag(Feature.DISALLOW_ITEMSFE_INVENTORY_API) { shouldDisallowItemsfeInventoryApi }
      registerFeatureFlag(Feature.DISCOUNT_APPLY_MULTIPLE_COUPONS) { allowStackingCouponsOfSameDiscount }
      registerFeatureFlag(Feature.DISPLAY_LEARN_MORE_R4) { displayLearnMoreR4 }
      registerFeatureFlag(Feature.DISPUTES) { appCanShowDisputes }
      registerFeatureFlag(Feature.DUPLICATE_SKU_ON_ITEMS_APPLET) { duplicateSkuItemsApplet }
      registerFeatureFlag(Feature.ELIGIBLE_FOR_SQUARE_CARD_PROCESSING) { eligibleForSquareCardProcessing }
      registerFeatureFlag(Feature.ELIGIBLE_FOR_THIRD_PARTY_CARD_PROCESSING) { eligibleForThirdPartyCardProcessing }
      registerFeatureFlag(Feature.ENFORCE_CATALOG_MAIN_THREAD) { enforceCatalogMainThread }
      registerFeatureFlag(Feature.ENHANCED_TRANSACTION_SEARCH) { enhancedTransactionSearchAndroid }
      registerFeatureFlag(Feature.HIDE_MODIFIERS_ON_RECEIPTS) { hideModifiersOnReceiptsInAndroid }
      // Uses safe calls instead of !!, so a missing features block or a null
      // email_transaction_ledger falls back to the emailSupportLedgerEnabled constructor argument,
      // which this block captures. Example: features present with the field set to false gives
      // false, even if the injected value is true.
      registerFeatureFlag(Feature.EMAIL_SUPPORT_LEDGER) { features?.email_transaction_ledger ?: emailSupportLedgerEnabled }
      registerFeatureFlag(Feature.EMONEY) { emoney }
      registerFeatureFlag(Feature.EMONEY_SPEED_TEST) { enableEmoneySpeedtest }
      registerFeatureFlag(Feature.EMONEY_SPEED_TEST_SQUID) { enableSquidEmoneySpeedtest }
      registerFeatureFlag(Feature.EMPLOYEE_MANAGEMENT) { useAndroidEmployeeManagement }
      registerFeatureFlag(Feature.ENFORCE_LOCATION_FIX) { useEnforceLocationFix }
      registerFeatureFlag(Feature.ESTIMATE_DEFAULTS_MOBILE) { estimateDefaultsMobile }
      // Both eventstream registrations go through eventstream(), so a response without that group
      // reads defaults instead of throwing.
      registerFeatureFlag(Feature.EVENTSTREAM_USE_WORKMANAGER) { androidUseWorkmanager }
      registerFeatureFlag(Feature.EVENTSTREAM_USE_MAX_FLUSH_INTERVAL) { androidUseMaxFlushInterval }
      registerFeatureFlag(Feature.USE_DIP_ONLY_DEFINITION_OF_EMV_CAPABLE) { useDipOnlyDefinitionOfEmvCapable }
      registerFeatureFlag(Feature.FAST_CHECKOUT) { fast_checkout }
      registerFeatureFlag(Feature.FAST_SCALE_POLLING) { fastScalePolling }
      registerFeatureFlag(Feature.FEATURE_TOUR_X2) { useFeatureTourX2 }
      // The t2 value is the raw nullable payments field, computed before choose selects. A null
      // value falls back to the default false, and the x2 side is false.
      registerFeatureFlag(Feature.FEE_TRANSPARENCY) { vertical.choose(t2 = payments(this).show_transaction_fee_transparency, x2 = false) }
      registerFeatureFlag(Feature.FEE_TRANSPARENCY_CNP) { appCanShowCnpFees }
      // appFeeTutorialEnabled is a property declared after init and is read when the flag is
      // evaluated. It also requires !vertical.isX2; the x2 side is false.
      registerFeatureFlag(Feature.FEE_TRANSPARENCY_TUTORIAL) { vertical.choose(t2 = appFeeTutorialEnabled(this), x2 = false) }
      registerFeatureFlag(Feature.USE_FILE_SIZE_ANALYTICS) { useFileSizeAnalytics(this) }
      // firmwareUpdateJailT2 also requires vertical.isT2, and the x2 branch is fixed at false.
      registerFeatureFlag(Feature.FIRMWARE_UPDATE_JAIL_T2) {
        vertical.perform(
            t2 = { firmwareUpdateJailT2(this) },
            x2 = { false }
        )
      }
      // firstPartyTerminalApi requires that the vertical reports neither isX2 nor isT2, so even on
      // the t2 branch it gives true only if isT2 is false there.
      registerFeatureFlag(Feature.FIRST_PARTY_TERMINAL_API) {
        vertical.perform(
            t2 = { firstPartyTerminalApi(this) },
            x2 = { false }
        )
      }
      registerFeatureFlag(Feature.FIRST_PAYMENT_TUTORIAL_V2) { appFirstPaymentTutorialV2(this) }
      registerFeatureFlag(Feature.FORCE_ALWAYS_SKIP_SIGNATURES) { forceAlwaysSkipSignatures(this) }
      // Reads can_use_forced_offline_mode from pos. The gift card flags that follow read the
      // giftcard group through giftcard().
      registerFeatureFlag(Feature.FORCED_OFFLINE_MODE) { canUseForcedOfflineMode(this) }
      registerFeatureFlag(Feature.GIFT_CARD_REFUND_TO_E_GIFT_CARD) { refundToEGiftCardAndroid(this) }
      registerFeatureFlag(Feature.GIFT_CARDS_SHOW_PLASTIC_GIFT_CARDS) { showPlasticGiftCards(this) }
      registerFeatureFlag(Feature.GIFT_CARDS_ADD_ON) { giftcardAddOn(this) }
      registerFeatureFlag(Feature.GIFT_CARDS_CAN_SCAN_QR_CODE) { canScanQrCodeAndroid(this) }
      // default = true here, but canRedeemWithBarcodeSquid ends in !!, so a null field throws
      // before that default is used.
      registerFeatureFlag(Feature.GIFT_CARDS_CAN_REDEEM_WITH_BARCODE_SQUID, default = true) { canRedeemWithBarcodeSquid(this) }
      registerFeatureFlag(Feature.EGIFT_CARD_IN_POS) { sellEgiftOnPos(this) }
      registerFeatureFlag(Feature.EGIFT_CARD_SETTINGS_IN_POS) { configureEgiftOnPos(this) }
      // On x2, hardwareSecureTouch also requires vertical.isT2; the t2 branch is fixed at false.
      registerFeatureFlag(Feature.HARDWARE_SECURE_TOUCH) {
        vertical.perform(
            x2 = { hardwareSecureTouch(this) },
            t2 = { false }
        )
      }
      // Accessibility mode needs hardware_secure_touch as well as its own field, while high
      // contrast and pin bypass on the next lines read only their own fields.
      registerFeatureFlag(Feature.HARDWARE_SECURE_TOUCH_ACCESSIBILITY_MODE) { hardwareSecureTouchAccessibility(this) }
      registerFeatureFlag(Feature.HARDWARE_SECURE_TOUCH_HIGH_CONTRAST_MODE) { hardwareSecureTouchHighContrast(this) }
      registerFeatureFlag(Feature.HARDWARE_SECURE_TOUCH_PIN_BYPASS) { hardwareSecureTouchPinBypass(this) }
      // choose gets a value that has already been computed.
      // branUseSecureTouchAccessibilityAccessory therefore runs first and requires isX2, and it is
      // selected as the t2 side.
      registerFeatureFlag(Feature.USE_ACCESSIBLE_PIN_ACCESSORY_ON_BRAN) {
        vertical.choose(
            t2 = branUseSecureTouchAccessibilityAccessory(this),
            x2 = false
        )
      }
      registerFeatureFlag(Feature.USE_ACCESSIBLE_PIN_TUTORIAL) { useAccessiblePinTutorial(this) }
      // Both heap analysis flags read pos through function values declared after init.
      registerFeatureFlag(Feature.HEAP_ANALYSIS_AUTOMATIC) { automaticHeapAnalysis(this) }
      registerFeatureFlag(Feature.HEAP_ANALYSIS_DIAGNOSTICS) { diagnosticsHeapAnalysis(this) }
      registerFeatureFlag(Feature.HELP_APPLET_SHOW_HELP) { canDisplaySupportHelp(this) }
      // The three help applet variants read separate regex fields and are not combined. Turning on
      // the base one does not imply the t2 or x2 variants.
      registerFeatureFlag(Feature.HELP_APPLET_JEDI) { useJediHelpApplet(this) }
      registerFeatureFlag(Feature.HELP_APPLET_JEDI_T2) { useJediHelpAppletT2(this) }
      registerFeatureFlag(Feature.HELP_APPLET_JEDI_X2) { useJediHelpAppletX2(this) }
      registerFeatureFlag(Feature.HELP_APPLET_SUPPORT_MESSAGING) { canDisplaySupportMessaging(this) }
      registerFeatureFlag(Feature.HELP_APPLET_SUPPORT_MESSAGING_TABLET) { canDisplaySupportMessagingAndroidTablet(this) }
      registerFeatureFlag(Feature.HIDE_TIPS) { hideTips(this) }
      registerFeatureFlag(Feature.HIDE_TRANSACTION_FREE_PROCESSING_TRANSPARENCY) { hideTransactionFreeProcessingTransparency(this) }
      // incompatibleBranModel requires isX2 and is computed before choose selects it as the t2
      // side; the x2 side is false.
      registerFeatureFlag(Feature.INCOMPATIBLE_BRAN_MODEL) {
        vertical.choose(
            t2 = incompatibleBranModel(this),
            x2 = false
        )
      }
      // INSTANT_DEPOSITS reads deposits, while INVENTORY_PLUS two lines down reads features
      // directly.
      registerFeatureFlag(Feature.INSTANT_DEPOSITS) { useInstantDeposit(this) }
      registerFeatureFlag(Feature.INTERCEPT_MAGSWIPE_EVENTS_DURING_PRINTING_T2) { interceptMagswipeEventsDuringPrintingT2(this) }
      registerFeatureFlag(Feature.INVENTORY_PLUS) { useInventoryPlus(this) }
      registerFeatureFlag(Feature.INVOICE_APP_BANNER) { invoiceAppBanner(this) }
      registerFeatureFlag(Feature.INVOICES_ADD_ON) { invoices_add_on }
      registerFeatureFlag(Feature.INVOICES_ALLOW_BUYER_TAX_ID) { allowBuyerTaxId(this) }
      registerFeatureFlag(Feature.INVOICES_ALLOW_SMS_DELIVERY_METHOD) { mobileAllowSmsDeliveryMethod(this) }
      registerFeatureFlag(Feature.INVOICES_ALLOW_PDF_ATTACHMENTS) { allowPdfAttachments(this) }
      registerFeatureFlag(Feature.INVOICES_ANALYTICS) { mobileAnalyticsAndroid(this) }
      registerFeatureFlag(Feature.INVOICES_APP_ONBOARDING_FLOW) { invoices_app_onboarding_flow }
      // The invoice registrations go back to receiver extension functions called without this.
      // Most read the invoices group; a few, such as this one, read features.
      registerFeatureFlag(Feature.INVOICES_APPLET) { useInvoiceAppletInAndroid() }
      registerFeatureFlag(Feature.INVOICES_APPLET_PAYMENT) { allowPaymentForInvoiceAndroid() }
      registerFeatureFlag(Feature.INVOICES_ATTACH_CONTRACTS) { previewAndAttachContractsMobile() }
      registerFeatureFlag(Feature.INVOICES_AUTOCONVERT_ESTIMATE) { allowAutoconvertEstimate() }
      registerFeatureFlag(Feature.INVOICES_AUTOMATIC_PAYMENTS) { automaticPaymentMobile() }
      registerFeatureFlag(Feature.INVOICES_AUTOMATIC_REMINDERS) { automaticRemindersMobile() }
      registerFeatureFlag(Feature.INVOICES_COF) { invoiceCofMobile() }
      registerFeatureFlag(Feature.INVOICES_CUSTOM_FIELDS) { enableCustomFields() }
      registerFeatureFlag(Feature.INVOICES_DOWNLOAD_INVOICE) { downloadInvoice() }
      registerFeatureFlag(Feature.INVOICES_EDIT_ESTIMATE_FLOW_V2) { editEstimateFlowV2() }
      registerFeatureFlag(Feature.INVOICES_ESTIMATE_CONVERSION_USE_ESTIMATE_DELIVERY) { estimateConversionUseEstimateDeliveryMethod() }
      registerFeatureFlag(Feature.INVOICES_ESTIMATES_PACKAGES_EDITING) { estimatesPackageEditingMobile() }
      registerFeatureFlag(Feature.INVOICES_ESTIMATES_PACKAGES_READONLY_SUPPORT) {
        estimatesPackageSupportMobileReadonly()
      }
      registerFeatureFlag(Feature.INVOICES_EVENT_TIMELINE) { invoiceEventHistoryAndroid() }
      // Passes the outer instance because fileAttachmentAndroid is an extension on the response
      // that reads vertical through its featureFlags parameter. The choose call computes it before
      // selecting, and default = false matches the implicit default.
      registerFeatureFlag(Feature.INVOICES_FILE_ATTACHMENTS, default = false) { vertical.choose(t2 = fileAttachmentAndroid(this@FeatureFlagFeatures), x2 = false) }
      registerFeatureFlag(Feature.INVOICES_IN_APP_RATING) { enableAndroidInAppRating() }
      registerFeatureFlag(Feature.INVOICES_HISTORY_WORKFLOW) { enableAndroidInvoiceHistoryWorkflow() }
      registerFeatureFlag(Feature.INVOICES_ENABLE_VARIABLE_SERVICE_CHARGES) { enableVariableServiceCharges() }
      registerFeatureFlag(Feature.INVOICES_RECURRING) { recurringMobile() }
      registerFeatureFlag(Feature.INVOICES_RECURRING_CANCEL_NEXT) { recurringCancelNext() }
      registerFeatureFlag(Feature.INVOICES_PLUS) { enableInvoicesPlus() }
      registerFeatureFlag(Feature.INVOICES_SHOW_PAYMENT_CONDITIONS) { showPaymentConditions() }
      registerFeatureFlag(Feature.INVOICES_SHOW_SERVICE_DATE) { showServiceDate() }
      registerFeatureFlag(Feature.INVOICES_RECORD_PAYMENT) { recordPayment() }
      registerFeatureFlag(Feature.INVOICES_REMOVE_EMAIL_REQUIREMENT) { removeEmailRequirement() }
      // default = false spells out the implicit value; estimatesFileAttachments ends in !!, so a
      // null field throws rather than reaching it.
      registerFeatureFlag(Feature.INVOICES_ESTIMATES_FILE_ATTACHMENTS, default = false) { estimatesFileAttachments() }
      registerFeatureFlag(Feature.INVOICES_RATING_PROMPT) { iposRatingPrompt() }
      registerFeatureFlag(Feature.INVOICES_TIMELINE_CTA_LINKING) { timelineCtaLinking() }
      registerFeatureFlag(Feature.INVOICES_VISIBLE_PUSH) { visiblePush() }
      registerFeatureFlag(Feature.INVOICES_SHOW_PAYMENT_SCHEDULE_REMINDERS) { paymentScheduleReminders() }
      registerFeatureFlag(Feature.INVOICES_SUPPORT_PENDING_PAYMENT_STATE) { supportPendingPaymentState() }
      registerFeatureFlag(Feature.INVOICES_WITH_DISCOUNTS) { useMobileInvoicesWithDiscounts() }
      registerFeatureFlag(Feature.INVOICES_WITH_MODIFIERS) { useMobileInvoicesWithModifiers() }
      registerFeatureFlag(Feature.INVOICES_ACCEPT_ACH_PAYMENTS) { acceptAchPayments() }
      registerFeatureFlag(Feature.INVOICES_SCHEDULE_EXPANSION) { progressInvoicesScheduleExpansion() }
      registerFeatureFlag(Feature.INVOICES_ACH_BETA) { enableAchBeta() }
      registerFeatureFlag(Feature.INVOICES_ALLOW_SURCHARGES) { allowSurcharges() }
      registerFeatureFlag(Feature.INVOICES_ACCEPTED_PAYMENT_METHODS) { acceptedPaymentMethods() }
      registerFeatureFlag(Feature.INVOICES_TEMPLATES) { enableInvoiceTemplates() }
      registerFeatureFlag(Feature.INVOICES_HIDE_APPLET_FOR_COUNTRY_EXPANSION_BETA) { hideInvoicesForCountryExpansionBeta() }
      // The pay-with-cash-app registrations from here read the externalpayments group through
      // externalpayments().
      registerFeatureFlag(Feature.ENABLE_PAY_WITH_SQUARE_CASH) { payWithCashApp() }
      registerFeatureFlag(Feature.PAY_WITH_CASH_APP_AUTO_ADVANCE_BUYER_AUTH) {
        autoAdvanceBuyerAuth()
      }
      registerFeatureFlag(Feature.PAY_WITH_CASH_APP_ENABLE_SPLIT_PAYMENTS) {
        pwcEnableSplitPayments()
      }
      registerFeatureFlag(Feature.PAY_WITH_CASH_APP_PREAUTH_TIPPING) {
        pwcAndroidPreauthTip()
      }
      registerFeatureFlag(Feature.PAY_WITH_CASH_APP_X2_BRAN_SHOW_BUYER_INCENTIVE) {
        showBranQrCodeBuyerIncentive()
      }
      registerFeatureFlag(Feature.PAY_WITH_CASH_APP_X2_POLL_ON_TENDER_SELECTION) {
        // poll_on_tender_selection_x2 reads a plain externalpayments field and has no vertical
        // check, despite x2 in its name.
        poll_on_tender_selection_x2(this)
      }
      registerFeatureFlag(Feature.PAY_WITH_CASH_APP_USE_SQUARE_DOTS_IN_QR) {
        use_square_dots_in_qr(this)
      }
      registerFeatureFlag(Feature.PAY_WITH_CASH_APP_INCLUDE_AMOUNT_IN_QR_SPOS) {
        include_amount_in_qr_spos(this)
      }
      // The component inventory flags are split across two groups: release 1 and the sellable
      // switch read catalog, while release 2 sync and read-only read inventory.
      registerFeatureFlag(Feature.COMPONENT_INVENTORY_R1_CONVERSIONS_SELL_BY) {
        ci_release1_conversions_sell_by(this)
      }

      registerFeatureFlag(Feature.COMPONENT_INVENTORY_R1_POS_SYNC) {
        ci_release1_pos_sync(this)
      }

      registerFeatureFlag(Feature.COMPONENT_INVENTORY_R2_POS_SYNC) {
        ci_release2_pos_sync(this)
      }

      registerFeatureFlag(Feature.COMPONENT_INVENTORY_R2_READ_ONLY) {
        ci_release2_pos_read_only(this)
      }

      registerFeatureFlag(Feature.COMPONENT_INVENTORY_R2_SELLABLE_NONSELLABLE) {
        ci_release2_sellable_nonsellable(this)
      }

      registerFeatureFlag(Feature.SYNC_CONNECT_CATEGORY) {
        sync_connect_category(this)
      }
      registerFeatureFlag(Feature.MIGRATE_CATEGORY_TO_CONNECT) {
        migrate_category_to_connect(this)
      }

      // MARK_VARIATION_AS_SOLD_OUT and STOP_DEFAULTING_VARIATION_NAME both read catalog.
      registerFeatureFlag(Feature.MARK_VARIATION_AS_SOLD_OUT) { mark_variation_as_sold_out(this) }

      registerFeatureFlag(Feature.STOP_DEFAULTING_VARIATION_NAME) { stop_defaulting_variation_name(this) }

      // LIBRARY_LIST_SHOW_SERVICES reads items, and LOG_SQUID_SPE_MANIFEST reads cardreaders.
      registerFeatureFlag(Feature.LIBRARY_LIST_SHOW_SERVICES) { library_list_show_services(this) }
      registerFeatureFlag(Feature.LIMIT_VARIATIONS_PER_ITEM) { limit_variations_per_item(this) }
      registerFeatureFlag(Feature.LOG_SQUID_SPE_MANIFEST) { log_squid_spe_manifest(this) }
      // The LOYALTY registrations from here to LOYALTY_X2_FRONT_OF_TRANSACTION_CHECKIN each read
      // one loyalty field. LOYALTY_ADJUST_POINTS_SENDS_SMS_WARNING comes from
      // punch_adjustment_will_notify.
      registerFeatureFlag(Feature.LOYALTY_ADJUST_POINTS_SENDS_SMS_WARNING) { punch_adjustment_will_notify(this) }
      registerFeatureFlag(Feature.LOYALTY_ALPHANUMERIC_COUPONS) { alphanumeric_coupons(this) }
      registerFeatureFlag(Feature.LOYALTY_APPLE_VAS_PASSES) { apple_vas_passes_in_pos(this) }
      registerFeatureFlag(Feature.LOYALTY_CAN_ADJUST_POINTS_NEGATIVE) { can_support_negative_balances(this) }
      registerFeatureFlag(Feature.LOYALTY_CAN_SEND_ES2_EVENTS_IN_ENROLLMENT_FLOW) { can_send_es2_events_in_enrollment_flow(this) }
      registerFeatureFlag(Feature.LOYALTY_CARD_LINKED_REDEMPTION) { card_linked_redemption(this) }
      registerFeatureFlag(Feature.LOYALTY_CASH_INTEGRATION) { can_use_cash_integration(this) }
      registerFeatureFlag(Feature.LOYALTY_DELETE_WILL_SEND_SMS) { delete_will_send_sms(this) }
      registerFeatureFlag(Feature.LOYALTY_EXPIRE_POINTS) { expire_points(this) }
      registerFeatureFlag(Feature.LOYALTY_HANDLE_RETURN_ITEMS) { should_loyalty_handle_returns(this) }
      registerFeatureFlag(Feature.LOYALTY_ITEM_SELECTION) { use_coupon_item_selection(this) }
      registerFeatureFlag(Feature.LOYALTY_ADD_ON) { loyalty_add_on(this) }
      registerFeatureFlag(Feature.LOYALTY_TUTORIALS_ENROLLMENT) { see_enrollment_tutorial(this) }
      registerFeatureFlag(Feature.LOYALTY_X2_FRONT_OF_TRANSACTION_CHECKIN) { x2_front_of_transaction_checkin(this) }
      // MANDATORY_BREAK_COMPLETION reads timecards, and MINT_SEQUENTIAL_NUMBER reads paymentflow.
      registerFeatureFlag(Feature.MANDATORY_BREAK_COMPLETION) { mandatory_break_completion(this) }
      registerFeatureFlag(Feature.MINT_SEQUENTIAL_NUMBER) { mint_sequential_number(this) }
      registerFeatureFlag(Feature.MULTIPLE_VERTICAL_R12_LOCKING) { multiple_verticals_r12_locking(this) }
      // Both wage flags read the employeejobs group, so the beta flag does not depend on the
      // non-beta one.
      registerFeatureFlag(Feature.MULTIPLE_WAGES) { can_use_multiple_wages(this) }
      registerFeatureFlag(Feature.MULTIPLE_WAGES_BETA) { can_use_multiple_wages_beta(this) }
      registerFeatureFlag(Feature.NOTIFICATION_CENTER) { can_show_notification_center(this) }
      // True when either the notification center field or use_app_refresh is on, both read from
      // pos. A true first field skips the second.
      registerFeatureFlag(Feature.NOTIFICATION_CENTER_OR_APP_REFRESH) { can_show_notification_center_or_app_refresh(this) }
      registerFeatureFlag(Feature.O1_DEPRECATION_WARNING_JP) { show_o1_jp_deprecation_warning_in_app(this) }
      // The onboarding registrations here read the onboard group through onboard(), except
      // ONBOARDING_QUOTA, which uses a receiver member.
      registerFeatureFlag(Feature.ONBOARDING_ASK_INTENT) { ask_intent_questions(this) }
      registerFeatureFlag(Feature.ONBOARDING_CDP) { onboarding_cdp_enabled(this) }
      registerFeatureFlag(Feature.ONBOARDING_CHOOSE_DEFAULT_DEPOSIT_METHOD) { choose_default_deposit_method(this) }
      registerFeatureFlag(Feature.ONBOARDING_FREE_READER) { offer_free_reader(this) }
      registerFeatureFlag(Feature.ONBOARDING_QUOTA) { onboarding_quota }
      registerFeatureFlag(Feature.ONBOARDING_REFERRAL) { referral(this) }
      registerFeatureFlag(Feature.ONBOARDING_SUPPRESS_AUTO_FPT) { suppress_first_tutorial(this) }
      // x2VerticalSelectionOn takes both the outer instance and the response. It requires
      // x2_vertical_selection and vertical.isX2, and it runs before choose selects it as the x2
      // side.
      registerFeatureFlag(Feature.ONBOARDING_X2_VERTICAL_SELECTION) {
        vertical.choose(
            x2 = x2VerticalSelectionOn(this@FeatureFlagFeatures, this),
            t2 = false
        )
      }
      // Most open ticket flags read features directly, so a missing features block throws.
      // OPEN_TICKETS_DIP_TAP_TO_CREATE reads regex instead.
      registerFeatureFlag(Feature.OPEN_TICKETS_BULK_DELETE) { canBulkDeleteOpenTicketsAndroid(this) }
      registerFeatureFlag(Feature.OPEN_TICKETS_DIP_TAP_TO_CREATE) { dipTapToCreateOpenTicketWithName(this) }
      registerFeatureFlag(Feature.OPEN_TICKETS_EMPLOYEE_FILTERING) { useEmployeeFilteringForOpenTicketsAndroid(this) }
      registerFeatureFlag(Feature.OPEN_TICKETS_MERGE) { mergeOpenTicketsAndroid(this) }
      registerFeatureFlag(Feature.OPEN_TICKETS_MOBILE) { useOpenTicketsMobileAndroid(this) }
      registerFeatureFlag(Feature.OPEN_TICKETS_TABLET) { useOpenTicketsAndroid(this) }
      registerFeatureFlag(Feature.OPEN_TICKETS_SHOW_BETA_OPT_IN) { optInToOpenTicketsWithBetaUiAndroid(this) }
      registerFeatureFlag(Feature.OPEN_TICKETS_SWIPE_TO_CREATE) { swipeToCreateOpenTicketWithName(this) }
      registerFeatureFlag(Feature.OPEN_TICKETS_TRANSFER) { transferOpenTicketsAndroid(this) }
      // OPT_IN_TO_STORE_AND_FORWARD_PAYMENTS exposes the same features field that both EMV
      // store-and-forward predicates read.
      registerFeatureFlag(Feature.OPT_IN_TO_STORE_AND_FORWARD_PAYMENTS) { optInToStoreAndForwardPayments(this) }
      // ORDERHUB_APPLET_ROLLOUT reads can_use_spos_order_hub from pos, not from orderhub like its
      // neighbours.
      registerFeatureFlag(Feature.ORDERHUB_APPLET_ROLLOUT) { canUseSposOrderHub(this) }
      registerFeatureFlag(Feature.ORDERHUB_CAN_ADJUST_FULFILLMENT_TIME) { canAdjustFulfillmentTime(this) }
      registerFeatureFlag(Feature.ORDERHUB_ALLOWS_OPEN_TAB_ORDERS) { allowOpenTabOrders(this) }
      registerFeatureFlag(Feature.ORDERHUB_CAN_BUY_SHIPPING_LABELS) { canBuyShippingLabels(this) }
      registerFeatureFlag(Feature.ORDERHUB_CAN_SHOW_AUTHED_ORDER) { showAuthorizedPaymentOrders(this) }
      registerFeatureFlag(Feature.ORDERHUB_CAN_SHOW_MULTIPLE_FULFILLMENTS) { canSupportMultipleActiveFulfillments(this) }
      registerFeatureFlag(Feature.ORDERHUB_CAN_SHOW_ORDER_DETAIL_REDESIGN) { canShowOrderDetailTransitionRedesign(this) }
      registerFeatureFlag(Feature.ORDERHUB_CAN_SHOW_UNPAID_ORDERS) { canShowUnpaidOrders(this) }
      registerFeatureFlag(Feature.ORDERHUB_CAN_CHECK_ON_DEMAND_DELIVERY_STATUS) { canCheckOnDemandDeliveryStatus(this) }
      registerFeatureFlag(Feature.ORDERHUB_ALLOW_PUSH_NOTIFICATIONS_FOR_NEW_ORDERS) { allowPushNotificationsForNewOrders(this) }
      registerFeatureFlag(Feature.ORDERHUB_CAN_PRINT_ORDER_FULFILLMENT_PACKING_SLIP) { canPrintOrderFulfillmentPackingSlip(this) }
      // Order-entry library flags read regex, while the ORDERHUB ones around them read orderhub.
      registerFeatureFlag(Feature.ORDER_ENTRY_LIBRARY_CREATE_NEW_ITEM) { orderEntryLibraryCreateNewItem(this) }
      registerFeatureFlag(Feature.ORDERHUB_USE_CANCEL_ITEMS_REDESIGN) { useCancelItemsRedesign(this) }
      registerFeatureFlag(Feature.ORDERHUB_USE_FULFILLMENT_BASED_PRINTING) { useFulfillmentBasedPrinting(this) }
      registerFeatureFlag(Feature.ORDERHUB_CAN_DISPLAY_PRINT_ERRORS) { canDisplayPrintErrors(this) }
      registerFeatureFlag(Feature.ORDERHUB_ALLOW_PUSH_NOTIFICATIONS_FOR_NEW_UPCOMING_ORDERS) { allowPushNotificationsForNewUpcomingOrders(this) }
      registerFeatureFlag(Feature.ORDERHUB_CAN_SHOW_SHIPPING_LABELS_MARKET_REDESIGN) { canShowShippingLabelsMarketRedesign(this) }
      registerFeatureFlag(Feature.ORDER_ENTRY_LIBRARY_HIDE_GIFTCARDS_REWARDS_IF_NO_ITEMS) { orderEntryLibraryHideGiftcardsRewardsIfNoItems(this) }
      registerFeatureFlag(Feature.ORDER_ENTRY_LIBRARY_ITEM_SUGGESTIONS) { orderEntryLibraryItemSuggestions(this) }
      // The orders integration and itemized cart conversion flags read paymentflow, so each must
      // be enabled separately.
      registerFeatureFlag(Feature.ORDERS_INTEGRATION_FALLBACK) { ordersIntegrationFallback(this) }
      registerFeatureFlag(Feature.ORDERS_ITEMIZED_CART_SERVER_CONVERSION) { ordersItemizedCartServerConversion(this) }
      registerFeatureFlag(Feature.ORDERS_ITEMIZED_CART_SERVER_CONVERSION_ALLOWS_DISCOUNTS) { ordersItemizedCartServerConversionAllowsDiscounts(this) }
      registerFeatureFlag(Feature.ORDERS_ITEMIZED_CART_SERVER_CONVERSION_ALLOWS_FEES) { ordersItemizedCartServerConversionAllowsFees(this) }
      registerFeatureFlag(Feature.ORDERS_ITEMIZED_CART_SERVER_CONVERSION_ALLOWS_RULESET_VERSION_3) { ordersItemizedCartServerConversionAllowsRulesetVersion3(this) }
      registerFeatureFlag(Feature.PAPER_SIGNATURE_EMPLOYEE_FILTERING) { useEmployeeFilteringForPaperSignatureAndroid(this) }
      registerFeatureFlag(Feature.INVOICES_PAYMENT_REQUEST_EDITING) { paymentRequestEditing(this) }
      // PERFORM_CATALOG_SYNC_AFTER_TRANSACTION_ON_X2 reads a catalog field with no vertical check.
      registerFeatureFlag(Feature.PERFORM_CATALOG_SYNC_AFTER_TRANSACTION_ON_X2) { x2PerformBackgroundSyncAfterTransaction(this) }
      registerFeatureFlag(Feature.PERSISTENT_BUNDLE) { usePersistentBundleAndroid(this) }
      // From here the blocks invoke function-typed vals declared after init, such as
      // canUsePinPadWorkflow, with this as their argument. The vals are read only when the flag is
      // evaluated.
      registerFeatureFlag(Feature.PIN_PAD_WORKFLOW) { canUsePinPadWorkflow(this) }
      registerFeatureFlag(Feature.PREFER_SQLITE_STORE_AND_FORWARD_QUEUE) { preferSqliteStoreAndForwardQueue(this) }
      registerFeatureFlag(Feature.PRINT_CART_DISCOUNTS_ALONGSIDE_ITEMIZATIONS) { printCartDiscountsAlongsideItemizations(this) }
      registerFeatureFlag(Feature.PRINT_FULFILLMENT_ON_RECEIPTS) { printFulfillmentOnReceipts(this) }
      registerFeatureFlag(Feature.PRINT_MERCHANT_LOGO_ON_RECEIPTS) { androidPrintLogoOnPaper(this) }
      registerFeatureFlag(Feature.PRINT_NON_DEFAULT_SINGLE_VARIATION_NAME) { printNonDefaultSingleVariationName(this) }
      registerFeatureFlag(Feature.PRINTER_DEBUGGING) { printerDebugging(this) }
      // printerDitheringT2 also requires vertical.isT2(), and the x2 branch is fixed at false.
      registerFeatureFlag(Feature.PRINTER_DITHERING_T2) {
        vertical.perform(
            t2 = { printerDitheringT2(this) },
            x2 = { false }
        )
      }
      // usePredefinedTicketsT2 reads regex and requires isT2(); the tablet variant on the next
      // line reads features directly.
      registerFeatureFlag(Feature.PREDEFINED_TICKETS_T2) {
        vertical.perform(
            t2 = { usePredefinedTicketsT2(this) },
            x2 = { false }
        )
      }
      registerFeatureFlag(Feature.PREDEFINED_TICKETS_TABLET) { usePredefinedTicketsAndroid(this) }
      registerFeatureFlag(Feature.PROTECT_EDIT_TAX) { protectEditTax(this) }
      registerFeatureFlag(Feature.R12_EARLY_K400_POWERUP) { r12EarlyK400Powerup(this) }
      // The READER_FW registrations from here to READER_FW_DISABLE_SWIPE_PAN_MASKING read the
      // readerfw group. READER_ORDER_HISTORY, among them, reads cardreaders.
      registerFeatureFlag(Feature.READER_FW_209030_QUICKCHIP) { quickchipFw209030(this) }
      registerFeatureFlag(Feature.READER_FW_ACCOUNT_TYPE_SELECTION) { accountTypeSelection(this) }
      registerFeatureFlag(Feature.READER_FW_COMMON_DEBIT_SUPPORT) { commonDebitSupport(this) }
      registerFeatureFlag(Feature.READER_FW_COMMON_DEBIT_VISA) { commonDebitVisa(this) }
      registerFeatureFlag(Feature.READER_FW_COMMON_DEBIT_MASTERCARD) { commonDebitMastercard(this) }
      registerFeatureFlag(Feature.READER_FW_COMMON_DEBIT_DISCOVER) { commonDebitDiscover(this) }
      registerFeatureFlag(Feature.READER_FW_ENABLE_EARLY_RESET) { enableEarlyReset(this) }
      registerFeatureFlag(Feature.READER_FW_ENABLE_EARLY_RESET_BLE_FW322000) { enableEarlyResetBleFw322000(this) }
      registerFeatureFlag(Feature.READER_FW_FELICA_NOTIFICATION) { felicaNotification(this) }
      registerFeatureFlag(Feature.READER_FW_EMV_RRR) { emvRrr(this) }
      registerFeatureFlag(Feature.READER_FW_LEAST_COST_ROUTING_BINLIST) { leastCostRoutingBinlist(this) }
      registerFeatureFlag(Feature.READER_FW_MULTIPLE_AUTH_REQUESTS) { multipleAuthRequests(this) }
      registerFeatureFlag(Feature.READER_FW_PAIR_FROM_CONNECTED) { pairFromConnected(this) }
      registerFeatureFlag(Feature.READER_FW_PINBLOCK_V2) { pinblockFormatV2(this) }
      registerFeatureFlag(Feature.READER_FW_SHUTDOWN_TIMER_ADD_2_HR) { shutdownTimerAddTwoHrFw313033(this) }
      registerFeatureFlag(Feature.READER_FW_SHUTDOWN_TIMER_ADD_4_HR) { shutdownTimerAddFourHrFw313033(this) }
      registerFeatureFlag(Feature.READER_FW_SHUTDOWN_TIMER_EXTEND_DISCONNECT) { shutdownTimerExtendDisconnectFw313033(this) }
      registerFeatureFlag(Feature.READER_FW_SPOC_PRNG_SEED) { spocPrngSeed(this) }
      registerFeatureFlag(Feature.READER_FW_SONIC_BRANDING) { sonicBranding(this) }
      registerFeatureFlag(Feature.READER_ORDER_HISTORY) { showOrderReaderStatusInApp(this) }
      registerFeatureFlag(Feature.READER_FW_ENABLE_TRANSACTION_RESPONSE_V2) { enableTransactionResponseV2Fw316025(this) }
      registerFeatureFlag(Feature.READER_FW_DISABLE_SWIPE_PAN_MASKING) { disableSwipePanMasking(this) }
      // On x2, buyerCheckout ANDs paymentflow buyer_checkout with vertical.isT2(), so that branch
      // gives true only when isT2 holds; the t2 branch is fixed at false.
      registerFeatureFlag(Feature.BUYER_CHECKOUT) {
        vertical.perform(
            t2 = { false },
            x2 = { buyerCheckout(this) }
        )
      }
      registerFeatureFlag(Feature.RECEIPTS_PRINT_DISPOSITION) { receiptsPrintDisposition(this) }
      registerFeatureFlag(Feature.RECEIPTS_JP_FORMAL_PRINTED_RECEIPTS) { canUseJpFormalPrintedReceipts(this) }
      registerFeatureFlag(Feature.RETAIN_PRINTER_CONNECTION) { retainPrinterConnection(this) }
      registerFeatureFlag(Feature.REVIEW_PROMPT) { canShowAppReviewPrompt(this) }
      registerFeatureFlag(Feature.PORTRAIT_SIGNATURE) { portraitSignature(this) }
      // The user and global rollout flags for the SQLite stored payments queue read separate
      // paymentflow fields and are not combined here.
      registerFeatureFlag(Feature.SQLITE_STORED_PAYMENTS_QUEUE_USER_ROLLOUT) { sqliteStoredPaymentsQueueUserRollout(this) }
      registerFeatureFlag(Feature.SQLITE_STORED_PAYMENTS_QUEUE_GLOBAL_ROLLOUT) { sqliteStoredPaymentsQueueGlobalRollout(this) }
      registerFeatureFlag(Feature.SOLD_OUT_SCHEDULED_AVAILABILITY) { soldOutMilestone2ScheduledAvailability(this) }
      registerFeatureFlag(Feature.PRINT_TAX_PERCENTAGE) { printTaxPercentage(this) }
      registerFeatureFlag(Feature.QUICK_AMOUNTS) { quickAmountsV2(this) }
      registerFeatureFlag(Feature.REDUCE_PRINTING_WASTE) { reducePrintingWasteAndroid(this) }
      registerFeatureFlag(Feature.PAYMENT_FLOW_USE_PAYMENT_CONFIG) { androidUsePaymentConfig(this) }
      registerFeatureFlag(Feature.REFERRAL) { canReferFriendInApp(this) }
      registerFeatureFlag(Feature.REFERRALS_V2) { referralsV2(this) }
      registerFeatureFlag(Feature.SHOW_REFERRALS_V2_BANNER_IN_REPORTS) { showReferralBannerInReports(this) }
      registerFeatureFlag(Feature.REFERRALS_APPLET_LANDING_EXPERIENCE) { referralsAppletLandingExperience(this) }
      registerFeatureFlag(Feature.SHOW_CHECKOUT_KEYPAD_REDESIGN) { showCheckoutKeypadRedesign(this) }
      // With default = true and a block that returns the raw nullable payments field, a null value
      // gives true and no exception is thrown.
      registerFeatureFlag(
          feature = Feature.SHOW_CHECKOUT_KEYPAD_REDESIGN_MARKET_UI,
          default = true
      ) { payments(this).show_checkout_keypad_redesign_market_ui }
      registerFeatureFlag(Feature.REFERRALS_V2_REWARDS) { referralsV2Rewards(this) }
      registerFeatureFlag(Feature.REFUND_TO_GIFT_CARD) { refundToGiftCardAndroid(this) }
      registerFeatureFlag(Feature.REMOTELY_CLOSE_OPEN_CASH_DRAWERS) { canCloseRemoteCashDrawersAndroid(this) }
      registerFeatureFlag(Feature.REORDER_READER_IN_APP_EMAIL_CONFIRM) { reorderInAppEmailConfirm(this) }
      // disableMobileReportsAppletAndroid negates the server field. Example:
      // disable_mobile_reports_applet_android true makes REPORTS_APPLET_MOBILE false, and a null
      // field throws.
      registerFeatureFlag(Feature.REPORTS_APPLET_MOBILE) { disableMobileReportsAppletAndroid(this) }
      registerFeatureFlag(Feature.REPORTS_SEE_MEASUREMENT_UNIT) { seeMeasurementUnit(this) }
      registerFeatureFlag(Feature.REQUEST_BUSINESS_ADDRESS) { requestBusinessAddress(this) }
      registerFeatureFlag(Feature.REQUEST_BUSINESS_ADDRESS_BADGE) { requestBusinessAddressBadge(this) }
      registerFeatureFlag(Feature.REQUEST_BUSINESS_ADDRESS_POBOX_VALIDATION) { requestBusinessAddressPoboxValidation(this) }
      // These three requirement flags read features directly. Missing data throws rather than
      // leaving the requirement off.
      registerFeatureFlag(Feature.REQUIRES_TRACK_2_IF_NOT_AMEX) { requiresTrack2IfNotAmex(this) }
      registerFeatureFlag(Feature.REQUIRE_EMPLOYEE_PASSCODE_TO_CANCEL_TRANSACTION) { employeeCancelTransaction(this) }
      registerFeatureFlag(Feature.REQUIRE_SECURE_SESSION_FOR_R6_SWIPE) { requireSecureSessionForR6Swipe(this) }
      registerFeatureFlag(Feature.RESTART_APP_AFTER_CRASH) { restartAppAfterCrash(this) }
      registerFeatureFlag(Feature.RESILIENT_BUS) { resilientBus(this) }
      // The RETAIL registrations from here to RETAIL_CAN_SHOW_ORDER_TICKETS_SETTING each read one
      // retailer field.
      registerFeatureFlag(Feature.RETAIL_CAN_PERFORM_CROSS_LOCATION_RETURN) { canPerformCrossLocationReturn(this) }
      registerFeatureFlag(Feature.RETAIL_EDIT_VISUAL_BROWSE) { editVisualBrowse(this) }
      registerFeatureFlag(Feature.RETAIL_GTIN_SUPPORT) { gtinSupport(this) }
      registerFeatureFlag(Feature.RETAIL_INVENTORY_APPLET) { inventoryApplet(this) }
      registerFeatureFlag(Feature.RETAIL_ORDER_NOTIFICATIONS_OPT_IN) { canOptInToOrderNotifications(this) }
      registerFeatureFlag(Feature.RETAIL_PURCHASE_ORDERS) { purchaseOrders(this) }
      registerFeatureFlag(Feature.RETAIL_STOCK_OVERVIEW) { stockOverview(this) }
      registerFeatureFlag(Feature.RETAIL_STOCK_OVERVIEW_SORT) { stockOverviewSort(this) }
      registerFeatureFlag(Feature.RETAIL_VISUAL_BROWSE) { visualBrowse(this) }
      registerFeatureFlag(Feature.RETAIL_AUTO_CREATE_SKUS) { autoCreateSkus(this) }
      registerFeatureFlag(Feature.RETAIL_QUICK_CREATE) { canShowQuickCreate(this) }
      registerFeatureFlag(Feature.RETAIL_CREATE_ORDER_NOTES) { canCreateOrderNotes(this) }
      registerFeatureFlag(Feature.RETAIL_CAN_SHOW_ORDER_TICKETS_SETTING) { canShowOrderTicketsSetting(this) }
      registerFeatureFlag(Feature.REWARDS) { rewards_add_on }
      registerFeatureFlag(Feature.SALES_REPORT_V2_FEATURE_CAROUSEL) { canShowSalesReportV2FeatureCarousel(this) }
      // separatedPrintouts requires isT2() but is the x2 value of choose, and it is computed
      // before choose picks; the t2 side is false.
      registerFeatureFlag(Feature.SEPARATED_PRINTOUTS) {
        vertical.choose(
            x2 = separatedPrintouts(this),
            t2 = false
        )
      }
      registerFeatureFlag(Feature.SANITIZE_EVENTSTREAM_COORDINATES) { sanitizeEventstreamCoordinates(this) }
      registerFeatureFlag(Feature.SHOW_CCPA_NOTICE) { showCcpaBeforeInput(this) }
      registerFeatureFlag(Feature.SETUP_GUIDE) { setupGuide(this) }
      // The three order-creation flags read separate pos fields. CAN_CREATE_ORDERS_IN_REFRESH does
      // not require CAN_CREATE_ORDERS.
      registerFeatureFlag(Feature.CAN_CREATE_ORDERS) { canCreateOrders(this) }
      registerFeatureFlag(Feature.CAN_CREATE_ORDERS_IN_REFRESH) { canCreateOrdersInRefresh(this) }
      registerFeatureFlag(Feature.CAN_CREATE_SHIPPING_ORDERS) { canCreateShippingOrders(this) }
      // Extension properties again, read without parentheses. Each getter reads its group on every
      // evaluation.
      registerFeatureFlag(Feature.ENABLE_ADDRESS_VALIDATION) { isAddressValidationEnabled }
      registerFeatureFlag(Feature.SHOW_CUSTOMER_ROW_IN_TRANSACTIONS_APPLET) { isCustomerRowInTransactionsAppletShown }
      registerFeatureFlag(Feature.SHOW_ACCIDENTAL_CASH_MODAL) { isAccidentalCashOtherModalShown }
      registerFeatureFlag(Feature.SHOW_CP_PRICING_CHANGE) { canShowCpPricingChange }
      registerFeatureFlag(Feature.SHOW_FEE_BREAKDOWN_TABLE) { isFeeBreakdownTableShown }
      registerFeatureFlag(Feature.SHOW_INCLUSIVE_TAXES_IN_CART) { isInclusiveTaxesInCartShown }
      registerFeatureFlag(Feature.SHOW_ITEMS_LIBRARY_AFTER_LOGIN) { isItemsLibraryAfterLoginShown }
      registerFeatureFlag(Feature.SHOW_LOYALTY) { isLoyaltyShown }
      registerFeatureFlag(Feature.SHOW_LOYALTY_VALUE_METRICS) { isLoyaltyValueMetricsShown }
      registerFeatureFlag(Feature.SHOW_MESSENGER_AS_APPLET) { isMessengerAsAppletShown }
      registerFeatureFlag(Feature.SHOW_ORDERS_ROUTING_DEBUG_INFORMATION) { isOrdersRoutingDebugInformationShown }
      registerFeatureFlag(Feature.SHOW_PASSCODE_SCREEN_ON_STARTUP) { isPasscodeScreenOnStartupShown }
      registerFeatureFlag(Feature.SHOW_SMS_MARKETING_ADDON) { isSmsMarketingAddonShown }
      registerFeatureFlag(Feature.SHOW_SPOC_VERSION_NUMBER) { isSpocVersionNumberShown }
      registerFeatureFlag(Feature.SHOW_TRANSACTION_FEE_REDESIGN) { isTransactionDetailRedesignEnabled }
      registerFeatureFlag(Feature.SHOW_TRANSACTION_FEE_TRANSPARENCY) { isTransactionFeeTransparencyShown }
      registerFeatureFlag(Feature.SHOW_TRANSACTION_FEE_VAT) { isTransactionFeeVatShown }
      registerFeatureFlag(Feature.SHOW_WEEKEND_BALANCE_TOGGLE) { isWeekendBalanceToggleShown }
      registerFeatureFlag(Feature.SKIP_MODIFIER_DETAIL_SCREEN) { isSkipModifierDetailScreenOnAndroid }
      registerFeatureFlag(Feature.SKIP_SIGNATURES_FOR_SMALL_PAYMENTS) { isSkipSignaturesForSmallPayments }
      // Both branches call the same function, so the vertical choice does not change the result.
      // isSkyhookLoggingEnabled requires skyhook_integration_v2, enable_skyhook_logging, and isT2
      // or isX2.
      registerFeatureFlag(Feature.SKYHOOK_ENABLE_LOGGING, default = true) {
        vertical.perform(
            t2 = { isSkyhookLoggingEnabled(this) },
            x2 = { isSkyhookLoggingEnabled(this) }
        )
      }
      // On x2, the 24-hour lifespan needs skyhook_integration_v2, its own field and isX2; the t2
      // branch is fixed at false.
      registerFeatureFlag(Feature.SKYHOOK_X2_USE_24_HOUR_CACHE_LIFESPAN) {
        vertical.perform(
            t2 = { false },
            x2 = { isSkyhookX2CacheLifespanEnabled(this) }
        )
      }
      // On t2, the 3-hour interval needs skyhook_integration_v2, its own field and isT2; the x2
      // branch is fixed at false.
      registerFeatureFlag(Feature.SKYHOOK_T2_USE_3_HOUR_CHECK_INTERVAL) {
        vertical.perform(
            t2 = { isSkyhookT2CheckIntervalEnabled(this) },
            x2 = { false }
        )
      }
      // On t2, the 6-hour lifespan follows the same pattern with
      // skyhook_t2_use_6_hour_cache_lifespan.
      registerFeatureFlag(Feature.SKYHOOK_T2_USE_6_HOUR_CACHE_LIFESPAN) {
        vertical.perform(
            t2 = { isSkyhookT2CacheLifespanEnabled(this) },
            x2 = { false }
        )
      }
      // On t2, IP-only location needs skyhook_integration_v2, its own field, and isT2 or isX2; x2
      // is fixed at false.
      registerFeatureFlag(Feature.SKYHOOK_V2_ONLY_USE_IP_LOCATION_WITH_NO_WPS) {
        vertical.perform(
            t2 = { isSkyhookV2IpLocationWithNoWpsEnabled(this) },
            x2 = { false }
        )
      }
      // SMS reads features.sms directly, so a missing features block throws.
      registerFeatureFlag(Feature.SMS) { isSmsEnabled }
      // On t2, calculateIsSpeFwupCrqEnabled needs squaredevice spe_fwup_crq and isT2 or isX2; x2
      // is false.
      registerFeatureFlag(Feature.SPE_FWUP_CRQ) {
        vertical.perform(
            t2 = { calculateIsSpeFwupCrqEnabled(this) },
            x2 = { false }
        )
      }
      // On t2, this needs spe_fwup_without_matching_tms and isT2 or isX2. The same field also
      // gates SPE_TMS_LOGIN_CHECK below.
      registerFeatureFlag(Feature.SPE_FWUP_WITHOUT_MATCHING_TMS) {
        vertical.perform(
            t2 = { calculateIsSpeFwupWithoutMatchingTmsEnabled(this) },
            x2 = { false }
        )
      }
      // On t2, isSpeTmsLoginCheckEnabled needs both spe fields and isT2, so it can be on only
      // where the previous flag's field is on.
      registerFeatureFlag(Feature.SPE_TMS_LOGIN_CHECK) {
        vertical.perform(
            t2 = { isSpeTmsLoginCheckEnabled(this) },
            x2 = { false }
        )
      }
      registerFeatureFlag(Feature.SPLIT_TICKET) { isUseSplitTicketsAndroid }
      // On t2, calculateIsSpmEnabled needs squaredevice spm and isX2 or isT2; x2 is fixed at
      // false.
      registerFeatureFlag(Feature.SPM_SQUID) {
        vertical.perform(
            t2 = { calculateIsSpmEnabled(this) },
            x2 = { false }
        )
      }
      // The named arguments put x2 first, with no effect on which branch runs. The t2 side needs
      // check_pts_compliance and isT2.
      registerFeatureFlag(Feature.SQUID_PTS_COMPLIANCE) {
        vertical.perform(
            x2 = { false },
            t2 = { calculateIsCheckPtsComplianceEnabled(this) }
        )
      }
      registerFeatureFlag(Feature.STRONG_CUSTOMER_AUTHENTICATION) { isStrongCustomerAuthenticationEnabled }
      // On t2, this needs jumbotron_service_key_t2 and isT2; x2 is false.
      registerFeatureFlag(Feature.JUMBOTRON_SERVICE_KEY_T2) {
        vertical.perform(
            t2 = { isJumbotronServiceKeyT2Enabled(this) },
            x2 = { false }
        )
      }
      // On t2, this calls a function spelled like the feature constant, which needs the
      // squaredevice field and isT2.
      registerFeatureFlag(Feature.T2_BUYER_CHECKOUT_DEFAULTS_TO_US_ENGLISH) {
        vertical.perform(
            t2 = { T2_BUYER_CHECKOUT_DEFAULTS_TO_US_ENGLISH(this) },
            x2 = { false }
        )
      }
      // The upper-case functions from here read employee, timecards, payments, terminal,
      // cardreaders, regex and other groups; each block names the function, not the group.
      registerFeatureFlag(Feature.TEAM_MANAGEMENT_ADD_ON) { TEAM_ADD_ON(this) }
      // TEAM_BADGES_AUTH_REDESIGN_X2 reads employee x2_team_badges_auth_redesign and has no
      // vertical check.
      registerFeatureFlag(Feature.TEAM_BADGES_AUTH_REDESIGN_X2) { TEAM_BADGES_AUTH_REDESIGN(this) }
      registerFeatureFlag(Feature.TEAM_APPLET) { TEAM_APPLET(this) }
      registerFeatureFlag(Feature.TEAM_MEMBER_BADGES) { TEAM_MEMBER_BADGES(this) }
      registerFeatureFlag(Feature.TIME_TRACKING_DEVICE_LEVEL) { TIME_TRACKING_DEVICE_LEVEL(this) }
      registerFeatureFlag(Feature.TIMECARDS_RECEIPT_SUMMARY) { RECEIPT_SUMMARY(this) }
      registerFeatureFlag(Feature.TIMECARDS_RESTRICT_EARLY_CLOCKIN) { RESTRICT_EARLY_CLOCKIN(this) }
      registerFeatureFlag(Feature.TIMECARDS_TEAM_MEMBER_NOTES) { TEAM_MEMBER_NOTES(this) }
      registerFeatureFlag(Feature.TIMECARDS_SCHEDULE_ANY_JOB) { SCHEDULE_ANY_JOB(this) }
      registerFeatureFlag(Feature.TERMINAL_API_ACTIVITY_APPLET) { TERMINAL_API_ACTIVITY_APPLET(this) }
      registerFeatureFlag(Feature.TERMINAL_API_CARD_ON_FILE) { TERMINAL_API_CARD_ON_FILE(this) }
      registerFeatureFlag(Feature.TERMINAL_API_CHECKOUT_FLOW_V2) { TERMINAL_API_USE_CHECKOUT_V2(this) }
      // default = true, but TERMINAL_API_CONFIRMATION ends in !!, so a null field throws. The same
      // applies to QR code and signature capture below.
      registerFeatureFlag(Feature.TERMINAL_API_CONFIRMATION, default = true) { TERMINAL_API_CONFIRMATION(this) }
      registerFeatureFlag(Feature.ORDERS_INTEGRATION_CHECKOUT_TERMINAL_API_BUYER_CHECKOUT_FOR_THIRD_PARTY) { TERMINAL_API_ORDERS_INTEGRATION_FOR_THIRD_PARTY(this) }
      registerFeatureFlag(Feature.TERMINAL_API_QR_CODE, default = true) { TERMINAL_API_QR_CODE(this) }
      registerFeatureFlag(Feature.TERMINAL_API_SIGNATURE_CAPTURE, default = true) { TERMINAL_API_SIGNATURE_CAPTURE(this) }
      // On t2, APP_TERMINAL_API_SPM needs terminal app_terminal_api_spm and isT2; x2 is false.
      registerFeatureFlag(Feature.TERMINAL_API_SPM) {
        vertical.perform(
            t2 = { APP_TERMINAL_API_SPM(this) },
            x2 = { false }
        )
      }
      registerFeatureFlag(Feature.TERMINAL_API_START_TIMEOUT_COUNT_AFTER_CHECKOUT_BEGINS) { TERMINAL_API_START_TIMEOUT_COUNT_AFTER_CHECKOUT_BEGINS(this) }
      registerFeatureFlag(Feature.TERMINAL_ENABLE_LINK_DIPPED_AMEX_FAILURE) { ENABLE_LINK_DIPPED_AMEX_FAILURE(this) }
      // Both TMN timing flags read cardreaders independently, so verbose timings do not require
      // record timings.
      registerFeatureFlag(Feature.TMN_RECORD_TIMINGS) { RECORD_TMN_TIMINGS(this) }
      registerFeatureFlag(Feature.TMN_VERBOSE_TIMINGS) { VERBOSE_TMN_TIMINGS(this) }
      registerFeatureFlag(Feature.USE_API_URL_LIST) { USE_API_URL_LIST_ANDROID(this) }
      // USE_APP_REFRESH reads pos use_app_refresh, the same field that
      // NOTIFICATION_CENTER_OR_APP_REFRESH accepts.
      registerFeatureFlag(Feature.USE_APP_REFRESH) { USE_APP_REFRESH(this) }
      registerFeatureFlag(Feature.CAN_SHOW_TUTORIALS_APP_REFRESH) { CAN_SHOW_TUTORIALS_APP_REFRESH(this) }
      registerFeatureFlag(Feature.ENABLE_CUSTOMER_SEARCH_IN_CART) { USE_EMBEDDED_CUSTOMER_SEARCH_IN_CHECKOUT(this) }
      registerFeatureFlag(Feature.USE_AUTH_WORKFLOW) { USE_AUTH_WORKFLOW_ANDROID(this) }
      // On t2, this needs use_squid_diagnostic_reporter and isX2 or isT2; x2 is false.
      registerFeatureFlag(Feature.USE_SQUID_DIAGNOSTIC_REPORTER) {
        vertical.perform(
            t2 = { USE_SQUID_DIAGNOSTIC_REPORTER(this) },
            x2 = { false }
        )
      }
      registerFeatureFlag(Feature.USE_IN_APP_TIMECARDS) { USE_IN_APP_TIMECARDS(this) }
      registerFeatureFlag(Feature.UPLOAD_SUPPORT_LEDGER) { UPLOAD_SUPPORT_LEDGER(this) }
      registerFeatureFlag(Feature.USE_ALTERNATE_SALES_SUMMARY) { USE_ALTERNATE_SALES_SUMMARY(this) }
      registerFeatureFlag(Feature.USE_ALTERNATE_SORT_FOR_JAPANESE_MERCHANTS) { USE_ALTERNATE_SORT_FOR_JAPANESE_MERCHANTS(this) }
      registerFeatureFlag(Feature.USE_ANDROID_WORKMANAGER) { USE_ANDROID_WORKMANAGER(this) }
      registerFeatureFlag(Feature.USE_CARD_ON_FILE) { USE_CARD_ON_FILE_IN_ANDROID_REGISTER(this) }
      registerFeatureFlag(Feature.USE_CARD_ON_FILE_ON_MOBILE) { USE_CARD_ON_FILE_IN_ANDROID_REGISTER_ON_MOBILE(this) }
      // USE_CASH_OUT_REASON reads the giftcard group, not paymentflow.
      registerFeatureFlag(Feature.USE_CASH_OUT_REASON) { CAN_USE_CASHOUT_REASON(this) }
      registerFeatureFlag(Feature.USE_COGS_PAGINATION) { USE_COGS_PAGINATION(this) }
      registerFeatureFlag(Feature.USE_CUSTOMER_DIRECTORY_WITH_INVOICES) {
        USE_CUSTOMER_DIRECTORY_WITH_INVOICES(this)
      }
      registerFeatureFlag(Feature.USE_DEPOSIT_SETTINGS_CARD_LINKING) { USE_DEPOSIT_SETTINGS_CARD_LINKING(this) }
      registerFeatureFlag(Feature.USE_DEPOSIT_SETTINGS_DEPOSIT_SCHEDULE) { USE_DEPOSIT_SETTINGS_DEPOSIT_SCHEDULE(this) }
      // USE_LOCAL_PAPER_SIGNATURE_SETTING reads pos use_device_level_paper_signature.
      registerFeatureFlag(Feature.USE_LOCAL_PAPER_SIGNATURE_SETTING) { USE_DEVICE_LEVEL_PAPER_SIGNATURE(this) }
      registerFeatureFlag(Feature.USE_GIFT_CARDS_V2) { USE_GIFT_CARDS_V2(this) }
      // The card reader registrations here read cardreaders, except USE_MAGSTRIPE_ONLY_READERS,
      // which reads features directly.
      registerFeatureFlag(Feature.USE_MAGSTRIPE_ONLY_READERS) { useMagstripeOnlyReaders(this) }
      registerFeatureFlag(Feature.USE_V2_BLE_STATE_MACHINE) { useV2BleStateMachine(this) }
      // default = true, but useV2Cardreaders ends in !!, so a null field throws rather than giving
      // true.
      registerFeatureFlag(Feature.USE_V2_CARDREADERS, default = true) { useV2Cardreaders(this) }
      registerFeatureFlag(Feature.USE_V2_PAIRING_SCREEN) { useV2PairingScreen(this) }
      registerFeatureFlag(Feature.USE_ORDER_ENTRY_SCREEN_V2_ANDROID) { useOrderEntryScreenV2Android(this) }
      // USE_PRICING_ENGINE reads the FlagsAndPermissions billing group.
      registerFeatureFlag(Feature.USE_PRICING_ENGINE) { pricingEngineRegisterAndroid(this) }
      registerFeatureFlag(Feature.VERBOSE_CARDREADER_LOGS) { verboseCardreaderLogs(this) }
      registerFeatureFlag(Feature.VERBOSE_POS_SYNC_ANALYTICS) { verbosePosSyncAnalytics(this) }
      registerFeatureFlag(Feature.ENABLE_ECR) { canUseEcr(this) }
      registerFeatureFlag(Feature.ENABLE_READER_MODE) { enableReaderMode(this) }
      registerFeatureFlag(Feature.ENABLE_HOURLY_FIRMWARE_UPDATE_POLLING) { enableHourlyFirmwareUpdatePolling(this) }
      registerFeatureFlag(Feature.RUN_KEY_IMPORT_TESTS) { runKeyImportTests(this) }
      // The pricing, service charge and tax flags from here read the prices group.
      // ENABLE_SPOS_CHECKOUT_V1_PRICING_SPINNER comes from the v1 locking field.
      registerFeatureFlag(Feature.ENABLE_CALCULATOR_DISCOUNT_QUANTITY) { enableCalculatorDiscountQuantity(this) }
      registerFeatureFlag(Feature.ENABLE_INVOICING_SERVICE_CHARGE_CART) {
        enableInvoicingServiceChargeCart(this)
      }
      registerFeatureFlag(Feature.ENABLE_PRICING_IN_FLIGHT_CRASH) { enablePricingEngineInflightCrash(this) }
      registerFeatureFlag(Feature.ENABLE_SERVICE_CHARGES) { enableServiceChargesPos(this) }
      registerFeatureFlag(Feature.ENABLE_SERVICE_CHARGES_QUANTITY) { enableServiceChargesQuantityPos(this) }
      registerFeatureFlag(Feature.ENABLE_SERVICE_CHARGES_VARIABLE) { enableServiceChargesVariablePos(this) }
      registerFeatureFlag(Feature.ENABLE_SPOS_CHECKOUT_V1_PRICING_SPINNER) { enableSposCheckoutV1Locking(this) }
      registerFeatureFlag(Feature.ENABLE_SPOS_CHECKOUT_V2_PRICING_SPINNER) { enableSposCheckoutV2Locking(this) }
      registerFeatureFlag(Feature.ENABLE_TAX_BASIS) { enableTaxBasis(this) }
      registerFeatureFlag(Feature.ENABLE_TAX_ENGINE) { enableTaxEngine(this) }
      registerFeatureFlag(Feature.RULE_BASED_TAXES) { rule_based_taxes }
      registerFeatureFlag(Feature.USE_PRODUCT_SET_BASED_TAX_EXEMPTIONS) { useProductSetBasedTaxExemptions(this) }
      // USE_PRINTER_SETTINGS_WORKFLOW reads orderhub use_v2_printer_settings, not printers.
      registerFeatureFlag(Feature.USE_PRINTER_SETTINGS_WORKFLOW) { useV2PrinterSettings(this) }
      registerFeatureFlag(Feature.USE_R6) { useR6(this) }
      registerFeatureFlag(Feature.USE_R12) { useR12(this) }
      // The granular permission and guest access flags read the employee group.
      registerFeatureFlag(Feature.USE_REPORTS_GRANULAR_PERMISSIONS) { useReportsGranularPermissions(this) }
      registerFeatureFlag(Feature.USE_SAFETYNET) { useSafetynet(this) }
      registerFeatureFlag(Feature.USE_SAME_DAY_DEPOSIT) { useSameDayDeposit(this) }
      registerFeatureFlag(Feature.USE_SPLIT_TENDER) { useSplitTender(this) }
      registerFeatureFlag(Feature.USE_SETTINGS_GRANULAR_PERMISSIONS) { useSettingsGranularPermissions(this) }
      registerFeatureFlag(Feature.USE_UPDATED_GUEST_ACCESS) { updatedGuestAccess(this) }
      // On x2, useBuyerDisplaySettingsV2X2 also needs vertical.isX2(); t2 is false.
      registerFeatureFlag(Feature.USE_BUYER_DISPLAY_SETTINGS_V2_X2) {
        vertical.perform(
            t2 = { false },
            x2 = { useBuyerDisplaySettingsV2X2(this) }
        )
      }
      registerFeatureFlag(Feature.USE_V3_CATALOG) { useV3Catalog(this) }
      // Session validation, gatekeeper jail and unit switching read the Auth group.
      registerFeatureFlag(Feature.VALIDATE_SESSION_ON_START) { clientValidateSessionOnStart(this) }
      registerFeatureFlag(Feature.USE_GATEKEEPER_JAIL) { androidUseGatekeeperJail(this) }
      registerFeatureFlag(Feature.CAN_SWITCH_UNITS) { clientCanSwitchUnits(this) }
      registerFeatureFlag(Feature.VOID_COMP) { useVoidCompAndroid(this) }
      // On x2, waitForBranX2 needs the regex field and isX2(); t2 is fixed at false.
      registerFeatureFlag(Feature.WAIT_FOR_BRAN_X2) {
        vertical.perform(
            t2 = { false },
            x2 = { waitForBranX2(this) }
        )
      }
      // default = true, but both branches produce non-null values: t2 is false and the x2 function
      // ends in !!. On x2 the result also needs isX2().
      registerFeatureFlag(Feature.X2_BRAN_DEVICE_WORKFLOW_CP_REFUNDS, default = true) {
        vertical.perform(
            t2 = { false },
            x2 = { x2BranDeviceWorkflowCardPresentRefunds(this) }
        )
      }
      // On x2, x2CardPresentRefundWorkflow needs the regex field and isX2(); t2 is false.
      registerFeatureFlag(Feature.X2_CARD_PRESENT_REFUND_WORKFLOW) {
        vertical.perform(
            t2 = { false },
            x2 = { x2CardPresentRefundWorkflow(this) }
        )
      }
      registerFeatureFlag(Feature.ZERO_ARQC_TEST) { zeroAmountContactlessArqcExperiment(this) }
      // From here most blocks read snake_case extension properties named after their server field.
      registerFeatureFlag(Feature.ZERO_TENDER) { use_zero_amount_tender }
      registerFeatureFlag(Feature.S2_HODOR) { s2_hodor }
      registerFeatureFlag(Feature.UPLOAD_X2_WIFI_EVENTS) { upload_x2_wifi_events }
      registerFeatureFlag(Feature.VERIFY_ADDRESS) { validate_shipping_address }
      registerFeatureFlag(Feature.UPLOAD_LEDGER_AND_DIAGNOSTICS) { upload_ledger_and_diagnostics }
      registerFeatureFlag(Feature.UPLOAD_LEDGER_AND_DIAGNOSTICS_X2) { upload_ledger_and_diagnostics_x2 }
      registerFeatureFlag(Feature.UPLOAD_SUPPORT_LEDGER_STREAM) { streaming_ledger_upload }
      registerFeatureFlag(Feature.USE_ITEMS_TUTORIAL) { use_items_tutorial }
      registerFeatureFlag(Feature.USE_ITEMIZED_PAYMENTS_TUTORIAL) { use_itemized_payments_tutorial }
      registerFeatureFlag(Feature.USE_POS_INTENT_PAYMENTS_TUTORIAL) { use_pos_intent_payments_tutorial }
      registerFeatureFlag(Feature.USE_VIEW_DETAILED_SALES_REPORTS_PERMISSION) { use_view_detailed_sales_reports_permission }
      // default = true, but use_v2_printer_discovery_api ends in !!, so the default is not reached
      // for a null field.
      registerFeatureFlag(Feature.USE_V2_PRINTER_DISCOVERY_API, default = true) { use_v2_printer_discovery_api }
      registerFeatureFlag(Feature.ENABLE_EPSON_PRINTERS) { enable_epson_printers }
      registerFeatureFlag(Feature.ENABLE_EPSON_IMPACT_PRINTER_LARGE_TEXT) { enable_epson_impact_printer_large_text }
      registerFeatureFlag(Feature.ENABLE_NEW_PRINTER_STATIONS_UI) { enable_new_printer_station_ui }
      registerFeatureFlag(Feature.ENABLE_PRINT_JOB_STORAGE_V2) { enable_print_job_storage_v2 }
      // Both bluetooth printer flags carry default = true with !! getters, so a null field throws.
      registerFeatureFlag(Feature.ENABLE_EPSON_BLUETOOTH_PRINTERS, default = true) { epson_bluetooth_printers_enabled }
      registerFeatureFlag(Feature.ENABLE_STAR_BLUETOOTH_PRINTERS, default = true) { star_bluetooth_printers_enabled }
      // True only when both the online-orders field and the new printer station UI field are on,
      // as the property comment states.
      registerFeatureFlag(Feature.ENABLED_ONLINE_ORDERS_IN_NEW_STATION_UI) { onlineOrdersInNewStationUiAndPrinterStationUi }
      registerFeatureFlag(Feature.EPSON_DEBUGGING) { epson_debugging }
      registerFeatureFlag(Feature.CAN_USE_INCLUDE_ITEMIZATION_ON_AUTH_SLIP_SETTING) {
        can_use_include_itemization_on_auth_slip_setting
      }
      registerFeatureFlag(Feature.ENABLE_FELICA_CERTIFICATION_ENVIRONMENT) {
        enable_felica_certification_environment
      }
      // The settings, sign-out and barcode flags read pos, except
      // CAN_SHOW_SQUID_BLUETOOTH_SETTINGS, which reads squaredevice.
      registerFeatureFlag(Feature.SETTINGS_V2) { can_show_settings_v2 }
      registerFeatureFlag(Feature.CAN_SIGNOUT_FROM_MORE_TAB) { can_signout_from_more_tab }
      registerFeatureFlag(Feature.CAN_SHOW_SQUID_BLUETOOTH_SETTINGS) { can_show_squid_bluetooth_settings }
      registerFeatureFlag(Feature.SUPPORT_UPC_EAN13_BARCODES) { support_upc_ean13_barcodes }
      registerFeatureFlag(Feature.WORKFLOW_TRACING) { workflow_tracing }
      registerFeatureFlag(Feature.SHOW_TAX_BREAKDOWN_TABLE_ON_RECEIPT) { show_tax_breakdown_table_on_receipt }
      registerFeatureFlag(Feature.SHOW_TAX_BREAKDOWN_TOTAL_ROW) { show_tax_breakdown_total_row }
      registerFeatureFlag(Feature.ALWAYS_SHOW_ITEM_QUANTITIES_ON_RECEIPTS) { always_show_item_quantities_on_receipts }
      registerFeatureFlag(Feature.ENABLE_CUSTOM_NAV_BAR) { enable_custom_nav_bar }
      registerFeatureFlag(Feature.SHOW_CUSTOM_NAV_DIALOG_PROMPT) { show_custom_nav_dialog_prompt }
      registerFeatureFlag(Feature.VAT_ID_FROM_ACCOUNT_STATUS) { vat_id_from_account_status }
      // The appointment properties from here read the appointments group through appointments().
      registerFeatureFlag(Feature.DISMISS_TUTORIAL_BADGES) { dismiss_tutorials }
      registerFeatureFlag(Feature.DISMISS_REFERRAL_BADGE) { dismiss_referrals }
      registerFeatureFlag(Feature.ENABLE_NTH_WEEKDAY_OF_MONTH, default = true) { enable_nth_weekday_of_month }
      registerFeatureFlag(Feature.ENABLE_RATE_BASED_SERVICES) { enable_rate_based_services }
      registerFeatureFlag(Feature.ENABLE_SERVICES_CATALOG_INTEGRATION) { enable_services_catalog_integration }
      registerFeatureFlag(Feature.APPOINTMENTS_SUPPORT_COMMS_CONTENT_MODAL) { support_comms_platform_content_modal }
      // SQUARE_ASSISTANT_CONVERSATIONS reads appointments use_conversations_sms, not the
      // conversations group.
      registerFeatureFlag(Feature.SQUARE_ASSISTANT_CONVERSATIONS) { use_conversations_sms }
      registerFeatureFlag(Feature.APPOINTMENTS_MULTI_STAFF_APPOINTMENTS) { multi_staff_appointments }
      registerFeatureFlag(Feature.APPOINTMENTS_RECURRING_PERSONAL_EVENTS) { android_enable_recurring_personal_events }
      registerFeatureFlag(Feature.APPOINTMENTS_MINISITE_DEPRECATED_FORCE) { minisite_deprecated_force }
      // Appointment flags switch back to receiver functions; several below carry default = true
      // with !! readers.
      registerFeatureFlag(Feature.APPOINTMENTS_WITH_DELETED_STAFF) { supportsAppointmentsWithDeletedStaffMobile() }
      registerFeatureFlag(Feature.APPOINTMENTS_IN_APP_RATING_PROMPT) { androidInAppRatingPrompt() }
      registerFeatureFlag(Feature.APPOINTMENTS_ENABLE_SEARCH_AND_FILTER_ON_CHECKOUT_V2, default = true) { enableSearchAndFilterOnCheckoutV2() }
      registerFeatureFlag(Feature.APPOINTMENTS_ENABLE_CHECKOUTV2_APOS_TUTORIALS, default = true) { enableCheckoutv2AposTutorials() }
      registerFeatureFlag(Feature.APPOINTMENTS_SAAS_REPRICING, default = true) { saasRepricing() }
      registerFeatureFlag(Feature.APPOINTMENTS_WIRE_OBJECT_READS, default = true) { wireObjectReads() }
      registerFeatureFlag(Feature.APPOINTMENTS_APP_REFRESH_TUTORIAL, default = true) {
        enableAppointmentsAppRefreshTutorial()
      }
      registerFeatureFlag(Feature.APPOINTMENTS_AVAILABILITY_TIME_SLOTS, default = true) { availabilityTimeSlots() }
      registerFeatureFlag(Feature.BUYER_INTAKE_FORMS_M1, default = true) { buyerIntakeFormsM1() }
      registerFeatureFlag(Feature.APPOINTMENTS_ALLOW_JP_SIGNUP) {
        allowJpSignup()
      }
      // These four restaurant flags each need use_rst_friendly_t2 as well as their own field.
      // Example: can_see_seating true with use_rst_friendly_t2 false gives false.
      registerFeatureFlag(Feature.CAN_CHANGE_OT_DEFAULTS_RST) { otDefaultsChangeable() }
      registerFeatureFlag(Feature.CAN_CHANGE_EMPLOYEE_DEFAULTS_RST) { employeeDefaultsChangeable() }
      registerFeatureFlag(Feature.CAN_SEE_SEATING) { canSeeSeating() }
      registerFeatureFlag(Feature.CAN_SEE_COVER_COUNTS) { canSeeCoverCounts() }
      // Launchpad applets, item availability and orders read separate restaurants fields.
      // USE_LAUNCHPAD, below, uses a receiver member.
      registerFeatureFlag(Feature.USE_LAUNCHPAD_APPLETS) { useLaunchpadApplets() }
      registerFeatureFlag(Feature.USE_LAUNCHPAD_ITEM_AVAILABILITY) { usePowerBarItemAvailability() }
      registerFeatureFlag(Feature.USE_LAUNCHPAD_ORDERS) { usePowerBarOrders() }
      registerFeatureFlag(Feature.USE_LAUNCHPAD) { use_launchpad }
      registerFeatureFlag(Feature.USE_BULK_ITEM_EDIT_RST) { useBulkEdit() }
      registerFeatureFlag(Feature.USE_PAPER_SIGNATURE_TIP_TYPE_ON_RECEIPTS) { usePaperSignatureTipTypeOnReceipts() }
      registerFeatureFlag(Feature.USE_FLOOR_PLAN_COLOR_INDICATORS) { useFloorPlanColorIndicators() }
      registerFeatureFlag(Feature.FORCE_MONITOR_TRANSITIONS) { forceMonitorTransitions() }
      registerFeatureFlag(Feature.USE_CATEGORY_ROLLUPS_REPORTS_V2) { useCategoryRollupsReportsV2() }
      registerFeatureFlag(Feature.USE_LAUNCHPAD_TEAM_NOTE) { usePowerBarTeamNote() }
      registerFeatureFlag(Feature.CAN_SEE_LIVE_SALES) { canSeeLiveSales() }
      registerFeatureFlag(Feature.SAVE_CUSTOM_TICKET_AS_TEMPLATE) { saveCustomTicketAsTemplate() }
      registerFeatureFlag(Feature.SOLD_OUT_WHEN_86ING) { soldOutWhen86ing() }
      registerFeatureFlag(Feature.ADJUST_TIPS_DELAYED) { adjustTipsDelayed() }
      registerFeatureFlag(Feature.CAN_USE_SHIFT_REPORTS) { useShiftReports() }
      registerFeatureFlag(Feature.RST_USE_TEAM_APPLET) {
        useTeamApplet()
      }
      // The KDS flags read the kds group.
      registerFeatureFlag(Feature.USE_KDS) { useKds() }
      registerFeatureFlag(Feature.SHOULD_PROMPT_CUSTOM_TICKET_IDENTIFIER_WITH_KDS) { shouldPromptCustomTicketIdentifierWithKds() }
      // The SEND_ACK receiver functions from here to SEND_ACK_ESTIMATE_DEFAULTS_SYNC read ackpush
      // with !!.
      registerFeatureFlag(Feature.ENABLE_PUSH_ACKNOWLEDGEMENTS) { enablePushAcknowledgements() }
      registerFeatureFlag(Feature.SEND_ACK_APPOINTMENTS_PUSH_NOTIFICATION) { appointmentsPushNotification() }
      registerFeatureFlag(Feature.SEND_ACK_APPOINTMENTS_SYNC_PUSH_MESSAGE) { appointmentsSyncPushMessage() }
      registerFeatureFlag(Feature.SEND_ACK_BUYER_TERMINAL_PAIRED) { buyerTerminalPaired() }
      registerFeatureFlag(Feature.SEND_ACK_CHECKOUT_CREATED) { checkoutCreated() }
      registerFeatureFlag(Feature.SEND_ACK_CHECKOUT_UPDATED) { checkoutUpdated() }
      registerFeatureFlag(Feature.SEND_ACK_REFUND_CREATED) { refundCreated() }
      registerFeatureFlag(Feature.SEND_ACK_REFUND_UPDATED) { refundUpdated() }
      registerFeatureFlag(Feature.SEND_ACK_COGS_SYNC_PUSH_MESSAGE) { cogsSyncPushMessage() }
      registerFeatureFlag(Feature.SEND_ACK_ESTIMATE_DEFAULTS_SYNC) { estimateDefaultsSync() }
      // From here the ack blocks return raw nullable ackpush fields, so a null value gives the
      // default false instead of throwing.
      registerFeatureFlag(Feature.SEND_ACK_INVOICES_METRICS_SYNC) { ackpush(this).invoices_metrics_sync }
      registerFeatureFlag(Feature.SEND_ACK_INVOICES_UNIT_SETTINGS_SYNC) { ackpush(this).invoices_unit_settings_sync }
      registerFeatureFlag(Feature.SEND_ACK_INVENTORY_AVAILABILITY_UPDATED) { ackpush(this).inventory_availability_updated }
      registerFeatureFlag(Feature.SEND_ACK_MESSAGES_SYNC) { ackpush(this).messages_sync }
      registerFeatureFlag(Feature.SEND_ACK_NEW_ORDER_RECEIVED) { ackpush(this).new_order_received }
      registerFeatureFlag(Feature.SEND_ACK_ORDERS_UPDATED) { ackpush(this).orders_updated }
      registerFeatureFlag(Feature.SEND_ACK_PUSH_NOTIFICATION) { ackpush(this).push_notification }
      registerFeatureFlag(Feature.SEND_ACK_PUSH_NOTIFICATION_WITH_LINK) { ackpush(this).push_notification_with_link }
      registerFeatureFlag(Feature.SEND_ACK_RESET_BLUETOOTH_PUSH_MESSAGE) { ackpush(this).reset_bluetooth_push_message }
      registerFeatureFlag(Feature.SEND_ACK_SUPPORT_MESSAGING_NOTIFICATION) { ackpush(this).support_messaging_notification }
      registerFeatureFlag(Feature.SEND_ACK_TICKETS_SYNC) { ackpush(this).tickets_sync }
      registerFeatureFlag(Feature.SEND_ACK_UPLOAD_CLIENT_LEDGER) { ackpush(this).upload_client_ledger }
      registerFeatureFlag(Feature.SEND_ACK_PUSH_PAYMENT_STATUS_UPDATED) { ackpush(this).push_payment_status_updated }
      registerFeatureFlag(Feature.SEND_ACK_SQUARE_MESSAGES_SYNC) { ackpush(this).square_messages_sync_push_message }
      registerFeatureFlag(Feature.SEND_ACK_SQUARE_MESSAGES_PUSH_NOTIFICATION) { ackpush(this).square_messages_push_notification }
      // default = true with a raw paymentflow field, so a null send_client_ledger_toggle gives
      // true.
      registerFeatureFlag(Feature.SEND_CLIENT_LEDGER_TOGGLE, default = true) { paymentflow(this).send_client_ledger_toggle }
      registerFeatureFlag(Feature.SEND_ACK_REMOTE_DEVICE_NOTIFICATION) { ackpush(this).remote_device_notification }
      registerFeatureFlag(Feature.SEND_ACK_ADDON_INSTALLATION_STATUS_CHANGE) { ackpush(this).addon_installation_status_change }
      // Returns the raw coupons field, so null gives false.
      registerFeatureFlag(Feature.COUPONS_ALLOW_VANITY_CODES) { coupons(this).allow_vanity_codes }
      registerFeatureFlag(Feature.VALIDATE_ORDER_AMOUNT_SNAPSHOT) { paymentflow(this).validate_order_amount_snapshot }
      registerFeatureFlag(Feature.FULL_LOGO_BRANDING) { full_logo_branding }
      // The ecommerce registrations are inserted at this point in the sequence, so their features
      // occupy these positions in indexedFeatures and in the map's order.
      registerEcomFeatureFlags()
      registerFeatureFlag(Feature.HIDE_SKIP_RECEIPT_SCREEN_SETTING) { pos(this).hide_skip_receipt_screen_setting }
      // Both consent flags return raw nullable fields, so null gives false.
      registerFeatureFlag(Feature.ENABLE_CONSENT_INITIALIZATION) { consent(this).should_initialize_consent_library }
      registerFeatureFlag(Feature.ENABLE_CONSENT_HANDLING) { consent(this).should_enable_consent_handling }
      registerFeatureFlag(Feature.SHOW_VERSIONS_ON_RECEIPT) { pos(this).show_versions_on_receipt }
      // The store-and-forward card brand flags return raw readerfw fields, so null gives false.
      registerFeatureFlag(Feature.READER_FW_STORE_AND_FORWARD_AMEX) { readerfw(this).store_and_forward_amex }
      registerFeatureFlag(Feature.READER_FW_STORE_AND_FORWARD_DISCOVER) { readerfw(this).store_and_forward_discover }
      registerFeatureFlag(Feature.READER_FW_STORE_AND_FORWARD_EFTPOS) { readerfw(this).store_and_forward_eftpos }
      registerFeatureFlag(Feature.READER_FW_STORE_AND_FORWARD_INTERAC) { readerfw(this).store_and_forward_interac }
      registerFeatureFlag(Feature.READER_FW_STORE_AND_FORWARD_JCB) { readerfw(this).store_and_forward_jcb }
      registerFeatureFlag(Feature.READER_FW_STORE_AND_FORWARD_MASTERCARD) { readerfw(this).store_and_forward_mastercard }
      registerFeatureFlag(Feature.READER_FW_STORE_AND_FORWARD_VISA) { readerfw(this).store_and_forward_visa }
      registerFeatureFlag(Feature.PRINT_FR_DATA_ON_RECEIPT) { pos(this).print_fr_data_on_receipt }
      registerFeatureFlag(Feature.ACCEPT_EBT_PAYMENTS_RSDK2) { paymentflow(this).accept_ebt_payments_rsdk2 }
      // The conversations flags here return raw fields. Those marked default = true give true when
      // the field is null.
      registerFeatureFlag(Feature.USE_MESSAGING) { conversations(this).use_messaging }
      registerFeatureFlag(Feature.USE_NATIVE_MESSAGING, default = true) { conversations(this).use_native_messaging }
      registerFeatureFlag(Feature.ENABLE_MESSAGE_ACTIONS, default = true) { conversations(this).enable_message_actions }
      registerFeatureFlag(Feature.ENABLE_CONTACT_METHOD_DIALOG, default = true) { conversations(this).enable_contact_method_dialog }
      registerFeatureFlag(Feature.ENABLE_CONVERSATION_CACHE_SIZE_TRACKING) { conversations(this).enable_conversation_cache_size_tracking }
      registerFeatureFlag(Feature.SHOW_FACEBOOK_MEDIUM_OVERFLOW_ACTION, default = true) { conversations(this).show_facebook_medium_overflow_action }
      registerFeatureFlag(Feature.USE_MEDIUM_DATE_FORMAT_ON_RECEIPTS) { pos(this).use_medium_date_format_on_receipts }
      // The remaining pos flags return raw fields, so null gives false.
      registerFeatureFlag(Feature.IS_EU_VAT_MARKET) { pos(this).is_eu_vat_market }
      registerFeatureFlag(Feature.SHOW_FEEDBACK_MODULE) { pos(this).show_feedback_module }
      registerFeatureFlag(Feature.SHOW_SECURE_CASH_REGISTER_VERSION) { pos(this).show_secure_cash_register_version }
      registerFeatureFlag(Feature.MARK_DUPLICATE_RECEIPTS) { pos(this).mark_duplicate_receipts }
      registerFeatureFlag(Feature.PRINT_SIMPLIFIED_INVOICE_ON_RECEIPTS) { pos(this).print_simplified_invoice_on_receipts }
      registerFeatureFlag(Feature.USE_DEVICE_PROFILES_V2) { pos(this).use_device_profiles_v2 }
      registerFeatureFlag(Feature.ENABLE_REMOTE_DEVICE_NOTIFICATION) { pos(this).enable_remote_device_notification }
      registerFeatureFlag(Feature.CAN_USE_ONBOARDING_PERSONALIZED_START) { pos(this).can_use_onboarding_personalized_start }
    }

    // build the result values in a specific order, defined here
    featureFlags = phase.featureFlags
    indexedFeatures = phase.indexedFeatures.toList()
  }

  /**
   * Registers the ecommerce feature flags.
   */
  private fun BuildingPhase.registerEcomFeatureFlags() {
    // Each ecommerce flag here ANDs isEcommerceFeatureEnabledOnServer() with its own field, and &&
    // skips the field when that check is false.
    registerFeatureFlag(Feature.ECOM_ALLOW_REQUIRE_SHIPPING_CARRIER) { isEcommerceFeatureEnabledOnServer() && ecom_allow_require_shipping_carrier }
    registerFeatureFlag(Feature.ECOM_ALLOW_SHIPPING_SECTION_NAME_EDITS) { isEcommerceFeatureEnabledOnServer() && ecom_allow_shipping_section_name_edits }
    registerFeatureFlag(Feature.ECOM_ALLOW_SHIP_AND_DELIVERY_PROMPTS) { isEcommerceFeatureEnabledOnServer() && ecom_allow_shipping_and_delivery_prompts }
    registerFeatureFlag(Feature.ECOM_ALLOW_EMAIL_BASED_ORDERS) { isEcommerceFeatureEnabledOnServer() && ecom_allow_email_based_orders }
    registerFeatureFlag(Feature.ECOM_SHOW_FORWARDING_IN_ORDER_EDITOR) { isEcommerceFeatureEnabledOnServer() && ecom_show_forwarding_in_order_editor }
    registerFeatureFlag(Feature.ECOM_SHOW_ALL_FULFILLMENT_TYPES) { isEcommerceFeatureEnabledOnServer() && ecom_show_all_fulfillment_types }
    registerFeatureFlag(Feature.ECOM_SHOW_SHIPPING_MENU) { isEcommerceFeatureEnabledOnServer() && ecom_show_shipping_menu }
    registerFeatureFlag(Feature.ECOM_ALLOW_SHIPMENT_ADDRESS_VALIDATION) { isEcommerceFeatureEnabledOnServer() && ecom_allow_shipment_address_validation }
    // The other ecommerce flags, read from the ecom group of the response.
    registerEcomFeatureFlags(this)
  }

  /**
   * Pairs ENABLED_FEATURES with the comma-separated names of the features whose predicate is true,
   * in registration order. It calls the Provider once per entry and skips the device-type check
   * that isEnabled applies. Example: only SMS on gives the pair enabledFeatures to SMS.
   */
  val enabledFeatures
    get() = ENABLED_FEATURES to featureFlags.entries.filter { (_, value) ->
      value.isEnabled(accountStatusResponseProvider.get())
    }.joinToString { (key) -> key.name }

  /**
   * Controls the validation levels for the server's AccountStatusResponse parsing.
   */
  val validationEnabledLevel: AccountStatusValidationLevel
    get() = accountStatusResponseProvider.get().global?.let { global ->
      val enabledLevel = global.squareSettings.androidSettings?.validationLevel
      // Forces the dagger Lazy and reads its current data. A null data, a missing
      // serverPermissions list, or no permission with this exact name all make the comparison
      // false.
      val isEnabledByRemote = lazyAccountStatusProvider.get().data.get()
        ?.serverPermissions
        ?.firstOrNull { it.name == "permission.android.empty_server_permissions_reporting" }
        ?.enablement_status == EnablementStatus.ENABLED
      // Both conditions must hold. The configured level is passed through only for ENABLE_ASSERT
      // and ENABLE_CRASHING, and any other value maps to UNDEFINED. Example: ENABLE_CRASHING with
      // the permission ENABLED gives ENABLE_CRASHING, and the same level without the permission
      // gives UNDEFINED.
      if (enabledLevel != null && isEnabledByRemote) {
        when (enabledLevel) {
          AccountStatusValidationLevel.ACCOUNT_STATUS_VALIDATION_LEVEL_ENABLE_ASSERT -> AccountStatusValidationLevel.ACCOUNT_STATUS_VALIDATION_LEVEL_ENABLE_ASSERT
          AccountStatusValidationLevel.ACCOUNT_STATUS_VALIDATION_LEVEL_ENABLE_CRASHING -> {
            AccountStatusValidationLevel.ACCOUNT_STATUS_VALIDATION_LEVEL_ENABLE_CRASHING
          }
          else -> AccountStatusValidationLevel.ACCOUNT_STATUS_VALIDATION_LEVEL_UNDEFINED
        }
      } else {
        // Reached when androidSettings or its level is null, or when the remote permission is not
        // enabled. A null global is handled by the elvis below.
        AccountStatusValidationLevel.ACCOUNT_STATUS_VALIDATION_LEVEL_UNDEFINED
      }
    } ?: AccountStatusValidationLevel.ACCOUNT_STATUS_VALIDATION_LEVEL_UNDEFINED

  /**
   * A mutable accumulator used only during init. At the end the map is taken as it is and the list
   * is copied.
   */
  private class BuildingPhase {
    val featureFlags = mutableMapOf<Feature, FeatureFlag>()
    /**
     * Features whose names go to crash metadata, in registration order.
     */
    val indexedFeatures = mutableListOf<Feature>()

    /**
     * Predicate overload. It throws IllegalArgumentException for a feature already in the map,
     * lets the caller skip indexing, and enforces the 100-entry cap.
     */
    fun registerFeatureFlag(
      feature: Features.Feature,
      featureFlag: FeatureFlag,
      indexNewFeatureInBugSnag: Boolean = true
    ) {
      require(feature !in featureFlags) { "Attempt to register a feature flag for a feature that is already registered" }
      featureFlags[feature] = featureFlag
      if (indexNewFeatureInBugSnag) {
        indexedFeatures += feature
      }
      // Runs after the feature is added, so the registration that makes the list 101 long is
      // already in both collections when IllegalStateException is thrown. Non-indexed
      // registrations do not grow the count.
      check(indexedFeatures.size <= 100) { "BugSnag can index only up to 100 features." }
    }

    /**
     * Picker overload, used by the default-passing blocks in init. A repeated feature here
     * replaces the earlier entry and is appended to indexedFeatures again, and no size check runs.
     */
    fun registerFeatureFlag(
      feature: Feature,
      default: Boolean = false,
      accountStatusPicker: AccountStatusResponse.() -> Boolean?
    ) {
      // Only null triggers the fallback. Example: default = true with a picker returning null
      // gives true, while a picker returning false gives false.
      featureFlags[feature] = object : FeatureFlag {
        override fun isEnabled(response: AccountStatusResponse): Boolean =
          accountStatusPicker(response) ?: default
      }
      indexedFeatures.add(feature)
    }
  }

  // Readers for server-side feature flags in the account status response.
  private fun AccountStatusResponse.storedBalanceAsDefaultMainSwitch(): Boolean =
    bizbank(this).stored_balance_as_default_main_switch!!

  /**
   * The checking-related readers below read bizbank. accessSavings reads banking, and
   * viewBankAccount reads deposits.
   */
  private fun AccountStatusResponse.shouldShowCheckingRebrand(): Boolean =
    bizbank(this).should_show_checking_rebrand!!

  private fun AccountStatusResponse.squareCheckingRemoteCarousel(): Boolean =
    bizbank(this).square_checking_remote_carousel!!

  private fun AccountStatusResponse.shouldShowCheckingOnboardingTwoFactorEnrollment(): Boolean =
    bizbank(this).should_show_checking_onboarding_two_factor_enrollment!!

  private fun AccountStatusResponse.accessSavings(): Boolean =
    banking(this).access_savings!!

  private fun AccountStatusResponse.viewBankAccount(): Boolean =
    deposits(this).view_bank_account!!

  /**
   * Needs the deposits field and vertical.isX2Rst() to be false. Example: the field true where
   * isX2Rst() is true gives false.
   */
  private fun AccountStatusResponse.bankLinkInApp(): Boolean =
    (deposits(this).bank_link_in_app!! && !vertical.isX2Rst())

  private fun AccountStatusResponse.useAndroidBarcodeScanning(): Boolean =
    features!!.use_android_barcode_scanning!!

  /**
   * ANDs squaredevice bran_cart_scroll_logging with vertical.isX2(). The next two bran readers
   * follow the same pattern with their own fields.
   */
  private fun AccountStatusResponse.branCartScrollLogging(): Boolean =
    (squareDevice(this).bran_cart_scroll_logging!! && vertical.isX2())

  private fun AccountStatusResponse.branMultipleImages(): Boolean =
    (squareDevice(this).bran_multiple_images!! && vertical.isX2())

  private fun AccountStatusResponse.branScreenOrientationToggle(): Boolean =
    (squareDevice(this).bran_screen_orientation_toggle!! && vertical.isX2())

  private fun AccountStatusResponse.enableBusinessInformationWorkflowAndroid(): Boolean =
    identities(this).enable_business_information_workflow_android!!

  /**
   * ANDs paymentflow buyer_checkout_enlarged_cart_text with vertical.isT2().
   */
  private fun AccountStatusResponse.buyerCheckoutEnlargedCartText(): Boolean =
    (paymentflow(this).buyer_checkout_enlarged_cart_text!! && vertical.isT2())

  private fun AccountStatusResponse.buyerCheckoutDisplayTransactionType(): Boolean =
    (regex(this).buyer_checkout_display_transaction_type!! && vertical.isT2())

  /**
   * Uses a type check on the vertical rather than a flag, so only a FeatureServiceVertical.SPos
   * instance can give true.
   */
  private fun AccountStatusResponse.buyerSubscriptionSposV1(): Boolean =
    (buyersubs(this).buyer_subscription_spos_v1!! && vertical is FeatureServiceVertical.SPos)

  private fun AccountStatusResponse.canAllowSwipeForChipCardsAndroid(): Boolean =
    features!!.can_allow_swipe_for_chip_cards_android!!

  private fun AccountStatusResponse.canAlwaysSkipSignatures(): Boolean =
    paymentflow(this).can_always_skip_signatures!!

  private fun AccountStatusResponse.canEnableTipping(): Boolean =
    features!!.can_enable_tipping!!

  private fun AccountStatusResponse.canUseBulkTipping(): Boolean =
    pos(this).can_use_bulk_tipping!!

  private fun AccountStatusResponse.canPauseNightlyDeposit(): Boolean =
    deposits(this).can_pause_nightly_deposit!!

  private fun AccountStatusResponse.canPlayMastercardEmvTones(): Boolean =
    paymentflow(this).can_play_mastercard_emv_tones!!

  private fun AccountStatusResponse.appCanOrderR12(): Boolean =
    terminal(this).app_can_order_r12!!

  private fun AccountStatusResponse.appCanOrderR4(): Boolean =
    terminal(this).app_can_order_r4!!

  private fun AccountStatusResponse.canPrintCompactTickets(): Boolean =
    printers(this).can_print_compact_tickets!!

  private fun AccountStatusResponse.printsItemizationDiscountsAlongsideItemizations(): Boolean =
    printers(this).prints_itemization_discounts_alongside_itemizations!!

  private fun AccountStatusResponse.canPrintTicketIndex(): Boolean =
    pos(this).can_print_ticket_index!!

  private fun AccountStatusResponse.canPrintSingleTicketPerItem(): Boolean =
    regex(this).can_print_single_ticket_per_item!!

  private fun AccountStatusResponse.canSplitEmoney(): Boolean =
    paymentflow(this).can_split_emoney!!

  /**
   * features!! is evaluated for each field. The feature-tour field is read only if the learn-more
   * field is true.
   */
  private fun AccountStatusResponse.seePayrollRegisterLearnMoreAndroid(): Boolean =
    (features!!.see_payroll_register_learn_more_android!! && features!!.see_payroll_register_feature_tour!!)

  private fun AccountStatusResponse.canShowAppRefreshBetaToggle(): Boolean =
    pos(this).can_show_app_refresh_beta_toggle!!

  private fun AccountStatusResponse.canUseOnboardingAddressAutocomplete(): Boolean =
    payments(this).can_use_onboarding_address_autocomplete!!

  private fun AccountStatusResponse.canSwipeToDismissNotifications(): Boolean =
    features!!.can_swipe_to_dismiss_notifications!!

  private fun AccountStatusResponse.canShowOrderTicketsRedesign(): Boolean =
    orderhub(this).can_show_order_tickets_redesign!!

  private fun AccountStatusResponse.canDeeplinkFromOrderAlert(): Boolean =
    orderhub(this).can_deeplink_from_order_alert!!

  private fun AccountStatusResponse.canEditFulfillmentAddress(): Boolean =
    orderhub(this).can_edit_fulfillment_address!!

  private fun AccountStatusResponse.canPayForUnpaidOrder(): Boolean =
    orderhub(this).can_pay_for_unpaid_order!!

  private fun AccountStatusResponse.canShowX2ResizeUi(): Boolean =
    orderhub(this).can_show_x2_resize_ui!!

  private fun AccountStatusResponse.useEs2Events(): Boolean =
    orderhub(this).use_es2_events!!

  private fun AccountStatusResponse.checkOrdersDbLastUpdatedAt(): Boolean =
    orderhub(this).check_orders_db_last_updated_at!!

  private fun AccountStatusResponse.useUpdatedOrdersWhileViewing(): Boolean =
    orderhub(this).use_updated_orders_while_viewing!!

  /**
   * No return type is written, so Kotlin infers a non-null Boolean from the !! expression.
   */
  private fun AccountStatusResponse.canDisplayActivityLog() = orderhub(this).can_display_activity_log!!


  private fun AccountStatusResponse.canShowPrinterSelectionScreen() =
    orderhub(this).can_show_printer_selection_screen!!

  private fun AccountStatusResponse.appCanShowOrderReaderMenu() =
    terminal(this).app_can_show_order_reader_menu!!

  private fun AccountStatusResponse.showMarketing() = marketing(this).show_marketing!!

  /**
   * Short-circuits: when vertical.isX2 is false the result is true and marketing is not read.
   * Example: an isX2 vertical with allow_sms_marketing_opt_in_x2 false gives false.
   */
  private fun AccountStatusResponse.isSmsMarketingAllowed(): Boolean =
    !vertical.isX2 || marketing(this).allow_sms_marketing_opt_in_x2!!

  private fun AccountStatusResponse.canShowCommsPlatModal() =
    pos(this).can_show_comms_plat_modal!!

  private fun AccountStatusResponse.canShowOrdersInNavBar() = pos(this).can_show_orders_in_nav_bar!!

  private fun AccountStatusResponse.canUseAddOns() = pos(this).can_use_add_ons!!

  private fun AccountStatusResponse.canUseBuyerLanguageSelection() =
    paymentflow(this).can_use_buyer_language_selection!!

  private fun AccountStatusResponse.useCancelBillCheckoutAttempt() =
    paymentflow(this).use_cancelbillcheckoutattempt!!

  private fun AccountStatusResponse.canUseCashManagement() = pos(this).can_use_cash_management!!

  private fun AccountStatusResponse.canUseCashQrCodes() = paymentflow(this).can_use_cash_qr_codes!!

  private fun AccountStatusResponse.canUseEmoneyWithPosApi() =
    paymentflow(this).can_use_emoney_with_pos_api!!

  private fun AccountStatusResponse.canUseOrdersCheckout() =
    paymentflow(this).can_use_orders_checkout!!

  private fun AccountStatusResponse.canUseOrdersCheckoutCash() =
    paymentflow(this).can_use_orders_checkout_cash!!

  private fun AccountStatusResponse.ordersCanAddAndEditCustomerPostPayment() =
    paymentflow(this).orders_can_add_and_edit_customer_post_payment!!

  private fun AccountStatusResponse.canUseOrdersCheckoutForDigitalReceipt() =
    paymentflow(this).can_use_orders_checkout_for_digital_receipt!!

  private fun AccountStatusResponse.canUseOrdersCheckoutForPaperReceipt() =
    paymentflow(this).can_use_orders_checkout_for_paper_receipt!!

  private fun AccountStatusResponse.canUseOrdersCheckoutForPostAuthTipping() =
    paymentflow(this).can_use_orders_checkout_for_post_auth_tipping!!

  private fun AccountStatusResponse.canUseOrdersCheckoutForPreAuthTipping() =
    paymentflow(this).can_use_orders_checkout_for_pre_auth_tipping!!

  private fun AccountStatusResponse.canUseOrdersCheckoutForSwipeExcludingGiftCards() =
    paymentflow(this).can_use_orders_checkout_for_swipe_excluding_gift_cards!!

  private fun AccountStatusResponse.canUseOrdersCheckoutForSwipeExcludingGiftCardsFromOrderEntry() =
    paymentflow(this).can_use_orders_checkout_for_swipe_excluding_gift_cards_from_order_entry!!

  private fun AccountStatusResponse.canUseOrdersCheckoutOtherTender() =
    paymentflow(this).can_use_orders_checkout_other_tender!!

  private fun AccountStatusResponse.canUseOrdersCheckoutSignature() =
    paymentflow(this).can_use_orders_checkout_signature!!

  private fun AccountStatusResponse.canUseOrdersCheckoutWithNativelyProvidedOrder() =
    paymentflow(this).can_use_orders_checkout_with_natively_provided_order!!

  private fun AccountStatusResponse.canUseTenderInEditRefactor() =
    paymentflow(this).can_use_tender_in_edit_refactor!!

  private fun AccountStatusResponse.canShowSignatureSettings() =
    paymentflow(this).can_show_signature_settings!!

  private fun AccountStatusResponse.canUseScales() = pos(this).can_use_scales!!

  private fun AccountStatusResponse.showTareApplied() = paymentflow(this).show_tare_applied!!

  private fun AccountStatusResponse.canUseBleScales() = pos(this).can_use_ble_scales!!

  private fun AccountStatusResponse.canManageFlexOfferInPosAndroid() =
    capital(this).can_manage_flex_offer_in_pos_android!!

  private fun AccountStatusResponse.dropServerRejectedCashAuthRequests() =
    paymentflow(this).drop_server_rejected_cash_auth_requests!!

  /**
   * All three must hold. Example: emv_store_and_forward true with opt-in true on an isT2 vertical
   * gives true, while opt-in false gives false.
   */
  private fun AccountStatusResponse.isEmvStoreAndForwardEnabled(): Boolean =
    paymentflow(this).emv_store_and_forward!! &&
      features!!.opt_in_to_store_and_forward_payments!! && (vertical.isT2 || vertical.isX2)

  /**
   * Store and forward counts as on when the merchant opted in or paymentflow reports support. The
   * t2 field and isT2 are then both required. Example: opt-in false, support true, t2 field true
   * and isT2 together give true.
   */
  private fun AccountStatusResponse.isEmvStoreAndForwardT2Enabled(): Boolean {
    val isStoreAndForwardEnabled = features!!.opt_in_to_store_and_forward_payments!! ||
      paymentflow(this).supports_store_and_forward_payments!!
    return paymentflow(this).emv_store_and_forward_t2!! && isStoreAndForwardEnabled && vertical.isT2
  }

  private fun AccountStatusResponse.supportsStoreAndForwardPayments() =
    paymentflow(this).supports_store_and_forward_payments!!

  private fun AccountStatusResponse.allowCnpSignatures() =
    paymentflow(this).allow_cnp_signatures!!

  private fun AccountStatusResponse.dipCardForCustomerCof() =
    terminal(this).dip_card_for_customer_cof!!

  /**
   * The instance functions from here take the response as a parameter named it and read a field
   * that shares their name.
   */
  private fun app_x2_dip_card_for_customer_cof(it: AccountStatusResponse) =
    terminal(it).app_x2_dip_card_for_customer_cof!!

  private fun app_dip_cof_post_payment(it: AccountStatusResponse) =
    terminal(it).app_dip_cof_post_payment!!

  private fun allow_cof_signatures(it: AccountStatusResponse) =
    paymentflow(it).allow_cof_signatures!!

  private fun can_use_card_present_workflow(it: AccountStatusResponse) =
    payments(it).can_use_card_present_workflow!!

  private fun check_eventstream_queue_integrity(it: AccountStatusResponse) =
    pos(it).check_eventstream_queue_integrity!!

  private fun checkout_v2_can_skip_review_sale(it: AccountStatusResponse) =
    pos(it).checkout_v2_can_skip_review_sale!!

  // ES2 logging
  private fun can_log_barcode_scanner_analytics_events_to_es2(it: AccountStatusResponse) =
    pos(it).can_log_barcode_scanner_analytics_events_to_es2!!

  private fun can_log_scales_analytics_events_to_es2(it: AccountStatusResponse) =
    pos(it).can_log_scales_analytics_events_to_es2!!

  private fun can_log_cash_drawer_analytics_events_to_es2(it: AccountStatusResponse) =
    pos(it).can_log_cash_drawer_analytics_events_to_es2!!

  private fun can_log_printer_analytics_events_to_es2(it: AccountStatusResponse) =
    pos(it).can_log_printer_analytics_events_to_es2!!

  private fun disable_es1_logging(it: AccountStatusResponse) =
    pos(it).disable_es1_logging!!

  private fun use_conditional_taxes(it: AccountStatusResponse) =
    it.features!!.use_conditional_taxes!!

  // postal codes flags
  private fun app_collect_cnp_postal_code(it: AccountStatusResponse) =
    terminal(it).app_collect_cnp_postal_code!!

  private fun app_collect_cof_postal_code(it: AccountStatusResponse) =
    terminal(it).app_collect_cof_postal_code!!

  /**
   * The features field is read first. preAuthTipSupported runs only when that field is true, and
   * it fails only for an isX2 vertical whose preauth_tip_x2 is false.
   */
  private fun collect_tip_before_authorization_preferred(it: AccountStatusResponse) =
    it.features!!.collect_tip_before_authorization_preferred!! &&
      preAuthTipSupported(it, vertical)

  private fun collect_tip_before_authorization_required(it: AccountStatusResponse) =
    it.features!!.collect_tip_before_authorization_required!! &&
      preAuthTipSupported(it, vertical)

  private fun convert_bill_cart_to_order_for_checkout_flow(it: AccountStatusResponse) =
    orderssdk(it).convert_bill_cart_to_order_for_checkout_flow!!

  /**
   * ANDs squaredevice preauth_tip_x2 with vertical.isX2(). preAuthTipSupported reads the same
   * field.
   */
  private fun preauth_tip_x2(it: AccountStatusResponse) =
    squareDevice(it).preauth_tip_x2!! && vertical.isX2()

  private fun country_prefers_contactless_cards(it: AccountStatusResponse) =
    it.features!!.country_prefers_contactless_cards!!

  private fun country_prefers_no_contactless_cards(it: AccountStatusResponse) =
    it.features!!.country_prefers_no_contactless_cards!!

  private fun country_prefers_meal_vouchers(it: AccountStatusResponse) =
    paymentflow(it).country_prefers_meal_vouchers!!

  private fun country_prefers_emv(it: AccountStatusResponse) =
    it.features!!.country_prefers_emv!!

  private fun r12_tutorial_no_swipe_cards(it: AccountStatusResponse) =
    support(it).r12_tutorial_no_swipe_cards!!

  private fun cpm_status_bar(it: AccountStatusResponse) =
    pos(it).cpm_status_bar!!

  private fun crash_in_bill_task_if_cart_calculation_mismatch(it: AccountStatusResponse) =
    paymentflow(it).crash_in_bill_task_if_cart_calculation_mismatch!!

  /**
   * ANDs the paymentflow field with vertical.isX2().
   */
  private fun x2_pre_auth_tip_confirm_before_pay(it: AccountStatusResponse) =
    paymentflow(it).x2_pre_auth_tip_confirm_before_pay!! && vertical.isX2()

  private fun can_use_orders_checkout_emv(it: AccountStatusResponse) =
    paymentflow(it).can_use_orders_checkout_emv!!

  private fun allows_coupons_in_direct_message(it: AccountStatusResponse) =
    crm(it).allows_coupons_in_direct_message!!

  private fun buyer_email_collection(it: AccountStatusResponse) =
    crm(it).buyer_email_collection!!

  private fun can_add_customer_by_reference_id(it: AccountStatusResponse) =
    crm(it).can_add_customer_by_reference_id!!

  private fun can_collect_custom_contact_info_after_sale(it: AccountStatusResponse) =
    crm(it).can_collect_custom_contact_info_after_sale!!

  private fun disable_buyer_profile(it: AccountStatusResponse) =
    crm(it).disable_buyer_profile!!

  private fun granular_directory_permissions_v1(it: AccountStatusResponse) =
    crm(it).granular_directory_permissions_v1!!

  private fun granular_directory_permissions_v2(it: AccountStatusResponse) =
    crm(it).granular_directory_permissions_v2!!

  private fun use_filter_location(it: AccountStatusResponse) =
    crm(it).use_filter_location!!

  private fun merge_in_register(it: AccountStatusResponse) =
    crm(it).merge_in_register!!

  private fun use_filter_manual_group(it: AccountStatusResponse) =
    crm(it).use_filter_manual_group!!

  /**
   * Backs CRM_USE_MIGRATED_ES2_LOGGING, which is registered with default = true; the !! here
   * throws before that default is used.
   */
  private fun use_migrated_es2_logging(it: AccountStatusResponse) =
    crm(it).use_migrated_es2_logging!!

  private fun use_profile_in_cart(it: AccountStatusResponse) =
    crm(it).use_profile_in_cart!!

  private fun use_filter_visit_frequency(it: AccountStatusResponse) =
    crm(it).use_filter_visit_frequency!!

  /**
   * The extension properties from here are read by the brace blocks in init; each getter reads its
   * group on every access.
   */
  private val AccountStatusResponse.customerInvoiceLinkingMobile: Boolean
    get() = invoices(this).customer_invoice_linking_mobile!!

  private val AccountStatusResponse.useDepositSettings get() = deposits(this).use_deposit_settings!!

  private val AccountStatusResponse.useDepositsReport get() = deposits(this).use_deposits_report!!

  private val AccountStatusResponse.useDepositsReportDetail
    get() = deposits(this).use_deposits_report_detail!!

  private val AccountStatusResponse.useDepositsReportCardPayments
    get() = deposits(this).use_deposits_report_card_payments!!

  private val AccountStatusResponse.allowAddMoney
    get() = deposits(this).allow_add_money!!

  private val AccountStatusResponse.useCombinedAddMoney
    get() = deposits(this).use_combined_add_money!!

  private val AccountStatusResponse.viewDirectDepositAccount
    get() = deposits(this).view_direct_deposit_account!!

  private val AccountStatusResponse.enableDirectDepositAccountLimit
    get() = deposits(this).enable_direct_deposit_account_limit!!

  /**
   * Backs DEVICE_SETTINGS by reading features directly.
   */
  private val AccountStatusResponse.usesDeviceProfile
    get() = features!!.uses_device_profile!!

  private val AccountStatusResponse.diagnosticDataReporter2FingerBugReports
    get() = squareDevice(this).diagnostic_data_reporter_2_finger_bug_reports!!

  private val AccountStatusResponse.canUseOpenTicketsAsHomeScreen get() = pos(this).can_use_open_tickets_as_home_screen!!

  private val AccountStatusResponse.doNotUseTaskQueueForPaymentsAndroid
    get() = paymentflow(this).do_not_user_task_queue_for_payments_android!!

  private val AccountStatusResponse.useDiningOptions get() = features!!.use_dining_options!!

  /**
   * Reads the printers group and backs EXPLICIT_DINING_OPTIONS.
   */
  private val AccountStatusResponse.enableDiningOptions get() = printers(this).enable_dining_options!!

  private val AccountStatusResponse.disableItemEditing get() = features!!.disable_item_editing!!

  /**
   * Reads the cardreaders group through cardreaders(), so a missing group is defaulted.
   */
  private val AccountStatusResponse.disableMagstripeProcessing
    get() = cardreaders(this).disable_magstripe_processing!!

  private val AccountStatusResponse.shouldDisallowItemsfeInventoryApi
    get() = catalog(this).should_disallow_itemsfe_inventory_api!!

  /**
   * Reads the discount group and backs DISCOUNT_APPLY_MULTIPLE_COUPONS.
   */
  private val AccountStatusResponse.allowStackingCouponsOfSameDiscount
    get() = discount(this).allow_stacking_coupons_of_same_discount!!

  private val AccountStatusResponse.displayLearnMoreR4 get() = features!!.display_learn_more_r4!!

  private val AccountStatusResponse.appCanShowDisputes get() = terminal(this).app_can_show_disputes!!

  private val AccountStatusResponse.duplicateSkuItemsApplet get() = catalog(this).duplicate_sku_items_applet!!

  private val AccountStatusResponse.eligibleForSquareCardProcessing
    get() = features!!.eligible_for_square_card_processing!!

  private val AccountStatusResponse.eligibleForThirdPartyCardProcessing
    get() = features!!.eligible_for_third_party_card_processing!!

  /**
   * Reads catalog and backs ENFORCE_CATALOG_MAIN_THREAD.
   */
  private val AccountStatusResponse.enforceCatalogMainThread get() = catalog(this).enforce_catalog_main_thread!!

  private val AccountStatusResponse.enhancedTransactionSearchAndroid
    get() = regex(this).enhanced_transaction_search_android!!

  /**
   * Based on account feature “hide_modifiers_on_receipts_in_android”.
   */
  private val AccountStatusResponse.hideModifiersOnReceiptsInAndroid
    get() = features!!.hide_modifiers_on_receipts_in_android!!

  // The flag is only read when enabledByDefault is false.
  private fun AccountStatusResponse.emailTransactionLedgerUnless(
      enabledByDefault: Boolean
  ): Boolean {
    return enabledByDefault || features!!.email_transaction_ledger!!
  }

  /**
   * Backs EMONEY from paymentflow. The two speed test readers below read cardreaders.
   */
  private val AccountStatusResponse.emoney get() = paymentflow(this).emoney!!

  private val AccountStatusResponse.enableEmoneySpeedtest get() = cardreaders(this).enable_emoney_speedtest!!

  private val AccountStatusResponse.enableSquidEmoneySpeedtest
    get() = cardreaders(this).enable_squid_emoney_speedtest!!

  private val AccountStatusResponse.useAndroidEmployeeManagement
    get() = features!!.use_android_employee_management!!

  private val AccountStatusResponse.useEnforceLocationFix
    get() = features!!.use_enforce_location_fix!!

  private val AccountStatusResponse.estimateDefaultsMobile
    get() = invoices(this).estimate_defaults_mobile!!

  /**
   * Reads the eventstream group. The max flush interval reader below uses the same group.
   */
  private val AccountStatusResponse.androidUseWorkmanager
    get() = eventstream(this).android_use_workmanager!!

  private val AccountStatusResponse.androidUseMaxFlushInterval
    get() = eventstream(this).android_use_max_flush_interval!!

  private val AccountStatusResponse.useDipOnlyDefinitionOfEmvCapable get() = terminal(this).use_dip_only_definition_of_emv_capable!!

  private val AccountStatusResponse.canSkipReceiptScreen
    get() = features!!.can_skip_receipt_screen!!

  private val AccountStatusResponse.fastScalePolling get() = pos(this).fast_scale_polling!!

  private val AccountStatusResponse.useFeatureTourX2 get() = regex(this).use_feature_tour_x2!!

  private val AccountStatusResponse.canShowFees
    get() = isOwner(features!!) && terminal(this).can_show_fees!!

  /**
   * Backs FEE_TRANSPARENCY_CNP from the terminal group.
   */
  private val AccountStatusResponse.appCanShowCnpFees get() = terminal(this).app_can_show_cnp_fees!!

  /**
   * The lambda passed to feature ANDs terminal app_fee_tutorial with !vertical.isX2. It is
   * declared after init, so it is read only at evaluation.
   */
  private val appFeeTutorialEnabled = feature { it: AccountStatusResponse ->
    terminal(it).app_fee_tutorial!! && !vertical.isX2
  }

  private val useFileSizeAnalytics = feature { it: AccountStatusResponse ->
    squareDevice(it).use_file_size_analytics!!
  }

  /**
   * Needs regex firmware_update_jail_t2 and vertical.isT2.
   */
  private val firmwareUpdateJailT2 = feature { it: AccountStatusResponse ->
    regex(it).firmware_update_jail_t2!! && vertical.isT2
  }

  /**
   * Needs pos first_party_terminal_api, and the vertical must report neither isX2 nor isT2.
   */
  private val firstPartyTerminalApi = feature { it: AccountStatusResponse ->
    pos(it).first_party_terminal_api!! && !vertical.isX2 && !vertical.isT2
  }

  private val appFirstPaymentTutorialV2  = feature { it: AccountStatusResponse ->
    terminal(it).app_first_payment_tutorial_v2!!
  }

  private val forceAlwaysSkipSignatures = feature { it: AccountStatusResponse ->
    paymentflow(it).force_always_skip_signatures!!
  }

  private val canUseForcedOfflineMode  = feature { it: AccountStatusResponse ->
    pos(it).can_use_forced_offline_mode!!
  }

  private val refundToEGiftCardAndroid  = feature { it: AccountStatusResponse ->
    giftcard(it).refund_to_e_gift_card_android!!
  }

  private val showPlasticGiftCards  = feature { it: AccountStatusResponse ->
    giftcard(it).show_plastic_gift_cards!!
  }

  private val giftcardAddOn  = feature { it: AccountStatusResponse ->
    giftcard(it).giftcard_add_on!!
  }

  private val canScanQrCodeAndroid  = feature { it: AccountStatusResponse ->
    giftcard(it).can_scan_qr_code_android!!
  }

  private val canRedeemWithBarcodeSquid  = feature { it: AccountStatusResponse ->
    giftcard(it).can_redeem_with_barcode_squid!!
  }

  private val sellEgiftOnPos  = feature { it: AccountStatusResponse ->
    giftcard(it).sell_egift_on_pos!!
  }

  private val configureEgiftOnPos  = feature { it: AccountStatusResponse ->
    giftcard(it).configure_egift_on_pos!!
  }

  /**
   * Needs regex hardware_secure_touch and vertical.isT2.
   */
  private val hardwareSecureTouch = feature { it: AccountStatusResponse ->
    regex(it).hardware_secure_touch!! && vertical.isT2
  }

  /**
   * Reads hardware_secure_touch first; the accessibility field is read only if it is true.
   */
  private val hardwareSecureTouchAccessibility = feature { it: AccountStatusResponse ->
    regex(it).hardware_secure_touch!! && regex(it).hardware_secure_touch_accessibility_mode!!
  }

  private val hardwareSecureTouchHighContrast = feature { it: AccountStatusResponse ->
    regex(it).hardware_secure_touch_high_contrast_mode!!
  }

  private val hardwareSecureTouchPinBypass = feature { it: AccountStatusResponse ->
    regex(it).hardware_secure_touch_pin_bypass!!
  }

  /**
   * Needs the squaredevice accessory field and vertical.isX2.
   */
  private val branUseSecureTouchAccessibilityAccessory = feature { it: AccountStatusResponse ->
    squareDevice(it).bran_use_secure_touch_accessibility_accessory!! && vertical.isX2
  }

  private val useAccessiblePinTutorial  = feature { it: AccountStatusResponse ->
    squareDevice(it).use_accessible_pin_tutorial!!
  }

  private val automaticHeapAnalysis  = feature { it: AccountStatusResponse ->
    pos(it).automatic_heap_analysis!!
  }

  private val diagnosticsHeapAnalysis  = feature { it: AccountStatusResponse ->
    pos(it).diagnostics_heap_analysis!!
  }

  private val canDisplaySupportHelp  = feature { it: AccountStatusResponse ->
    support(it).can_display_support_help!!
  }

  private val useJediHelpApplet  = feature { it: AccountStatusResponse ->
    regex(it).use_jedi_help_applet!!
  }

  private val useJediHelpAppletT2  = feature { it: AccountStatusResponse ->
    regex(it).use_jedi_help_applet_t2!!
  }

  private val useJediHelpAppletX2  = feature { it: AccountStatusResponse ->
    regex(it).use_jedi_help_applet_x2!!
  }

  private val canDisplaySupportMessaging  = feature { it: AccountStatusResponse ->
    support(it).can_display_support_messaging!!
  }

  private val canDisplaySupportMessagingAndroidTablet  = feature { it: AccountStatusResponse ->
    support(it).can_display_support_messaging_android_tablet!!
  }

  private val hideTips  = feature { it: AccountStatusResponse ->
    reports(it).hide_tips!!
  }

  private val hideTransactionFreeProcessingTransparency  = feature { it: AccountStatusResponse ->
    payments(it).hide_transaction_free_processing_transparency!!
  }

  /**
   * Needs squaredevice incompatible_bran_model and vertical.isX2.
   */
  private val incompatibleBranModel = feature { it: AccountStatusResponse ->
    squareDevice(it).incompatible_bran_model!! && vertical.isX2
  }

  private val useInstantDeposit  = feature { it: AccountStatusResponse ->
    deposits(it).use_instant_deposit!!
  }

  private val interceptMagswipeEventsDuringPrintingT2  = feature { it: AccountStatusResponse ->
    regex(it).intercept_magswipe_events_during_printing_t2!!
  }

  private val useInventoryPlus = feature { it: AccountStatusResponse ->
    it.features!!.use_inventory_plus!!
  }

  private val invoiceAppBanner = feature { it: AccountStatusResponse ->
    invoices(it).invoice_app_banner!!
  }

  private val allowInvoicesSettingsInSpos = feature { it: AccountStatusResponse ->
    invoices(it).allow_invoices_settings_in_spos!!
  }

  private val allowBuyerTaxId  = feature { it: AccountStatusResponse ->
    invoices(it).allow_buyer_tax_id!!
  }

  private val mobileAllowSmsDeliveryMethod  = feature { it: AccountStatusResponse ->
    invoices(it).mobile_allow_sms_delivery_method!!
  }

  private val allowPdfAttachments  = feature { it: AccountStatusResponse ->
    invoices(it).allow_pdf_attachments!!
  }

  private val mobileAnalyticsAndroid  = feature { it: AccountStatusResponse ->
    invoices(it).mobile_analytics_android!!
  }

  private val iposOnboardingMerchantCustomization = feature { it: AccountStatusResponse ->
    invoices(it).ipos_onboarding_merchant_customization!!
  }

  /**
   * The invoice receiver functions from here read invoices, except the few that read features
   * directly.
   */
  private fun AccountStatusResponse.useInvoiceAppletInAndroid() =
    features!!.use_invoice_applet_in_android!!

  private fun AccountStatusResponse.allowPaymentForInvoiceAndroid() =
    features!!.allow_payment_for_invoice_android!!

  private fun AccountStatusResponse.previewAndAttachContractsMobile() =
    invoices(this).preview_and_attach_contracts_mobile!!

  private fun AccountStatusResponse.allowAutoconvertEstimate() =
    invoices(this).allow_autoconvert_estimate!!

  private fun AccountStatusResponse.automaticPaymentMobile() =
    invoices(this).automatic_payment_mobile!!

  private fun AccountStatusResponse.automaticRemindersMobile() =
    invoices(this).automatic_reminders_mobile!!

  private fun AccountStatusResponse.invoiceCofMobile() =
    invoices(this).invoice_cof_mobile!!

  private fun AccountStatusResponse.enableCustomFields() =
    invoices(this).enable_custom_fields!!

  private fun AccountStatusResponse.downloadInvoice() =
    invoices(this).download_invoice!!

  private fun AccountStatusResponse.editEstimateFlowV2() =
    invoices(this).edit_estimate_flow_v2!!

  private fun AccountStatusResponse.estimateConversionUseEstimateDeliveryMethod() =
    invoices(this).estimate_conversion_use_estimate_delivery_method!!

  private fun AccountStatusResponse.estimatesPackageEditingMobile() =
    invoices(this).estimates_package_editing_mobile!!

  private fun AccountStatusResponse.estimatesPackageSupportMobileReadonly() =
    invoices(this).estimates_package_support_mobile_readonly!!

  private fun AccountStatusResponse.invoiceEventHistoryAndroid() =
    invoices(this).invoice_event_history_android!!

  // File attachments are not offered on X2 and T2 devices.
  private fun AccountStatusResponse.fileAttachmentAndroid(
    featureFlags: FeatureFlagFeatures
  ) = invoices(this).file_attachment_android!!
    && !featureFlags.vertical.isX2()
    && !featureFlags.vertical.isT2()

  private fun AccountStatusResponse.enableAndroidInAppRating() =
    invoices(this).enable_android_in_app_rating!!

  private fun AccountStatusResponse.enableAndroidInvoiceHistoryWorkflow() =
    invoices(this).enable_android_invoice_history_workflow!!

  private fun AccountStatusResponse.enableVariableServiceCharges() =
    invoices(this).enable_variable_service_charges!!

  private fun AccountStatusResponse.recurringMobile() =
    invoices(this).recurring_mobile!!

  private fun AccountStatusResponse.recurringCancelNext() =
    invoices(this).recurring_cancel_next!!

  private fun AccountStatusResponse.enableInvoicesPlus() =
    invoices(this).enable_invoices_plus!!

  private fun AccountStatusResponse.showPaymentConditions() =
    invoices(this).show_payment_conditions!!

  private fun AccountStatusResponse.showServiceDate() =
    invoices(this).show_service_date!!

  private fun AccountStatusResponse.recordPayment() =
    invoices(this).record_payment!!

  private fun AccountStatusResponse.removeEmailRequirement() =
    invoices(this).remove_email_requirement!!

  private fun AccountStatusResponse.estimatesFileAttachments() =
    invoices(this).estimates_file_attachments!!

  private fun AccountStatusResponse.iposRatingPrompt() =
    invoices(this).ipos_rating_prompt!!

  private fun AccountStatusResponse.timelineCtaLinking() =
    invoices(this).timeline_cta_linking!!

  private fun AccountStatusResponse.visiblePush() =
    invoices(this).visible_push!!

  private fun AccountStatusResponse.paymentScheduleReminders() =
    invoices(this).payment_schedule_reminders!!

  private fun AccountStatusResponse.supportPendingPaymentState() =
    invoices(this).support_pending_payment_state!!

  /**
   * The discount and modifier invoice flags read features directly, so a missing features block
   * throws.
   */
  private fun AccountStatusResponse.useMobileInvoicesWithDiscounts() =
    features!!.use_mobile_invoices_with_discounts!!

  private fun AccountStatusResponse.useMobileInvoicesWithModifiers() =
    features!!.use_mobile_invoices_with_modifiers!!

  private fun AccountStatusResponse.acceptAchPayments() =
    invoices(this).accept_ach_payments!!

  private fun AccountStatusResponse.progressInvoicesScheduleExpansion() =
    invoices(this).progress_invoices_schedule_expansion!!

  private fun AccountStatusResponse.enableAchBeta() =
    invoices(this).enable_ach_beta!!

  private fun AccountStatusResponse.allowSurcharges() =
    invoices(this).allow_surcharges!!

  private fun AccountStatusResponse.acceptedPaymentMethods() =
    invoices(this).accepted_payment_methods!!

  private fun AccountStatusResponse.enableInvoiceTemplates() =
    invoices(this).enable_invoice_templates!!

  private fun AccountStatusResponse.hideInvoicesForCountryExpansionBeta() =
    invoices(this).hide_invoices_for_country_expansion_beta!!

  /**
   * The externalpayments readers from here back the pay-with-cash-app registrations.
   */
  private fun AccountStatusResponse.payWithCashApp() =
    externalpayments(this).pay_with_cash_app!!

  private fun AccountStatusResponse.autoAdvanceBuyerAuth() =
    externalpayments(this).auto_advance_buyer_auth!!

  private fun AccountStatusResponse.pwcEnableSplitPayments() =
    externalpayments(this).pwc_enable_split_payments!!

  private fun AccountStatusResponse.pwcAndroidPreauthTip() =
    externalpayments(this).pwc_android_preauth_tip!!

  private fun AccountStatusResponse.showBranQrCodeBuyerIncentive() =
    externalpayments(this).show_bran_qr_code_buyer_incentive!!

    private fun poll_on_tender_selection_x2(response: AccountStatusResponse) =
        externalpayments(response).poll_on_tender_selection_x2!!

    private fun use_square_dots_in_qr(response: AccountStatusResponse) =
        externalpayments(response).use_square_dots_in_qr!!

    private fun include_amount_in_qr_spos(response: AccountStatusResponse) =
        externalpayments(response).include_amount_in_qr_spos!!

    /**
     * The catalog readers from here back the component inventory and variation flags.
     */
    private fun ci_release1_conversions_sell_by(response: AccountStatusResponse) =
        catalog(response).ci_release1_conversions_sell_by!!

    private fun ci_release1_pos_sync(response: AccountStatusResponse) =
        catalog(response).ci_release1_pos_sync!!

    /**
     * Release 2 sync and read-only read the inventory group.
     */
    private fun ci_release2_pos_sync(response: AccountStatusResponse) =
        inventory(response).ci_release2_pos_sync!!

    private fun ci_release2_pos_read_only(response: AccountStatusResponse) =
        inventory(response).ci_release2_pos_read_only!!

    private fun ci_release2_sellable_nonsellable(response: AccountStatusResponse) =
        catalog(response).ci_release2_sellable_nonsellable!!

    private fun sync_connect_category(response: AccountStatusResponse) =
        catalog(response).sync_connect_category!!

    private fun migrate_category_to_connect(response: AccountStatusResponse) =
        catalog(response).migrate_category_to_connect!!

    private fun mark_variation_as_sold_out(response: AccountStatusResponse) =
        catalog(response).mark_variation_as_sold_out!!

    private fun stop_defaulting_variation_name(response: AccountStatusResponse) =
        catalog(response).stop_defaulting_variation_name!!

    /**
     * Reads the items group.
     */
    private fun library_list_show_services(response: AccountStatusResponse) =
        items(response).library_list_show_services!!

    private fun limit_variations_per_item(response: AccountStatusResponse) =
        catalog(response).limit_variations_per_item!!

    /**
     * Reads cardreaders and backs LOG_SQUID_SPE_MANIFEST.
     */
    private fun log_squid_spe_manifest(response: AccountStatusResponse) =
        cardreaders(response).log_squid_spe_manifest!!

    /**
     * The loyalty readers from here read the loyalty group through loyalty().
     */
    private fun punch_adjustment_will_notify(response: AccountStatusResponse) =
        loyalty(response).punch_adjustment_will_notify!!

    private fun alphanumeric_coupons(response: AccountStatusResponse) =
        loyalty(response).alphanumeric_coupons!!

    private fun apple_vas_passes_in_pos(response: AccountStatusResponse) =
        loyalty(response).apple_vas_passes_in_pos!!

    private fun can_support_negative_balances(response: AccountStatusResponse) =
        loyalty(response).can_support_negative_balances!!

    private fun can_send_es2_events_in_enrollment_flow(response: AccountStatusResponse) =
        loyalty(response).can_send_es2_events_in_enrollment_flow!!

    private fun card_linked_redemption(response: AccountStatusResponse) =
        loyalty(response).card_linked_redemption!!

    private fun can_use_cash_integration(response: AccountStatusResponse) =
        loyalty(response).can_use_cash_integration!!

    private fun delete_will_send_sms(response: AccountStatusResponse) =
        loyalty(response).delete_will_send_sms!!

    private fun expire_points(response: AccountStatusResponse) =
        loyalty(response).expire_points!!

    private fun should_loyalty_handle_returns(response: AccountStatusResponse) =
        loyalty(response).should_loyalty_handle_returns!!

    private fun use_coupon_item_selection(response: AccountStatusResponse) =
        loyalty(response).use_coupon_item_selection!!

    private fun loyalty_add_on(response: AccountStatusResponse) =
        loyalty(response).loyalty_add_on!!

    private fun see_enrollment_tutorial(response: AccountStatusResponse) =
        loyalty(response).see_enrollment_tutorial!!

    private fun x2_front_of_transaction_checkin(response: AccountStatusResponse) =
        loyalty(response).x2_front_of_transaction_checkin!!

    /**
     * Reads timecards; MANDATORY_BREAK_COMPLETION depends on this group.
     */
    private fun mandatory_break_completion(response: AccountStatusResponse) =
        timecards(response).mandatory_break_completion!!

    private fun mint_sequential_number(response: AccountStatusResponse) =
        paymentflow(response).mint_sequential_number!!

    private fun multiple_verticals_r12_locking(response: AccountStatusResponse) =
        cardreaders(response).multiple_verticals_r12_locking!!

    /**
     * Both wage readers read employeejobs.
     */
    private fun can_use_multiple_wages(response: AccountStatusResponse) =
        employeejobs(response).can_use_multiple_wages!!

    private fun can_use_multiple_wages_beta(response: AccountStatusResponse) =
        employeejobs(response).can_use_multiple_wages_beta!!

    private fun can_show_notification_center(response: AccountStatusResponse) =
        pos(response).can_show_notification_center!!

    /**
     * Reads can_show_notification_center first, and use_app_refresh only when that field is false.
     */
    private fun can_show_notification_center_or_app_refresh(response: AccountStatusResponse) =
        pos(response).can_show_notification_center!! || pos(response).use_app_refresh!!

    private fun show_o1_jp_deprecation_warning_in_app(response: AccountStatusResponse) =
        response.features!!.show_o1_jp_deprecation_warning_in_app!!

    /**
     * The onboarding readers here read the onboard group.
     */
    private fun ask_intent_questions(response: AccountStatusResponse) =
        onboard(response).ask_intent_questions!!

    private fun onboarding_cdp_enabled(response: AccountStatusResponse) =
        onboard(response).onboarding_cdp_enabled!!

    private fun choose_default_deposit_method(response: AccountStatusResponse) =
        onboard(response).choose_default_deposit_method!!

    private fun offer_free_reader(response: AccountStatusResponse) =
        onboard(response).offer_free_reader!!

    private fun app_can_order_r41(response: AccountStatusResponse) =
        terminal(response).app_can_order_r41!!

    private fun referral(response: AccountStatusResponse) =
        onboard(response).referral!!

    private fun suppress_first_tutorial(response: AccountStatusResponse) =
        onboard(response).suppress_first_tutorial!!

  /**
   * Needs onboard x2_vertical_selection and flags.vertical.isX2, with the instance passed in
   * explicitly.
   */
  private fun x2VerticalSelectionOn(flags: FeatureFlagFeatures, it: AccountStatusResponse) =
      onboard(it).x2_vertical_selection!! && flags.vertical.isX2

  /**
   * The open ticket readers read features directly, except dipTapToCreateOpenTicketWithName, which
   * reads regex.
   */
  private fun canBulkDeleteOpenTicketsAndroid(it: AccountStatusResponse) =
      it.features!!.can_bulk_delete_open_tickets_android!!

  private fun dipTapToCreateOpenTicketWithName(it: AccountStatusResponse) =
      regex(it).dip_tap_to_create_open_ticket_with_name!!

  private fun useEmployeeFilteringForOpenTicketsAndroid(it: AccountStatusResponse) =
      it.features!!.use_employee_filtering_for_open_tickets_android!!

  private fun mergeOpenTicketsAndroid(it: AccountStatusResponse) =
      it.features!!.merge_open_tickets_android!!

  private fun useOpenTicketsMobileAndroid(it: AccountStatusResponse) =
      it.features!!.use_open_tickets_mobile_android!!

  private fun useOpenTicketsAndroid(it: AccountStatusResponse) =
      it.features!!.use_open_tickets_android!!

  private fun optInToOpenTicketsWithBetaUiAndroid(it: AccountStatusResponse) =
      it.features!!.opt_in_to_open_tickets_with_beta_ui_android!!

  private fun swipeToCreateOpenTicketWithName(it: AccountStatusResponse) =
      it.features!!.swipe_to_create_open_ticket_with_name!!

  private fun transferOpenTicketsAndroid(it: AccountStatusResponse) =
      it.features!!.transfer_open_tickets_android!!

  /**
   * The same opt-in field is read by both EMV store-and-forward predicates.
   */
  private fun optInToStoreAndForwardPayments(it: AccountStatusResponse) =
      it.features!!.opt_in_to_store_and_forward_payments!!

  /**
   * Reads pos and backs ORDERHUB_APPLET_ROLLOUT.
   */
  private fun canUseSposOrderHub(it: AccountStatusResponse) =
      pos(it).can_use_spos_order_hub!!

  /**
   * The orderhub readers from here back the ORDERHUB registrations.
   */
  private fun canAdjustFulfillmentTime(it: AccountStatusResponse) =
      orderhub(it).can_adjust_fulfillment_time!!

  private fun allowOpenTabOrders(it: AccountStatusResponse) =
      orderhub(it).allow_open_tab_orders!!

  private fun canBuyShippingLabels(it: AccountStatusResponse) =
      orderhub(it).can_buy_shipping_labels!!

  private fun showAuthorizedPaymentOrders(it: AccountStatusResponse) =
      orderhub(it).show_authorized_payment_orders!!

  private fun canSupportMultipleActiveFulfillments(it: AccountStatusResponse) =
      orderhub(it).can_support_multiple_active_fulfillments!!

  private fun canShowOrderDetailTransitionRedesign(it: AccountStatusResponse) =
      orderhub(it).can_show_order_detail_transition_redesign!!

  private fun canShowUnpaidOrders(it: AccountStatusResponse) =
      orderhub(it).can_show_unpaid_orders!!

  private fun canCheckOnDemandDeliveryStatus(it: AccountStatusResponse) =
      orderhub(it).can_check_on_demand_delivery_status!!

  private fun allowPushNotificationsForNewOrders(it: AccountStatusResponse) =
      orderhub(it).allow_push_notifications_for_new_orders!!

  private fun canPrintOrderFulfillmentPackingSlip(it: AccountStatusResponse) =
      orderhub(it).can_print_order_fulfillment_packing_slip!!

  /**
   * Reads regex and backs ORDER_ENTRY_LIBRARY_CREATE_NEW_ITEM.
   */
  private fun orderEntryLibraryCreateNewItem(it: AccountStatusResponse) =
      regex(it).order_entry_library_create_new_item!!

  private fun useCancelItemsRedesign(it: AccountStatusResponse) =
      orderhub(it).use_cancel_items_redesign!!

  private fun useFulfillmentBasedPrinting(it: AccountStatusResponse) =
      orderhub(it).use_fulfillment_based_printing!!

  private fun canDisplayPrintErrors(it: AccountStatusResponse) =
      orderhub(it).can_display_print_errors!!

  private fun allowPushNotificationsForNewUpcomingOrders(it: AccountStatusResponse) =
      orderhub(it).allow_push_notifications_for_new_upcoming_orders!!

  private fun canShowShippingLabelsMarketRedesign(it: AccountStatusResponse) =
      orderhub(it).can_show_shipping_labels_market_redesign!!

  private fun orderEntryLibraryHideGiftcardsRewardsIfNoItems(it: AccountStatusResponse) =
      regex(it).order_entry_library_hide_giftcards_rewards_if_no_items!!

  private fun orderEntryLibraryItemSuggestions(it: AccountStatusResponse) =
      regex(it).order_entry_library_item_suggestions!!

  /**
   * The orders integration and itemized cart readers read paymentflow.
   */
  private fun ordersIntegrationFallback(it: AccountStatusResponse) =
      paymentflow(it).orders_integration_fallback!!

  private fun ordersItemizedCartServerConversion(it: AccountStatusResponse) =
      paymentflow(it).orders_itemized_cart_server_conversion!!

  private fun ordersItemizedCartServerConversionAllowsDiscounts(it: AccountStatusResponse) =
      paymentflow(it).orders_itemized_cart_server_conversion_allows_discounts!!

  private fun ordersItemizedCartServerConversionAllowsFees(it: AccountStatusResponse) =
      paymentflow(it).orders_itemized_cart_server_conversion_allows_fees!!

  private fun ordersItemizedCartServerConversionAllowsRulesetVersion3(it: AccountStatusResponse) =
      paymentflow(it).orders_itemized_cart_server_conversion_allows_ruleset_version_3!!

  /**
   * Reads features directly and backs PAPER_SIGNATURE_EMPLOYEE_FILTERING.
   */
  private fun useEmployeeFilteringForPaperSignatureAndroid(it: AccountStatusResponse) =
      it.features!!.use_employee_filtering_for_paper_signature_android!!

  /**
   * Reads invoices and backs INVOICES_PAYMENT_REQUEST_EDITING.
   */
  private fun paymentRequestEditing(it: AccountStatusResponse) =
      invoices(it).payment_request_editing!!

  private fun x2PerformBackgroundSyncAfterTransaction(it: AccountStatusResponse) =
      catalog(it).x2_perform_background_sync_after_transaction!!

  private fun usePersistentBundleAndroid(it: AccountStatusResponse) =
      regex(it).use_persistent_bundle_android!!

  /**
   * The function values from here are declared after init, so they are unset while init runs and
   * are invoked only when a flag is evaluated.
   */
  private val canUsePinPadWorkflow: Function1<AccountStatusResponse, Boolean> =
    { payments(it).can_use_pin_pad_workflow!! }

  private val preferSqliteStoreAndForwardQueue: Function1<AccountStatusResponse, Boolean> =
    { paymentflow(it).prefer_sqlite_store_and_forward_queue!! }

  private val printCartDiscountsAlongsideItemizations: Function1<AccountStatusResponse, Boolean> =
    { printers(it).print_cart_discounts_alongside_itemizations!! }

  private val printFulfillmentOnReceipts: Function1<AccountStatusResponse, Boolean> =
    { printers(it).print_fulfillment_on_receipts!! }

  private val androidPrintLogoOnPaper: Function1<AccountStatusResponse, Boolean> =
    { it.features!!.print_logo_on_paper_android!! }

  private val printNonDefaultSingleVariationName: Function1<AccountStatusResponse, Boolean> =
    { regex(it).print_non_default_single_variation_name!! }

  private val printerDebugging: Function1<AccountStatusResponse, Boolean> =
    { regex(it).printer_debugging!! }

  /**
   * Needs squaredevice printer_dithering_t2 and vertical.isT2().
   */
  private val printerDitheringT2: Function1<AccountStatusResponse, Boolean> =
    { squareDevice(it).printer_dithering_t2!! && vertical.isT2() }

  /**
   * Needs regex use_predefined_tickets_t2 and vertical.isT2().
   */
  private val usePredefinedTicketsT2: Function1<AccountStatusResponse, Boolean> =
    { regex(it).use_predefined_tickets_t2!! && vertical.isT2() }

  private val usePredefinedTicketsAndroid: Function1<AccountStatusResponse, Boolean> =
    { it.features!!.use_predefined_tickets_android!! }

  private val protectEditTax: Function1<AccountStatusResponse, Boolean> =
    { it.features!!.protect_edit_tax!! }

  private val r12EarlyK400Powerup: Function1<AccountStatusResponse, Boolean> =
    { cardreaders(it).r12_early_k400_powerup!! }

  /**
   * The readerfw values from here back the READER_FW registrations.
   */
  private val quickchipFw209030: Function1<AccountStatusResponse, Boolean> =
    { readerfw(it).quickchip_fw209030!! }

  private val accountTypeSelection: Function1<AccountStatusResponse, Boolean> =
    { readerfw(it).account_type_selection!! }

  private val commonDebitSupport: Function1<AccountStatusResponse, Boolean> =
    { readerfw(it).common_debit_support!! }

  private val commonDebitVisa: Function1<AccountStatusResponse, Boolean> =
    { readerfw(it).common_debit_visa!! }

  private val commonDebitMastercard: Function1<AccountStatusResponse, Boolean> =
    { readerfw(it).common_debit_mastercard!! }

  private val commonDebitDiscover: Function1<AccountStatusResponse, Boolean> =
    { readerfw(it).common_debit_discover!! }

  private val enableEarlyReset: Function1<AccountStatusResponse, Boolean> =
    { readerfw(it).enable_early_reset!! }

  private val enableEarlyResetBleFw322000: Function1<AccountStatusResponse, Boolean> =
    { readerfw(it).enable_early_reset_ble_fw322000!! }

  private val felicaNotification: Function1<AccountStatusResponse, Boolean> =
    { readerfw(it).felica_notification!! }

  private val emvRrr: Function1<AccountStatusResponse, Boolean> = { readerfw(it).emv_rrr!! }

  private val leastCostRoutingBinlist: Function1<AccountStatusResponse, Boolean> =
    { readerfw(it).least_cost_routing_binlist!! }

  private val multipleAuthRequests: Function1<AccountStatusResponse, Boolean> =
    { readerfw(it).multiple_auth_requests!! }

  private val pairFromConnected: Function1<AccountStatusResponse, Boolean> =
    { readerfw(it).pair_from_connected!! }

  private val pinblockFormatV2: Function1<AccountStatusResponse, Boolean> =
    { readerfw(it).pinblock_format_v2!! }

  private val shutdownTimerAddTwoHrFw313033: Function1<AccountStatusResponse, Boolean> =
    { readerfw(it).shutdown_timer_add_2hr_fw313033!! }

  private val shutdownTimerAddFourHrFw313033: Function1<AccountStatusResponse, Boolean> =
    { readerfw(it).shutdown_timer_add_4hr_fw313033!! }

  private val shutdownTimerExtendDisconnectFw313033: Function1<AccountStatusResponse, Boolean> =
    { readerfw(it).shutdown_timer_extend_disconnect_fw313033!! }

  private val spocPrngSeed: Function1<AccountStatusResponse, Boolean> =
    { readerfw(it).spoc_prng_seed!! }

  private val sonicBranding: Function1<AccountStatusResponse, Boolean> =
    { readerfw(it).sonic_branding!! }

  /**
   * Reads cardreaders and backs READER_ORDER_HISTORY.
   */
  private val showOrderReaderStatusInApp: Function1<AccountStatusResponse, Boolean> =
    { cardreaders(it).show_order_reader_status_in_app!! }

  private val enableTransactionResponseV2Fw316025: Function1<AccountStatusResponse, Boolean> =
    { readerfw(it).enable_transaction_response_v2_fw316025!! }

  private val disableSwipePanMasking: Function1<AccountStatusResponse, Boolean> =
    { readerfw(it).disable_swipe_pan_masking!! }

  /**
   * Needs paymentflow buyer_checkout and vertical.isT2().
   */
  private val buyerCheckout: Function1<AccountStatusResponse, Boolean> =
    { paymentflow(it).buyer_checkout!! && vertical.isT2() }

  private val receiptsPrintDisposition: Function1<AccountStatusResponse, Boolean> =
    { regex(it).receipts_print_disposition!! }

  private val canUseJpFormalPrintedReceipts: Function1<AccountStatusResponse, Boolean> =
    { paymentflow(it).can_use_jp_formal_printed_receipts!! }

  private val retainPrinterConnection: Function1<AccountStatusResponse, Boolean> =
    { printers(it).retain_printer_connection!! }

  private val canShowAppReviewPrompt: Function1<AccountStatusResponse, Boolean> =
    { pos(it).can_show_app_review_prompt!! }

  private val portraitSignature: Function1<AccountStatusResponse, Boolean> =
    { paymentflow(it).portrait_signature!! }

  private val sqliteStoredPaymentsQueueUserRollout: Function1<AccountStatusResponse, Boolean> =
    { paymentflow(it).sqlite_stored_payments_queue_user_rollout!! }

  private val sqliteStoredPaymentsQueueGlobalRollout: Function1<AccountStatusResponse, Boolean> =
    { paymentflow(it).sqlite_stored_payments_queue_global_rollout!! }

  private val soldOutMilestone2ScheduledAvailability: Function1<AccountStatusResponse, Boolean> =
    { inventory(it).sold_out_milestone_2_scheduled_availability!! }

  /**
   * Written with arrow type syntax, which means the same as Function1.
   */
  private val printTaxPercentage: (AccountStatusResponse) -> Boolean = { paymentflow(it).print_tax_percentage!! }

  private val quickAmountsV2: (AccountStatusResponse) -> Boolean = { payments(it).quick_amounts_v2!! }

  private val reducePrintingWasteAndroid: (AccountStatusResponse) -> Boolean = { it.features!!.reduce_printing_waste_android!! }

  private val androidUsePaymentConfig: (AccountStatusResponse) -> Boolean = { paymentflow(it).android_use_payment_config!! }

  private val canReferFriendInApp: (AccountStatusResponse) -> Boolean = { it.features!!.can_refer_friend_in_app!! }

  private val referralsV2: (AccountStatusResponse) -> Boolean = { payments(it).referrals_v2!! }

  private val showReferralBannerInReports: (AccountStatusResponse) -> Boolean = { payments(it).show_referral_banner_in_reports!! }

  private val referralsAppletLandingExperience: (AccountStatusResponse) -> Boolean = { payments(it).referrals_applet_landing_experience!! }

  private val showCheckoutKeypadRedesign: (AccountStatusResponse) -> Boolean = { payments(it).show_checkout_keypad_redesign!! }

  private val showCheckoutKeypadRedesignMarketUi: (AccountStatusResponse) -> Boolean = { payments(it).show_checkout_keypad_redesign_market_ui!! }

  private val referralsV2Rewards: (AccountStatusResponse) -> Boolean = { payments(it).referrals_v2_rewards!! }

  private val refundToGiftCardAndroid: (AccountStatusResponse) -> Boolean = { giftcard(it).refund_to_gift_card_android!! }

  private val canCloseRemoteCashDrawersAndroid: (AccountStatusResponse) -> Boolean = { regex(it).can_close_remote_cash_drawers_android!! }

  private val reorderInAppEmailConfirm: (AccountStatusResponse) -> Boolean = { cardreaders(it).reorder_in_app_email_confirm!! }

  // The server flag disables the applet, so its value is inverted here.
  private val disableMobileReportsAppletAndroid: (AccountStatusResponse) -> Boolean = { !it.features!!.disable_mobile_reports_applet_android!! }

  /**
   * Reads reports; the business address values below read payments.
   */
  private val seeMeasurementUnit: (AccountStatusResponse) -> Boolean = { reports(it).see_measurement_unit!! }

  private val requestBusinessAddress: (AccountStatusResponse) -> Boolean = { payments(it).request_business_address!! }

  private val requestBusinessAddressBadge: (AccountStatusResponse) -> Boolean = { payments(it).request_business_address_badge!! }

  private val requestBusinessAddressPoboxValidation: (AccountStatusResponse) -> Boolean = { payments(it).request_business_address_pobox_validation!! }

  private val requiresTrack2IfNotAmex: (AccountStatusResponse) -> Boolean = { it.features!!.requires_track_2_if_not_amex!! }

  private val employeeCancelTransaction: (AccountStatusResponse) -> Boolean = { it.features!!.employee_cancel_transaction!! }

  private val requireSecureSessionForR6Swipe: (AccountStatusResponse) -> Boolean = { it.features!!.require_secure_session_for_r6_swipe!! }

  private val restartAppAfterCrash: (AccountStatusResponse) -> Boolean = { regex(it).restart_app_after_crash!! }

  private val resilientBus: (AccountStatusResponse) -> Boolean = { regex(it).resilient_bus!! }

  /**
   * The retailer values from here back the RETAIL registrations.
   */
  private val canPerformCrossLocationReturn: (AccountStatusResponse) -> Boolean = { retailer(it).can_perform_cross_location_return!! }

  private val editVisualBrowse: (AccountStatusResponse) -> Boolean = { retailer(it).edit_visual_browse!! }

  private val gtinSupport: (AccountStatusResponse) -> Boolean = { retailer(it).gtin_support!! }

  private val inventoryApplet: (AccountStatusResponse) -> Boolean = { retailer(it).inventory_applet!! }

  private val canOptInToOrderNotifications: (AccountStatusResponse) -> Boolean = { retailer(it).can_opt_in_to_order_notifications!! }

  private val purchaseOrders: (AccountStatusResponse) -> Boolean = { retailer(it).purchase_orders!! }

  private val stockOverview: (AccountStatusResponse) -> Boolean = { retailer(it).stock_overview!! }

  private val stockOverviewSort: (AccountStatusResponse) -> Boolean = { retailer(it).stock_overview_sort!! }

  private val visualBrowse: (AccountStatusResponse) -> Boolean = { retailer(it).visual_browse!! }

  private val autoCreateSkus: (AccountStatusResponse) -> Boolean = { retailer(it).auto_create_skus!! }

  private val canShowQuickCreate: (AccountStatusResponse) -> Boolean = { retailer(it).can_show_quick_create!! }

  private val canCreateOrderNotes: (AccountStatusResponse) -> Boolean = { retailer(it).can_create_order_notes!! }

  private val canShowOrderTicketsSetting: (AccountStatusResponse) -> Boolean = { retailer(it).can_show_order_tickets_setting!! }

  private val useCardAssociatedCoupons: (AccountStatusResponse) -> Boolean = { it.features!!.use_card_associated_coupons!! }

  private val canShowSalesReportV2FeatureCarousel: (AccountStatusResponse) -> Boolean = { pos(it).can_show_sales_report_v2_feature_carousel!! }

  // Separated printouts are only available on T2 devices.
  private val separatedPrintouts: (AccountStatusResponse) -> Boolean = {
    regex(it).separated_printouts!! &&
      vertical.isT2()
  }

  /**
   * Reads pos and backs SANITIZE_EVENTSTREAM_COORDINATES.
   */
  private val sanitizeEventstreamCoordinates: (AccountStatusResponse) -> Boolean = { pos(it).sanitize_eventstream_coordinates!! }

  private val showCcpaBeforeInput: (AccountStatusResponse) -> Boolean = { paymentflow(it).show_ccpa_before_input!! }

  private val setupGuide: (AccountStatusResponse) -> Boolean = { pos(it).setup_guide!! }

  private val canCreateOrders: (AccountStatusResponse) -> Boolean = { pos(it).can_create_orders!! }

  private val canCreateOrdersInRefresh: (AccountStatusResponse) -> Boolean = { pos(it).can_create_orders_in_refresh!! }

  private val canCreateShippingOrders: (AccountStatusResponse) -> Boolean = { pos(it).can_create_shipping_orders!! }

  /**
   * The properties from here back the SHOW and SKIP registrations.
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

  /**
   * Reads deposits and backs SHOW_WEEKEND_BALANCE_TOGGLE.
   */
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
   * Needs integration v2, the 24-hour field and vertical.isX2.
   */
  private fun isSkyhookX2CacheLifespanEnabled(response: AccountStatusResponse) =
    regex(response).skyhook_integration_v2!!
        && regex(response).skyhook_x2_use_24_hour_cache_lifespan!!
        && vertical.isX2

  /**
   * Needs integration v2, the 3-hour field and vertical.isT2.
   */
  private fun isSkyhookT2CheckIntervalEnabled(response: AccountStatusResponse) =
    regex(response).skyhook_integration_v2!!
        && regex(response).skyhook_t2_use_3_hour_check_interval!!
        && vertical.isT2

  /**
   * Needs integration v2, the 6-hour field and vertical.isT2.
   */
  private fun isSkyhookT2CacheLifespanEnabled(response: AccountStatusResponse) =
    regex(response).skyhook_integration_v2!!
        && regex(response).skyhook_t2_use_6_hour_cache_lifespan!!
        && vertical.isT2

  /**
   * Needs integration v2, the IP-only field, and isT2 or isX2.
   */
  private fun isSkyhookV2IpLocationWithNoWpsEnabled(response: AccountStatusResponse) =
    regex(response).skyhook_integration_v2!!
        && regex(response).skyhook_v2_only_use_ip_location_with_no_wps!!
        && (vertical.isT2 || vertical.isX2)

  private val AccountStatusResponse.isSmsEnabled: Boolean get() =
    features!!.sms!!

  /**
   * Needs squaredevice spe_fwup_crq and isT2 or isX2.
   */
  private fun calculateIsSpeFwupCrqEnabled(response: AccountStatusResponse) =
    squareDevice(response).spe_fwup_crq!! && (vertical.isT2 || vertical.isX2)

  private fun calculateIsSpeFwupWithoutMatchingTmsEnabled(response: AccountStatusResponse) =
    squareDevice(response).spe_fwup_without_matching_tms!! &&
        (vertical.isT2 || vertical.isX2)

  /**
   * Needs both squaredevice fields and isT2, so SPE_TMS_LOGIN_CHECK cannot be on while
   * spe_fwup_without_matching_tms is off.
   */
  private fun isSpeTmsLoginCheckEnabled(response: AccountStatusResponse) =
    squareDevice(response).spe_fwup_without_matching_tms!! &&
        squareDevice(response).spe_tms_login_check!! &&
        vertical.isT2

  private val AccountStatusResponse.isUseSplitTicketsAndroid: Boolean get() =
    features!!.use_split_tickets_android!!

  /**
   * Needs squaredevice spm and isX2 or isT2.
   */
  private fun calculateIsSpmEnabled(response: AccountStatusResponse) =
    squareDevice(response).spm!! && (vertical.isX2 || vertical.isT2)

  /**
   * Needs check_pts_compliance and isT2.
   */
  private fun calculateIsCheckPtsComplianceEnabled(response: AccountStatusResponse) =
    squareDevice(response).check_pts_compliance!! && vertical.isT2

  private val AccountStatusResponse.isStrongCustomerAuthenticationEnabled: Boolean get() =
    paymentflow(this).strong_customer_authentication!!

  /**
   * Needs jumbotron_service_key_t2 and isT2.
   */
  private fun isJumbotronServiceKeyT2Enabled(response: AccountStatusResponse) =
    squareDevice(response).jumbotron_service_key_t2!! && vertical.isT2

  /**
   * Needs the squaredevice field and isT2.
   */
  private fun T2_BUYER_CHECKOUT_DEFAULTS_TO_US_ENGLISH(response: AccountStatusResponse): Boolean =
      squareDevice(response).t2_buyer_checkout_defaults_to_us_english!! && vertical.isT2

  /**
   * The team readers read employee; RECEIPT_SUMMARY and the readers after it read timecards.
   */
  private fun TEAM_ADD_ON(response: AccountStatusResponse): Boolean =
    employee(response).team_add_on!!

  private fun TEAM_BADGES_AUTH_REDESIGN(response: AccountStatusResponse): Boolean =
    employee(response).x2_team_badges_auth_redesign!!

  private fun TEAM_APPLET(response: AccountStatusResponse): Boolean =
      employee(response).team_applet!!

  private fun TEAM_MEMBER_BADGES(response: AccountStatusResponse): Boolean =
      employee(response).team_member_badges!!

  private fun TIME_TRACKING_DEVICE_LEVEL(response: AccountStatusResponse): Boolean =
      employee(response).time_tracking_device_level!!

  private fun RECEIPT_SUMMARY(response: AccountStatusResponse): Boolean =
      timecards(response).receipt_summary!!

  private fun RESTRICT_EARLY_CLOCKIN(response: AccountStatusResponse): Boolean =
      timecards(response).restrict_early_clockin!!

  private fun TEAM_MEMBER_NOTES(response: AccountStatusResponse): Boolean =
      timecards(response).team_member_notes!!

  private fun SCHEDULE_ANY_JOB(response: AccountStatusResponse): Boolean =
      timecards(response).schedule_any_job!!

  /* Terminal API */

  private fun TERMINAL_API_ACTIVITY_APPLET(response: AccountStatusResponse): Boolean =
    payments(response).terminal_api_activity_applet!!

  /**
   * The terminal API readers read payments, except APP_TERMINAL_API_SPM and
   * ENABLE_LINK_DIPPED_AMEX_FAILURE, which read terminal.
   */
  private fun TERMINAL_API_CARD_ON_FILE(response: AccountStatusResponse): Boolean =
    payments(response).terminal_api_card_on_file!!

  private fun TERMINAL_API_USE_CHECKOUT_V2(response: AccountStatusResponse): Boolean =
    payments(response).terminal_api_use_checkout_v2!!

  private fun TERMINAL_API_CONFIRMATION(response: AccountStatusResponse): Boolean =
    payments(response).terminal_api_confirmation!!

  private fun TERMINAL_API_ORDERS_INTEGRATION_FOR_THIRD_PARTY(response: AccountStatusResponse): Boolean =
    payments(response).terminal_api_orders_integration_for_third_party!!

  private fun TERMINAL_API_QR_CODE(response: AccountStatusResponse): Boolean =
    payments(response).terminal_api_qr_code!!

  private fun TERMINAL_API_SIGNATURE_CAPTURE(response: AccountStatusResponse): Boolean =
    payments(response).terminal_api_signature_capture!!

  /**
   * Needs terminal app_terminal_api_spm and vertical.isT2.
   */
  private fun APP_TERMINAL_API_SPM(response: AccountStatusResponse): Boolean =
    terminal(response).app_terminal_api_spm!! && vertical.isT2

  private fun TERMINAL_API_START_TIMEOUT_COUNT_AFTER_CHECKOUT_BEGINS(response: AccountStatusResponse): Boolean =
    payments(response).terminal_api_start_timeout_count_after_checkout_begins!!

  private fun ENABLE_LINK_DIPPED_AMEX_FAILURE(response: AccountStatusResponse): Boolean =
    terminal(response).enable_link_dipped_amex_failure!!

  /**
   * Both TMN readers read cardreaders.
   */
  private fun RECORD_TMN_TIMINGS(response: AccountStatusResponse): Boolean =
      cardreaders(response).record_tmn_timings!!

  private fun VERBOSE_TMN_TIMINGS(response: AccountStatusResponse): Boolean =
    cardreaders(response).verbose_tmn_timings!!

  private fun USE_API_URL_LIST_ANDROID(response: AccountStatusResponse): Boolean =
    regex(response).use_api_url_list_android!!

  /* Other PoS */

  private fun USE_APP_REFRESH(response: AccountStatusResponse): Boolean =
    pos(response).use_app_refresh!!

  /**
   * Reads pos can_show_tutorials_app_refresh.
   */
  private fun CAN_SHOW_TUTORIALS_APP_REFRESH(response: AccountStatusResponse): Boolean =
    pos(response).can_show_tutorials_app_refresh!!

  /**
   * Reads crm and backs ENABLE_CUSTOMER_SEARCH_IN_CART.
   */
  private fun USE_EMBEDDED_CUSTOMER_SEARCH_IN_CHECKOUT(response: AccountStatusResponse): Boolean =
    crm(response).use_embedded_customer_search_in_checkout!!

  private fun USE_AUTH_WORKFLOW_ANDROID(response: AccountStatusResponse): Boolean =
    paymentflow(response).use_auth_workflow_android!!

  /**
   * Needs the squaredevice field and isX2 or isT2.
   */
  private fun USE_SQUID_DIAGNOSTIC_REPORTER(response: AccountStatusResponse): Boolean =
    squareDevice(response).use_squid_diagnostic_reporter!! &&
        (vertical.isX2 || vertical.isT2)

  private fun USE_IN_APP_TIMECARDS(response: AccountStatusResponse): Boolean =
    response.features!!.use_in_app_timecards!!

  private fun UPLOAD_SUPPORT_LEDGER(response: AccountStatusResponse): Boolean =
    response.features!!.upload_support_ledger!!

  private fun USE_ALTERNATE_SALES_SUMMARY(response: AccountStatusResponse): Boolean =
    reports(response).use_alternate_sales_summary!!

  // The POS flag is only read when the master flag is on.
  private fun USE_ALTERNATE_SORT_FOR_JAPANESE_MERCHANTS(response: AccountStatusResponse): Boolean {
      // Example: master flag true with the pos field false gives false, and master flag false
      // gives false without reading the pos field.
      return catalog(response).use_alternate_sort_for_japanese_merchants_master_flag!! &&
        catalog(response).use_alternate_sort_for_japanese_merchants_pos!!
    }

  private fun USE_ANDROID_WORKMANAGER(response: AccountStatusResponse): Boolean =
    pos(response).use_android_workmanager!!

  private fun USE_CARD_ON_FILE_IN_ANDROID_REGISTER(response: AccountStatusResponse): Boolean =
    response.features!!.use_card_on_file_in_android_register!!

  private fun USE_CARD_ON_FILE_IN_ANDROID_REGISTER_ON_MOBILE(response: AccountStatusResponse): Boolean =
    response.features!!.use_card_on_file_in_android_register_on_mobile!!

  /**
   * Reads giftcard can_use_cashout_reason.
   */
  private fun CAN_USE_CASHOUT_REASON(response: AccountStatusResponse): Boolean =
    giftcard(response).can_use_cashout_reason!!

  private fun USE_COGS_PAGINATION(response: AccountStatusResponse): Boolean =
    catalog(response).use_cogs_pagination!!

  private fun USE_CUSTOMER_DIRECTORY_WITH_INVOICES(response: AccountStatusResponse): Boolean =
    response.features!!.use_customer_directory_with_invoices!!

  /**
   * Both deposit settings readers read deposits.
   */
  private fun USE_DEPOSIT_SETTINGS_CARD_LINKING(response: AccountStatusResponse): Boolean =
    deposits(response).use_deposit_settings_card_linking!!

  private fun USE_DEPOSIT_SETTINGS_DEPOSIT_SCHEDULE(response: AccountStatusResponse): Boolean =
    deposits(response).use_deposit_settings_deposit_schedule!!

  private fun USE_DEVICE_LEVEL_PAPER_SIGNATURE(response: AccountStatusResponse): Boolean =
    pos(response).use_device_level_paper_signature!!

  private fun USE_GIFT_CARDS_V2(response: AccountStatusResponse): Boolean =
    response.features!!.use_gift_cards_v2!!

  private fun enableManualTaxes(response: AccountStatusResponse): Boolean = prices(response)
      .enable_manual_taxes!!

  private fun useMagstripeOnlyReaders(response: AccountStatusResponse): Boolean = response.features!!
      .use_magstripe_only_readers!!

  /**
   * The space before !! is only formatting; it is the same not-null assertion.
   */
  private fun useV2BleStateMachine(response: AccountStatusResponse): Boolean = cardreaders(response)
      .use_v2_ble_state_machine !!

  private fun useV2Cardreaders(response: AccountStatusResponse): Boolean = cardreaders(response)
      .use_v2_cardreaders !!

  private fun useV2PairingScreen(response: AccountStatusResponse): Boolean = cardreaders(response)
      .use_v2_pairing_screen !!

  private fun useOrderEntryScreenV2Android(response: AccountStatusResponse): Boolean = regex(response)
      .use_order_entry_screen_v2_android!!

  /**
   * Reads billing and backs USE_PRICING_ENGINE.
   */
  private fun pricingEngineRegisterAndroid(response: AccountStatusResponse): Boolean = billing(response)
      .pricing_engine_register_android!!

  private fun verboseCardreaderLogs(response: AccountStatusResponse): Boolean = cardreaders(response)
      .verbose_cardreader_logs !!

  private fun verbosePosSyncAnalytics(response: AccountStatusResponse): Boolean = catalog(response)
      .verbose_pos_sync_analytics !!

  private fun canUseEcr(response: AccountStatusResponse): Boolean = cardreaders(response)
      .can_use_ecr !!

  private fun enableReaderMode(response: AccountStatusResponse): Boolean = cardreaders(response).enable_reader_mode!!

  private fun enableHourlyFirmwareUpdatePolling(response: AccountStatusResponse): Boolean =
      cardreaders(response).enable_hourly_firmware_update_polling !!

  private fun runKeyImportTests(response: AccountStatusResponse): Boolean = cardreaders(response).run_key_import_tests !!

  /**
   * The prices readers from here back the pricing, service charge and tax flags.
   */
  private fun enableCalculatorDiscountQuantity(response: AccountStatusResponse): Boolean = prices(response).enable_calculator_discount_quantity !!

  private fun enableInvoicingServiceChargeCart(response: AccountStatusResponse): Boolean = prices(response).enable_invoicing_service_charge_cart !!

  private fun enablePricingEngineInflightCrash(response: AccountStatusResponse): Boolean = prices(response).enable_pricing_engine_inflight_crash !!

  private fun enableServiceChargesPos(response: AccountStatusResponse): Boolean = prices(response).enable_service_charges_pos !!

  private fun enableServiceChargesQuantityPos(response: AccountStatusResponse): Boolean = prices(response).enable_service_charges_quantity_pos !!

  private fun enableServiceChargesVariablePos(response: AccountStatusResponse): Boolean = prices(response).enable_service_charges_variable_pos !!

  private fun enableSposCheckoutV1Locking(response: AccountStatusResponse): Boolean = prices(response).enable_spos_checkout_v1_locking !!

  private fun enableSposCheckoutV2Locking(response: AccountStatusResponse): Boolean = prices(response).enable_spos_checkout_v2_locking !!

  private fun enableTaxBasis(response: AccountStatusResponse): Boolean = prices(response).enable_tax_basis !!

  private fun enableTaxEngine(response: AccountStatusResponse): Boolean = prices(response).enable_tax_engine !!

  private fun useProductSetBasedTaxExemptions(response: AccountStatusResponse): Boolean = prices(response).use_product_set_based_tax_exemptions !!

  /**
   * Reads orderhub and backs USE_PRINTER_SETTINGS_WORKFLOW.
   */
  private fun useV2PrinterSettings(response: AccountStatusResponse): Boolean = orderhub(response).use_v2_printer_settings !!

  private fun useR6(response: AccountStatusResponse): Boolean = response.features!!.use_r6!!

  private fun useR12(response: AccountStatusResponse): Boolean = response.features!!.use_r12!!

  /**
   * The employee readers back the granular permission and guest access flags.
   */
  private fun useReportsGranularPermissions(response: AccountStatusResponse): Boolean = employee(response).use_reports_granular_permissions !!

  private fun useSafetynet(response: AccountStatusResponse): Boolean = response.features!!.use_safetynet!!

  private fun useSameDayDeposit(response: AccountStatusResponse): Boolean = deposits(response).use_same_day_deposit !!

  private fun useSplitTender(response: AccountStatusResponse): Boolean = response.features!!.use_split_tender!!

  private fun useSettingsGranularPermissions(response: AccountStatusResponse): Boolean = employee(response)
      .use_settings_granular_permissions !!

  private fun updatedGuestAccess(response: AccountStatusResponse): Boolean = employee(response).updated_guest_access !!

  /**
   * Needs squaredevice use_buyer_display_settings_v2_x2 and vertical.isX2().
   */
  private fun useBuyerDisplaySettingsV2X2(response: AccountStatusResponse): Boolean = squareDevice(response).use_buyer_display_settings_v2_x2 !!
      && vertical.isX2()

  private fun useV3Catalog(response: AccountStatusResponse): Boolean = response.features!!.use_v3_catalog!!

  /**
   * The Auth readers back session validation, gatekeeper jail and unit switching.
   */
  private fun clientValidateSessionOnStart(response: AccountStatusResponse): Boolean = auth(response).client_validate_session_on_start !!

  private fun androidUseGatekeeperJail(response: AccountStatusResponse): Boolean = auth(response).android_use_gatekeeper_jail !!

  private fun clientCanSwitchUnits(response: AccountStatusResponse): Boolean = auth(response).client_can_switch_units !!

  private fun useVoidCompAndroid(response: AccountStatusResponse): Boolean = response.features!!.use_void_comp_android!!

  /**
   * Needs regex wait_for_bran_x2 and vertical.isX2().
   */
  private fun waitForBranX2(response: AccountStatusResponse): Boolean = regex(response).wait_for_bran_x2!!
      && vertical.isX2()

  /**
   * Needs the squaredevice field and vertical.isX2().
   */
  private fun x2BranDeviceWorkflowCardPresentRefunds(response: AccountStatusResponse): Boolean {
    return squareDevice(response).x2_bran_device_workflow_card_present_refunds !! && vertical
        .isX2()
  }

  /**
   * Needs regex x2_card_present_refund_workflow and vertical.isX2().
   */
  private fun x2CardPresentRefundWorkflow(response: AccountStatusResponse): Boolean {
    return regex(response).x2_card_present_refund_workflow !! && vertical.isX2()
  }

  private fun zeroAmountContactlessArqcExperiment(response: AccountStatusResponse): Boolean =
    response.features!!.zero_amount_contactless_arqc_experiment!!

  /**
   * Reads features directly and backs ZERO_TENDER.
   */
  private val AccountStatusResponse.use_zero_amount_tender: Boolean
    get() = this.features!!.use_zero_amount_tender!!

  private fun isSquareDevice(accountStatusResponse: AccountStatusResponse): Boolean = X2Build.isSquareDevice()

  /**
   * The snake_case properties from here each read one group field and share their name with it.
   */
  private val AccountStatusResponse.upload_x2_wifi_events: Boolean
    get() = regex(this).upload_x2_wifi_events!!

  private val AccountStatusResponse.validate_shipping_address: Boolean
    get() = onboard(this).validate_shipping_address!!

  private val AccountStatusResponse.upload_ledger_and_diagnostics: Boolean
    get() = support(this).upload_ledger_and_diagnostics!!

  private val AccountStatusResponse.upload_ledger_and_diagnostics_x2: Boolean
    get() = regex(this).upload_ledger_and_diagnostics_x2!!

  private val AccountStatusResponse.streaming_ledger_upload: Boolean
    get() = support(this).streaming_ledger_upload!!

  private val AccountStatusResponse.use_items_tutorial: Boolean
    get() = items(this).use_items_tutorial!!

  private val AccountStatusResponse.use_itemized_payments_tutorial: Boolean
    get() = items(this).use_itemized_payments_tutorial!!

  private val AccountStatusResponse.use_pos_intent_payments_tutorial: Boolean
    get() = items(this).use_pos_intent_payments_tutorial!!

  private val AccountStatusResponse.use_view_detailed_sales_reports_permission: Boolean
    get() = employee(this).use_view_detailed_sales_reports_permission!!

  /**
   * Backs USE_V2_PRINTER_DISCOVERY_API, which is registered with default = true.
   */
  private val AccountStatusResponse.use_v2_printer_discovery_api: Boolean
    get() = printers(this).use_v2_printer_discovery_api!!

  private val AccountStatusResponse.enable_epson_printers: Boolean
    get() = printers(this).enable_epson_printers!!

  private val AccountStatusResponse.enable_epson_impact_printer_large_text: Boolean
    get() = printers(this).enable_epson_impact_printer_large_text!!

  private val AccountStatusResponse.enable_new_printer_station_ui: Boolean
    get() = printers(this).enable_new_printer_station_ui!!

  private val AccountStatusResponse.enable_print_job_storage_v2: Boolean
    get() = printers(this).enable_print_job_storage_v2!!

  private val AccountStatusResponse.epson_bluetooth_printers_enabled: Boolean
    get() = printers(this).epson_bluetooth_printers_enabled!!

  private val AccountStatusResponse.star_bluetooth_printers_enabled: Boolean
    get() = printers(this).star_bluetooth_printers_enabled!!

  // Online orders in the station UI also require the new printer station UI.
  private val AccountStatusResponse.onlineOrdersInNewStationUiAndPrinterStationUi: Boolean
    get() = printers(this).enable_online_orders_in_new_station_ui!! && printers(this).enable_new_printer_station_ui!!

  private val AccountStatusResponse.epson_debugging: Boolean
    get() = printers(this).epson_debugging!!

  private val AccountStatusResponse.can_use_include_itemization_on_auth_slip_setting: Boolean
    get() = pos(this).can_use_include_itemization_on_auth_slip_setting!!

  private val AccountStatusResponse.enable_felica_certification_environment: Boolean
    get() = pos(this).enable_felica_certification_environment!!

  /**
   * The pos properties from here back the settings, receipt and nav bar flags.
   */
  private val AccountStatusResponse.can_show_settings_v2: Boolean
    get() = pos(this).can_show_settings_v2!!

  private val AccountStatusResponse.can_signout_from_more_tab: Boolean
    get() = pos(this).can_signout_from_more_tab!!

  /**
   * Reads squaredevice, not pos.
   */
  private val AccountStatusResponse.can_show_squid_bluetooth_settings: Boolean
    get() = squareDevice(this).can_show_squid_bluetooth_settings!!

  private val AccountStatusResponse.support_upc_ean13_barcodes: Boolean
    get() = pos(this).support_upc_ean13_barcodes!!

  private val AccountStatusResponse.workflow_tracing: Boolean
    get() = pos(this).workflow_tracing!!

  private val AccountStatusResponse.show_tax_breakdown_table_on_receipt: Boolean
    get() = pos(this).show_tax_breakdown_table_on_receipt!!

  private val AccountStatusResponse.show_tax_breakdown_total_row: Boolean
    get() = pos(this).show_tax_breakdown_total_row!!

  private val AccountStatusResponse.always_show_item_quantities_on_receipts: Boolean
    get() = pos(this).always_show_item_quantities_on_receipts!!

  private val AccountStatusResponse.enable_custom_nav_bar: Boolean
    get() = pos(this).enable_custom_nav_bar!!

  private val AccountStatusResponse.show_custom_nav_dialog_prompt: Boolean
    get() = pos(this).show_custom_nav_dialog_prompt!!

  private val AccountStatusResponse.vat_id_from_account_status: Boolean
    get() = pos(this).vat_id_from_account_status!!

  /**
   * The appointments properties from here back the appointment flags.
   */
  private val AccountStatusResponse.dismiss_tutorials: Boolean
    get() = appointments(this).dismiss_tutorials!!

  private val AccountStatusResponse.dismiss_referrals: Boolean
    get() = appointments(this).dismiss_referrals!!

  private val AccountStatusResponse.enable_nth_weekday_of_month: Boolean
    get() = appointments(this).enable_nth_weekday_of_month!!

  private val AccountStatusResponse.enable_rate_based_services: Boolean
    get() = appointments(this).enable_rate_based_services!!

  private val AccountStatusResponse.enable_services_catalog_integration: Boolean
    get() = appointments(this).enable_services_catalog_integration!!

  private val AccountStatusResponse.support_comms_platform_content_modal: Boolean
    get() = appointments(this).support_comms_platform_content_modal!!

  private val AccountStatusResponse.use_conversations_sms: Boolean
    get() = appointments(this).use_conversations_sms!!

  private val AccountStatusResponse.multi_staff_appointments: Boolean
    get() = appointments(this).multi_staff_appointments!!

  private val AccountStatusResponse.android_enable_recurring_personal_events: Boolean
    get() = appointments(this).android_enable_recurring_personal_events!!

  private val AccountStatusResponse.minisite_deprecated_force: Boolean
    get() = appointments(this).minisite_deprecated_force!!

  /**
   * The appointment receiver functions from here back the default-true registrations.
   */
  private fun AccountStatusResponse.supportsAppointmentsWithDeletedStaffMobile(): Boolean =
    appointments(this).supports_appointments_with_deleted_staff_mobile!!

  private fun AccountStatusResponse.androidInAppRatingPrompt(): Boolean =
    appointments(this).android_in_app_rating_prompt!!

  private fun AccountStatusResponse.enableSearchAndFilterOnCheckoutV2(): Boolean =
    appointments(this).enable_search_and_filter_on_checkout_v2!!

  private fun AccountStatusResponse.enableCheckoutv2AposTutorials(): Boolean =
    appointments(this).enable_checkoutv2_apos_tutorials!!

  private fun AccountStatusResponse.saasRepricing(): Boolean =
    appointments(this).saas_repricing!!

  private fun AccountStatusResponse.wireObjectReads(): Boolean =
    appointments(this).wire_object_reads!!

  private fun AccountStatusResponse.enableAppointmentsAppRefreshTutorial(): Boolean =
    appointments(this).enable_appointments_app_refresh_tutorial!!

  private fun AccountStatusResponse.availabilityTimeSlots(): Boolean =
    appointments(this).availability_time_slots!!

  private fun AccountStatusResponse.buyerIntakeFormsM1(): Boolean =
    appointments(this).buyer_intake_forms_m1!!

  private fun AccountStatusResponse.allowJpSignup(): Boolean =
    appointments(this).allow_jp_signup!!

  /**
   * Needs use_rst_friendly_t2 and can_change_ot_defaults.
   */
  private fun AccountStatusResponse.otDefaultsChangeable(): Boolean =
    restaurants(this).use_rst_friendly_t2!! && restaurants(this).can_change_ot_defaults!!

  private fun AccountStatusResponse.employeeDefaultsChangeable(): Boolean =
    restaurants(this).use_rst_friendly_t2!! && restaurants(this).can_change_employee_defaults!!

  private fun AccountStatusResponse.canSeeSeating(): Boolean =
    restaurants(this).use_rst_friendly_t2!! && restaurants(this).can_see_seating!!

  private fun AccountStatusResponse.canSeeCoverCounts(): Boolean =
    restaurants(this).use_rst_friendly_t2!! && restaurants(this).can_see_cover_counts!!

  /**
   * The launchpad, power bar and restaurant readers from here read the restaurants group.
   */
  private fun AccountStatusResponse.useLaunchpadApplets(): Boolean =
    restaurants(this).use_launchpad_applets!!

  private fun AccountStatusResponse.usePowerBarItemAvailability(): Boolean =
    restaurants(this).use_power_bar_item_availability!!

  private fun AccountStatusResponse.usePowerBarOrders(): Boolean =
    restaurants(this).use_power_bar_orders!!

  private fun AccountStatusResponse.usePowerBarV2(): Boolean =
    restaurants(this).use_power_bar_v2!!

  private fun AccountStatusResponse.useBulkEdit(): Boolean =
    restaurants(this).use_bulk_edit!!

  private fun AccountStatusResponse.usePaperSignatureTipTypeOnReceipts(): Boolean =
    restaurants(this).use_paper_signature_tip_type_on_receipts!!

  private fun AccountStatusResponse.useFloorPlanColorIndicators(): Boolean =
    restaurants(this).use_floor_plan_color_indicators!!

  private fun AccountStatusResponse.forceMonitorTransitions(): Boolean =
    restaurants(this).force_monitor_transitions!!

  private fun AccountStatusResponse.useCategoryRollupsReportsV2(): Boolean =
    restaurants(this).use_category_rollups_reports_v2!!

  private fun AccountStatusResponse.usePowerBarTeamNote(): Boolean =
    restaurants(this).use_power_bar_team_note!!

  private fun AccountStatusResponse.canSeeLiveSales(): Boolean =
    restaurants(this).can_see_live_sales!!

  private fun AccountStatusResponse.saveCustomTicketAsTemplate(): Boolean =
    restaurants(this).save_custom_ticket_as_template!!

  private fun AccountStatusResponse.soldOutWhen86ing(): Boolean =
    restaurants(this).sold_out_when_86ing!!

  private fun AccountStatusResponse.adjustTipsDelayed(): Boolean =
    restaurants(this).adjust_tips_delayed!!

  private fun AccountStatusResponse.useShiftReports(): Boolean =
    restaurants(this).use_shift_reports!!

  private fun AccountStatusResponse.useTeamApplet(): Boolean =
    restaurants(this).use_team_applet!!

  /**
   * The kds readers back USE_KDS and the ticket identifier prompt.
   */
  private fun AccountStatusResponse.useKds(): Boolean =
    kds(this).use_kds!!

  private fun AccountStatusResponse.shouldPromptCustomTicketIdentifierWithKds(): Boolean =
    kds(this).should_prompt_custom_ticket_identifier_with_kds!!

  /**
   * The ackpush readers from here back the SEND_ACK flags that use !!.
   */
  private fun AccountStatusResponse.enablePushAcknowledgements(): Boolean =
    ackpush(this).enable_push_acknowledgements!!

  private fun AccountStatusResponse.appointmentsPushNotification(): Boolean =
    ackpush(this).appointments_push_notification!!

  private fun AccountStatusResponse.appointmentsSyncPushMessage(): Boolean =
    ackpush(this).appointments_sync_push_message!!

  private fun AccountStatusResponse.buyerTerminalPaired(): Boolean =
    ackpush(this).buyer_terminal_paired!!

  private fun AccountStatusResponse.checkoutCreated(): Boolean =
    ackpush(this).checkout_created!!

  private fun AccountStatusResponse.checkoutUpdated(): Boolean =
    ackpush(this).checkout_updated!!

  private fun AccountStatusResponse.refundCreated(): Boolean =
    ackpush(this).refund_created!!

  private fun AccountStatusResponse.refundUpdated(): Boolean =
    ackpush(this).refund_updated!!

  private fun AccountStatusResponse.cogsSyncPushMessage(): Boolean =
    ackpush(this).cogs_sync_push_message!!

  private fun AccountStatusResponse.estimateDefaultsSync(): Boolean =
    ackpush(this).estimate_defaults_sync!!

  /**
   * Both registerEcomFeatureFlags versions would compile to a method taking a BuildingPhase,
   * because an extension receiver becomes a parameter on the JVM. JvmName gives this one a
   * distinct name so the two can coexist.
   */
  @JvmName("registerEcomFeatureFlagsWithBuilder")
  private fun registerEcomFeatureFlags(builder: BuildingPhase) {
    // Each registration here reads one ecom field with !!, so a null field throws rather than
    // falling back to the default.
    builder.registerFeatureFlag(Features.Feature.EDIT_CHECKOUT_TITLE) {
      ecom(this).edit_checkout_title!!
    }
    // The positional false is the default parameter, so it has the same effect as leaving it out.
    builder.registerFeatureFlag(Features.Feature.ENABLE_MULTI_LOCATION, false) {
      ecom(this).enable_multi_location!!
    }
    builder.registerFeatureFlag(Features.Feature.ENABLE_ONLINE_CHECKOUT_SETTINGS_DONATIONS) {
      ecom(this).enable_online_checkout_settings_donations!!
    }
    builder.registerFeatureFlag(Features.Feature.ENABLE_ONLINE_CHECKOUT_SETTINGS_ITEM_LINKS) {
      ecom(this).enable_online_checkout_settings_item_links!!
    }
    // Also requires !vertical.isX2(). Example: the field true on an isX2 vertical gives false.
    builder.registerFeatureFlag(Features.Feature.ENABLE_SHARE_CHECKOUT_LINK_VIA_SMS, false) {
      ecom(this).enable_share_checkout_link_via_sms!! &&
          !vertical.isX2()
    }
    // Needs show_buy_button and !vertical.isX2().
    builder.registerFeatureFlag(Features.Feature.SHOW_BUY_BUTTON, false) {
      ecom(this).show_buy_button!! &&
          !vertical.isX2()
    }
    // Needs show_checkout_links_settings and !vertical.isX2().
    builder.registerFeatureFlag(Features.Feature.SHOW_CHECKOUT_LINKS_SETTINGS, false) {
      ecom(this).show_checkout_links_settings!! &&
          !vertical.isX2()
    }
    builder.registerFeatureFlag(Features.Feature.SHOW_DTC_SETTINGS_SALES_TAX) {
      ecom(this).show_dtc_settings_sales_tax!!
    }
    builder.registerFeatureFlag(Features.Feature.ENABLE_ONLINE_CHECKOUT_SETTINGS_PRINTING, false) {
      ecom(this).enable_online_checkout_settings_printing!!
    }
    // Needs show_pay_online_tender_option and !vertical.isX2().
    builder.registerFeatureFlag(Features.Feature.SHOW_PAY_ONLINE_TENDER_OPTION, false) {
      ecom(this).show_pay_online_tender_option!! &&
          !vertical.isX2()
    }
    builder.registerFeatureFlag(Features.Feature.SOC_PAYMENT_STATUS_NOTIFICATION, false) {
      ecom(this).soc_payment_status_notification!!
    }
    // Backs SHOW_SOC_QR_CODE_TENDER_OPTION from show_qr_code_tender_option.
    builder.registerFeatureFlag(Features.Feature.SHOW_SOC_QR_CODE_TENDER_OPTION, false) {
      ecom(this).show_qr_code_tender_option!!
    }
    builder.registerFeatureFlag(Features.Feature.SOC_HOME_USE_CHECKOUT_LINK_API, false) {
      ecom(this).soc_home_use_checkout_link_api!!
    }
    builder.registerFeatureFlag(Features.Feature.ITEM_CATALOG_USE_CHECKOUT_LINK_API, false) {
      ecom(this).item_catalog_use_checkout_link_api!!
    }
    // Reads online_add_on with no vertical check.
    builder.registerFeatureFlag(Features.Feature.ONLINE_ADD_ON, false) {
      ecom(this).online_add_on!!
    }
    builder.registerFeatureFlag(Features.Feature.SOC_HOME_ENABLE_DESCRIPTIONS_AND_TIPPING, false) {
      ecom(this).soc_home_enable_descriptions_and_tipping!!
    }
    // The last registration in the ecommerce set, so ENABLE_SOC_APPLET takes the final ecommerce
    // position in indexedFeatures.
    builder.registerFeatureFlag(Features.Feature.ENABLE_SOC_APPLET, false) {
      ecom(this).enable_soc_applet!!
    }
  }
}
