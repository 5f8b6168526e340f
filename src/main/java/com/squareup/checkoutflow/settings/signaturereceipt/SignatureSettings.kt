package com.squareup.checkoutflow.settings.signaturereceipt

/**
 * The merchant's signature and paper receipt choices, as read from (and written back to) the
 * settings backend.
 */
data class SignatureSettings(
  val merchantAlwaysSkipSignature: Boolean,
  val merchantCanAlwaysSkipSignature: Boolean,
  val merchantOptedInToSkipSignaturesForSmallPayments: Boolean,
  val usePaperSignature: Boolean,
  val forPaperSignatureAlwaysPrintCustomerCopy: Boolean,
  val paperReceiptTipType: PaperReceiptTipType,
  val merchantIsAllowedToSkipSignaturesForSmallPayments: Boolean,
  val forPaperSignaturePrintAdditionalAuthSlip: Boolean,
  val forPaperSignaturePrintItemizedAuthSlip: Boolean,
  val skipSignatureMaxCents: Long
) {
  /** The tip layout printed on a paper signature receipt. */
  enum class PaperReceiptTipType {
    TRADITIONAL,
    QUICK_TIP,
    GRATUITY_FREE
  }
}
