/*
 * Adapts AbstractPosReactorRunner into a concrete runner whose view builder and workflow starter
 * come from the constructor, while the service name, history stream and dispatcher pass straight
 * to the base class.
 */
package com.squareup.container

import com.squareup.workflow.pos.PosViewBuilder
import flow.History
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * [AbstractPosReactorRunner] with some convenience parameters for common customizations.
 */
@Deprecated(
    message = "Use this only if you need to run a legacy workflow. Use WorkflowV2Runner for your v2 workflows."
)
open class SimpleReactorRunner<E : Any, O : Any>(
  serviceName: String,
  nextHistory: Observable<History>,
  final override val viewBuilder: PosViewBuilder,
  starter: PosWorkflowStarter<@UnsafeVariance E, out O>,
  mainDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate
) : AbstractPosReactorRunner<E, O>(serviceName, nextHistory, mainDispatcher) {
  /**
   * Returns the starter given to the constructor; it is final, so subclasses cannot swap it out.
   */
  final override val starter = starter
}
