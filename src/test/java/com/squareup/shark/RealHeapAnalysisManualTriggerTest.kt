/*
 * Watches two objects with the LeakCanary object watcher and lets the main looper run until both
 * count as retained. It then asks RealHeapAnalysisManualTrigger for a text heap report. The
 * analysis uses the app's object inspectors, and the test expects one leak: the Leaky instance is
 * named in the report, while AndroidMainThread is not.
 */
package com.squareup.shark

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.squareup.shark.config.SquareObjectInspectors
import com.squareup.thread.AndroidMainThread
import com.squareup.util.Unique
import java.io.File
import java.time.Duration
import leakcanary.AppWatcher
import leakcanary.HeapAnalysisClient
import leakcanary.HeapAnalysisConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RealHeapAnalysisManualTriggerTest {
  class Leaky

  /**
   * Clearing the watched objects after each test keeps retained objects from carrying over into
   * other tests.
   */
  @After fun stopWatching() = AppWatcher.objectWatcher.clearWatchedObjects()

  @Test fun manualAnalysisWritesTheRetainedLeaksButNotTheAppSingletons() {
    val cacheDir = RuntimeEnvironment.getApplication().cacheDir
    val leaky = Leaky()
    val singleton = AndroidMainThread()
    AppWatcher.objectWatcher.expectWeaklyReachable(leaky, "leaky")
    AppWatcher.objectWatcher.expectWeaklyReachable(singleton, "main thread")
    // Advancing the main looper by ten seconds moves both watched objects past the watcher's
    // delay, so they count as retained.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))

    val client = HeapAnalysisClient(
        { File(cacheDir, "heap-analysis") },
        HeapAnalysisConfig(SquareObjectInspectors.appInspectors, stripHeapDump = true),
        emptyList()
    )
    val trigger = RealHeapAnalysisManualTrigger(
        client, { it.run() }, { File(cacheDir, "heap-analysis-shared") }, AndroidMainThread(),
        Unique()
    )
    // test() subscribes an RxJava test observer, which records the file that is emitted.
    val file = trigger.analyzeHeapToTextFile().test()
    // The short idle lets any result posted to the main looper be delivered.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    val written = file.values().single()
    assertTrue(written.name.startsWith("heap-analysis-"))
    val report = written.readText()
    assertTrue(report, report.startsWith("HeapAnalysisSuccess: 1 leaks"))
    assertTrue(report, report.contains(Leaky::class.java.name))
    assertFalse(report, report.contains(AndroidMainThread::class.java.name))
    // Both objects are still retained after the analysis.
    assertEquals(listOf(leaky, singleton).size, AppWatcher.objectWatcher.retainedObjectCount)
  }
}
