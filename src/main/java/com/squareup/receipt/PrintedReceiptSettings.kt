package com.squareup.receipt

import com.squareup.payment.tender.BaseTender

object PrintedReceiptSettings {
  /** A tender signed and tipped on paper needs its printed auth slip. */
  fun tenderRequiresPrintedReceipt(baseTender: BaseTender): Boolean =
    baseTender.supportsPaperSigAndTip()
}
