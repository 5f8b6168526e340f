package com.squareup.container

import flow.Traversal

/**
 * Bundles a potentially redirected [Traversal] with a flag that indicates whether
 * or not the traversal was redirected, so that we can pass both the resulting
 * traversal and the fact that it was redirected, to later steps in the pipeline.
 */
internal data class RedirectPipelineResult(
  val traversal: Traversal,
  val redirected: Boolean,
  val redirectStepLog: String = ""
)
