package com.squareup.referralsv2.applet

/**
 * What the referrals applet's workflow hands back to the runner that hosts it. No file of the app
 * names a case, so it has none yet.
 */
sealed class ReferralsAppletOutput
