package com.squareup.contracts.selection

import com.squareup.workflow1.TypedWorker
import com.squareup.workflow1.Worker
import kotlinx.coroutines.flow.zip
import kotlin.reflect.typeOf

/**
 * Creates a worker that pairs up the outputs of this worker and [with],
 * by zipping the flows returned from their [Worker.run].
 */
internal inline fun <reified T1, reified T2> Worker<T1>.zip(
  with: Worker<T2>
): Worker<Pair<T1, T2>> {
  // Zip stops at the shorter flow, and outputs from the longer worker without a partner are
  // dropped.
  return TypedWorker(
    typeOf<Pair<T1, T2>>(),
    run().zip(with.run()) { t1, t2 -> t1 to t2 }
  )
}
