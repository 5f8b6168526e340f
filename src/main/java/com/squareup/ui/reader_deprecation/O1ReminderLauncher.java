/*
 * Hooks the O1 reminder into DailyContentLauncher by passing it the condition, the day-number
 * preference and the device check; showContent shows the dialog through Flow.
 */
package com.squareup.ui.reader_deprecation;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.Card;
import com.squareup.ui.main.DailyContentLauncher;
import com.squareup.x2.BadMaybeSquareDeviceCheck;

import flow.Flow;

import javax.inject.Inject;

public class O1ReminderLauncher extends DailyContentLauncher {
  private final Flow flow;

  @Inject O1ReminderLauncher(SwipeInputTypeTracker tracker, //
      Preference<Long> dayNumPreference, //
      BadMaybeSquareDeviceCheck x2ScreenRunner, //
      Flow flow) {
    // The tracker is read each time the condition is evaluated, and a null last input type
    // compares false.
    super(() -> tracker.getLastInputType() == Card.InputType.O1_ENCRYPTED_TRACK, //
        dayNumPreference, //
        x2ScreenRunner);

    this.flow = flow;
  }

  @Override protected void showContent() {
    flow.set(new O1ReminderDialogScreen());
  }
}
