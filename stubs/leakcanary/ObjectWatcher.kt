// Stand-in for leakcanary's ObjectWatcher: holds weak references to objects that should soon be
// garbage collected; an object still reachable after the check delay is "retained" and the
// retained listeners are told.
package leakcanary

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

/** Something that is told which objects should become weakly reachable. */
fun interface ReachabilityWatcher {
  fun expectWeaklyReachable(watchedObject: Any, description: String)
}

fun interface OnObjectRetainedListener {
  fun onObjectRetained()
}

class ObjectWatcher(
  private val clock: () -> Long,
  /** Runs the retained check after the delay objects get to be collected. */
  private val checkRetainedExecutor: Executor,
) : ReachabilityWatcher {
  private class KeyedWeakReference(
    referent: Any,
    val key: String,
    val description: String,
    val watchUptimeMillis: Long,
    queue: ReferenceQueue<Any>
  ) : WeakReference<Any>(referent, queue) {
    @Volatile var retainedUptimeMillis = -1L
  }

  private val watchedObjects = LinkedHashMap<String, KeyedWeakReference>()
  private val queue = ReferenceQueue<Any>()
  private val listeners = CopyOnWriteArrayList<OnObjectRetainedListener>()

  @Synchronized
  override fun expectWeaklyReachable(watchedObject: Any, description: String) {
    removeWeaklyReachableObjects()
    val key = UUID.randomUUID().toString()
    watchedObjects[key] = KeyedWeakReference(watchedObject, key, description, clock(), queue)
    checkRetainedExecutor.execute { moveToRetained(key) }
  }

  /** Objects watched, still reachable after the check delay. */
  val retainedObjectCount: Int
    @Synchronized get() {
      removeWeaklyReachableObjects()
      return watchedObjects.values.count { it.retainedUptimeMillis != -1L }
    }

  /** What was said of each retained object when it was watched. */
  val retainedObjectDescriptions: List<String>
    @Synchronized get() {
      removeWeaklyReachableObjects()
      return watchedObjects.values.filter { it.retainedUptimeMillis != -1L }.map { it.description }
    }

  /** The retained objects themselves, for a heap analysis to look at. */
  val retainedObjects: List<Any>
    @Synchronized get() {
      removeWeaklyReachableObjects()
      return watchedObjects.values.filter { it.retainedUptimeMillis != -1L }.mapNotNull { it.get() }
    }

  /** Stops watching every object watched so far. */
  @Synchronized
  fun clearWatchedObjects() = watchedObjects.clear()

  fun addOnObjectRetainedListener(listener: OnObjectRetainedListener) {
    listeners += listener
  }

  fun removeOnObjectRetainedListener(listener: OnObjectRetainedListener) {
    listeners -= listener
  }

  @Synchronized
  private fun moveToRetained(key: String) {
    removeWeaklyReachableObjects()
    val retained = watchedObjects[key] ?: return
    retained.retainedUptimeMillis = clock()
    listeners.forEach { it.onObjectRetained() }
  }

  private fun removeWeaklyReachableObjects() {
    while (true) {
      val ref = queue.poll() as KeyedWeakReference? ?: return
      watchedObjects.remove(ref.key)
    }
  }
}
