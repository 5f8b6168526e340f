// Stand-in for the workflow library (com.squareup.workflow1): Worker, a unit of asynchronous work
// whose values a workflow handles with actions, and its kinds and factories.
package com.squareup.workflow1

import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow

/**
 * Work that emits values. A workflow runs it with `runningWorker` for as long as it keeps
 * rendering it; a worker rendered again that [doesSameWorkAs] the running one leaves that one
 * running, any other replaces it.
 */
interface Worker<out OutputT> {
  fun run(): Flow<OutputT>

  fun doesSameWorkAs(otherWorker: Worker<*>): Boolean = otherWorker::class == this::class

  companion object {
    /** A worker that emits what [block] produces. */
    inline fun <reified OutputT> create(
      noinline block: suspend FlowCollector<OutputT>.() -> Unit
    ): Worker<OutputT> = flow(block).asWorker()

    /** A worker that emits the one value [block] returns. */
    inline fun <reified OutputT> from(
      noinline block: suspend () -> OutputT
    ): Worker<OutputT> = create { emit(block()) }

    /** A worker that runs [block] for its effect and emits nothing. */
    fun createSideEffect(block: suspend () -> Unit): Worker<Nothing> =
      TypedWorker(typeOf<Unit>(), flow<Nothing> { block() })

    /** A worker that emits [Unit] once, [delayMs] after it starts. */
    fun timer(delayMs: Long, key: String = ""): Worker<Unit> = TimerWorker(delayMs, key)

    /** A worker that emits nothing and finishes at once. */
    fun <OutputT> finished(): Worker<OutputT> = FinishedWorker
  }
}

/** A worker that runs [work], the same work as any other of the same [type]. */
class TypedWorker<OutputT>(
  private val type: KType,
  private val work: Flow<OutputT>
) : Worker<OutputT> {
  override fun run(): Flow<OutputT> = work

  override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean =
    otherWorker is TypedWorker && otherWorker.type == type

  override fun toString(): String = "TypedWorker($type)"
}

/** A worker that emits nothing; [onStarted] when it starts and [onStopped] when it is stopped. */
abstract class LifecycleWorker : Worker<Nothing> {
  open fun onStarted() {}

  open fun onStopped() {}

  final override fun run(): Flow<Nothing> = flow {
    onStarted()
    try {
      awaitCancellation()
    } finally {
      onStopped()
    }
  }
}

private class TimerWorker(
  private val delayMs: Long,
  private val key: String
) : Worker<Unit> {
  override fun run(): Flow<Unit> = flow {
    delay(delayMs)
    emit(Unit)
  }

  override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean =
    otherWorker is TimerWorker && otherWorker.key == key

  override fun toString(): String = "TimerWorker(delayMs=$delayMs, key=\"$key\")"
}

private object FinishedWorker : Worker<Nothing> {
  override fun run(): Flow<Nothing> = emptyFlow()
  override fun toString(): String = "FinishedWorker"
}

/** A worker that collects this flow. */
inline fun <reified OutputT> Flow<OutputT>.asWorker(): Worker<OutputT> =
  TypedWorker(typeOf<OutputT>(), this)

/** This worker with its flow of values passed through [transform]. */
fun <OutputT, TransformedT> Worker<OutputT>.transform(
  transform: (Flow<OutputT>) -> Flow<TransformedT>
): Worker<TransformedT> = WorkerWrapper(this, transform(run()))

private class WorkerWrapper<T>(
  private val wrapped: Worker<*>,
  private val flow: Flow<T>
) : Worker<T> {
  override fun run(): Flow<T> = flow

  override fun doesSameWorkAs(otherWorker: Worker<*>): Boolean =
    otherWorker is WorkerWrapper && wrapped.doesSameWorkAs(otherWorker.wrapped)

  override fun toString(): String = "WorkerWrapper($wrapped)"
}
