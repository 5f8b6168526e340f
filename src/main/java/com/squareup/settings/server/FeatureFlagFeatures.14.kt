package com.squareup.settings.server

import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.crash.CrashMetadata
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.server.account.status.AccountStatusResponse
import javax.inject.Inject

/**
 * There is one instance per AppScope, and it is also bound into the CrashMetadata.Client set. The
 * same object therefore serves both flag lookups and crash metadata.
 */
@SingleIn(AppScope::class)
@ContributesMultibinding(AppScope::class, boundType = CrashMetadata.Client::class)
class FeatureFlagFeatures @Inject constructor(
  private val vertical: FeatureServiceVertical
) : Features, CrashMetadata.Client {

  /**
   * The server flag is read before vertical.isT2, so a null field throws even when the vertical is
   * not T2. The result is true only when both are true.
   */
  private fun T2_BUYER_CHECKOUT_DEFAULTS_TO_US_ENGLISH(response: AccountStatusResponse): Boolean =
      squareDevice(response).t2_buyer_checkout_defaults_to_us_english!! && vertical.isT2

  /**
   * Like every reader in this class, this uses !!, so a missing field throws instead of counting
   * as false. Callers must pass a response with these fields populated.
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
   * Same ordering as the T2 checkout flag above: terminal(response) is dereferenced before
   * vertical.isT2, so a null field throws on every vertical.
   */
  private fun APP_TERMINAL_API_SPM(response: AccountStatusResponse): Boolean =
    terminal(response).app_terminal_api_spm!! && vertical.isT2

  private fun TERMINAL_API_START_TIMEOUT_COUNT_AFTER_CHECKOUT_BEGINS(response: AccountStatusResponse): Boolean =
    payments(response).terminal_api_start_timeout_count_after_checkout_begins!!

  private fun ENABLE_LINK_DIPPED_AMEX_FAILURE(response: AccountStatusResponse): Boolean =
    terminal(response).enable_link_dipped_amex_failure!!

  private fun RECORD_TMN_TIMINGS(response: AccountStatusResponse): Boolean =
      cardreaders(response).record_tmn_timings!!

  private fun VERBOSE_TMN_TIMINGS(response: AccountStatusResponse): Boolean =
    cardreaders(response).verbose_tmn_timings!!

  private fun USE_API_URL_LIST_ANDROID(response: AccountStatusResponse): Boolean =
    regex(response).use_api_url_list_android!!

  /* Other PoS */

  private fun USE_APP_REFRESH(response: AccountStatusResponse): Boolean =
    pos(response).use_app_refresh!!

  private fun CAN_SHOW_TUTORIALS_APP_REFRESH(response: AccountStatusResponse): Boolean =
    pos(response).can_show_tutorials_app_refresh!!

  private fun USE_EMBEDDED_CUSTOMER_SEARCH_IN_CHECKOUT(response: AccountStatusResponse): Boolean =
    crm(response).use_embedded_customer_search_in_checkout!!

  private fun USE_AUTH_WORKFLOW_ANDROID(response: AccountStatusResponse): Boolean =
    paymentflow(response).use_auth_workflow_android!!

  /**
   * The server flag must be on and the vertical must be X2 or T2. The flag is dereferenced first,
   * so a null value throws on any vertical, including ones that could never enable this.
   */
  private fun USE_SQUID_DIAGNOSTIC_REPORTER(response: AccountStatusResponse): Boolean =
    squareDevice(response).use_squid_diagnostic_reporter!! &&
        (vertical.isX2 || vertical.isT2)

  /**
   * This reads response.features directly instead of going through a helper. A null features
   * object or a null field both throw NullPointerException.
   */
  private fun USE_IN_APP_TIMECARDS(response: AccountStatusResponse): Boolean =
    response.features!!.use_in_app_timecards!!

  private fun UPLOAD_SUPPORT_LEDGER(response: AccountStatusResponse): Boolean =
    response.features!!.upload_support_ledger!!

  private fun USE_ALTERNATE_SALES_SUMMARY(response: AccountStatusResponse): Boolean =
    reports(response).use_alternate_sales_summary!!

  // The POS flag is only read when the master flag is on.
  private fun USE_ALTERNATE_SORT_FOR_JAPANESE_MERCHANTS(response: AccountStatusResponse): Boolean {
      // Because of the short-circuit, a null POS field throws NullPointerException only when the
      // master flag is true. A null master field throws on every call.
      return catalog(response).use_alternate_sort_for_japanese_merchants_master_flag!! &&
        catalog(response).use_alternate_sort_for_japanese_merchants_pos!!
    }

  private fun USE_ANDROID_WORKMANAGER(response: AccountStatusResponse): Boolean =
    pos(response).use_android_workmanager!!

  private fun USE_CARD_ON_FILE_IN_ANDROID_REGISTER(response: AccountStatusResponse): Boolean =
    response.features!!.use_card_on_file_in_android_register!!

  private fun USE_CARD_ON_FILE_IN_ANDROID_REGISTER_ON_MOBILE(response: AccountStatusResponse): Boolean =
    response.features!!.use_card_on_file_in_android_register_on_mobile!!

  private fun CAN_USE_CASHOUT_REASON(response: AccountStatusResponse): Boolean =
    giftcard(response).can_use_cashout_reason!!

  private fun USE_COGS_PAGINATION(response: AccountStatusResponse): Boolean =
    catalog(response).use_cogs_pagination!!

  private fun USE_CUSTOMER_DIRECTORY_WITH_INVOICES(response: AccountStatusResponse): Boolean =
    response.features!!.use_customer_directory_with_invoices!!

  private fun USE_DEPOSIT_SETTINGS_CARD_LINKING(response: AccountStatusResponse): Boolean =
    deposits(response).use_deposit_settings_card_linking!!

  private fun USE_DEPOSIT_SETTINGS_DEPOSIT_SCHEDULE(response: AccountStatusResponse): Boolean =
    deposits(response).use_deposit_settings_deposit_schedule!!

  private fun USE_DEVICE_LEVEL_PAPER_SIGNATURE(response: AccountStatusResponse): Boolean =
    pos(response).use_device_level_paper_signature!!

  private fun USE_GIFT_CARDS_V2(response: AccountStatusResponse): Boolean =
    response.features!!.use_gift_cards_v2!!
}
