// Stand-in for the workflow UI library (com.squareup.workflow1.ui): how a view is bound to the
// rendering it shows, started, and updated with later renderings.
package com.squareup.workflow1.ui

import android.view.View

/** Shows a rendering, with its environment, in the view it was bound to. */
typealias ViewShowRendering<RenderingT> = (@UnsafeVariance RenderingT, ViewEnvironment) -> Unit

/** Starts a view: runs [doStart] (which shows the first rendering) and whatever goes with it. */
typealias ViewStarter = (view: View, doStart: () -> Unit) -> Unit

/**
 * What a view built by a [ViewFactory] holds: the rendering it shows, with its environment, the
 * function that shows the next one, and whether it has been started.
 */
class WorkflowViewState<RenderingT : Any> internal constructor(
  showing: RenderingT,
  environment: ViewEnvironment,
  internal val showRendering: ViewShowRendering<RenderingT>,
  internal var starter: ViewStarter
) {
  var showing: RenderingT = showing
    internal set
  var environment: ViewEnvironment = environment
    internal set
  var isStarted: Boolean = false
    internal set
}

// A key in the range of application ids, which View.setTag requires; no resource has it.
private const val WORKFLOW_VIEW_STATE_TAG = 0x7fff0001

/** The state bound to this view by [bindShowRendering], or null if none was. */
val View.workflowViewStateOrNull: WorkflowViewState<*>?
  get() = getTag(WORKFLOW_VIEW_STATE_TAG) as? WorkflowViewState<*>

/**
 * Binds this view to [initialRendering]: [showRendering] shows it and every later rendering.
 * Nothing is shown until the view is [start]ed.
 */
fun <RenderingT : Any> View.bindShowRendering(
  initialRendering: RenderingT,
  initialViewEnvironment: ViewEnvironment,
  showRendering: ViewShowRendering<RenderingT>
) {
  setTag(
    WORKFLOW_VIEW_STATE_TAG,
    WorkflowViewState(initialRendering, initialViewEnvironment, showRendering) { _, doStart ->
      doStart()
    }
  )
}

/** Starts this view, showing the rendering it was bound to. A view is started once. */
fun View.start() {
  val state = checkNotNull(workflowViewStateOrNull) {
    "Expected $this to have been built by a ViewFactory: bindShowRendering was not called."
  }
  check(!state.isStarted) { "$this has already been started." }
  state.isStarted = true
  state.starter(this) { showRendering(state.showing, state.environment) }
}

/** Whether this view can show [rendering]: its rendering and [rendering] are [compatible]. */
fun View.canShowRendering(rendering: Any): Boolean =
  workflowViewStateOrNull?.let { compatible(it.showing, rendering) } == true

/** Shows [rendering] in this view, which must be able to show it ([canShowRendering]). */
fun <RenderingT : Any> View.showRendering(
  rendering: RenderingT,
  viewEnvironment: ViewEnvironment
) {
  @Suppress("UNCHECKED_CAST")
  val state = checkNotNull(workflowViewStateOrNull as WorkflowViewState<RenderingT>?) {
    "Expected $this to have been built by a ViewFactory: bindShowRendering was not called."
  }
  check(compatible(state.showing, rendering)) {
    "Expected $this to be able to show rendering $rendering, but it is showing ${state.showing}."
  }
  state.showing = rendering
  state.environment = viewEnvironment
  state.showRendering(rendering, viewEnvironment)
}

/** The environment of the rendering this view shows, or null if it has none bound. */
val View.environment: ViewEnvironment?
  get() = workflowViewStateOrNull?.environment

@Suppress("UNCHECKED_CAST")
internal fun <RenderingT : Any> View.getShowRendering(): ViewShowRendering<RenderingT>? =
  (workflowViewStateOrNull as WorkflowViewState<RenderingT>?)?.showRendering

internal var View.starter: ViewStarter
  get() = checkNotNull(workflowViewStateOrNull).starter
  set(value) {
    checkNotNull(workflowViewStateOrNull).starter = value
  }
