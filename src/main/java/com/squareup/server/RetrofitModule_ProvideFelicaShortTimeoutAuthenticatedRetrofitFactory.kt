/*
 * Builds a Retrofit on request by pulling values from seven stored providers and handing them to
 * RetrofitModule.provideFelicaShortTimeoutAuthenticatedRetrofit. Construction through the
 * constructor or create only records the providers. Each get() re-reads all of them and calls the
 * module method anew, holding no instance of its own. A null from the module triggers an exception
 * instead of being returned.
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
 * The two Scheduler providers are told apart only by position, so a caller that swaps scheduler
 * and mainScheduler gets no compile error.
 */
public class RetrofitModule_ProvideFelicaShortTimeoutAuthenticatedRetrofitFactory(
  private val server: Provider<Server>,
  private val client: Provider<OkHttpClient>,
  private val scheduler: Provider<Scheduler>,
  private val mainScheduler: Provider<Scheduler>,
  private val mainDispatcher: Provider<CoroutineDispatcher>,
  private val gson: Provider<Gson>,
  private val sessionExpiredHandler: Provider<SessionExpiredHandler>
) : Factory<Retrofit> {
  /**
   * Providers are evaluated in parameter order, and an exception from one means the providers
   * after it are never called.
   */
  override fun get(): Retrofit =
      provideFelicaShortTimeoutAuthenticatedRetrofit(server.get(), client.get(), scheduler.get(),
      mainScheduler.get(), mainDispatcher.get(), gson.get(), sessionExpiredHandler.get())

  /**
   * The companion's JvmStatic members give Java code static entry points: create wraps the
   * providers, and the provide method lets resolved values be passed directly.
   */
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
    ): RetrofitModule_ProvideFelicaShortTimeoutAuthenticatedRetrofitFactory =
        RetrofitModule_ProvideFelicaShortTimeoutAuthenticatedRetrofitFactory(server, client,
        scheduler, mainScheduler, mainDispatcher, gson, sessionExpiredHandler)

    // A null from the module makes checkNotNull throw a NullPointerException with this message, so
    // the result is never null.
    @JvmStatic
    public fun provideFelicaShortTimeoutAuthenticatedRetrofit(
      server: Server,
      client: OkHttpClient,
      scheduler: Scheduler,
      mainScheduler: Scheduler,
      mainDispatcher: CoroutineDispatcher,
      gson: Gson,
      sessionExpiredHandler: SessionExpiredHandler
    ): Retrofit =
        Preconditions.checkNotNull(RetrofitModule.provideFelicaShortTimeoutAuthenticatedRetrofit(
        server, client, scheduler, mainScheduler, mainDispatcher, gson, sessionExpiredHandler),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
