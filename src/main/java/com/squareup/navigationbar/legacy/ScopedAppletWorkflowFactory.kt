package com.squareup.navigationbar.legacy

import com.squareup.navigationbarapplets.AppletWorkflow

/**
 * Wraps [appletWorkflow] in a workflow that activates [BlankHistoryFactoryApplet] while it is rendered.
 */
interface ScopedAppletWorkflowFactory {
  /**
   * The result is itself an AppletWorkflow, so it can stand wherever the wrapped one was used.
   */
  fun create(appletWorkflow: AppletWorkflow): AppletWorkflow
}
