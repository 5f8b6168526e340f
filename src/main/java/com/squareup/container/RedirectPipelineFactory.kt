package com.squareup.container

import com.squareup.container.inversion.PipelineStartSteps
import com.squareup.container.layer.Master
import flow.Traversal
import flow.path.Path
import mortar.MortarScope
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

/**
 * Builds the redirect pipeline of a root container's flow: the steps [startSteps] gives first,
 * then one that closes the screens of higher layers (cards, sheets, dialogs, by
 * [screenLayerIndex]) under a screen of a lower layer pushed over them, and, when master screens
 * are shown with their detail, one that adds the first detail screen
 * ([initialScreenForAnnotation]) over a master screen that must not be shown without one.
 */
class RedirectPipelineFactory(
  private val screenLayerIndex: (ContainerTreeKey) -> Int,
  private val startSteps: PipelineStartSteps,
  private val initialScreenForAnnotation: (Master) -> Path
) {
  fun buildPipeline(workflowScope: MortarScope): List<RedirectStep> {
    val steps = startSteps.steps(workflowScope).toMutableList()
    steps += RedirectStep(::closeHigherLayers)
    if (startSteps.showsMasterWithDetail) steps += RedirectStep(::addDetailToMaster)
    return steps
  }

  private fun layerOf(frame: Any): Int = (frame as? ContainerTreeKey)?.let(screenLayerIndex) ?: 0

  private fun closeHigherLayers(traversal: Traversal): RedirectStep.Result? {
    val destination = traversal.destination
    val topLayer = layerOf(destination.top<Any>())
    val frames = destination.framesFromBottom<Any>().toList()
    val kept = frames.filterIndexed { i, frame -> i == frames.size - 1 || layerOf(frame) <= topLayer }
    if (kept.size == frames.size) return null
    val history = destination.buildUpon().clear().addAll(kept).build()
    return RedirectStep.Result(
        explanation = "Closed the screens above layer $topLayer",
        command = Command.setHistory(history, traversal.direction)
    )
  }

  private fun addDetailToMaster(traversal: Traversal): RedirectStep.Result? {
    val top = traversal.destination.top<Any>() as? ContainerTreeKey ?: return null
    if (!top.isMasterRequiringDetail()) return null
    val detail = initialScreenForAnnotation(top.getMasterAnnotation())
    val history = traversal.destination.buildUpon().push(detail).build()
    return RedirectStep.Result(
        explanation = "Added $detail to $top",
        command = Command.setHistory(history, traversal.direction)
    )
  }
}
