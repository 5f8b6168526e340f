package com.squareup.container

import flow.Traversal
import timber.log.Timber

/** More redirects than this in one traversal means the steps send it round in a loop. */
private const val MAX_REDIRECTS = 100

/**
 * Runs [traversal] through these steps, in order. When a step redirects it, the redirected
 * traversal goes through the pipeline again from its first step; the traversal that no step
 * redirects is the one returned.
 */
fun List<RedirectStep>.process(traversal: Traversal): Traversal {
  var result = RedirectPipelineResult(traversal, redirected = false)
  var redirects = 0
  while (true) {
    val redirect = firstNotNullOfOrNull { step ->
      step.maybeRedirect(result.traversal)?.let { step to it }
    } ?: break
    if (++redirects > MAX_REDIRECTS) {
      throw IllegalStateException(
          "Redirect loop after $MAX_REDIRECTS redirects: ${result.redirectStepLog}"
      )
    }
    val (_, stepResult) = redirect
    val command = stepResult.command
    result = RedirectPipelineResult(
        traversal = Traversal(traversal.origin, command.history, command.direction),
        redirected = true,
        redirectStepLog = result.redirectStepLog + "\n" + stepResult.explanation
    )
  }
  if (result.redirected) {
    Timber.tag("RedirectPipeline").d("Redirected %s:%s", traversal, result.redirectStepLog)
  }
  return result.traversal
}
