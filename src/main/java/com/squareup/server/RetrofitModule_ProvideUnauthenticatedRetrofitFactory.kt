/*
 * Hands the Dagger graph a Retrofit produced by RetrofitModule.provideUnauthenticatedRetrofit from
 * seven injected dependencies. create and the constructor only store the providers. Each get
 * resolves them in declaration order and passes the values to the static provide method, which
 * delegates to the module and rejects a null result. Callers that already hold the values can call
 * that static method directly.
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

class RetrofitModule_ProvideUnauthenticatedRetrofitFactory(
  private val server: Provider<Server>,
  private val client: Provider<OkHttpClient>,
  private val scheduler: Provider<Scheduler>,
  private val mainScheduler: Provider<Scheduler>,
  private val mainDispatcher: Provider<CoroutineDispatcher>,
  private val gson: Provider<Gson>,
  private val sessionExpiredHandler: Provider<SessionExpiredHandler>
) : Factory<Retrofit> {
  /**
   * Argument order must match the module signature. The two Scheduler values, scheduler then
   * mainScheduler, cannot be told apart by type. Since nothing is cached here, repeated get calls
   * rebuild through the module each time.
   */
  override fun get(): Retrofit = provideUnauthenticatedRetrofit(
      server.get(),
      client.get(),
      scheduler.get(),
      mainScheduler.get(),
      mainDispatcher.get(),
      gson.get(),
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
    ): RetrofitModule_ProvideUnauthenticatedRetrofitFactory =
        RetrofitModule_ProvideUnauthenticatedRetrofitFactory(
            server,
            client,
            scheduler,
            mainScheduler,
            mainDispatcher,
            gson,
            sessionExpiredHandler)

    // Checks the module's return value and throws NullPointerException with the message below when
    // it is null, so the failure shows up at the provision site.
    @JvmStatic
    fun provideUnauthenticatedRetrofit(
      server: Server,
      client: OkHttpClient,
      scheduler: Scheduler,
      mainScheduler: Scheduler,
      mainDispatcher: CoroutineDispatcher,
      gson: Gson,
      sessionExpiredHandler: SessionExpiredHandler
    ): Retrofit = Preconditions.checkNotNull(
        RetrofitModule
            .provideUnauthenticatedRetrofit(server,
                client,
                scheduler,
                mainScheduler,
                mainDispatcher,
                gson,
                sessionExpiredHandler),
        "Cannot return null from a non-@Nullable @Provides method"
    )
  }
}
