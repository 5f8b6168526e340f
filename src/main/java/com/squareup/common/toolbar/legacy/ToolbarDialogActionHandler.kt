package com.squareup.common.toolbar.legacy

import com.squareup.common.toolbar.dialog.model.ToolbarDialogAction

/** Acts on a toolbar dialog action that it knows; the dialog's runner asks each handler in turn. */
interface ToolbarDialogActionHandler {
  suspend fun handle(action: ToolbarDialogAction): ActionHandlerResult

  sealed class ActionHandlerResult {
    /** Taken; the dialog stays. */
    object Handled : ActionHandlerResult()

    /** Not this handler's action; the next one is asked. */
    object Unhandled : ActionHandlerResult()

    /** Taken; the dialog closes. */
    object GoBackPast : ActionHandlerResult()
  }
}
