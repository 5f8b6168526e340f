package com.squareup.ui.reader_deprecation;

import com.squareup.Card;

import javax.inject.Inject;

public class SwipeInputTypeTracker {
  @Inject SwipeInputTypeTracker() {
  }

  /**
   * Null until the first noteInputType call. Each later call overwrites the previous value.
   */
  Card.InputType inputType;

  public void noteInputType(Card.InputType inputType) {
    this.inputType = inputType;
  }

  /**
   * Used by {@link O1ReminderLauncher} to decide if an O1 reminder should be displayed.
   */
  public Card.InputType getLastInputType() {
    return inputType;
  }
}
