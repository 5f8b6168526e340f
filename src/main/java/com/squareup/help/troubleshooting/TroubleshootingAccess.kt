/*
 * Makes the troubleshooting section visible only when
 * TroubleshootingVisibility.showTroubleshootingSection() returns true, on each check.
 */
package com.squareup.help.troubleshooting

import com.squareup.applet.SectionAccess
import javax.inject.Inject

class TroubleshootingAccess @Inject constructor(
  private val troubleshootingVisibility: TroubleshootingVisibility
) : SectionAccess() {

  public override fun determineVisibility(): Boolean {
    return troubleshootingVisibility.showTroubleshootingSection()
  }
}
