/*
 * Provides, once per app scope, an OkHttpClient qualified as OnboardingSignedRequest that runs its
 * calls through the signed request header interceptor.
 */
package com.squareup.onboardingv2.service

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.onboardingv2.service.http.OnboardingSignedRequest
import com.squareup.onboardingv2.service.http.SignedRequestHeaderInterceptor
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient

@Module
@ContributesTo(AppScope::class)
object OnboardingHttpModule {
  @SingleIn(AppScope::class)
  @Provides
  @OnboardingSignedRequest
  fun provideOnboardingSignedRequestOkHttpClient(
    okHttpClient: OkHttpClient,
    signedRequestHeaderInterceptor: SignedRequestHeaderInterceptor
  ): OkHttpClient {
    // newBuilder shares the base client's configuration and adds the interceptor only to this
    // copy, so the unqualified client keeps its own interceptor list.
    return okHttpClient
        .newBuilder()
        .addInterceptor(signedRequestHeaderInterceptor)
        .build()
  }
}
