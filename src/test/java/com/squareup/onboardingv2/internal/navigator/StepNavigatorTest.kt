/*
 * Tests a three-step navigator built by RealStepNavigatorFactory. Each action from actionNavigate
 * is run with applyTo against a FormState, which returns the next state paired with an output that
 * stays null while navigation remains inside the steps. PHONE is turned on or off by
 * FormState.hasPhone and cannot be skipped, so the tests cover passing over it, going back,
 * leaving from the first step and refusing a skip.
 */
package com.squareup.onboardingv2.internal.navigator

import android.os.Parcel
import android.os.Parcelable
import com.squareup.onboardingv2.core.SkippableNavigationType
import com.squareup.onboardingv2.internal.navigator.NavigableStep.SkipBehavior.CONTINUE_FORWARD
import com.squareup.onboardingv2.internal.navigator.NavigableStep.SkipBehavior.UNSKIPPABLE
import com.squareup.workflow1.applyTo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class StepNavigatorTest {
  /**
   * Keys must be Parcelable because the navigation state stores them; each step writes only its
   * name.
   */
  private enum class Step : Parcelable {
    NAME, PHONE, ADDRESS;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)
  }

  private data class FormState(
    override val navigationState: NavigationState,
    val hasPhone: Boolean = true
  ) : NavigableStepState<FormState> {
    /**
     * Keeps hasPhone while swapping in the navigator's new state, so enabledIf sees the same flag
     * after every move.
     */
    override fun withNavigationState(navigationState: NavigationState) =
      copy(navigationState = navigationState)
  }

  /**
   * The output emitted on leaving the steps pairs the key the user was on with the navigation type
   * that left them.
   */
  private val navigator = RealStepNavigatorFactory().create(
    stepList = listOf(
      NavigableStep<FormState, Step>(Step.NAME, skipBehavior = CONTINUE_FORWARD),
      NavigableStep<FormState, Step>(
        Step.PHONE,
        skipBehavior = UNSKIPPABLE,
        enabledIf = { it.hasPhone }
      ),
      NavigableStep<FormState, Step>(Step.ADDRESS, skipBehavior = CONTINUE_FORWARD)
    ),
    stateToOutput = { state: FormState, type: SkippableNavigationType ->
      state.navigationState.key to type
    }
  )

  private fun startAt(hasPhone: Boolean = true) =
    FormState(NavigationState.initNavigationState(Step.NAME), hasPhone)

  @Test fun continuePassesOverADisabledStepAndBackReturnsToTheStart() {
    val (atAddress, noOutput) = navigator.actionNavigate(SkippableNavigationType.Continue)
      .applyTo(Unit, startAt(hasPhone = false))
    assertNull(noOutput)
    assertEquals(Step.ADDRESS, atAddress.navigationState.key)
    assertEquals(setOf(Step.NAME, Step.ADDRESS), atAddress.navigationState.accessed)

    val (back, _) = navigator.actionNavigate(SkippableNavigationType.Back).applyTo(Unit, atAddress)
    assertEquals(Step.NAME, back.navigationState.key)
    // Going back drops ADDRESS from the accessed set and passes over the disabled PHONE, leaving
    // only NAME.
    assertEquals(setOf<Parcelable>(Step.NAME), back.navigationState.accessed)
  }

  @Test fun backFromTheStartKeyExitsWithTheOutput() {
    val (_, output) = navigator.actionNavigate(SkippableNavigationType.Back)
      .applyTo(Unit, startAt())
    assertEquals(Step.NAME to SkippableNavigationType.Back, output!!.value)
  }

  @Test(expected = IllegalArgumentException::class)
  fun skippingAnUnskippableStepIsRefused() {
    val (atPhone, _) = navigator.actionNavigate(SkippableNavigationType.Continue)
      .applyTo(Unit, startAt())
    // An AssertionError here would not match the expected exception, so the test passes only if
    // this check holds and the Skip itself throws.
    assertEquals(Step.PHONE, atPhone.navigationState.key)
    navigator.actionNavigate(SkippableNavigationType.Skip).applyTo(Unit, atPhone)
  }
}
