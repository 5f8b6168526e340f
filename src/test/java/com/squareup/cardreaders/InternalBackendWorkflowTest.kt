/*
 * Renders InternalBackendWorkflow with a messenger that ignores what is sent and never emits a
 * response, and expects the first output to be BackendOutput.Ready, so the workflow reports ready
 * without any reply from a reader. The render scope gets its own Job, so cancelling it at the end
 * stops the workflow without cancelling the runBlocking coroutine.
 */
package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage.ReaderInput
import com.squareup.cardreader.ReaderMessage.ReaderOutput
import com.squareup.cardreader.SingleCardreaderMessenger
import com.squareup.workflow1.renderWorkflowIn
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test

class InternalBackendWorkflowTest {
  private val messenger = object : SingleCardreaderMessenger {
    // Throws if called, so the test passes only while the workflow never asks for the connection
    // id before it emits Ready.
    override fun connectionId(): CardreaderConnectionId = error("not used")

    override fun send(message: ReaderInput) = Unit

    override val responses: Observable<ReaderOutput> = Observable.never()
  }

  @Test fun theInternalBackendReportsReady() = runBlocking {
    val scope = CoroutineScope(coroutineContext + Job())
    // An unlimited buffer means outputs.send in onOutput never suspends the workflow runtime.
    val outputs = Channel<BackendOutput>(Channel.UNLIMITED)
    renderWorkflowIn(
      InternalBackendWorkflow(messenger), scope, MutableStateFlow(Unit), onOutput = { outputs.send(it) }
    )

    // The 5-second timeout turns a workflow that never emits into a failure instead of a hang.
    assertEquals(BackendOutput.Ready, withTimeout(5_000) { outputs.receive() })
    scope.cancel()
  }
}
