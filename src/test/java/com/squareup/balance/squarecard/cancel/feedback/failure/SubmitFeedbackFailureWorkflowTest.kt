/*
 * Renders SubmitFeedbackFailureWorkflow with Unit props and takes its first rendering as a
 * BizBankProgressScreen. The screen must be in the Failed state, with the feedback error title and
 * message and the common okay string for its button. Sending PrimaryAction to that screen must
 * emit SubmitFeedbackFailedFinished within five seconds, which the test receives through an
 * unlimited channel. The scope has its own Job so cancelling it at the end stops only the runtime.
 */
package com.squareup.balance.squarecard.cancel.feedback.failure

import com.squareup.balance.core.progressscreen.BizBankProgressScreen
import com.squareup.balance.core.progressscreen.BizBankProgressScreen.Event
import com.squareup.balance.core.progressscreen.BizBankProgressScreen.ScreenData.Failed
import com.squareup.balance.squarecard.impl.R
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow1.renderWorkflowIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test

class SubmitFeedbackFailureWorkflowTest {

  @Test fun showsTheFailureAndFinishesWhenTheButtonIsPressed() = runBlocking {
    val scope = CoroutineScope(coroutineContext + Job())
    val outputs = Channel<SubmitFeedbackFailedFinished>(Channel.UNLIMITED)
    val renderings = renderWorkflowIn(
      SubmitFeedbackFailureWorkflow(), scope, MutableStateFlow(Unit), onOutput = { outputs.send(it) }
    )

    // The rendering wraps the screen in its data property, so the cast fails the test if the
    // workflow renders anything else.
    val screen = renderings.value.rendering.data as BizBankProgressScreen
    assertEquals(
      Failed(
        ResourceString(R.string.submit_feedback_error_title),
        ResourceString(R.string.submit_feedback_error_message),
        com.squareup.common.strings.R.string.okay
      ),
      screen.data
    )

    // PrimaryAction is the event for the button labelled with the okay string, and it alone must
    // finish the workflow.
    screen.onEvent(Event.PrimaryAction)
    assertEquals(SubmitFeedbackFailedFinished, withTimeout(5_000) { outputs.receive() })
    scope.cancel()
  }
}
