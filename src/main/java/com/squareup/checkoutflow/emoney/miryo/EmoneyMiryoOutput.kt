package com.squareup.checkoutflow.emoney.miryo

import com.squareup.dipper.events.TmnEvent.OnTmnDisplayRequestEvent

/** How resolving an unknown payment result goes on in the parent. */
sealed class EmoneyMiryoOutput {
  /** The parent should ask the reader for the result. */
  class StartMiryoTransaction : EmoneyMiryoOutput()

  /** The payment went through; [displayRequest] is the reader's word of it. */
  data class MoneyMoved(val displayRequest: OnTmnDisplayRequestEvent) : EmoneyMiryoOutput()

  /** The payment did not go through; [displayRequest] is the reader's word of it. */
  data class NoMoneyMoved(val displayRequest: OnTmnDisplayRequestEvent) : EmoneyMiryoOutput()

  /** The reader answered something else: the result is to be asked for again. */
  object RestartEnterUnresolved : EmoneyMiryoOutput()

  /** The buyer gave the payment up. */
  object Cancel : EmoneyMiryoOutput()
}
