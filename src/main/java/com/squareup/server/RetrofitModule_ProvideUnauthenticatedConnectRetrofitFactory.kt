/*
 * Supplies the Dagger graph with a Retrofit from
 * RetrofitModule.provideUnauthenticatedConnectRetrofit, built from a server, HTTP client, two
 * RxJava schedulers, a coroutine dispatcher, Gson and a session-expired handler. The graph obtains
 * the factory through create or the constructor, then calls get. Dependencies stay wrapped in
 * providers until get runs, so nothing is resolved or built before a Retrofit is requested. The
 * static provide method can be called directly with concrete values.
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

class RetrofitModule_ProvideUnauthenticatedConnectRetrofitFactory(
  private val server: Provider<Server>,
  private val client: Provider<OkHttpClient>,
  private val rpcScheduler: Provider<Scheduler>,
  private val mainScheduler: Provider<Scheduler>,
  private val mainDispatcher: Provider<CoroutineDispatcher>,
  private val gson: Provider<Gson>,
  private val sessionExpiredHandler: Provider<SessionExpiredHandler>
) : Factory<Retrofit> {
  /**
   * Every call resolves the providers afresh and calls the module again, because the factory
   * caches nothing. rpcScheduler must stay ahead of mainScheduler: both are Scheduler, so a swap
   * compiles silently.
   */
  override fun get(): Retrofit = provideUnauthenticatedConnectRetrofit(
      server.get(),
      client.get(),
      rpcScheduler.get(),
      mainScheduler.get(),
      mainDispatcher.get(),
      gson.get(),
      sessionExpiredHandler.get())

  companion object {
    @JvmStatic
    fun create(
      server: Provider<Server>,
      client: Provider<OkHttpClient>,
      rpcScheduler: Provider<Scheduler>,
      mainScheduler: Provider<Scheduler>,
      mainDispatcher: Provider<CoroutineDispatcher>,
      gson: Provider<Gson>,
      sessionExpiredHandler: Provider<SessionExpiredHandler>
    ): RetrofitModule_ProvideUnauthenticatedConnectRetrofitFactory =
        RetrofitModule_ProvideUnauthenticatedConnectRetrofitFactory(
            server,
            client,
            rpcScheduler,
            mainScheduler,
            mainDispatcher,
            gson,
            sessionExpiredHandler)

    // A null from the module becomes a NullPointerException carrying the message below rather than
    // a null result.
    @JvmStatic
    fun provideUnauthenticatedConnectRetrofit(
      server: Server,
      client: OkHttpClient,
      rpcScheduler: Scheduler,
      mainScheduler: Scheduler,
      mainDispatcher: CoroutineDispatcher,
      gson: Gson,
      sessionExpiredHandler: SessionExpiredHandler
    ): Retrofit = Preconditions.checkNotNull(
        RetrofitModule
            .provideUnauthenticatedConnectRetrofit(server,
                client,
                rpcScheduler,
                mainScheduler,
                mainDispatcher,
                gson,
                sessionExpiredHandler),
        "Cannot return null from a non-@Nullable @Provides method"
    )
  }
}
