/*
 * Builds the app's Retrofit instances through createRetrofit, so all of them share the base URL,
 * converters and call adapters and differ only in their OkHttpClient. The plain injected client
 * backs the authenticated, Connect, Cogs and unqualified ledger Retrofits. The two unauthenticated
 * ones take the client qualified UnauthenticatedClient. The three Felica ones take a copy of the
 * plain client with a longer or shorter read timeout. Each Retrofit is then wrapped in a
 * RetrofitServiceCreator under the same qualifier, so a service made by that creator sends its
 * calls through that Retrofit's client.
 */
package com.squareup.server

import com.google.gson.Gson
import com.squareup.api.RetrofitAuthenticated
import com.squareup.api.RetrofitCogs
import com.squareup.api.RetrofitConnect
import com.squareup.api.RetrofitUnauthenticated
import com.squareup.api.RetrofitUnauthenticatedConnect
import com.squareup.api.ServiceCreator
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.gson.WireGson
import com.squareup.http.FelicaLongTimeoutAuthenticated
import com.squareup.http.FelicaMediumTimeoutAuthenticated
import com.squareup.http.FelicaShortTimeoutAuthenticated
import com.squareup.http.Server
import com.squareup.http.UnauthenticatedClient
import com.squareup.receiving.retrofit.OptionalConverterFactory
import com.squareup.receiving.retrofit.StandardResponseCallAdapterFactory
import com.squareup.receiving.retrofit.StandardResponseConverterFactory
import com.squareup.thread.Main
import com.squareup.thread.Rpc
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.wire.WireConverterFactory

/**
 * The Retrofits the app's services are made from, one per kind of call, and a [ServiceCreator]
 * over each. All call [Server.getUrl]; the authenticated ones go through the client that sends the
 * session, the unauthenticated ones through the [UnauthenticatedClient]. Services return
 * [StandardResponse]s, RxJava types (subscribed on the [Rpc] scheduler), protos or JSON.
 */
@Module
object RetrofitModule {
  /**
   * Read timeouts in seconds for the Felica clients; connect and write timeouts stay as the
   * injected client has them.
   */
  private const val FELICA_SHORT_TIMEOUT_SECONDS = 5L
  private const val FELICA_MEDIUM_TIMEOUT_SECONDS = 15L
  private const val FELICA_LONG_TIMEOUT_SECONDS = 60L

  /**
   * Scoped to AppScope; the qualifier is what lets Dagger tell this Retrofit apart from the others
   * built from the same arguments.
   */
  @SingleIn(AppScope::class)
  @Provides
  @RetrofitAuthenticated
  fun provideAuthenticatedRetrofit(
    server: Server,
    client: OkHttpClient,
    @Rpc scheduler: Scheduler,
    @Main mainScheduler: Scheduler,
    @Main mainDispatcher: CoroutineDispatcher,
    @WireGson gson: Gson,
    sessionExpiredHandler: SessionExpiredHandler
  ): Retrofit =
    createRetrofit(server, client, scheduler, mainScheduler, mainDispatcher, gson, sessionExpiredHandler)

  /**
   * Same as the authenticated one except for the client, which is the one qualified
   * UnauthenticatedClient.
   */
  @SingleIn(AppScope::class)
  @Provides
  @RetrofitUnauthenticated
  fun provideUnauthenticatedRetrofit(
    server: Server,
    @UnauthenticatedClient client: OkHttpClient,
    @Rpc scheduler: Scheduler,
    @Main mainScheduler: Scheduler,
    @Main mainDispatcher: CoroutineDispatcher,
    @WireGson gson: Gson,
    sessionExpiredHandler: SessionExpiredHandler
  ): Retrofit =
    createRetrofit(server, client, scheduler, mainScheduler, mainDispatcher, gson, sessionExpiredHandler)

  /**
   * Built from the same inputs as the authenticated Retrofit, but it is a separate instance under
   * its own qualifier.
   */
  @SingleIn(AppScope::class)
  @Provides
  @RetrofitConnect
  fun provideConnectRetrofit(
    server: Server,
    client: OkHttpClient,
    @Rpc rpcScheduler: Scheduler,
    @Main mainScheduler: Scheduler,
    @Main mainDispatcher: CoroutineDispatcher,
    @WireGson gson: Gson,
    sessionExpiredHandler: SessionExpiredHandler
  ): Retrofit =
    createRetrofit(server, client, rpcScheduler, mainScheduler, mainDispatcher, gson, sessionExpiredHandler)

  /**
   * The Connect counterpart of the unauthenticated Retrofit, using the same unauthenticated
   * client.
   */
  @SingleIn(AppScope::class)
  @Provides
  @RetrofitUnauthenticatedConnect
  fun provideUnauthenticatedConnectRetrofit(
    server: Server,
    @UnauthenticatedClient client: OkHttpClient,
    @Rpc rpcScheduler: Scheduler,
    @Main mainScheduler: Scheduler,
    @Main mainDispatcher: CoroutineDispatcher,
    @WireGson gson: Gson,
    sessionExpiredHandler: SessionExpiredHandler
  ): Retrofit =
    createRetrofit(server, client, rpcScheduler, mainScheduler, mainDispatcher, gson, sessionExpiredHandler)

  /**
   * Another Retrofit on the plain client, kept apart by the RetrofitCogs qualifier.
   */
  @SingleIn(AppScope::class)
  @Provides
  @RetrofitCogs
  fun provideCogsAuthenticatedRetrofit(
    server: Server,
    client: OkHttpClient,
    @Rpc scheduler: Scheduler,
    @Main mainScheduler: Scheduler,
    @Main mainDispatcher: CoroutineDispatcher,
    @WireGson gson: Gson,
    sessionExpiredHandler: SessionExpiredHandler
  ): Retrofit =
    createRetrofit(server, client, scheduler, mainScheduler, mainDispatcher, gson, sessionExpiredHandler)

  /** The transaction ledger's Retrofit is the unqualified one. */
  @SingleIn(AppScope::class)
  @Provides
  fun provideTransactionLedgerRetrofit(
    server: Server,
    client: OkHttpClient,
    @Rpc scheduler: Scheduler,
    @Main mainScheduler: Scheduler,
    @Main mainDispatcher: CoroutineDispatcher,
    @WireGson gson: Gson,
    sessionExpiredHandler: SessionExpiredHandler
  ): Retrofit =
    createRetrofit(server, client, scheduler, mainScheduler, mainDispatcher, gson, sessionExpiredHandler)

  /**
   * Five-second read timeout on a copy of the plain client; the injected client itself is not
   * changed.
   */
  @SingleIn(AppScope::class)
  @Provides
  @FelicaShortTimeoutAuthenticated
  fun provideFelicaShortTimeoutAuthenticatedRetrofit(
    server: Server,
    client: OkHttpClient,
    @Rpc scheduler: Scheduler,
    @Main mainScheduler: Scheduler,
    @Main mainDispatcher: CoroutineDispatcher,
    @WireGson gson: Gson,
    sessionExpiredHandler: SessionExpiredHandler
  ): Retrofit = createRetrofit(
      server, client.withReadTimeout(FELICA_SHORT_TIMEOUT_SECONDS), scheduler, mainScheduler,
      mainDispatcher, gson, sessionExpiredHandler
  )

  /**
   * Same as the short one, with a 15-second read timeout.
   */
  @SingleIn(AppScope::class)
  @Provides
  @FelicaMediumTimeoutAuthenticated
  fun provideFelicaMediumTimeoutAuthenticatedRetrofit(
    server: Server,
    client: OkHttpClient,
    @Rpc scheduler: Scheduler,
    @Main mainScheduler: Scheduler,
    @Main mainDispatcher: CoroutineDispatcher,
    @WireGson gson: Gson,
    sessionExpiredHandler: SessionExpiredHandler
  ): Retrofit = createRetrofit(
      server, client.withReadTimeout(FELICA_MEDIUM_TIMEOUT_SECONDS), scheduler, mainScheduler,
      mainDispatcher, gson, sessionExpiredHandler
  )

  /**
   * Same as the short one, with a 60-second read timeout.
   */
  @SingleIn(AppScope::class)
  @Provides
  @FelicaLongTimeoutAuthenticated
  fun provideFelicaLongTimeoutAuthenticatedRetrofit(
    server: Server,
    client: OkHttpClient,
    @Rpc scheduler: Scheduler,
    @Main mainScheduler: Scheduler,
    @Main mainDispatcher: CoroutineDispatcher,
    @WireGson gson: Gson,
    sessionExpiredHandler: SessionExpiredHandler
  ): Retrofit = createRetrofit(
      server, client.withReadTimeout(FELICA_LONG_TIMEOUT_SECONDS), scheduler, mainScheduler,
      mainDispatcher, gson, sessionExpiredHandler
  )

  /**
   * Each creator takes the Retrofit with its own qualifier; a mismatched qualifier here would send
   * that creator's services through another client.
   */
  @SingleIn(AppScope::class)
  @Provides
  @RetrofitAuthenticated
  fun provideAuthenticatedServiceCreator(@RetrofitAuthenticated retrofit: Retrofit): ServiceCreator =
    RetrofitServiceCreator(retrofit)

  /**
   * Services made here go through the unauthenticated client.
   */
  @SingleIn(AppScope::class)
  @Provides
  @RetrofitUnauthenticated
  fun provideUnauthenticatedServiceCreator(
    @RetrofitUnauthenticated retrofit: Retrofit
  ): ServiceCreator = RetrofitServiceCreator(retrofit)

  /**
   * Wraps the Connect Retrofit.
   */
  @SingleIn(AppScope::class)
  @Provides
  @RetrofitConnect
  fun provideConnectServiceCreator(@RetrofitConnect retrofit: Retrofit): ServiceCreator =
    RetrofitServiceCreator(retrofit)

  /**
   * Wraps the unauthenticated Connect Retrofit.
   */
  @SingleIn(AppScope::class)
  @Provides
  @RetrofitUnauthenticatedConnect
  fun provideUnauthenticatedConnectServiceCreator(
    @RetrofitUnauthenticatedConnect retrofit: Retrofit
  ): ServiceCreator = RetrofitServiceCreator(retrofit)

  /**
   * Wraps the Cogs Retrofit.
   */
  @SingleIn(AppScope::class)
  @Provides
  @RetrofitCogs
  fun provideCogsServiceCreator(@RetrofitCogs retrofit: Retrofit): ServiceCreator =
    RetrofitServiceCreator(retrofit)

  /**
   * The unqualified Retrofit parameter resolves to provideTransactionLedgerRetrofit, so this
   * creator is the unqualified ServiceCreator binding.
   */
  @SingleIn(AppScope::class)
  @Provides
  fun provideTransactionLedgerServiceCreator(retrofit: Retrofit): ServiceCreator =
    RetrofitServiceCreator(retrofit)

  /**
   * Services made here wait at most five seconds on each read.
   */
  @SingleIn(AppScope::class)
  @Provides
  @FelicaShortTimeoutAuthenticated
  fun provideFelicaShortTimeoutServiceCreator(
    @FelicaShortTimeoutAuthenticated retrofit: Retrofit
  ): ServiceCreator = RetrofitServiceCreator(retrofit)

  /**
   * Services made here wait at most 15 seconds on each read.
   */
  @SingleIn(AppScope::class)
  @Provides
  @FelicaMediumTimeoutAuthenticated
  fun provideFelicaMediumTimeoutServiceCreator(
    @FelicaMediumTimeoutAuthenticated retrofit: Retrofit
  ): ServiceCreator = RetrofitServiceCreator(retrofit)

  /**
   * Services made here wait at most 60 seconds on each read.
   */
  @SingleIn(AppScope::class)
  @Provides
  @FelicaLongTimeoutAuthenticated
  fun provideFelicaLongTimeoutServiceCreator(
    @FelicaLongTimeoutAuthenticated retrofit: Retrofit
  ): ServiceCreator = RetrofitServiceCreator(retrofit)

  /**
   * Converter factories are tried in order and the first that takes a type wins: error bodies
   * and Optional come first, then protos, then JSON for everything else. The StandardResponse
   * adapter comes before the RxJava one it hands the call to.
   */
  private fun createRetrofit(
    server: Server,
    client: OkHttpClient,
    rpcScheduler: Scheduler,
    mainScheduler: Scheduler,
    mainDispatcher: CoroutineDispatcher,
    gson: Gson,
    sessionExpiredHandler: SessionExpiredHandler
  ): Retrofit = Retrofit.Builder()
      .baseUrl(server.url)
      .client(client)
      .addConverterFactory(StandardResponseConverterFactory())
      .addConverterFactory(OptionalConverterFactory())
      .addConverterFactory(WireConverterFactory.create())
      .addConverterFactory(GsonConverterFactory.create(gson))
      .addCallAdapterFactory(
          StandardResponseCallAdapterFactory(mainScheduler, mainDispatcher, sessionExpiredHandler)
      )
      .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(rpcScheduler))
      .build()

  /**
   * newBuilder copies the client's settings, and OkHttp shares its connection pool and dispatcher,
   * so only the read timeout differs. With seconds = 15, a read that waits longer than 15 seconds
   * fails with an IOException, which StandardResponse turns into NetworkError.
   */
  private fun OkHttpClient.withReadTimeout(seconds: Long): OkHttpClient =
    newBuilder().readTimeout(seconds, TimeUnit.SECONDS).build()
}
