/*
 * Workflow actions for offline payment quick enable, grouped by the state that sends them. From
 * the showing screen, refusing logs it and outputs CancelPayment, while accepting logs it and
 * moves to RequestingPermission without output; from there a granted permission outputs Enable and
 * a denied one moves back to ShowingScreen.
 */
package com.squareup.ui.buyer.storeandforward

import com.squareup.analytics.StoreAndForwardAnalytics
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult.StoreAndForwardQuickEnableResult
import com.squareup.workflow1.WorkflowAction

/** The taps on the quick enable screen. */
sealed class ShowingScreenAction :
  WorkflowAction<Unit, StoreAndForwardQuickEnableState, StoreAndForwardQuickEnableResult>() {
  class CancelPayment(private val analytics: StoreAndForwardAnalytics) : ShowingScreenAction() {
    override fun Updater.apply() {
      analytics.logQuickEnableRefused()
      setOutput(StoreAndForwardQuickEnableResult.CancelPayment)
    }
  }

  class EnableOfflinePayments(
    private val analytics: StoreAndForwardAnalytics
  ) : ShowingScreenAction() {
    override fun Updater.apply() {
      analytics.logQuickEnableAccepted()
      // No output yet: enabling waits for the permission answer.
      state = StoreAndForwardQuickEnableState.RequestingPermission
    }
  }
}

/** The answer to the permission asked for before offline payments are turned on. */
sealed class RequestingPermissionAction :
  WorkflowAction<Unit, StoreAndForwardQuickEnableState, StoreAndForwardQuickEnableResult>() {
  object Granted : RequestingPermissionAction() {
    override fun Updater.apply() {
      setOutput(StoreAndForwardQuickEnableResult.Enable)
    }
  }

  /** Without the permission the screen comes back. */
  object Denied : RequestingPermissionAction() {
    override fun Updater.apply() {
      state = StoreAndForwardQuickEnableState.ShowingScreen
    }
  }
}
