/*
 * Makes the setup guide section visible only when SetupGuideVisibility says it should appear in
 * support, checked on each determination.
 */
package com.squareup.help.setupguide

import com.squareup.applet.SectionAccess
import com.squareup.setupguide.SetupGuideVisibility
import javax.inject.Inject

class SetupGuideAccess @Inject constructor(
  private val setupGuideVisibility: SetupGuideVisibility
) : SectionAccess() {

  public override fun determineVisibility(): Boolean {
    return setupGuideVisibility.shouldShowSetupGuideInSupport()
  }
}
