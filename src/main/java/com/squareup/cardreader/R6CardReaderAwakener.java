/*
 * Decides when to power on the reader as the transport resumes. The first resume always powers it
 * on. A later resume powers it on only if the last stop happened longer ago than the transport
 * pause time. stop records the time and resume reads it, so stop must come before resume for the
 * timed path to fire.
 */
package com.squareup.cardreader;

import com.squareup.util.Clock;

import javax.inject.Inject;

import timber.log.Timber;

public class R6CardReaderAwakener {
  private final CardReaderDispatch cardReaderDispatch;
  private final CardReaderConstants cardReaderConstants;
  private final Clock clock;

  private boolean firstTime;
  /**
   * Zero means no stop has been recorded yet, and resume then does nothing after its first call.
   */
  private long lastStop;

  @Inject
  public R6CardReaderAwakener(CardReaderDispatch cardReaderDispatch, Clock clock,
      CardReaderConstants cardReaderConstants) {
    this.cardReaderDispatch = cardReaderDispatch;
    this.clock = clock;
    this.cardReaderConstants = cardReaderConstants;
    lastStop = 0;
    firstTime = true;
  }

  public void resume() {
    // After the first call, the reader is powered on only when a stop was recorded and the gap
    // exceeds the pause time. For example, a stop at 10,000 ms and a resume at 25,000 ms with a
    // 10,000 ms pause give 15,000 > 10,000, so the reader powers on.
    if (firstTime) {
      Timber.tag("R6CardReaderAwakener").d("Powering on reader on first insert or first resume.");
      cardReaderDispatch.powerOn();
      firstTime = false;
    } else if (lastStop > 0
        && clock.getCurrentTimeMillis() - lastStop
        > cardReaderConstants.transportPauseTimeInMilliseconds()) {
      Timber.tag("R6CardReaderAwakener").d("Resuming after %ds. Powering on reader.",
          (clock.getCurrentTimeMillis() - lastStop) / 1000);
      cardReaderDispatch.powerOn();
    }
  }

  public void stop() {
      lastStop = clock.getCurrentTimeMillis();
  }
}
