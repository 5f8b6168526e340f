package com.squareup.cardreader

/**
 * A reader feature's handling of the messages meant for it. The type parameters are covariant so
 * that a feature handling one message family can stand where any reader message is routed; the
 * router only sends a feature the messages of its own family.
 */
interface ReaderMessageHandler<out M : ReaderMessage.ReaderInput, out C, out O : ReaderMessage.ReaderOutput> {
  fun handleMessage(message: @UnsafeVariance M, context: @UnsafeVariance C): O
}

/** Where a reader feature sends its outputs for the app. */
fun interface SendsToPos<in T : ReaderMessage.ReaderOutput> {
  fun sendResponseToPos(response: T)
}

/** A reader feature that can be taken down; does nothing when it was never set up. */
interface CanReset {
  fun resetIfInitialized()
}

/** Gives the native cardreader session that the features are created on. */
interface CardreaderPointerProvider {
  fun cardreaderPointer(): com.squareup.cardreader.lcr.SWIGTYPE_p_cr_cardreader_t
}

/** Gives the native timer API that the app registered. */
interface TimerPointerProvider {
  fun timerPointer(): com.squareup.cardreader.lcr.SWIGTYPE_p_crs_timer_api_t
}

/** Gives the native comms backend the cardreader session runs on; null when there is none. */
interface BackendPointerProvider {
  fun backendPointer(): com.squareup.cardreader.lcr.SWIGTYPE_p_cr_comms_backend_api_t?
}

/** Gives the legacy payment feature that this reader's native payment callbacks also go to. */
interface SingleReaderLegacyDelegateProvider {
  fun delegate(): PaymentFeature?
}
