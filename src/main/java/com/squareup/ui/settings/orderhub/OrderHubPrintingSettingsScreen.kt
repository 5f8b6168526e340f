/*
 * Singleton screen key for order hub printing settings, placed under OrderHubSettingsScope through
 * its parent class. It inflates orderhub_printing_settings_view and belongs to
 * OrderHubPrintingSettingsSection. It gets OrderHubPrintingSettingsCoordinator from the
 * OrderHubSettingsScope component reached through the view.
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

internal class OrderHubPrintingSettingsScreen : InOrderHubSettingsScope(), LayoutScreen,
  CoordinatorProvider, InSection {

  override fun screenLayout(): Int = R.layout.orderhub_printing_settings_view

  override fun provideCoordinator(view: View): Coordinator =
    Components.component(view, OrderHubSettingsScope.Component::class.java)
        .orderHubPrintingSettingsCoordinator()

  override fun getSection(): Class<*> = OrderHubPrintingSettingsSection::class.java

  companion object {
    /**
     * The one shared instance, returned by the printing section's getInitialScreen and used to
     * build CREATOR.
     */
    val INSTANCE = OrderHubPrintingSettingsScreen()

    @JvmField
    val CREATOR: Parcelable.Creator<OrderHubPrintingSettingsScreen> =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE)
  }
}
