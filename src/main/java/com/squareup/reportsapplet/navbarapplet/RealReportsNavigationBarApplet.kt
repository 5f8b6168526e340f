/*
 * Describes the reports applet to the navigation bar. It has a fixed id, a name resource and an
 * icon, and takes its analytics name and feature provider from a lazily injected ReportsApplet.
 * The applet itself is only resolved when analyticsName is read or when the provider asks the Lazy
 * for it.
 */
package com.squareup.reportsapplet.navbarapplet

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.navigationbarapplets.AppletFeatureProvider
import com.squareup.reportsapplet.ReportsApplet
import com.squareup.reportsapplet.impl.R
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import dagger.Lazy
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class RealReportsNavigationBarApplet @Inject constructor(
  private val lazyApplet: Lazy<ReportsApplet>
) : ReportsNavigationBarApplet {
  /**
   * This is a getter rather than a stored value, so building this object does not create the
   * applet. Each read calls get on the Lazy, and the first read creates the instance.
   */
  override val analyticsName: String
    get() = lazyApplet.get().getAnalyticsName()
  override val id: String = "reports-applet"
  override val name: TextModel<String> = ResourceString(R.string.reports_applet_name)
  override val icon: Int = R.drawable.reports_applet

  // Wraps the lazily provided applet so it is only resolved when needed.
  override val appletFeatureProvider: AppletFeatureProvider =
    AppletFeatureProvider.LegacyAppletProvider(lazyApplet)
}
