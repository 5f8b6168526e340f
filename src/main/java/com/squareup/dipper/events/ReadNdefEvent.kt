/*
 * Wraps the end of an NDEF read: the card that was read and the result code, with a factory that
 * takes the same two values.
 */
package com.squareup.dipper.events

import com.squareup.cardreader.NdefCard
import com.squareup.cardreader.lcr.CrPaymentNdefResult

/** An NDEF read ended; [ndefCard] is what was read. */
class ReadNdefEvent(
  val ndefCard: NdefCard,
  val result: CrPaymentNdefResult
) {
  /**
   * Only the SUCCESS code counts, and ndefCard is present whatever the result.
   */
  val isSuccess: Boolean get() = result == CrPaymentNdefResult.CR_PAYMENT_NDEF_RESULT_SUCCESS

  companion object {
    fun makeEvent(ndefCard: NdefCard, result: CrPaymentNdefResult): ReadNdefEvent =
      ReadNdefEvent(ndefCard, result)
  }
}
