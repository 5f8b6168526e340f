package com.squareup.wavpool.swipe;

import com.squareup.cardreader.CardReaderFactory;
import com.squareup.cardreader.CardReaderPauseAndResumer;

/**
 * Starts an audio reader's graph by letting the app's pause and resume drive its recording and
 * playback; destroying the graph stops them.
 */
public class AudioGraphInitializer implements CardReaderFactory.CardReaderGraphInitializer {
  private final CardReaderPauseAndResumer cardReaderPauseAndResumer;
  private final AudioStartAndStopper audioStartAndStopper;

  public AudioGraphInitializer(CardReaderPauseAndResumer cardReaderPauseAndResumer,
      AudioStartAndStopper audioStartAndStopper) {
    this.cardReaderPauseAndResumer = cardReaderPauseAndResumer;
    this.audioStartAndStopper = audioStartAndStopper;
  }

  @Override public void initialize() {
    cardReaderPauseAndResumer.addStartsAndStops(audioStartAndStopper);
  }

  @Override public void destroy() {
    cardReaderPauseAndResumer.removeStartsAndStops(audioStartAndStopper);
    audioStartAndStopper.stop();
  }
}
