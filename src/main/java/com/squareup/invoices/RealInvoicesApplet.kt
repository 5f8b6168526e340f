/*
 * Supplies the Invoices applet's starting screens and navigation histories, choosing between the
 * workflow-based invoice history and the older screen-based one by the INVOICES_HISTORY_WORKFLOW
 * flag. getInitialDetailScreen and getHomeScreens decide where the applet opens, and
 * createInvoiceHistoryToSingleInvoiceDetail builds a history that ends at invoice detail. The
 * return and show methods reset the lazily obtained container, either to that detail history
 * through a HistoryFactory wrapper or to the applet's own history. visibility merges three feature
 * flags and the add-on installation state into one show/hide stream.
 */
package com.squareup.invoices

import android.content.res.Resources
import com.squareup.addons.AddOnInstallationState
import com.squareup.addons.AddOnsTracker
import com.squareup.addons.model.AddOnIdentifier
import com.squareup.addons.model.SquareAddOn
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.ContainerTreeKey
import com.squareup.container.toList
import com.squareup.container.WorkflowBodyKey
import com.squareup.container.WorkflowMasterKey
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.invoices.applet.impl.R
import com.squareup.invoices.history.InvoiceHistoryBootstrapScreen
import com.squareup.invoices.history.RealInvoiceHistoryWorkflowRunner
import com.squareup.invoices.ui.InvoiceDetailScreen
import com.squareup.invoices.ui.InvoiceFilterMasterScreen
import com.squareup.invoices.ui.InvoiceHistoryScreen
import com.squareup.invoicesappletapi.InvoicesApplet
import com.squareup.permissions.EmployeeManagement
import com.squareup.permissions.Permission
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.INVOICES_ADD_ON
import com.squareup.settings.server.Features.Feature.INVOICES_HIDE_APPLET_FOR_COUNTRY_EXPANSION_BETA
import com.squareup.settings.server.Features.Feature.INVOICES_HISTORY_WORKFLOW
import com.squareup.settings.server.Features.Feature.USE_ADD_ONS
import com.squareup.ui.main.HistoryFactory
import com.squareup.ui.main.Home
import com.squareup.ui.main.PosContainer
import com.squareup.util.Device
import dagger.Lazy
import flow.Direction
import flow.History
import flow.path.Path
import io.reactivex.Observable
import io.reactivex.functions.Function4
import javax.inject.Inject

/**
 * Implements the [InvoicesApplet]. Creates the initial screens of the Invoices Applet and uses the
 * [Permission.INVOICES_APPLET] permission at the tile level.
 */
@SingleIn(ActivityScope::class)
@ContributesBinding(ActivityScope::class)
class RealInvoicesApplet @Inject constructor(
  private val container: Lazy<PosContainer>,
  private val device: Device,
  private val employeeManagement: EmployeeManagement,
  private val features: Features,
  private val addOnsTracker: AddOnsTracker
) : InvoicesApplet(container) {
  override fun getAnalyticsName(): String = "Invoices"

  /**
   * The flag is read once, at construction, so this activity-scoped instance keeps the choice even
   * if the flag changes later; getHomeScreens and createInvoiceHistoryToSingleInvoiceDetail read
   * the flag again on each call.
   */
  private val initialDetailScreen: Path = if (features.isEnabled(INVOICES_HISTORY_WORKFLOW)) {
    InvoiceHistoryBootstrapScreen
  } else {
    InvoiceHistoryScreen.INSTANCE
  }

  override fun getInitialDetailScreen(): Path = initialDetailScreen

  override fun createInvoiceHistoryToSingleInvoiceDetail(
    home: Home,
    currentHistory: History?
  ): History {
    // With the workflow flag on, the inherited createHistory result is returned as is; otherwise
    // InvoiceDetailScreen is pushed on top, so the history ends on the single-invoice detail.
    val history = createHistory(home, currentHistory)
    with(history.buildUpon()) {
      if (!features.isEnabled(INVOICES_HISTORY_WORKFLOW)) {
        push(InvoiceDetailScreen)
      }
      return build()
    }
  }

  /**
   * The wrapper rebuilds the detail history from whatever history the container supplies at reset
   * time, and the reset animates backward.
   */
  override fun returnAfterInvoicePaymentCanceled() =
    container.get().resetHistory(
        createInvoiceHistoryToDetailWrapper(),
        Direction.BACKWARD
    )

  /**
   * REPLACE swaps in the same detail history as the cancel path, but without a backward
   * transition.
   */
  override fun returnAfterExitInvoiceConfirmation() =
    container.get().resetHistory(createInvoiceHistoryToDetailWrapper(), Direction.REPLACE)

  override fun showFullInvoiceDetailFromReadOnly() =
    container.get().resetHistory(createInvoiceHistoryToDetailWrapper(), Direction.REPLACE)

  /**
   * Passing the applet itself as the HistoryFactory resets to the applet's default history rather
   * than to invoice detail.
   */
  override fun returnAfterInvoicePayment() = container.get().resetHistory(this, Direction.BACKWARD)

  override fun getText(resources: Resources): String {
    return resources.getString(R.string.titlecase_invoices)
  }

  override fun getHomeScreens(currentHistory: History?): List<ContainerTreeKey> {
    return if (features.isEnabled(INVOICES_HISTORY_WORKFLOW)) {
      // Fallback for the workflow path when the current history is null, cannot be listed, or
      // holds no invoice-history workflow keys.
      val listOfOldInvoicesScreenKeys = listOf<ContainerTreeKey>(InvoiceHistoryBootstrapScreen)

      if (currentHistory != null) {
        val history = currentHistory.buildUpon()
        if (history != null) {
          val screenList = history.toList()
          if (screenList != null) {
            // Keeps only body and master keys whose runner service name matches the invoice
            // history runner, in stack order. For example, a history of [home, invoice master,
            // invoice body, other-runner body] yields [invoice master, invoice body], so reopening
            // the applet resumes its workflow screens.
            var invoicesWorkflowScreenKeys: List<ContainerTreeKey> =
                screenList.mapNotNull { containerTreeKey ->
                  if ((
                        containerTreeKey is WorkflowBodyKey &&
                          containerTreeKey.runnerServiceName == RealInvoiceHistoryWorkflowRunner.NAME
                      ) ||
                    (
                        containerTreeKey is WorkflowMasterKey &&
                          containerTreeKey.runnerServiceName == RealInvoiceHistoryWorkflowRunner.NAME
                      )
                  ) {
                    containerTreeKey
                  } else {
                    null
                  }
                }
            // No matching keys means the invoice workflow is not on the stack, so the applet
            // starts from the bootstrap screen.
            if (invoicesWorkflowScreenKeys.isEmpty()) {
              invoicesWorkflowScreenKeys = listOfOldInvoicesScreenKeys
            }
            invoicesWorkflowScreenKeys
          } else {
            listOfOldInvoicesScreenKeys
          }
        } else {
          listOfOldInvoicesScreenKeys
        }
      } else {
        listOfOldInvoicesScreenKeys
      }
    } else if (device.isPhone()) {
      listOf(
          // If we're on phone, we don't show the filter screen.
          InvoiceHistoryScreen.INSTANCE
      )
    } else {
      listOf(
          // On tablets, we also show the filter screen.
          InvoiceFilterMasterScreen.INSTANCE,

          // By default, we show the invoice history.
          InvoiceHistoryScreen.INSTANCE
      )
    }
  }

  override fun getPermissions(): Set<Permission> {
    return setOf(Permission.INVOICES_APPLET)
  }

  /**
   * Emits only after each of the four sources has emitted once, and then again whenever any of
   * them changes. The employee permission check is not a stream; it is evaluated inside the
   * combiner, so a permission change shows up only when one of the four sources emits.
   */
  override fun visibility(): Observable<Boolean> {
    return Observable.combineLatest(
        features.enabled(USE_ADD_ONS),
        features.enabled(INVOICES_ADD_ON),
        features.enabled(INVOICES_HIDE_APPLET_FOR_COUNTRY_EXPANSION_BETA),
        addOnsTracker.addOnState(AddOnIdentifier.FirstParty(SquareAddOn.Invoices)),
        Function4 { addOnsFeatureEnabled: Boolean,
          invoicesAddOnFeatureEnabled: Boolean,
          isUnsupportedCountryBetaMerchant: Boolean,
          invoicesAddOnState: AddOnInstallationState ->
          InvoicesApplet.shouldShowApplet(
              employeeManagement.shouldDisplayFeature(Permission.INVOICES_APPLET),
              addOnsFeatureEnabled,
              invoicesAddOnFeatureEnabled,
              invoicesAddOnState.isInstalledAndAvailable,
              isUnsupportedCountryBetaMerchant
          )
        }
    )
  }

  /**
   * A new wrapper is created on each call, and its permissions mirror the applet's, so the reset
   * history requires INVOICES_APPLET too.
   */
  private fun createInvoiceHistoryToDetailWrapper(): HistoryFactory {
    return object : HistoryFactory {
      override fun createHistory(
        home: Home,
        currentHistory: History?
      ): History {
        return createInvoiceHistoryToSingleInvoiceDetail(home, currentHistory)
      }

      override fun getPermissions(): Set<Permission> {
        return this@RealInvoicesApplet.getPermissions()
      }
    }
  }
}
