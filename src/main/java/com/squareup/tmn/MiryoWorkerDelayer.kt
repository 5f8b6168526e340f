package com.squareup.tmn

/**
 * How long to wait, after a payment ended with an unknown result ("miryo"), before the reader is
 * asked for that result: the reader needs the card settled and back in its field.
 */
interface MiryoWorkerDelayer {
  val delayMillis: Long
}

/** The wait on a real reader. */
object ProdMiryoWorkerDelayer : MiryoWorkerDelayer {
  override val delayMillis: Long = 1_000L
}
