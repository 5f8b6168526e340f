/*
 * Builds an OrderManagerOverviewCoordinator.Factory for Dagger from six dependency providers. The
 * class keeps the providers, and each get() call resolves every provider and passes the values to
 * newInstance. Callers can build the factory through create with providers, or call newInstance
 * directly when they already have resolved values. Both paths end in the same Factory constructor
 * call.
 */
package com.squareup.ui.orderhub.overview

import com.squareup.applet.ActionBarNavigationHelper
import com.squareup.applet.AppletSelection
import com.squareup.ui.orderhub.badge.OrderHubBadgePresenter
import com.squareup.ui.orderhub.util.config.OrderHubBackButtonConfig
import com.squareup.util.Res
import dagger.internal.Factory
import io.reactivex.Scheduler
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class OrderManagerOverviewCoordinator_Factory_Factory(
  private val res: Provider<Res>,
  private val badgePresenter: Provider<OrderHubBadgePresenter>,
  private val orderHubBackButtonConfig: Provider<OrderHubBackButtonConfig>,
  private val actionBarNavigationHelper: Provider<ActionBarNavigationHelper>,
  private val appletSelection: Provider<AppletSelection>,
  private val mainScheduler: Provider<Scheduler>
) : Factory<OrderManagerOverviewCoordinator.Factory> {

  /**
   * Every call reads each provider again. Whether a provider returns a shared or a new object
   * depends on how that dependency is bound.
   */
  override fun get(): OrderManagerOverviewCoordinator.Factory {
    return newInstance(
        res.get(),
        badgePresenter.get(),
        orderHubBackButtonConfig.get(),
        actionBarNavigationHelper.get(),
        appletSelection.get(),
        mainScheduler.get())
  }

  companion object {

    @JvmStatic
    fun create(
      res: Provider<Res>,
      badgePresenter: Provider<OrderHubBadgePresenter>,
      orderHubBackButtonConfig: Provider<OrderHubBackButtonConfig>,
      actionBarNavigationHelper: Provider<ActionBarNavigationHelper>,
      appletSelection: Provider<AppletSelection>,
      mainScheduler: Provider<Scheduler>
    ): OrderManagerOverviewCoordinator_Factory_Factory {
      return OrderManagerOverviewCoordinator_Factory_Factory(res, badgePresenter,
          orderHubBackButtonConfig, actionBarNavigationHelper, appletSelection, mainScheduler)
    }

    @JvmStatic
    fun newInstance(
      res: Res,
      badgePresenter: OrderHubBadgePresenter,
      orderHubBackButtonConfig: OrderHubBackButtonConfig,
      actionBarNavigationHelper: ActionBarNavigationHelper,
      appletSelection: AppletSelection,
      mainScheduler: Scheduler
    ): OrderManagerOverviewCoordinator.Factory {
      // The arguments follow the Factory constructor's parameter order. All six parameter types
      // differ, so swapping two arguments would fail to compile rather than pass the wrong value.
      return OrderManagerOverviewCoordinator.Factory(res, badgePresenter,
          orderHubBackButtonConfig, actionBarNavigationHelper, appletSelection, mainScheduler)
    }
  }
}
