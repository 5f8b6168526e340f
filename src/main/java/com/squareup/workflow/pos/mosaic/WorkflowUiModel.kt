package com.squareup.workflow.pos.mosaic

import android.content.Context
import android.view.View
import com.squareup.ui.mosaic.core.StandardUiModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.ViewRef
import com.squareup.workflow1.ui.ViewEnvironment

/**
 * Shows a workflow [rendering] inside mosaic UI: the view that [viewEnvironment]'s view registry
 * builds for it, updated in place while it can show each new rendering.
 */
class WorkflowUiModel<R : Any, P>(
  override val params: P,
  val rendering: R,
  val viewEnvironment: ViewEnvironment
) : StandardUiModel<View, P>() {
  /** The id of the rendering's view; [View.NO_ID] leaves the view's own. */
  var id: Int = View.NO_ID

  override fun createViewRef(context: Context): ViewRef<*, *> = WorkflowViewRef<R>(context)
}

/** Adds the view of the workflow [rendering], built in [viewEnvironment]; [block] sets the rest. */
fun <R : Any, P> UiModelContext<P>.workflow(
  rendering: R,
  viewEnvironment: ViewEnvironment,
  block: WorkflowUiModel<R, P>.() -> Unit = {}
) {
  add(WorkflowUiModel(createParams(), rendering, viewEnvironment).apply(block))
}
