package com.squareup.wavpool.swipe;

/** Whether something is plugged into the headset jack, and whether it has a microphone line. */
public final class HeadsetConnectionState {
  public final boolean connected;
  public final boolean hasMicInput;

  public HeadsetConnectionState(boolean connected, boolean hasMicInput) {
    this.connected = connected;
    this.hasMicInput = hasMicInput;
  }

  /** An audio reader plugs in as a headset with a microphone line. */
  public boolean isReaderConnected() {
    return connected && hasMicInput;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof HeadsetConnectionState)) return false;
    HeadsetConnectionState that = (HeadsetConnectionState) o;
    return connected == that.connected && hasMicInput == that.hasMicInput;
  }

  @Override public int hashCode() {
    return (connected ? 2 : 0) + (hasMicInput ? 1 : 0);
  }

  @Override public String toString() {
    return "HeadsetConnectionState{connected=" + connected + ", hasMicInput=" + hasMicInput + "}";
  }
}
