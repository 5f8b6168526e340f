package com.squareup.wavpool.swipe;

/**
 * Records the audio reader's signal from the headset jack's microphone line. Each change of
 * {@link State} is posted on the app's event bus.
 */
public interface Recorder {
  /** Where the recording is. */
  enum State {
    /** Not recording. */
    STOPPED,
    /** Recording, with a microphone input on the headset jack. */
    READY,
    /** Something else (such as a phone call) holds the microphone. */
    BLOCKED,
    /** The microphone is held elsewhere and no reader with a microphone line is plugged in. */
    BLOCKED_NO_READER,
    /** Recording, but the headset jack has no microphone input, so audio goes elsewhere. */
    MISROUTED_AUDIO,
    /** The device's input sample rate is not known yet, so recording cannot start. */
    SAMPLE_RATE_UNSET
  }

  void start();

  void stop();

  /** What the state would be if recording ran now. */
  State getRecordingState();
}
