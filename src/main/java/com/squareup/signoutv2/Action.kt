/*
 * Workflow actions for the sign-out flow. Each one either moves the state back to Idle or runs the
 * logout side effects. Only DismissDialog and SignOut emit Unit output to the parent; the two
 * applet actions just reset the state.
 */
package com.squareup.signoutv2

import android.app.Activity
import com.squareup.account.LogoutHandler
import com.squareup.account.LogoutReason
import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterActionName
import com.squareup.loggedout.LoggedOutStarter
import com.squareup.reportsapplet.ReportsAppletGateway
import com.squareup.ui.activity.ActivityAppletStarter
import com.squareup.workflow1.WorkflowAction

internal sealed class Action : WorkflowAction<Unit, SignOutState, Unit>() {
  object DismissDialog : Action() {
    override fun Updater.apply() {
      state = SignOutState.Idle
      setOutput(Unit)
    }
  }

  class SignOut(
    private val logOutHandler: LogoutHandler,
    private val loggedOutStarter: LoggedOutStarter,
    private val activity: Activity,
    private val analytics: Analytics
  ) : Action() {
    override fun Updater.apply() {
      // The action is logged before the forced logout, and then the logged-out landing is shown
      // for the given activity. The output tells the parent the flow is finished, and the state is
      // left unchanged.
      analytics.logAction(RegisterActionName.LOG_OUT)
      logOutHandler.forceLogout(LogoutReason.Normal)
      loggedOutStarter.showLoggedOutLanding(activity)
      setOutput(Unit)
    }
  }

  class OpenCurrentDrawerReport(
    private val reportsAppletGateway: ReportsAppletGateway
  ) : Action() {
    override fun Updater.apply() {
      reportsAppletGateway.activateCurrentDrawerReport()
      state = SignOutState.Idle
    }
  }

  class OpenActivityApplet(
    private val activityAppletStarter: ActivityAppletStarter
  ) : Action() {
    override fun Updater.apply() {
      activityAppletStarter.activateActivityApplet()
      state = SignOutState.Idle
    }
  }
}
