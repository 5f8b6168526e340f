/*
 * Supplies a Retrofit instance to Dagger by pulling seven dependencies from their providers and
 * passing them to RetrofitModule.provideAuthenticatedRetrofit. The get() method delegates to the
 * static provideAuthenticatedRetrofit, which wraps the module call in Preconditions.checkNotNull.
 * A null result therefore fails at this point with an exception naming the @Provides contract,
 * rather than reaching an injection site. The create() method only wires providers into a new
 * factory, and no dependency is resolved until get() runs.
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
 * Both schedulers share the Scheduler type, so only their position in the argument list keeps
 * scheduler and mainScheduler from being swapped.
 */
class RetrofitModule_ProvideAuthenticatedRetrofitFactory(
  private val server: Provider<Server>,
  private val client: Provider<OkHttpClient>,
  private val scheduler: Provider<Scheduler>,
  private val mainScheduler: Provider<Scheduler>,
  private val mainDispatcher: Provider<CoroutineDispatcher>,
  private val gson: Provider<Gson>,
  private val sessionExpiredHandler: Provider<SessionExpiredHandler>
) : Factory<Retrofit> {
  /**
   * Each call asks every provider again, in the order the parameters are declared, so how those
   * providers are scoped decides whether objects are shared.
   */
  override fun get(): Retrofit = provideAuthenticatedRetrofit(server.get(), client.get(),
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
    ): RetrofitModule_ProvideAuthenticatedRetrofitFactory =
        RetrofitModule_ProvideAuthenticatedRetrofitFactory(server, client, scheduler,
            mainScheduler, mainDispatcher, gson, sessionExpiredHandler)

    @JvmStatic
    fun provideAuthenticatedRetrofit(
      server: Server,
      client: OkHttpClient,
      scheduler: Scheduler,
      mainScheduler: Scheduler,
      mainDispatcher: CoroutineDispatcher,
      gson: Gson,
      sessionExpiredHandler: SessionExpiredHandler
    ): Retrofit = Preconditions.checkNotNull(RetrofitModule.provideAuthenticatedRetrofit(server, client,
        scheduler, mainScheduler, mainDispatcher, gson, sessionExpiredHandler), "Cannot return null from a non-@Nullable @Provides method")
  }
}
