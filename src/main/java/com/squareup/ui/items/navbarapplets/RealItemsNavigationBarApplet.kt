/*
 * Supplies the Items entry of the navigation bar: a fixed id, name and icon, with feature access
 * and the analytics name taken from a lazily obtained ItemsApplet.
 */
package com.squareup.ui.items.navbarapplets

import com.squareup.itemsapplet.impl.R
import com.squareup.navigationbarapplets.AppletFeatureProvider
import com.squareup.ui.items.ItemsApplet
import com.squareup.ui.items.navbarapplet.ItemsNavigationBarApplet
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import dagger.Lazy
import javax.inject.Inject

class RealItemsNavigationBarApplet @Inject constructor(
  private val lazyApplet: Lazy<ItemsApplet>
) : ItemsNavigationBarApplet {
  override val id: String = "items-applet"
  override val name: TextModel<String> = ResourceString(R.string.items_applet_name)
  override val icon: Int = R.drawable.items_applet
  override val appletFeatureProvider: AppletFeatureProvider =
    AppletFeatureProvider.LegacyAppletProvider(lazyApplet)

  /**
   * A getter, not a stored value, so each read calls get() on the Lazy, which creates the
   * ItemsApplet on first use and returns that same instance afterwards.
   */
  override val analyticsName: String
    get() = lazyApplet.get().getAnalyticsName()
}
