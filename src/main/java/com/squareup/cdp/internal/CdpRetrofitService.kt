package com.squareup.cdp.internal

import com.squareup.cdp.internal.json.CdpMessageJson
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** The CDP upload service: takes a batch of messages for the API key that names the stream. */
internal interface CdpRetrofitService {
  @POST("1.0/cdp/batch")
  fun upload(
    @Header(API_KEY_HEADER) apiKey: String,
    @Body batch: CdpBatch
  ): Call<Unit>

  /** One upload: the messages, and when they were sent (ms since the epoch). */
  data class CdpBatch(
    val batch: List<CdpMessageJson>,
    val sentAt: Long
  )

  companion object {
    const val API_KEY_HEADER = "X-Cdp-Api-Key"
  }
}
