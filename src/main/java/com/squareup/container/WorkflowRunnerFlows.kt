@file:JvmName("WorkflowRunnerFlows")

package com.squareup.container

import flow.Flow

/** [Flow.goBackPastWorkflow] on [flow], for callers that name the flow. */
fun goBackPastWorkflow(
  flow: Flow,
  runnerServiceName: String
) = flow.goBackPastWorkflow(runnerServiceName)
