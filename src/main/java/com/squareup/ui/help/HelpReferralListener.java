/*
 * Maps referral screen callbacks onto Flow navigation: a load failure brings up a warning dialog,
 * and a user dismissal steps back through the history.
 */
package com.squareup.ui.help;

import com.squareup.pinpad.R;
import com.squareup.referrals.ReferralListener;
import com.squareup.register.widgets.WarningDialogScreen;
import com.squareup.widgets.warning.WarningIds;

import flow.Flow;

import javax.inject.Inject;

class HelpReferralListener implements ReferralListener {
  private final Flow flow;

  @Inject HelpReferralListener(Flow flow) {
    this.flow = flow;
  }

  @Override
  public void onLoadFailure() {
    // Title and message come from two different resource classes, so the message id is written out
    // with its full package.
    flow.set(
        new WarningDialogScreen(
            new WarningIds(R.string.please_try_again,
                com.squareup.help.impl.R.string.please_check_your_network_connection_try_again)));
  }

  @Override
  public void onUserDismissed() {
    // Goes back one entry in the Flow history when the user closes the referral screen.
    flow.goBack();
  }
}
