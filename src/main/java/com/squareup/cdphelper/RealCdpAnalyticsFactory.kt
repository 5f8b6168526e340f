/*
 * Creates and tracks one CdpClient per API key and keeps them in sync with shared state. The
 * environment and subject are single values stored on the factory. Any change to either is copied
 * to every registered client, and new clients start with the current environment. Clients live in
 * a map until shutdown(), which shuts them all down and empties the map.
 */
package com.squareup.cdphelper

import android.app.Application
import android.location.Location
import com.f2prateek.rx.preferences2.Preference
import com.squareup.cdp.CdpClient
import com.squareup.cdp.CdpEnvironment
import com.squareup.http.Server
import com.squareup.settings.OnboardRedirect
import java.io.File
import java.util.Locale
import javax.inject.Provider
import timber.log.Timber

/**
 * createClient defaults to CdpClient::createAndRegisterShutdownHook. Passing another function
 * changes how each client is built from its Config.
 */
class RealCdpAnalyticsFactory(
  context: Application,
  private val baseConfig: CdpAnalyticsFactory.CdpBaseConfig,
  private val localeProvider: Provider<Locale>,
  @OnboardRedirect private val onboardRedirectSettings: Preference<String>,
  private val server: Server,
  private val createClient: (CdpClient.Config) -> CdpClient = CdpClient::createAndRegisterShutdownHook
) : CdpAnalyticsFactory {
  /**
   * Read once at construction. Later writes to the preference reach the subject only through
   * setAnonymizedUserToken.
   */
  private val anonymousToken: String = onboardRedirectSettings.get()
  /**
   * Each client's queue file goes in this directory, named after its API key, for example
   * "abc.queue".
   */
  private val queueDirectory = File(context.filesDir, QUEUE_DIRECTORY_NAME).apply { mkdirs() }
  /**
   * Keyed by API key, which is what makes duplicate keys detectable in createClient.
   */
  private val clientsByApiKey = mutableMapOf<String, CdpClient>()

  override var environment = CdpEnvironment()
    set(value) {
      field = value
      // The field is assigned before the push, so each client, and any client created later, sees
      // the same value.
      clientsByApiKey.values.forEach { it.environment = environment }
    }

  /**
   * Each setter below copies the subject and reassigns it, so the setter rebuilds the environment
   * every time.
   */
  override var subject = CdpSubject(anonymousToken = anonymousToken)
    set(value) {
      field = value
      // Replaces the whole subject map, so only these five keys remain. Assigning environment
      // runs its setter, which updates every existing client.
      environment = environment.copy(
          subject = mapOf(
              "subject_user_token" to (subject.userToken ?: LOGGED_OUT_TOKEN),
              "subject_merchant_token" to (subject.merchantToken ?: "ANONYMOUS"),
              "subject_registered_country_code" to subject.registeredCountryCode,
              "subject_anonymous_token" to subject.anonymousToken,
              "sq_app_id" to subject.readerSdkAppId
          )
      )
    }

  override fun createClient(
    prodApiKey: String,
    stagingApiKey: String
  ): CdpClient {
    // Chosen on every call from server.isProduction, so the key used depends on the server at that
    // moment.
    return if (server.isProduction) {
      createClient(prodApiKey)
    } else {
      createClient(stagingApiKey)
    }
  }

  override fun createClient(apiKey: String): CdpClient {
    // Throws IllegalArgumentException if a client for this key exists. After shutdown() clears the
    // map, the key can be used again.
    require(!clientsByApiKey.containsKey(apiKey)) {
      "Client already created for API key."
    }

    val queueFilename = "$apiKey.queue"
    val config = CdpClient.Config(
        appContext = baseConfig.appContext,
        appName = baseConfig.appName,
        logClientId = "CDP-$apiKey",
        apiKey = apiKey,
        buildType = baseConfig.buildType,
        okHttpCallFactory = baseConfig.okHttpCallFactory,
        logger = baseConfig.logger,
        gitSha = baseConfig.gitSha,
        installationId = baseConfig.installationId,
        versionName = baseConfig.versionName,
        versionCode = baseConfig.versionCode,
        queueFile = File(queueDirectory, queueFilename),
        sessionToken = baseConfig.sessionToken,
        sessionStartTimeMsec = baseConfig.sessionStartTimeMsec,
        checkQueueIntegrity = baseConfig.checkQueueIntegrity,
        eventFilterPolicy = baseConfig.eventFilterPolicy,
        ensureUploadAtQueueFlushInterval = baseConfig.ensureUploadAtQueueFlushInterval
    )

    val client = createClient(config)
    // Set before storing, so the new client starts with the current environment rather than a
    // default.
    client.environment = environment
    clientsByApiKey[apiKey] = client
    return client
  }

  override fun shutdown() {
    clientsByApiKey.values.forEach(CdpClient::shutdown)
    // Clearing the map lets later createClient calls reuse the same keys.
    clientsByApiKey.clear()
  }

  override fun onActivityStart() {
    // Re-reads the locale on each activity start and pushes it to all clients through the
    // environment setter.
    environment = environment.copy(locale = localeProvider.get())
  }

  override fun setUser(
    token: String,
    merchantToken: String,
    accountCountry: String?
  ) {
    // Example: setUser("u1", "m1", null) sends subject_user_token "u1", subject_merchant_token
    // "m1" and a null country code.
    subject = subject.copy(
        userToken = token,
        merchantToken = merchantToken,
        registeredCountryCode = accountCountry
    )
  }

  override fun setAnonymizedUserToken(anonymizedUserToken: String) {
    // Stored in the preference and in the subject, so a new factory reads it back at construction.
    onboardRedirectSettings.set(anonymizedUserToken)
    subject = subject.copy(anonymousToken = anonymizedUserToken)
  }

  override fun clearUser() {
    subject = subject.clearUser()
  }

  override fun setLocation(location: Location?) {
    Timber.tag("RealCdpAnalyticsFactory").v("CDP Location set to %s", location)
    environment = environment.copy(location = location)
  }

  override fun setAdvertisingId(id: String?) {
    environment = environment.copy(advertisingId = id)
  }

  companion object {
    const val QUEUE_DIRECTORY_NAME = "cdp-queues"

    const val LOGGED_OUT_TOKEN = "ANONYMOUS"
  }
}
