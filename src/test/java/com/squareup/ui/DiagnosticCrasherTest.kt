/*
 * Builds a crasher with trampoline scheduling, a logger that ignores warnings and a dump provider
 * that fails if called, then checks that one note is not taken as a request.
 */
package com.squareup.ui

import com.google.gson.Gson
import com.squareup.logging.RemoteLogger
import com.squareup.queue.QueueDumper
import io.reactivex.schedulers.Schedulers
import javax.inject.Provider
import org.junit.Assert.assertFalse
import org.junit.Test

/** A note that only looks like a diagnostics request is no request. */
class DiagnosticCrasherTest {
  private val logger = object : RemoteLogger {
    override fun w(throwable: Throwable) = Unit
    override fun w(throwable: Throwable, message: String) = Unit
  }

  @Test fun aDelimiterOnlyNotePaddedWithSpacesIsNoRequest() {
    // The provider throws, so the test fails if the note triggers a queue dump.
    val crasher = DiagnosticCrasher(
        "abc",
        DiagnosticCrasher.CalendarFactory(),
        Provider<QueueDumper> { throw AssertionError("no dump expected") },
        Gson(),
        logger,
        Schedulers.trampoline()
    )

    assertFalse(crasher.maybeCrashOrLog("xxxx" + " ".repeat(12)))
  }
}
