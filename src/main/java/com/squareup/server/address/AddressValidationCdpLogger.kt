package com.squareup.server.address

/** Logs the address checks to CDP: each one performed, confirmed, skipped or failed. */
interface AddressValidationCdpLogger {
  fun logPerformed(
    status: String?,
    verificationStatus: String?,
    verificationLevel: String?,
    trigger: String?
  )

  /** [isRecommended] is true when the merchant kept the recommended address. */
  fun logConfirmed(isRecommended: Boolean)

  fun logSkipped()

  fun logErrored(
    errorMessage: String,
    status: String?,
    verificationStatus: String?,
    verificationLevel: String?,
    trigger: String?
  )
}
