/*
 * Presents the estimates applet to the navigation bar with a fixed id, name and icon. The
 * analytics name and visibility are read from the lazily obtained applet on every access, so
 * building this object does not create the applet.
 */
package com.squareup.invoices.estimates.navbarapplet

import com.squareup.invoices.estimates.EstimatesApplet
import com.squareup.invoices.estimates.R
import com.squareup.navigationbarapplets.AppletFeatureProvider
import com.squareup.navigationbarapplets.NavigationBarApplet
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow

class EstimatesNavigationBarApplet @Inject constructor(
  private val lazyApplet: Lazy<EstimatesApplet>
) : NavigationBarApplet {

  override val id: String = "estimates-applet"
  override val name: TextModel<String> = ResourceString(R.string.estimates_applet_name)
  override val icon: Int = R.drawable.estimates_applet_icon
  override val analyticsName: String get() = lazyApplet.get().getAnalyticsName()
  /**
   * The applet's Rx visibility stream becomes a Flow, and each read of this property builds a new
   * one.
   */
  override val visibility: Flow<Boolean> get() = lazyApplet.get().visibility().asFlow()
  /**
   * The provider receives the Lazy itself rather than the applet, which leaves creation deferred.
   */
  override val appletFeatureProvider: AppletFeatureProvider = AppletFeatureProvider.LegacyAppletProvider(lazyApplet)
}
