@file:JvmName("NfcProcessorWorkers")

package com.squareup.ui

import com.squareup.workflow1.LifecycleWorker

/** A worker that makes [nfcAuthDelegate] [nfcProcessor]'s auth delegate while it runs. */
fun registerNfcAuthDelegateLifecycleWorker(
  nfcProcessor: NfcProcessor,
  nfcAuthDelegate: NfcProcessor.NfcAuthDelegate
): LifecycleWorker = object : LifecycleWorker() {
  override fun onStarted() = nfcProcessor.registerNfcAuthDelegate(nfcAuthDelegate)

  override fun onStopped() = nfcProcessor.unregisterNfcAuthDelegate(nfcAuthDelegate)
}

/** A worker that makes [listenerOverrider] [nfcProcessor]'s listener delegate while it runs. */
fun registerNfcListenerDelegateLifecycleWorker(
  nfcProcessor: NfcProcessor,
  listenerOverrider: NfcProcessor.NfcListenerOverrider
): LifecycleWorker = object : LifecycleWorker() {
  override fun onStarted() = nfcProcessor.registerNfcListenerDelegate(listenerOverrider)

  override fun onStopped() = nfcProcessor.unregisterNfcListenerDelegate(listenerOverrider)
}

/**
 * A worker that makes [nfcErrorHandler] handle [nfcProcessor]'s errors while it runs; when it
 * stops, the default handler comes back unless another has taken over meanwhile.
 */
fun registerNfcErrorHandlerLifecycleWorker(
  nfcProcessor: NfcProcessor,
  nfcErrorHandler: NfcProcessor.NfcErrorHandler
): LifecycleWorker = object : LifecycleWorker() {
  override fun onStarted() {
    nfcProcessor.nfcErrorHandler = nfcErrorHandler
  }

  override fun onStopped() {
    if (nfcProcessor.nfcErrorHandler === nfcErrorHandler) {
      nfcProcessor.nfcErrorHandler = nfcProcessor.defaultErrorHandler
    }
  }
}
