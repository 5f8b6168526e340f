package com.squareup.http

import com.squareup.ApiUrlSelector
import com.squareup.account.SessionIdPIIProvider
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.http.useragent.UserAgent
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient

/**
 * The HTTP layer: the server the services call, its clients (every request carries the user
 * agent; the authenticated client also the session's Authorization header) and the session token.
 */
@Module
object HttpModule {
  /** The server's URL: the system property or environment variable, else production. */
  const val SERVER_URL_PROPERTY = "server.url"
  const val SERVER_URL_ENV = "SERVER_URL"

  /** The server's URL as the system property or environment variable sets it, else null. */
  fun configuredServerUrl(): String? =
    System.getProperty(SERVER_URL_PROPERTY) ?: System.getenv(SERVER_URL_ENV)

  @Provides @SingleIn(AppScope::class)
  fun provideServer(): Server = Server(configuredServerUrl() ?: Endpoints.Server.PRODUCTION.url)

  /**
   * The API URLs, at first the configured server's; the account status may replace them. Only an
   * unknown host moves to the next one: no time-based rotation is configured.
   */
  @Provides @SingleIn(AppScope::class)
  fun provideApiUrlSelector(server: Server): ApiUrlSelector =
    ApiUrlSelector(listOf(server.url), Long.MAX_VALUE)

  /** The signed-in session's token, empty when signed out; read afresh at each call. */
  @Provides
  fun provideSessionToken(sessionIdPIIProvider: SessionIdPIIProvider): String =
    sessionIdPIIProvider.sessionIdPII

  /** Downloads from the server with the session's Authorization header. */
  @Provides
  fun provideSquareDownloadManager(manager: AuthenticatedSquareDownloadManager): SquareDownloadManager =
    manager

  @Provides @SingleIn(AppScope::class) @UnauthenticatedClient
  fun provideUnauthenticatedClient(@UserAgent userAgent: String): OkHttpClient =
    OkHttpClient.Builder()
      .addInterceptor { chain ->
        chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build())
      }
      .build()

  @Provides @SingleIn(AppScope::class)
  fun provideAuthenticatedClient(
    @UnauthenticatedClient client: OkHttpClient,
    sessionToken: javax.inject.Provider<String>
  ): OkHttpClient = client.newBuilder()
    .addInterceptor { chain ->
      val token = sessionToken.get()
      val request = chain.request()
      chain.proceed(
        if (token.isEmpty()) request
        else request.newBuilder()
          .header("Authorization", AuthorizationHeaders.authorizationHeaderValueFrom(token))
          .build()
      )
    }
    .build()
}
