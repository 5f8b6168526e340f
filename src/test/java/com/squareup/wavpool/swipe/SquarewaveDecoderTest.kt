/*
 * Builds a SquarewaveDecoder with most dependencies null and a headset listener backed by a
 * PublishSubject. It checks that after start, finish and a second start the decoder is subscribed
 * to headset states again; hasObservers shows whether any subscription is live.
 */
package com.squareup.wavpool.swipe

import com.squareup.cardreader.CardReaderId
import com.squareup.squarewave.EventDataForwarder
import com.squareup.squarewave.SampleFeeder
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertTrue
import org.junit.Test

class SquarewaveDecoderTest {
  @Test fun restartedDecoderFollowsTheHeadsetAgain() {
    val headsetStates = PublishSubject.create<HeadsetConnectionState>()
    val decoder = SquarewaveDecoder(
        null, null, SwipeBus(), null, SampleFeeder(null), null, null, null,
        EventDataForwarder(null), null, null, CardReaderId(1),
        HeadsetConnectionListener { headsetStates }
    )

    decoder.start(44100)
    decoder.finish()
    decoder.start(44100)

    assertTrue(headsetStates.hasObservers())
  }
}
