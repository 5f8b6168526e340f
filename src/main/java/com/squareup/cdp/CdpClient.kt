/*
 * Defines the contract for logging CDP messages and a factory that assembles a working client from
 * a Config. The public create builds a Moshi instance with a timestamp adapter, a Retrofit service
 * aimed at the configured endpoint and a batch uploader keyed by the API key, then passes them to
 * the lowest-level create. That overload wires a queue converter, session start time, ID
 * providers, the network status provider and the three dispatchers into RealCdpClient.Builder.
 * Optional Config fields reach the builder only when non-null.
 */
package com.squareup.cdp

import android.content.Context

import com.squareup.cdp.internal.CdpBatchUploader
import com.squareup.cdp.internal.CdpRetrofitService
import com.squareup.cdp.internal.NetworkStatusProvider
import com.squareup.cdp.internal.QueueEventConverter
import com.squareup.cdp.internal.RealCdpClient
import com.squareup.cdp.internal.json.CdpMessageJson
import com.squareup.cdp.internal.json.CdpTimestampAdapter
import com.squareup.cdp.messages.CdpMessage
import com.squareup.eventstream.BaseEventstream.BuildType
import com.squareup.eventstream.EventBatchUploader
import com.squareup.eventstream.EventFilterPolicy
import com.squareup.eventstream.EventStreamLog
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import java.io.File
import java.util.UUID

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import okhttp3.Call

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

interface CdpClient {

  var environment: CdpEnvironment

  /** Log a [CdpMessage] to CDP. */
  fun log(eventToLog: CdpMessage)

  fun flush()

  fun flushQueueForDebugPurposes()

  fun shutdown()

  /**
   * Settings for one client. The endpoint defaults from buildType, and each Config built without
   * an explicit fileDispatcher gets a new dedicated single thread named after apiKey.
   */
  data class Config(
    val appContext: Context,
    val appName: String,
    val logClientId: String,
    val apiKey: String,
    val buildType: BuildType,
    val endpoint: Endpoint = buildType.defaultEndpoint,
    val okHttpCallFactory: Call.Factory? = null,
    val logger: EventStreamLog? = null,
    val gitSha: String? = null,
    val installationId: String? = null,
    val versionName: String? = null,
    val versionCode: Int? = null,
    /** File to store queued events. */
    val queueFile: File? = null,
    val sessionToken: String? = null,
    /** Sets a different session start time. Defaults to the current time. */
    val sessionStartTimeMsec: Long? = null,
    val checkQueueIntegrity: Boolean = false,
    val eventFilterPolicy: EventFilterPolicy<CdpMessage>? = null,
    val holdEvents: StateFlow<Boolean> = MutableStateFlow(false),
    /** Files access dispatcher. Should be single-threaded to avoid concurrent reads/writes. */
    val fileDispatcher: CoroutineDispatcher = newSingleThreadContext(apiKey),
    /**
     * Work dispatcher. Default number of threads is >=2 for parallelizing CPU-bound work like
     * message serialization from FIFO to batched JSON.
     */
    val workDispatcher: CoroutineDispatcher = Dispatchers.Default,
    /** Network dispatcher. Default number of threads is 64 for non-blocking I/O operations. */
    val networkDispatcher: CoroutineDispatcher = Dispatchers.IO,
    val ensureUploadAtQueueFlushInterval: Boolean = true
  ) {
    companion object {
      const val LOGGING_NAME = "CDP"
    }
  }

  companion object {
    /**
     * Each call returns a fresh random UUID string, so every message gets a distinct ID.
     */
    private val DEFAULT_MESSAGE_ID_PROVIDER: () -> String = { UUID.randomUUID().toString() }

    /**
     * The argument is ignored, so every call returns a new random UUID unrelated to its input.
     */
    private val DEFAULT_TRACE_ID_PROVIDER: (String) -> String = { _ -> UUID.randomUUID().toString() }

    /**
     * Maps DEVELOPMENT to staging and both BETA and RELEASE to production. The when has no else
     * branch, so a new BuildType value would fail to compile here until it is mapped.
     */
    private val BuildType.defaultEndpoint: Endpoint
      get() = when (this) {
        BuildType.DEVELOPMENT -> Endpoint.staging
        BuildType.BETA,
        BuildType.RELEASE -> Endpoint.production
      }

    fun create(config: Config): CdpClient {
      // Uses the real network status provider built from the app context. Tests can call the
      // internal overload with their own provider instead.
      return create(config, NetworkStatusProvider.create(config.appContext))
    }

    /** As [create], and shuts the client down when the process exits. */
    fun createAndRegisterShutdownHook(config: Config): CdpClient {
      val client = create(config)
      // The hook thread is named from logClientId, so a client id "app" yields "app-shutdown". It
      // calls shutdown when the JVM exits normally.
      Runtime.getRuntime().addShutdownHook(Thread({ client.shutdown() }, "${config.logClientId}-shutdown"))
      return client
    }

    internal fun create(
      config: Config,
      networkStatusProvider: NetworkStatusProvider
    ): CdpClient {
      // This one Moshi instance feeds both the Retrofit converter here and the queue adapter in
      // the lower overload, so uploaded and queued messages encode timestamps through the same
      // CdpTimestampAdapter.
      val moshi = Moshi.Builder()
          .add(CdpTimestampAdapter)
          .build()

      val retrofit = Retrofit.Builder()
          .baseUrl(config.endpoint.url)
          .addConverterFactory(MoshiConverterFactory.create(moshi))
          .apply {
            // The call factory is replaced only when the caller supplied one. Otherwise Retrofit
            // keeps its default.
            config.okHttpCallFactory?.let { callFactory(it) }
          }
          .build()

      val service = retrofit.create(CdpRetrofitService::class.java)

      val uploader = CdpBatchUploader(service, config.apiKey)

      return create(config, networkStatusProvider, uploader, moshi)
    }

    /**
     * Takes the uploader and Moshi directly, so a caller can substitute any EventBatchUploader
     * without going through Retrofit.
     */
    internal fun create(
      config: Config,
      networkStatusProvider: NetworkStatusProvider,
      batchUploader: EventBatchUploader<CdpMessageJson>,
      moshi: Moshi
    ): CdpClient {
      val adapter: JsonAdapter<CdpMessageJson> = moshi.adapter(CdpMessageJson::class.java)
      val converter = QueueEventConverter(adapter)
      // When no start time is given, the session starts at the moment the client is created.
      val startTimeMsec = config.sessionStartTimeMsec ?: System.currentTimeMillis()

      val builder = RealCdpClient.Builder(
          context = config.appContext,
          appName = config.appName,
          logClientId = config.logClientId,
          buildType = config.buildType,
          apiKey = config.apiKey,
          sessionStartTimeMsec = startTimeMsec,
          messageIdProvider = DEFAULT_MESSAGE_ID_PROVIDER,
          traceIdProvider = DEFAULT_TRACE_ID_PROVIDER,
          networkStatusProvider = networkStatusProvider,
          tapeConverter = converter,
          platformUploader = batchUploader,
          holdEvents = config.holdEvents,
          ensureUploadAtQueueFlushInterval = config.ensureUploadAtQueueFlushInterval,
          fileDispatcher = config.fileDispatcher,
          networkDispatcher = config.networkDispatcher,
          workDispatcher = config.workDispatcher
      )
      // checkQueueIntegrity is always passed because it is a non-null Boolean. Each following
      // setter is called only when its Config value is non-null, so the builder's own defaults
      // apply otherwise.
      builder.checkQueueIntegrity(config.checkQueueIntegrity)
      config.logger?.let { builder.log(it) }
      config.gitSha?.let { builder.gitSha(it) }
      config.installationId?.let { builder.installationId(it) }
      config.versionName?.let { builder.versionName(it) }
      config.versionCode?.let { builder.versionCode(it) }
      config.queueFile?.let { builder.queueFile(it) }
      config.sessionToken?.let { builder.sessionToken(it) }
      config.eventFilterPolicy?.let { builder.eventFilterPolicy(it) }
      return builder.build()
    }
  }
}
