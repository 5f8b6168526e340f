package com.squareup.settings.server

import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.crash.CrashMetadata
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.server.account.status.AccountStatusResponse

// Private helpers that read single boolean flags from an account status response; some also
// require the T2 vertical.
@SingleIn(AppScope::class)
@ContributesMultibinding(AppScope::class, boundType = CrashMetadata.Client::class)
class FeatureFlagFeatures(
  private val vertical: FeatureServiceVertical
) : Features, CrashMetadata.Client {

  /**
   * Each getter applies !! to its flag, so an absent flag throws NullPointerException instead of
   * reading as false. Callers get either the server's value or an exception, never a default.
   */
  private val canUsePinPadWorkflow: Function1<AccountStatusResponse, Boolean> =
    { payments(it).can_use_pin_pad_workflow!! }

  private val preferSqliteStoreAndForwardQueue: Function1<AccountStatusResponse, Boolean> =
    { paymentflow(it).prefer_sqlite_store_and_forward_queue!! }

  private val printCartDiscountsAlongsideItemizations: Function1<AccountStatusResponse, Boolean> =
    { printers(it).print_cart_discounts_alongside_itemizations!! }

  private val printFulfillmentOnReceipts: Function1<AccountStatusResponse, Boolean> =
    { printers(it).print_fulfillment_on_receipts!! }

  /**
   * This reads features directly rather than through a section helper, so a null features and a
   * null flag both throw.
   */
  private val androidPrintLogoOnPaper: Function1<AccountStatusResponse, Boolean> =
    { it.features!!.print_logo_on_paper_android!! }

  private val printNonDefaultSingleVariationName: Function1<AccountStatusResponse, Boolean> =
    { regex(it).print_non_default_single_variation_name!! }

  private val printerDebugging: Function1<AccountStatusResponse, Boolean> =
    { regex(it).printer_debugging!! }

  /**
   * The flag is read before the vertical check, so a null printer_dithering_t2 throws even on a
   * non-T2 vertical. The result is true only when the flag is true and the vertical is T2.
   */
  private val printerDitheringT2: Function1<AccountStatusResponse, Boolean> =
    { squareDevice(it).printer_dithering_t2!! && vertical.isT2() }

  /**
   * Same order as printerDitheringT2: a missing use_predefined_tickets_t2 throws on every
   * vertical, not only on T2.
   */
  private val usePredefinedTicketsT2: Function1<AccountStatusResponse, Boolean> =
    { regex(it).use_predefined_tickets_t2!! && vertical.isT2() }

  /**
   * This is separate from usePredefinedTicketsT2 and has no vertical check, so it reports the flag
   * on every vertical.
   */
  private val usePredefinedTicketsAndroid: Function1<AccountStatusResponse, Boolean> =
    { it.features!!.use_predefined_tickets_android!! }

  private val protectEditTax: Function1<AccountStatusResponse, Boolean> =
    { it.features!!.protect_edit_tax!! }

  private val r12EarlyK400Powerup: Function1<AccountStatusResponse, Boolean> =
    { cardreaders(it).r12_early_k400_powerup!! }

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

  private val showOrderReaderStatusInApp: Function1<AccountStatusResponse, Boolean> =
    { cardreaders(it).show_order_reader_status_in_app!! }

  private val enableTransactionResponseV2Fw316025: Function1<AccountStatusResponse, Boolean> =
    { readerfw(it).enable_transaction_response_v2_fw316025!! }

  private val disableSwipePanMasking: Function1<AccountStatusResponse, Boolean> =
    { readerfw(it).disable_swipe_pan_masking!! }

  /**
   * buyer_checkout must be present on every vertical, because the flag is read before isT2() is
   * checked. The result is true only on T2.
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

  /**
   * The user and global rollout flags are read independently; neither getter consults the other,
   * so any combining happens elsewhere.
   */
  private val sqliteStoredPaymentsQueueUserRollout: Function1<AccountStatusResponse, Boolean> =
    { paymentflow(it).sqlite_stored_payments_queue_user_rollout!! }

  private val sqliteStoredPaymentsQueueGlobalRollout: Function1<AccountStatusResponse, Boolean> =
    { paymentflow(it).sqlite_stored_payments_queue_global_rollout!! }

  private val soldOutMilestone2ScheduledAvailability: Function1<AccountStatusResponse, Boolean> =
    { inventory(it).sold_out_milestone_2_scheduled_availability!! }

}
