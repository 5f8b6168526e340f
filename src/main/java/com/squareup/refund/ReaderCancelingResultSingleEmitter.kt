package com.squareup.refund

import com.squareup.ui.NfcProcessor
import io.reactivex.SingleEmitter
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A wrapper for [SingleEmitter] that ensures that readers are stopped as soon as the calling
 * code receives a [ReaderResult] or an error, or the subscription is disposed.
 *
 * When the caller calls [onReaderResult] with a [ReaderResult] signaling the end of the card
 * reader workflow, the finalizer is triggered immediately.
 *
 * When the caller calls [onReaderError], the finalizer is triggered immediately.
 *
 * Finally, when the subscription is disposed, the finalizer is triggered as well. The readers
 * are cancelled only once.
 */
internal class ReaderCancelingResultSingleEmitter(
  private val nfcProcessor: NfcProcessor,
  private val emitter: SingleEmitter<ReaderResult>
) : CardPresentRefundEventHandler {
  private val stopped = AtomicBoolean(false)

  init {
    emitter.setCancellable { finallyFinishWithReaders() }
  }

  override fun onReaderError(throwable: Throwable) {
    finallyFinishWithReaders()
    emitter.onError(throwable)
  }

  override fun onReaderResult(refundResult: ReaderResult) {
    // Readers are cancelled before the result is emitted, so downstream code only sees the result
    // after cancellation was requested.
    finallyFinishWithReaders()
    emitter.onSuccess(refundResult)
  }

  /**
   * getAndSet checks and sets the flag in one atomic step, so a dispose racing with a result or
   * error still cancels the readers once.
   */
  private fun finallyFinishWithReaders() = if (!stopped.getAndSet(true)) {
    nfcProcessor.cancelPaymentOnAllContactlessReaders()
  } else {
    Unit
  }
}
