/*
 * Turns user changes to the signature and receipt settings into analytics events. Each method logs
 * one SignatureSettingsActionEvent that pairs a fixed event name with either the toggled Boolean
 * or a fixed string label for the chosen option. All the names and labels are the private
 * constants in the companion object.
 */
package com.squareup.checkoutflow.settings.signaturereceipt

import com.squareup.analytics.Analytics
import javax.inject.Inject

class SignatureReceiptSettingsAnalytics @Inject constructor(
  private val analytics: Analytics
) {
  fun logSkipReceipt(skipReceipt: Boolean) {
    analytics.logEvent(
      SignatureSettingsActionEvent(TOGGLE_SKIP_RECEIPT, skipReceipt)
    )
  }

  fun logCollectSignatures(collectSignatures: Boolean) {
    analytics.logEvent(
      SignatureSettingsActionEvent(COLLECT_SIGNATURES, collectSignatures)
    )
  }

  /**
   * Shares the SIGNATURE_LIMIT_CHANGED name with logSignatureLimitChangedAnyAmount. Only the
   * value, "over amount" versus "any amount", tells the two choices apart in the logged data.
   */
  fun logSignatureLimitChangedOverAmount() {
    analytics.logEvent(
      SignatureSettingsActionEvent(
        eventName = SIGNATURE_LIMIT_CHANGED,
        value = SIGNATURE_LIMIT_CHANGED_VALUE_OVER_AMOUNT
      )
    )
  }

  fun logSignatureLimitChangedAnyAmount() {
    analytics.logEvent(
      SignatureSettingsActionEvent(
        eventName = SIGNATURE_LIMIT_CHANGED,
        value = SIGNATURE_LIMIT_CHANGED_VALUE_ANY
      )
    )
  }

  /**
   * Paired with logSignatureMediumChangedDevice under the same event name. Here the value is "on
   * receipt", and there it is "on device".
   */
  fun logSignatureMediumChangedReceipt() {
    analytics.logEvent(
      SignatureSettingsActionEvent(
        eventName = SIGNATURE_MEDIUM_CHANGED,
        value = SIGNATURE_MEDIUM_CHANGED_VALUE_RECEIPT
      )
    )
  }

  fun logSignatureMediumChangedDevice() {
    analytics.logEvent(
      SignatureSettingsActionEvent(
        eventName = SIGNATURE_MEDIUM_CHANGED,
        value = SIGNATURE_MEDIUM_CHANGED_VALUE_DEVICE
      )
    )
  }

  fun logAuthSlipUseQuickTips(useQuickTips: Boolean) {
    analytics.logEvent(
      SignatureSettingsActionEvent(
        eventName = AUTH_SLIP_USE_QUICK_TIPS,
        value = useQuickTips
      )
    )
  }

  fun logAuthSlipIncludeItemDetails(includeItemDetails: Boolean) {
    analytics.logEvent(
      SignatureSettingsActionEvent(
        eventName = AUTH_SLIP_INCLUDE_ITEM_DETAILS,
        value = includeItemDetails
      )
    )
  }

  fun logAuthSlipPrintCustomerCopy(printCustomerCopy: Boolean) {
    analytics.logEvent(
      SignatureSettingsActionEvent(
        eventName = AUTH_SLIP_PRINT_CUSTOMER_COPY,
        value = printCustomerCopy
      )
    )
  }

  /**
   * These strings are the exact names and values that get logged. Editing one changes what is
   * recorded, so events logged before and after the edit will no longer match.
   */
  companion object {
    private const val TOGGLE_SKIP_RECEIPT = "Skip receipt screen"
    private const val COLLECT_SIGNATURES = "Collect signatures"
    private const val SIGNATURE_LIMIT_CHANGED = "Signature limit changed"
    private const val SIGNATURE_LIMIT_CHANGED_VALUE_OVER_AMOUNT = "over amount"
    private const val SIGNATURE_LIMIT_CHANGED_VALUE_ANY = "any amount"
    private const val SIGNATURE_MEDIUM_CHANGED = "Signature medium updated"
    private const val SIGNATURE_MEDIUM_CHANGED_VALUE_RECEIPT = "on receipt"
    private const val SIGNATURE_MEDIUM_CHANGED_VALUE_DEVICE = "on device"
    private const val AUTH_SLIP_USE_QUICK_TIPS = "Authorization Slip: Use quick tips"
    private const val AUTH_SLIP_INCLUDE_ITEM_DETAILS = "Authorization Slip: Include item details"
    private const val AUTH_SLIP_PRINT_CUSTOMER_COPY = "Authorization Slip: Print customer copy"
  }
}
