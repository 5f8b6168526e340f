/*
 * Connects CDP message tracking to the shared event-stream code. The Builder supplies the
 * CDP-specific parts: the queue converter, the diagnostics extractor, the dropped-events factory
 * and an event factory fed with app, session, display and telephony data. The base builder then
 * assembles these into a RealCdpClient. Apart from the environment property, queuing to cdp.queue,
 * filtering and upload are all left to BaseEventstream.
 */
package com.squareup.cdp.internal

import android.content.Context
import android.view.Display
import android.view.WindowManager

import com.squareup.cdp.CdpClient
import com.squareup.cdp.CdpEnvironment
import com.squareup.cdp.internal.json.CdpMessageJson
import com.squareup.cdp.messages.CdpMessage
import com.squareup.eventstream.BaseEventstream
import com.squareup.eventstream.EntryDiagnosticsExtractor
import com.squareup.eventstream.EventBatchUploader
import com.squareup.eventstream.EventFactory
import com.squareup.eventstream.EventFilterPolicy
import com.squareup.eventstream.EventStore
import com.squareup.eventstream.EventStreamLog
import com.squareup.eventstream.scheduling.UploadWorkerFactory
import com.squareup.eventstream.utils.TelephonyInfoProvider
import com.squareup.tape.FileObjectQueue

import java.io.File

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.StateFlow

/**
 * Private, so instances come only from Builder.createEventStream, which receives the store, filter
 * policy and queue file that the base builder has assembled.
 */
internal class RealCdpClient private constructor(
  logClientId: String,
  eventFactory: EventFactory<CdpMessageJson, CdpMessage, EnvironmentHolder>,
  eventStore: EventStore<CdpMessageJson>,
  eventFilterPolicy: EventFilterPolicy<CdpMessage>,
  queueFile: File,
  isDebuggable: Boolean,
  workDispatcher: CoroutineDispatcher,
  logger: EventStreamLog = EventStreamLog.NONE
) : BaseEventstream<CdpMessage, CdpMessageJson, EnvironmentHolder>(
  logClientId,
  eventFactory,
  eventStore,
  eventFilterPolicy,
  queueFile,
  isDebuggable,
  workDispatcher,
  logger
), CdpClient {
  /**
   * Reads and writes through state() on every access instead of keeping its own field, so this
   * property always reflects the environment held in the base class state.
   */
  override var environment: CdpEnvironment
    get() = state().environment
    set(value) {
      state().environment = value
    }

  /**
   * The private vals (API key, session start, id providers, network status and converter) are kept
   * for the create* callbacks, while the other arguments go straight to the base builder.
   */
  internal class Builder(
    context: Context,
    appName: String,
    logClientId: String,
    buildType: BaseEventstream.BuildType,
    private val apiKey: String,
    private val sessionStartTimeMsec: Long,
    private val messageIdProvider: () -> String,
    private val traceIdProvider: (String) -> String,
    private val networkStatusProvider: NetworkStatusProvider,
    private val tapeConverter: FileObjectQueue.Converter<CdpMessageJson>,
    platformUploader: EventBatchUploader<CdpMessageJson>,
    holdEvents: StateFlow<Boolean>,
    ensureUploadAtQueueFlushInterval: Boolean,
    fileDispatcher: CoroutineDispatcher,
    networkDispatcher: CoroutineDispatcher,
    workDispatcher: CoroutineDispatcher
  ) : BaseEventstream.Builder<CdpMessage,
      CdpMessageJson,
      EnvironmentHolder,
      RealCdpClient,
      Unit,
      Builder>(
    context = context,
    appName = appName,
    buildType = buildType,
    jsonSerializer = Unit,
    platformUploader = platformUploader,
    queueFileName = DEFAULT_QUEUE_FILENAME,
    holdEvents = holdEvents,
    logClientId = logClientId,
    ensureUploadAtQueueFlushInterval = ensureUploadAtQueueFlushInterval,
    fileDispatcher = fileDispatcher,
    networkDispatcher = networkDispatcher,
    workDispatcher = workDispatcher
  ) {
    /**
     * Returns the converter passed in by the caller instead of building one, so the caller decides
     * the on-disk format of queued CdpMessageJson entries.
     */
    override fun createConverter() = tapeConverter

    /**
     * The cast matches the EntryDiagnosticsExtractor<CdpMessageJson> return type that the base
     * builder expects.
     */
    override fun createDiagnosticsExtractor() =
      CdpMessageDiagnosticsExtractor() as EntryDiagnosticsExtractor<CdpMessageJson>

    override fun createDroppedEventsFactory(eventFactory: EventFactory<CdpMessageJson, CdpMessage, EnvironmentHolder>): CdpDroppedEventsFactory {
      return CdpDroppedEventsFactory(eventFactory)
    }

    /**
     * jsonSerializer is Unit because the Builder declares Unit as its serializer type, and gitSha,
     * installationId and userAgent are accepted here but not passed to CdpEventFactory.
     */
    override fun createEventFactory(
      appContext: Context,
      appName: String,
      buildType: BuildType,
      // No-op extra
      jsonSerializer: Unit,
      versionName: String,
      versionCode: String,
      gitSha: String?,
      installationId: String?,
      userAgent: String?,
      sessionToken: String
    ): EventFactory<CdpMessageJson, CdpMessage, EnvironmentHolder> {
      // Screen details for messages come from the default display, obtained from the app context's
      // WINDOW_SERVICE.
      val display: Display =
        (appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay

      val telephonyInfoProvider = TelephonyInfoProvider.create(appContext)

      // Combines values supplied by the base builder (version, session token) with this Builder's
      // own fields, and uses BuildInfo.SYSTEM as the source of device build data.
      return CdpEventFactory(
        apiKey = apiKey,
        appName = appName,
        appVersionCode = versionCode,
        appVersionName = versionName,
        sessionToken = sessionToken,
        sessionStartTimeMsec = sessionStartTimeMsec,
        messageIdProvider = messageIdProvider,
        traceIdProvider = traceIdProvider,
        networkStatusProvider = networkStatusProvider,
        display = display,
        telephonyInfoProvider = telephonyInfoProvider,
        buildInfo = BuildInfo.SYSTEM
      )
    }

    override fun createEventStream(
      logClientId: String,
      eventFactory: EventFactory<CdpMessageJson, CdpMessage, EnvironmentHolder>,
      eventStore: EventStore<CdpMessageJson>,
      eventFilterPolicy: EventFilterPolicy<CdpMessage>,
      queueFile: File,
      isDebuggable: Boolean,
      uploadWorkerFactory: UploadWorkerFactory,
      logger: EventStreamLog,
      workDispatcher: CoroutineDispatcher
    ): RealCdpClient {
      return RealCdpClient(
        logClientId = logClientId,
        eventFactory = eventFactory,
        eventStore = eventStore,
        eventFilterPolicy = eventFilterPolicy,
        queueFile = queueFile,
        isDebuggable = isDebuggable,
        workDispatcher = workDispatcher,
        logger = logger,
      )
    }
  }

  private companion object {
    /**
     * Passed to the base builder as queueFileName.
     */
    const val DEFAULT_QUEUE_FILENAME = "cdp.queue"
  }
}
