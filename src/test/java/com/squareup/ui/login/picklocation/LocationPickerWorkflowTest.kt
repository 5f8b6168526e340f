/*
 * Drives the location picker workflow through its two steps: first the merchant step, then the
 * unit step for that merchant. It checks that the unit step does not treat the earlier merchant
 * choice as a picked unit. The test changes the props flow to move between steps, and it waits on
 * the renderings flow after each action, because the workflow re-renders asynchronously. The unit
 * rendering's callback records every event it is sent, so the test can prove that nothing was
 * sent.
 */
package com.squareup.ui.login.picklocation

import com.squareup.ui.login.AuthenticatorEvent
import com.squareup.ui.login.AuthenticatorScreen.PickUnit
import com.squareup.ui.login.AuthenticatorScreenRendering.PickMerchantRendering
import com.squareup.ui.login.AuthenticatorScreenRendering.PickUnitRendering
import com.squareup.ui.login.UnitsAndMerchants
import com.squareup.ui.login.analytics.AuthenticatorLoggableEvent
import com.squareup.ui.login.analytics.AuthenticatorLogger
import com.squareup.ui.login.picklocation.LocationPickerWorkflow.Step
import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow1.renderWorkflowIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import com.squareup.protos.register.api.Unit as ApiUnit

class LocationPickerWorkflowTest {
  /**
   * One merchant with exactly one unit, so each picker list has a single entry and the test can
   * call single() on it.
   */
  private val unitsAndMerchants = UnitsAndMerchants(
    listOf(
      ApiUnit.Builder().merchant_token("merchant-1").merchant_display_name("Shop")
        .unit_token("unit-1").unit_display_name("Front").build()
    )
  )

  /**
   * Logging is discarded; the test only looks at renderings and sent events.
   */
  private val logger = object : AuthenticatorLogger {
    override fun log(event: AuthenticatorLoggableEvent) = Unit
  }

  @Test fun theMerchantPickedFirstIsNotSentAsTheUnit() = runBlocking<Unit> {
    val unitEvents = mutableListOf<AuthenticatorEvent>()
    // The step is held in a mutable state flow so the test can later swap the merchant step for
    // the unit step while the workflow keeps running.
    val props = MutableStateFlow<Step>(
      Step.MerchantSelection(PickMerchantRendering(unitsAndMerchants, {}, {}))
    )
    // The scope has its own Job, so scope.cancel() at the end stops the workflow runtime without
    // cancelling the runBlocking coroutine.
    val scope = CoroutineScope(coroutineContext + Job())
    val renderings = renderWorkflowIn(LocationPickerWorkflow(logger), scope, props) {}

    // Picks the only merchant on the first rendering.
    val merchants = renderings.value.rendering.getValue(MainAndModal.MAIN).data as MerchantPickerScreen
    merchants.merchants.single().onSelected()
    // Waits until a rendering marks that merchant as selected; without this wait, the step change
    // below could arrive before the selection is processed.
    withTimeout(5_000) {
      renderings.first {
        (it.rendering.getValue(MainAndModal.MAIN).data as MerchantPickerScreen).merchants.single().isSelected
      }
    }

    // Moves to the unit step for the merchant just picked; every event the rendering receives is
    // added to unitEvents.
    props.value = Step.UnitSelection(
      PickUnitRendering(PickUnit("merchant-1", unitsAndMerchants)) { unitEvents += it }
    )
    // Waits for the first rendering whose main screen is the unit picker, then keeps that screen.
    val units = withTimeout(5_000) {
      renderings.first { it.rendering.getValue(MainAndModal.MAIN).data is UnitPickerScreen }
    }.rendering.getValue(MainAndModal.MAIN).data as UnitPickerScreen

    // With no unit picked, Continue shows the warning and sends nothing.
    units.onContinuePressed()
    // A modal appearing in the rendering is the warning; once it shows, the press has been
    // handled, so the event list can be checked.
    withTimeout(5_000) { renderings.first { MainAndModal.MODAL in it.rendering } }
    assertEquals(emptyList<AuthenticatorEvent>(), unitEvents)
    scope.cancel()
  }
}
