/*
 * Runs each signal through a fixed chain of filters and returns the global demod result. It also
 * appends a DemodInfo record of the detailed O1 result and the run time in microseconds to the
 * signal's SignalFound builder. The swipe built from the signal is zeroized once the chain
 * returns, before the timing record is written.
 */
package com.squareup.squarewave.o1;

import com.squareup.protos.logging.events.swipe_experience.DemodInfo;
import com.squareup.protos.logging.events.swipe_experience.O1DemodInfo;
import com.squareup.squarewave.Signal;
import com.squareup.squarewave.SignalDecoder;
import com.squareup.squarewave.decode.DemodResult;

public class O1SignalDecoder implements SignalDecoder {
  private final O1SwipeFilter pipeline;

  public O1SignalDecoder() {
    // The chain runs noise trimming, then a derivative filter, then a binary filter, and finally
    // packet decoding. Each stage passes its output to the one it wraps.
    pipeline = new O1NoiseFilter(new O1DerivativeFilter(new O1BinaryFilter(new O1Decoder())));
  }

  @Override public DemodResult decode(Signal signal) {
    long startTimeNanos = System.nanoTime();

    O1Swipe swipe = O1Swipe.fromSignal(signal);
    O1DemodResult result = pipeline.filter(swipe);
    clearSwipe(swipe);

    long endTimeNanos = System.nanoTime();
    // Nanoseconds are converted to whole microseconds before being narrowed to int.
    int demodTimeUs = (int) ((endTimeNanos - startTimeNanos) / 1_000);
    addDemodInfo(signal, result, demodTimeUs);
    return result.globalResult;
  }

  private void addDemodInfo(Signal signal, O1DemodResult r, int durationUs) {
    O1DemodInfo.Builder o1DemodInfoBuilder = new O1DemodInfo.Builder();
    o1DemodInfoBuilder.result = r.detailedResult;

    DemodInfo.Builder demodInfoBuilder = new DemodInfo.Builder();
    demodInfoBuilder.demod_type = DemodInfo.DemodType.O1;
    demodInfoBuilder.runtime_in_us = durationUs;
    demodInfoBuilder.o1_demod_info = o1DemodInfoBuilder.build();

    signal.signalFoundBuilder.demod_info.add(demodInfoBuilder.build());
  }

  private void clearSwipe(O1Swipe o1Swipe) {
    o1Swipe.zeroize();
  }
}
