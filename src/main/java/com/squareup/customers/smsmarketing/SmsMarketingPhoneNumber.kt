package com.squareup.customers.smsmarketing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Holds a phone number to which a subscription SMS can be sent.
 */
sealed class SmsMarketingPhoneNumber : Parcelable {

  /**
   * Signifies that no phone number is available.
   */
  @Parcelize
  object None : SmsMarketingPhoneNumber()

  /**
   * A phone number held as plain text.
   */
  @Parcelize
  data class PlainText(val rawValue: String) : SmsMarketingPhoneNumber()

  /**
   * A phone number known to the backend, referenced by its token.
   */
  @Parcelize
  data class FromBackend(val tokenValue: String) : SmsMarketingPhoneNumber()
}
