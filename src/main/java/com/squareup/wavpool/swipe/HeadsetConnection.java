package com.squareup.wavpool.swipe;

/** Whether an audio reader is plugged into the headset jack now. */
public interface HeadsetConnection {
  boolean isReaderConnected();
}
