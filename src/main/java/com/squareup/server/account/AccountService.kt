package com.squareup.server.account

import com.squareup.server.SimpleResponse
import com.squareup.server.SimpleStandardResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** The signed-in merchant's account. */
interface AccountService {
  /**
   * Tells the server the merchant will use a reader they got elsewhere. The body carries nothing
   * the server reads; [postHack] only keeps the request a POST with a body.
   */
  @POST("/1.0/account/out-of-band-reader")
  fun reportOutOfBandReader(@Body postHack: String): SimpleStandardResponse<SimpleResponse>
}
