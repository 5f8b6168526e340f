// Stand-in for leakcanary's heap analysis client: a job runs its interceptors in order (each can
// cancel it), then "dumps" the heap and analyses it. Here the dump is the list of objects the
// ObjectWatcher retained (written to a file in the heap dump directory) and the analysis runs the
// object inspectors over those live objects (see the shark stand-in).
package leakcanary

import android.os.SystemClock
import java.io.File
import kotlin.reflect.KClass
import shark.HeapAnalysisFailure
import shark.HeapAnalysisSuccess
import shark.HeapGraph
import shark.Leak
import shark.LeakTrace
import shark.MetadataExtractor
import shark.ObjectInspector
import shark.ObjectReporter

/**
 * A job passes through one new RealChain per step, each one index further along the interceptors.
 * The cancel reason is checked before every step and again after the dump. Because cancel keeps
 * only the first reason it is given, a Canceled result names whichever interceptor cancelled
 * first.
 */
class HeapAnalysisConfig(
  val objectInspectors: List<ObjectInspector>,
  val metadataExtractor: MetadataExtractor = MetadataExtractor { emptyMap() },
  val stripHeapDump: Boolean = false
)

/** What started a job: [starter] is the class of the trigger. */
class JobContext(val starter: Class<*>? = null) {
  constructor(starter: KClass<*>) : this(starter.java)
}

fun interface HeapAnalysisInterceptor {
  fun intercept(chain: Chain): HeapAnalysisJob.Result

  interface Chain {
    val job: HeapAnalysisJob
    fun proceed(): HeapAnalysisJob.Result
  }
}

interface HeapAnalysisJob {
  val context: JobContext
  val canceled: Boolean
  fun execute(): Result
  fun cancel(cancelReason: String)

  sealed class Result {
    class Done(
      val analysis: shark.HeapAnalysis,
      val stripHeapDumpDurationMillis: Long? = null
    ) : Result() {
      override fun toString() = analysis.toString()
    }

    class Canceled(val cancelReason: String) : Result() {
      override fun toString() = "Canceled: $cancelReason"
    }
  }
}

class HeapAnalysisClient(
  private val heapDumpDirectoryProvider: () -> File,
  private val config: HeapAnalysisConfig,
  private val interceptors: List<HeapAnalysisInterceptor>
) {
  fun newJob(context: JobContext = JobContext()): HeapAnalysisJob = RealJob(context)

  fun deleteHeapDumpFiles() {
    heapDumpDirectoryProvider().listFiles { _, name -> name.endsWith(HEAP_DUMP_SUFFIX) }
        ?.forEach { it.delete() }
  }

  private inner class RealJob(override val context: JobContext) : HeapAnalysisJob {
    @Volatile private var cancelReason: String? = null
    override val canceled: Boolean get() = cancelReason != null

    override fun cancel(cancelReason: String) {
      if (this.cancelReason == null) this.cancelReason = cancelReason
    }

    override fun execute(): HeapAnalysisJob.Result = RealChain(0).proceed()

    private inner class RealChain(private val index: Int) : HeapAnalysisInterceptor.Chain {
      override val job: HeapAnalysisJob get() = this@RealJob

      override fun proceed(): HeapAnalysisJob.Result {
        cancelReason?.let { return HeapAnalysisJob.Result.Canceled(it) }
        return if (index < interceptors.size) {
          interceptors[index].intercept(RealChain(index + 1))
        } else {
          dumpAndAnalyze()
        }
      }
    }

    private fun dumpAndAnalyze(): HeapAnalysisJob.Result {
      val directory = heapDumpDirectoryProvider()
      val dumpFile = File(directory, "${System.currentTimeMillis()}$HEAP_DUMP_SUFFIX")
      val dumpStart = SystemClock.uptimeMillis()
      Runtime.getRuntime().gc()
      val retained = AppWatcher.objectWatcher.retainedObjects
      try {
        directory.mkdirs()
        dumpFile.writeText(retained.joinToString("\n") { it.javaClass.name })
      } catch (e: Exception) {
        return HeapAnalysisJob.Result.Done(
            HeapAnalysisFailure(dumpFile, SystemClock.uptimeMillis() - dumpStart, 0, e)
        )
      }
      val analysisStart = SystemClock.uptimeMillis()
      cancelReason?.let { return HeapAnalysisJob.Result.Canceled(it) }
      return try {
        val graph = HeapGraph(retained)
        val traces = retained.mapNotNull { leakTrace(graph, it) }
        val leaks = traces.groupBy { it.leakingObjectClassName }.values.map { Leak(it) }
        val analysis = HeapAnalysisSuccess(
            dumpFile, analysisStart - dumpStart, SystemClock.uptimeMillis() - analysisStart,
            config.metadataExtractor.extractMetadata(graph), leaks
        )
        var stripMillis: Long? = null
        // Stripping here only empties the text file after the analysis, whereas LeakCanary removes
        // primitive array contents from a real hprof dump.
        if (config.stripHeapDump) {
          val stripStart = SystemClock.uptimeMillis()
          dumpFile.writeText("")
          stripMillis = SystemClock.uptimeMillis() - stripStart
        }
        HeapAnalysisJob.Result.Done(analysis, stripMillis)
      } catch (e: Exception) {
        HeapAnalysisJob.Result.Done(
            HeapAnalysisFailure(
                dumpFile, analysisStart - dumpStart, SystemClock.uptimeMillis() - analysisStart, e
            )
        )
      }
    }

    /** A retained object leaks unless an inspector says why it isn't leaking. */
    private fun leakTrace(graph: HeapGraph, retainedObject: Any): LeakTrace? {
      val heapObject = graph.wrap(retainedObject)
      val reporter = ObjectReporter(heapObject)
      config.objectInspectors.forEach { it.inspect(reporter) }
      if (reporter.notLeakingReasons.isNotEmpty() && reporter.leakingReasons.isEmpty()) return null
      return LeakTrace(
          retainedObject.javaClass.name, (reporter.leakingReasons + reporter.labels).toList()
      )
    }
  }

  companion object {
    const val HEAP_DUMP_SUFFIX = ".hprof"
  }
}
