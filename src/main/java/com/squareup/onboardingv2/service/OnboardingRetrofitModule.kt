/*
 * Builds the Retrofit instance and ServiceCreator used for onboarding calls, both qualified as
 * OnboardingSignedRequest and held once per app scope. The signed OkHttpClient from
 * OnboardingHttpModule is fed into provideOnboardingSignedRequestRetrofit, which delegates to
 * createRetrofit. The resulting Retrofit then feeds provideOnboardingServiceCreator, so services
 * created there send their requests through the signed client.
 */
package com.squareup.onboardingv2.service

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.api.ServiceCreator
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.http.Server
import com.squareup.onboardingv2.service.http.OnboardingSignedRequest
import com.squareup.receiving.retrofit.OptionalConverterFactory
import com.squareup.receiving.retrofit.StandardResponseCallAdapterFactory
import com.squareup.receiving.retrofit.StandardResponseConverterFactory
import com.squareup.server.RetrofitServiceCreator
import com.squareup.server.SessionExpiredHandler
import com.squareup.thread.Main
import com.squareup.thread.Rpc
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.wire.WireConverterFactory

@Module
@ContributesTo(AppScope::class)
object OnboardingRetrofitModule {
  @SingleIn(AppScope::class)
  @Provides
  @OnboardingSignedRequest
  fun provideOnboardingSignedRequestRetrofit(
    server: Server,
    @OnboardingSignedRequest client: OkHttpClient,
    @Rpc scheduler: Scheduler,
    @Main mainScheduler: Scheduler,
    @Main mainDispatcher: CoroutineDispatcher,
    sessionExpiredHandler: SessionExpiredHandler
  ): Retrofit {
    // Two kinds of schedulers are needed: rpcScheduler subscribes the RxJava calls, while
    // mainScheduler and mainDispatcher go to the standard response adapter.
    return createRetrofit(
        server,
        client,
        scheduler,
        mainScheduler,
        mainDispatcher,
        sessionExpiredHandler
    )
  }

  @SingleIn(AppScope::class)
  @Provides
  @OnboardingSignedRequest
  fun provideOnboardingServiceCreator(
    @OnboardingSignedRequest retrofit: Retrofit
  ): ServiceCreator {
    return RetrofitServiceCreator(retrofit)
  }

  /**
   * The base URL is read from server once, when this method builds the instance.
   */
  private fun createRetrofit(
    server: Server,
    client: OkHttpClient,
    @Rpc rpcScheduler: Scheduler,
    @Main mainScheduler: Scheduler,
    @Main mainDispatcher: CoroutineDispatcher,
    sessionExpiredHandler: SessionExpiredHandler
  ): Retrofit {
    // Retrofit tries converter and call adapter factories in the order added, so StandardResponse
    // and Optional types are handled before Wire's general protobuf converter, and the standard
    // response adapter is consulted before the RxJava one.
    val retrofit = Retrofit.Builder()
        .baseUrl(server.url)
        .client(client)
        .addConverterFactory(StandardResponseConverterFactory())
        .addConverterFactory(OptionalConverterFactory())
        .addConverterFactory(WireConverterFactory.create())
        .addCallAdapterFactory(
            StandardResponseCallAdapterFactory(
                mainScheduler,
                mainDispatcher,
                sessionExpiredHandler
            )
        )
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(rpcScheduler))
        .build()

    return retrofit
  }
}
