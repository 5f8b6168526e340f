package com.squareup.container.inversion

import com.squareup.container.CalculatedKey
import com.squareup.container.RedirectStep
import com.squareup.container.executeAndPopBlockingBootstrapTreeKey
import mortar.MortarScope

/**
 * The first steps of a root container's redirect pipeline: a [CalculatedKey] is worked out, and a
 * blocking bootstrap key run, before any other step sees the history. Whether master screens get
 * their detail screen added follows [root]'s layout ([RootWorkflowProvider.hasOverviewLayout]).
 */
class PipelineStartSteps(private val root: RootWorkflowProvider<*>) {
  val showsMasterWithDetail: Boolean get() = root.hasOverviewLayout

  fun steps(workflowScope: MortarScope): List<RedirectStep> = listOf(
    RedirectStep { CalculatedKey.redirectForCalculatedKey(it) },
    executeAndPopBlockingBootstrapTreeKey(workflowScope)
  )
}
