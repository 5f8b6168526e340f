/*
 * Adds a Help applet entry for the contactless plus chip reader tutorial. The entry shows only
 * while the USE_R12 feature flag is enabled. A tap logs an R12 feature tour event, then asks the
 * lazily resolved launcher to show its content.
 */
package com.squareup.help.tutorials.content

import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterTapName
import com.squareup.analytics.RegisterViewName
import com.squareup.analytics.event.v1.R12FeatureTourEvent
import com.squareup.dagger.getValue
import com.squareup.help.impl.R
import com.squareup.settings.server.Features
import com.squareup.ui.help.HelpAppletContent
import com.squareup.ui.main.R12ForceableContentLauncher
import com.squareup.util.Res
import dagger.Lazy
import javax.inject.Inject

class R12Tutorial @Inject constructor(
  private val features: Features,
  private val analytics: Analytics,
  lazyR12TutorialLauncher: Lazy<R12ForceableContentLauncher>,
  res: Res
) : HelpAppletContent(
  R.string.contactless_plus_chip_reader_tutorial,
  res.getString(R.string.contactless_plus_chip_reader_tutorial_subtext),
  tapName = RegisterTapName.SUPPORT_R12_TUTORIAL
) {

  /**
   * Obtained from the Lazy on first use, which is the first click.
   */
  private val r12TutorialLauncher: R12ForceableContentLauncher by lazyR12TutorialLauncher

  /**
   * Read synchronously from the feature flags on each call, so no stream is involved.
   */
  override fun shouldDisplay(): Boolean {
    return features.isEnabled(Features.Feature.USE_R12)
  }

  override fun onClick() {
    // Logged before launching, tagged with the meet-the-reader modal view and the Help Applet
    // source.
    analytics.logEvent(R12FeatureTourEvent(RegisterViewName.R12_MEET_THE_READER_MODAL, "Help Applet"))
    r12TutorialLauncher.showContent(false)
  }
}
