/*
 * Opens the native event log session for a reader and relays each entry the reader logs to POS. An
 * InitializeEventLogFeature message stores the native handle and passes this object to the native
 * side as its callback. onEventLogReceived turns each entry into an OnEventLogReceived output.
 * resetIfInitialized ends the session and then frees it.
 */
package com.squareup.cardreader

import com.squareup.cardreader.ReaderMessage.ReaderInput.EventLogFeatureMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.EventLogFeatureMessage.InitializeEventLogFeature
import com.squareup.cardreader.ReaderMessage.ReaderOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.EventLogFeatureOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.EventLogFeatureOutput.OnEventLogReceived
import com.squareup.cardreader.ReaderMessage.ReaderOutput.Success
import com.squareup.cardreader.lcr.EventlogFeatureNativeInterface
import com.squareup.cardreader.lcr.SWIGTYPE_p_cr_eventlog_t

/**
 * Sets up the native event log feature and forwards each event the reader logs to POS.
 */
internal class EventLogFeatureV2(
  private val posSender: SendsToPos<EventLogFeatureOutput>,
  private val cardreaderProvider: CardreaderPointerProvider,
  private val eventLogFeatureNative: EventlogFeatureNativeInterface,
) : EventLogFeature,
  CanReset,
  ReaderMessageHandler<EventLogFeatureMessage, Unit, ReaderOutput> {

  /**
   * Native handle, unset until the initialize message arrives; resetIfInitialized checks it before
   * touching it.
   */
  private lateinit var featurePointer: SWIGTYPE_p_cr_eventlog_t

  override fun handleMessage(
    message: EventLogFeatureMessage,
    context: Unit,
  ): ReaderOutput {
    when (message) {
      is InitializeEventLogFeature ->
        featurePointer = eventLogFeatureNative.eventlog_initialize(cardreaderProvider.cardreaderPointer(), this)
    }
    // Any message gets Success back. Log entries reach POS only through the callback, never
    // through this return value.
    return Success(message)
  }

  override fun resetIfInitialized() {
    if (::featurePointer.isInitialized) {
      eventLogFeatureNative.cr_eventlog_term(featurePointer)
      eventLogFeatureNative.cr_eventlog_free(featurePointer)
    }
  }

  override fun onEventLogReceived(
    readerTimeMillis: Long,
    severity: Int,
    sourceCode: Int,
    eventLog: String
  ) {
    posSender.sendResponseToPos(OnEventLogReceived(readerTimeMillis, severity, sourceCode, eventLog))
  }
}
