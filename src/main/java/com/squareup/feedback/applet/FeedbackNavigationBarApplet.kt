/*
 * Exposes the feedback applet to the navigation bar, reusing its analytics name and wrapping it in
 * a legacy feature provider.
 */
package com.squareup.feedback.applet

import com.squareup.feedback.R
import com.squareup.navigationbarapplets.AppletFeatureProvider
import com.squareup.navigationbarapplets.NavigationBarApplet
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import dagger.Lazy
import javax.inject.Inject

internal class FeedbackNavigationBarApplet @Inject constructor(
  lazyApplet: Lazy<FeedbackApplet>
) : NavigationBarApplet {

  override val id: String = "feedback-and-rating-applet"
  /**
   * Calls get on the lazy applet while this object is built, so the applet is created here rather
   * than on first use.
   */
  override val analyticsName: String = lazyApplet.get().getAnalyticsName()
  override val name: TextModel<String> = ResourceString(R.string.feedback_and_more)
  override val icon: Int = R.drawable.feedback_applet_icon
  override val appletFeatureProvider: AppletFeatureProvider = AppletFeatureProvider.LegacyAppletProvider(lazyApplet)
}
