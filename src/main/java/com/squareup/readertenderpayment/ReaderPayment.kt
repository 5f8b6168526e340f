package com.squareup.readertenderpayment

/**
 * What [ReaderTenderPaymentWorkflow] renders: the readers' state, and [eventHandler], which starts
 * a new reader session.
 */
class ReaderPayment(
  val readerState: ReaderState,
  val eventHandler: () -> Unit
)
