package com.squareup.server.activation

import com.squareup.dagger.LoggedInScope
import com.squareup.server.SimpleResponse
import com.squareup.server.SimpleStandardResponse
import com.squareup.server.shipping.ShippingBody
import com.squareup.services.anvil.ContributesService
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Activating the signed-in account so it can take payments: the application and its status. */
@ContributesService(LoggedInScope::class)
interface ActivationService {
  /** Where the account's activation stands, with the identity questions when there are some. */
  @GET("/1.0/activation/status")
  fun status(): SimpleStandardResponse<ActivationStatus>

  /** The choices the application form offers (business categories and the like). */
  @GET("/1.0/activation/resources")
  fun resources(): SimpleStandardResponse<ActivationResources>

  /** Asks again after a retryable failure; [body] is sent as it is. */
  @POST("/1.0/activation/retry")
  fun retry(@Body body: String): SimpleStandardResponse<SimpleResponse>

  @POST("/1.0/activation/apply")
  fun apply(@Body body: ApplyBody): SimpleStandardResponse<SimpleResponse>

  /** The details the server asked for after the first application. */
  @POST("/1.0/activation/apply-more-info")
  fun applyMoreInfo(@Body body: ApplyMoreInfoBody): SimpleStandardResponse<SimpleResponse>

  /** The answers to the identity questions. */
  @POST("/1.0/activation/answers")
  fun answers(@Body body: AnswersBody): SimpleStandardResponse<SimpleResponse>

  /** Where to send the free reader. */
  @POST("/1.0/activation/shipping-address")
  fun createShippingAddress(@Body body: ShippingBody): SimpleStandardResponse<SimpleResponse>

  /** A web page to finish activation in the browser; it returns to [callbackUrl] when done. */
  @GET("/1.0/activation/url")
  fun activationUrl(@Query("callback_url") callbackUrl: String): SimpleStandardResponse<ActivationUrl>
}
