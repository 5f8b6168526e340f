/*
 * Supplies the customers entry in the navigation bar: a fixed id, a name from a string resource, a
 * drawable icon, and access to the CustomersApplet. The applet is reached through a Dagger Lazy,
 * which defers creating it until get() is first called.
 */
package com.squareup.customers.navbarapplet

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.customers.navbarapplet.impl.R
import com.squareup.dagger.ActivityScope
import com.squareup.navigationbarapplets.AppletFeatureProvider
import com.squareup.ui.crm.applet.CustomersApplet
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import dagger.Lazy
import javax.inject.Inject

/**
 * Bound as the CustomersNavigationBarApplet implementation in the activity scope.
 */
@ContributesBinding(ActivityScope::class)
class RealCustomersNavigationBarApplet @Inject constructor(
  private val lazyApplet: Lazy<CustomersApplet>,
) : CustomersNavigationBarApplet {
  override val id: String = "customers-applet"
  override val name: TextModel<String> =
    ResourceString(R.string.customers_applet_name)
  override val icon: Int = R.drawable.customers_applet
  /**
   * Receives the Lazy itself rather than the applet, so building this provider does not call
   * get().
   */
  override val appletFeatureProvider: AppletFeatureProvider =
    AppletFeatureProvider.LegacyAppletProvider(lazyApplet)
  /**
   * This is a getter, not a stored value, so every read calls get() on the Lazy, and the first
   * read creates the applet.
   */
  override val analyticsName: String get() = lazyApplet.get().getAnalyticsName()
}
