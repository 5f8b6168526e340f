package com.squareup.common.toolbar.legacy

import com.squareup.common.toolbar.dialog.model.ToolbarDialogAction

/** Carries out the toolbar dialog actions of one kind; the dialog offers each action to all. */
interface ToolbarDialogActionHandler {
  suspend fun handle(action: ToolbarDialogAction): ActionHandlerResult

  sealed class ActionHandlerResult {
    /** Done; the dialog stays. */
    object Handled : ActionHandlerResult()

    /** Not this handler's kind of action. */
    object Unhandled : ActionHandlerResult()

    /** Done; the dialog closes. */
    object GoBackPast : ActionHandlerResult()
  }
}
