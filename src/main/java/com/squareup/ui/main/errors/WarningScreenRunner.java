package com.squareup.ui.main.errors;

import io.reactivex.Observable;

/** Drives a warning screen: the data it shows, and what its buttons, back and cancel do. */
public interface WarningScreenRunner {
  Observable<WarningScreenData> screenData();

  void onBackPressed();

  void onCancelPressed();

  void onDefaultButtonPressed(WarningScreenButtonConfig.ButtonBehaviorType buttonBehaviorType);

  void onTopAlternativeButtonPressed(
      WarningScreenButtonConfig.ButtonBehaviorType buttonBehaviorType);
}
