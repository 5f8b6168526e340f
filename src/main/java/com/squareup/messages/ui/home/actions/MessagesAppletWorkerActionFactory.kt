package com.squareup.messages.ui.home.actions

import com.squareup.messages.ui.home.MessagesAppletOutput
import com.squareup.messages.ui.home.MessagesAppletProps
import com.squareup.messages.ui.home.state.MessagesAppletState
import com.squareup.messages.ui.home.state.MessagesAppletState.ShowingOverviewDetail
import com.squareup.messages.ui.home.workers.MessagesAppletWorkerKey.MarkAsUnreadWorkerKey
import com.squareup.workflow.actionfactories.WorkflowActionFactory
import com.squareup.workflow1.WorkflowAction
import javax.inject.Inject

internal class MessagesAppletWorkerActionFactory @Inject constructor() :
  WorkflowActionFactory<MessagesAppletProps, MessagesAppletState, MessagesAppletOutput>() {

  fun handleMarkAsUnreadResult(
    key: MarkAsUnreadWorkerKey
  ): WorkflowAction<MessagesAppletProps, MessagesAppletState, MessagesAppletOutput> = outputHandler("") {
    // The mark-as-unread result can arrive after the state has left ShowingOverviewDetail, so the
    // state type is checked before any update.
    val updater = WorkflowActionFactory.SafeUpdater(ShowingOverviewDetail::class.java, this)
    if (updater.isSafe()) {
      val current = updater.currentState
      // Dropping the finished key from workerKeys means later renders no longer request that
      // worker.
      updater.state = current.copy(
          workerKeys = current.workerKeys - key
      )
    } else {
      // The state is no longer ShowingOverviewDetail, so the stale result is only logged.
      logUnsafeEvent("", state)
    }
  }
}
