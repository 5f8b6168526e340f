// Stand-in for the legacy workflow library (com.squareup.workflow.legacy): WorkflowPool, which runs
// the workers that workflows wait on.
package com.squareup.workflow.legacy

import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/**
 * Runs workers for the workflows that wait on them. A worker waited on again by [Type] and name
 * while it runs is not started twice: the waiters share its result.
 */
class WorkflowPool {

  /** The state, event and output types of a worker or workflow, which with a name are its key. */
  data class Type<S : Any, E : Any, O : Any>(
    val stateType: KClass<S>,
    val eventType: KClass<E>,
    val outputType: KClass<O>
  )

  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
  private val running = mutableMapOf<Pair<Type<*, *, *>, String>, Deferred<Any?>>()

  /** Runs [worker] with [input] (or joins its running call of the same [type] and [name]). */
  suspend fun <I : Any, O : Any> awaitWorkerResult(
    worker: Worker<I, O>,
    input: I,
    name: String = "",
    type: Type<*, *, O>
  ): O {
    val key = Pair(type, name)
    val call = running[key]?.takeIf { it.isActive }
      ?: scope.async(start = CoroutineStart.LAZY) { worker.call(input) }.also {
        running[key] = it
        it.invokeOnCompletion { _ -> if (running[key] === it) running.remove(key) }
        it.start()
      }
    @Suppress("UNCHECKED_CAST")
    return call.await() as O
  }
}
