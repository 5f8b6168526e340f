package com.squareup.container.inversion

import flow.Flow
import mortar.MortarScope

/**
 * Registers a [FlowRunner] for the given [flow], and the [flow] itself, as services of this scope.
 */
internal fun MortarScope.Builder.withFlowRunner(flow: Flow): MortarScope.Builder {
  return withService(FlowRunner.SERVICE_NAME, FlowRunner(flow))
      .withService(Flow.FLOW_SERVICE, flow)
}

/**
 * The cast is unchecked, so a service of another type under this name throws ClassCastException.
 */
internal fun MortarScope.getFlowRunner(): FlowRunner =
  getService<Any>(FlowRunner.SERVICE_NAME) as FlowRunner

internal fun MortarScope.getFlow(): Flow =
  getService<Any>(Flow.FLOW_SERVICE) as Flow
