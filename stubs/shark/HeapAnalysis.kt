// Stand-in for shark's analysis results and inspectors: an analysis looks at the objects that were
// expected to be garbage collected and weren't; inspectors label them and say why one is or isn't
// leaking; the leaking ones are grouped by class into leaks.
package shark

import java.io.File
import java.io.Serializable

fun interface ObjectInspector {
  fun inspect(reporter: ObjectReporter)
}

fun interface MetadataExtractor {
  fun extractMetadata(graph: HeapGraph): Map<String, String>
}

class ObjectReporter(val heapObject: HeapObject) {
  val labels = linkedSetOf<String>()
  val leakingReasons = linkedSetOf<String>()
  val notLeakingReasons = linkedSetOf<String>()

  fun whenInstanceOf(className: String, block: ObjectReporter.(HeapObject.HeapInstance) -> Unit) {
    val instance = heapObject.asInstance
    if (instance != null && instance.instanceOf(className)) block(instance)
  }
}

/** Says that instances of these classes live as long as the app and are not leaking. */
class AppSingletonInspector(private vararg val singletonClasses: String) : ObjectInspector {
  override fun inspect(reporter: ObjectReporter) {
    singletonClasses.forEach { name ->
      reporter.whenInstanceOf(name) { notLeakingReasons += "$name is an app singleton" }
    }
  }
}

object AndroidObjectInspectors {
  /** Destroyed activities and detached views are leaking; the application is not. */
  val appDefaults: List<ObjectInspector> = listOf(
      ObjectInspector { reporter ->
        reporter.whenInstanceOf("android.app.Application") {
          notLeakingReasons += "Application is a singleton"
        }
      },
      ObjectInspector { reporter ->
        reporter.whenInstanceOf("android.app.Activity") { instance ->
          if (instance["android.app.Activity", "mDestroyed"]?.value?.holder == true) {
            leakingReasons += "Activity#mDestroyed is true"
          }
        }
      }
  )
}

class LeakTrace(val leakingObjectClassName: String, val labels: List<String>) : Serializable {
  override fun toString() = "$leakingObjectClassName ${labels.joinToString(prefix = "[", postfix = "]")}"
}

class Leak(val leakTraces: List<LeakTrace>) : Serializable {
  val totalRetainedHeapByteSize: Int? get() = null
  val totalRetainedObjectCount: Int? get() = leakTraces.size
  override fun toString() = "${leakTraces.size} leaking ${leakTraces.first().leakingObjectClassName}: $leakTraces"
}

sealed class HeapAnalysis : Serializable {
  abstract val heapDumpFile: File
  abstract val dumpDurationMillis: Long
  abstract val analysisDurationMillis: Long
}

class HeapAnalysisSuccess(
  override val heapDumpFile: File,
  override val dumpDurationMillis: Long,
  override val analysisDurationMillis: Long,
  val metadata: Map<String, String>,
  val applicationLeaks: List<Leak>,
  val unreachableObjects: List<LeakTrace> = emptyList()
) : HeapAnalysis() {
  val allLeaks: Sequence<Leak> get() = applicationLeaks.asSequence()
  override fun toString() =
    "HeapAnalysisSuccess: ${applicationLeaks.size} leaks in ${analysisDurationMillis} ms\n" +
        applicationLeaks.joinToString("\n") + metadata.entries.joinToString("\n", prefix = "\n")
}

class HeapAnalysisFailure(
  override val heapDumpFile: File,
  override val dumpDurationMillis: Long,
  override val analysisDurationMillis: Long,
  val exception: Throwable
) : HeapAnalysis() {
  override fun toString() = "HeapAnalysisFailure: $exception"
}
