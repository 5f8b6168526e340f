package com.squareup.container.inversion

/**
 * This rendering with the screen it shows passed through [transform]; a rendering that shows
 * nothing yet ([RootRendering.WorkflowScopeCreated]) stays as it is.
 */
fun <A, B> RootRendering<A>.mapRenderingWhenShowing(transform: (A) -> B): RootRendering<B> =
  when (this) {
    is RootRendering.WorkflowScopeCreated -> this
    is RootRendering.ShowScreen -> RootRendering.ShowScreen(workflowScope, transform(rendering), animate, onRestart)
  }
