/*
 * Exposes the help applet as a navigation bar entry, with a fixed id, name and icon. It reads the
 * applet only through a Lazy, which defers creating it until first needed.
 */
package com.squareup.support.navbarapplet

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.navigationbarapplets.AppletFeatureProvider
import com.squareup.support.applet.HelpApplet
import com.squareup.support.navbarapplet.impl.R
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import dagger.Lazy
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class RealSupportNavigationBarApplet @Inject constructor(
  private val lazyApplet: Lazy<HelpApplet>,
) : SupportNavigationBarApplet {
  /**
   * Evaluated on every read; the first read through the Lazy creates the HelpApplet.
   */
  override val analyticsName: String
    get() = lazyApplet.get().getAnalyticsName()
  override val id: String = "support-applet"
  override val name: TextModel<String> = ResourceString(
    R.string.support_applet_name
  )
  /**
   * Passes the Lazy itself rather than the applet, so building this entry does not create the
   * HelpApplet.
   */
  override val appletFeatureProvider: AppletFeatureProvider =
    AppletFeatureProvider.LegacyAppletProvider(lazyApplet)
  override val icon: Int = R.drawable.support_applet
}
