/*
 * Singleton screen key for order hub notification settings, placed under OrderHubSettingsScope
 * through its parent class. It inflates orderhub_alert_settings_view and belongs to
 * OrderHubAlertSettingsSection. It gets its coordinator from the OrderHubSettingsScope component
 * reached through the view.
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

internal class OrderHubNotificationSettingsScreen : InOrderHubSettingsScope(), LayoutScreen,
  CoordinatorProvider, InSection {

  override fun screenLayout(): Int = R.layout.orderhub_alert_settings_view

  override fun provideCoordinator(view: View): Coordinator =
    Components.component(view, OrderHubSettingsScope.Component::class.java)
        .orderHubNotificationSettingsCoordinator()

  override fun getSection(): Class<*> = OrderHubAlertSettingsSection::class.java

  companion object {
    /**
     * The one shared instance, returned by the alert section's getInitialScreen and used to build
     * CREATOR.
     */
    val INSTANCE = OrderHubNotificationSettingsScreen()

    @JvmField
    val CREATOR: Parcelable.Creator<OrderHubNotificationSettingsScreen> =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE)
  }
}
