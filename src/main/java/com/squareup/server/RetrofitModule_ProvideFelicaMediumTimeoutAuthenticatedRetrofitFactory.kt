/*
 * Resolves seven providers on demand and feeds their values to
 * RetrofitModule.provideFelicaMediumTimeoutAuthenticatedRetrofit, exposing the outcome as a
 * Factory of Retrofit. Building the factory stores the providers without touching them. Every
 * get() asks each provider again and re-runs the module method, with nothing kept between calls. A
 * null from the module is rejected with an exception.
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
 * scheduler and mainScheduler are both Provider of Scheduler, so the compiler cannot catch them
 * being passed in the wrong order.
 */
public class RetrofitModule_ProvideFelicaMediumTimeoutAuthenticatedRetrofitFactory(
  private val server: Provider<Server>,
  private val client: Provider<OkHttpClient>,
  private val scheduler: Provider<Scheduler>,
  private val mainScheduler: Provider<Scheduler>,
  private val mainDispatcher: Provider<CoroutineDispatcher>,
  private val gson: Provider<Gson>,
  private val sessionExpiredHandler: Provider<SessionExpiredHandler>
) : Factory<Retrofit> {
  /**
   * Argument order matches the provide method's parameters, and a provider that throws stops
   * evaluation before the remaining providers are asked.
   */
  override fun get(): Retrofit =
      provideFelicaMediumTimeoutAuthenticatedRetrofit(server.get(), client.get(), scheduler.get(),
      mainScheduler.get(), mainDispatcher.get(), gson.get(), sessionExpiredHandler.get())

  public companion object {
    // Because of JvmStatic, Java callers can call this as a static method on the factory class; it
    // just forwards the seven providers to the constructor.
    @JvmStatic
    public fun create(
      server: Provider<Server>,
      client: Provider<OkHttpClient>,
      scheduler: Provider<Scheduler>,
      mainScheduler: Provider<Scheduler>,
      mainDispatcher: Provider<CoroutineDispatcher>,
      gson: Provider<Gson>,
      sessionExpiredHandler: Provider<SessionExpiredHandler>
    ): RetrofitModule_ProvideFelicaMediumTimeoutAuthenticatedRetrofitFactory =
        RetrofitModule_ProvideFelicaMediumTimeoutAuthenticatedRetrofitFactory(server, client,
        scheduler, mainScheduler, mainDispatcher, gson, sessionExpiredHandler)

    // checkNotNull turns a null from the module into a NullPointerException with the given text,
    // which keeps the declared non-null Retrofit return type true.
    @JvmStatic
    public fun provideFelicaMediumTimeoutAuthenticatedRetrofit(
      server: Server,
      client: OkHttpClient,
      scheduler: Scheduler,
      mainScheduler: Scheduler,
      mainDispatcher: CoroutineDispatcher,
      gson: Gson,
      sessionExpiredHandler: SessionExpiredHandler
    ): Retrofit =
        Preconditions.checkNotNull(RetrofitModule.provideFelicaMediumTimeoutAuthenticatedRetrofit(
        server, client, scheduler, mainScheduler, mainDispatcher, gson, sessionExpiredHandler),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
