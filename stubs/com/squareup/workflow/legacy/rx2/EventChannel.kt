// Stand-in for the legacy workflow library's RxJava2 reactors (com.squareup.workflow.legacy.rx2):
// EventChannel, the events a reactor selects from, and EventSelectBuilder, the cases it selects.
package com.squareup.workflow.legacy.rx2

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx2.rxSingle
import io.reactivex.Single

/** The events sent to a workflow, in order, for its reactor to [select] from. */
class EventChannel<E : Any> internal constructor() {
  private val events = Channel<E>(Channel.UNLIMITED)

  internal fun send(event: E) {
    events.trySend(event)
  }

  /**
   * The reaction to the first event that one of the cases [block] adds takes, or to the first
   * suspending case that finishes. Events no case takes are dropped.
   */
  fun <R : Any> select(block: EventSelectBuilder<E, R>.() -> Unit): Single<R> {
    val builder = EventSelectBuilder<E, R>().apply(block)
    return rxSingle(Dispatchers.Unconfined) {
      coroutineScope {
        val suspending: List<Deferred<R>> = builder.suspendingCases.map { async { it() } }
        while (true) {
          val selected: R? = kotlinx.coroutines.selects.select<R?> {
            suspending.forEach { call -> call.onAwait { it } }
            events.onReceive { event -> builder.eventCases.firstNotNullOfOrNull { it(event) } }
          }
          if (selected != null) {
            suspending.forEach { it.cancel() }
            return@coroutineScope selected
          }
        }
        @Suppress("UNREACHABLE_CODE")
        error("unreachable")
      }
    }
  }
}

/** The cases of one [EventChannel.select]: events of given kinds, and suspending calls. */
class EventSelectBuilder<E : Any, R : Any> internal constructor() {
  internal val eventCases = mutableListOf<(E) -> R?>()
  internal val suspendingCases = mutableListOf<suspend () -> R>()

  /** Takes the events that [selector] maps to a value, reacting to that value with [handler]. */
  fun <T : Any> addEventCase(
    selector: (E) -> T?,
    handler: (T) -> R
  ) {
    eventCases += { event -> selector(event)?.let(handler) }
  }

  /** Takes the events of type [T]. */
  inline fun <reified T : E> onEvent(noinline handler: (T) -> R) {
    addEventCase({ it as? T }, handler)
  }

  /** Reacts with [handler] to what [block] returns, if it returns before an event is taken. */
  fun <T> onSuspending(
    handler: (T) -> R,
    block: suspend () -> T
  ) {
    suspendingCases += { handler(block()) }
  }
}
