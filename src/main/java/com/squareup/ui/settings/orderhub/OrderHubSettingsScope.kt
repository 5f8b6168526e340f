/*
 * Provides the shared Mortar and Dagger scope for the order hub settings pages. On registration it
 * fetches the scope's subcomponent and registers its runner in the Mortar scope. The coordinators
 * built from the same component can then work against that runner. ScreenData is the state
 * snapshot that the runner's getScreenData emits to those coordinators.
 */
package com.squareup.ui.settings.orderhub

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.container.RegistersInScope
import com.squareup.dagger.Components
import com.squareup.dagger.SingleIn
import com.squareup.orderhub.settings.OrderHubAlertsFrequency
import com.squareup.ui.WithComponent
import com.squareup.ui.settings.InSettingsAppletScope
import dagger.Subcomponent
import mortar.MortarScope

@WithComponent(OrderHubSettingsScope.Component::class)
object OrderHubSettingsScope : InSettingsAppletScope(), RegistersInScope {

  /**
   * Pages read only the fields they need; the quick-actions coordinator reads only
   * quickActionsEnabled.
   */
  data class ScreenData(
    internal val alertsEnabled: Boolean,
    internal val alertsFrequency: OrderHubAlertsFrequency,
    internal val pushNotificationsEnabled: Boolean,
    internal val printingEnabled: Boolean,
    internal val quickActionsEnabled: Boolean,
    internal val usePushNotifications: Boolean,
  )

  override fun register(scope: MortarScope) {
    scope.register(Components.component(scope, Component::class.java).scopeRunner())
  }

  @SingleIn(OrderHubSettingsScope::class)
  @Subcomponent
  internal interface Component {
    fun scopeRunner(): OrderHubSettingsScopeRunner

    fun orderHubNotificationSettingsCoordinator(): OrderHubAlertSettingsCoordinator

    /**
     * The quick-actions screen calls this method from its provideCoordinator to build its
     * coordinator.
     */
    fun orderHubQuickActionsSettingsCoordinator(): OrderHubQuickActionsSettingsCoordinator

    fun orderHubPrintingSettingsCoordinator(): OrderHubPrintingSettingsCoordinator
  }

  @JvmField
  val CREATOR: Parcelable.Creator<OrderHubSettingsScope> = object : ContainerTreeKey.PathCreator<OrderHubSettingsScope>() {
    override fun newArray(size: Int) = arrayOfNulls<OrderHubSettingsScope>(size)
    override fun doCreateFromParcel(source: Parcel): OrderHubSettingsScope {
      return OrderHubSettingsScope
    }
  }
}
