package com.squareup.ui.main.r12education.speedtest

import com.squareup.container.PosWorkflowRunner
import com.squareup.container.getWorkflowRunner
import com.squareup.speedtest.SpeedTestOutput
import mortar.MortarScope

/**
 * Runs the reader tutorial speed test workflow. Look up the registered instance with [get],
 * then call [start] to begin running the workflow.
 */
interface ReaderTutorialWorkflowRunner : PosWorkflowRunner<SpeedTestOutput> {
  interface ParentComponent {
    fun readerTutorialWorkflowRunner(): ReaderTutorialWorkflowRunner
  }

  fun start(useUpdatingMessaging: Boolean)

  companion object {
    // The real runner passes this same key to its superclass, so lookups by get and registration
    // always match.
    val NAME = ReaderTutorialWorkflowRunner::class.java.name

    fun get(scope: MortarScope): ReaderTutorialWorkflowRunner {
      return scope.getWorkflowRunner(NAME)
    }
  }
}
