// Stand-in for tape's QueueElementObserver: lets a queue's owner check each element as it is
// written or read.
package com.squareup.tape

import java.io.IOException

interface QueueElementObserver {
  /** Throws to reject the element: IllegalArgumentException on add, IOException on read. */
  @Throws(IOException::class)
  fun observeElement(observation: QueueElementObservation?)

  class QueueElementObservation(
    /** True when the element is being added, false when it is read back from the file. */
    val isAdd: Boolean,
    val elementSize: Int,
    val maxElementSize: Int,
    /** Bytes of element data in the file. */
    val fileContentLength: Long,
    /** True while the queue reads its file when it opens. */
    val isInit: Boolean
  )
}
