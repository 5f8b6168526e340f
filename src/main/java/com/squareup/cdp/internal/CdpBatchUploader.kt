package com.squareup.cdp.internal

import com.squareup.cdp.internal.json.CdpMessageJson
import com.squareup.eventstream.EventBatchUploader
import com.squareup.eventstream.EventBatchUploader.Result
import java.io.IOException

/**
 * Uploads queued messages through [service] under [apiKey]. A batch the server refuses (a client
 * error other than a timeout or throttling) is dropped; a failed connection or a server error is
 * tried again later.
 */
internal class CdpBatchUploader(
  private val service: CdpRetrofitService,
  private val apiKey: String
) : EventBatchUploader<CdpMessageJson> {
  override fun upload(batch: List<CdpMessageJson>): Result {
    val response = try {
      service.upload(apiKey, CdpRetrofitService.CdpBatch(batch, System.currentTimeMillis())).execute()
    } catch (e: IOException) {
      return Result.RETRY
    }
    val code = response.code()
    return when {
      response.isSuccessful -> Result.SUCCESS
      code == 408 || code == 429 || code >= 500 -> Result.RETRY
      else -> Result.FAILURE
    }
  }
}
