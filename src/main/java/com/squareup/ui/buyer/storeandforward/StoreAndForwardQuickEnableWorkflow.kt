/*
 * Drives the quick-enable offline mode step of the buyer flow as a two-state workflow. In
 * ShowingScreen it renders the quick-enable screen, whose buttons send CancelPayment or
 * EnableOfflinePayments actions. In RequestingPermission it renders nothing and runs a worker that
 * seeks the change-offline-mode permission. A granted permission enables store-and-forward in
 * settings and enters offline mode before emitting Granted, while a refusal emits Denied. State is
 * never snapshotted, and initialState ignores any snapshot, so the workflow always starts at
 * ShowingScreen.
 */
package com.squareup.ui.buyer.storeandforward

import com.squareup.CountryCode
import com.squareup.analytics.StoreAndForwardAnalytics
import com.squareup.locale.OfflineModeTextResolver
import com.squareup.payment.OfflineModeMonitor
import com.squareup.permissions.EmployeePermissionEnforcer
import com.squareup.permissions.Permission
import com.squareup.permissions.seekPermission
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult
import com.squareup.user.MerchantCountryCodeProvider
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import javax.inject.Inject

class StoreAndForwardQuickEnableWorkflow @Inject constructor(
  private val analytics: StoreAndForwardAnalytics,
  private val merchantCountryCodeProvider: MerchantCountryCodeProvider,
  private val settings: AccountStatusSettings,
  private val offlineModeMonitor: OfflineModeMonitor,
  private val offlineModeTextResolver: OfflineModeTextResolver,
  employeePermissionEnforcer: EmployeePermissionEnforcer
) : StatefulWorkflow<Unit, StoreAndForwardQuickEnableState,
  BuyerWorkflowResult.StoreAndForwardQuickEnableResult, Screen<*, *>?>() {
  /**
   * Built once per workflow instance, so every render in RequestingPermission passes the same
   * worker rather than a fresh permission request.
   */
  private val permissionWorker: Worker<Boolean> =
    employeePermissionEnforcer
      .seekPermission(Permission.CHANGE_OFFLINE_MODE_SETTING)
      .asWorker()

  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): StoreAndForwardQuickEnableState =
    StoreAndForwardQuickEnableState.ShowingScreen

  override fun render(
    props: Unit,
    state: StoreAndForwardQuickEnableState,
    context: RenderContext
  ): Screen<*, *>? {
    // Runs in every state and logs that quick enable was proposed.
    context.runningWorker(Worker.createSideEffect {
      analytics.logQuickEnableProposed()
    })
    return when (state) {
      StoreAndForwardQuickEnableState.ShowingScreen -> {
        val actionSink = context.actionSink
        // The Canadian debit warning is shown only when the merchant country is CA.
        StoreAndForwardQuickEnableScreen(
          showCaDebitWarning = merchantCountryCodeProvider.countryCode == CountryCode.CA,
          offlineModeText = offlineModeTextResolver.welcomeScreenText(),
          onCancelPayment = { actionSink.send(ShowingScreenAction.CancelPayment(analytics)) },
          onEnableOfflinePayments = {
            actionSink.send(ShowingScreenAction.EnableOfflinePayments(analytics))
          }
        ).asLegacyScreen()
      }
      StoreAndForwardQuickEnableState.RequestingPermission -> {
        context.runningWorker(permissionWorker) {
          // On permission grant, turn offline mode on right away.
          if (it) {
            // Record the new setting, store it as enabled and switch into offline mode, then
            // report Granted.
            analytics.logSettingState(StoreAndForwardAnalytics.State.ENABLED)
            settings.storeAndForwardSettings.setEnabled(true)
            offlineModeMonitor.enterOfflineMode()
            RequestingPermissionAction.Granted
          } else {
            RequestingPermissionAction.Denied
          }
        }
        // No screen is shown while the permission request is pending.
        null
      }
    }
  }

  /**
   * Returning null means state is never restored after process death.
   */
  override fun snapshotState(state: StoreAndForwardQuickEnableState): Snapshot? {
    return null
  }
}
