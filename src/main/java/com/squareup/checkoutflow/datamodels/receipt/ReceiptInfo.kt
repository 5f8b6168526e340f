package com.squareup.checkoutflow.datamodels.receipt

/** The receipt defaults the server gave for a payment, and whether to ask the buyer at all. */
data class ReceiptInfo(
  val phone: Phone,
  val email: Email,
  val receiptBehavior: ReceiptBehavior
) {
  /** The buyer's default phone number, obfuscated, with its id; both null when there is none. */
  data class Phone(val phoneId: String?, val obfuscatedPhoneNumber: String?)

  /** The buyer's default email address, obfuscated, with its id; both null when there is none. */
  data class Email(val emailId: String?, val obfuscatedEmail: String?)

  sealed class ReceiptBehavior {
    /** The buyer chooses a receipt. */
    object Default : ReceiptBehavior()

    /** The receipt goes out on its own; the selection is skipped. */
    object SkipAsking : ReceiptBehavior()
  }
}
