// Stand-in for the workflow library before 1.0 (com.squareup.workflow): Worker, which is the
// workflow1 Worker, and the factories that make workers of channels and flows.
package com.squareup.workflow

import kotlin.reflect.typeOf
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/** Work that emits values: the workflow1 Worker serves both. */
typealias Worker<OutputT> = com.squareup.workflow1.Worker<OutputT>

/** A worker that receives from this channel while it runs and emits what it receives. */
inline fun <reified T> ReceiveChannel<T>.asWorker(): Worker<T> =
  com.squareup.workflow1.TypedWorker(typeOf<ReceiveChannel<T>>(), receiveAsFlow())

/** A worker that collects this flow. */
inline fun <reified T> Flow<T>.asWorker(): Worker<T> =
  com.squareup.workflow1.TypedWorker(typeOf<T>(), this)
