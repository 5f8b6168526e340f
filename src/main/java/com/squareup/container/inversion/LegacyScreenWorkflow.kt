package com.squareup.container.inversion

import com.squareup.container.ContainerTreeKey
import com.squareup.container.findScope
import com.squareup.container.requireScope
import com.squareup.container.setCurrentScreen
import com.squareup.workflow1.LifecycleWorker
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.runningWorker
import mortar.MortarScope

/**
 * Renders a [MortarLayoutScreen] for [key].
 *
 * While it is rendered, a [LifecycleWorker] marks the screen of [key] in [workflowScope] as the
 * current screen, and unmarks it again when the worker stops (unless the scope is already
 * destroyed).
 */
internal class LegacyScreenWorkflow(
  private val workflowScope: MortarScope,
  private val key: ContainerTreeKey
) : StatelessWorkflow<Unit, Nothing, MortarLayoutScreen>() {

  override fun render(
    props: Unit,
    context: RenderContext
  ): MortarLayoutScreen {
    // The same worker instance on each render keeps it running across renders; it emits nothing,
    // so no action is needed.
    context.runningWorker(lifecycleWorker) { WorkflowAction.noAction() }
    return MortarLayoutScreen(key)
  }

  private val lifecycleWorker = object : LifecycleWorker() {
    override fun onStarted() {
      val scope = workflowScope.requireScope(key)
      scope.setCurrentScreen(true)
    }

    override fun onStopped() {
      // When the worker stops, the scope may already be destroyed or no longer hold this key's
      // screen; either case is skipped.
      val scope = workflowScope.takeUnless { it.isDestroyed }?.let { it.findScope(key) }
      if (scope != null) scope.setCurrentScreen(false)
    }
  }
}
