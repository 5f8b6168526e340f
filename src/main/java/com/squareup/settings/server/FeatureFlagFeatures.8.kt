package com.squareup.settings.server

import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.crash.CrashMetadata
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.server.account.status.AccountStatusResponse

// Private helpers that read single feature flags from an account status response for invoices,
// estimates and external payments.
@SingleIn(AppScope::class)
@ContributesMultibinding(scope = AppScope::class, boundType = CrashMetadata.Client::class)
class FeatureFlagFeatures(
  private val vertical: FeatureServiceVertical,
) : Features, CrashMetadata.Client {

  /**
   * Both the features block and the flag are force-unwrapped, so a response without either throws
   * NullPointerException instead of reading as false. For example, use_invoice_applet_in_android =
   * null fails here and does not turn the applet off. Call these only on a response where the flag
   * is known to be set.
   */
  private fun AccountStatusResponse.useInvoiceAppletInAndroid() =
    features!!.use_invoice_applet_in_android!!

  private fun AccountStatusResponse.allowPaymentForInvoiceAndroid() =
    features!!.allow_payment_for_invoice_android!!

  /**
   * The block comes from invoices(this), and the trailing !! throws if this flag is missing. An
   * absent flag is never treated as off.
   */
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
   * Unlike the invoice flags around it, the discounts and modifiers flags are read from the
   * top-level features block. Moving either into invoices(this) changes which server field decides
   * it.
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

  /**
   * This is the only helper in the invoices group whose name is not a yes/no question, and its
   * value is returned unchanged apart from the null check. Do not assume it is a Boolean the way
   * its neighbours are.
   */
  private fun AccountStatusResponse.acceptedPaymentMethods() =
    invoices(this).accepted_payment_methods!!

  private fun AccountStatusResponse.enableInvoiceTemplates() =
    invoices(this).enable_invoice_templates!!

  private fun AccountStatusResponse.hideInvoicesForCountryExpansionBeta() =
    invoices(this).hide_invoices_for_country_expansion_beta!!

  /**
   * These flags come from externalpayments(this) rather than invoices(this). The same rule
   * applies: a missing flag throws and never falls back to a default.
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

}
