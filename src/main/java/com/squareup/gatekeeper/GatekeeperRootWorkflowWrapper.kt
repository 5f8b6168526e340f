package com.squareup.gatekeeper

import com.squareup.workflow1.Workflow

/**
 * Puts the scope's [Gatekeeper]s over a root workflow: the wrapped workflow renders the root and
 * hands its rendering to each gatekeeper, showing the first one that has something to show.
 */
interface GatekeeperRootWorkflowWrapper {
  fun <PropsT, OutputT> wrapRoot(root: Workflow<PropsT, OutputT, Any>): Workflow<PropsT, OutputT, Any>
}
