package com.squareup.estimates.edit

import com.squareup.container.WorkflowTreeKey

/**
 * True for any key that is not a [WorkflowTreeKey] owned by the edit estimate workflow runner.
 */
internal val BackToEditEstimateFilter = { it: Any ->
  it !is WorkflowTreeKey || it.runnerServiceName != EditEstimateWorkflowRunner.NAME
}
