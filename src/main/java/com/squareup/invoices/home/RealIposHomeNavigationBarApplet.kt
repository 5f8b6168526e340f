/*
 * Presents IposHomeApplet as a navigation bar applet, bound into the activity scope through Anvil.
 * The applet is held behind Dagger's Lazy; this class calls get() only inside the analyticsName
 * and visibility getters, which read through to the applet on every access.
 */
package com.squareup.invoices.home

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.navigationbarapplets.AppletFeatureProvider
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

@ContributesBinding(ActivityScope::class)
class RealIposHomeNavigationBarApplet @Inject constructor(
  private val lazyApplet: Lazy<IposHomeApplet>,
) : IposHomeNavigationBarApplet {

  override val id: String = "ipos-home-applet"
  override val name: TextModel<String> = ResourceString(R.string.home_applet_name)
  override val icon: Int = com.squareup.invoices.home.impl.R.drawable.home_applet_icon

  /**
   * The Lazy itself is handed over, so this class does not force the applet's creation here.
   */
  override val appletFeatureProvider: AppletFeatureProvider =
    AppletFeatureProvider.LegacyAppletProvider(lazyApplet)

  override val analyticsName: String
    get() = lazyApplet.get().getAnalyticsName()

  /**
   * Each read wraps the applet's Rx visibility stream as a coroutine Flow via
   * kotlinx-coroutines-rx2.
   */
  override val visibility: Flow<Boolean>
    get() = lazyApplet.get().visibility().asFlow()
}
