/*
 * Provides the bottom tab bar's state and handles its taps for the activity. screenData combines
 * the selected applet, the container's top traversal key and the total badge into
 * BottomTabNavigationData, and recomputes it whenever any of them changes. The tab, More and plus
 * handlers log analytics events before acting. Tab and More taps activate an applet. The plus
 * button opens a dialog, whose invoice, recurring-invoice and estimate choices go to the edit
 * gateways.
 */
package com.squareup.invoices.navigation

import android.content.res.Resources
import com.squareup.analytics.Analytics
import com.squareup.applet.Applet
import com.squareup.applet.AppletSelection
import com.squareup.applet.Applets
import com.squareup.applet.AppletsBadgeCounter
import com.squareup.applet.EmptyApplet
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.dagger.getValue
import com.squareup.estimates.edit.EditEstimateContext
import com.squareup.estimates.edit.EditEstimateGateway
import com.squareup.invoices.analytics.InvoicesCdpLogger
import com.squareup.invoices.analytics.ViewHomeTab
import com.squareup.invoices.analytics.ViewMoreMenu
import com.squareup.invoices.api.BottomTabNavigationApplets
import com.squareup.invoices.edit.EditInvoiceGateway
import com.squareup.invoices.estimates.EstimatesApplet
import com.squareup.invoices.home.IposHomeApplet
import com.squareup.invoices.moreapplet.MoreApplet
import com.squareup.invoices.navigation.analytics.BottomNavActionEvent
import com.squareup.invoices.navigation.analytics.BottomNavActionName.NEW_ESTIMATE
import com.squareup.invoices.navigation.analytics.BottomNavActionName.NEW_INVOICE
import com.squareup.invoices.navigation.analytics.BottomNavActionName.NEW_RECURRING_SERIES
import com.squareup.invoices.navigation.analytics.BottomNavTapEvent
import com.squareup.invoices.navigation.analytics.BottomNavTapName.NAVIGATION_CREATION
import com.squareup.invoices.navigation.analytics.BottomNavTapName.NAVIGATION_CUSTOMERS
import com.squareup.invoices.navigation.analytics.BottomNavTapName.NAVIGATION_ESTIMATES
import com.squareup.invoices.navigation.analytics.BottomNavTapName.NAVIGATION_HOME
import com.squareup.invoices.navigation.analytics.BottomNavTapName.NAVIGATION_INVOICES
import com.squareup.invoices.navigation.analytics.BottomNavTapName.NAVIGATION_ITEMS
import com.squareup.invoices.navigation.analytics.BottomNavTapName.NAVIGATION_MORE
import com.squareup.invoicesappletapi.InvoicesApplet
import com.squareup.ui.crm.applet.CustomersApplet
import com.squareup.ui.items.ItemsApplet
import com.squareup.ui.main.PosContainer
import com.squareup.util.rx2.Observables
import dagger.Lazy
import flow.Flow
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Scoped with SingleIn(ActivityScope::class), so the same instance of
 * [BottomTabNavigationRunner] keeps updating the nav data, even when the nav layout is not
 * currently in view.
 */
@SingleIn(ActivityScope::class)
class BottomTabNavigationRunner @Inject constructor(
  @BottomTabNavigationApplets private val bottomTabApplets: List<@JvmSuppressWildcards Applet>,
  val moreApplet: MoreApplet,
  allApplets: Applets,
  private val appletSelection: AppletSelection,
  private val resources: Resources,
  lazyFlow: Lazy<Flow>,
  lazyPosContainer: Lazy<PosContainer>,
  private val analytics: Analytics,
  private val appletsBadgeCounter: AppletsBadgeCounter,
  private val editInvoiceGateway: EditInvoiceGateway,
  private val editEstimateGateway: EditEstimateGateway,
  private val invoicesCdpLogger: InvoicesCdpLogger
) {
  /**
   * Holds every known applet that has no tab of its own and is not the More applet. List.minus
   * removes every occurrence of each element given.
   */
  private val overflowApplets: List<Applet> =
      allApplets.applets
          .minus(bottomTabApplets)
          .minus(moreApplet)

  /**
   * Resolved lazily on first access.
   */
  private val flow: Flow
    by lazyFlow

  /**
   * Like flow, this is resolved from its Lazy on first use, on the first screenData call.
   */
  private val posContainer: PosContainer
    by lazyPosContainer

  /**
   * combineLatest emits only once every source has emitted. The startWith seeds for selection
   * (EmptyApplet) and badge (Hidden) mean the first value waits only for topOfTraversalCompleting.
   */
  fun screenData(): Observable<BottomTabNavigationData> =
    Observables.combineLatest(
        appletSelection.selectedApplet().startWith(EmptyApplet),
        posContainer.topOfTraversalCompleting(),
        appletsBadgeCounter.sampledTotalBadge().startWith(Applet.Badge.Hidden)
    ) { selectedApplet, containerTreeKey, totalBadge ->
      BottomTabNavigationData.create(
          bottomTabApplets,
          overflowApplets,
          selectedApplet,
          containerTreeKey,
          resources,
          totalBadge
      )
    }

  /**
   * appletIndex is a position in bottomTabApplets, matching the index given to
   * BottomTabNavigationItemData. An index out of range throws.
   */
  fun onTabClicked(appletIndex: Int) {
    val applet = bottomTabApplets[appletIndex]
    // An applet type not listed here logs no tap event but is still activated below.
    when (applet) {
      is InvoicesApplet -> {
        analytics.logEvent(
            BottomNavTapEvent(NAVIGATION_INVOICES)
        )
      }
      is CustomersApplet -> {
        analytics.logEvent(
            BottomNavTapEvent(NAVIGATION_CUSTOMERS)
        )
      }
      is ItemsApplet -> {
        analytics.logEvent(
            BottomNavTapEvent(NAVIGATION_ITEMS)
        )
      }
      is EstimatesApplet -> {
        analytics.logEvent(
            BottomNavTapEvent(NAVIGATION_ESTIMATES)
        )
      }
      is IposHomeApplet -> {
        analytics.logEvent(
            BottomNavTapEvent(NAVIGATION_HOME)
        )
        // The Home tab also records a screen view, both to analytics and to the CDP logger.
        analytics.logEvent(ViewHomeTab)
        invoicesCdpLogger.logInvoicesViewEvent(ViewHomeTab)
      }
    }
    applet.activate()
  }

  fun onMoreClicked() {
    analytics.logEvent(
        BottomNavTapEvent(NAVIGATION_MORE)
    )
    analytics.logEvent(
        ViewMoreMenu
    )
    invoicesCdpLogger.logInvoicesViewEvent(ViewMoreMenu)

    // The More applet is activated directly, since it is not in bottomTabApplets.
    moreApplet.activate()
  }

  fun onPlusClicked() {
    analytics.logEvent(
        BottomNavTapEvent(NAVIGATION_CREATION)
    )
    // Shows the creation dialog, whose choices call onInvoiceClicked, onRecurringInvoiceClicked
    // and onEstimateClicked.
    flow.set(PlusButtonBottomDialog)
  }

  fun onInvoiceClicked() {
    analytics.logEvent(
        BottomNavActionEvent(NEW_INVOICE)
    )
    // A one-off invoice; onRecurringInvoiceClicked differs only in passing true.
    editInvoiceGateway.goToNewInvoiceFromPlus(isRecurring = false)
  }

  fun onRecurringInvoiceClicked() {
    analytics.logEvent(
        BottomNavActionEvent(NEW_RECURRING_SERIES)
    )
    editInvoiceGateway.goToNewInvoiceFromPlus(isRecurring = true)
  }

  fun onEstimateClicked() {
    analytics.logEvent(
        BottomNavActionEvent(NEW_ESTIMATE)
    )
    editEstimateGateway.goToEditEstimate(EditEstimateContext.NewEstimate)
  }

  /**
   * Lets a Dagger component hand out the activity-scoped runner.
   */
  interface ParentComponent {
    fun bottomTabNavigationRunner(): BottomTabNavigationRunner
  }
}
