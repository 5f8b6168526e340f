/*
 * Supplies Dagger with a Retrofit by resolving six Providers and passing their values to
 * OnboardingRetrofitModule.provideOnboardingSignedRequestRetrofit. An instance holds the Providers
 * and resolves them on each get. The companion's create builds that instance, and its static
 * provide method can be called with values that are already resolved. A null result from the
 * module is rejected before it reaches the caller.
 */
package com.squareup.onboardingv2.service

import com.squareup.http.Server
import com.squareup.server.SessionExpiredHandler
import dagger.internal.Factory
import dagger.internal.Preconditions
import io.reactivex.Scheduler
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The scheduler and mainScheduler parameters share a type, so swapping them still compiles but
 * hands the module the wrong Scheduler in each slot.
 */
public class OnboardingRetrofitModule_ProvideOnboardingSignedRequestRetrofitFactory(
  private val server: Provider<Server>,
  private val client: Provider<OkHttpClient>,
  private val scheduler: Provider<Scheduler>,
  private val mainScheduler: Provider<Scheduler>,
  private val mainDispatcher: Provider<CoroutineDispatcher>,
  private val sessionExpiredHandler: Provider<SessionExpiredHandler>
) : Factory<Retrofit> {
  /**
   * This calls every Provider again, in constructor order, on each get and keeps no Retrofit of
   * its own, so any reuse depends on the Providers and the module.
   */
  public override fun `get`(): Retrofit = provideOnboardingSignedRequestRetrofit(server.get(),
      client.get(), scheduler.get(), mainScheduler.get(), mainDispatcher.get(),
      sessionExpiredHandler.get())

  public companion object {
    @JvmStatic
    public fun create(
      server: Provider<Server>,
      client: Provider<OkHttpClient>,
      scheduler: Provider<Scheduler>,
      mainScheduler: Provider<Scheduler>,
      mainDispatcher: Provider<CoroutineDispatcher>,
      sessionExpiredHandler: Provider<SessionExpiredHandler>
    ): OnboardingRetrofitModule_ProvideOnboardingSignedRequestRetrofitFactory =
        OnboardingRetrofitModule_ProvideOnboardingSignedRequestRetrofitFactory(server, client,
        scheduler, mainScheduler, mainDispatcher, sessionExpiredHandler)

    // If the module returns null, this throws with the given message, so a null Retrofit never
    // reaches the graph.
    @JvmStatic
    public fun provideOnboardingSignedRequestRetrofit(
      server: Server,
      client: OkHttpClient,
      scheduler: Scheduler,
      mainScheduler: Scheduler,
      mainDispatcher: CoroutineDispatcher,
      sessionExpiredHandler: SessionExpiredHandler
    ): Retrofit =
        Preconditions.checkNotNull(OnboardingRetrofitModule.provideOnboardingSignedRequestRetrofit(server,
        client, scheduler, mainScheduler, mainDispatcher, sessionExpiredHandler),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
