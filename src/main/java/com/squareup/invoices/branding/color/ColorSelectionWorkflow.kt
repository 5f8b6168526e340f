package com.squareup.invoices.branding.color

import com.squareup.workflow1.Worker
import com.squareup.workflow1.asWorker
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow

/**
 * Waits [debounceMillis] before running [nestedWorker] and forwarding its output.
 */
private inline fun <reified T> Worker.Companion.createDebounced(
  debounceMillis: Long,
  nestedWorker: Worker<T>
): Worker<T> = flow {
  delay(debounceMillis)
  // This single emission starts nestedWorker exactly once, after the delay. If the worker is
  // cancelled while delaying, nestedWorker never runs.
  emit(Unit)
}.flatMapConcat { nestedWorker.run() }
    .asWorker()

/**
 * Runs [block] with this state if it is a [StateT], otherwise returns null.
 */
private inline fun <reified StateT : ColorSelectionState> ColorSelectionState.asState(
  block: (StateT) -> Unit
): Unit? = (this as? StateT)?.let(block)
