package com.squareup.settings.server;

import com.squareup.server.account.status.AccountStatusResponse;
import com.squareup.server.account.status.features.FlagsAndPermissions;

/** Which of the account's tutorials to show. */
public class TutorialSettings {
  private final AccountStatusResponse response;
  private final Features features;

  public TutorialSettings(AccountStatusResponse response, Features features) {
    this.response = response;
    this.features = features;
  }

  /** The Interac limit tutorial shows only when the account's fee flags ask for it. */
  public boolean shouldShowInteracLimitTutorial() {
    FlagsAndPermissions flags = response.features;
    return flags != null
        && flags.fees != null
        && Boolean.TRUE.equals(flags.fees.tutorial_show_interac_limit);
  }
}
