/*
 * Key for a workflow screen shown as a dialog. It is always built with isPersistent set to false,
 * and it asks the runner registered in the Mortar scope to build the Dialog.
 */
package com.squareup.container

import android.app.Dialog
import android.content.Context
import com.squareup.container.layer.WorkflowDialogScreen
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Snapshot
import io.reactivex.Single
import mortar.MortarScope

@WorkflowDialogScreen
class WorkflowDialogKey(
  runnerServiceName: String,
  parent: ContainerTreeKey?,
  screenKey: Screen.Key<*, *>,
  snapshot: Snapshot,
  props: Any,
  hint: ScreenHint
) : WorkflowTreeKey(runnerServiceName, parent, screenKey, snapshot, props, hint, isPersistent = false) {
  /**
   * The runner is looked up in the scope of the given context under runnerServiceName, so that
   * context must belong to a scope where that service is registered.
   */
  fun buildDialog(contextForNewDialog: Context): Single<out Dialog> {
    val runner = MortarScope.getScope(contextForNewDialog)
        .getService<AbstractPosWorkflowRunner<*, *, *>>(runnerServiceName)
    return runner.buildDialog(this, contextForNewDialog)
  }

  /**
   * The copy has no persistence argument, so it stays non-persistent like every dialog key.
   */
  override fun reparent(newParent: ContainerTreeKey) =
    WorkflowDialogKey(runnerServiceName, newParent, screenKey, snapshot, props, hint)
}
