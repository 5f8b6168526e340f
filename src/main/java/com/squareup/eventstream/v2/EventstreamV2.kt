package com.squareup.eventstream.v2

import android.content.Context
import android.location.Location
import com.squareup.eventstream.BaseEventstream
import com.squareup.eventstream.CommonProperties
import com.squareup.eventstream.DroppedEventsFactory
import com.squareup.eventstream.EntryDiagnosticsExtractor
import com.squareup.eventstream.EventBatchUploader
import com.squareup.eventstream.EventFactory
import com.squareup.eventstream.EventFilterPolicy
import com.squareup.eventstream.EventStore
import com.squareup.eventstream.EventStreamLog
import com.squareup.eventstream.scheduling.UploadWorkerFactory
import com.squareup.eventstream.utils.TelephonyInfoProvider
import com.squareup.protos.sawmill.EventstreamV2Event
import com.squareup.tape.FileObjectQueue
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.newSingleThreadContext

/**
 * Binds the EventstreamV2 event, AppEvent and AppState types to BaseEventstream. Note that
 * workDispatcher is passed before logger here.
 */
class EventstreamV2 internal constructor(
  logClientId: String,
  eventFactory: EventFactory<
    EventstreamV2Event,
    AppEvent,
    AppState>,
  eventStore: EventStore<EventstreamV2Event>,
  eventInterceptor: EventFilterPolicy<AppEvent>,
  queueFile: File,
  isDebuggable: Boolean,
  logger: EventStreamLog,
  workDispatcher: CoroutineDispatcher
) : BaseEventstream<AppEvent, EventstreamV2Event, EventstreamV2.AppState>(
    logClientId,
    eventFactory,
    eventStore,
    eventInterceptor,
    queueFile,
    isDebuggable,
    workDispatcher,
    logger
) {

  /**
   * By default events are not held. fileDispatcher gets a new single thread named after
   * logClientId for each Builder, so that work runs one task at a time.
   */
  class Builder @JvmOverloads constructor(
    context: Context,
    appName: String,
    logClientId: String,
    buildType: BuildType,
    jsonSerializer: Es2JsonSerializer,
    platformUploader: EventBatchUploader<EventstreamV2Event>,
    holdEvents: StateFlow<Boolean> = MutableStateFlow(false),
    useMaxFlushInterval: Boolean = false,
    fileDispatcher: CoroutineDispatcher = newSingleThreadContext(logClientId),
    networkDispatcher: CoroutineDispatcher = Dispatchers.IO,
    workDispatcher: CoroutineDispatcher = Dispatchers.Default
  ) : BaseEventstream.Builder<AppEvent,
      EventstreamV2Event,
      AppState,
      EventstreamV2,
      Es2JsonSerializer,
      Builder>(
      context,
      appName,
      buildType,
      jsonSerializer,
      platformUploader,
      EVENTSTREAM2_QUEUE_FILENAME,
      holdEvents,
      logClientId,
      useMaxFlushInterval,
      fileDispatcher,
      networkDispatcher,
      workDispatcher
  ) {
    override fun createDroppedEventsFactory(
      eventFactory: EventFactory<EventstreamV2Event, AppEvent, AppState>
    ): DroppedEventsFactory<EventstreamV2Event> {
      return ES2DroppedEventsFactory(eventFactory)
    }

    override fun createConverter(): FileObjectQueue.Converter<EventstreamV2Event> = WireEventConverter()

    override fun createDiagnosticsExtractor(): EntryDiagnosticsExtractor<EventstreamV2Event> =
      ES2EventEntryDiagnosticsExtractor()

    /**
     * The telephony provider is built from the application context given here.
     */
    override fun createEventFactory(
      appContext: Context,
      appName: String,
      buildType: BuildType,
      jsonSerializer: Es2JsonSerializer,
      versionName: String,
      versionCode: String,
      gitSha: String?,
      installationId: String?,
      userAgent: String?,
      sessionToken: String
    ): EventFactory<EventstreamV2Event, AppEvent, AppState> =
      Es2EventFactory.create(
          appContext,
          appName,
          buildType,
          jsonSerializer,
          TelephonyInfoProvider.create(appContext),
          versionName,
          versionCode,
          gitSha,
          installationId,
          userAgent,
          sessionToken
      )

    override fun createEventStream(
      logClientId: String,
      eventFactory: EventFactory<EventstreamV2Event, AppEvent, AppState>,
      eventStore: EventStore<EventstreamV2Event>,
      eventFilterPolicy: EventFilterPolicy<AppEvent>,
      queueFile: File,
      isDebuggable: Boolean,
      uploadWorkerFactory: UploadWorkerFactory,
      logger: EventStreamLog,
      workDispatcher: CoroutineDispatcher
    ): EventstreamV2 = EventstreamV2(
        logClientId,
        eventFactory,
        eventStore,
        eventFilterPolicy,
        queueFile,
        isDebuggable,
        logger,
        workDispatcher
    )
  }

  /**
   * Holds the per-app values that Es2EventFactory reads on every event. The volatile fields may be
   * written from any thread.
   */
  class AppState : CommonProperties {
    /**
     * This class can be mutated from any thread.
     * Both the creating, and the reading thread must read and write using memory barriers.
     *
     * This class can only be mutated by calling the synchronized setCommonProperty(),
     * clearCommonProperty(), and reading the audited `@Volatile` accessors.
     *
     * @param locale potentially set from an `ActivityLifecycleCallbacks.onActivity*` method
     * which can be called from any thread. Specified as `@Volatile` so the
     * worker thread filling in device data uses a memory barrier.
     */
    @Volatile
    var locale: Locale? = null

    /**
     * @param location potentially set from an `ActivityLifecycleCallbacks.onActivity*` method
     * which can be called from any thread. Specified as `@Volatile` so the
     * worker thread filling in device data uses a memory barrier.
     */
    @Volatile
    var location: Location? = null

    /**
     * @param advertisingId potentially set from an `ActivityLifecycleCallbacks.onActivity*` method
     * which can be called from any thread. Specified as `@Volatile` so the
     * worker thread filling in device data uses a memory barrier.
     */
    @Volatile
    var advertisingId: String? = null

    /**
     * A list of common properties that get sent with every Eventstream2 message.
     * This includes properties that can be set by the client of the library.
     */
    private val commonProperties: MutableMap<String, String> = mutableMapOf()

    /**
     * Current functionality only exposes [commonProperties] for [put], which is synchronized
     * by wrapping updates to [commonProperties] in a synchronized block.
     *
     * Readers therefore are required to also synchronize on [commonProperties] to obtain a copy.
     */
    override fun setCommonProperty(
      name: String,
      value: String
    ) {
      // The lock is the map itself. Every reader, including copy, must hold this same lock.
      synchronized(commonProperties) {
        commonProperties.put(name, value)
      }
    }

    override fun clearCommonProperty(name: String) {
      // Removing a name that is absent leaves the map unchanged.
      synchronized(commonProperties) {
        commonProperties.remove(name)
      }
    }

    /**
     * Each access allocates a new map. Callers may modify the result without affecting the shared
     * properties.
     */
    val copy: MutableMap<String, String>
      get() = synchronized(commonProperties) {
        commonProperties.toMutableMap()
      }
  }

  private companion object {
    /**
     * The file name under which this stream's queued events are stored. It is passed to the base
     * builder.
     */
    private const val EVENTSTREAM2_QUEUE_FILENAME = "eventstreamv2.queue"
  }
}
