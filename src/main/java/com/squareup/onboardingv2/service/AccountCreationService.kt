package com.squareup.onboardingv2.service

import com.squareup.protos.onboarding.account.CreateRequest
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Creates an account from the given [CreateRequest].
 */
interface AccountCreationService {

  /**
   * The leading slash makes this path replace any path in the Retrofit base URL.
   */
  @POST("/1.0/onboarding/account/create")
  fun createAccount(@Body createRequest: CreateRequest): CreateStandardResponse
}
