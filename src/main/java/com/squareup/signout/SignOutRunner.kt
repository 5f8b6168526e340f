/*
 * Drives sign-out for an activity. attemptSignout first checks the employee permission, then runs
 * a fixed series of checks. Pending payments are checked first, then an open cash drawer shift,
 * then unsynced open tickets. Each blocking case replaces the Flow screen with a matching dialog,
 * and the last case sets a confirmation dialog. Only when that confirmation's positive button is
 * pressed does SignoutDialogScreen call doSignOut, which updates the task stack and then forces
 * logout.
 */
package com.squareup.signout

import android.app.Activity
import android.content.Context
import com.squareup.account.LogoutHandler
import com.squareup.account.LogoutReason.Normal
import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterActionName.LOG_OUT
import com.squareup.cashdrawershiftmanagerfactory.CashDrawerShiftManagerFactory
import com.squareup.cashmanagement.CashManagementSettings
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.dagger.getValue
import com.squareup.opentickets.UnsyncedOpenTicketsSpinner
import com.squareup.payment.pending.PendingTransactionsStore
import com.squareup.permissions.EmployeeManagementModeDecider
import com.squareup.permissions.EmployeeManagementModeDecider.Mode.PASSCODE_EMPLOYEE_MANAGEMENT
import com.squareup.permissions.EmployeePermissionEnforcer
import com.squareup.permissions.EmployeePermissionEnforcer.When
import com.squareup.permissions.Permission.ALLOW_APP_SIGN_OUT
import com.squareup.permissions.Permission.SETTINGS
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.USE_SETTINGS_GRANULAR_PERMISSIONS
import com.squareup.tickets.OpenTicketsSettings
import com.squareup.tickets.Tickets
import com.squareup.tickets.UnsyncedTicketConfirmations
import com.squareup.util.Contexts
import com.squareup.util.Res
import com.squareup.util.rx2.Rx2BlockingSupport
import dagger.Lazy
import flow.Flow
import javax.inject.Inject

/**
 * Helps facilitate SignOut.
 *
 * Shows a confirmation dialog, then logs the user out.
 */
@SingleIn(ActivityScope::class)
open class SignOutRunner @Inject constructor(
  private val res: Res,
  private val analytics: Analytics,
  private val logOutHandler: LogoutHandler,
  private val openTicketsSettings: OpenTicketsSettings,
  private val pendingTransactionsStore: PendingTransactionsStore,
  private val tickets: Tickets,
  private val employeePermissionEnforcer: EmployeePermissionEnforcer,
  private val employeeManagementModeDecider: EmployeeManagementModeDecider,
  private val unsyncedOpenTicketsSpinner: UnsyncedOpenTicketsSpinner,
  private val unsyncedTicketConfirmations: UnsyncedTicketConfirmations,
  private val cashManagementSettings: CashManagementSettings,
  private val cashDrawerShiftManagerFactory: CashDrawerShiftManagerFactory,
  private val signOutTaskStackUpdater: SignOutTaskStackUpdater,
  private val features: Features,
  lazyFlow: Lazy<Flow>
) {

  /**
   * Hook run just before logout so the activity task stack can be adjusted for sign-out.
   */
  interface SignOutTaskStackUpdater {
    fun updateTaskStack(activity: Activity)
  }

  /**
   * Flow is resolved lazily, on the first screen change.
   */
  private val flow: Flow by lazyFlow

  /**
   * Checks for permission then show a dialog to check if the user should really be signed out.
   */
  open fun attemptSignout() {
    // The permission is checked only in passcode mode; in other modes the dialog checks run at
    // once.
    if (employeeManagementModeDecider.mode == PASSCODE_EMPLOYEE_MANAGEMENT) {
      // The granular-permissions feature flag chooses the permission: ALLOW_APP_SIGN_OUT when
      // enabled, SETTINGS otherwise.
      val permission = if (features.isEnabled(USE_SETTINGS_GRANULAR_PERMISSIONS)) {
        ALLOW_APP_SIGN_OUT
      } else {
        SETTINGS
      }
      employeePermissionEnforcer.runWhenAccessGranted(permission, object : When() {
        override fun success() {
          attemptShowSignoutDialog()
        }
      })
    } else {
      attemptShowSignoutDialog()
    }
  }

  /**
   * Logs the current employee out of the app. Should follow confirmation from the dialog shown by
   * [attemptSignout].
   */
  fun doSignOut(context: Context) {
    // Fails with IllegalArgumentException when the context has no Activity ancestor, before any
    // logout happens.
    signOutTaskStackUpdater.updateTaskStack(
        Contexts.getActivityOrNull(context) ?: throw IllegalArgumentException(
            "Expecting the Context to be an ancestor of an Activity"))
    logOutHandler.forceLogout(Normal)
    analytics.logAction(LOG_OUT)
  }

  private fun attemptShowSignoutDialog() {
    // Reads the smoothed pending count synchronously. If no value is available it falls back to 0,
    // which lets sign-out continue.
    val pendingPaymentsCount = Rx2BlockingSupport.getValueOrProvideDefault(
        pendingTransactionsStore.smoothedAllPendingTransactionsCount()) { 0 }
    if (pendingPaymentsCount > 0) {
      // For example, a count of 1 selects the singular message and a count of 3 selects the plural
      // one.
      val message = when {
        pendingPaymentsCount > 1 -> R.string.cannot_sign_out_message_plural
        else -> R.string.cannot_sign_out_message
      }

      flow.set(PendingPaymentsDialogScreen(res.getString(message)))
      return
    }

    // Reached only with no pending payments. Both settings must hold: cash management is allowed
    // and the shift manager reports an open shift.
    if (cashManagementSettings.isCashManagementAllowed && cashDrawerShiftManagerFactory.cashDrawerShiftManager.cashManagementEnabledAndIsOpenShift) {
      flow.set(OpenCashDrawerShiftDialogScreen)
      return
    }
    if (openTicketsSettings.isOpenTicketsAllowed && openTicketsSettings.isOpenTicketsEnabled) {
      // The unsynced count arrives through this callback, which hides the spinner and picks the
      // dialog. For example, a count of 2 gives the syncing title with a confirmation message
      // built for 2 tickets.
      tickets.getUnsyncedTicketCount { result ->
        unsyncedOpenTicketsSpinner.showSpinner(false)
        val unsyncedTicketCount = result.get()
        if (unsyncedTicketCount > 0) {
          showSignOutDialog(
              res.getString(com.squareup.opentickets.R.string.open_tickets_syncing),
              unsyncedTicketConfirmations.buildMessage(unsyncedTicketCount))
        } else {
          showSignOutDialog()
        }
      }
      // Shows the spinner while the unsynced ticket count is fetched.
      unsyncedOpenTicketsSpinner.showSpinner(true)
    } else {
      showSignOutDialog()
    }
  }

  /**
   * Default confirmation, using the generic sign-out title and confirm message.
   */
  private fun showSignOutDialog() {
    showSignOutDialog(
        res.getString(R.string.sign_out),
        res.getString(R.string.sign_out_confirm)
    )
  }

  private fun showSignOutDialog(
    signOutTitle: String,
    signOutMessage: String
  ) {
    flow.set(SignoutDialogScreen(signOutTitle, signOutMessage))
  }

  interface ParentComponent {
    fun signOutRunner(): SignOutRunner
  }
}
