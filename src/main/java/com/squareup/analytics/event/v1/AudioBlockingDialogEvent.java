package com.squareup.analytics.event.v1;

import com.squareup.analytics.RegisterActionName;

/** Logged when the dialog that blocks the audio (headphone jack) reader is shown or dismissed. */
public class AudioBlockingDialogEvent extends ActionEvent {
  public final String dialog_action;

  private AudioBlockingDialogEvent(String dialogAction) {
    super(RegisterActionName.AUDIO_BLOCKING_DIALOG);
    this.dialog_action = dialogAction;
  }

  public static AudioBlockingDialogEvent showing() {
    return new AudioBlockingDialogEvent("showing");
  }

  public static AudioBlockingDialogEvent dismissing() {
    return new AudioBlockingDialogEvent("dismissing");
  }
}
