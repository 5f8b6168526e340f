/*
 * Tests the file-backed values from DefaultPersistentFactory. Its executor and main-thread stub
 * both run work at once on the calling thread, so async calls finish before they return. String,
 * JSON and byte files are written through one handle and read back through a new handle on the
 * same path. A string file under folders that do not exist yet is also covered. Further checks
 * cover async get and set with their success and failure callbacks, SyncedString's first-line
 * behaviour, and missing files.
 */
package com.squareup.persistent

import com.google.gson.Gson
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executor

/** The committed file-backed values, written and read back through Strings' UTF-8. */
@RunWith(RobolectricTestRunner::class)
class PersistentFilesTest {
  @get:Rule val folder = TemporaryFolder()

  /**
   * Runs each task on the calling thread as soon as it is submitted.
   */
  private val direct = Executor { it.run() }
  /**
   * The stub ignores the delay given to executeDelayed and runs every runnable at once, like
   * execute and post. cancel does nothing.
   */
  private val factory = DefaultPersistentFactory(Gson(), direct, object : com.squareup.thread.executor.MainThread {
    override fun execute(runnable: Runnable) = runnable.run()
    override fun post(runnable: Runnable) = runnable.run()
    override fun executeDelayed(runnable: Runnable, delayMs: Long) = runnable.run()
    override fun cancel(runnable: Runnable?) = Unit
  })

  @Test fun stringJsonAndByteFilesRoundTripAndMakeTheirFolders() {
    // Neither "new" nor "dir" exists under the temporary folder before this write.
    val strings = factory.getStringFile(folder.root.resolve("new/dir/name"))
    strings.setSynchronous("héllo")
    assertEquals("héllo", factory.getStringFile(folder.root.resolve("new/dir/name")).getSynchronous())

    // The raw Map class is passed as the type. Gson reads JSON numbers in an untyped map as
    // Double, so 1.5 compares equal.
    val json = factory.getJsonFile<Map<String, Double>>(folder.root.resolve("map.json"), Map::class.java)
    json.setSynchronous(mapOf("a" to 1.5))
    assertEquals(mapOf("a" to 1.5), factory.getJsonFile<Map<String, Double>>(folder.root.resolve("map.json"), Map::class.java).getSynchronous())

    val bytes = factory.getByteFile(folder.root.resolve("bytes"))
    bytes.setSynchronous(null)
    assertArrayEquals("null is written as no bytes", ByteArray(0), factory.getByteFile(folder.root.resolve("bytes")).getSynchronous())
  }

  @Test fun asyncGetReadsTheFileOnceAndSyncedStringKeepsOnlyTheFirstLine() {
    val file = folder.root.resolve("value")
    factory.getStringFile(file).setSynchronous("stored")
    var read: String? = null
    // Because the executors run inline, the callback has already run by the next line.
    factory.getStringFile(file).get(object : AsyncCallback<String> {
      override fun onSuccess(value: String) { read = value }
      override fun onError(error: Throwable) = throw error
    })
    assertEquals("stored", read)

    val synced = SyncedString(folder.root.resolve("synced"))
    assertEquals("a missing file reads as empty", "", synced.get())
    // The stored value spans two lines, but get returns only the first.
    synced.set("first\nsecond")
    assertEquals("first", synced.get())
    synced.set(null)
    assertEquals("", synced.get())
    // A null file makes the constructor throw NullPointerException.
    assertTrue(runCatching { SyncedString(null) }.exceptionOrNull() is NullPointerException)
    // A missing string file reads as null here, while a missing SyncedString reads as an empty
    // string.
    assertNull(factory.getStringFile(folder.root.resolve("absent")).getSynchronous())
  }

  @Test fun asyncReadAndWriteFailuresReachOnError() {
    val errors = mutableListOf<Throwable>()
    val callback = object : AsyncCallback<String> {
      override fun onSuccess(value: String) = Unit
      override fun onError(error: Throwable) { errors += error }
    }
    // A directory exists but cannot be opened as a file, so both the read and the write fail.
    factory.getStringFile(folder.newFolder("unreadable")).get(callback)
    // Each failure reaches onError exactly once, so the count rises by one per failing call.
    assertEquals(1, errors.size)
    factory.getStringFile(folder.newFolder("unwritable")).set("value", callback)
    assertEquals(2, errors.size)
  }
}
