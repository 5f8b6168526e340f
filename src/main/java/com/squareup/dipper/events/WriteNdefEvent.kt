/*
 * Wraps the result code of an NDEF write, with a factory that takes the same value.
 */
package com.squareup.dipper.events

import com.squareup.cardreader.lcr.CrPaymentNdefResult

/** An NDEF write ended. */
class WriteNdefEvent(val result: CrPaymentNdefResult) {
  /**
   * True for the SUCCESS code alone.
   */
  val isSuccess: Boolean get() = result == CrPaymentNdefResult.CR_PAYMENT_NDEF_RESULT_SUCCESS

  companion object {
    fun makeEvent(result: CrPaymentNdefResult): WriteNdefEvent = WriteNdefEvent(result)
  }
}
