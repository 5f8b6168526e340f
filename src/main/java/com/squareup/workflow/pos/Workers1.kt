package com.squareup.workflow.pos

/**
 * This worker of the API before 1.0 as the workflow1 worker that runs it (each of them is one),
 * for workflow1 render contexts.
 */
fun <OutputT> com.squareup.workflow.Worker<OutputT>.asWorker1(): com.squareup.workflow1.Worker<OutputT> =
  this
