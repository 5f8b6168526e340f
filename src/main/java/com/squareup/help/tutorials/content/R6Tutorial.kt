/*
 * Adds a Help applet entry for the chip card reader tutorial. It is shown only while USE_R6 is
 * enabled, and a tap asks the launcher to show its content.
 */
package com.squareup.help.tutorials.content

import com.squareup.analytics.RegisterTapName
import com.squareup.dagger.getValue
import com.squareup.help.impl.R
import com.squareup.settings.server.Features
import com.squareup.ui.help.HelpAppletContent
import com.squareup.ui.main.R6ForceableContentLauncher
import com.squareup.util.Res
import dagger.Lazy
import javax.inject.Inject

class R6Tutorial @Inject constructor(
  private val features: Features,
  lazyR6TutorialLauncher: Lazy<R6ForceableContentLauncher>,
  res: Res
) : HelpAppletContent(
  R.string.chip_card_reader_tutorial,
  res.getString(R.string.chip_card_reader_tutorial_subtext),
  tapName = RegisterTapName.SUPPORT_R6_TUTORIAL
) {

  /**
   * Resolved from the Lazy on first access, so creating this entry does not build the launcher.
   */
  private val r6TutorialLauncher: R6ForceableContentLauncher by lazyR6TutorialLauncher

  override fun shouldDisplay(): Boolean {
    // Checked on every call, so toggling the flag changes visibility without recreating the entry.
    return features.isEnabled(Features.Feature.USE_R6)
  }

  override fun onClick() {
    r6TutorialLauncher.showContent(null)
  }
}
