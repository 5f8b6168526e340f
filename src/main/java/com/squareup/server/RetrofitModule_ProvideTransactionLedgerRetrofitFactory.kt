/*
 * Feeds a Retrofit for the transaction ledger into the Dagger graph by handing seven dependencies
 * to RetrofitModule.provideTransactionLedgerRetrofit. The graph builds the factory through create
 * or the constructor, then calls get. The providers are only stored at construction and are first
 * resolved inside get, so a broken binding fails when a Retrofit is requested, not when the
 * factory is built. The static provide method also accepts plain values, skipping the providers.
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

class RetrofitModule_ProvideTransactionLedgerRetrofitFactory(
  private val server: Provider<Server>,
  private val client: Provider<OkHttpClient>,
  private val scheduler: Provider<Scheduler>,
  private val mainScheduler: Provider<Scheduler>,
  private val mainDispatcher: Provider<CoroutineDispatcher>,
  private val gson: Provider<Gson>,
  private val sessionExpiredHandler: Provider<SessionExpiredHandler>
) : Factory<Retrofit> {
  /**
   * No result is kept between calls, so each get resolves all seven providers again and reruns the
   * module method. scheduler and mainScheduler share a type, so swapping them would still compile.
   */
  override fun get(): Retrofit = provideTransactionLedgerRetrofit(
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
    ): RetrofitModule_ProvideTransactionLedgerRetrofitFactory =
        RetrofitModule_ProvideTransactionLedgerRetrofitFactory(
            server,
            client,
            scheduler,
            mainScheduler,
            mainDispatcher,
            gson,
            sessionExpiredHandler)

    // Throws NullPointerException with this message if the module method returns null, so callers
    // never receive a null Retrofit.
    @JvmStatic
    fun provideTransactionLedgerRetrofit(
      server: Server,
      client: OkHttpClient,
      scheduler: Scheduler,
      mainScheduler: Scheduler,
      mainDispatcher: CoroutineDispatcher,
      gson: Gson,
      sessionExpiredHandler: SessionExpiredHandler
    ): Retrofit = Preconditions.checkNotNull(
        RetrofitModule
            .provideTransactionLedgerRetrofit(server,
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
