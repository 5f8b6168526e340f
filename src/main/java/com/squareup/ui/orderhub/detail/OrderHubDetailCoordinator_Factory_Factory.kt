/*
 * Supplies OrderHubDetailCoordinator.Factory objects through Dagger's Factory interface by holding
 * one Provider per dependency and resolving them only when asked. get pulls a value from each of
 * the eleven providers and hands them to newInstance, which calls the Factory constructor. create
 * only wraps the providers into this class, and no state is kept besides the providers. The
 * dependency lists in the constructor, create, get and newInstance must stay in the same order as
 * the Factory constructor's parameters.
 */
package com.squareup.ui.orderhub.detail

import com.squareup.applet.ActionBarNavigationHelper
import com.squareup.applet.AppletSelection
import com.squareup.recycler.RecyclerFactory
import com.squareup.settings.server.Features
import com.squareup.time.CurrentTime
import com.squareup.ui.orderhub.badge.OrderHubBadgePresenter
import com.squareup.ui.orderhub.util.text.DateAndTimeFormatter
import com.squareup.ui.orderhub.util.text.RelativeDateAndTimeFormatter
import com.squareup.util.Res
import dagger.internal.Factory
import io.reactivex.Scheduler
import java.util.Locale
import javax.inject.Provider

/**
 * Stores the providers unresolved, so building this class asks no provider for a value.
 */
class OrderHubDetailCoordinator_Factory_Factory(
  private val res: Provider<Res>,
  private val relativeDateAndTimeFormatter: Provider<RelativeDateAndTimeFormatter>,
  private val currentTime: Provider<CurrentTime>,
  private val locale: Provider<Locale>,
  private val dateAndTimeFormatter: Provider<DateAndTimeFormatter>,
  private val badgePresenter: Provider<OrderHubBadgePresenter>,
  private val actionBarNavigationHelper: Provider<ActionBarNavigationHelper>,
  private val appletSelection: Provider<AppletSelection>,
  private val mainScheduler: Provider<Scheduler>,
  private val recyclerFactory: Provider<RecyclerFactory>,
  private val features: Provider<Features>
) : Factory<OrderHubDetailCoordinator.Factory> {
  /**
   * Every call invokes get on all eleven providers, and nothing is cached here, so whether
   * dependencies are shared between results depends on each provider's own scoping.
   */
  override fun `get`(): OrderHubDetailCoordinator.Factory =
      newInstance(res.get(), relativeDateAndTimeFormatter.get(), currentTime.get(), locale.get(),
      dateAndTimeFormatter.get(), badgePresenter.get(), actionBarNavigationHelper.get(),
      appletSelection.get(), mainScheduler.get(), recyclerFactory.get(), features.get())

  companion object {
    // JvmStatic lets Java callers use create and newInstance as static methods on the class.
    @JvmStatic
    fun create(
      res: Provider<Res>,
      relativeDateAndTimeFormatter: Provider<RelativeDateAndTimeFormatter>,
      currentTime: Provider<CurrentTime>,
      locale: Provider<Locale>,
      dateAndTimeFormatter: Provider<DateAndTimeFormatter>,
      badgePresenter: Provider<OrderHubBadgePresenter>,
      actionBarNavigationHelper: Provider<ActionBarNavigationHelper>,
      appletSelection: Provider<AppletSelection>,
      mainScheduler: Provider<Scheduler>,
      recyclerFactory: Provider<RecyclerFactory>,
      features: Provider<Features>
    ): OrderHubDetailCoordinator_Factory_Factory =
        OrderHubDetailCoordinator_Factory_Factory(res, relativeDateAndTimeFormatter, currentTime,
        locale, dateAndTimeFormatter, badgePresenter, actionBarNavigationHelper, appletSelection,
        mainScheduler, recyclerFactory, features)

    // Takes already-resolved values and builds the Factory without touching any provider; get
    // delegates here after resolving each provider.
    @JvmStatic
    fun newInstance(
      res: Res,
      relativeDateAndTimeFormatter: RelativeDateAndTimeFormatter,
      currentTime: CurrentTime,
      locale: Locale,
      dateAndTimeFormatter: DateAndTimeFormatter,
      badgePresenter: OrderHubBadgePresenter,
      actionBarNavigationHelper: ActionBarNavigationHelper,
      appletSelection: AppletSelection,
      mainScheduler: Scheduler,
      recyclerFactory: RecyclerFactory,
      features: Features
    ): OrderHubDetailCoordinator.Factory =
        OrderHubDetailCoordinator.Factory(res, relativeDateAndTimeFormatter, currentTime, locale,
        dateAndTimeFormatter, badgePresenter, actionBarNavigationHelper, appletSelection,
        mainScheduler, recyclerFactory, features)
  }
}
