package com.squareup.eventstream

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.SystemClock
import com.squareup.eventstream.scheduling.CoroutineUploadScheduler
import com.squareup.eventstream.scheduling.UploadScheduler
import com.squareup.eventstream.scheduling.UploadWorkerFactory
import com.squareup.eventstream.scheduling.WorkScheduler
import com.squareup.tape.FileObjectQueue
import java.io.File
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.StateFlow

/**
 * An event stream: events [E] that pass the [eventFilterPolicy] become wire events [W] through the
 * [eventFactory], wait in a queue file and are uploaded in batches by the [eventStore]. [S] is the
 * state the factory adds to every event.
 */
abstract class BaseEventstream<E, W : Any, S>(
  private val logClientId: String,
  private val eventFactory: EventFactory<W, E, S>,
  private val eventStore: EventStore<W>,
  private val eventFilterPolicy: EventFilterPolicy<E>,
  private val queueFile: File,
  private val isDebuggable: Boolean,
  private val workDispatcher: CoroutineDispatcher,
  private val eventStreamLog: EventStreamLog
) {
  /** The kind of build the events come from; [value] is how events name it. */
  enum class BuildType(val value: String) {
    DEVELOPMENT("development"),
    BETA("beta"),
    RELEASE("release")
  }

  /** Queues [event] for upload, unless the filter policy refuses it. */
  fun log(event: E) {
    if (!eventFilterPolicy.shouldLog(event)) return
    eventStore.log(eventFactory.create(event, System.currentTimeMillis(), SystemClock.uptimeMillis()))
    if (isDebuggable) eventStreamLog.log("$logClientId logged $event")
  }

  /** Queues [event] and uploads the queue before returning, e.g. just before the app dies. */
  fun logBlocking(event: E) {
    if (!eventFilterPolicy.shouldLog(event)) return
    eventStore.logBlocking(
        eventFactory.create(event, System.currentTimeMillis(), SystemClock.uptimeMillis())
    )
  }

  /** What is added to every event from now on. */
  fun state(): S = eventFactory.state()

  /** Uploads the queue soon, without waiting for it to fill. */
  fun flush() = eventStore.flush()

  /** Uploads the queue now, waiting for the upload to end. */
  fun flushQueueForDebugPurposes() = eventStore.flushBlocking()

  fun shutdown() = eventStore.shutdown()

  /**
   * Builds a stream of type [ES] that queues to [queueFileName] in the app's files (or to
   * [queueFile]) and uploads through [platformUploader]. Subclasses make the stream's parts.
   */
  @Suppress("UNCHECKED_CAST")
  abstract class Builder<E, W : Any, S, ES : BaseEventstream<E, W, S>, J, B : Builder<E, W, S, ES, J, B>>(
    private val context: Context,
    private val appName: String,
    private val buildType: BuildType,
    private val jsonSerializer: J,
    private val platformUploader: EventBatchUploader<W>,
    private val queueFileName: String,
    private val holdEvents: StateFlow<Boolean>,
    private val logClientId: String,
    private val ensureUploadAtQueueFlushInterval: Boolean,
    private val fileDispatcher: CoroutineDispatcher,
    private val networkDispatcher: CoroutineDispatcher,
    private val workDispatcher: CoroutineDispatcher
  ) {
    private var versionCode: Int? = null
    private var versionName: String? = null
    private var gitSha: String? = null
    private var installationId: String? = null
    private var userAgent: String? = null
    private var sessionToken: String? = null
    private var queueFile: File? = null
    private var eventFilterPolicy: EventFilterPolicy<E>? = null
    private var checkQueueIntegrity = false
    private var uploadScheduler: UploadScheduler? = null
    private var logger: EventStreamLog = EventStreamLog.NONE

    fun versionCode(versionCode: Int): B = apply { this.versionCode = versionCode } as B

    fun versionName(versionName: String): B = apply { this.versionName = versionName } as B

    fun gitSha(gitSha: String?): B = apply { this.gitSha = gitSha } as B

    fun installationId(installationId: String?): B = apply { this.installationId = installationId } as B

    fun userAgent(userAgent: String?): B = apply { this.userAgent = userAgent } as B

    fun sessionToken(sessionToken: String): B = apply { this.sessionToken = sessionToken } as B

    fun queueFile(queueFile: File): B = apply { this.queueFile = queueFile } as B

    fun eventFilterPolicy(policy: EventFilterPolicy<E>): B = apply { eventFilterPolicy = policy } as B

    /** Reads the whole queue file when the stream is built, replacing it if it is damaged. */
    fun checkQueueIntegrity(check: Boolean): B = apply { checkQueueIntegrity = check } as B

    fun uploadScheduler(scheduler: UploadScheduler): B = apply { uploadScheduler = scheduler } as B

    fun log(logger: EventStreamLog): B = apply { this.logger = logger } as B

    protected abstract fun createDroppedEventsFactory(
      eventFactory: EventFactory<W, E, S>
    ): DroppedEventsFactory<W>

    protected abstract fun createConverter(): FileObjectQueue.Converter<W>

    protected abstract fun createDiagnosticsExtractor(): EntryDiagnosticsExtractor<W>

    protected abstract fun createEventFactory(
      appContext: Context,
      appName: String,
      buildType: BuildType,
      jsonSerializer: J,
      versionName: String,
      versionCode: String,
      gitSha: String?,
      installationId: String?,
      userAgent: String?,
      sessionToken: String
    ): EventFactory<W, E, S>

    protected abstract fun createEventStream(
      logClientId: String,
      eventFactory: EventFactory<W, E, S>,
      eventStore: EventStore<W>,
      eventFilterPolicy: EventFilterPolicy<E>,
      queueFile: File,
      isDebuggable: Boolean,
      uploadWorkerFactory: UploadWorkerFactory,
      logger: EventStreamLog,
      workDispatcher: CoroutineDispatcher
    ): ES

    fun build(): ES {
      val appContext = context.applicationContext ?: context
      @Suppress("DEPRECATION")
      val packageInfo = try {
        appContext.packageManager.getPackageInfo(appContext.packageName, 0)
      } catch (e: Exception) {
        null
      }
      @Suppress("DEPRECATION")
      val versionCode = (versionCode ?: packageInfo?.versionCode ?: 0).toString()
      val versionName = versionName ?: packageInfo?.versionName ?: "unknown"
      val eventFactory = createEventFactory(
          appContext, appName, buildType, jsonSerializer, versionName, versionCode, gitSha,
          installationId, userAgent, sessionToken ?: UUID.randomUUID().toString()
      )

      val file = queueFile ?: File(appContext.filesDir, queueFileName)
      val queueFactory = QueueFactory(file, createConverter())
      if (checkQueueIntegrity) checkQueue(queueFactory)
      val droppedEventCounter = DroppedEventCounter()
      val queue = EventQueue(queueFactory, droppedEventCounter, logger, fileDispatcher)
      val config = EventstreamClientConfig(
          useWorkManager = uploadScheduler != null,
          flushOnStop = false,
          resumedUploadInterval = null,
          maxQueueSize = EventStore.MAX_PENDING_MESSAGES
      )
      val batchUploader = RealBatchUploader(
          queue, platformUploader, logger, droppedEventCounter,
          createDroppedEventsFactory(eventFactory), config
      )
      val scheduler = uploadScheduler
          ?: CoroutineUploadScheduler(batchUploader, holdEvents, logger, networkDispatcher)
      (scheduler as? WorkScheduler)?.attach(UploadWorkerFactory(batchUploader))
      val eventStore = EventStore(
          queue = queue,
          scheduler = scheduler,
          batchUploader = batchUploader,
          logger = logger,
          clock = EventStore.Clock.REAL,
          ensureUploadAtQueueFlushInterval = ensureUploadAtQueueFlushInterval,
          dispatcher = workDispatcher
      )
      val isDebuggable = appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
      return createEventStream(
          logClientId, eventFactory, eventStore,
          eventFilterPolicy ?: EventFilterPolicy.allowAll(), file, isDebuggable,
          UploadWorkerFactory(batchUploader), logger, workDispatcher
      )
    }

    /** Reads every queued event; a file that can't be read is replaced by an empty one. */
    private fun checkQueue(queueFactory: QueueFactory<W>) {
      val extractor = createDiagnosticsExtractor()
      try {
        val queue = queueFactory.create()
        try {
          queue.peek(queue.size()).forEach { logger.log(extractor.extractDiagnostics(it)) }
        } finally {
          queue.close()
        }
      } catch (e: IOException) {
        logger.report(e)
        queueFactory.recreate(e).close()
      }
    }
  }
}
