package com.squareup.settings.server

import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.crash.CrashMetadata
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.server.account.status.AccountStatusResponse

// This file shows part of the class FeatureFlagFeatures. This part holds private helpers that
// each read one boolean feature flag from an account status response.
// Members used here but declared in other parts:
//   private fun isOwner(features: FlagsAndPermissions): Boolean
//   companion object
@ContributesMultibinding(AppScope::class, boundType = CrashMetadata.Client::class)
@SingleIn(AppScope::class)
class FeatureFlagFeatures : Features, CrashMetadata.Client {

  /**
   * Every getter here ends in !!, so a null flag throws NullPointerException instead of falling
   * back to false. Callers must only read these on a response whose flags are all filled in.
   */
  private val AccountStatusResponse.customerInvoiceLinkingMobile: Boolean
    get() = invoices(this).customer_invoice_linking_mobile!!

  /**
   * Only the final flag gets !! here. Whatever deposits(this) does with a missing group is up to
   * that helper.
   */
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
   * Both the features block and the flag itself must be non-null, since each has its own !!. This
   * holds for every getter that reads features directly.
   */
  private val AccountStatusResponse.usesDeviceProfile
    get() = features!!.uses_device_profile!!

  private val AccountStatusResponse.diagnosticDataReporter2FingerBugReports
    get() = squareDevice(this).diagnostic_data_reporter_2_finger_bug_reports!!

  private val AccountStatusResponse.canUseOpenTicketsAsHomeScreen get() = pos(this).can_use_open_tickets_as_home_screen!!

  /**
   * The getter reads do_not_user_task_queue_for_payments_android exactly as the field is spelled.
   * Renaming either side means updating the other.
   */
  private val AccountStatusResponse.doNotUseTaskQueueForPaymentsAndroid
    get() = paymentflow(this).do_not_user_task_queue_for_payments_android!!

  private val AccountStatusResponse.useDiningOptions get() = features!!.use_dining_options!!

  private val AccountStatusResponse.enableDiningOptions get() = printers(this).enable_dining_options!!

  private val AccountStatusResponse.disableItemEditing get() = features!!.disable_item_editing!!

  private val AccountStatusResponse.disableMagstripeProcessing
    get() = cardreaders(this).disable_magstripe_processing!!

  private val AccountStatusResponse.shouldDisallowItemsfeInventoryApi
    get() = catalog(this).should_disallow_itemsfe_inventory_api!!

  private val AccountStatusResponse.allowStackingCouponsOfSameDiscount
    get() = discount(this).allow_stacking_coupons_of_same_discount!!

  private val AccountStatusResponse.displayLearnMoreR4 get() = features!!.display_learn_more_r4!!

  private val AccountStatusResponse.appCanShowDisputes get() = terminal(this).app_can_show_disputes!!

  private val AccountStatusResponse.duplicateSkuItemsApplet get() = catalog(this).duplicate_sku_items_applet!!

  private val AccountStatusResponse.eligibleForSquareCardProcessing
    get() = features!!.eligible_for_square_card_processing!!

  private val AccountStatusResponse.eligibleForThirdPartyCardProcessing
    get() = features!!.eligible_for_third_party_card_processing!!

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
    // When enabledByDefault is true, features is never touched, so a null features block or a null
    // email_transaction_ledger cannot throw on that path. On the false path, either null throws.
    return enabledByDefault || features!!.email_transaction_ledger!!
  }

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

  private val AccountStatusResponse.androidUseWorkmanager
    get() = eventstream(this).android_use_workmanager!!

  private val AccountStatusResponse.androidUseMaxFlushInterval
    get() = eventstream(this).android_use_max_flush_interval!!

  private val AccountStatusResponse.useDipOnlyDefinitionOfEmvCapable get() = terminal(this).use_dip_only_definition_of_emv_capable!!

  private val AccountStatusResponse.canSkipReceiptScreen
    get() = features!!.can_skip_receipt_screen!!

  private val AccountStatusResponse.fastScalePolling get() = pos(this).fast_scale_polling!!

  private val AccountStatusResponse.useFeatureTourX2 get() = regex(this).use_feature_tour_x2!!

  /**
   * The && short-circuits, so terminal(this).can_show_fees is read and null-checked only for
   * owners. Non-owners get false even if that flag is null. A null features throws before isOwner
   * runs.
   */
  private val AccountStatusResponse.canShowFees
    get() = isOwner(features!!) && terminal(this).can_show_fees!!

  private val AccountStatusResponse.appCanShowCnpFees get() = terminal(this).app_can_show_cnp_fees!!
}
