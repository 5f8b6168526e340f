package com.squareup.papersignature

import com.squareup.protos.client.bills.Tender

/** Whether buyers sign a printed receipt instead of the screen, and how that receipt looks. */
interface PaperSignatureSettings {
  /** True when the setting follows the account status rather than this device. */
  fun useAccountStatusSettings(): Boolean

  fun isSignOnPrintedReceiptEnabled(): Boolean

  fun setSignOnPrintedReceiptEnabled(enabled: Boolean)

  /** Signing on paper is on and a receipt printer is there to print on. */
  fun shouldPrintReceiptToSign(): Boolean

  fun isQuickTipEnabled(): Boolean

  fun paperSignatureTipType(): Tender.CompleteTenderDetails.ReceiptDisplayDetails.PaperSignatureTipType

  val isIncludeItemizationOnAuthSlipEnabled: Boolean

  val isPrintAdditionalAuthSlipEnabled: Boolean

  /** How long after a card payment its unadjusted tip counts as expiring soon. */
  val tipWarnPeriodMillis: Long
}
