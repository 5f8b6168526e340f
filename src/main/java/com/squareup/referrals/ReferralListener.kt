package com.squareup.referrals

/** Told what became of the referral screen: its content failed to load, or the user closed it. */
interface ReferralListener {
  fun onLoadFailure()

  fun onUserDismissed()
}
