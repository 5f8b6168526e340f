package com.squareup.checkoutflow.receipt

import com.squareup.workflow1.Worker
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.yield

/**
 * Emits once, after yielding the thread, so that the navigation already under way (the flow's
 * traversal to the receipt screen) finishes before the receipt's result moves it on.
 */
class YieldToFlowWorker @Inject constructor() : Worker<Unit> {
  override fun run(): Flow<Unit> = flow {
    yield()
    emit(Unit)
  }
}
