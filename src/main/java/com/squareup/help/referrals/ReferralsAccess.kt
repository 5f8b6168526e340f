/*
 * Makes the referrals section visible exactly when ReferralsVisibility.showReferralsSection()
 * returns true, checked each time visibility is determined.
 */
package com.squareup.help.referrals

import com.squareup.applet.SectionAccess
import com.squareup.referrals.ReferralsVisibility
import javax.inject.Inject

class ReferralsAccess @Inject constructor(
  private val referralsVisibility: ReferralsVisibility
) : SectionAccess() {

  public override fun determineVisibility(): Boolean {
    return referralsVisibility.showReferralsSection()
  }
}
