package com.squareup.eventstream

/**
 * A BatchUploader who's upload operation will read from a queue and upload to a server using an
 * EventBatchUploader
 */
class RealBatchUploader<T : Any>(
  private val queue: EventQueue<T>,
  private val batchUploader: EventBatchUploader<T>,
  private val logger: EventStreamLog,
  private val droppedEventCounter: DroppedEventCounter,
  private val droppedEventsFactory: DroppedEventsFactory<T>,
  private val esClientConfig: EventstreamClientConfig,
) : BatchUploader {

  /**
   * Serialises uploads so that two callers never poll and send the same batch.
   */
  private val uploadLock = Any()

  override fun upload(failOnRetry: Boolean): BatchUploader.UploadResult {
    var result: BatchUploader.UploadResult? = null
    synchronized(uploadLock) {
      // The loop keeps polling while each batch comes back full (1000). For example, 2,500 queued
      // events give batches of 1000, 1000 and 500. The partial batch ends the loop with SUCCESS.
      while (result == null) {
        // The synthetic event is appended after queueSize is taken, so queueSize counts only real
        // events. Up to 1001 items are sent.
        val uploadSize = queue.pollBlocking(MAX_BATCH_SIZE) { batch ->
          // Retrieve the current count of dropped events.
          val droppedData: Map<DroppedEventCounter.DropType, Int>? = droppedEventCounter.counts

          // Inject a synthetic event carrying the dropped event counts to let us know whether
          // events were dropped due to hitting max queue size.
          val batchWithDrops = batch.toMutableList().also { list ->
            list.add(
              droppedEventsFactory.createDroppedEventsEvent(
                droppedData,
                queueSize = batch.size,
                useWorkManager = esClientConfig.useWorkManager,
                flushOnMinimize = esClientConfig.flushOnStop,
                resumedUploadInterval = esClientConfig.resumedUploadInterval,
                maxQueueSize = esClientConfig.maxQueueSize
              )
            )
          }

          // Attempt the upload with our modified batch including the event that counted dropped event counts.
          val batchResult: EventBatchUploader.Result = try {
            batchUploader.upload(batchWithDrops)
          } catch (e: RuntimeException) {
            // A thrown RuntimeException is treated as FAILURE, so the batch is committed, not
            // retried.
            logger.report(e)
            EventBatchUploader.Result.FAILURE
          }

          // If the result is a retry we want to keep our events, DON'T remove our dropped event count.
          if (batchResult == EventBatchUploader.Result.RETRY) {
            // Rollback leaves the batch in the queue and keeps the drop counts.
            return@pollBlocking PollTransaction.ROLLBACK
          }

          // If the upload was successful, decrement the drop counts we removed if there were any in the
          // first place.
          if (droppedData != null && batchResult == EventBatchUploader.Result.SUCCESS) {
            // Counts are cleared only on SUCCESS. After FAILURE they are sent again with the next
            // batch.
            droppedEventCounter.remove(droppedData)
          }

          // Both SUCCESS and FAILURE remove the batch from the queue.
          return@pollBlocking PollTransaction.COMMIT
        }

        result = when {
          // A null size means nothing was committed. failOnRetry turns that into FAILURE.
          uploadSize == null -> if (failOnRetry) {
            BatchUploader.UploadResult.FAILURE
          } else {
            BatchUploader.UploadResult.RETRY
          }
          // A batch smaller than MAX_BATCH_SIZE means the queue has been drained.
          uploadSize < MAX_BATCH_SIZE -> BatchUploader.UploadResult.SUCCESS
          else -> null
        }
      }
    }
    // The loop exits only once result is set, so this cannot be null here.
    return result!!
  }

  private companion object {
    private const val MAX_BATCH_SIZE = 1000
  }
}
