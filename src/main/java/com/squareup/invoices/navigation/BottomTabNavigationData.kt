/*
 * Builds the immutable state the bottom tab bar renders from the applets, the current screen and
 * the More badge. The private constructor forces creation through Factory.create.
 */
package com.squareup.invoices.navigation

import android.content.res.Resources
import com.squareup.applet.Applet
import com.squareup.applet.Applet.Badge
import com.squareup.applet.EmptyApplet
import com.squareup.container.ContainerTreeKey
import com.squareup.container.layer.CardScreen
import com.squareup.container.spot.ModalBodyScreen
import com.squareup.invoices.moreapplet.MoreApplet
import com.squareup.util.Objects

class BottomTabNavigationData private constructor(
  val bottomTabNavigationItems: List<BottomTabNavigationItemData>,
  val selectedAppletIndex: Int,
  val visible: Boolean,
  val enabled: Boolean,
  val moreBadge: Badge
) {
  companion object Factory {
    fun create(
      bottomTabApplets: List<Applet>,
      overflowApplets: List<Applet>,
      selectedApplet: Applet,
      screen: ContainerTreeKey,
      resources: Resources,
      moreBadge: Badge
    ): BottomTabNavigationData {
      val bottomTabItems =
        BottomTabNavigationItemData.Factory.fromAppletList(bottomTabApplets, resources)
      // Overflow applets and the More applet map to MORE_APPLET_INDEX. Otherwise the index is the
      // applet's position: with tabs [A, B, C], selecting B gives 1. An applet found in neither
      // list gives -1, so no tab is selected.
      val selectedIndex =
        if (overflowApplets.contains(selectedApplet) || selectedApplet is MoreApplet) {
          BottomTabNavigationCoordinator.MORE_APPLET_INDEX
        } else {
          bottomTabApplets.indexOf(selectedApplet)
        }
      // Hidden for EmptyApplet and for any screen inside a ModalBodyScreen scope.
      val isVisible = !(selectedApplet == EmptyApplet) && !screen.isInScopeOf(ModalBodyScreen::class.java) // ktlint-disable max-line-length
      // Card screens keep the bar visible but disabled.
      val isEnabled = !Objects.isAnnotated(screen, CardScreen::class.java)
      return BottomTabNavigationData(
          bottomTabItems, selectedIndex, isVisible, isEnabled, moreBadge
      )
    }
  }
}
