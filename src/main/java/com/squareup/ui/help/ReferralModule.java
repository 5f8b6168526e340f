/*
 * Binds HelpReferralListener as the implementation Dagger injects wherever a ReferralListener is
 * requested.
 */
package com.squareup.ui.help;

import com.squareup.referrals.ReferralListener;

import dagger.Binds;

@dagger.Module
public abstract class ReferralModule {

  @Binds
  abstract ReferralListener provideReferralListener(HelpReferralListener referralListener);
}
