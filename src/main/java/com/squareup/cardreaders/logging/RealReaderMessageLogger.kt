/*
 * Filters reader messages and logs the ones that pass. A message that is not in the high-volume
 * set below goes to a Timber debug log. It also goes to analytics as a ReaderMessageEvent, but
 * only when the VERBOSE_CARDREADER_LOGS feature is on. The filter runs first, so excluded messages
 * reach neither place, whatever the flag says.
 */
package com.squareup.cardreaders.logging

import com.squareup.analytics.Analytics
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.cardreader.ReaderMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.AudioBackendMessage.FeedSamples
import com.squareup.cardreader.ReaderMessage.ReaderInput.AudioBackendMessage.NotifyTransmissionComplete
import com.squareup.cardreader.ReaderMessage.ReaderInput.BleBackendMessage.OnAckVectorReceived
import com.squareup.cardreader.ReaderMessage.ReaderInput.BleBackendMessage.OnDataReceived
import com.squareup.cardreader.ReaderMessage.ReaderInput.CardReaderFeatureMessage.ProcessEcrCallback
import com.squareup.cardreader.ReaderMessage.ReaderInput.CardReaderFeatureMessage.ProcessRpcCallback
import com.squareup.cardreader.ReaderMessage.ReaderInput.EcrFeatureMessage.SendResponseApdu
import com.squareup.cardreader.ReaderMessage.ReaderOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.AudioBackendOutput.SendToReader
import com.squareup.cardreader.ReaderMessage.ReaderOutput.AudioBackendOutput.StopSendingToReader
import com.squareup.cardreader.ReaderMessage.ReaderOutput.BleBackendOutput.ReadAckVector
import com.squareup.cardreader.ReaderMessage.ReaderOutput.CardReaderFeatureOutput.OnEcrCallbackRecvd
import com.squareup.cardreader.ReaderMessage.ReaderOutput.CardReaderFeatureOutput.OnRpcCallbackRecvd
import com.squareup.cardreader.ReaderMessage.ReaderOutput.EventLogFeatureOutput.OnEventLogReceived
import com.squareup.cardreaders.CardreaderConnectionId
import com.squareup.dagger.AppScope
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.VERBOSE_CARDREADER_LOGS
import javax.inject.Inject
import timber.log.Timber

/**
 * Anvil binds this as the app-scope ReaderMessageLogger. It keeps no state of its own, so each
 * call is decided only by the message and the current flag value.
 */
@ContributesBinding(AppScope::class)
internal class RealReaderMessageLogger @Inject constructor(
  private val features: Features,
  private val analytics: Analytics
) : ReaderMessageLogger {
  override fun logReaderMessage(
    readerId: CardreaderConnectionId,
    message: ReaderMessage
  ) {
    // The helper returns true for every message outside its listed cases, so this branch runs for
    // everything except those.
    if (isVerboseCardreaderLog(message)) {
      // The log text is the message's toString, so whatever that prints, including any payload,
      // ends up in the debug log.
      Timber.tag("CardreaderMessenger")
          .d(message.toString())
      // The flag is read again on every call, so turning it on or off takes effect for the next
      // message; the Timber line does not depend on it.
      if (features.isEnabled(VERBOSE_CARDREADER_LOGS)) {
        analytics.logEvent(ReaderMessageEvent(readerId, message))
      }
    }
  }

  /** This set is not exhaustive, but contains the bulk of the messages we don't want to see */
  private fun isVerboseCardreaderLog(message: ReaderMessage): Boolean =
      when (message) {
        is ReaderOutput.BleBackendOutput.WriteToCharacteristic, ReadAckVector,
        is OnDataReceived, is OnAckVectorReceived,
        is FeedSamples, ProcessRpcCallback,
        OnRpcCallbackRecvd, is SendToReader,
        is ReaderOutput.CoreDumpFeatureOutput.OnCoreDumpReceived, is OnEventLogReceived,
        OnEcrCallbackRecvd, ProcessEcrCallback,
        is ReaderOutput.EcrFeatureOutput.SendCommandApdu, is SendResponseApdu,
        NotifyTransmissionComplete, StopSendingToReader -> {
          // Entries written with `is` match by type. Bare entries such as ReadAckVector or
          // ProcessRpcCallback match by equality against that value. A message matching either
          // kind is skipped.
          false
        }
        else -> true
      }
}
