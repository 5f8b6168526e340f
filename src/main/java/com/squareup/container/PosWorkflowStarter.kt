package com.squareup.container

import com.squareup.workflow.Snapshot
import com.squareup.workflow.legacy.Workflow
import com.squareup.workflow.legacy.WorkflowPool
import com.squareup.workflow.pos.ScreenState
import com.squareup.workflow.pos.legacy.Screen

/**
 * Starts a legacy workflow whose states are the screens it shows, by layer, each with the
 * snapshot that restores it.
 */
interface PosWorkflowStarter<in E : Any, out O : Any> {
  /** Starts the workflow afresh, or from [snapshot] when one was saved. */
  fun start(
    snapshot: Snapshot?,
    workflows: WorkflowPool
  ): Workflow<ScreenState<Map<PosLayering, Screen<*, *>>>, E, O>
}
