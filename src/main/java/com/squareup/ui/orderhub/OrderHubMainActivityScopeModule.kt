/*
 * Wires Order Hub into the main activity's Dagger graph. The @Binds methods point interfaces that
 * other code injects at their concrete classes, while the @IntoSet ones add entries to multibound
 * sets: one client action translator, five activity-scoped Scoped objects and two notification
 * sources. The companion supplies two Preferences backed by the logged-in RxSharedPreferences, and
 * LocalOrdersNotificationsModule's bindings come in with this module.
 */
package com.squareup.ui.orderhub

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.clientactiontranslation.ClientActionTranslator
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.ForScope
import com.squareup.dagger.SingleIn
import com.squareup.notificationcenterdata.NotificationsSource
import com.squareup.orderhub.alerts.OrderHubOrdersPrintedBeforePref
import com.squareup.ordermanagerapplet.OrderHubApplet
import com.squareup.ordermanagerdata.OrderRepository
import com.squareup.ordermanagerdata.RealOrderRepository
import com.squareup.settings.LoggedInSettings
import com.squareup.ui.orderhub.linking.OrderHubClientActionTranslator
import com.squareup.ui.orderhub.monitor.OrderHubBadgingMonitor
import com.squareup.ui.orderhub.monitor.OrderHubFulfillmentEventsDialogMonitor
import com.squareup.ui.orderhub.monitor.OrderHubNewOrdersDialogMonitor
import com.squareup.ui.orderhub.monitor.OrderHubPrintingMonitor
import com.squareup.ui.orderhub.notificationcenter.FulfillmentEventNotificationSource
import com.squareup.ui.orderhub.notificationcenter.LocalOrdersNotificationsModule
import com.squareup.ui.orderhub.notificationcenter.UnknownOrdersNotificationsSource
import com.squareup.ui.orderhub.print.FailedPrintJob
import com.squareup.ui.orderhub.print.OrderHubOrderPrintTracker
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import mortar.Scoped

@Module(includes = [LocalOrdersNotificationsModule::class])
abstract class OrderHubMainActivityScopeModule {

  @Binds
  abstract fun bindOrderHubAppletGateway(
    gateway: RealOrderHubAppletGateway
  ): OrderHubAppletGateway

  @Binds
  abstract fun bindOrderHubApplet(applet: RealOrderHubApplet): OrderHubApplet

  /** The repository is kept for the signed-in session (it is scoped to LoggedInScope). */
  @Binds
  abstract fun bindOrderRepository(repository: RealOrderRepository): OrderRepository

  /**
   * The set is unqualified, so this translator joins any other ClientActionTranslator entries
   * contributed elsewhere in the graph.
   */
  @Binds
  @IntoSet
  abstract fun bindOrderHubClientActionTranslator(
    orderHubClientActionTranslator: OrderHubClientActionTranslator
  ): ClientActionTranslator

  @Binds
  @IntoSet
  @ForScope(ActivityScope::class)
  abstract fun bindOrderHubFulfillmentEventsDialogMonitor(
    orderHubFulfillmentEventsDialogMonitor: OrderHubFulfillmentEventsDialogMonitor
  ): Scoped

  @Binds
  @IntoSet
  @ForScope(ActivityScope::class)
  abstract fun bindOrderHubBadgingMonitor(
    orderHubBadgingMonitor: OrderHubBadgingMonitor
  ): Scoped

  @Binds
  @IntoSet
  @ForScope(ActivityScope::class)
  abstract fun bindOrderHubNewOrdersDialogMonitor(
    orderHubNewOrdersDialogMonitor: OrderHubNewOrdersDialogMonitor
  ): Scoped

  @Binds
  @IntoSet
  @ForScope(ActivityScope::class)
  abstract fun bindOrderHubPrintingMonitor(
    orderHubPrintingMonitor: OrderHubPrintingMonitor
  ): Scoped

  @Binds
  @IntoSet
  @ForScope(ActivityScope::class)
  abstract fun bindOrderHubOrderPrintTracker(
    orderHubOrderPrintTracker: OrderHubOrderPrintTracker
  ): Scoped

  /**
   * Goes into the same Set<NotificationsSource> as the unknown-orders source below.
   */
  @Binds
  @IntoSet
  abstract fun bindOrderBuyerArrivedNotificationsSource(
    orderBuyerArrivedNotificationsSource: FulfillmentEventNotificationSource
  ): NotificationsSource

  @Binds
  @IntoSet
  abstract fun bindUnknownOrdersNotificationsSource(
    unknownOrdersNotificationsSource: UnknownOrdersNotificationsSource
  ): NotificationsSource

  companion object {

    /**
     * Stored in the logged-in settings so failed print jobs are kept per signed-in session.
     */
    @Provides
    @SingleIn(ActivityScope::class)
    @FailedPrintJob
    fun provideOrderHubFailedPrintJobPreference(
      @LoggedInSettings prefs: RxSharedPreferences
    ): Preference<Set<String>> = prefs.getStringSet("orderhub-failed-print-jobs")

    /**
     * False until automatic printing first sees new orders: that first batch is only marked as
     * printed, and the flag is set.
     */
    @Provides
    @OrderHubOrdersPrintedBeforePref
    fun provideOrderHubOrdersPrintedBeforePreference(
      @LoggedInSettings prefs: RxSharedPreferences
    ): Preference<Boolean> = prefs.getBoolean("orderhub-orders-printed-before", false)
  }
}
