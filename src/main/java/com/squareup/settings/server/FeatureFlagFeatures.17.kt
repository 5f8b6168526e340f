package com.squareup.settings.server

import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.crash.CrashMetadata
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.server.account.status.AccountStatusResponse

// This file shows one part of the FeatureFlagFeatures class: private helpers that read
// individual feature flags from an account status response, each returning its flag value.
// The rest of the class is declared elsewhere. Members used here but declared elsewhere:
//   companion object Companion
//   private fun restaurants(response: AccountStatusResponse): FlagsAndPermissions.Restaurants
@ContributesMultibinding(
  scope = AppScope::class,
  boundType = CrashMetadata.Client::class
)
/**
 * One instance per AppScope, also bound into the set of CrashMetadata.Client.
 */
@SingleIn(AppScope::class)
class FeatureFlagFeatures : Features, CrashMetadata.Client {

  /**
   * Each reader here applies !! to its field, so a response lacking the field throws
   * NullPointerException instead of reading as false. Callers need a response where every flag
   * they ask for is set.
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
   * Both flags must be true. Because && short-circuits, a false use_rst_friendly_t2 means
   * can_change_ot_defaults is never read, so it may be null without throwing. When
   * use_rst_friendly_t2 is true, a null second field throws.
   */
  private fun AccountStatusResponse.otDefaultsChangeable(): Boolean =
    restaurants(this).use_rst_friendly_t2!! && restaurants(this).can_change_ot_defaults!!

  /**
   * Same gate as otDefaultsChangeable: can_change_employee_defaults is read only when
   * use_rst_friendly_t2 is true.
   */
  private fun AccountStatusResponse.employeeDefaultsChangeable(): Boolean =
    restaurants(this).use_rst_friendly_t2!! && restaurants(this).can_change_employee_defaults!!

  /**
   * Same gate: can_see_seating is read only when use_rst_friendly_t2 is true.
   */
  private fun AccountStatusResponse.canSeeSeating(): Boolean =
    restaurants(this).use_rst_friendly_t2!! && restaurants(this).can_see_seating!!

  /**
   * Same gate: can_see_cover_counts is read only when use_rst_friendly_t2 is true.
   */
  private fun AccountStatusResponse.canSeeCoverCounts(): Boolean =
    restaurants(this).use_rst_friendly_t2!! && restaurants(this).can_see_cover_counts!!

  /**
   * Unlike the four gated readers above, this and the restaurant flags below ignore
   * use_rst_friendly_t2.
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
   * Same non-null rule applies to the kds group.
   */
  private fun AccountStatusResponse.useKds(): Boolean =
    kds(this).use_kds!!

  private fun AccountStatusResponse.shouldPromptCustomTicketIdentifierWithKds(): Boolean =
    kds(this).should_prompt_custom_ticket_identifier_with_kds!!

  /**
   * Same non-null rule applies to every field read through ackpush.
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
}
