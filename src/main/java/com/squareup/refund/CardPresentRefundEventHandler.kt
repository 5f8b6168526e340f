package com.squareup.refund

/** Receives the end of a legacy card-present refund request on the readers. */
interface CardPresentRefundEventHandler {
  fun onReaderError(throwable: Throwable)

  fun onReaderResult(refundResult: ReaderResult)
}
