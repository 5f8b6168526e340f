/*
 * Supplies a Retrofit through the Factory interface by resolving seven injected providers and
 * passing their values to RetrofitModule.provideFelicaLongTimeoutAuthenticatedRetrofit. The
 * constructor only stores the providers. Each get() call queries every provider and calls the
 * module method again, since this class keeps no cached result. A null result from the module
 * becomes an exception rather than a return value.
 */
package com.squareup.server

import com.google.gson.Gson
import com.squareup.http.Server
import dagger.internal.Factory
import dagger.internal.Preconditions
import io.reactivex.Scheduler
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Both Scheduler providers share one type, so only argument position separates scheduler from
 * mainScheduler, and swapping them still compiles.
 */
public class RetrofitModule_ProvideFelicaLongTimeoutAuthenticatedRetrofitFactory(
  private val server: Provider<Server>,
  private val client: Provider<OkHttpClient>,
  private val scheduler: Provider<Scheduler>,
  private val mainScheduler: Provider<Scheduler>,
  private val mainDispatcher: Provider<CoroutineDispatcher>,
  private val gson: Provider<Gson>,
  private val sessionExpiredHandler: Provider<SessionExpiredHandler>
) : Factory<Retrofit> {
  /**
   * Providers are read left to right in parameter order, so one that throws keeps the later ones
   * from being called.
   */
  override fun get(): Retrofit =
      provideFelicaLongTimeoutAuthenticatedRetrofit(server.get(), client.get(), scheduler.get(),
      mainScheduler.get(), mainDispatcher.get(), gson.get(), sessionExpiredHandler.get())

  public companion object {
    @JvmStatic
    public fun create(
      server: Provider<Server>,
      client: Provider<OkHttpClient>,
      scheduler: Provider<Scheduler>,
      mainScheduler: Provider<Scheduler>,
      mainDispatcher: Provider<CoroutineDispatcher>,
      gson: Provider<Gson>,
      sessionExpiredHandler: Provider<SessionExpiredHandler>
    ): RetrofitModule_ProvideFelicaLongTimeoutAuthenticatedRetrofitFactory =
        RetrofitModule_ProvideFelicaLongTimeoutAuthenticatedRetrofitFactory(server, client,
        scheduler, mainScheduler, mainDispatcher, gson, sessionExpiredHandler)

    // When the module returns null, checkNotNull throws a NullPointerException carrying this
    // message, so get() never hands back null.
    @JvmStatic
    public fun provideFelicaLongTimeoutAuthenticatedRetrofit(
      server: Server,
      client: OkHttpClient,
      scheduler: Scheduler,
      mainScheduler: Scheduler,
      mainDispatcher: CoroutineDispatcher,
      gson: Gson,
      sessionExpiredHandler: SessionExpiredHandler
    ): Retrofit =
        Preconditions.checkNotNull(RetrofitModule.provideFelicaLongTimeoutAuthenticatedRetrofit(
        server, client, scheduler, mainScheduler, mainDispatcher, gson, sessionExpiredHandler),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
