package com.squareup.eventstream

import com.squareup.tape.FileObjectQueue
import com.squareup.tape.QueueElementObserver
import java.io.File
import java.io.IOException

/**
 * A [QueueFactory] is used to create an instance of an [EventQueue] that holds events
 * of a given type.
 *
 * @param file the [File] to be used as file storage for the queue.
 * @param converter used to de/serialize events in the queue.
 */
public open class QueueFactory<T> constructor(
    private val file: File,
    private val converter: FileObjectQueue.Converter<T>
) {
  /**
   * Checks every element's size as it is added or read.
   */
  private val elementObserver: QueueElementObserver = QueueFactoryElementObserver

  /**
   * Creates an instance of the queue.
   *
   * @throws IOException Encountered when queue instantiation is unsuccessful.
   */
  @Throws(IOException::class)
  public open fun create(): FileObjectQueue<T> {
    return FileObjectQueue(file, converter, MAX_EVENTSTREAM_QUEUE_ELEMENT_SIZE_BYTES, elementObserver)
  }

  /**
   * Recreates an instance of the queue. The source file is removed and a new queue is
   * created in return. That queue will start empty.
   *
   * @param wrappedThrowable the throwable that preceded the recreation attempt. Wrapped as a
   * recreation failure.
   *
   * @throws [IllegalStateException] If an [IOException] is thrown during a recreation attempt.
   */
  public open fun recreate(wrappedThrowable: Throwable): FileObjectQueue<T> {
    // The file is deleted first so that create() builds a new, empty queue rather than reopening
    // the old contents.
    file.delete()

    try {
      return create()
    } catch (e: IOException) {
      // The cause is the throwable that triggered the recreation, not the IOException from this
      // attempt.
      throw IllegalStateException("IOException when trying to recreate queue file $file", wrappedThrowable)
    }
  }

  /**
   * Returns the length of the underlying file for the queue.
   */
  public open fun queueFileLength(): Long {
    // File.length() returns 0 when the file does not exist.
    return file.length()
  }

  public companion object {
    /**
     * 32 shl 20 = 33,554,432 bytes per element.
     */
    public const val MAX_EVENTSTREAM_QUEUE_ELEMENT_SIZE_BYTES: Int = 32 shl 20 // 32 MB
  }
}
