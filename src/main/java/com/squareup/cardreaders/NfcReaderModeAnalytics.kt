/*
 * Reports NFC reader-mode lifecycle and tag taps to analytics as reader event-stream events. The
 * enable and disable methods turn a success result into an event with no error message and a
 * failure result into one carrying the failure's message; any other result logs nothing. Tag taps
 * become an event holding the tag id and its technology list as text.
 */
package com.squareup.cardreaders

import android.nfc.Tag
import com.squareup.analytics.Analytics
import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent
import com.squareup.nfcutils.NfcAdapterShim.NfcReaderModeResult
import javax.inject.Inject

class NfcReaderModeAnalytics @Inject constructor(
  private val analytics: Analytics
) {
  fun enablingReaderMode(
    activityHash: Int,
    nfcReaderModeResult: NfcReaderModeResult
  ) {
    if (nfcReaderModeResult == NfcReaderModeResult.Success) {
      // On success the error message keeps its null default.
      analytics.logEvent(ReaderModeEnabled(activityHash))
    } else if (nfcReaderModeResult is NfcReaderModeResult.Failure) {
      analytics.logEvent(ReaderModeEnabled(activityHash, nfcReaderModeResult.message))
    }
  }

  fun disablingReaderMode(
    activityHash: Int,
    nfcReaderModeResult: NfcReaderModeResult
  ) {
    if (nfcReaderModeResult == NfcReaderModeResult.Success) {
      analytics.logEvent(ReaderModeDisabled(activityHash))
    } else if (nfcReaderModeResult is NfcReaderModeResult.Failure) {
      analytics.logEvent(ReaderModeDisabled(activityHash, nfcReaderModeResult.message))
    }
  }

  /**
   * Both fields fall back to an empty string when the tag reports null. The id bytes are joined as
   * signed decimals, so bytes 4 and -91 give "4, -91". The tech list is sorted first, so the same
   * technologies always give the same text whatever order the tag reports them in.
   */
  fun tagDiscovered(tag: Tag){
    analytics.logEvent(
      TagDiscoveredEvent(
        tag.id?.joinToString() ?: "",
        tag.techList?.sorted()?.joinToString() ?: ""
      )
    )
  }


  /**
   * The given [activityHash] is the hash code of the activity.
   */
  data class ReaderModeEnabled(
    val activityHash: Int,
    val errorMessage: String? = null
  ) : EventStreamEvent(EventStream.Name.READER, "Nfc Reader Mode: Enabled")

  /**
   * The given [activityHash] is the hash code of the activity.
   */
  data class ReaderModeDisabled(
    val activityHash: Int,
    val errorMessage: String? = null
  ) : EventStreamEvent(EventStream.Name.READER, "Nfc Reader Mode: Disabled")

  data class TagDiscoveredEvent(
    val tagId: String,
    val techList: String
  ): EventStreamEvent(EventStream.Name.READER, "Nfc Reader Mode: Tag Discovered")
}
