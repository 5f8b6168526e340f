package com.squareup.print

import com.squareup.text.PhoneNumberHelper
import com.squareup.util.Res

/** Who an order (a delivery or a shipment) goes to, as its ticket prints it. */
interface PrintableRecipient {
  val recipientName: String?

  /** The address, one part per line; null when there is none. */
  val recipientAddress: String?

  /** The phone number to print, or null when it shouldn't be printed. */
  fun recipientPhoneNumber(phoneNumberHelper: PhoneNumberHelper): String?

  /** The heading over the recipient ("Deliver to"), or null for none. */
  fun recipientLabel(res: Res): String?
}
