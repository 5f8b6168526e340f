/*
 * Checks each element size that the tape queue reports on add or read, which QueueFactory installs
 * as the observer of every queue it creates. Adds that are too large are rejected with
 * IllegalArgumentException, while bad sizes found on reads are reported as IOException corruption.
 */
package com.squareup.eventstream

import com.squareup.tape.QueueElementObserver
import java.io.IOException

internal object QueueFactoryElementObserver : QueueElementObserver {

  override fun observeElement(observation: QueueElementObserver.QueueElementObservation?) {
    // A null observation has nothing to check, so it is ignored.
    if (observation == null) {
      return
    }
    // An add over the max size is the caller's error, not file damage.
    if (observation.isAdd && observation.elementSize > observation.maxElementSize) {
      throw IllegalArgumentException(
          "Adding Eventstream element of size " +
              "${observation.elementSize} when the queue has max element size of " +
              "${observation.maxElementSize}." +
              " Element rejected."
      )
    }
    // On reads, a header size above the max means the stored header is bad.
    if (!observation.isAdd && observation.elementSize > observation.maxElementSize) {
      throw IOException(
          "Possible corruption in Eventstream queue.\n" +
              "File content length: ${observation.fileContentLength}.\n" +
              "Max element size: ${observation.maxElementSize}.\n" +
              "Size read from element header: ${observation.elementSize}.\n" +
              "Read as first or last during file initialization?: ${observation.isInit}"
      )
    }
    // A read header larger than the whole file content cannot be a real element, for example size
    // 500 in a 200-byte file.
    if (!observation.isAdd && observation.elementSize > observation.fileContentLength) {
      throw IOException(
          "Possible corruption in Eventstream queue.\n" +
              "File content length: ${observation.fileContentLength}.\n" +
              "Max element size: ${observation.maxElementSize}.\n" +
              "Size read from element header: ${observation.elementSize}.\n" +
              "Read as first or last during file initialization?: ${observation.isInit}"
      )
    }
  }
}
