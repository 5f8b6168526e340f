/*
 * Builds each reader's workflow from its identifier and init parameters, starts it in a host given
 * a Unit state flow that nothing else holds, and wraps that host in the runner handed back.
 */
package com.squareup.cardreaders

import com.squareup.workflow.pos.rx2.RxWorkflow1Host
import javax.inject.Inject
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow

/** Starts each reader's [CardreaderWorkflow] on the dispatcher of the context it is given. */
class RealCardreaderWorkflowRunnerFactory @Inject internal constructor(
  private val cardreaderWorkflowFactory: CardreaderWorkflowFactory
) : CardreaderWorkflowRunnerFactory {
  /**
   * The dispatcher comes from the context's interceptor; a context with none, or with an
   * interceptor that is not a dispatcher, falls back to the main dispatcher.
   */
  override fun create(
    identifier: CardreaderIdentifier,
    coroutineContext: CoroutineContext,
    initParams: CardreaderInitParameters
  ): CardreaderWorkflowRunner = RealCardreaderWorkflowRunner(
    RxWorkflow1Host.start(
      cardreaderWorkflowFactory.create(identifier, initParams),
      MutableStateFlow(Unit),
      null,
      coroutineContext[ContinuationInterceptor] as? CoroutineDispatcher ?: Dispatchers.Main
    )
  )
}
