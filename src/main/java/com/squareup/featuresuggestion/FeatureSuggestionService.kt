/*
 * Retrofit declaration of the single call that submits a feature suggestion to the seller feedback
 * endpoint.
 */
package com.squareup.featuresuggestion

import com.squareup.protos.sellerfeedback.external.SubmitFeedbackRequest
import com.squareup.protos.sellerfeedback.external.SubmitFeedbackResponse
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Sends feature suggestions to the server.
 */
interface FeatureSuggestionService {
  /**
   * The Single emits the whole Response, so callers must check the HTTP status themselves.
   */
  @POST("/1.0/seller-feedback/submit")
  fun submitFeatureSuggestion(
    @Body request: SubmitFeedbackRequest
  ): Single<Response<SubmitFeedbackResponse>>
}
