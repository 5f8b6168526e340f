/*
 * Help-applet entry for the fee walkthrough that leaves both visibility and launch to FeeTutorial:
 * it is listed whenever canShow is true and a tap calls activate.
 */
package com.squareup.help.tutorials.content

import com.squareup.analytics.RegisterTapName
import com.squareup.feetutorial.FeeTutorial
import com.squareup.help.impl.R
import com.squareup.ui.help.HelpAppletContent
import com.squareup.util.Res
import javax.inject.Inject

@SuppressWarnings("ForbidJavaLang")
class FeeTutorialEntry @Inject constructor(
  private val feeTutorial: FeeTutorial,
  res: Res
) : HelpAppletContent(
  name = R.string.fee_walkthrough,
  subtext = res.getString(R.string.fee_walkthrough_subtext),
  tap = RegisterTapName.SUPPORT_FEE_TUTORIAL
) {

  override fun shouldDisplay(): Boolean {
    // Read on each check, not cached at construction.
    return feeTutorial.canShow
  }

  override fun onClick() {
    feeTutorial.activate()
  }
}
