/*
 * Builds the Retrofit that Dagger injects for the cogs-authenticated binding. It works like the
 * other factories here: providers are captured at construction and resolved on each get() call.
 * The resolved values are then passed to RetrofitModule.provideCogsAuthenticatedRetrofit. A null
 * return is turned into an exception by checkNotNull before any caller sees it. Callers can also
 * invoke the static provideCogsAuthenticatedRetrofit directly with concrete values and skip the
 * providers.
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

class RetrofitModule_ProvideCogsAuthenticatedRetrofitFactory(
  private val server: Provider<Server>,
  private val client: Provider<OkHttpClient>,
  private val scheduler: Provider<Scheduler>,
  private val mainScheduler: Provider<Scheduler>,
  private val mainDispatcher: Provider<CoroutineDispatcher>,
  private val gson: Provider<Gson>,
  private val sessionExpiredHandler: Provider<SessionExpiredHandler>
) : Factory<Retrofit> {
  /**
   * No caching happens here, so two get() calls run the module method twice. They return one
   * object only if that method or the providers share instances.
   */
  override fun get(): Retrofit = provideCogsAuthenticatedRetrofit(server.get(), client.get(),
      scheduler.get(), mainScheduler.get(), mainDispatcher.get(), gson.get(),
      sessionExpiredHandler.get())

  companion object {
    @JvmStatic
    fun create(
      server: Provider<Server>,
      client: Provider<OkHttpClient>,
      scheduler: Provider<Scheduler>,
      mainScheduler: Provider<Scheduler>,
      mainDispatcher: Provider<CoroutineDispatcher>,
      gson: Provider<Gson>,
      sessionExpiredHandler: Provider<SessionExpiredHandler>
    ): RetrofitModule_ProvideCogsAuthenticatedRetrofitFactory =
        RetrofitModule_ProvideCogsAuthenticatedRetrofitFactory(server, client, scheduler,
            mainScheduler, mainDispatcher, gson, sessionExpiredHandler)

    // The static form lets code holding concrete dependencies build the Retrofit without Provider
    // wrappers. It keeps the same non-null guarantee as get().
    @JvmStatic
    fun provideCogsAuthenticatedRetrofit(
      server: Server,
      client: OkHttpClient,
      scheduler: Scheduler,
      mainScheduler: Scheduler,
      mainDispatcher: CoroutineDispatcher,
      gson: Gson,
      sessionExpiredHandler: SessionExpiredHandler
    ): Retrofit = Preconditions.checkNotNull(
        RetrofitModule.provideCogsAuthenticatedRetrofit(server, client, scheduler, mainScheduler, mainDispatcher,
            gson, sessionExpiredHandler),
        "Cannot return null from a non-@Nullable @Provides method")
  }
}
