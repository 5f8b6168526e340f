/*
 * Runs RealPinPadWorkflow through renderWorkflowIn on a scope that uses runBlocking's dispatcher.
 * Props come from a MutableStateFlow, and outputs go onto an unlimited channel. Each step acts on
 * the current dialog-layer rendering, then waits up to 5 s for the matching outputs or rendering
 * change. The test checks the digit count and button states for three and four digits, the
 * disabled buttons after submit, and the re-prompt with a cleared count once props mark the PIN as
 * submitted.
 */
package com.squareup.pinpad.dialog

import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.container.PosLayering
import com.squareup.padlock.Padlock.PinPadLeftButtonState
import com.squareup.padlock.Padlock.PinPadRightButtonState
import com.squareup.pinpad.dialog.impl.R
import com.squareup.ui.model.resources.ResourceCharSequence
import com.squareup.util.Res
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The PIN pad counts the digits typed, offers submit from four, and reports every key. */
@RunWith(RobolectricTestRunner::class)
class RealPinPadWorkflowTest {
  private val res = Res.RealRes(RuntimeEnvironment.getApplication().resources)
  /**
   * Only getBuyerRes is used, and it returns the real resources. Every other member throws through
   * error, so any unexpected use fails the test. The scope callbacks do nothing.
   */
  private val buyerLocale = object : BuyerLocaleOverride {
    override val buyerLocale get() = error("unused")
    override val deviceLocale get() = error("unused")
    override fun localeOverrideFactory() = error("unused")
    override fun updateLocale(locale: java.util.Locale) = error("unused")
    override fun reset() = error("unused")
    override fun getLocaleContext() = error("unused")
    override fun getBuyerRes() = res
    override fun getBuyerMoneyFormatter() = error("unused")
    override fun onEnterScope(scope: mortar.MortarScope) = Unit
    override fun onExitScope() = Unit
  }

  @Test fun digitsAreCountedUntilSubmitAndAWrongPinAsksAgain() = runBlocking {
    // A separate Job shares runBlocking's dispatcher, so the workflow's coroutines run whenever
    // the test suspends. scope.cancel at the end stops them.
    val scope = CoroutineScope(coroutineContext + Job())
    // An unlimited channel means the send inside onOutput never suspends.
    val outputs = Channel<PinPadOutput>(Channel.UNLIMITED)
    val props = MutableStateFlow(PinPadProps(null, canSkip = true, finalPinAttempt = false, isPinSubmitted = false))
    val renderings = renderWorkflowIn(
      RealPinPadWorkflow(buyerLocale), scope, props, onOutput = { outputs.send(it) }
    )
    // Reads the latest rendering on each call, unwraps the screen in the DIALOG layer, and casts
    // it to the PIN pad screen.
    fun pad() = renderings.value.rendering.getValue(PosLayering.DIALOG).unwrapLayerRendering as PinPadDialogScreen

    assertEquals(ResourceCharSequence(R.string.enter_your_pin), pad().title)
    assertEquals(PinPadLeftButtonState.CANCEL, pad().leftButton)
    assertEquals(PinPadRightButtonState.SKIP_ENABLED, pad().rightButton)

    // Three digits produce three outputs. The first is checked for its value, and the next receive
    // drains the other two so later receives stay in step.
    repeat(3) { pad().pinDigitEntered(5) }
    assertEquals(PinPadOutput.PinDigitEntered(5), withTimeout(5_000) { outputs.receive() })
    withTimeout(5_000) { outputs.receive(); outputs.receive() }
    assertEquals(3, pad().starsInfo.digitCount)
    assertEquals(PinPadLeftButtonState.CLEAR, pad().leftButton)
    // With three digits, the left button clears and the check button is invalid. The fourth digit
    // turns it valid.
    assertEquals(PinPadRightButtonState.CHECK_INVALID, pad().rightButton)

    pad().pinDigitEntered(1)
    withTimeout(5_000) { outputs.receive() }
    assertEquals(PinPadRightButtonState.CHECK_VALID, pad().rightButton)

    pad().pinSubmitClicked()
    assertEquals(PinPadOutput.PinSubmitted, withTimeout(5_000) { outputs.receive() })
    // Once the PIN is submitted, the pad disables all of its buttons.
    assertFalse(pad().allButtonsEnabled)

    // The reader asks again after a wrong PIN.
    props.value = PinPadProps(null, canSkip = true, finalPinAttempt = false, isPinSubmitted = true)
    // The props change re-renders asynchronously. The loop yields until the title becomes
    // incorrect_pin, and the 5 s timeout bounds the wait.
    withTimeout(5_000) { while (pad().title != ResourceCharSequence(R.string.incorrect_pin)) kotlinx.coroutines.yield() }
    assertEquals(ResourceCharSequence(R.string.please_try_again), pad().message)
    // The re-prompt starts again from zero digits.
    assertEquals(0, pad().starsInfo.digitCount)
    assertTrue(pad().allButtonsEnabled)
    scope.cancel()
  }
}
