/*
 * Checks the file thread holder from both sides: its enforcer throws on the test's own thread, and
 * its executor runs tasks on its handler thread until that thread quits.
 */
package com.squareup.thread

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The committed file thread: its executor runs tasks there, and its enforcer checks for it. */
@RunWith(RobolectricTestRunner::class)
class FileThreadHolderTest {
  @Test fun tasksRunOnTheFileThreadWhichTheEnforcerAcceptsAlone() {
    val holder = FileThreadHolder()
    val failure = runCatching { holder.enforcer.confine() }.exceptionOrNull()
    assertTrue("the main thread is not the file thread", failure is IllegalStateException)
    // forbid is expected not to throw here, off the file thread.
    holder.enforcer.forbid()

    val ranOn = mutableListOf<String>()
    holder.executor.execute {
      holder.enforcer.confine()
      ranOn += Thread.currentThread().name
    }
    // Idling the handler thread's looper runs the posted task before the assertion reads ranOn.
    shadowOf(holder.handlerThread.looper).idle()
    assertEquals(listOf("Sq--FileIO"), ranOn)

    holder.handlerThread.quit()
    assertTrue(
        "a quit thread rejects work",
        runCatching { holder.executor.execute {} }.exceptionOrNull()
            is java.util.concurrent.RejectedExecutionException
    )
  }
}
