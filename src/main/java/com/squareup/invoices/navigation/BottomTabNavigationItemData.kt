/*
 * Turns applets into the drawable, title and position that each bottom tab view needs.
 * fromAppletList goes through fromApplet, which maps each supported applet type to its own
 * selector drawable and uses the applet's text as the title. Any other applet, including the More
 * applet, is rejected with an exception. The stored appletIndex is what the runner later uses to
 * look the applet up again.
 */
package com.squareup.invoices.navigation

import android.content.res.Resources
import androidx.annotation.DrawableRes
import com.squareup.applet.Applet
import com.squareup.invoices.estimates.EstimatesApplet
import com.squareup.invoices.home.IposHomeApplet
import com.squareup.invoices.moreapplet.MoreApplet
import com.squareup.invoicesapp.navigation.R
import com.squareup.invoicesappletapi.InvoicesApplet
import com.squareup.ui.crm.applet.CustomersApplet
import com.squareup.ui.items.ItemsApplet

/**
 * Data used to build BottomTabNavigationItem views. [tabDrawable] is the @DrawableRes of the
 * selector drawable used in the item view. [iconName] is text shown in the view.
 */
class BottomTabNavigationItemData private constructor(
  @DrawableRes val tabDrawable: Int,
  val iconName: String,
  val appletIndex: Int
) {
  companion object Factory {

    fun fromAppletList(
      applets: List<Applet>,
      resources: Resources
    ): List<BottomTabNavigationItemData> =
      applets.map {
        // indexOf returns the position of the first equal element, so equal applets in the list
        // would share one index.
        fromApplet(it, resources, applets.indexOf(it))
      }

    /**
     * Invoices, Customers and Items assert a non-null title with !!, which throws if getText
     * returns null. Estimates and Home pass their text through unchecked. For example, an
     * ItemsApplet at position 2 gives (items_icon_selector, its title, 2).
     */
    fun fromApplet(
      applet: Applet,
      resources: Resources,
      appletIndex: Int
    ): BottomTabNavigationItemData =
      when (applet) {
        is InvoicesApplet -> BottomTabNavigationItemData(
            R.drawable.invoices_icon_selector,
            applet.getText(resources)!!,
            appletIndex
        )
        is CustomersApplet -> BottomTabNavigationItemData(
            R.drawable.customers_icon_selector,
            applet.getText(resources)!!,
            appletIndex
        )
        is ItemsApplet -> BottomTabNavigationItemData(
            R.drawable.items_icon_selector,
            applet.getText(resources)!!,
            appletIndex
        )
        is EstimatesApplet -> BottomTabNavigationItemData(
            R.drawable.estimates_icon_selector,
            applet.getText(resources),
            appletIndex
        )
        is IposHomeApplet -> BottomTabNavigationItemData(
            R.drawable.home_icon_selector,
            applet.getText(resources),
            appletIndex
        )
        is MoreApplet -> throw IllegalArgumentException(
            "More Applet is built into the bottom navigation bar."
        )
        else -> throw IllegalArgumentException(
            "${applet::class.java} should not be shown in the bottom navigation bar."
        )
      }
  }
}
