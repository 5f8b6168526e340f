/*
 * Defines the singleton navigation key for the quick-actions settings page, nested in the order
 * hub settings scope. It names the layout to inflate and builds its coordinator from the scope's
 * Dagger component found through the view. It also ties the page to the quick-actions section, and
 * restoring it from a Parcel through CREATOR yields INSTANCE.
 */
package com.squareup.ui.settings.orderhub

import android.os.Parcelable
import android.view.View
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.InSection
import com.squareup.coordinators.Coordinator
import com.squareup.coordinators.CoordinatorProvider
import com.squareup.dagger.Components
import com.squareup.settingsapplet.R

class OrderHubQuickActionsSettingsScreen : InOrderHubSettingsScope(),
  LayoutScreen,
  CoordinatorProvider,
  InSection {

  override fun screenLayout() = R.layout.orderhub_quick_actions_settings_view

  override fun provideCoordinator(view: View): Coordinator =
    Components.component(view, OrderHubSettingsScope.Component::class.java)
      .orderHubQuickActionsSettingsCoordinator()

  override fun getSection(): Class<*> = OrderHubQuickActionsSettingsSection::class.java

  companion object {
    /**
     * Shared instance that the section returns as its initial screen and that CREATOR hands back
     * on restore.
     */
    val INSTANCE = OrderHubQuickActionsSettingsScreen()

    @JvmField
    val CREATOR: Parcelable.Creator<OrderHubQuickActionsSettingsScreen> =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE)
  }
}
