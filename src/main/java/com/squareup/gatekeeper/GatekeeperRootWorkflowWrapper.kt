package com.squareup.gatekeeper

import com.squareup.container.inversion.RootRendering
import com.squareup.workflow1.Workflow

/**
 * Puts the scope's [Gatekeeper]s over a root workflow: the wrapped workflow renders the root and,
 * while it shows a screen, hands that screen to the gatekeepers, showing the first one that has
 * something to show.
 */
interface GatekeeperRootWorkflowWrapper {
  fun wrapRoot(
    rootWorkflow: Workflow<Unit, Nothing, RootRendering<Any>>
  ): Workflow<Unit, Unit, RootRendering<Any>>
}
