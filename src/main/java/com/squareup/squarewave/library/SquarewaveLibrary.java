package com.squareup.squarewave.library;

import com.squareup.squarewave.EventDataListener;
import com.squareup.wavpool.swipe.Recorder;

/** One reader's audio swipe decoding: the microphone recorder and where its events go. */
public final class SquarewaveLibrary {
  public final Recorder recorder;
  public final EventDataListener eventDataListener;

  public SquarewaveLibrary(Recorder recorder, EventDataListener eventDataListener) {
    this.recorder = recorder;
    this.eventDataListener = eventDataListener;
  }
}
