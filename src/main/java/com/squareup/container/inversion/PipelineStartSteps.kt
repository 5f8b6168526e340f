package com.squareup.container.inversion

import com.squareup.container.BackStackedBootstrapTreeKey
import com.squareup.container.CalculatedKey
import com.squareup.container.Command
import com.squareup.container.RedirectStep
import com.squareup.container.executeAndPopBlockingBootstrapTreeKey
import flow.Direction.BACKWARD
import mortar.MortarScope

/**
 * The first steps of a root container's redirect pipeline: a [CalculatedKey] is worked out, a
 * blocking bootstrap key run, and a traversal going back onto a [BackStackedBootstrapTreeKey] (its
 * workflow has ended) goes on back past it, before any other step sees the history. The key's
 * [BackStackedBootstrapTreeKey.getDirectionOverride] stands for the traversal's direction there;
 * going to it in any other direction, or with nothing under it, runs it again. Whether master
 * screens get their detail screen added follows [root]'s layout
 * ([RootWorkflowProvider.hasOverviewLayout]).
 */
class PipelineStartSteps(private val root: RootWorkflowProvider<*>) {
  val showsMasterWithDetail: Boolean get() = root.hasOverviewLayout

  fun steps(workflowScope: MortarScope): List<RedirectStep> = listOf(
    RedirectStep { CalculatedKey.redirectForCalculatedKey(it) },
    executeAndPopBlockingBootstrapTreeKey(workflowScope),
    RedirectStep {
      val key = it.destination.top<Any>() as? BackStackedBootstrapTreeKey
      if (key == null || (key.getDirectionOverride() ?: it.direction) != BACKWARD ||
          it.destination.size() < 2) return@RedirectStep null
      RedirectStep.Result(
          "Went back past $key", Command.setHistory(it.destination.buildUpon().pop(1).build(), BACKWARD)
      )
    }
  )
}
