package com.squareup.gatekeeper

import com.squareup.container.inversion.RootRendering
import com.squareup.workflow1.Workflow
import javax.inject.Inject

/**
 * Wraps the root in a [GatekeepersRootWorkflow]: the scope's [CoreGatekeepers] first, then the
 * [Gatekeeper]s contributed to the scope.
 */
class RealGatekeeperRootWorkflowWrapper @Inject constructor(
  private val gatekeeperWorkflowFactory: GatekeepersRootWorkflow.Factory,
  private val contributedGatekeepers: Set<@JvmSuppressWildcards Gatekeeper>
) : GatekeeperRootWorkflowWrapper {
  override fun wrapRoot(
    rootWorkflow: Workflow<Unit, Nothing, RootRendering<Any>>
  ): Workflow<Unit, Unit, RootRendering<Any>> =
    gatekeeperWorkflowFactory.create(rootWorkflow, contributedGatekeepers)
}
