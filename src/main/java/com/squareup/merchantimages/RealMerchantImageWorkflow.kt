/*
 * Turns the URI stream from CuratedImage into a workflow rendering. Each render runs one worker
 * over merchantImageUri(), which goes from an Rx Observable to a buffered Flowable and then to a
 * coroutine Flow. Each emission replaces the state with the unwrapped value, or null when empty,
 * and render returns the current URI in a WorkflowMerchantImage.
 */
package com.squareup.merchantimages

import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import io.reactivex.BackpressureStrategy
import javax.inject.Inject
import kotlinx.coroutines.reactive.asFlow

internal class RealMerchantImageWorkflow @Inject constructor(private val curatedImage: CuratedImage) :
  StatefulWorkflow<Unit, CuratedImageWorkflowState, Nothing, WorkflowMerchantImage>(),
  MerchantImageWorkflow {

  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ) = CuratedImageWorkflowState(null)

  override fun render(
    renderProps: Unit,
    renderState: CuratedImageWorkflowState,
    context: RenderContext
  ): WorkflowMerchantImage {
    // The fixed key lets the runtime keep one subscription across renders rather than restarting
    // it.
    context.runningWorker(
        curatedImage.merchantImageUri()
          .toFlowable(BackpressureStrategy.BUFFER)
          .asFlow()
          .asWorker(),
        CURATED_IMAGE_WORKER_KEY
      ) {
        action {
          state = CuratedImageWorkflowState(it.valueOrNull)
        }
      }

    return WorkflowMerchantImage(renderState.merchantImageUri)
  }

  /**
   * With no snapshot, a restored workflow starts again from a null URI.
   */
  override fun snapshotState(state: CuratedImageWorkflowState) = null

  companion object {
    private const val CURATED_IMAGE_WORKER_KEY = "CURATED_IMAGE_WORKER"
  }
}
