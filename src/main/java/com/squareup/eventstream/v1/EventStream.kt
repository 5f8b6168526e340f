/*
 * Specializes the generic base event stream for ES1 protobuf Event records. The nested Builder
 * hands its settings and this file's queue file name to the base builder, supplies ES1 pieces
 * through its create overrides (dropped-events factory, Wire queue converter, diagnostics
 * extractor and event factory), and then builds the EventStream in createEventStream. Callers log
 * with a Name, an optional value and optional raw bytes, which are wrapped in NoRawData and passed
 * to the inherited log. CurrentState holds mutable state that other threads can read: volatile
 * fields, plus a lock-guarded map of common properties that is only read as a copy.
 */
package com.squareup.eventstream.v1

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
import com.squareup.protos.eventstream.v1.Event
import com.squareup.protos.eventstream.v1.Subject
import com.squareup.tape.FileObjectQueue
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.newSingleThreadContext
import okio.ByteString

/**
 * Makes logging events easy, but you need to define the [com.squareup.eventstream.EventFactory]!
 *
 * All subclasses of the event factory will have a basic set of properties applied to all events
 * logged through that event stream.
 *
 * All ES1 event streams need an instance of the [Name] class.
 * [Name] class also has [loggingName] which is used the ES1 logging name.
 */
class EventStream(
  logClientId: String,
  eventFactory: EventFactory<Event, EventStreamEvent, CurrentState>,
  eventStore: EventStore<Event>,
  eventFilterPolicy: EventFilterPolicy<EventStreamEvent>,
  queueFile: File,
  isDebuggable: Boolean,
  logger: EventStreamLog,
  workDispatcher: CoroutineDispatcher
) : BaseEventstream<EventStreamEvent, Event, EventStream.CurrentState>(
  logClientId = logClientId,
  eventFactory = eventFactory,
  eventStore = eventStore,
  eventFilterPolicy = eventFilterPolicy,
  queueFile = queueFile,
  isDebuggable = isDebuggable,
  workDispatcher = workDispatcher,
  eventStreamLog = logger
) {

  /** Convenience method for logging events where the data is just a string or enum. */
  @JvmOverloads
  fun log(name: Name, value: String?, rawBytes: ByteString? = null) {
    // Wraps the arguments in NoRawData, which stores name.loggingName as the event name, so
    // log(Name.TAP, "button") gives name "Tap", value "button" and null raw bytes.
    log(NoRawData(name, value, rawBytes))
  }

  /*
   * All possible values for the event stream name.
   */
  enum class Name(val loggingName: String) {
    /**
     * Only loggingName reaches the event, so these strings are the recorded names; note that
     * spacing differs, e.g. "Finished Payment" has a space but "BanditAssignment" has none.
     */
    ACTION("Action"),
    ERROR("Error"),
    FINISHED_PAYMENT("Finished Payment"),
    READER("Reader"),
    SELECT("Select"),
    STATUS("Status"),
    TAP("Tap"),
    TIMING("Timing"),
    TUTORIAL_STEP("Tutorial Step"),
    VIEW("View"),
    LOADED("Loaded"),
    BANDIT_ASSIGNMENT("BanditAssignment"),
    CRASH("Crash"),
    IMPRESSION("Impression"),
    SCALE("Scale"),
  }

  class CurrentState : CommonProperties {
    @Volatile var location: Location? = null
    @Volatile var subject: Subject? = null
    @Volatile var locale: Locale? = null
    @Volatile var advertisingId: String? = null

    /**
     * Guarded by synchronizing on the map itself; every access in this class takes that lock, and
     * callers only ever get a copy.
     */
    private val commonProperties = mutableMapOf<String, String>()

    /**
     * Setting an existing name overwrites its value; the map is a LinkedHashMap, so the key keeps
     * its original position.
     */
    override fun setCommonProperty(name: String, value: String) {
      synchronized(commonProperties) {
        commonProperties[name] = value
      }
    }

    /**
     * Removing a name that was never set does nothing.
     */
    override fun clearCommonProperty(name: String) {
      synchronized(commonProperties) {
        commonProperties.remove(name)
      }
    }

    /**
     * Copies under the lock, so the caller can iterate without locking and later set or clear
     * calls do not change the returned map; insertion order is kept.
     */
    fun getCopy(): Map<String, String> {
      return synchronized(commonProperties) {
        LinkedHashMap(commonProperties)
      }
    }
  }

  /*
   * Builder for the ES1 Event Stream
   *
   * This helps initialize the event stream with all the information eventstream requires for
   * functioning.
   */
  class Builder @JvmOverloads constructor(
    context: Context,
    appName: String,
    logClientId: String,
    buildType: BuildType,
    jsonSerializer: Es1JsonSerializer,
    platformUploader: EventBatchUploader<Event>,
    holdEvents: StateFlow<Boolean> = MutableStateFlow(false),
    fileDispatcher: CoroutineDispatcher = newSingleThreadContext(logClientId),
    networkDispatcher: CoroutineDispatcher = Dispatchers.IO,
    workDispatcher: CoroutineDispatcher = Dispatchers.Default,
    useMaxFlushInterval: Boolean = false
  ) : BaseEventstream.Builder<EventStreamEvent, Event, CurrentState, EventStream, Es1JsonSerializer, Builder>(
    context,
    appName,
    buildType,
    jsonSerializer,
    platformUploader,
    EVENTSTREAM_QUEUE_FILENAME,
    holdEvents,
    logClientId,
    useMaxFlushInterval,
    fileDispatcher,
    networkDispatcher,
    workDispatcher
  ) {
    /**
     * Uses the same event factory that builds normal events.
     */
    override fun createDroppedEventsFactory(eventFactory: EventFactory<Event, EventStreamEvent, CurrentState>): DroppedEventsFactory<Event> =
      ES1DroppedEventsFactory(eventFactory)

    /**
     * Queue entries are stored as Wire-encoded Event bytes and decoded with the same adapter.
     */
    override fun createConverter(): FileObjectQueue.Converter<Event> = WireEventConverter()

    override fun createDiagnosticsExtractor(): EntryDiagnosticsExtractor<Event> = WireEventEntryDiagnosticsExtractor()

    /**
     * Passes every argument through unchanged, adding only a TelephonyInfoProvider built from the
     * app context.
     */
    override fun createEventFactory(
      appContext: Context,
      appName: String,
      buildType: BuildType,
      jsonSerializer: Es1JsonSerializer,
      versionName: String,
      versionCode: String,
      gitSha: String?,
      installationId: String?,
      userAgent: String?,
      sessionToken: String
    ): EventFactory<Event, EventStreamEvent, CurrentState> = Es1EventFactory.create(
      appContext,
      appName,
      buildType,
      jsonSerializer = jsonSerializer,
      telephonyInfoProvider = TelephonyInfoProvider.create(appContext),
      versionName,
      versionCode,
      gitSha,
      installationId,
      userAgent,
      sessionToken
    )

    /**
     * The base builder's logger is passed on here as the base class's eventStreamLog.
     */
    override fun createEventStream(
      logClientId: String,
      eventFactory: EventFactory<Event, EventStreamEvent, CurrentState>,
      eventStore: EventStore<Event>,
      eventFilterPolicy: EventFilterPolicy<EventStreamEvent>,
      queueFile: File,
      isDebuggable: Boolean,
      uploadWorkerFactory: UploadWorkerFactory,
      logger: EventStreamLog,
      workDispatcher: CoroutineDispatcher
    ) = EventStream(
      logClientId = logClientId,
      eventFactory = eventFactory,
      eventStore = eventStore,
      eventFilterPolicy = eventFilterPolicy,
      queueFile = queueFile,
      isDebuggable = isDebuggable,
      logger = logger,
      workDispatcher = workDispatcher
    )
  }

  companion object {
    /**
     * Passed to the base builder as the name of the queue file.
     */
    private const val EVENTSTREAM_QUEUE_FILENAME = "eventstream.queue"
  }

  /**
   * A concrete subclass is needed because EventStreamEvent is abstract; overrideSubject stays
   * null.
   */
  class NoRawData @JvmOverloads constructor(name: Name, value: String?, rawBytes: ByteString? = null) : EventStreamEvent(name, value, rawBytes)
}
