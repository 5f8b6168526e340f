/*
 * Builds EcrNfcCommWorkflow instances by joining injected dependencies with values supplied per
 * call. The tag detector and the Rpc-qualified dispatcher come from providers, while the messenger
 * and logger are passed in. get reads from both providers on every call and then hands everything
 * to newInstance.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.thread.Rpc
import javax.inject.Inject
import javax.inject.Provider
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CoroutineDispatcher

class EcrNfcCommWorkflow_Factory @Inject constructor(private val nfcTagDetector: Provider<NfcTagDetector>, @Rpc private val dispatcher: Provider<CoroutineDispatcher>) {

  fun get(
    messenger: SingleCardreaderMessenger,
    stateLogger: StateLogger
  ): EcrNfcCommWorkflow = newInstance(
          messenger,
          stateLogger,
          nfcTagDetector.get(),
          dispatcher.get()
          )

  companion object {
    @JvmStatic
    fun create(
      nfcTagDetector: Provider<NfcTagDetector>,
      dispatcher: Provider<CoroutineDispatcher>
    ) = EcrNfcCommWorkflow_Factory(nfcTagDetector, dispatcher)

    // Plain constructor call that takes every dependency directly, with no providers involved.
    @JvmStatic
    fun newInstance(
      messenger: SingleCardreaderMessenger,
      stateLogger: StateLogger,
      nfcTagDetector: NfcTagDetector,
      dispatcher: CoroutineDispatcher
    ) = EcrNfcCommWorkflow(messenger, stateLogger, nfcTagDetector, dispatcher)
  }
}
