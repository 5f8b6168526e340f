package com.squareup.analytics;

/** Names of the audio reader's sound set-up events; toString gives the logged text. */
public enum AudioEventName {
  FW_UPDATE_ALREADY_AWAKE("Audio Firmware Update Already Awake"),
  FW_UPDATE_STAY_AWAKE("Audio Firmware Update Stay Awake"),
  START_RECORDING("Audio Start Recording"),
  STOP_RECORDING_NOT_RUNNING("Audio Stop Recording Not Running"),
  STOP_RECORDING_NOT_CONNECTED("Audio Stop Recording Not Connected"),
  SET_RINGER_ERROR("Audio Set Ringer Error");

  private final String value;

  AudioEventName(String value) {
    this.value = value;
  }

  @Override public String toString() {
    return value;
  }
}
