/*
 * Supplies the signed request OkHttpClient to Dagger by pulling its two dependencies from
 * providers, delegating to OnboardingHttpModule, and then rejecting a null result.
 */
package com.squareup.onboardingv2.service

import com.squareup.onboardingv2.service.http.SignedRequestHeaderInterceptor
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.OkHttpClient

class OnboardingHttpModule_ProvideOnboardingSignedRequestOkHttpClientFactory(
    private val okHttpClient: Provider<OkHttpClient>,
    private val signedRequestHeaderInterceptor: Provider<SignedRequestHeaderInterceptor>
) : Factory<OkHttpClient> {
  /**
   * This class keeps no cached client, so each get resolves both providers and calls the module
   * method again.
   */
  override fun get(): OkHttpClient =
      provideOnboardingSignedRequestOkHttpClient(okHttpClient.get(), signedRequestHeaderInterceptor.get())

  companion object {
    // Only wraps the providers, and nothing is resolved until get is called.
    @JvmStatic
    fun create(
        okHttpClient: Provider<OkHttpClient>,
        signedRequestHeaderInterceptor: Provider<SignedRequestHeaderInterceptor>
    ): OnboardingHttpModule_ProvideOnboardingSignedRequestOkHttpClientFactory =
        OnboardingHttpModule_ProvideOnboardingSignedRequestOkHttpClientFactory(okHttpClient, signedRequestHeaderInterceptor)

    // checkNotNull throws with the given message if the module ever returns null, since the
    // binding is not marked Nullable.
    @JvmStatic
    fun provideOnboardingSignedRequestOkHttpClient(okHttpClient: OkHttpClient,
        signedRequestHeaderInterceptor: SignedRequestHeaderInterceptor): OkHttpClient =
        Preconditions.checkNotNull(OnboardingHttpModule.provideOnboardingSignedRequestOkHttpClient(okHttpClient,
            signedRequestHeaderInterceptor), "Cannot return null from a non-@Nullable @Provides method")
  }
}
