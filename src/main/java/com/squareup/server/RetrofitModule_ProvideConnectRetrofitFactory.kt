/*
 * Provides the Retrofit bound through RetrofitModule.provideConnectRetrofit. The factory stores
 * seven providers and, on get(), resolves each one and forwards the values in a fixed order. The
 * call goes through the static provideConnectRetrofit, whose checkNotNull turns a null module
 * result into an immediate exception. create() builds the factory without touching any provider.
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
 * Here the first Scheduler is named rpcScheduler, not scheduler. It is still passed in the same
 * slot, just before mainScheduler, so keeping the order matters more than the name.
 */
class RetrofitModule_ProvideConnectRetrofitFactory(
  private val server: Provider<Server>,
  private val client: Provider<OkHttpClient>,
  private val rpcScheduler: Provider<Scheduler>,
  private val mainScheduler: Provider<Scheduler>,
  private val mainDispatcher: Provider<CoroutineDispatcher>,
  private val gson: Provider<Gson>,
  private val sessionExpiredHandler: Provider<SessionExpiredHandler>
) : Factory<Retrofit> {
  override fun get(): Retrofit = provideConnectRetrofit(server.get(), client.get(),
      rpcScheduler.get(), mainScheduler.get(), mainDispatcher.get(), gson.get(),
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
    ): RetrofitModule_ProvideConnectRetrofitFactory =
        RetrofitModule_ProvideConnectRetrofitFactory(server, client, rpcScheduler, mainScheduler,
            mainDispatcher, gson, sessionExpiredHandler)

    // The static provideConnectRetrofit takes resolved values directly. Its error message states
    // the non-@Nullable @Provides rule that the null check enforces.
    @JvmStatic
    fun provideConnectRetrofit(
      server: Server,
      client: OkHttpClient,
      rpcScheduler: Scheduler,
      mainScheduler: Scheduler,
      mainDispatcher: CoroutineDispatcher,
      gson: Gson,
      sessionExpiredHandler: SessionExpiredHandler
    ): Retrofit = Preconditions.checkNotNull(RetrofitModule.provideConnectRetrofit(server, client, rpcScheduler,
        mainScheduler, mainDispatcher, gson, sessionExpiredHandler), "Cannot return null from a non-@Nullable @Provides method")
  }
}
