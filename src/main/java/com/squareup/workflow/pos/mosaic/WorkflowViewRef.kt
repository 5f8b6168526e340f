/*
 * Hosts a workflow-rendered Android view inside a mosaic tree. createView builds the view through
 * the ViewRegistry in the model's environment and starts it, doBind pushes each new rendering and
 * id to it, and canUpdateTo decides whether that view may be reused. Once the view detaches after
 * being attached, hasBeenDetached stays true and canUpdateTo returns false from then on.
 */
package com.squareup.workflow.pos.mosaic

import android.content.Context
import android.view.View
import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach
import com.squareup.ui.mosaic.core.StandardViewRef
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.workflow1.ui.ViewRegistry
import com.squareup.workflow1.ui.buildView
import com.squareup.workflow1.ui.canShowRendering
import com.squareup.workflow1.ui.showRendering
import com.squareup.workflow1.ui.start

internal class WorkflowViewRef<R: Any>(context: Context) : StandardViewRef<WorkflowUiModel<R, Any>, View>(context) {
  /**
   * Never reset, so a detached view is refused for good.
   */
  private var hasBeenDetached: Boolean = false

  override fun canUpdateTo(
    currentModel: WorkflowUiModel<R, Any>,
    newModel: WorkflowUiModel<R, Any>
  ): Boolean {
    // All three checks must pass, so a rendering the current view can't show also returns false.
    return super.canUpdateTo(currentModel, newModel) &&
        !hasBeenDetached &&
        androidView.canShowRendering(newModel.rendering)
  }

  override val children: Sequence<ViewRef<*, *>> get() = emptySequence()

  override fun doBind(
    oldModel: WorkflowUiModel<R, Any>?,
    newModel: WorkflowUiModel<R, Any>
  ) {
    super.doBind(oldModel, newModel)
    // A model id of View.NO_ID leaves the view's existing id unchanged.
    if (newModel.id != View.NO_ID) androidView.id = newModel.id

    androidView.showRendering(
      rendering = newModel.rendering,
      viewEnvironment = newModel.viewEnvironment
    )
  }

  override fun createView(
    context: Context,
    model: WorkflowUiModel<R, Any>,
  ): View {
    return model.viewEnvironment[ViewRegistry]
        .buildView(
          initialRendering = model.rendering,
          initialViewEnvironment = model.viewEnvironment,
          contextForNewView = context
        )
        .also { it.start() }
        .apply {
          // Once the view has been detached it can't be reused, so remember that
          // and refuse further updates in canUpdateTo.
          doOnAttach {
            // The detach listener is registered inside doOnAttach, so the flag records a detach
            // that follows an attach.
            it.doOnDetach { hasBeenDetached = true }
          }
        }
  }
}
