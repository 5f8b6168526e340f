/*
 * Drives AuthConfirmCancelWorkflow through renderWorkflowIn with two fakes. A logger records click
 * descriptions, and an unlimited channel collects the outputs. Each dialog callback is called on
 * the latest rendering. The test then waits up to five seconds for the matching output before
 * pressing the next button, so the clicks list must hold the two descriptions in press order.
 */
package com.squareup.balance.onboarding.auth.kyc.submitidv.confirmcancel

import com.squareup.balance.core.analytics.BizBankAnalyticsLogger
import com.squareup.balance.onboarding.auth.kyc.AuthSquareCardAnalytics
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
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

class AuthConfirmCancelWorkflowTest {

  @Test fun logsEachButtonAsTheChoiceItMakes() = runBlocking {
    val clicks = mutableListOf<String>()
    val logger = object : BizBankAnalyticsLogger {
      override fun logClick(description: String) {
        clicks += description
      }

      override fun logImpression(description: String) = Unit

      override fun logView(view: String) = Unit
    }
    // A separate Job lets scope.cancel at the end stop the workflow runtime without cancelling the
    // test's own coroutine.
    val scope = CoroutineScope(coroutineContext + Job())
    // With an unlimited buffer, the send in onOutput never suspends the runtime while the test is
    // not yet receiving.
    val outputs = Channel<AuthConfirmCancelOutput>(Channel.UNLIMITED)
    val renderings = renderWorkflowIn(
      AuthConfirmCancelWorkflow(AuthSquareCardAnalytics(logger)), scope, MutableStateFlow(Unit),
      onOutput = { outputs.send(it) }
    )
    // Reads renderings.value on every call, so the second press goes to the dialog rendered after
    // the first output.
    fun dialog() = renderings.value.rendering.unwrapLayerRendering as AuthConfirmCancelDialogRendering

    dialog().onCancelIdvFlow()
    assertEquals(AuthConfirmCancelOutput.CancelIdv, withTimeout(5_000) { outputs.receive() })
    dialog().onContinueIdvFlow()
    assertEquals(AuthConfirmCancelOutput.ContinueIdv, withTimeout(5_000) { outputs.receive() })

    assertEquals(
      listOf("IDV: Cancel Verification Cancel Ordering", "IDV: Cancel Verification Try Again"),
      clicks
    )
    scope.cancel()
  }
}
