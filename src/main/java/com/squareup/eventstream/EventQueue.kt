package com.squareup.eventstream

import com.squareup.tape.FileObjectQueue
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The events waiting for upload, kept in a file made by [queueFactory]. A damaged file is
 * replaced by an empty one. Events that can't be queued, because the queue is full or the write
 * failed, are counted in [droppedEventCounter].
 */
class EventQueue<T>(
  private val queueFactory: QueueFactory<T>,
  private val droppedEventCounter: DroppedEventCounter,
  private val logger: EventStreamLog,
  fileDispatcher: CoroutineDispatcher,
  private val maxQueueSize: Int = EventStore.MAX_PENDING_MESSAGES
) {
  private val lock = Any()
  private val scope = CoroutineScope(fileDispatcher + CoroutineName("Eventstream EventQueue"))
  private var queue: FileObjectQueue<T>? = null

  /** Queues [item] on the file dispatcher; the caller doesn't wait for the write. */
  fun add(item: T) {
    scope.launch { addBlocking(item) }
  }

  fun addBlocking(item: T) {
    synchronized(lock) {
      val queue = openQueue()
      if (queue.size() >= maxQueueSize) {
        droppedEventCounter.record(DroppedEventCounter.DropType.QUEUE_FULL)
        return
      }
      try {
        queue.add(item)
      } catch (e: IOException) {
        logger.report(e)
        droppedEventCounter.record(DroppedEventCounter.DropType.WRITE_FAILED)
      } catch (e: IllegalArgumentException) {
        // The element observer refuses oversized events.
        logger.report(e)
        droppedEventCounter.record(DroppedEventCounter.DropType.WRITE_FAILED)
      }
    }
  }

  fun size(): Int = synchronized(lock) { openQueue().size() }

  /**
   * Hands up to [max] of the oldest events to [transaction]. Returns how many left the queue on
   * [PollTransaction.COMMIT], or null when [transaction] rolled back.
   */
  fun pollBlocking(
    max: Int,
    transaction: (List<T>) -> PollTransaction
  ): Int? = synchronized(lock) {
    var queue = openQueue()
    val batch = try {
      queue.peek(max)
    } catch (e: IOException) {
      logger.report(e)
      queue.close()
      queue = queueFactory.recreate(e)
      this.queue = queue
      emptyList()
    }
    when (transaction(batch)) {
      PollTransaction.COMMIT -> {
        queue.remove(batch.size)
        batch.size
      }
      PollTransaction.ROLLBACK -> null
    }
  }

  fun shutdown() {
    scope.cancel()
    synchronized(lock) {
      queue?.close()
      queue = null
    }
  }

  private fun openQueue(): FileObjectQueue<T> {
    queue?.let { return it }
    val opened = try {
      queueFactory.create()
    } catch (e: IOException) {
      logger.report(e)
      queueFactory.recreate(e)
    }
    queue = opened
    return opened
  }
}
