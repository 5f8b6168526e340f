package com.squareup.container

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import io.reactivex.Single

/**
 * Makes the views and dialogs of [WorkflowTreeKey]s, through the runner that made each key,
 * found in the scope of the new view's context.
 */
class WorkflowRunnerViewFactory : ContainerViewFactory {
  override fun canRender(key: Any): Boolean = key is WorkflowLayoutKey || key is WorkflowDialogKey

  override fun viewForKey(
    key: Any,
    contextForNewView: Context,
    parent: ViewGroup
  ): View = (key as WorkflowLayoutKey).buildView(contextForNewView, parent)

  override fun dialogForKey(
    key: Any,
    contextForNewDialog: Context
  ): Single<out Dialog> = (key as WorkflowDialogKey).buildDialog(contextForNewDialog)
}
